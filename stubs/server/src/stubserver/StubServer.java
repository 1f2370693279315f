/*
 * Stand-in server for the app's REST services, for tests and local runs only.
 *
 * It is written from the app's own callers (its Retrofit interfaces and their models) and answers
 * the endpoints that the app's jobs call, under the paths of the placeholder hosts the code names
 * (api.service.example, secureapi.vendor.example, api.example, api.medassets.example, ...). A JDK
 * hosts file (stubs/server/hosts) points those hosts at 127.0.0.1 and a self-signed certificate
 * for all of them (stubs/server/keystore.p12, password "changeit") doubles as the trust store.
 *
 * It keeps what is posted and put, per resource, and serves it back to the user who owns it. It
 * is seeded from stubs/server/data.json (system property stubserver.data overrides the path),
 * which also holds the fixed lists (medications, moods, the home config, questionnaires, ...).
 * Every reply is computed from the request and the store; nothing is persisted to disk.
 *
 * Seeded account: seed.patient@mail.example / seed-pass-1 (user id 1).
 *
 * Start: java -cp <gson jar>:<classes> stubserver.StubServer (binds 127.0.0.1:443 and :80).
 * Clients: -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/keystore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit (the JDK trusts the key entry's certificate there).
 *
 * The key store was made once with: keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048
 * -validity 36500 -dname "CN=api.service.example, OU=Stub server, O=Test only" -ext "SAN=dns:localhost,
 * dns:api.service.example,dns:secureapi.vendor.example,dns:api.example,dns:api.medassets.example,
 * dns:api.push-service.example,dns:analytics.example,dns:charts.example,ip:127.0.0.1"
 * -keystore keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
 * (system property stubserver.keystore overrides its path).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final String DEFAULT_KEYSTORE = "stubs/server/keystore.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private static Store store = null;
    private static Everglades everglades;
    private static Measures measures;
    private static Services services;

    private StubServer() {
    }

    /**
     * Seeds the store and serves HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80. A second call
     * does nothing.
     */
    public static synchronized void start() {
        if (store != null) {
            return;
        }
        try {
            Store seeded = new Store(readJson(System.getProperty("stubserver.data", DEFAULT_DATA)));
            everglades = new Everglades(seeded);
            measures = new Measures(seeded);
            services = new Services(seeded);

            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });

            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StubServer::handle);
            https.setExecutor(executor);

            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StubServer::handle);
            http.setExecutor(executor);

            // The dispatcher threads take the daemon flag of the thread that starts them, so the
            // server never keeps a JVM (a test run, the start command) alive on its own.
            Thread starter = new Thread(() -> {
                https.start();
                http.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            store = seeded;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stub server failed to start", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("stub server start was interrupted", e);
        }
    }

    /**
     * Copies of the records stored under a resource name (for example "patient_journals",
     * "event_patient", "vm_answers", "launch_order_responses"), in stored order.
     */
    public static List<JsonObject> records(String resource) {
        start();
        synchronized (store) {
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject row : store.all(resource)) {
                copies.add(row.deepCopy());
            }
            return copies;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server listening on 127.0.0.1:443 (https) and 127.0.0.1:80 (http)");
        Thread.currentThread().join();
    }

    /**
     * Sends each request to its service by the versioned path prefix the app's base URLs give.
     * Requests run one at a time against the store.
     */
    private static void handle(HttpExchange http) throws IOException {
        try {
            String path = http.getRequestURI().getRawPath();
            synchronized (store) {
                if (path.startsWith("/api-omni-patient/1.0/")) {
                    everglades.handle(new Exchange(http, "/api-omni-patient/1.0/"));
                } else if (path.startsWith("/api-patient/6.0/")) {
                    everglades.handleHipaa(new Exchange(http, "/api-patient/6.0/"));
                } else if (path.startsWith("/api-metrics/3.0/")) {
                    measures.handle(new Exchange(http, "/api-metrics/3.0/"));
                } else if (path.startsWith("/api-omni-patient/1.1/")) {
                    services.handleConfig(new Exchange(http, "/api-omni-patient/1.1/"));
                } else if (path.startsWith("/api-launchorders/1.0/")) {
                    services.handleLaunchOrders(new Exchange(http, "/api-launchorders/1.0/"));
                } else if (path.startsWith("/api-search/1.0/")) {
                    services.handleSearch(new Exchange(http, "/api-search/1.0/"));
                } else if (path.startsWith("/api-suite/8.0/")) {
                    services.handleAssets(new Exchange(http, "/api-suite/8.0/"));
                } else if (path.startsWith("/api-game/1.0/")) {
                    services.handleGames(new Exchange(http, "/api-game/1.0/"));
                } else if (path.startsWith("/api-suite/9.0/")) {
                    services.handleAnalytics(new Exchange(http, "/api-suite/9.0/"));
                } else {
                    new Exchange(http, "/").error(404, "no service at " + path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] message = ("{\"error\":\"server error\"}").getBytes(StandardCharsets.UTF_8);
            http.sendResponseHeaders(500, message.length);
            http.getResponseBody().write(message);
        } finally {
            http.close();
        }
    }

    private static JsonObject readJson(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static SSLContext sslContext() throws IOException, java.security.GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", DEFAULT_KEYSTORE))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
