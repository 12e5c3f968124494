// Stand-in for the Baidu AI API (aip.baidubce.com) and the key server (resource.example), over TLS on port 443 of the address the hosts file gives aip.baidubce.com (127.0.0.1).
package org.standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final byte[] SEED = "standin-baidu-seed".getBytes(StandardCharsets.UTF_8);
    private static final Map<String, Object> BAD_TOKEN = obj("error_code", 110, "error_msg", "Access token invalid or no longer valid");
    private static final Map<String, Object> BAD_IMAGE = obj("error_code", 216201, "error_msg", "image format error");
    private static final Map<String, Object> NOT_FOUND = obj("error_code", 3, "error_msg", "Unsupported openapi method");
    private static HttpsServer server;

    private StandInServer() {
    }

    /** Starts the server once; its threads are daemons. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Sets up JSSE's TLS tables now, before Robolectric puts Conscrypt first (its EC parameters break them).
            ssl.createSSLEngine();
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("aip.baidubce.com"), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object out;
        try {
            out = route(path, params(ex));
        } catch (Exception e) {
            out = obj("error_code", 282000, "error_msg", "internal error");
        }
        int status = out == NOT_FOUND ? 404 : ((Map<?, ?>) out).containsKey("error") ? 401 : 200;
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Query parameters plus the body, which is a form or a JSON object. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            p.putAll(form(body));
        }
        return p;
    }

    private static Object route(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "/app/list":
                return keys(p.get("types"));
            case "/oauth/2.0/token":
                return token(p);
            case "/rest/2.0/ocr/v1/general_basic":
                return validToken(p.get("access_token")) ? ocr(p.get("image")) : BAD_TOKEN;
            case "/rest/2.0/image-classify/v1/car":
            case "/rest/2.0/image-classify/v1/plant":
                return validToken(p.get("access_token")) ? classify(path.substring(path.lastIndexOf('/') + 1), p) : BAD_TOKEN;
            case "/rpc/2.0/mt/texttrans/v1":
                return validToken(p.get("access_token")) ? translate(p) : BAD_TOKEN;
            default:
                return NOT_FOUND;
        }
    }

    private static Object keys(String types) {
        if (types == null || types.isBlank()) return obj("code", 10001, "msg", "types is required", "data", null);
        List<Object> data = new ArrayList<>();
        for (String type : types.split(",")) {
            String key = mac("key|" + type.trim()).substring(0, 24);
            data.add(obj("type", type.trim(), "key", key, "secret", mac("secret|" + key).substring(0, 32)));
        }
        return obj("code", 10000, "msg", "success", "data", data);
    }

    private static Object token(Map<String, String> p) {
        String id = p.getOrDefault("client_id", "");
        if (id.isEmpty() || !mac("secret|" + id).substring(0, 32).equals(p.get("client_secret"))) {
            return obj("error", "invalid_client", "error_description", "Client authentication failed");
        }
        long now = System.currentTimeMillis() / 1000;
        return obj("access_token", "24." + mac("token|" + now + "|" + id).substring(0, 32) + ".2592000." + now + "." + id,
                "expires_in", 2592000, "scope", "public brain_all_scope");
    }

    /**
     * Neither the issue time nor expires_in is checked, so tokens from this stub never lapse,
     * unlike Baidu's, which expire after the 2592000 seconds (30 days) they advertise.
     */
    private static boolean validToken(String token) {
        String[] t = token == null ? new String[0] : token.split("\\.");
        return t.length == 5 && t[1].equals(mac("token|" + t[3] + "|" + t[4]).substring(0, 32));
    }

    private static Object ocr(String image) throws IOException {
        byte[] data = decode(image);
        if (data == null) return BAD_IMAGE;
        Path file = Files.createTempFile("standin-ocr", ".img");
        try {
            Files.write(file, data);
            // OCR runs a local tesseract with English only and ignores any language_type sent,
            // unlike Baidu's general_basic, which reads mixed Chinese and English by default.
            Process proc = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (proc.waitFor() != 0) return BAD_IMAGE;
            List<Object> words = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.isBlank()) words.add(obj("words", line.trim()));
            }
            return obj("words_result", words, "words_result_num", words.size(), "log_id", logId());
        } catch (InterruptedException e) {
            return obj("error_code", 282000, "error_msg", "internal error");
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** Names the colours covering at least 1% of the image, by share: "<colour> car" or "<colour> plant". */
    private static Object classify(String kind, Map<String, String> p) throws IOException {
        byte[] data = decode(p.get("image"));
        BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) return BAD_IMAGE;
        int w = img.getWidth(), h = img.getHeight(), step = Math.max(1, (int) Math.sqrt((double) w * h / 40000)), n = 0;
        Map<String, Integer> counts = new HashMap<>();
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step, n++) counts.merge(colourName(img.getRGB(x, y)), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        int baike = num(p.get("baike_num"), 0);
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < Math.min(5, ranked.size()); i++) {
            String colour = ranked.get(i).getKey();
            double share = (double) ranked.get(i).getValue() / n;
            if (i > 0 && share < 0.01) break;
            // The names here are a colour plus the endpoint's kind, such as "white car", and the
            // score is that colour's pixel share. Baidu instead returns car models or plant
            // species, and in this stub baike_info holds only a size-and-colour sentence.
            Map<String, Object> r = obj("name", colour + " " + kind, "score", Math.round(share * 10000) / 10000.0);
            if (i < baike) {
                r.put("baike_info", obj("description", String.format("A %dx%d picture; %d%% of it is %s.",
                        w, h, Math.round(share * 100), colour)));
            }
            result.add(r);
        }
        return obj("log_id", logId(), "result", result);
    }

    private static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, null);
        float hue = hsb[0] * 360;
        if (hsb[2] < 0.2f) return "black";
        if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? "white" : "grey";
        if (hue < 15 || hue >= 345) return "red";
        if (hue < 45) return hsb[2] < 0.6f ? "brown" : "orange";
        if (hue < 70) return "yellow";
        if (hue < 165) return "green";
        if (hue < 200) return "cyan";
        if (hue < 260) return "blue";
        return hue < 290 ? "purple" : "pink";
    }

    private static Object translate(Map<String, String> p) {
        String q = p.getOrDefault("q", ""), to = p.getOrDefault("to", "en"), from = p.getOrDefault("from", "auto");
        List<Object> trans = new ArrayList<>();
        for (String line : q.split("\n")) {
            // Nothing is translated in this stub: each non-blank line is echoed with the target
            // code in brackets. For example, "hello" with to=zh gives "[zh] hello", where Baidu's
            // service returns translated text.
            if (!line.isBlank()) trans.add(obj("src", line, "dst", "[" + to + "] " + line));
        }
        return obj("result", obj("from", from, "to", to, "trans_result", trans), "log_id", logId());
    }

    private static byte[] decode(String base64) {
        try {
            return base64 == null || base64.isEmpty() ? null : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SEED, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long logId() {
        return ThreadLocalRandom.current().nextLong(1L << 40, 1L << 50);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
