/*
 * Makes the default authentication-failure handler for standalone RESTEasy and stores it in the
 * shared startup context under proxykey7.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // The no-argument RuntimeValue starts with no value and exists only to satisfy the
        // recorder's constructor; this task uses the recorder for just the one handler.
        io.quarkus.runtime.RuntimeValue config = new io.quarkus.runtime.RuntimeValue();
        context.putValue("proxykey7", new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(config).defaultAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
