/*
 * Stores the CORS filter under proxykey24, read by the finalize task; the recorder gives null
 * while quarkus.http.cors is off, and the router then adds no filter.
 */
package io.quarkus.deployment.steps;

public class CORSProcessor$setupCors implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("CORSProcessor.setupCors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        context.putValue("proxykey24", new io.quarkus.vertx.http.runtime.cors.CORSRecorder(io.quarkus.runtime.generated.Config.HttpConfiguration).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
