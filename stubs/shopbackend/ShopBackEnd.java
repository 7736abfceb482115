// Stand-in for the shop's back end (the maker's e-commerce API behind ServicesRetrofit, RestClient_ and the
// authorization-code service), which can't be had here. Not the real service: a small HTTP server on this
// machine (the JDK's com.sun.net.httpserver) that answers the app's requests in the shapes its response
// models read, from one small sample store (the JSON files in data/ beside it), and keeps what a user
// changes in memory for the server's life. CatalogRoutes answers the store's own data, CustomerRoutes the
// customer's, SizeServiceRoutes the outside size service's two calls; a request none answers gets an empty JSON object. A request from an app older than the oldest
// version the store serves (store.json's forceUpdate) gets HTTP 451 and the forced-update reply instead. Every image address (.png, .jpg) gets
// a plain placeholder picture.
package shopbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ShopBackEnd {

    /** A part of the back end: its reply to a request, or null when the request is not its own. */
    public interface Routes {
        Reply answer(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header, whatever its case, or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) return entry.getValue().get(0);
            }
            return null;
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(String body) {
            return new Reply(200, body);
        }
    }

    private final HttpServer server;
    private final Routes[] routes;
    private final CustomerRoutes customer = new CustomerRoutes();

    private ShopBackEnd(HttpServer server) {
        this.server = server;
        this.routes = new Routes[]{customer, new CatalogRoutes(), new SizeServiceRoutes()};
    }

    /** Starts the back end on localhost at [port] (0: a free one). */
    public static ShopBackEnd start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ShopBackEnd backEnd = new ShopBackEnd(server);
        server.createContext("/", backEnd::handle);
        server.start();
        return backEnd;
    }

    /** The address the app takes as its back end's base URL. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * The last code the back end "mailed" to [email] (it sends no mail), or null: what the reset link carries, or the
     * one-time code, or the hash that a new mobile number's confirmation link carries (confirmChange=HASH).
     */
    public String mailedCode(String email) {
        return customer.mailedCode(email);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            picture(exchange, path.startsWith("/i/banner-") ? 2 : 1);
            return;
        }
        Reply reply;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            reply = tooOld(request);
            for (Routes part : routes) {
                if (reply != null) break;
                reply = part.answer(request);
                if (reply != null) break;
            }
            if (reply == null) reply = Reply.ok("{}");
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "{\"message\":\"" + e + "\"}");
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** store.json's forceUpdate: the oldest app version served, and the forced-update reply's title and message. */
    private static final com.google.gson.JsonObject FORCE_UPDATE =
            com.google.gson.JsonParser.parseString(data("store.json")).getAsJsonObject().getAsJsonObject("forceUpdate");

    /**
     * HTTP 451 with the store's forced-update title ("error") and message when the app version a request carries
     * (RestClient's "version" header) is older than the oldest one the store serves (store.json's forceUpdate);
     * null otherwise, and for requests that carry no version.
     */
    private static Reply tooOld(Request request) {
        String version = request.header("version");
        if (version == null || version.isEmpty()) return null;
        String[] have = version.split("\\.");
        String[] oldest = FORCE_UPDATE.get("minimumVersion").getAsString().split("\\.");
        for (int i = 0; i < Math.max(have.length, oldest.length); i++) {
            int a = number(have, i);
            int b = number(oldest, i);
            if (a != b) {
                if (a > b) return null;
                com.google.gson.JsonObject forceUpdate = FORCE_UPDATE.deepCopy();
                forceUpdate.remove("minimumVersion");
                forceUpdate.addProperty("status", "451");
                forceUpdate.addProperty("path", request.path);
                return new Reply(451, forceUpdate.toString());
            }
        }
        return null;
    }

    /** The leading number of a version's [i]th part (0 when it has none). */
    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A placeholder picture for every image address: one light grey rectangle, [wide] times as wide as high, as a PNG. */
    private static void picture(HttpExchange exchange, int wide) throws IOException {
        BufferedImage image = new BufferedImage(300 * wide, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xD9D9D9);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** A data file of the sample store (data/NAME beside this class), as text. */
    public static String data(String name) {
        try (InputStream in = ShopBackEnd.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IllegalArgumentException("no sample data " + name);
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
