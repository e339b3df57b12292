package co.galvotor.kiosk.testing;

import co.galvotor.kiosk.backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.file.Path;

/**
 * Starts the backend stand-in (stubs/backend) on 127.0.0.1:443 once per test JVM, and lets a test read its state.
 * The run maps the app's API hosts to 127.0.0.1 and trusts the build's certificate (app/pom.xml); the JsseWarmUp
 * listener must have run first. Call {@link #start()} from a test's setup (outside surefire, call it before
 * Robolectric starts).
 *
 * <p>Robolectric loads this class again in every sandbox, so the one server is held by {@link Jvm} as the system
 * class loader has it (the same class in every sandbox); only strings cross between the two.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts the stand-in unless this JVM has it running. */
    public static void start() {
        jvm("start");
    }

    /**
     * The state the stand-in holds, as JSON: one of accounts, merchants, campaigns, appReleases, devices,
     * donations, recurringInstructions, transactions, logs.
     */
    public static JsonArray state(String name) {
        return JsonParser.parseString(jvm(name)).getAsJsonArray();
    }

    /** Takes the stand-in back to its starting data (tokens, devices and donations are gone). */
    public static void reset() {
        jvm("reset");
    }

    /** Has the merchants' integrations with the provider need reconnecting: its provider token answers 409. */
    public static void deactivate(String provider) {
        jvm("deactivate " + provider);
    }

    /** Has the merchants lose their integration with the provider, as when the owner removes it. */
    public static void disconnect(String provider) {
        jvm("disconnect " + provider);
    }

    /**
     * Goes through the system class loader's copy of Jvm so every sandbox reaches the one server;
     * the fallback covers a loader without it on its path.
     */
    private static String jvm(String what) {
        try {
            Class<?> jvm;
            try {
                jvm = Class.forName(Jvm.class.getName(), true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException notOnSystemClassPath) {
                jvm = Jvm.class;
            }
            // Called by reflection: the class from the other loader is not this sandbox's Jvm
            // type, so a cast would fail, and only a String goes in and out.
            return (String) jvm.getMethod("call", String.class).invoke(null, what);
        } catch (ReflectiveOperationException e) {
            // Unwraps the invocation wrapper so the server's own failure shows as the cause.
            throw new IllegalStateException("Backend stand-in: " + what, e.getCause() != null ? e.getCause() : e);
        }
    }

    /** The JVM's one stand-in. */
    public static final class Jvm {
        private static BackendServer server;

        /**
         * Synchronized, so callers on several threads start the server once.
         */
        public static synchronized String call(String what) throws Exception {
            if (server == null) {
                // Started from a daemon thread, the server's own threads are daemons too and let the JVM end.
                Exception[] failure = new Exception[1];
                Thread starter = new Thread(() -> {
                    try {
                        server = BackendServer.start(443, Path.of(System.getProperty("kiosk.tls.keystore")),
                                Path.of(System.getProperty("kiosk.backend.data")), "SunJSSE");
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                });
                starter.setDaemon(true);
                starter.start();
                // Waits for the start so a failure is rethrown here and the server is set before
                // any command runs.
                starter.join();
                if (failure[0] != null) {
                    throw failure[0];
                }
            }
            switch (what) {
                case "start":
                    return "";
                case "reset":
                    server.reset();
                    return "";
                default:
                    if (what.startsWith("deactivate ")) {
                        server.deactivate(what.substring("deactivate ".length()));
                        return "";
                    }
                    if (what.startsWith("disconnect ")) {
                        server.disconnect(what.substring("disconnect ".length()));
                        return "";
                    }
                    // Any other word is taken as the name of a state collection and answered as a
                    // JSON array string.
                    return server.state(what);
            }
        }
    }
}
