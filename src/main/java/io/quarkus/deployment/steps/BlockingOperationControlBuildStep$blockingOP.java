/*
 * Gives the blocking-operation control the Vert.x I/O thread detector, which the runtime asks
 * whether the current thread may block.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        java.util.List detectors = new java.util.ArrayList(1);
        detectors.add(new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector());
        new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
