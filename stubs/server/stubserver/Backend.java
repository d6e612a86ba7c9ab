/*
 * Part of the stub server, a stand-in for the app maker's server, which can't be had (see StubServer).
 * The table of endpoints and the in-memory state. Paths, parameters and field names are those of the app's
 * Retrofit interfaces (ApiCommon, TtsApis, AsrApis, OcrApis, GptApis, ToolsApi, TCApis, VEApis, ZalvalixApis,
 * LibAccountApis, MineApis, PaymentApis) and of the models they return. Plain stand-ins: synthesis (WAV length
 * follows the text), ASR and OCR results, GPT replies, SMS / captcha codes (printed with System.out), WeChat
 * sign-in (any code signs in an account without a phone) and payment (orders are created and stay unpaid).
 */
package stubserver;

import static stubserver.StubServer.G;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * Serves the app's HTTP API from memory, with no lasting storage. The constructor builds accounts,
 * anchors and templates from the seed JSON, tagging each template with its anchor's id. It then
 * fills `routes`, keyed as "GET path" or "POST path", where a streamed route is a POST flagged
 * `sse`. A handler returns the data object, throws `Fail` with a code and message, or, on some
 * routes, returns a status/statusText object instead. Sign-in maps a random token to a user id in
 * `sessions`, and `user(r)` resolves the Bearer header through that map. `policy` must record an
 * object key before the matching PUT reaches `ossUploaded`, which returns null for any key it
 * never issued. Each task counts as finished once `StubServer.taskDelayMs` has passed since it was
 * created.
 */
final class Backend {

    interface H {
        Object run(Req r) throws Exception;
    }

    static final class Route {
        final boolean sse;
        final H h;

        Route(boolean sse, H h) {
            this.sse = sse;
            this.h = h;
        }
    }

    static final class User {
        String id, username, phone, password, nickname, avatar, wx, inviter;
        int sex, gptUsed, asrUsed;
        boolean rewardTaken;
        final Set<Integer> favs = new LinkedHashSet<>();
        final List<JsonObject> drafts = new ArrayList<>(), tasks = new ArrayList<>(), asr = new ArrayList<>(),
                scripts = new ArrayList<>(), orders = new ArrayList<>();
    }

    final Map<String, Route> routes = new HashMap<>();
    private final StubServer server;
    private final JsonObject seed;
    private final String base;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    volatile String lastCaptcha;
    private final Map<Integer, JsonObject> anchors = new LinkedHashMap<>(), templates = new HashMap<>();
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final Map<Long, Integer> sampleEvents = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    Backend(StubServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        this.base = server.baseUrl();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.id = s(a, "userId");
            u.username = s(a, "username");
            u.phone = s(a, "phone");
            u.password = s(a, "password");
            u.nickname = s(a, "nickname");
            u.sex = a.get("sex").getAsInt();
            u.avatar = img("avatar_" + u.id);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            anchors.put(a.get("id").getAsInt(), a);
            for (JsonElement t : a.getAsJsonArray("templates")) {
                t.getAsJsonObject().addProperty("anchorId", a.get("id").getAsInt());
                templates.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject());
            }
        }
        common();
        account();
        tts();
        tools();
        gpt();
    }

    // ------------------------------------------------------------------ table helpers

    private void get(String path, H h) {
        routes.put("GET " + path, new Route(false, h));
    }

    private void post(String path, H h) {
        routes.put("POST " + path, new Route(false, h));
    }

    private void sse(String path, H h) {
        routes.put("POST " + path, new Route(true, h));
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v));
            }
        }
        return j;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private JsonArray seedArr(String k) {
        return seed.getAsJsonArray(k).deepCopy();
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** YYPageData {page, hasMore, total, list}; pages count from 1. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        page = Math.max(1, page);
        size = size < 1 ? 20 : size;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        return o("page", page, "hasMore", to < all.size(), "total", all.size(), "list", list);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String img(String name) {
        return base + "/files/img/" + name + ".png";
    }

    private String wav(long ms, String name) {
        return base + "/files/wav/" + ms + "/" + name + ".wav";
    }

    private String ext(String filename) {
        int i = filename == null ? -1 : filename.lastIndexOf('.');
        return i < 0 ? "" : filename.substring(i + 1).toLowerCase();
    }

    private static String result(int code, String message, Object data) {
        return o("code", code, "message", message, "data", data).toString();
    }

    // ------------------------------------------------------------------ accounts and sessions

    /** The account of the bearer token HeaderInterceptor sends ("Authorization: Bearer <token>"); else 401. */
    private User user(Req r) {
        User u = userOrNull(r);
        if (u == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private User userOrNull(Req r) {
        String h = r.header("Authorization");
        String id = h != null && h.startsWith("Bearer ") ? sessions.get(h.substring(7).trim()) : null;
        return id == null ? null : users.get(id);
    }

    private static boolean vip(User u) {
        // The account argument is ignored: membership is the single flag
        // `StubServer.paidForTests`, so every account is a member at once or none is.
        return StubServer.paidForTests;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> phone != null && phone.equals(u.phone)).findFirst().orElse(null);
    }

    private JsonObject login(User u) {
        String token = "qx_" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return o("userId", u.id, "username", u.username, "nickname", u.nickname, "avatar", u.avatar, "phone", u.phone,
                "isGuest", false, "expire", System.currentTimeMillis() / 1000 + 30L * 24 * 3600, "token", token);
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(10001 + seq++);
        u.username = "qx_" + u.id;
        u.nickname = "轻秀用户" + u.id.substring(u.id.length() - 4);
        u.avatar = img("avatar_" + u.id);
        users.put(u.id, u);
        return u;
    }

    private void checkSms(String phone, String code) {
        if (empty(phone) || empty(code)) {
            throw new Fail(400, "请输入手机号和验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new Fail(400, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    private static void checkPassword(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) {
            throw new Fail(400, "密码长度为6-20位");
        }
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private JsonObject vipInfo(User u) {
        boolean v = vip(u);
        long t = System.currentTimeMillis();
        return o("vipName", v ? "年度会员" : "普通用户", "vipLevel", v ? 2 : 0, "endTime", v ? time(t + 365L * 86400_000) : null,
                "expired", !v, "newUser", !u.rewardTaken && !v);
    }

    /** OssPolicyData for an upload; the PUT of objectKey then runs what the server callback would (ossUploaded). */
    private JsonObject policy(String kind, User u, String filename, long duration) {
        String name = filename == null ? "file" : filename.replaceAll("[^\\w.\\u4e00-\\u9fa5-]", "_");
        String key = kind + "/" + u.id + "/" + (seq++) + "_" + name;
        uploads.put(key, o("kind", kind, "user", u.id, "filename", filename, "duration", duration));
        return o("endPoint", base, "bucket", StubServer.BUCKET, "objectKey", key, "callbackUrl", base + "/mapi/oss/callback",
                "callbackBody", "object=${object}&size=${size}&mimeType=${mimeType}", "bucketDir", kind + "/" + u.id);
    }

    /** An OSS PUT arrived: the body the server callback returns (a YYResult JSON), or null for other paths. */
    byte[] ossUploaded(String path, byte[] data) {
        // Path-style PUT (/bucket/key, what the OSS SDK sends for an IP endpoint) or the key alone.
        String prefix = "/" + StubServer.BUCKET + "/";
        JsonObject up = uploads.get(path.startsWith(prefix) ? path.substring(prefix.length()) : path.substring(1));
        if (up == null) {
            return null;
        }
        User u = users.get(s(up, "user"));
        String json;
        if (u == null) {
            json = result(401, "账号不存在", null);
        } else if ("avatar".equals(s(up, "kind"))) {
            u.avatar = base + path;
            json = result(200, "success", u.avatar);
        } else if ("ocr".equals(s(up, "kind"))) {
            json = result(200, "success", o("content", Media.ocrText(data)));
        } else if (!vip(u) && u.asrUsed >= StubServer.freeAsrTasks) {
            json = result(402, "免费提取次数已用完，开通会员后可继续使用", null);
        } else {
            long ms = up.get("duration").getAsLong();
            JsonObject t = addAsr(u, s(up, "filename"), 1, ms > 0 ? ms : 10_000);
            json = result(200, "success", o("taskCode", s(t, "taskCode")));
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private void account() {
        get("/mapi/verify/captcha", r -> {
            String code = String.format("%04d", random.nextInt(10000));
            captchas.put(r.s("business", "1") + "|" + r.header("Device-Id"), code);
            lastCaptcha = code;
            System.out.println("[stub-server] image captcha (business " + r.s("business", "1") + "): " + code);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(Media.captcha(code));
        });
        post("/mapi/verify/smsCode", r -> {
            String phone = r.s("phone"), key = r.s("business", "1") + "|" + r.header("Device-Id");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return o("status", 400, "statusText", "请输入正确的手机号", "interval", 0);
            }
            long since = (System.currentTimeMillis() - smsSentAt.getOrDefault(phone, 0L)) / 1000;
            if (since < 60) {
                return o("status", 429, "statusText", "发送太频繁，请稍后再试", "interval", 60 - since);
            }
            String expected = captchas.get(key);
            if (expected == null || !expected.equalsIgnoreCase(r.s("captcha", ""))) {
                return o("status", 400, "statusText", "图形验证码错误", "interval", 0);
            }
            captchas.remove(key);
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            smsSentAt.put(phone, System.currentTimeMillis());
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return o("status", 200, "statusText", "验证码已发送", "interval", 60);
        });
        post("/mapi/account/loginBySms", r -> {
            String phone = r.s("phone");
            checkSms(phone, r.s("code"));
            User u = byPhone(phone);
            if (u == null) {
                u = newUser();
                u.phone = phone;
                User inviter = byInviteCode(r.s("inviterCode"));
                u.inviter = inviter == null ? null : r.s("inviterCode");
            }
            return login(u);
        });
        post("/mapi/account/loginByPwd", r -> {
            String name = r.s("username"), pwd = r.s("password");
            if (empty(name) || empty(pwd)) {
                throw new Fail(400, "请输入账号和密码");
            }
            User u = users.values().stream().filter(x -> name.equals(x.username) || name.equals(x.phone)).findFirst()
                    .orElse(null);
            if (u == null || u.password == null || !u.password.equals(pwd)) {
                throw new Fail(400, "账号或密码错误");
            }
            return login(u);
        });
        post("/mapi/account/loginByWechat", r -> {
            String code = r.s("code");
            if (empty(code)) {
                throw new Fail(400, "微信授权失败");
            }
            // Stand-in for WeChat sign-in: the auth code stands for the WeChat account; it has no phone yet.
            User u = users.values().stream().filter(x -> ("wx_" + code).equals(x.wx)).findFirst().orElse(null);
            if (u == null) {
                u = newUser();
                u.wx = "wx_" + code;
            }
            return login(u);
        });
        post("/mapi/account/unregister", r -> {
            User u = user(r);
            users.remove(u.id);
            sessions.values().removeIf(u.id::equals);
            return null;
        });
        get("/mapi/account/profileInfo", r -> {
            User u = user(r);
            return o("avatar", u.avatar, "nickname", u.nickname, "sex", u.sex, "bindInviterCode", u.inviter);
        });
        get("/mapi/account/avatarOssPolicy", r -> {
            User u = user(r);
            if (!ext(r.s("filename")).matches("jpg|jpeg|png|webp|gif|bmp|heic")) {
                throw new Fail(400, "请选择图片文件");
            }
            if (r.l("length", 0) > 5L << 20) {
                throw new Fail(400, "头像图片不能超过5MB");
            }
            return policy("avatar", u, r.s("filename"), 0);
        });
        post("/mapi/account/updateNickname", r -> {
            User u = user(r);
            String name = r.s("nickname", "").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw new Fail(400, "昵称长度为1-20个字符");
            }
            u.nickname = name;
            return null;
        });
        post("/mapi/account/updateGender", r -> {
            User u = user(r);
            int g = r.i("gender", -1);
            if (g < 0 || g > 2) {
                throw new Fail(400, "性别参数错误");
            }
            u.sex = g;
            return null;
        });
        get("/mapi/account/securityInfo", r -> {
            User u = user(r);
            return o("hasPassword", u.password != null, "phone", mask(u.phone), "hasAppleAuth", false, "hasWechatAuth",
                    u.wx != null, "username", u.username);
        });
        get("/mapi/account/inviter/bind", r -> {
            User u = user(r);
            String code = r.s("code", "").trim();
            User inviter = byInviteCode(code);
            if (code.isEmpty()) {
                throw new Fail(400, "请输入邀请码");
            } else if (u.inviter != null) {
                throw new Fail(400, "已绑定过邀请人");
            } else if (inviter == null) {
                throw new Fail(400, "邀请码不存在");
            } else if (inviter == u) {
                throw new Fail(400, "不能绑定自己的邀请码");
            }
            u.inviter = code.toUpperCase();
            return null;
        });
        post("/mapi/account/setPhone", r -> {
            User u = user(r);
            String phone = r.s("phone");
            checkSms(phone, r.s("smsCode"));
            User other = byPhone(phone);
            if (other != null && other != u) {
                throw new Fail(400, "该手机号已绑定其他账号");
            }
            u.phone = phone;
            return null;
        });
        post("/mapi/account/setPassword", r -> {
            User u = user(r);
            checkPassword(r.s("password"));
            u.password = r.s("password");
            return null;
        });
        post("/mapi/account/updatePassword", r -> {
            User u = user(r);
            if (u.password == null || !u.password.equals(r.s("oldPassword"))) {
                throw new Fail(400, "原密码错误");
            }
            checkPassword(r.s("newPassword"));
            u.password = r.s("newPassword");
            sessions.values().removeIf(u.id::equals);
            return null;
        });
        get("/mapi/account/v2/mineInfo", r -> {
            User u = user(r);
            return o("nickname", u.nickname, "avatar", u.avatar, "vipInfo", vipInfo(u), "promotion",
                    vip(u) ? null : "开通会员，解锁全部精品主播", "subtitle", "ID: " + u.id);
        });
        get("/mapi/tts/task/counts", r -> {
            User u = user(r);
            return o("taskCount", u.tasks.size(), "favoriteCount", u.favs.size(), "draftCount", u.drafts.size());
        });
    }

    /** A user's own invite code is "QX" + user id. */
    private User byInviteCode(String code) {
        return code == null || !code.toUpperCase().startsWith("QX") ? null : users.get(code.substring(2));
    }

    // ------------------------------------------------------------------ common, settings, payment

    private static final Pattern UA_CODE = Pattern.compile("\\([^;]*;(\\d+);");

    private void common() {
        get("/mapi/version/upgrade", r -> {
            String v = StubServer.upgradeVersion;
            Matcher m = UA_CODE.matcher(String.valueOf(r.header("User-Agent")));
            int app = m.find() ? Integer.parseInt(m.group(1)) : -1;
            if (v == null || (app >= 0 && StubServer.upgradeVersionCode <= app)) {
                return o("needUpgrade", false, "forceUpgrade", false, "silent", false);
            }
            return o("needUpgrade", true, "forceUpgrade", StubServer.upgradeForce, "silent", false, "version", v,
                    "versionCode", StubServer.upgradeVersionCode, "requireVersion", v, "requireBuild",
                    StubServer.upgradeVersionCode, "upgradeUrl", base + "/files/apk/qingxiu-" + v + ".apk", "upgradeTime",
                    now(), "details", "1. 优化配音编辑体验\n2. 修复已知问题");
        });
        // ApiCommon.submitFeedback (ReportReq) and MineApis.submitFeedback (FeedbackReq) share this path and fields.
        post("/mapi/feedback/add", r -> {
            if (empty(r.s("content"))) {
                throw new Fail(400, "请填写反馈内容");
            }
            User u = userOrNull(r);
            feedback.add(o("type", r.i("type", 0), "content", r.s("content"), "email", r.s("email"), "otherContacts",
                    r.s("otherContacts"), "userId", u == null ? null : u.id, "time", now()));
            return null;
        });
        post("/mapi/trade/newPresetOrder", r -> {
            User u = user(r);
            int id = r.i("productId", 0);
            JsonObject p = null;
            for (String list : new String[]{"ttsProducts", "asrProducts", "gptProducts"}) {
                for (JsonElement e : seed.getAsJsonArray(list)) {
                    if (n(e.getAsJsonObject(), "id") == id) {
                        p = e.getAsJsonObject();
                    }
                }
            }
            if (p == null) {
                throw new Fail(400, "商品不存在");
            }
            int method = r.i("payMethod", 0);
            String no = "QX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (seq++);
            double amount = p.get("realPrice").getAsDouble();
            JsonObject order = o("orderNo", no, "payMethod", method, "amount", amount);
            if (method == 1) {
                String biz = o("out_trade_no", no, "total_amount", String.format("%.2f", amount), "subject", s(p, "name"))
                        .toString();
                // `app_id` and `sign` are fixed values, unlike a real Alipay app-pay order string,
                // which the merchant signs over its content; only `biz_content` changes with the
                // order.
                order.addProperty("payUrl", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content="
                        + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign=stub-unsigned");
            } else if (method == 2) {
                // `appId`, `partnerId` and `sign` are fixed values, unlike real WeChat Pay prepay
                // parameters, whose `sign` the merchant computes over the other fields.
                order.add("wxPrepayOrder", o("appId", "wx0000000000stub", "partnerId", "1900000000", "prepayId",
                        "wx" + no, "packageValue", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().substring(0, 16),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STUB-UNSIGNED"));
            } else {
                throw new Fail(400, "不支持的支付方式");
            }
            // Payment stand-in: the order is kept and never becomes paid.
            u.orders.add(o("orderNo", no, "productId", id, "productType", r.i("productType", 0), "status", "unpaid"));
            return order;
        });
        get("/mapi/settings/banners", r -> seedArr("banners"));
        get("/mapi/settings/customerServiceInfo", r -> seed.get("customerService"));
        get("/mapi/settings/fontList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("fonts")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                if (f.has("fileName")) {
                    f.addProperty("fileUrl", base + "/files/font/" + s(f, "fileName"));
                    f.addProperty("previewImage", img("font_" + s(f, "regularName")));
                }
                out.add(f);
            }
            return out;
        });
        get("/mapi/tools/menus", r -> seedArr("toolsMenus"));
    }

    // ------------------------------------------------------------------ TTS: anchors, samples, VIP, drafts, tasks

    private static final Pattern BREAK = Pattern.compile("\\[#(\\d+)ms#\\]");

    /** The characters that are spoken: speak XML, break, phoneme and alias tags removed. */
    static String spoken(String text) {
        return text == null ? "" : text.replaceAll("<[^>]*>", "").replaceAll("\\[[#@%][^\\]]*\\]", "")
                .replaceAll("\\s+", "");
    }

    /** Stand-in synthesis: 4 characters a second at speed 1, plus the break tags' pauses. */
    static long audioMs(String text, double speed) {
        long breaks = 0;
        Matcher m = BREAK.matcher(text == null ? "" : text);
        while (m.find()) {
            breaks += Long.parseLong(m.group(1));
        }
        return Math.max(1000, (long) (spoken(text).length() * 250 / (speed <= 0 ? 1 : speed)) + breaks);
    }

    private JsonObject anchorItem(JsonObject a, User u) {
        int id = n(a, "id");
        return o("id", id, "level", n(a, "level"), "anchorType", 0, "styleCount", a.getAsJsonArray("templates").size(),
                "roleCount", a.getAsJsonArray("roles").size(), "name", s(a, "name"), "description", s(a, "desc"), "avatar",
                img("anchor_" + id), "source", n(a, "source"), "favorite", u != null && u.favs.contains(id), "recommend",
                n(a, "recommend"));
    }

    private JsonObject templateDto(JsonObject t) {
        int id = n(t, "id");
        return o("id", id, "filepath", wav(n(t, "duration") * 1000L, "tpl_" + id), "title", s(t, "title"), "subtitle",
                s(t, "subtitle"), "styleId", s(t, "styleId"), "duration", n(t, "duration"), "pitchRate", 0, "speechRate",
                1.0, "volume", 100, "imagePath", img("tpl_" + id), "content", s(t, "content"), "anchorId",
                String.valueOf(n(t, "anchorId")));
    }

    private JsonObject anchorDetail(JsonObject a, User u) {
        int id = n(a, "id");
        JsonArray tl = new JsonArray(), roles = new JsonArray(), scenes = new JsonArray();
        a.getAsJsonArray("templates").forEach(t -> tl.add(templateDto(t.getAsJsonObject())));
        a.getAsJsonArray("roles").forEach(x -> roles.add(o("name", s(x.getAsJsonObject(), "name"), "value",
                s(x.getAsJsonObject(), "value"), "avatar", img("role_" + s(x.getAsJsonObject(), "value")))));
        for (JsonElement sid : a.getAsJsonArray("sceneIds")) {
            for (JsonElement sc : seed.getAsJsonObject("anchorOptions").getAsJsonArray("sceneTagList")) {
                if (n(sc.getAsJsonObject(), "id") == sid.getAsInt()) {
                    scenes.add(sc.deepCopy());
                }
            }
        }
        return o("id", id, "aiLevel", n(a, "level"), "styleCount", tl.size(), "name", s(a, "name"), "desc", s(a, "desc"),
                "anchorType", 0, "avatar", img("anchor_" + id), "templateList", tl, "favorite",
                u != null && u.favs.contains(id), "source", n(a, "source"), "roleList", roles, "sceneList", scenes);
    }

    private JsonObject anchor(int id) {
        JsonObject a = anchors.get(id);
        if (a == null) {
            throw new Fail(404, "主播不存在");
        }
        return a;
    }

    private JsonObject template(int id) {
        JsonObject t = templates.get(id);
        if (t == null) {
            throw new Fail(404, "风格不存在");
        }
        return t;
    }

    private static boolean hasScene(JsonObject a, int scene) {
        for (JsonElement e : a.getAsJsonArray("sceneIds")) {
            if (e.getAsInt() == scene) {
                return true;
            }
        }
        return false;
    }

    /** Fills the voice fields (anchor, template, role, parameters) of a draft or task from its request. */
    private JsonObject voice(Req r, JsonObject rec) {
        JsonObject t = template(r.i("templateId", 0));
        JsonObject a = anchor(n(t, "anchorId"));
        String role = r.s("role");
        int roleId = 0;
        String roleName = "默认";
        JsonArray roles = a.getAsJsonArray("roles");
        for (int i = 0; i < roles.size(); i++) {
            if (s(roles.get(i).getAsJsonObject(), "value").equals(role)) {
                roleId = i + 1;
                roleName = s(roles.get(i).getAsJsonObject(), "name");
            }
        }
        String text = r.s("text", "");
        rec.addProperty("title", empty(r.s("title")) ? title(text) : r.s("title"));
        rec.add("anchorId", a.get("id"));
        rec.addProperty("templateId", n(t, "id"));
        rec.addProperty("styleDegree", r.d("styleDegree", 1));
        rec.addProperty("pitch", r.i("pitchRate", 0));
        rec.addProperty("speed", r.d("speechRate", 1));
        rec.addProperty("volume", r.i("volume", 100));
        rec.addProperty("bgmId", r.i("bgmId", 0));
        rec.addProperty("roleId", roleId);
        rec.addProperty("roleName", roleName);
        if (role != null) {
            rec.addProperty("roleValue", role);
        }
        rec.addProperty("content", text);
        rec.addProperty("version", r.i("version", 0) >= 2 || text.trim().startsWith("<speak") ? 2 : 1);
        return rec;
    }

    private static String title(String text) {
        String sp = spoken(text);
        return sp.isEmpty() ? "未命名作品" : sp.substring(0, Math.min(12, sp.length()));
    }

    /** Anchor and template fields shared by the draft and task details. */
    private JsonObject voiceFields(JsonObject rec) {
        JsonObject a = anchors.get(n(rec, "anchorId")), t = templates.get(n(rec, "templateId"));
        return o("anchorId", n(rec, "anchorId"), "anchorName", a == null ? null : s(a, "name"), "anchorAvatar",
                img("anchor_" + n(rec, "anchorId")), "templateId", n(rec, "templateId"), "templateName",
                t == null ? null : s(t, "title"), "styleDegree", rec.get("styleDegree"), "volume", rec.get("volume"),
                "sampleRate", 16000, "contentVersion", rec.get("version"), "roleId", rec.get("roleId"), "roleName",
                rec.get("roleName"), "roleValue", rec.get("roleValue"), "content", rec.get("content"), "contentLength",
                spoken(s(rec, "content")).length(), "title", rec.get("title"));
    }

    private JsonObject draftDetail(JsonObject d) {
        JsonObject o = voiceFields(d);
        o.add("workId", d.get("workId"));
        o.add("pitchRate", d.get("pitch"));
        o.add("speechRate", d.get("speed"));
        o.add("updateTime", d.get("updateTime"));
        return o;
    }

    private JsonObject draft(User u, String workId) {
        return u.drafts.stream().filter(d -> s(d, "workId").equals(workId)).findFirst()
                .orElseThrow(() -> new Fail(404, "草稿不存在"));
    }

    private boolean done(JsonObject rec) {
        return System.currentTimeMillis() - rec.get("created").getAsLong() >= StubServer.taskDelayMs;
    }

    private JsonObject task(User u, String code) {
        return u.tasks.stream().filter(t -> s(t, "code").equals(code)).findFirst()
                .orElseThrow(() -> new Fail(404, "作品不存在"));
    }

    private static String mmss(long ms) {
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private JsonObject taskBean(JsonObject t) {
        boolean ok = done(t);
        JsonObject tpl = templates.get(n(t, "templateId")), a = anchors.get(n(t, "anchorId"));
        return o("code", s(t, "code"), "title", s(t, "title"), "filepath", ok ? s(t, "audio") : null, "length",
                mmss(t.get("ms").getAsLong()), "anchorName", a == null ? null : s(a, "name"), "status", ok ? 1 : 0,
                "statusName", ok ? "已完成" : "合成中", "styleName", tpl == null ? null : s(tpl, "title"), "audioBgmPath",
                ok && n(t, "bgmId") > 0 ? s(t, "audioBgm") : null, "createTime", time(t.get("created").getAsLong()));
    }

    private Object addTask(Req r) {
        User u = user(r);
        String text = r.s("text", "");
        int len = spoken(text).length();
        if (len == 0) {
            return o("status", 400, "statusText", "请输入配音内容");
        } else if (len > 8000) {
            return o("status", 400, "statusText", "字数超出限制（最多8000字）");
        }
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(r.i("templateId", 0));
        Matcher m = Pattern.compile("template_id=\"(\\d+)\"").matcher(text);
        while (m.find()) {
            ids.add(Integer.parseInt(m.group(1)));
        }
        if (r.path.contains("/v2/")) {
            ids.remove(0);
        }
        for (int id : ids) {
            if (!templates.containsKey(id)) {
                return o("status", 404, "statusText", "风格不存在");
            }
            if (n(anchors.get(n(templates.get(id), "anchorId")), "level") >= 2 && !vip(u)) {
                return o("status", 402, "statusText", "精品主播为会员专享，开通会员后即可使用");
            }
        }
        if (ids.isEmpty()) {
            return o("status", 400, "statusText", "请选择主播");
        }
        JsonObject rec = o("code", "TTS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (seq++));
        if (!r.json.has("templateId") || r.i("templateId", 0) == 0) {
            r.json.addProperty("templateId", ids.iterator().next());
        }
        voice(r, rec);
        if (r.path.contains("/v2/")) {
            rec.addProperty("version", 2);
        }
        long ms = audioMs(text, rec.get("speed").getAsDouble());
        rec.addProperty("ms", ms);
        rec.addProperty("created", System.currentTimeMillis());
        rec.addProperty("audio", wav(ms, s(rec, "code")));
        rec.addProperty("audioBgm", wav(ms, s(rec, "code") + "_bgm"));
        u.tasks.add(0, rec);
        return o("status", 200, "statusText", "提交成功，可在作品中查看合成进度");
    }

    private void tts() {
        post("/mapi/anchor/search", r -> {
            User u = userOrNull(r);
            int sort = r.i("sort", 1), scene = r.i("sceneId", 0), level = r.i("aiLevel", 0), lang = r.i("languageId", 0),
                    sex = r.i("sex", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : anchors.values()) {
                if ((sort == 9 && (u == null || !u.favs.contains(n(a, "id")))) || sort == 11
                        || (scene != 0 && !hasScene(a, scene)) || (level != 0 && n(a, "level") != level)
                        || (lang != 0 && n(a, "languageId") != lang) || (sex != 0 && n(a, "sex") != sex)) {
                    continue; // sort 11 = the user's custom anchors: the stand-in has none
                }
                list.add(a);
            }
            list.sort(sort == 1 ? Comparator.comparingInt(a -> -n(a, "hot"))
                    : sort == 2 ? Comparator.comparingInt(a -> -n(a, "id")) : Comparator.comparingInt(a -> n(a, "id")));
            List<JsonObject> items = new ArrayList<>();
            list.forEach(a -> items.add(anchorItem(a, u)));
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        get("/api/anchor/options", r -> seed.get("anchorOptions"));
        get("/mapi/anchor/sample/scenes", r -> seedArr("sampleScenes"));
        get("/mapi/anchor/sample/search", r -> {
            long scene = r.l("sceneId", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("samples")) {
                JsonObject x = e.getAsJsonObject();
                if (scene != 0 && n(x, "sceneId") != scene) {
                    continue;
                }
                JsonObject a = anchors.get(n(x, "anchorId")), t = templates.get(n(x, "templateId"));
                String sceneName = null;
                for (JsonElement sc : seed.getAsJsonArray("sampleScenes")) {
                    if (n(sc.getAsJsonObject(), "id") == n(x, "sceneId")) {
                        sceneName = s(sc.getAsJsonObject(), "name");
                    }
                }
                items.add(o("id", n(x, "id"), "hotText", s(x, "hotText"), "hot", n(x, "hot"), "anchorId", n(a, "id"),
                        "anchorAvatar", img("anchor_" + n(a, "id")), "anchorName", s(a, "name"), "name", s(x, "name"),
                        "comment", s(x, "comment"), "templateId", n(t, "id"), "templateAudio",
                        wav(n(t, "duration") * 1000L, "tpl_" + n(t, "id")), "templateText", s(t, "content"),
                        "templateName", s(t, "title"), "sceneId", n(x, "sceneId"), "sceneName", sceneName, "anchorType", 0));
            }
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        get("/mapi/anchor/sample/report", r -> {
            long id = r.l("id", 0);
            boolean known = false;
            for (JsonElement e : seed.getAsJsonArray("samples")) {
                known |= n(e.getAsJsonObject(), "id") == id;
            }
            if (!known) {
                throw new Fail(404, "样音不存在");
            }
            sampleEvents.merge(id * 10 + r.i("event", 0), 1, Integer::sum);
            return null;
        });
        get("/mapi/anchor/detail", r -> {
            if (r.i("anchorType", 0) != 0) {
                throw new Fail(404, "主播不存在");
            }
            return anchorDetail(anchor(r.i("anchorId", 0)), userOrNull(r));
        });
        post("/mapi/anchor/favorite", r -> {
            user(r).favs.add(n(anchor(r.i("anchorId", 0)), "id"));
            return null;
        });
        post("/mapi/anchor/unfavorite", r -> {
            user(r).favs.remove(r.i("anchorId", 0));
            return null;
        });
        get("/mapi/tts/vip/info", r -> {
            User u = user(r);
            JsonObject v = vipInfo(u);
            JsonObject o = o("expired", v.get("expired"), "showRenew", false, "startTime", vip(u) ? now() : null,
                    "endTime", v.get("endTime"), "vipLevel", v.get("vipLevel"), "vipName", v.get("vipName"), "newUser",
                    v.get("newUser"));
            if (v.get("newUser").getAsBoolean()) {
                o.add("newUserReward", seed.get("ttsNewUserReward"));
            }
            return o;
        });
        get("/mapi/tts/vip/products", r -> seedArr("ttsProducts"));
        get("/mapi/tts/vip/takeNewUserReward", r -> {
            User u = user(r);
            if (u.rewardTaken) {
                throw new Fail(400, "新人福利已领取");
            }
            u.rewardTaken = true;
            return null;
        });
        get("/mapi/tts/vip/lastPayments", r -> {
            JsonArray out = new JsonArray();
            seed.getAsJsonArray("lastPayments").forEach(e -> out.add(o("content", e.getAsString())));
            return out;
        });
        post("/mapi/tts/audition/v1", r -> {
            String text = r.s("text", "");
            if (spoken(text).isEmpty()) {
                return o("status", 400, "type", 0, "statusText", "试听内容为空");
            } else if (!templates.containsKey(r.i("templateId", 0))) {
                return o("status", 404, "type", 0, "statusText", "风格不存在");
            } else if (spoken(text).length() > 300) {
                return o("status", 400, "type", 0, "statusText", "试听内容不能超过300字");
            }
            long ms = audioMs(text, r.d("speechRate", 1));
            String name = "aud_" + StubServer.hex(java.security.MessageDigest.getInstance("MD5")
                    .digest((r.json.toString()).getBytes(StandardCharsets.UTF_8))).substring(0, 12);
            return o("status", 200, "type", 0, "data", wav(ms, name), "statusText", "success");
        });
        post("/api/tts/task/add", this::addTask);
        post("/api/tts/task/v2/add", this::addTask);
        get("/api/tts/task/detail", r -> {
            JsonObject t = task(user(r), r.s("taskCode"));
            boolean ok = done(t);
            JsonObject o = voiceFields(t);
            o.add("code", t.get("code"));
            o.addProperty("audioPath", ok ? s(t, "audio") : null);
            o.addProperty("audioDuration", t.get("ms").getAsLong() / 1000);
            o.addProperty("taskStatus", ok ? 1 : 0);
            o.addProperty("taskStatusText", ok ? "已完成" : "合成中");
            o.add("pitch", t.get("pitch"));
            o.add("speed", t.get("speed"));
            return o;
        });
        get("/api/tts/task/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            user(r).tasks.forEach(t -> items.add(taskBean(t)));
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        post("/api/tts/task/delete", r -> {
            User u = user(r);
            u.tasks.remove(task(u, r.s("code")));
            return null;
        });
        get("/mapi/tts/bgm/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("bgms")) {
                JsonObject b = e.getAsJsonObject();
                items.add(o("id", n(b, "id"), "name", s(b, "name"), "filepath", wav(n(b, "duration") * 1000L,
                        "bgm_" + n(b, "id")), "duration", n(b, "duration")));
            }
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        get("/api/tts/work/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : user(r).drafts) {
                JsonObject v = voiceFields(d);
                items.add(o("workId", s(d, "workId"), "title", s(d, "title"), "updateTime", s(d, "updateTime"), "length",
                        v.get("contentLength"), "anchorId", v.get("anchorId"), "anchorName", v.get("anchorName"),
                        "templateName", v.get("templateName")));
            }
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        post("/api/tts/work/save", r -> {
            User u = user(r);
            if (spoken(r.s("text")).isEmpty()) {
                throw new Fail(400, "草稿内容为空");
            }
            JsonObject d = empty(r.s("workId")) ? o("workId", "W" + (seq++)) : draft(u, r.s("workId"));
            voice(r, d);
            d.addProperty("updateTime", now());
            u.drafts.remove(d);
            u.drafts.add(0, d);
            return o("workId", s(d, "workId"), "updateTime", s(d, "updateTime"));
        });
        get("/api/tts/work/detail", r -> draftDetail(draft(user(r), r.s("workId"))));
        get("/api/tts/work/editingDetails", r -> {
            User u = user(r);
            JsonObject d = draft(u, r.s("workId"));
            JsonObject a = anchors.get(n(d, "anchorId"));
            return o("workDetails", draftDetail(d), "anchorDetails", a == null ? null : anchorDetail(a, u));
        });
        get("/api/tts/work/delete", r -> {
            User u = user(r);
            u.drafts.remove(draft(u, r.s("workId")));
            return null;
        });
    }

    // ------------------------------------------------------------------ tools: ASR, OCR, video link, scripts

    private JsonObject addAsr(User u, String title, int inputType, long ms) {
        u.asrUsed++;
        JsonObject t = o("taskCode", "ASR" + (seq++), "title", title, "inputType", inputType, "ms", ms, "created",
                System.currentTimeMillis());
        u.asr.add(0, t);
        return t;
    }

    private JsonObject asrTask(User u, String code) {
        return u.asr.stream().filter(t -> s(t, "taskCode").equals(code)).findFirst()
                .orElseThrow(() -> new Fail(404, "任务不存在"));
    }

    private JsonObject toolsVip(User u) {
        boolean v = vip(u);
        long t = System.currentTimeMillis();
        return o("member", v, "expired", false, "startTime", v ? time(t) : null, "endTime",
                v ? time(t + 30L * 86400_000) : null);
    }

    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.:/?=&%#~+@!*,;]+");

    private void tools() {
        get("/mapi/tools/asr/vip/info", r -> toolsVip(user(r)));
        get("/mapi/tools/asr/vip/productList", r -> seedArr("asrProducts"));
        post("/mapi/tools/asr/taskList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : user(r).asr) {
                boolean ok = done(t);
                items.add(o("taskCode", s(t, "taskCode"), "taskTitle", s(t, "title"), "taskStatus", ok ? 0 : 1,
                        "taskStatusText", ok ? "已完成" : "提取中", "audioDuration", t.get("ms").getAsLong() / 1000,
                        "createTime", time(t.get("created").getAsLong()), "inputType", n(t, "inputType")));
            }
            return page(items, r.i("page", 1), r.i("pageSize", 20));
        });
        get("/mapi/tools/asr/taskDetails", r -> {
            JsonObject t = asrTask(user(r), r.s("taskCode"));
            boolean ok = done(t);
            JsonObject o = o("taskCode", s(t, "taskCode"), "title", s(t, "title"), "taskStatus", ok ? 0 : 1,
                    "taskStatusText", ok ? "已完成" : "提取中", "inputType", n(t, "inputType"), "createTime",
                    time(t.get("created").getAsLong()));
            if (ok) {
                JsonArray sentences = new JsonArray();
                for (Object[] x : Media.transcript(s(t, "title"), t.get("ms").getAsLong())) {
                    sentences.add(o("channelId", 0, "beginTime", x[0], "endTime", x[1], "text", x[2]));
                }
                o.add("result", o("duration", t.get("ms").getAsLong(), "sentences", sentences));
            }
            return o;
        });
        get("/mapi/tools/asr/deleteTask", r -> {
            User u = user(r);
            u.asr.remove(asrTask(u, r.s("taskCode")));
            return null;
        });
        post("/mapi/tools/asr/precheckFile", r -> {
            User u = user(r);
            String name = r.s("filename");
            long length = r.l("length", 0);
            if (!ext(name).matches("mp3|wav|m4a|aac|flac|amr|ogg|mp4|mov|m4v|3gp|avi|mkv|flv|webm")) {
                return o("status", 400, "statusText", "不支持的文件格式");
            } else if (length <= 0) {
                return o("status", 400, "statusText", "文件内容为空");
            } else if (length > 500L << 20) {
                return o("status", 400, "statusText", "文件不能超过500MB");
            }
            // the app sends the file's duration in seconds
            return o("status", 200, "statusText", "success", "policy", policy("asr", u, name, r.l("duration", 0) * 1000));
        });
        post("/mapi/tools/asr/parseShareUrl", r -> {
            User u = user(r);
            String text = r.s("shareUrl", "").trim();
            if (text.isEmpty()) {
                throw new Fail(400, "输入内容为空");
            }
            Matcher m = URL.matcher(text);
            if (!m.find()) {
                throw new Fail(202, "未识别到分享链接，请粘贴完整的分享内容");
            }
            if (!vip(u) && u.asrUsed >= StubServer.freeAsrTasks) {
                throw new Fail(402, "免费提取次数已用完，开通会员后可继续使用");
            }
            String title = text.substring(0, m.start()).trim();
            addAsr(u, title.isEmpty() ? m.group() : title, 2, 8_000 + Math.abs(m.group().hashCode()) % 20_000);
            return null;
        });
        post("/mapi/tools/image_ocr/precheck", r -> {
            User u = user(r);
            if (!ext(r.s("filename")).matches("jpg|jpeg|png|webp|bmp|gif|heic")) {
                throw new Fail(400, "不支持的图片格式");
            } else if (r.l("length", 0) > 10L << 20) {
                throw new Fail(400, "图片不能超过10MB");
            }
            return policy("ocr", u, r.s("filename"), 0);
        });
        get("/mapi/tools/rwm/parse", r -> {
            String text = r.s("shareUrl", "").trim();
            Matcher m = URL.matcher(text);
            if (!m.find()) {
                throw new Fail(400, "未识别到有效的分享链接");
            }
            String url = m.group(), key = Integer.toHexString(url.hashCode());
            boolean images = url.matches(".*(note|image|xhslink|photo).*");
            String title = text.substring(0, m.start()).trim();
            JsonArray urls = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                urls.add(img("cover_" + key + "_" + i));
            }
            return o("mediaType", images ? 2 : 1, "title", title.isEmpty() ? "分享的作品" : title, "author", "轻秀创作者",
                    "avatar", img("author_" + key), "cover", img("cover_" + key), "video",
                    images ? null : o("url", base + "/files/video/" + key + ".mp4", "duration", 15000, "size", 4096,
                            "width", 720, "height", 1280), "music", o("url", wav(15000, "music_" + key), "duration", 15000),
                    "image", images ? o("urls", urls, "width", 750, "height", 300) : null);
        });
        get("/mapi/tools/zalvalix/script/list", r -> page(user(r).scripts, r.i("page", 1), r.i("pageSize", 20)));
        post("/mapi/tools/zalvalix/script/add", r -> {
            User u = user(r);
            String text = r.s("text", "");
            if (text.trim().isEmpty()) {
                throw new Fail(400, "请输入文案内容");
            }
            String title = empty(r.s("title")) ? text.trim().substring(0, Math.min(10, text.trim().length())) : r.s("title");
            u.scripts.add(0, o("id", seq++, "title", title, "text", text, "updateTime", now()));
            return null;
        });
        post("/mapi/tools/zalvalix/script/update", r -> {
            User u = user(r);
            JsonObject sc = script(u, r.l("scriptId", 0));
            if (r.s("text", "").trim().isEmpty()) {
                throw new Fail(400, "请输入文案内容");
            }
            sc.addProperty("text", r.s("text"));
            if (!empty(r.s("title"))) {
                sc.addProperty("title", r.s("title"));
            }
            sc.addProperty("updateTime", now());
            u.scripts.remove(sc);
            u.scripts.add(0, sc);
            return null;
        });
        get("/mapi/tools/zalvalix/script/delete", r -> {
            User u = user(r);
            u.scripts.remove(script(u, r.l("scriptId", 0)));
            return null;
        });
    }

    private static JsonObject script(User u, long id) {
        return u.scripts.stream().filter(x -> n(x, "id") == id).findFirst()
                .orElseThrow(() -> new Fail(404, "文案不存在"));
    }

    // ------------------------------------------------------------------ GPT

    private JsonObject gptTemplate(JsonObject t) {
        JsonObject c = t.deepCopy();
        c.remove("home");
        return c;
    }

    /** Free answers of a non-VIP account; then 40200, the code the app answers with the VIP dialog. */
    private User gptUser(Req r) {
        User u = user(r);
        if (!vip(u) && u.gptUsed >= StubServer.freeGptAnswers) {
            throw new Fail(40200, "免费次数已用完，开通会员后可继续使用");
        }
        return u;
    }

    private void gpt() {
        get("/mapi/gpt/config/chatEnable", r -> true);
        get("/mapi/gpt/welcome", r -> {
            JsonElement w = seed.getAsJsonObject("gptWelcome").get(r.s("mode", "1"));
            return w == null ? "你好，有什么可以帮你的吗？" : w.getAsString();
        });
        get("/mapi/gpt/vip/info", r -> toolsVip(user(r)));
        get("/mapi/gpt/vip/products", r -> seedArr("gptProducts"));
        get("/mapi/gpt/template/homeList", r -> {
            JsonArray out = new JsonArray();
            seed.getAsJsonArray("gptTemplates").forEach(e -> {
                if (e.getAsJsonObject().get("home").getAsBoolean()) {
                    out.add(gptTemplate(e.getAsJsonObject()));
                }
            });
            return out;
        });
        get("/mapi/gpt/translate/languageList", r -> seedArr("gptLanguages"));
        post("/mapi/gpt/template/search", r -> {
            List<JsonObject> items = new ArrayList<>();
            seed.getAsJsonArray("gptTemplates").forEach(e -> items.add(gptTemplate(e.getAsJsonObject())));
            return page(items, r.i("page", 1), r.i("pageSize", 30));
        });
        post("/mapi/gpt/prompt/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            seed.getAsJsonArray("prompts").forEach(e -> items.add(e.getAsJsonObject().deepCopy()));
            return page(items, r.i("page", 1), r.i("pageSize", 10));
        });
        // The streams (second host in the app): the reply is a plain stand-in, streamed by StubServer.stream.
        sse("/mapi/gpt/chat", r -> {
            String q = r.s("content", "").trim();
            if (q.isEmpty()) {
                throw new Fail(400, "随便说点什么");
            }
            User u = gptUser(r);
            u.gptUsed++;
            JsonElement h = r.json.get("history");
            int turns = h != null && h.isJsonArray() ? h.getAsJsonArray().size() / 2 : 0;
            return "关于「" + q + "」，这是AI写作助手的示例回答：\n1. 先明确目标和读者；\n2. 再列出要点逐条展开；\n3. 最后用一句话总结。"
                    + (turns > 0 ? "\n（已结合前面 " + turns + " 轮对话）" : "");
        });
        sse("/mapi/gpt/template/apply", r -> {
            JsonObject t = null;
            for (JsonElement e : seed.getAsJsonArray("gptTemplates")) {
                if (s(e.getAsJsonObject(), "code").equals(r.s("code"))) {
                    t = e.getAsJsonObject();
                }
            }
            String c = r.s("content", "").trim();
            if (t == null) {
                throw new Fail(404, "模板不存在");
            } else if (c.isEmpty()) {
                throw new Fail(400, "请输入内容");
            } else if (n(t, "inputMax") > 0 && c.length() > Math.max(300, n(t, "inputMax"))) {
                throw new Fail(400, "输入内容超出字数限制");
            }
            User u = gptUser(r);
            u.gptUsed++;
            return "【" + s(t, "title") + "】" + c + "\n" + "一、开头：用一句话抓住注意力，点出「" + c + "」。\n"
                    + "二、正文：分三点展开，每点配一个具体例子。\n三、结尾：总结亮点并引导互动。";
        });
        // The translate screen's stream path is not in the app's code; this is the stub's choice.
        sse("/mapi/gpt/translate", r -> {
            String c = r.s("content", "").trim();
            JsonObject lang = null;
            for (JsonElement e : seed.getAsJsonArray("gptLanguages")) {
                if (n(e.getAsJsonObject(), "id") == r.l("targetLanguageId", 0)) {
                    lang = e.getAsJsonObject();
                }
            }
            if (c.isEmpty()) {
                throw new Fail(400, "请输入要翻译的内容");
            } else if (lang == null) {
                throw new Fail(404, "请选择目标语言");
            }
            User u = gptUser(r);
            u.gptUsed++;
            return "[" + s(lang, "englishName") + "] " + c;
        });
    }
}
