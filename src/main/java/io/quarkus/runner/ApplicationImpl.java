/*
 * The application that quarkus-core's Quarkus.run loads by name. doStart reads the configuration
 * and runs the startup tasks on one StartupContext, each after the tasks whose context keys it
 * reads; doStop closes that context, which runs the shutdown tasks the recorders registered.
 */
package io.quarkus.runner;

public class ApplicationImpl extends io.quarkus.runtime.Application {

    /**
     * Set by doStart before any task runs and closed by doStop; the tests also read task results
     * from it by key.
     */
    static io.quarkus.runtime.StartupContext STARTUP_CONTEXT;

    static {
        // Marks the start of static initialization, the point from which the startup time printed
        // at the end of doStart is measured.
        io.quarkus.bootstrap.runner.Timing.staticInitStarted(false);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Must run before any task, because the tasks read the static roots in Config while they
        // deploy.
        io.quarkus.runtime.generated.Config.createRunTimeConfig();
        io.quarkus.runtime.StartupContext context = new io.quarkus.runtime.StartupContext();
        STARTUP_CONTEXT = context;
        context.setCommandLineArguments(args);
        // The order is the contract: a task that reads a key must come after the task that stores
        // it. For example, ArcProcessor's container goes under proxykey244 before
        // UndertowBuildStep$build reads it, and the Vert.x handlers go under proxykey11 and
        // proxykey13 before the thread-pool task.
        io.quarkus.runtime.StartupTask[] tasks = {
                new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit(),
                new io.quarkus.deployment.steps.VertxProcessor$currentContextFactory1330623448(),
                new io.quarkus.deployment.steps.ArcProcessor$initializeContainer(),
                new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP(),
                new io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers(),
                new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448(),
                new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic(),
                new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616(),
                new io.quarkus.deployment.steps.VertxBinderProcessor$build1514299033(),
                new io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624(),
                new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount(),
                new io.quarkus.deployment.steps.VertxProcessor$build609260703(),
                new io.quarkus.deployment.steps.MicrometerProcessor$configureRegistry(),
                new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513(),
                new io.quarkus.deployment.steps.PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                new io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088(),
                new io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms(),
                new io.quarkus.deployment.steps.CORSProcessor$setupCors(),
                new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031(),
                new io.quarkus.deployment.steps.OidcBuildStep$setup635434700(),
                new io.quarkus.deployment.steps.OidcBuildStep$addDefaultCacheBean1770137752(),
                new io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks2004172411(),
                new io.quarkus.deployment.steps.SchedulerProcessor$build776989083(),
                new io.quarkus.deployment.steps.UndertowBuildStep$build(),
                new io.quarkus.deployment.steps.UndertowBuildStep$boot761526869(),
                new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590(),
                new io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420(),
                new io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241(),
        };
        try {
            for (io.quarkus.runtime.StartupTask task : tasks) {
                task.deploy(context);
            }
        } catch (Throwable e) {
            // Closing the context runs the shutdown tasks registered by the tasks that already
            // ran, so a half-started application releases what it opened before the original error
            // is rethrown.
            context.close();
            throw e;
        }
        // Reached only when every task has deployed; prints the time elapsed since the static-init
        // mark, together with the feature list and the prod profile.
        io.quarkus.bootstrap.runner.Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.16.12.Final",
                "cdi, micrometer, oidc, resteasy, scheduler, security, servlet, smallrye-context-propagation, smallrye-health, vertx",
                java.util.List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the shared context runs the registered shutdown tasks; this relies on doStart
        // having set STARTUP_CONTEXT.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name appears in the startup line that doStart prints.
        return "startup-tasks";
    }
}
