/*
 * Gives the shutdown recorder, built from the static ShutdownConfig, the list of listeners it will
 * hold. The list has a readiness listener created here plus two listeners that other tasks stored
 * under proxykey97 and proxykey282, so those tasks must run before this one.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(shutdownConfig);
        // The capacity of 3 matches the three add calls. The list is raw because it mixes a new
        // object with untyped context values.
        java.util.List shutdownListeners = new java.util.ArrayList<>(3);
        shutdownListeners.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
        shutdownListeners.add(context.getValue("proxykey97"));
        shutdownListeners.add(context.getValue("proxykey282"));
        // The list goes to the recorder in the order the listeners were added.
        shutdownRecorder.setListeners(shutdownListeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
