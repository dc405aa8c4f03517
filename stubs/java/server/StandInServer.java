// Stand-in for the app's servers (guest login, languages, users, search suggestions, trending, ad config, files to download), serving its own data on this machine.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTP server for every endpoint the app's Retrofit interfaces name. Requests are routed by the
 * end of their path, so each base URL setting (baseUrl.app, .auth, .suggest, .admob) can
 * point at {@link #baseUrl()}.
 */
public final class StandInServer {
    private static final String[][] LANGUAGES = {
            {"English", "Hello", "en"}, {"Hindi", "नमस्ते", "hi"}, {"Bangla", "নমস্কার", "bn"},
            {"Tamil", "வணக்கம்", "ta"}, {"Telugu", "నమస్కారం", "te"}, {"Kannada", "ನಮಸ್ಕಾರ", "kn"},
            {"Marathi", "नमस्कार", "mr"}, {"Gujarati", "નમસ્તે", "gu"}, {"Malay", "Helo", "ms"},
            {"French", "Bonjour", "fr"}};
    private static final String[] WORDS = {"example", "example domain", "examples of nouns", "weather",
            "weather today", "web browser", "news", "news today", "cricket score", "recipes", "translate"};
    private static final Map<String, String[]> TRENDING = Map.of(
            "IN", new String[]{"Cricket score", "Monsoon update", "Stock market"},
            "US", new String[]{"Election results", "NFL scores", "Weather forecast"});

    private final HttpServer http;
    /** Users by WhatsApp id or social id token, made on first lookup. */
    private final Map<String, String> users = new ConcurrentHashMap<>();

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    public static StandInServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (path.endsWith("/files/")) {
            // The files page: a link to a file to download.
            byte[] page = "<html><body><a href=\"notes.txt\">notes.txt</a></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        if (path.matches(".*/files/[^/]+")) {
            serveFile(exchange, path.substring(path.lastIndexOf('/') + 1));
            return;
        }
        int status = 200;
        String answer;
        Matcher user = Pattern.compile(".*/v1/users/([^/]+)").matcher(path);
        if (post && path.endsWith("v1/users/guest-login")) {
            String country = field(body, "diallingCode");
            answer = country == null ? null : "{\"result\":" + guest(country) + "}";
        } else if (path.endsWith("v1/miscallaneous/languages")) {
            List<String> list = new ArrayList<>();
            for (String[] language : LANGUAGES) {
                list.add("{\"name\":" + quote(language[0]) + ",\"sampleText\":" + quote(language[1])
                        + ",\"locale\":" + quote(language[2]) + "}");
            }
            answer = "{\"result\":[" + String.join(",", list) + "]}";
        } else if (post && path.endsWith("v1/users/social-login")) {
            String idToken = field(body, "idToken");
            answer = idToken == null ? null : wrap(users.computeIfAbsent("social:" + idToken, k -> googleMember(idToken)));
        } else if (!post && user.matches()) {
            answer = wrap(member("wa:" + user.group(1), "WhatsApp", user.group(1)));
        } else if (path.endsWith("complete/search")) {
            String q = query(exchange, "q");
            List<String> found = new ArrayList<>();
            for (String word : WORDS) {
                if (!q.isEmpty() && word.startsWith(q.toLowerCase())) {
                    found.add(quote(word));
                }
            }
            answer = "[" + quote(q) + ",[" + String.join(",", found) + "]]";
        } else if (path.endsWith("newsfeed/trending-search")) {
            String country = query(exchange, "countryCode").toUpperCase();
            List<String> items = new ArrayList<>();
            for (String title : TRENDING.getOrDefault(country, new String[]{"Top news " + country})) {
                items.add("{\"link\":" + quote("https://www.google.com/search?q=" + title.replace(' ', '+'))
                        + ",\"title\":" + quote(title) + "}");
            }
            answer = "[" + String.join(",", items) + "]";
        } else if (post && path.endsWith("api/v2/app/info")) {
            String packageName = field(body, "packageName");
            answer = packageName == null ? null : "{\"ads\":[{\"placement\":\"splash_interstitial\",\"ids\":["
                    + quote(packageName + "/splash") + "]}],\"latestVersion\":\"1.0\",\"minVersion\":\"1.0\"}";
        } else {
            status = 404;
            answer = "{\"message\":\"Not found\"}";
        }
        if (answer == null) {
            status = 400;
            answer = "{\"message\":\"Bad request\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** files/NAME: a small generated file, offered as an attachment under that name (HEAD gives just the headers). */
    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = ("A file from the stand-in server: " + name + "\n").repeat(100).getBytes(StandardCharsets.UTF_8);
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    /** A new guest with a new token for the country it logs in from. */
    private String guest(String country) {
        String token = UUID.randomUUID().toString();
        return "{\"authToken\":" + quote(token) + ",\"firstName\":\"Guest\",\"fullName\":"
                + quote("Guest (" + country + ")") + "}";
    }

    /** The same user (and token) each time for one key. */
    private String member(String key, String firstName, String phone) {
        return users.computeIfAbsent(key, k -> "{\"authToken\":" + quote(UUID.randomUUID().toString())
                + ",\"firstName\":" + quote(firstName) + ",\"fullName\":" + quote(firstName + " user")
                + (phone != null && phone.matches("\\d+") ? ",\"phoneNumber\":" + phone : "") + "}");
    }

    /** The user a Google id token names: a JWT's claims (name, email) as a sign-in server reads them; else a plain social user. */
    private static String googleMember(String idToken) {
        String[] parts = idToken.split("\\.");
        String claims = parts.length >= 2 ? new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8) : "{}";
        String name = field(claims, "name");
        String email = field(claims, "email");
        return "{\"authToken\":" + quote(UUID.randomUUID().toString())
                + ",\"firstName\":" + quote(field(claims, "given_name") != null ? field(claims, "given_name") : "Social")
                + ",\"fullName\":" + quote(name != null ? name : "Social user")
                + (email != null ? ",\"email\":" + quote(email) : "") + "}";
    }

    private static String wrap(String result) {
        return "{\"result\":" + result + ",\"message\":\"OK\",\"statusCode\":200}";
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
