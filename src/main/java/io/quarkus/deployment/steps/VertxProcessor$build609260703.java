/*
 * Configures the Vert.x layer on top of the core instance stored under "proxykey81".
 * configureVertx gets that supplier, two new empty maps, a NORMAL launch mode and the shutdown
 * context. The method then calls forceStart with the same supplier and stores its result under
 * "proxykey120".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps start empty, so configureVertx receives no entries through either map
        // argument.
        java.util.HashMap messageConsumerConfigurations = new java.util.HashMap();
        java.util.HashMap codecByClass = new java.util.HashMap();
        Object vertx = startupContext.getValue("proxykey81");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        vertxRecorder.configureVertx((java.util.function.Supplier) vertx, messageConsumerConfigurations,
                launchMode, (io.quarkus.runtime.ShutdownContext) shutdownContext,
                codecByClass);
        // forceStart runs only after configureVertx has returned. It reads "proxykey81" again
        // instead of using the local variable, but both reads target the same key.
        startupContext.putValue("proxykey120",
                vertxRecorder.forceStart((java.util.function.Supplier) startupContext.getValue("proxykey81")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
