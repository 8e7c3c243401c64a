// Stand-in for the app's server (not served): one parsed API request.
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The call name (last path segment), the headers, and the parameters: query string, form fields
 * and the top-level keys of a JSON body, all in one map.
 */
public final class Request {

    public final String method;
    public final String name;
    public final String path;
    public final String contentType;
    public final byte[] body;
    public final String remoteAddress;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        name = path.substring(path.lastIndexOf('/') + 1);
        remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        String type = headers.get("content-type");
        contentType = type == null ? "" : type.toLowerCase();
        body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text);
        } else if (contentType.contains("json") || text.trim().startsWith("{")) {
            try {
                params.putAll(Json.parseObject(text));
            } catch (RuntimeException notAnObject) {
                // a JSON array or plain text body: read through body()
            }
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
            values.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(value);
        }
    }

    /** Every value a query or form parameter was sent with, in order (a list is sent repeated). */
    public List<String> all(String key) {
        List<String> sent = values.get(key);
        return sent == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(sent);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public Map<String, Object> params() {
        return params;
    }

    public boolean has(String key) {
        return params.get(key) != null && !params.get(key).toString().isEmpty();
    }

    /** A parameter as text; numbers read from JSON lose a trailing ".0". */
    public String str(String key) {
        Object value = params.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }

    public int integer(String key, int defaultValue) {
        return (int) number(key, defaultValue);
    }

    public long number(String key, long defaultValue) {
        String value = str(key);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A parameter that must be present, else the call fails with code 100. */
    public String required(String key) {
        String value = str(key);
        if (value == null || value.isEmpty()) {
            throw new ApiException(100, "missing parameter " + key);
        }
        return value;
    }
}
