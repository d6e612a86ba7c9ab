/*
 * Stub server: a stand-in for the app maker's server (https://www.voicetools.example for the Retrofit APIs and
 * https://www.app-service.example for the GPT streams), which can't be had. Plain Java on the JDK's
 * com.sun.net.httpserver plus Gson; the state lives in memory for the run, the seed data in stubs/server/seed.json.
 *
 * It serves every endpoint of the app's Retrofit interfaces (see Backend) in the app's envelope
 * YYResult {code, message, data} (success is code 200), with the field names of the app's models (Gson, IDENTITY
 * naming, as app/callback/ApiClient builds it). Plain stand-ins, not the real services: speech synthesis (a generated
 * WAV whose length follows the text), speech recognition, OCR, the GPT replies, SMS and image captcha (codes printed
 * with System.out), WeChat sign-in and payment (orders stay unpaid; only a test may set paidForTests).
 *
 * Besides the API it serves:
 *  - GET /files/img/NAME.png, /files/wav/MS/NAME.wav, /files/font/NAME, /files/video/NAME, /files/apk/NAME and the
 *    web pages /h5/NAME: generated stand-in media and pages;
 *  - Aliyun OSS PutObject: an HTTP PUT of any path keeps the bytes (GET gives them back). When the key is one the
 *    server handed out in an upload policy (avatar/, asr/, ocr/), the PUT answers with the body the server callback
 *    would return (a YYResult JSON), which the OSS SDK hands the app as getServerCallbackReturnBody();
 *  - the GPT streams (POST /mapi/gpt/chat, /mapi/gpt/template/apply, /mapi/gpt/translate) as server-sent events:
 *    each event is one line "data: {json}" then an empty line, the json being a YYResult whose data is the next
 *    piece of the answer (pieces are to be appended). The stream ends with "data: [DONE]". An error (40200/40201 when
 *    the free GPT answers are used up, 401 without login, 400 for empty input) is one event
 *    {"code":40200,"message":"..."} and the stream ends without [DONE].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StubServer {

    /** Payment stand-in: orders always stay unpaid. Only tests may set this; then every account counts as VIP. */
    public static volatile boolean paidForTests = false;

    /** Upgrade check: no upgrade unless a test (or main's args) announces a newer version. */
    public static volatile String upgradeVersion = null;
    public static volatile int upgradeVersionCode = 0;
    public static volatile boolean upgradeForce = false;

    /** TTS and ASR tasks finish this long after they were added. */
    public static volatile long taskDelayMs = 1000;
    /** Pause between two events of a GPT stream. */
    public static volatile long streamDelayMs = 20;
    /** Free quotas of a non-VIP account: ASR tasks (then 402) and GPT answers (then 40200). */
    public static volatile int freeAsrTasks = 3;
    public static volatile int freeGptAnswers = 5;

    /** Announces a newer version: the upgrade check answers needUpgrade when the app's version code is lower. */
    public static void announceUpgrade(String version, int versionCode, boolean force) {
        upgradeVersionCode = versionCode;
        upgradeForce = force;
        upgradeVersion = version;
    }

    public static void clearUpgrade() {
        upgradeVersion = null;
        upgradeVersionCode = 0;
        upgradeForce = false;
    }

    static final Gson G = new Gson();
    static final String BUCKET = "qx-stub";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    final Backend api;
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Backend(this, loadSeed(base));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last image captcha issued (also printed with System.out). */
    public String lastCaptcha() {
        return api.lastCaptcha;
    }

    /** The last SMS code sent to the phone (also printed with System.out). */
    public String lastSmsCode(String phone) {
        return api.smsCodes.get(phone);
    }

    /** Args: [port (8089)] [version versionCode [force]] — the optional version is announced as an upgrade. */
    public static void main(String[] args) throws IOException {
        if (args.length >= 3) {
            announceUpgrade(args[1], Integer.parseInt(args[2]), args.length > 3 && Boolean.parseBoolean(args[3]));
        }
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    static JsonObject loadSeed(String base) throws IOException {
        Path p = Paths.get("stubs/server/seed.json");
        String text;
        if (Files.exists(p)) {
            text = Files.readString(p);
        } else {
            InputStream in = StubServer.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = StubServer.class.getResourceAsStream("/stubs/server/seed.json");
            }
            if (in == null) {
                throw new IOException("seed.json not found");
            }
            try (InputStream i = in) {
                text = new String(i.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }

    /** An answer with a non-200 code in the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query, form fields and JSON body read through the same getters. */
    static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final byte[] body;
        final HttpExchange ex;
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery(), query);
            body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.contains("x-www-form-urlencoded")) {
                parse(text, form);
            } else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            }
        }

        static void parse(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                try {
                    into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException notForm) {
                    // a body that is no form (e.g. a crash report) carries no parameters
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String s(String k) {
            if (query.containsKey(k)) {
                return query.get(k);
            }
            if (form.containsKey(k)) {
                return form.get(k);
            }
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        long l(String k, long def) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        double d(String k, double def) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Backend.Route rt = api.routes.get(r.method + " " + r.path);
            if (rt != null && rt.sse) {
                stream(ex, rt, r);
            } else if (rt != null) {
                JsonObject env = new JsonObject();
                try {
                    Object data;
                    synchronized (api) {
                        data = rt.h.run(r);
                    }
                    env.addProperty("code", 200);
                    env.addProperty("message", "success");
                    if (data != null) {
                        env.add("data", data instanceof JsonElement ? (JsonElement) data : G.toJsonTree(data));
                    }
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("message", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (api.routes.containsKey("GET " + r.path) || api.routes.containsKey("POST " + r.path)) {
                send(ex, 405, "application/json; charset=utf-8", envelope(405, "Method Not Allowed"));
            } else if (!staticFile(ex, r)) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "Not Found: " + r.path));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(t)));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    static byte[] envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /** Server-sent events, in the format described at the top of this file. */
    private void stream(HttpExchange ex, Backend.Route rt, Req r) throws Exception {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream os = ex.getResponseBody();
        String reply;
        try {
            synchronized (api) {
                reply = (String) rt.h.run(r);
            }
        } catch (Fail f) {
            event(os, envelope(f.code, f.getMessage()));
            return;
        }
        try {
            for (int i = 0; i < reply.length(); ) {
                int n = Math.min(reply.length() - i, 2 + (i * 7) % 5);
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.addProperty("message", "success");
                o.addProperty("data", reply.substring(i, i + n));
                event(os, o.toString().getBytes(StandardCharsets.UTF_8));
                i += n;
                if (streamDelayMs > 0) {
                    Thread.sleep(streamDelayMs);
                }
            }
            event(os, "[DONE]".getBytes(StandardCharsets.UTF_8));
        } catch (IOException stoppedByClient) {
            // the app closed the event source ("stop generating")
        }
    }

    private static void event(OutputStream os, byte[] data) throws IOException {
        os.write("data: ".getBytes(StandardCharsets.UTF_8));
        os.write(data);
        os.write("\n\n".getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    /** Generated files, stand-in web pages and the OSS object store. */
    private boolean staticFile(HttpExchange ex, Req r) throws Exception {
        String p = r.path;
        String[] seg = p.split("/");
        String name = seg[seg.length - 1];
        if (r.method.equals("PUT")) {
            objects.put(p, r.body);
            String md5 = hex(MessageDigest.getInstance("MD5").digest(r.body));
            ex.getResponseHeaders().set("ETag", "\"" + md5.toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", md5.substring(0, 16));
            byte[] cb;
            synchronized (api) {
                cb = api.ossUploaded(p, r.body);
            }
            send(ex, 200, "application/json; charset=utf-8", cb == null ? new byte[0] : cb);
            return true;
        }
        if (!r.method.equals("GET")) {
            return false;
        }
        if (objects.containsKey(p)) {
            send(ex, 200, "application/octet-stream", objects.get(p));
        } else if (p.startsWith("/files/img/")) {
            boolean wide = name.startsWith("banner") || name.startsWith("cover");
            send(ex, 200, "image/png", Media.png(name, wide ? 750 : 200, wide ? 300 : 200));
        } else if (p.startsWith("/files/wav/") && seg.length == 5) {
            long ms = Math.max(200, Math.min(3_600_000, Long.parseLong(seg[3])));
            ex.getResponseHeaders().set("Content-Type", "audio/wav");
            // synthesized audio is streamed as it is made, chunked, with no length ahead
            ex.sendResponseHeaders(200, 0);
            Media.writeWav(ex.getResponseBody(), ms);
        } else if (p.startsWith("/files/font/")) {
            Path font = machineFont();
            if (font == null) {
                return false;
            }
            send(ex, 200, "font/ttf", Files.readAllBytes(font));
        } else if (p.startsWith("/files/video/") || p.startsWith("/files/apk/")) {
            byte[] b = new byte[4096];
            byte[] tag = ("stand-in file " + name + " from the stub server\n").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(tag, 0, b, 0, tag.length);
            send(ex, 200, p.startsWith("/files/apk/") ? "application/vnd.android.package-archive" : "video/mp4", b);
        } else if (p.startsWith("/h5/")) {
            String title = Map.of("agreement", "用户协议", "privacy", "隐私政策", "help", "帮助中心", "invite", "邀请好友",
                    "vip", "会员服务协议").getOrDefault(name, "轻秀");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>本页面由测试服务器提供（替代页面）。</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    /** The fonts handed out are copies of a font this machine has. */
    private static Path machineFont() throws IOException {
        Path dir = Paths.get("/usr/share/fonts");
        if (!Files.isDirectory(dir)) {
            return null;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".ttf")).sorted().findFirst().orElse(null);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
