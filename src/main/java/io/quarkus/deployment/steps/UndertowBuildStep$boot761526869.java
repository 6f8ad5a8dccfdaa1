/*
 * Starts Undertow over the deployment manager stored under "proxykey278", after running security
 * setup on that same manager. startUndertow also gets the shutdown context, the servlet runtime
 * config, a new empty list and the shared executor that the thread-pool task stored under
 * "proxykey66". Its result goes under "proxykey280", which the router-finalizing task reads and
 * wraps in a HandlerConsumer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that sets up security for the deployment and starts Undertow
 */
public class UndertowBuildStep$boot761526869 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        try {
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
            // The runtime HTTP configuration is wrapped in a new RuntimeValue here; each HTTP task in
            // this package builds its own wrapper around the same Config field.
            io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
            io.quarkus.undertow.runtime.UndertowDeploymentRecorder undertowDeploymentRecorder = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder(
                    httpConfigurationValue);
            // Security setup runs first, and both this call and startUndertow read the same
            // "proxykey278" entry, so they act on one deployment manager.
            undertowDeploymentRecorder
                    .setupSecurity((io.undertow.servlet.api.DeploymentManager) startupContext.getValue("proxykey278"));
            // A new empty list is passed, so startUndertow receives no entries through this argument.
            java.util.ArrayList wrappers = new java.util.ArrayList();
            io.quarkus.undertow.runtime.ServletRuntimeConfig servletRuntimeConfig = io.quarkus.runtime.generated.Config.ServletRuntimeConfig;
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // The executor comes from the thread-pool task; if that task has not run, this value is
            // null by the time of the cast.
            Object executor = startupContext.getValue("proxykey66");
            Object deploymentManager = startupContext.getValue("proxykey278");
            startupContext.putValue("proxykey280",
                    undertowDeploymentRecorder.startUndertow((io.quarkus.runtime.ShutdownContext) shutdownContext,
                            (java.util.concurrent.ExecutorService) executor, (io.undertow.servlet.api.DeploymentManager) deploymentManager,
                            wrappers, servletRuntimeConfig));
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
