/*
 * Sets up logging from the static LogConfig and stores the logging shutdown listener under
 * proxykey97, which the shutdown task hands to the shutdown recorder. It runs first, so that the
 * runtime's own log lines reach the console.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig));
        java.util.List noHandlers = new java.util.ArrayList();
        context.putValue("proxykey97", recorder.initializeLogging(io.quarkus.runtime.generated.Config.LogConfig, io.quarkus.runtime.generated.Config.LogBuildTimeConfig,
                io.quarkus.runtime.logging.DiscoveredLogComponents.ofEmpty(), new java.util.HashMap(), false, null, noHandlers, noHandlers, noHandlers,
                noHandlers, new io.quarkus.runtime.RuntimeValue(java.util.Optional.empty()), io.quarkus.runtime.LaunchMode.NORMAL, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
