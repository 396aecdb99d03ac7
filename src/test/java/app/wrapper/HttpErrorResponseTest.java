/*
 * Tests HttpErrorResponse against a local server and two stub connections. getErrorMessage gives
 * null for a 200 response; for a failure it gives the URL and status, then the error body, with a
 * newline after each line. close disconnects the wrapped connection.
 */
package app.wrapper;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.*;
import org.junit.Test;

public class HttpErrorResponseTest {

    @Test
    public void describesFailuresOnlyAndDisconnects() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "gone\nsorry".getBytes();
            // Only /ok answers 200; every other path gets 404 with the same two-line body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertNull(new HttpErrorResponse((HttpURLConnection) new URL(url + "/ok").openConnection()).getErrorMessage());
            // The body is read back line by line with a newline appended to each, so the message
            // ends in sorry and a newline.
            assertEquals("Unable to fetch " + url + "/bad. Failed with 404\ngone\nsorry\n",
                    new HttpErrorResponse((HttpURLConnection) new URL(url + "/bad").openConnection()).getErrorMessage());
        } finally {
            server.stop(0);
        }
        boolean[] disconnected = {false};
        // Overriding the abstract connect and usingProxy lets HttpURLConnection be built without
        // any network; disconnect only records that it was called.
        new HttpErrorResponse(new HttpURLConnection(new URL(url)) {
            @Override public void disconnect() { disconnected[0] = true; }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() {}
        }).close();
        assertTrue(disconnected[0]);
        // A 500 with no error body gives only the status line.
        assertEquals("Unable to fetch " + url + ". Failed with 500\n", new HttpErrorResponse(new HttpURLConnection(new URL(url)) {
            @Override public int getResponseCode() { return 500; }
            @Override public void disconnect() {}
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() {}
        }).getErrorMessage());
    }
}
