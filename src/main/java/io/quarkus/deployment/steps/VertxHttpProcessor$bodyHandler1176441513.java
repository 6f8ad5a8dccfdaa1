/*
 * Builds an HTTP request body handler from the build-time HTTP config and the runtime HTTP
 * configuration, and stores it under "proxykey37" in the startup context. The recorder is created
 * for this one call and then dropped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        // The runtime configuration is passed to the VertxHttpRecorder constructor wrapped in a
        // RuntimeValue, not as the bare config object.
        io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        startupContext.putValue("proxykey37",
                new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue).createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
