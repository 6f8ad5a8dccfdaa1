/*
 * Enables CORS with two allowed origins through system properties, set before
 * ApplicationTest.start() so that startup reads them, and starts the application once for the
 * class. The test then sends a preflight OPTIONS request to /health from one of those origins and
 * checks the status and the allow headers.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The program started with CORS on for one origin. */
class CorsTest {

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://example.org,http://example.com");
        ApplicationTest.start();
    }

    @AfterAll
    static void stop() {
        ApplicationTest.stop();
    }

    @Test
    void preflightIsAnsweredWithAllowHeaders() throws Exception {
        HttpResponse<String> response = ApplicationTest.send(ApplicationTest.get("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.com").header("Access-Control-Request-Method", "GET"));
        assertEquals(200, response.statusCode());
        // The expected header is the single origin the request sent, not the whole configured list
        // of two.
        assertEquals("http://example.com", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertEquals("GET", response.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
    }
}
