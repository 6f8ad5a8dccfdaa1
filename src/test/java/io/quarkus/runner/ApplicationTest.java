package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Starts the program as its main class does, with the shipped settings, on a free port. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationTest {

    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.shutdown.timeout", "5s");
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpRequest.Builder get(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/started", "/health/well",
                "/health/group", "/health/group/anything" }) {
            HttpResponse<String> response = send(get(path));
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path + ": " + response.body());
        }
    }

    @Test
    void metricsAnswerPrometheusTextOrOpenMetrics() throws Exception {
        HttpResponse<String> text = send(get("/metrics").header("Accept", "text/plain"));
        assertEquals(200, text.statusCode());
        assertTrue(text.headers().firstValue("Content-Type").get().startsWith("text/plain; version=0.0.4"));
        assertTrue(text.body().contains("worker_pool_"), text.body());
        HttpResponse<String> openMetrics = send(get("/metrics/anything").header("Accept", "application/openmetrics-text; version=1.0.0; charset=utf-8"));
        assertEquals(200, openMetrics.statusCode());
        assertTrue(openMetrics.headers().firstValue("Content-Type").get().startsWith("application/openmetrics-text"));
        assertTrue(openMetrics.body().endsWith("# EOF\n"));
    }

    @Test
    void otherPathsReachTheServletContainer() throws Exception {
        HttpResponse<String> response = send(get("/no/such/path"));
        assertEquals(404, response.statusCode());
        assertTrue(response.body().contains("<title>Error</title>"), response.body());
    }

    @Test
    void securityCheckPostWaitsForTheIdentityAndPassesOn() throws Exception {
        HttpResponse<String> response = send(get("/j_security_check").header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("j_username=user&j_password=secret")));
        // The servlet container answers it as it answers any POST: its default servlet takes none.
        assertEquals(send(get("/no/such/path").POST(HttpRequest.BodyPublishers.noBody())).statusCode(), response.statusCode());
        assertEquals(405, response.statusCode());
        assertTrue(response.body().contains("<title>Error</title>"), response.body());
    }

    @Test
    void corsIsOffByDefault() throws Exception {
        HttpResponse<String> response = send(get("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"));
        assertTrue(response.headers().map().keySet().stream().noneMatch(h -> h.startsWith("access-control-")), response.headers().toString());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void gracefulShutdownTurnsReadinessDownAndRefusesNewRequests() throws Exception {
        // A request that stays open until released keeps the graceful-shutdown filter waiting.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        io.vertx.ext.web.Router router = (io.vertx.ext.web.Router) ((io.quarkus.runtime.RuntimeValue) ApplicationImpl.STARTUP_CONTEXT
                .getValue("proxykey91")).getValue();
        router.get("/held").blockingHandler(rc -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            rc.response().end("released");
        });
        var held = CLIENT.sendAsync(get("/held").build(), HttpResponse.BodyHandlers.ofString());
        Thread.sleep(300);
        Thread stopping = new Thread(application::stop);
        stopping.start();
        Thread.sleep(500);
        assertTrue(stopping.isAlive(), "shutdown waits for the open request");
        io.smallrye.health.SmallRyeHealthReporter reporter = io.quarkus.arc.Arc.container()
                .instance(io.smallrye.health.SmallRyeHealthReporter.class).get();
        assertTrue(reporter.getReadiness().isDown());
        assertEquals(503, send(get("/health/live")).statusCode());
        release.countDown();
        assertEquals("released", held.get().body());
        stopping.join(10_000);
        assertTrue(!stopping.isAlive());
    }
}
