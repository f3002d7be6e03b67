/*
 * Stands in for the content server the app talks to (its address is the app's R.string.api_endpoint,
 * http://127.0.0.1:8080/). It serves the files of a content folder, what the owner published, at
 * the paths the app requests, and does the app's write calls for real against files at the top of
 * that folder: login and password reset against users.txt, coupon use, favourites, form sends and
 * analytics uploads kept in their own files. stubs/server/README.md describes the folder.
 *
 * Usage: java -cp stubs/server/target/classes li.yapp.server.ContentServer <content-folder> [port]
 */
package li.yapp.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer implements AutoCloseable {
    public static final int DEFAULT_PORT = 8080;

    /** The files the server keeps at the top of the content folder; they are never served. */
    static final String USERS = "users.txt";
    static final String MAIL_LOG = "mail.log";
    static final String COUPON_LOG = "coupon-uses.log";
    static final String FAVORITES = "favorites.txt";
    static final String ANALYTICS_LOG = "analytics.log";
    static final String FORM_LOG = "form-sends.log";

    private final Path root;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "content-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Object writeLock = new Object();
    private final SecureRandom random = new SecureRandom();
    private volatile long lastRequestMillis = System.currentTimeMillis();

    public ContentServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        if (!Files.isDirectory(this.root)) throw new IOException("no content folder: " + this.root);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public ContentServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** When the last request came in (System.currentTimeMillis), so a caller can wait for quiet. */
    public long lastRequestMillis() {
        return lastRequestMillis;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ContentServer <content-folder> [port]");
            System.exit(2);
        }
        ContentServer server = new ContentServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT).start();
        System.out.println("Serving " + server.root + " at http://127.0.0.1:" + server.port() + "/");
    }

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            return json(status, "{\"error\":" + quote(message) + "}");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastRequestMillis = System.currentTimeMillis();
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Reply reply;
            try {
                reply = switch (method + " " + path) {
                    case "POST /api/login" -> login(form(exchange), exchange.getResponseHeaders());
                    case "POST /api/password/reset" -> resetPassword(form(exchange));
                    case "POST /api/coupon/use" -> useCoupon(form(exchange));
                    case "POST /api/analytics" -> keepLine(ANALYTICS_LOG, "", body(exchange), "empty upload");
                    default -> method.equals("POST") && path.matches("/api/form2/[^/]+") ? keepLine(FORM_LOG, path.substring("/api/form2/".length()) + "\t", body(exchange), "empty send")
                        : path.equals("/api/favorite") || path.startsWith("/api/favorite/")
                        ? favorite(method, path.substring("/api/favorite".length()))
                        : method.equals("GET") || method.equals("HEAD") ? file(path)
                        : Reply.error(405, "method not allowed");
                };
            } catch (IOException e) {
                reply = Reply.error(500, String.valueOf(e.getMessage()));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            boolean head = method.equals("HEAD");
            exchange.sendResponseHeaders(reply.status(), head ? -1 : reply.body().length == 0 ? -1 : reply.body().length);
            if (!head && reply.body().length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body());
                }
            }
        }
        lastRequestMillis = System.currentTimeMillis();
    }

    // --- published files ---

    /**
     * The file at [path] under a folder of the content folder: the path itself, else with ".json"
     * added, else the folder's index.json. Files at the top of the folder are the server's own.
     */
    private Reply file(String path) throws IOException {
        String relative = path.replaceFirst("^/+", "");
        if (relative.isEmpty() || !relative.contains("/")) return Reply.error(404, "not found: " + path);
        Path target = root.resolve(relative).normalize();
        if (!target.startsWith(root)) return Reply.error(404, "not found: " + path);
        for (Path candidate : List.of(target, target.resolveSibling(target.getFileName() + ".json"), target.resolve("index.json"))) {
            if (Files.isRegularFile(candidate)) {
                return new Reply(200, contentType(candidate.getFileName().toString()), Files.readAllBytes(candidate));
            }
        }
        return Reply.error(404, "not found: " + path);
    }

    private static String contentType(String name) {
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "json" : name.substring(dot + 1).toLowerCase();
        return switch (extension) {
            case "json" -> "application/json; charset=utf-8";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "svg" -> "image/svg+xml";
            case "mp4" -> "video/mp4";
            case "mp3" -> "audio/mpeg";
            case "pdf" -> "application/pdf";
            case "html", "htm" -> "text/html; charset=utf-8";
            case "txt" -> "text/plain; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    // --- members: users.txt, one "id password email" a line ('#' starts a comment) ---

    private record User(String id, String password, String email) {}

    private List<User> users() throws IOException {
        List<User> users = new ArrayList<>();
        Path file = root.resolve(USERS);
        if (!Files.exists(file)) return users;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 3 && !fields[0].startsWith("#")) users.add(new User(fields[0], fields[1], fields[2]));
        }
        return users;
    }

    /** A member's sign-in answers a new session cookie, which the app sends with its member requests. */
    private Reply login(Map<String, String> form, Headers headers) throws IOException {
        String id = form.getOrDefault("id", "");
        String password = form.getOrDefault("password", "");
        if (id.isEmpty() || password.isEmpty()) return Reply.error(400, "id and password are required");
        for (User user : users()) {
            if (user.id().equals(id) && user.password().equals(password)) {
                byte[] session = new byte[16];
                random.nextBytes(session);
                headers.add("Set-Cookie", "session=" + HexFormat.of().formatHex(session) + "; Path=/");
                return Reply.json(200, "{\"id\":" + quote(user.id()) + ",\"email\":" + quote(user.email()) + "}");
            }
        }
        return Reply.error(401, "wrong id or password");
    }

    /** Gives the member with the email a new password, kept in users.txt, and "mails" it to mail.log. */
    private Reply resetPassword(Map<String, String> form) throws IOException {
        String email = form.getOrDefault("email", "");
        synchronized (writeLock) {
            for (User user : users()) {
                if (!user.email().equalsIgnoreCase(email)) continue;
                String password = newPassword();
                // only the member's own line changes; comments and other members stay as they are
                List<String> lines = new ArrayList<>(Files.readAllLines(root.resolve(USERS), StandardCharsets.UTF_8));
                lines.replaceAll(line -> line.trim().split("\\s+")[0].equals(user.id())
                    ? user.id() + " " + password + " " + user.email() : line);
                Files.write(root.resolve(USERS), lines, StandardCharsets.UTF_8);
                append(MAIL_LOG, "Date: " + Instant.now() + "\nTo: " + user.email() + "\nID: " + user.id()
                    + "\nPassword: " + password + "\n\n");
                return Reply.json(200, "{}");
            }
        }
        return Reply.error(404, "no member has this email");
    }

    private String newPassword() {
        String letters = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) password.append(letters.charAt(random.nextInt(letters.length())));
        return password.toString();
    }

    // --- coupons: a coupon is used once; coupon-uses.log keeps "time<TAB>id" a use ---

    private Reply useCoupon(Map<String, String> form) throws IOException {
        String id = form.getOrDefault("id", "");
        if (id.isEmpty()) return Reply.error(400, "id is required");
        synchronized (writeLock) {
            Path log = root.resolve(COUPON_LOG);
            if (Files.exists(log)) {
                for (String line : Files.readAllLines(log, StandardCharsets.UTF_8)) {
                    String[] fields = line.split("\t");
                    if (fields.length == 2 && fields[1].equals(id)) {
                        return Reply.json(409, "{\"error\":\"used\",\"id\":" + quote(id) + ",\"usedAt\":" + quote(fields[0]) + "}");
                    }
                }
            }
            String now = Instant.now().toString();
            append(COUPON_LOG, now + "\t" + id + "\n");
            return Reply.json(200, "{\"id\":" + quote(id) + ",\"usedAt\":" + quote(now) + "}");
        }
    }

    // --- favourites: GET api/favorite lists, PUT/DELETE api/favorite/<id> adds/removes (favorites.txt) ---

    private Reply favorite(String method, String rest) throws IOException {
        String id = rest.replaceFirst("^/", "");
        synchronized (writeLock) {
            Path file = root.resolve(FAVORITES);
            Set<String> favorites = new LinkedHashSet<>(Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : List.of());
            favorites.remove("");
            if (!(method.equals("GET") && id.isEmpty())) {
                if (id.isEmpty() || id.contains("/")) return Reply.error(404, "not found");
                if (method.equals("PUT")) favorites.add(id);
                else if (method.equals("DELETE")) favorites.remove(id);
                else return Reply.error(405, "method not allowed");
                Files.write(file, favorites, StandardCharsets.UTF_8);
            }
            List<String> quoted = new ArrayList<>();
            for (String favorite : favorites) quoted.add(quote(favorite));
            return Reply.json(200, "{\"favorites\":[" + String.join(",", quoted) + "]}");
        }
    }

    // --- analytics uploads and form sends: each body is kept as one line of its log,
    // "time<TAB>body" in analytics.log, "time<TAB>form id<TAB>body" in form-sends.log ---

    private Reply keepLine(String log, String prefix, String body, String emptyError) throws IOException {
        if (body.isBlank()) return Reply.error(400, emptyError);
        synchronized (writeLock) {
            append(log, Instant.now() + "\t" + prefix + body.replace("\n", " ") + "\n");
        }
        return Reply.json(200, "{}");
    }

    // --- helpers ---

    private void append(String name, String text) throws IOException {
        Files.writeString(root.resolve(name), text, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                default -> {
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
            }
        }
        return out.append('"').toString();
    }
}
