/*
 * Configures the core Vert.x instance and publishes the results for later tasks. configureVertx
 * gets the static Vert.x configuration, a NORMAL launch mode, the shutdown context, a one-element
 * customizer list and the shared executor. Its result under "proxykey81" is read as a Supplier by
 * the router, server and VertxProcessor tasks. "proxykey82" and "proxykey83" hold the main and
 * boss suppliers from the same recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = io.quarkus.runtime.generated.Config.VertxConfiguration;
        // Capacity 1 matches the one customizer added: the metrics options stored under
        // "proxykey19" by the metrics binder task. If that key holds null, the list still gets one
        // null element.
        java.util.ArrayList customizers = new java.util.ArrayList(1);
        Object metricsOptions = startupContext.getValue("proxykey19");
        customizers.add(metricsOptions);
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey66");
        // The executor comes from "proxykey66", so the thread-pool task must have run before this
        // call.
        startupContext.putValue("proxykey81",
                vertxCoreRecorder.configureVertx(vertxConfiguration, launchMode, (io.quarkus.runtime.ShutdownContext) shutdownContext,
                        customizers, (java.util.concurrent.ExecutorService) executor));
        startupContext.putValue("proxykey82", vertxCoreRecorder.mainSupplier());
        startupContext.putValue("proxykey83", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
