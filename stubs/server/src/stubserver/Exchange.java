package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: the method, the path below the service's base, the query
 * parameters, and the body as a JSON object whether it came as JSON, a form or multipart parts.
 */
final class Exchange {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final String SESSION_COOKIE = "_session_id";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final String method;
    final String[] segments;
    final Map<String, String> query;
    final JsonObject body;
    final String session;
    private final HttpExchange http;

    Exchange(HttpExchange http, String base) throws IOException {
        this.http = http;
        this.method = http.getRequestMethod();
        String rest = http.getRequestURI().getRawPath().substring(base.length());
        this.segments = rest.isEmpty() ? new String[] { "" } : rest.split("/");
        this.query = parseForm(http.getRequestURI().getRawQuery());
        this.body = parseBody(http.getRequestBody().readAllBytes(),
                http.getRequestHeaders().getFirst("Content-Type"));
        this.session = sessionOf(http.getRequestHeaders().getFirst("Cookie"));
    }

    /** The resource name, the first path segment. */
    String resource() {
        return segments[0];
    }

    /** The record id of a path like resource/{id}, or null. */
    Integer pathId() {
        return segments.length > 1 ? Store.parseInt(segments[1]) : null;
    }

    String param(String name) {
        return query.get(name);
    }

    Integer intParam(String name) {
        return Store.parseInt(query.get(name));
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    void setCookie(String value) {
        http.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + value + "; Path=/; HttpOnly");
    }

    /** Sends a JSON reply; a null body sends none (as 204 needs). */
    void reply(int status, JsonElement json) throws IOException {
        if (json == null) {
            http.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        http.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends a reply that is not JSON, such as an image. */
    void reply(int status, String contentType, byte[] bytes) throws IOException {
        http.getResponseHeaders().set("Content-Type", contentType);
        http.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    void error(int status, String message) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        reply(status, json);
    }

    private static String sessionOf(String cookies) {
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                return pair[1];
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /**
     * JSON bodies are read as they are. Form fields become string members. Multipart parts are
     * read as JSON where they are JSON (Retrofit's converter writes non-RequestBody parts that
     * way), else as text; a file part becomes its file name and size.
     */
    private static JsonObject parseBody(byte[] raw, String contentType) {
        JsonObject fields = new JsonObject();
        if (raw.length == 0) {
            return fields;
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            return parseMultipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9));
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text).forEach(fields::addProperty);
            return fields;
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : fields;
        } catch (JsonParseException e) {
            return fields;
        }
    }

    private static JsonObject parseMultipart(byte[] raw, String boundary) {
        JsonObject fields = new JsonObject();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                JsonObject file = new JsonObject();
                file.addProperty("size", value.length());
                fields.add(name.group(1), file);
            } else {
                fields.add(name.group(1), partValue(new String(value.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8)));
            }
        }
        return fields;
    }

    private static JsonElement partValue(String value) {
        if (value.isEmpty()) {
            return new JsonPrimitive("");
        }
        try {
            return JsonParser.parseString(value);
        } catch (JsonParseException e) {
            return new JsonPrimitive(value);
        }
    }
}
