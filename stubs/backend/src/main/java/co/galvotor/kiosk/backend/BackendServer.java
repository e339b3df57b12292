/*
 * Stand-in for the kiosk's backend, which can't be had: the API behind the four hosts the app's code names
 * (api.galvotor.co, api.donations.example, api.kiosk.example, api.donation-kiosk.example). One HTTPS server on
 * 127.0.0.1 answers for all four; the run maps the names to this machine (a hosts file) and trusts a certificate
 * that the build makes with keytool. Its state lives in memory (Store), starting from data.json; Api does the work
 * of each endpoint.
 */
package co.galvotor.kiosk.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final Store store;
    private final Api api;

    private BackendServer(HttpsServer server, Store store) {
        this.server = server;
        this.store = store;
        this.api = new Api(store);
    }

    /**
     * Starts the stand-in on its own. System properties (all optional): kiosk.backend.port (443),
     * kiosk.tls.keystore (app/target/test-tls/server.p12, made by the app's build) and kiosk.backend.data
     * (stubs/backend/data.json), paths relative to the working directory.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("kiosk.backend.port", "443"));
        start(port,
                Path.of(System.getProperty("kiosk.tls.keystore", "app/target/test-tls/server.p12")),
                Path.of(System.getProperty("kiosk.backend.data", "stubs/backend/data.json")),
                "SunJSSE");
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + port);
    }

    /**
     * Serves HTTPS on 127.0.0.1:port with the key in the PKCS12 keystore, from the state in data. tlsProvider
     * names the JSSE provider of the server's SSLContext ("SunJSSE", or "Conscrypt" where that one is installed).
     */
    public static BackendServer start(int port, Path keystore, Path data, String tlsProvider) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", tlsProvider);
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kiosk-backend");
            t.setDaemon(true);
            return t;
        }));
        BackendServer backend = new BackendServer(https, new Store(data));
        https.createContext("/", backend::handle);
        https.start();
        return backend;
    }

    /** The state it holds, as JSON: see Store.dump for the names. */
    public String state(String name) {
        return store.dump(name);
    }

    /** Goes back to the state of data.json. */
    public void reset() {
        store.reset();
    }

    /** The merchants' integrations with the provider must be reconnected (reset() undoes it). */
    public void deactivate(String provider) {
        store.deactivate(provider);
    }

    /** The merchants have no integration with the provider (reset() undoes it). */
    public void disconnect(String provider) {
        store.disconnect(provider);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7).trim() : null;
            Api.Call call = new Api.Call(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), bearer);
            Api.Reply reply = api.dispatch(call);

            if (reply.location() != null) {
                exchange.getResponseHeaders().set("Location", reply.location());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body());
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
