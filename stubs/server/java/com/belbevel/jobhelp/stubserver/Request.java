// Stand-in for the jobhelp app's backend, which can't be had here: one parsed HTTP request.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as handlers see it: query parameters, form parameters (urlencoded body), a JSON body
 * as a JsonObject, and multipart parts. {@link #param(String)} looks in all of them.
 */
public final class Request {

    /** One multipart part. Text parts have no filename. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public boolean isFile() {
            return filename != null;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Gson GSON = new Gson();
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)(?:^|;)\\s*filename\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");

    /** HTTP method, upper case. */
    public final String method;
    /** Path below the base URL, without a leading slash, e.g. "loginManager/normalLogin.do". */
    public final String path;
    public final Headers headers;
    /** Base URL as the client reached it (from the Host header), ending in '/'. */
    public final String baseUrl;

    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
    private final Map<String, List<Part>> parts = new LinkedHashMap<String, List<Part>>();
    private JsonObject json;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body, String baseUrl)
            throws ApiException {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.headers = headers;
        this.baseUrl = baseUrl;
        this.query = parseUrlEncoded(rawQuery);
        parseBody(headers.getFirst("Content-Type"), body);
    }

    // ---------------------------------------------------------------- parameters

    /** First value of a parameter: query, then form, then multipart text part, then JSON body. */
    public String param(String name) {
        List<String> v = query.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        v = form.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        Part p = part(name);
        if (p != null && !p.isFile()) return p.text();
        if (json != null && json.has(name)) {
            JsonElement e = json.get(name);
            if (e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** param(name), trimmed, or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** param(name), trimmed; fails with the given message when absent or blank. */
    public String require(String name, String messageIfMissing) throws ApiException {
        String v = str(name);
        if (v.isEmpty()) throw new ApiException(messageIfMissing);
        return v;
    }

    /** All query parameters (first values), as a @QueryMap sends them. */
    public Map<String, String> queryMap() {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            if (!e.getValue().isEmpty()) m.put(e.getKey(), e.getValue().get(0));
        }
        return m;
    }

    /** The JSON body, or an empty object when there is none. */
    public JsonObject json() {
        return json == null ? new JsonObject() : json;
    }

    /** The JSON body bound by field name to a class (as the app's Gson wrote it). */
    public <T> T body(Class<T> type) {
        return GSON.fromJson(json(), type);
    }

    /** First multipart part with this name, or null. */
    public Part part(String name) {
        List<Part> l = parts.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /** Every multipart part that carries a file, in order. */
    public List<Part> files() {
        List<Part> out = new ArrayList<Part>();
        for (List<Part> l : parts.values()) {
            for (Part p : l) if (p.isFile()) out.add(p);
        }
        return out;
    }

    /** Absolute URL for a server path such as "/files/..." or "images/x.png"; absolute URLs pass through. */
    public String url(String serverPath) {
        if (serverPath == null || serverPath.isEmpty()) return serverPath;
        if (serverPath.startsWith("http://") || serverPath.startsWith("https://")) return serverPath;
        return baseUrl + (serverPath.startsWith("/") ? serverPath.substring(1) : serverPath);
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- parsing

    private void parseBody(String contentType, byte[] body) throws ApiException {
        if (body == null || body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return;
            if (ct.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement e = new JsonParser().parse(text); // Gson 2.8.5 API (no parseString)
                    if (!e.isJsonObject()) throw new ApiException("请求数据格式错误");
                    json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new ApiException("请求数据格式错误");
                }
            }
        }
    }

    private static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<String, List<String>>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> l = m.get(k);
            if (l == null) {
                l = new ArrayList<String>();
                m.put(k, l);
            }
            l.add(v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) throws ApiException {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw new ApiException("请求数据格式错误");
        String boundary = bm.group(1) != null ? bm.group(1) : bm.group(2);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new ApiException("请求数据格式错误");
        pos += delim.length;
        while (true) {
            // After a delimiter: "--" closes the body, otherwise CRLF then the part headers.
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) throw new ApiException("请求数据格式错误");
            String headerText = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = indexOf(body, crlfDelim, dataStart);
            if (dataEnd < 0) throw new ApiException("请求数据格式错误");
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            addPart(headerText, data);
            pos = dataEnd + crlfDelim.length;
        }
    }

    private void addPart(String headerText, byte[] data) {
        String disposition = null;
        String partType = null;
        for (String line : headerText.split("\r\n")) {
            int c = line.indexOf(':');
            if (c < 0) continue;
            String h = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(c + 1).trim();
            if (h.equals("content-disposition")) disposition = v;
            else if (h.equals("content-type")) partType = v;
        }
        if (disposition == null) return;
        Matcher n = NAME.matcher(disposition);
        if (!n.find()) return;
        Matcher f = FILENAME.matcher(disposition);
        String filename = f.find() ? f.group(1) : null;
        Part p = new Part(n.group(1), filename, partType, data);
        List<Part> l = parts.get(p.name);
        if (l == null) {
            l = new ArrayList<Part>();
            parts.put(p.name, l);
        }
        l.add(p);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    Map<String, List<Part>> parts() {
        return Collections.unmodifiableMap(parts);
    }
}
