/*
 * Starts a separate JVM that runs stubs/server/DanceServer.java on a free local port, at most once
 * per test JVM. It then writes that server's URL into the settings DanceRepository reads. The
 * static port doubles as the started flag: zero means no server yet. port() is synchronized so two
 * callers cannot both launch one. waitUntil lets tests pump the Robolectric main looper while the
 * repository's network thread answers.
 */
package com.torsatro.zudnyiorit.dance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import unnamed.DanceRepository;

/** Runs the dance API stand-in (stubs/server) once on a free port, and points the app's setting at a URL. */
final class DanceApiServer {
    private static int port;

    private DanceApiServer() {
    }

    static synchronized int port() throws Exception {
        if (port == 0) {
            // The free port comes from binding port 0; that socket is closed before the child
            // process binds the number.
            int free = freePort();
            // The current JDK's java launcher runs the single source file directly, with the port
            // as its only argument; merging stderr means a startup error becomes the first line
            // read below.
            Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/server/DanceServer.java", String.valueOf(free)).redirectErrorStream(true).start();
            // The hook destroys the child when the test JVM exits, so no server outlives the run.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Blocks until the child prints a line; null means it exited with no output.
            String first = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            if (first == null || !first.contains("listening")) {
                throw new IllegalStateException("dance server did not start: " + first);
            }
            // The port is stored only after the readiness check passes, so a failed start leaves
            // it at zero and the next call tries again.
            port = free;
        }
        return port;
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Points the base URL setting at the server, under the given path ("" for its root). */
    static void pointAt(String path) throws Exception {
        pointAtUrl("http://127.0.0.1:" + port() + "/" + path);
    }

    static void pointAtUrl(String url) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the next repository request already sees the new base
        // URL.
        context.getSharedPreferences(DanceRepository.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(DanceRepository.BASE_URL_KEY, url).commit();
    }

    /** Runs the main looper until the condition holds (answers arrive from the network thread). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives the network answer 15 seconds of wall-clock time before failing the test.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Idling runs the callbacks the network thread has posted to the main looper, which is
            // what can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the dance API's answer");
            }
            // The short sleep yields to the network thread between polls instead of spinning.
            Thread.sleep(10);
        }
    }
}
