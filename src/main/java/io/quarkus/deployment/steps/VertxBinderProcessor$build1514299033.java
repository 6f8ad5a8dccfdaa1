/*
 * Creates a VertxMeterBinderRecorder and stores the result of its setVertxMetricsOptions under
 * "proxykey19". The Vert.x core task reads that value as the single entry of its customizer list,
 * so this task must run first. The recorder is used for this one call and is not kept.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxBinderProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder vertxMeterBinderRecorder = new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder();
        startupContext.putValue("proxykey19", vertxMeterBinderRecorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
