/*
 * Starts the ArC container with the current-context factory stored under proxykey57 and stores
 * the bean container under proxykey244, which the router and Undertow tasks read.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$initializeContainer implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // Synthetic beans take their runtime values from this map; later tasks add to it.
            recorder.initStaticSupplierBeans(new java.util.HashMap());
            io.quarkus.arc.ArcContainer container = recorder.initContainer((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey57"));
            context.putValue("proxykey244", recorder.initBeanContainer(container, new java.util.ArrayList()));
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
