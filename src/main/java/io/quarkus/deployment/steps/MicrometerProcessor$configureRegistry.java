/*
 * Adds the Prometheus registry to the global meter registry, makes the HTTP binder configuration
 * available to the container and gives it to the Vert.x metrics adapter that the binder task put
 * in the Vert.x options, before the HTTP server is opened.
 */
package io.quarkus.deployment.steps;

public class MicrometerProcessor$configureRegistry implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
        io.quarkus.micrometer.runtime.config.MicrometerConfig config = io.quarkus.runtime.generated.Config.MicrometerConfig;
        io.quarkus.runtime.RuntimeValue httpBinderConfiguration = recorder.configureHttpMetrics(config.checkBinderEnabledWithDefault(config.binder.httpServer),
                config.checkBinderEnabledWithDefault(config.binder.httpClient), io.quarkus.runtime.generated.Config.HttpServerConfig,
                io.quarkus.runtime.generated.Config.HttpClientConfig, io.quarkus.runtime.generated.Config.VertxConfig);
        java.util.Map beans = new java.util.HashMap();
        beans.put(io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class.getName(), (java.util.function.Supplier) httpBinderConfiguration::getValue);
        new io.quarkus.arc.runtime.ArcRecorder().initRuntimeSupplierBeans(beans);
        java.util.Set registryClasses = new java.util.HashSet();
        registryClasses.add(io.micrometer.prometheus.PrometheusMeterRegistry.class);
        recorder.configureRegistries(config, registryClasses, (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder().configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
