/*
 * Builds the shared executor at startup. An ExecutorRecorder is created from the static
 * thread-pool configuration and given the shutdown context, a NORMAL launch mode, and a thread
 * factory and context handler read from the startup context. The result of its setupRunTime call
 * is stored under "proxykey66". The Undertow, Vert.x core and router-finalizing tasks read that
 * key back, so this task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that creates an executor recorder, and then uses it to create the executor
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before deploy_0 runs, so anything that reads it from the context
        // during this step sees this name.
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(threadPoolConfig);
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;
        // Both values are read untyped and cast at the call below. A stored value of another type
        // makes the cast throw ClassCastException, while a null value passes the cast unchanged.
        Object threadFactory = startupContext.getValue("proxykey13");
        Object contextHandler = startupContext.getValue("proxykey11");
        startupContext.putValue("proxykey66",
                executorRecorder.setupRunTime((io.quarkus.runtime.ShutdownContext) shutdownContext, launchMode,
                        (java.util.concurrent.ThreadFactory) threadFactory, (org.jboss.threads.ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
