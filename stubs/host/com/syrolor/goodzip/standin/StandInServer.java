// Stand-in for the app's remote services (WeChat sign-in user center and membership billing): a small local HTTP server.
package com.syrolor.goodzip.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the app's own paths (matched on the path ending) on 127.0.0.1. Every answer is
 * {"code":200,"msg":"ok","data":...} or {"code":4xx,"msg":"..."}. State lives in memory only.
 */
public final class StandInServer {

    /** The key literal MainAct passes to AesUtils.getSrcStr. */
    public static final String AES_KEY = "PLACEHOLDER_AES_KEY";
    public static final long TOKEN_SECONDS = 7200;

    private static final String GOODS_PATH = "stubs/host/com/syrolor/goodzip/standin/goods.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong orderSeq = new AtomicLong();

    /** openId -> user object {nickName, uicon, openId}. */
    private final Map<String, JsonObject> users = Collections.synchronizedMap(new HashMap<>());
    /** token -> session. */
    private final Map<String, Session> tokens = Collections.synchronizedMap(new HashMap<>());
    /** orderId -> order. */
    private final Map<String, Order> orders = Collections.synchronizedMap(new HashMap<>());
    private JsonArray plans;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private static final class Session {
        final String openId;
        final long cts;
        Session(String openId, long cts) { this.openId = openId; this.cts = cts; }
    }

    private static final class Order {
        final String orderId, itemId, itemName, payType, openId;
        final int price;
        Order(String orderId, String itemId, String itemName, String payType, int price, String openId) {
            this.orderId = orderId; this.itemId = itemId; this.itemName = itemName;
            this.payType = payType; this.price = price; this.openId = openId;
        }
    }

    /** A request that cannot be served; becomes {"code":code,"msg":msg}. */
    private static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Failure(int code, String msg) { super(msg); this.code = code; }
    }

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "goodzip-standin-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;" */
    public String baseUrl() { return baseUrl; }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        String p = args.length > 0 ? args[0] : System.getenv("GOODZIP_API_PORT");
        int port = (p == null || p.isEmpty()) ? 8765 : Integer.parseInt(p.trim());
        StandInServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/avatar/")) {
                avatar(ex, path);
                return;
            }
            Map<String, String> q = params(ex);
            JsonElement data;
            try {
                if (path.endsWith("/ucenter/open/user/wechat/login.html")) data = login(q);
                else if (path.endsWith("/ucenter/open/user/uinfo.html")) data = uinfo(q);
                else if (path.endsWith("/ucenter/open/user/logoff.html")) data = logoff(q);
                else if (path.endsWith("/purchase/goods/list.html")) data = goods(q);
                else if (path.endsWith("/purchase/order/create.html")) data = createOrder(q);
                else if (path.endsWith("/purchase/order/getcode.html")) data = getCode(q);
                else {
                    send(ex, 404, error(404, "not found: " + path));
                    return;
                }
            } catch (Failure f) {
                send(ex, 200, error(f.code, f.getMessage()));
                return;
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("code", 200);
            ok.addProperty("msg", "ok");
            ok.add("data", data);
            send(ex, 200, ok);
        } catch (RuntimeException e) {
            send(ex, 500, error(500, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    // ---- user center ----

    private JsonElement login(Map<String, String> q) throws Failure {
        String code = need(q, "code");
        need(q, "deviceId");
        // WeChat issues a fresh code for each sign-in, accepts each code only once, and keeps the
        // same openId for the same user. Here the openId is just a hash of the code, so sending
        // one code again signs the same user in again, and a different code gives a different
        // user.
        String openId = openIdFor(code);
        String last4 = code.length() <= 4 ? code : code.substring(code.length() - 4);
        users.computeIfAbsent(openId, id -> {
            JsonObject u = new JsonObject();
            u.addProperty("nickName", "微信用户" + last4);
            u.addProperty("uicon", baseUrl + "/avatar/" + URLEncoder.encode(code, StandardCharsets.UTF_8) + ".png");
            u.addProperty("openId", id);
            return u;
        });
        return loginData(openId);
    }

    private JsonElement uinfo(Map<String, String> q) throws Failure {
        String token = need(q, "token");
        Session s = tokens.get(token); // the old token stays valid until it expires
        if (s == null || expired(s) || !users.containsKey(s.openId)) {
            throw new Failure(401, "登录已失效，请重新登录");
        }
        return loginData(s.openId);
    }

    private JsonElement logoff(Map<String, String> q) throws Failure {
        need(q, "code");
        String token = need(q, "token");
        Session s = tokens.get(token);
        if (s == null || expired(s)) throw new Failure(401, "登录已失效，请重新登录");
        synchronized (tokens) {
            tokens.values().removeIf(t -> t.openId.equals(s.openId));
        }
        users.remove(s.openId);
        return gson.toJsonTree("注销成功");
    }

    /** {"data":"<AES user data, Base64>","token":{"token","cts","expires_in"}} with a new token. */
    private JsonObject loginData(String openId) {
        JsonObject user = users.get(openId);
        JsonObject plain = new JsonObject();
        plain.add("user", user.deepCopy());
        plain.add("rights", new JsonArray());

        String token = newToken();
        long now = System.currentTimeMillis();
        tokens.put(token, new Session(openId, now));

        JsonObject tok = new JsonObject();
        tok.addProperty("token", token);
        tok.addProperty("cts", now);
        tok.addProperty("expires_in", TOKEN_SECONDS);
        JsonObject data = new JsonObject();
        data.addProperty("data", encrypt(gson.toJson(plain)));
        data.add("token", tok);
        return data;
    }

    private Session session(Map<String, String> q) throws Failure {
        String token = q.get("token");
        Session s = token == null ? null : tokens.get(token);
        if (s == null || expired(s)) throw new Failure(401, "请先登录");
        return s;
    }

    private static boolean expired(Session s) {
        return System.currentTimeMillis() > s.cts + TOKEN_SECONDS * 1000;
    }

    // ---- billing ----

    private JsonElement goods(Map<String, String> q) throws Failure {
        String projectId = need(q, "projectId");
        String productId = q.get("productId");
        String os = q.get("os");
        JsonArray out = new JsonArray();
        for (JsonElement e : plans()) {
            JsonObject p = e.getAsJsonObject();
            if (!projectId.equals(str(p, "projectId"))) continue;
            if (productId != null && !productId.isEmpty() && !productId.equals(str(p, "productId"))) continue;
            if (os != null && !os.isEmpty() && !os.equalsIgnoreCase(str(p, "osType"))) continue;
            out.add(p.deepCopy());
        }
        return out;
    }

    private JsonElement createOrder(Map<String, String> q) throws Failure {
        Session s = session(q);
        String itemId = need(q, "itemId");
        String payType = need(q, "payType");
        String priceText = need(q, "price");
        JsonObject plan = plan(itemId);
        if (plan == null) throw new Failure(404, "商品不存在: " + itemId);
        int price;
        try {
            price = Integer.parseInt(priceText.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "价格格式错误: " + priceText);
        }
        // The plan's activity price applies when that activity is named and its price is not 0.
        JsonObject act = plan.has("activity") && plan.get("activity").isJsonObject() ? plan.getAsJsonObject("activity") : null;
        int expected = plan.get("finalPirce").getAsInt();
        if (act != null && act.has("pirce") && act.get("pirce").getAsInt() != 0
                && str(act, "id").equals(q.getOrDefault("activityId", ""))) {
            expected = act.get("pirce").getAsInt();
        }
        if (price != expected) throw new Failure(400, "价格不符: " + price + " != " + expected);

        String orderId = "GZ" + System.currentTimeMillis() + "-" + orderSeq.incrementAndGet();
        orders.put(orderId, new Order(orderId, itemId, str(plan, "itemName"), payType, price, s.openId));
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("qrCode", "");
        return data;
    }

    private JsonElement getCode(Map<String, String> q) throws Failure {
        String orderId = need(q, "orderId");
        Order o = orders.get(orderId);
        if (o == null) throw new Failure(404, "订单不存在: " + orderId);
        String amount = String.format("%d.%02d", o.price / 100, o.price % 100);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.orderId);
        data.addProperty("qrCode", "out_trade_no=" + o.orderId + "&total_amount=" + amount + "&subject=" + o.itemName);
        return data;
    }

    private JsonObject plan(String itemId) {
        for (JsonElement e : plans()) {
            if (itemId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The plans of goods.json, read once: from the working directory, next to the compiled class's project, or the class path. */
    private synchronized JsonArray plans() {
        if (plans == null) {
            try (Reader r = openGoods()) {
                plans = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("plans");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return plans;
    }

    private static Reader openGoods() throws IOException {
        Path rel = Paths.get(GOODS_PATH);
        if (Files.isRegularFile(rel)) return Files.newBufferedReader(rel, StandardCharsets.UTF_8);
        try {
            Path from = Paths.get(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = from; d != null; d = d.getParent()) {
                Path c = d.resolve(GOODS_PATH);
                if (Files.isRegularFile(c)) return Files.newBufferedReader(c, StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
            // no code source (e.g. an instrumenting class loader): try the class path
        }
        InputStream in = StandInServer.class.getResourceAsStream("goods.json");
        if (in == null) throw new IOException("goods.json not found (" + GOODS_PATH + " or class path)");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- avatar: a plain PNG whose colour comes from the name ----

    private void avatar(HttpExchange ex, String path) throws IOException {
        int rgb = path.hashCode() & 0xFFFFFF;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    // ---- helpers ----

    /** AES/ECB/PKCS5Padding with the key zero-padded to 16/24/32 bytes, Base64: the inverse of AesUtils.getSrcStr. */
    static String encrypt(String text) {
        try {
            byte[] k = AES_KEY.getBytes(StandardCharsets.UTF_8);
            int size = k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32;
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, size), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stable openId for a WeChat code: "o" + 27 chars of its SHA-256. */
    private static String openIdFor(String code) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("wechat:" + code).getBytes(StandardCharsets.UTF_8));
            return "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(h).substring(0, 27);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String need(Map<String, String> q, String name) throws Failure {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new Failure(400, "缺少参数: " + name);
        return v;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Query string parameters, plus the form body of a POST. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), out);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            parseForm(new String(body, StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
