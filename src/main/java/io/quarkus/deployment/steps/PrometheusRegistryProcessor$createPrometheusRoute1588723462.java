/*
 * Creates the Prometheus metrics routes and their handlers at startup and publishes each one in
 * the shared startup context under its own key. One recorder instance serves all eight calls, and
 * each call result is stored once. Routes and handlers come in pairs: two primary route/handler
 * pairs and two fallback route/handler pairs.
 */
package io.quarkus.deployment.steps;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // route() and getHandler() are each called twice and each result goes under its own key,
        // so each consumer reads its own stored value.
        context.putValue("proxykey59", recorder.route());
        context.putValue("proxykey63", recorder.getHandler());
        context.putValue("proxykey71", recorder.route());
        context.putValue("proxykey72", recorder.getHandler());
        // The fallback pair mirrors the primary one and also fills two keys.
        context.putValue("proxykey73", recorder.fallbackRoute());
        context.putValue("proxykey75", recorder.getFallbackHandler());
        context.putValue("proxykey76", recorder.fallbackRoute());
        context.putValue("proxykey77", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
