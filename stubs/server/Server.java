// Part of the stand-in backend replacement (the app's own server is not available): core, transport and router.
package server;

/*
 * Stand-in backend of the app, on 127.0.0.1. Every app call is POST /<name> with form fields (query string and
 * empty bodies work too; parameter names are trimmed; "null", empty and missing are alike). Replies are JSON
 * {code,msg,count,data}; success is code 0; a missing or unknown `session` answers code NOT_LOGIN (1001, "请先登录").
 * Paging: page_index = offset, num = page size.
 *
 * Endpoints this server adds (params -> data):
 *   sendSmsCode     phone -> null (the generated code is printed: "SMS code for <phone>: <code>")
 *   login           phone, code[, um_id] -> LoginBean {session, isLogin:true}; an unknown phone registers a member
 *   memberIntegralList  session, page_index, num -> IntegralBean {total, list:[{cate 1 earn|2 spend, number, summary, create_time secs}]}
 *   luckyDraw       session -> PrizeBean, msg = prize name, {prize: its yuan value (added to the balance), integral: points left}; costs 10 points
 *   luckyDrawRecord session -> LucyRecordBean [{title, create_time, integral spent}]
 *   getProductList  page_index, num -> IntegralMallBean [{id,title,integral,cover,amount,store}]
 *   memberAddressList session -> [{id, username, phone, address, is_default}] (ConfirmOrderBean.AddressData fields)
 *   memberAddressAdd  session, username, phone, address[, is_default 1] -> AddAddressBean data = new address id
 *   productLogistics  session, express_no[, express_company] -> LogisticsDetailBean
 *   leasePurchaseList -> RentBuyBean {cars, focus, imgurl}
 *   leasePurchaseInstallment session, id (rent-to-own order id) -> InstallmentBean (the current instalment)
 *   getCarBrands    -> CarTypeBean {brands}
 *   hostingApply    session, brand, model, phone, plate, mileage, remark, pic, pic2..pic5 -> BaseResultBean
 * Other paths: GET /img/<name>.png|.gif (generated placeholders and uploads), /html/*.html, /images/lottery.png, /vrHtml?id=,
 * /download.php (answers the APK URL of data.json's version.download as text), /download/app.apk.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {

    public static final int NOT_LOGIN = 1001;
    public static final int FAIL = 1;

    interface Api { Object call(Req q) throws Exception; }

    /** A non-zero answer with a message the screen shows. */
    static final class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
        Fail(String msg) { this(FAIL, msg, null); }
    }

    /** A success answer with its own message. */
    static final class Reply {
        final String msg; final Object data;
        Reply(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    /** One request: trimmed parameters, this server's base URL and the state. */
    static final class Req {
        final Map<String, String> p; final String base; final State st;
        Req(Map<String, String> p, String base, State st) { this.p = p; this.base = base; this.st = st; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw new Fail(msg); return v; }
        State.Member member() {
            State.Member m = st.sessions.get(s("session"));
            if (m == null) throw new Fail(NOT_LOGIN, "请先登录", null);
            return m;
        }
        State.Member memberOrNull() { return st.sessions.get(s("session")); }
        String img(String name) { return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : base + "img/" + name; }
        String imgurl() { return base + "img/"; }
        List<?> page(List<?> all) {
            int off = Math.max(0, i("page_index", 0)), num = i("num", 10);
            if (num <= 0) num = 10;
            return off >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(off, Math.min(all.size(), off + num)));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> generated = new HashMap<>();

    private Server(int port, State state) throws IOException {
        this.state = state;
        CarApi.register(this);
        MemberApi.register(this);
        MallApi.register(this);
        LeaseApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static Server start(int port) throws IOException {
        return new Server(port, State.load());
    }

    public int port() { return http.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8190);
        Server s = start(port);
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    void on(String name, Api api) { routes.put(name, api); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/img/") || path.startsWith("/images/")) { image(ex, path.substring(path.lastIndexOf('/') + 1)); return; }
            if (path.startsWith("/html/")) { page(ex, path.substring(6)); return; }
            if (path.equals("/vrHtml")) { page(ex, "vr"); return; }
            if (path.equals("/download.php")) { send(ex, 200, "text/plain; charset=utf-8", state.seed.version.get("download").getBytes(StandardCharsets.UTF_8)); return; }
            if (path.equals("/download/app.apk")) { send(ex, 200, "application/vnd.android.package-archive", apk()); return; }
            Api api = routes.get(path.substring(1));
            if (api == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(body, StandardCharsets.UTF_8), p);
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object r;
                synchronized (state) { r = api.call(new Req(p, base, state)); }
                Object data = r instanceof Reply ? ((Reply) r).data : r;
                out.put("code", 0);
                out.put("msg", r instanceof Reply ? ((Reply) r).msg : "成功");
                out.put("count", data instanceof Collection ? ((Collection<?>) data).size() : 0);
                out.put("data", data);
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
                out.put("count", 0);
                out.put("data", f.data);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8).trim();
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.put(k, "null".equals(v) ? "" : v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** Uploaded images are served back; any other name gets a small solid placeholder (colour from the name). */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (state) { b = state.uploads.get(name); }
        String fmt = name.endsWith(".gif") ? "gif" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpeg" : "png";
        if (b == null) {
            synchronized (generated) {
                b = generated.get(name);
                if (b == null) {
                    BufferedImage im = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = im.createGraphics();
                    g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
                    g.fillRect(0, 0, 160, 100);
                    g.dispose();
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    ImageIO.write(im, "jpeg".equals(fmt) ? "jpg" : fmt, o);
                    generated.put(name, b = o.toByteArray());
                }
            }
        }
        send(ex, 200, "image/" + fmt, b);
    }

    private static final Map<String, String> PAGES = Map.of(
            "register.html", "用户协议", "privacy.html", "隐私政策", "deposit.html", "押金协议",
            "purchase.html", "会员购买协议", "ycxz.html", "用车须知", "vr", "VR看车");

    private static void page(HttpExchange ex, String name) throws IOException {
        String title = PAGES.get(name);
        if (title == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>本页为演示服务器提供的" + title + "文本。</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A small file standing for the update APK. */
    private static byte[] apk() {
        byte[] b = new byte[4096];
        b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
        return b;
    }
}
