/*
 * Stores the execution context handler under proxykey11 and the thread factory under proxykey13;
 * the thread-pool task builds the shared executor from both.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxContextHandlers implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        context.putValue("proxykey11", recorder.executionContextHandler());
        context.putValue("proxykey13", recorder.createThreadFactory(io.quarkus.runtime.LaunchMode.NORMAL));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
