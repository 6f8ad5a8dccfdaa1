/*
 * Creates a VertxRecorder and stores the result of its currentContextFactory under "proxykey57" in
 * the startup context. It reads nothing from the context, so it does not depend on any other task
 * having run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        startupContext.putValue("proxykey57", vertxRecorder.currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
