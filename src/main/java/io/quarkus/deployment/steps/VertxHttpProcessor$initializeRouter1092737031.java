/*
 * Registers fixed routes on the router that the preinitialize task stored under "proxykey91": one
 * security-check path, four metrics routes and seven health routes. Each route is a BasicRoute
 * with a path and sometimes a customizer, passed to addRoute with a handler and a HandlerType of
 * NORMAL or BLOCKING. The security and metrics handlers and customizers are read from the startup
 * context, while the health handlers are created in this method. All twelve addRoute calls target
 * the same router value, so the preinitialize task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Adds the security check, metrics and health routes to the router
 */
public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,
                httpConfigurationValue);
        // BasicRoute is cast to java.util.function.Function for addRoute; this first route sets
        // only a path and no customizer.
        io.quarkus.vertx.http.runtime.BasicRoute securityCheckRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        securityCheckRoute.setPath("/j_security_check");
        // Each block reads "proxykey91" again instead of reusing one variable. Nothing in this
        // method writes that key, so every read returns the same stored value.
        Object securityCheckRouter = startupContext.getValue("proxykey91");
        Object securityCheckHandler = startupContext.getValue("proxykey15");
        // The security-check handler from "proxykey15" is registered as NORMAL, while all the
        // health handlers below are BLOCKING.
        io.quarkus.vertx.http.runtime.HandlerType securityCheckType = io.quarkus.vertx.http.runtime.HandlerType.NORMAL;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) securityCheckRouter, (java.util.function.Function) securityCheckRoute,
                (io.vertx.core.Handler) securityCheckHandler, securityCheckType);
        io.quarkus.vertx.http.runtime.BasicRoute metricsBlockingRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        metricsBlockingRoute.setPath("/metrics");
        // The customizer is read and cast to Consumer at the setter; a null value passes the cast
        // and reaches setCustomizer as is.
        metricsBlockingRoute.setCustomizer((java.util.function.Consumer) startupContext.getValue("proxykey59"));
        Object metricsBlockingRouter = startupContext.getValue("proxykey91");
        Object metricsBlockingHandler = startupContext.getValue("proxykey63");
        io.quarkus.vertx.http.runtime.HandlerType metricsBlockingType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) metricsBlockingRouter, (java.util.function.Function) metricsBlockingRoute,
                (io.vertx.core.Handler) metricsBlockingHandler, metricsBlockingType);
        // The wildcard path gets its own BasicRoute, customizer and handler, separate from the
        // bare "/metrics" route above.
        io.quarkus.vertx.http.runtime.BasicRoute metricsWildcardBlockingRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        metricsWildcardBlockingRoute.setPath("/metrics/*");
        metricsWildcardBlockingRoute.setCustomizer((java.util.function.Consumer) startupContext.getValue("proxykey71"));
        Object metricsWildcardBlockingRouter = startupContext.getValue("proxykey91");
        Object metricsWildcardBlockingHandler = startupContext.getValue("proxykey72");
        io.quarkus.vertx.http.runtime.HandlerType metricsWildcardBlockingType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) metricsWildcardBlockingRouter, (java.util.function.Function) metricsWildcardBlockingRoute,
                (io.vertx.core.Handler) metricsWildcardBlockingHandler, metricsWildcardBlockingType);
        // Same path as the first metrics route, but with the customizer from "proxykey73", the
        // handler from "proxykey75" and a NORMAL type. Only these three values tell the two
        // registrations apart.
        io.quarkus.vertx.http.runtime.BasicRoute metricsNormalRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        metricsNormalRoute.setPath("/metrics");
        metricsNormalRoute.setCustomizer((java.util.function.Consumer) startupContext.getValue("proxykey73"));
        Object metricsNormalRouter = startupContext.getValue("proxykey91");
        Object metricsNormalHandler = startupContext.getValue("proxykey75");
        io.quarkus.vertx.http.runtime.HandlerType metricsNormalType = io.quarkus.vertx.http.runtime.HandlerType.NORMAL;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) metricsNormalRouter, (java.util.function.Function) metricsNormalRoute,
                (io.vertx.core.Handler) metricsNormalHandler, metricsNormalType);
        io.quarkus.vertx.http.runtime.BasicRoute metricsWildcardNormalRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        metricsWildcardNormalRoute.setPath("/metrics/*");
        metricsWildcardNormalRoute.setCustomizer((java.util.function.Consumer) startupContext.getValue("proxykey76"));
        Object metricsWildcardNormalRouter = startupContext.getValue("proxykey91");
        Object metricsWildcardNormalHandler = startupContext.getValue("proxykey77");
        io.quarkus.vertx.http.runtime.HandlerType metricsWildcardNormalType = io.quarkus.vertx.http.runtime.HandlerType.NORMAL;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) metricsWildcardNormalRouter, (java.util.function.Function) metricsWildcardNormalRoute,
                (io.vertx.core.Handler) metricsWildcardNormalHandler, metricsWildcardNormalType);
        // The health routes differ from the ones above: each handler is built here with a
        // no-argument constructor instead of being read from the context, and no customizer is
        // set. All seven are BLOCKING.
        io.quarkus.vertx.http.runtime.BasicRoute healthRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        healthRoute.setPath("/health");
        // A new handler instance is made for each route, and no health handler is shared between
        // two routes.
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        Object healthRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType healthType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) healthRouter, (java.util.function.Function) healthRoute,
                (io.vertx.core.Handler) healthHandler, healthType);
        // Each health subpath pairs one path with one SmallRye handler class. Adding another check
        // means repeating this block with its own path, handler and type.
        io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        livenessRoute.setPath("/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler livenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        Object livenessRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType livenessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) livenessRouter, (java.util.function.Function) livenessRoute,
                (io.vertx.core.Handler) livenessHandler, livenessType);
        io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        readinessRoute.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        Object readinessRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType readinessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) readinessRouter, (java.util.function.Function) readinessRoute,
                (io.vertx.core.Handler) readinessHandler, readinessType);
        io.quarkus.vertx.http.runtime.BasicRoute healthGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        healthGroupRoute.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler healthGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        Object healthGroupRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType healthGroupType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) healthGroupRouter, (java.util.function.Function) healthGroupRoute,
                (io.vertx.core.Handler) healthGroupHandler, healthGroupType);
        // The wildcard group route is registered after the bare group route, each with a freshly
        // built handler.
        io.quarkus.vertx.http.runtime.BasicRoute individualHealthGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        individualHealthGroupRoute.setPath("/health/group/*");
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        Object individualHealthGroupRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType individualHealthGroupType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) individualHealthGroupRouter, (java.util.function.Function) individualHealthGroupRoute,
                (io.vertx.core.Handler) individualHealthGroupHandler, individualHealthGroupType);
        io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        wellnessRoute.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        Object wellnessRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType wellnessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) wellnessRouter, (java.util.function.Function) wellnessRoute,
                (io.vertx.core.Handler) wellnessHandler, wellnessType);
        // This is the last route. The finalize task later reads the same "proxykey91" router, so
        // every route added here is in place before finalizeRouter runs.
        io.quarkus.vertx.http.runtime.BasicRoute startupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        startupRoute.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        Object startupRouter = startupContext.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.HandlerType startupType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) startupRouter, (java.util.function.Function) startupRoute,
                (io.vertx.core.Handler) startupHandler, startupType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
