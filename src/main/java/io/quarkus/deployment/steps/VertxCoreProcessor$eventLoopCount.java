/*
 * Stores the supplier of the event-loop thread count under proxykey43, which the open-socket task
 * hands to startServer.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        context.putValue("proxykey43", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
