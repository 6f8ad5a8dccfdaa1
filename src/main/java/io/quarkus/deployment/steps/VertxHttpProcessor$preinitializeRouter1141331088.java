/*
 * Creates the router from the Vert.x supplier stored under "proxykey81" and stores it under
 * "proxykey91". It then builds the Mutiny router from that stored value and stores it under
 * "proxykey92". The route-registration and finalize tasks read both keys, so this task must run
 * after the Vert.x core task and before those two.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Creates the router and its Mutiny counterpart
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,
                httpConfigurationValue);
        startupContext.putValue("proxykey91",
                vertxHttpRecorder
                        .initializeRouter((java.util.function.Supplier) startupContext.getValue("proxykey81")));
        // This call reads "proxykey91" from the context again instead of using a local result, so
        // the put above must come first. If the two statements were swapped, createMutinyRouter
        // would get whatever the key held before.
        startupContext.putValue("proxykey92",
                vertxHttpRecorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey91")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
