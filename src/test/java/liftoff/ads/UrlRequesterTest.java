/*
 * Checks the Kotlin UrlRequester singleton from Java: a GET to a local HttpServer reports its
 * status code and message, and a GET to a port with nothing listening ends in a failure Result.
 * The request helper idles the main looper in 20 ms steps, for at most 250 rounds, until the
 * callback has stored its Result.
 */
package liftoff.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRequesterTest {

    /** Sends a GET through UrlRequester.instance and returns the unboxed Result value. */
    private static Object request(URL url) throws Exception {
        // The callback may run on another thread, so an atomic holder carries its Result back to
        // the test thread.
        AtomicReference<Object> got = new AtomicReference<>();
        UrlRequester.Companion.getInstance().request(url, result -> {
            got.set(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 250 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // From Java, Kotlin's Result is a boxed inline class; unbox-impl, called by reflection,
        // gives the success value or a Result.Failure.
        return Result.class.getMethod("unbox-impl").invoke(got.get());
    }

    @Test
    public void getReportsStatusFromLoopbackServer_andFailureWhenNothingListens() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Object ok = request(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/track?e=click"));
            UrlRequester.Response response = (UrlRequester.Response) ok;
            assertEquals(200, response.getStatusCode());
            assertEquals("OK", response.getStatusMessage());
        } finally {
            server.stop(0);
        }

        int freePort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves it
        // with no listener for the failing request.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        Object failed = request(new URL("http://127.0.0.1:" + freePort + "/track"));
        assertTrue(failed instanceof Result.Failure);
    }
}
