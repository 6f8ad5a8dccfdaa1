/*
 * Starts the application inside the test JVM through ApplicationImpl, after setting a free port
 * and a five-second shutdown timeout as system properties, which the runtime configuration reads.
 * Most tests send real HTTP/1.1 requests with the JDK client and check status codes, headers and
 * bodies. The others read objects that the startup tasks stored in ApplicationImpl.STARTUP_CONTEXT
 * under their keys. The graceful-shutdown test stops the application itself, so it is ordered to
 * run after all the others.
 */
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

    /**
     * Pinned to HTTP/1.1 because the JDK client otherwise asks plain-http servers to upgrade to
     * HTTP/2.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the operating system pick a free port, which is then closed again so
        // the server can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set before start, because createRunTimeConfig reads system properties when the
        // application starts.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // Bounds how long graceful shutdown may wait; the last test relies on stop still waiting
        // after 500 ms.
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
        // Every listed path under /health must answer 200 with status UP, including the group
        // paths and names with no check behind them.
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/started", "/health/well",
                "/health/group", "/health/group/anything" }) {
            HttpResponse<String> response = send(get(path));
            assertEquals(200, response.statusCode(), path);
            // Spaces are removed so that both compact and indented JSON match.
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path + ": " + response.body());
        }
    }

    @Test
    void metricsAnswerPrometheusTextOrOpenMetrics() throws Exception {
        // Asking for text/plain yields the Prometheus text format, and the body must carry
        // worker_pool_ series.
        HttpResponse<String> text = send(get("/metrics").header("Accept", "text/plain"));
        assertEquals(200, text.statusCode());
        assertTrue(text.headers().firstValue("Content-Type").get().startsWith("text/plain; version=0.0.4"));
        assertTrue(text.body().contains("worker_pool_"), text.body());
        // A sub-path of /metrics is served as well, and the OpenMetrics format must end with its #
        // EOF line.
        HttpResponse<String> openMetrics = send(get("/metrics/anything").header("Accept", "application/openmetrics-text; version=1.0.0; charset=utf-8"));
        assertEquals(200, openMetrics.statusCode());
        assertTrue(openMetrics.headers().firstValue("Content-Type").get().startsWith("application/openmetrics-text"));
        assertTrue(openMetrics.body().endsWith("# EOF\n"));
    }

    @Test
    void otherPathsReachTheServletContainer() throws Exception {
        // A path that no route handles falls through to the servlet container, which answers 404
        // with its HTML error page.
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
        // A preflight request with Origin and Access-Control-Request-Method gets no
        // access-control- header back, which shows that no CORS filter answered it.
        assertTrue(response.headers().map().keySet().stream().noneMatch(h -> h.startsWith("access-control-")), response.headers().toString());
    }

    @Test
    void securityChecksAreTiedToTheInterceptorMethods() {
        // The security-check task fills this storage during startup. For each of the four
        // interceptors, both its no-argument constructor, named <init>, and
        // intercept(InvocationContext) must map to the check of the same name; for example,
        // PermitAllInterceptor.intercept maps to PermitAllCheck.
        io.quarkus.security.spi.runtime.SecurityCheckStorage storage = io.quarkus.security.runtime.SecurityCheckRecorder.getStorage();
        Object[][] checks = { { "PermitAll", io.quarkus.security.runtime.interceptor.check.PermitAllCheck.class },
                { "Authenticated", io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck.class },
                { "DenyAll", io.quarkus.security.runtime.interceptor.check.DenyAllCheck.class },
                { "RolesAllowed", io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck.class } };
        for (Object[] check : checks) {
            String interceptor = "io.quarkus.security.runtime.interceptor." + check[0] + "Interceptor";
            for (String[] parameters : new String[][] { {}, { "javax.interceptor.InvocationContext" } }) {
                String method = parameters.length == 0 ? "<init>" : "intercept";
                assertEquals(check[1], storage.getSecurityCheck(new io.quarkus.security.spi.runtime.MethodDescription(interceptor, method, parameters))
                        .getClass(), interceptor + "." + method);
            }
        }
    }

    @Test
    void schedulerContextListsTheFourScheduledMethods() {
        // proxykey122 holds a Supplier of the SchedulerContext. The four methods must come in this
        // order, each with an unresolved brace expression for every, SKIP for concurrent runs and
        // MINUTES as the delay unit. Only the second, DownloadReaper.run, has a delay of 2, and
        // only the first has a delayed expression.
        java.util.List<io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata> methods = ((io.quarkus.scheduler.common.runtime.SchedulerContext) ((java.util.function.Supplier<?>) ApplicationImpl.STARTUP_CONTEXT
                .getValue("proxykey122")).get()).getScheduledMethods();
        String[][] expected = { { "checkLogLevel", "LogConfigurationService", "{registry.logconfigjob.every}" },
                { "run", "DownloadReaper", "{registry.downloads.reaper.every}" },
                { "run", "TenantReaper", "{registry.multitenancy.reaper.every}" },
                { "run", "RegistryStorageConfigCache", "{registry.config.refresh.every}" } };
        assertEquals(4, methods.size());
        for (int i = 0; i < 4; i++) {
            io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata method = methods.get(i);
            assertEquals(expected[i][0], method.getMethodName());
            assertTrue(method.getDeclaringClassName().endsWith("." + expected[i][1]), method.getDeclaringClassName());
            io.quarkus.scheduler.Scheduled scheduled = method.getSchedules().get(0);
            assertEquals(expected[i][2], scheduled.every());
            assertEquals(i == 1 ? 2 : 0, scheduled.delay());
            assertEquals(java.util.concurrent.TimeUnit.MINUTES, scheduled.delayUnit());
            assertEquals(i == 0 ? "{registry.logconfigjob.delayed}" : "", scheduled.delayed());
            assertEquals(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP, scheduled.concurrentExecution());
        }
    }

    @Test
    void managedExecutorRunsOnTheSharedExecutor() throws Exception {
        // proxykey79 holds a Supplier of the ManagedExecutor; a task run on it must report a
        // thread whose name starts with executor-thread- within 10 seconds.
        org.eclipse.microprofile.context.ManagedExecutor executor = (org.eclipse.microprofile.context.ManagedExecutor) ((java.util.function.Supplier<?>) ApplicationImpl.STARTUP_CONTEXT
                .getValue("proxykey79")).get();
        String thread = executor.supplyAsync(() -> Thread.currentThread().getName()).get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(thread.startsWith("executor-thread-"), thread);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void gracefulShutdownTurnsReadinessDownAndRefusesNewRequests() throws Exception {
        // A request that stays open until released keeps the graceful-shutdown filter waiting.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // proxykey91 holds the router inside a RuntimeValue, and the test adds its /held route
        // here; blockingHandler keeps the wait off the event loop.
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
        // The sleeps give the request time to reach the handler and give the stop thread time to
        // start waiting.
        Thread.sleep(300);
        Thread stopping = new Thread(application::stop);
        stopping.start();
        Thread.sleep(500);
        assertTrue(stopping.isAlive(), "shutdown waits for the open request");
        io.smallrye.health.SmallRyeHealthReporter reporter = io.quarkus.arc.Arc.container()
                .instance(io.smallrye.health.SmallRyeHealthReporter.class).get();
        // While the application is stopping, readiness reports down, and new requests, even to
        // /health/live, get 503.
        assertTrue(reporter.getReadiness().isDown());
        assertEquals(503, send(get("/health/live")).statusCode());
        // Releasing the held request lets it finish with its body, after which stop must return
        // within 10 seconds.
        release.countDown();
        assertEquals("released", held.get().body());
        stopping.join(10_000);
        assertTrue(!stopping.isAlive());
    }
}
