/*
 * Sets up the context-propagation runtime with an executor service from the shared startup context
 * and the ShutdownContext. It then builds a managed executor on that same executor and stores it
 * under proxykey79.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // The ShutdownContext is stored under its own class name, not under a proxykey. This
        // configuration call comes before the managed executor is created from the same proxykey66
        // executor.
        recorder.configureRuntime((java.util.concurrent.ExecutorService) context.getValue("proxykey66"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey79", recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey66")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
