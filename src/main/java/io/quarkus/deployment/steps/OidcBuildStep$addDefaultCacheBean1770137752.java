/*
 * Creates the OIDC token cache from the static OidcConfig and a supplier read from the shared
 * startup context, then stores the cache back in the context for later tasks.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // The supplier under proxykey81 must already have been stored by an earlier task; the same
        // key is read by the OIDC setup task.
        context.putValue("proxykey86", new io.quarkus.oidc.runtime.OidcRecorder().setupTokenCache(io.quarkus.runtime.generated.Config.OidcConfig, (java.util.function.Supplier)context.getValue("proxykey81")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
