package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.ServerSocket;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.oidc.runtime.TenantConfigBean;

/** The OIDC tenant on, with a provider address on this machine where nothing answers. */
class OidcProviderDownTest {

    @BeforeAll
    static void start() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("quarkus.oidc.auth-server-url", "http://localhost:" + closed.getLocalPort() + "/auth/realms/quarkus");
        }
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        ApplicationTest.start();
    }

    @AfterAll
    static void stop() {
        ApplicationTest.stop();
    }

    @Test
    void startCompletesWithTheTenantNotReady() throws Exception {
        // The OIDC runtime logs that the server is not available yet and retries on the first request.
        assertFalse(OidcProviderTest.ready(((Supplier<TenantConfigBean>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey88")).get().getDefaultTenant()));
        assertEquals(200, ApplicationTest.send(ApplicationTest.get("/health/live")).statusCode());
    }
}
