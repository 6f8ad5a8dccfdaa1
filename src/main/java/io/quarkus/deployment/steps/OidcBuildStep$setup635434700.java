/*
 * Runs the main OIDC setup from the static OIDC and TLS configuration and a supplier taken from
 * the shared startup context, storing the result for later tasks.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // This reads the same proxykey81 supplier as the token-cache task, so both depend on
        // whichever task stores that key running first.
        context.putValue("proxykey88", new io.quarkus.oidc.runtime.OidcRecorder().setup(io.quarkus.runtime.generated.Config.OidcConfig, (java.util.function.Supplier)context.getValue("proxykey81"), io.quarkus.runtime.generated.Config.TlsConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
