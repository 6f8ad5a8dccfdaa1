/*
 * Starts the test OIDC provider, points the OIDC tenant at its quarkus realm through system
 * properties, and then starts the application once for the class. The test takes the tenant bean
 * from the startup context, checks that the default tenant is ready and kept the configured server
 * URL, and checks that a second startup entry gives a value. OidcProviderDownTest reuses the ready
 * helper and expects false from it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.oidc.runtime.TenantConfigContext;
import io.quarkus.test.oidc.server.OidcWiremockTestResource;

/** The program started with the OIDC tenant on, against the test OIDC provider on this machine. */
class OidcProviderTest {

    static final OidcWiremockTestResource PROVIDER = new OidcWiremockTestResource();

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        // start() returns a map of properties, and the realm path is appended to its keycloak.url
        // entry.
        System.setProperty("quarkus.oidc.auth-server-url", PROVIDER.start().get("keycloak.url") + "/realms/quarkus");
        ApplicationTest.start();
    }

    @AfterAll
    static void stop() {
        ApplicationTest.stop();
        // The application stops first, so it no longer uses the provider when the provider shuts
        // down.
        PROVIDER.stop();
    }

    /**
     * Reads the private ready field by reflection, since the test needs the tenant's setup state
     * and this method is not public.
     */
    static boolean ready(TenantConfigContext tenant) throws ReflectiveOperationException {
        java.lang.reflect.Field ready = TenantConfigContext.class.getDeclaredField("ready");
        ready.setAccessible(true);
        return ready.getBoolean(tenant);
    }

    @Test
    void defaultTenantIsReadyFromTheProvidersDiscoveryAndKeys() throws Exception {
        TenantConfigContext tenant = ((Supplier<TenantConfigBean>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey88")).get().getDefaultTenant();
        assertTrue(ready(tenant));
        assertEquals(System.getProperty("quarkus.oidc.auth-server-url"), tenant.getOidcTenantConfig().getAuthServerUrl().get());
        assertNotNull(((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey86")).get());
    }
}
