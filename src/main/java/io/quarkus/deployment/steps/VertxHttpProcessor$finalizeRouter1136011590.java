/*
 * Completes the HTTP router in one pass. It creates a graceful-shutdown handler, wraps the
 * Undertow result in a HandlerConsumer, builds four filters, collects shared objects from the
 * startup context and hands all of them to finalizeRouter. It reads the executor from the
 * thread-pool task, the Vert.x supplier from the core task, the router pair from the preinitialize
 * task and the Undertow handler from the boot task, so all of those must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Registers the filters and finalizes the router
 */
public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,
                httpConfigurationValue);
        // The handler is stored here and read back from "proxykey282" further down, where it is
        // cast to GracefulShutdownFilter. createGracefulShutdownHandler must therefore return that
        // type, or the cast throws ClassCastException.
        startupContext.putValue("proxykey282", vertxHttpRecorder.createGracefulShutdownHandler());
        io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        // The value under "proxykey280" is what startUndertow returned in the Undertow boot task;
        // the consumer carries it into finalizeRouter.
        handlerConsumer.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey280"));
        // The four filters are appended with priorities 199, 300, 200 and 100, in that order, so a
        // filter's position in the list does not match its priority. Each one is a non-failure
        // handler taken from the context.
        java.util.ArrayList filters = new java.util.ArrayList(4);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authFailureFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        authFailureFilter.setFailureHandler(false);
        authFailureFilter.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey7"));
        authFailureFilter.setPriority(199);
        filters.add(authFailureFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter corsFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey24"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authenticationFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        authenticationFilter.setFailureHandler(false);
        authenticationFilter.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey41"));
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter permissionCheckFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        permissionCheckFilter.setFailureHandler(false);
        permissionCheckFilter.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey49"));
        permissionCheckFilter.setPriority(100);
        filters.add(permissionCheckFilter);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig;
        // The empty Optional, and the literals null, "/", "/", false and null in the call below,
        // are fixed here instead of read from configuration. They bind to finalizeRouter's
        // parameters by position, so their order must match its signature.
        java.util.Optional mainRouter = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object beanContainer = startupContext.getValue("proxykey244");
        Object vertx = startupContext.getValue("proxykey81");
        Object router = startupContext.getValue("proxykey91");
        Object mutinyRouter = startupContext.getValue("proxykey92");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        Object gracefulShutdownFilter = startupContext.getValue("proxykey282");
        Object executor = startupContext.getValue("proxykey66");
        // The result of this call, if any, is not put in the startup context.
        vertxHttpRecorder.finalizeRouter((io.quarkus.arc.runtime.BeanContainer) beanContainer, handlerConsumer,
                filters, (java.util.function.Supplier) vertx,
                liveReloadConfig, mainRouter,
                (io.quarkus.runtime.RuntimeValue) router,
                (io.quarkus.runtime.RuntimeValue) mutinyRouter, null,
                "/", "/", launchMode, false,
                null,
                (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig, (java.util.concurrent.Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
