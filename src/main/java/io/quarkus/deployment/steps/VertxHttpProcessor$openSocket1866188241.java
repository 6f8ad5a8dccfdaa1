/*
 * Starts the HTTP server. It passes the Vert.x supplier stored under "proxykey81" by the core
 * task, the shutdown context, a NORMAL launch mode, a supplier from "proxykey43", a new empty list
 * and three boolean literals. Nothing is written back to the startup context, so the effect of
 * this task is whatever startServer does with the objects it is given.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that starts the HTTP server
 */
public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        try {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
            io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
            io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,
                    httpConfigurationValue);
            // A new empty list is passed, so startServer receives no entries through this argument.
            java.util.ArrayList websocketSubProtocols = new java.util.ArrayList();
            Object vertx = startupContext.getValue("proxykey81");
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
            Object ioThreads = startupContext.getValue("proxykey43");
            // The literals false, true and false bind to startServer's boolean parameters by position.
            // Because they share a type, swapping two of them still compiles but changes which options
            // are set.
            vertxHttpRecorder.startServer((java.util.function.Supplier) vertx,
                    (io.quarkus.runtime.ShutdownContext) shutdownContext,
                    launchMode, false, true,
                    (java.util.function.Supplier) ioThreads, websocketSubProtocols,
                    false);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
