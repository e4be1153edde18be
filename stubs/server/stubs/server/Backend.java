package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend: one loopback HTTP server for its three URLs. Config GET
 * (".../xamplspk"): stubs/server/config.json sealed into {"data":"..."}. Device report POST
 * (".../xamplcl"): {"data":sealed reportAnswer}. Events POST (".../xamplsp"): each body opened and
 * recorded. Each answer is printed: the config's keys, the report opened and its answer, the event. Sealed as the app's AesGcmCipher does (AES-GCM, 12-byte IV first, Base64), with its
 * key. JDK only, so it also runs on its own (README).
 */
public final class Backend {
    /** The app's "cleaner.backend" setting: the base URL its three URLs start with. */
    public static final String SETTING = "cleaner.backend";
    private static final byte[] KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);

    public static Path config = Path.of("stubs/server/config.json");
    /** The report's answer: "true" switches the app's ads off. */
    public static volatile String reportAnswer = System.getProperty("backend.report", "false");
    /** Each event the app posted, opened (JSON text), in arrival order. */
    public static final List<String> events = new CopyOnWriteArrayList<>();
    private static final Pattern KEY_NAME = Pattern.compile("\"([^\"]+)\"\\s*:");
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("Backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0)
                + " (run the app with -D" + SETTING + "=<that URL>)");
    }

    /** Starts once on this loopback port (0: any free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** For tests: on the port the setting names (the build reserves one), else on a free one it then names. */
    public static synchronized String running() throws IOException {
        String url = System.getProperty(SETTING);
        if (url == null) {
            System.setProperty(SETTING, url = start(0));
        } else {
            start(URI.create(url).getPort());
        }
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        try {
            if (path.endsWith("spk")) {
                String served = Files.readString(config);
                reply = "{\"data\":\"" + seal(served) + "\"}";
                System.out.println("config served, keys " + String.join(", ", KEY_NAME.matcher(served).results().map(m -> m.group(1)).toList()));
            } else if (path.endsWith("cl")) {
                System.out.println("report received " + open(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                reply = "{\"data\":\"" + seal(reportAnswer) + "\"}";
                System.out.println("report answered " + reportAnswer);
            } else if (path.endsWith("sp")) {
                String event = open(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                events.add(event);
                System.out.println("event " + event);
                reply = "{\"code\":0}";
            } else {
                status = 404;
                reply = "{}";
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String seal(String text) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, all, 0, 12);
        System.arraycopy(sealed, 0, all, 12, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }

    public static String open(String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text.trim());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, all, 0, 12));
        return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
    }
}
