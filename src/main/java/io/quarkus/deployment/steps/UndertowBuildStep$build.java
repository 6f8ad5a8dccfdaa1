/*
 * Creates the servlet deployment (no servlets of its own: the default servlet answers) and boots
 * its container, storing the deployment manager under proxykey278 for the Undertow boot task.
 */
package io.quarkus.deployment.steps;

public class UndertowBuildStep$build implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // The recorder is given the runtime HTTP configuration wrapped in a RuntimeValue, the same
        // way the security task builds its recorder.
        io.quarkus.undertow.runtime.UndertowDeploymentRecorder recorder = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder(
                new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration));
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        // The proactive-authentication flag comes from the same build-time setting that picks the
        // authentication filter in the security task, and both sets passed here are empty.
        io.quarkus.runtime.RuntimeValue deployment = recorder.createDeployment("undertow", new java.util.HashSet(), new java.util.HashSet(), launchMode,
                shutdownContext, "/", "UTF-8", null, null, io.quarkus.runtime.generated.Config.HttpBuildTimeConfig.auth.proactive, null, true);
        // Reads the bean container that ArcProcessor$initializeContainer stored, so that task must
        // run first; the manager returned here is what the later boot task reads.
        context.putValue("proxykey278", recorder.bootServletContainer(deployment, (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey244"),
                launchMode, shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
