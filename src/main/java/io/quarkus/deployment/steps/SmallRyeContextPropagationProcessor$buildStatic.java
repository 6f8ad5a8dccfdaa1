/*
 * Sets up the static context-propagation builder, which the context-propagation build task needs
 * before it configures the runtime.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(new java.util.ArrayList(), new java.util.ArrayList());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
