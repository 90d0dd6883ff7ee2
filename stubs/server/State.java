// Part of the stand-in backend replacement: the in-memory state, seeded from stubs/server/data.json.
package server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** All state is public so that test code may reach in (e.g. to mark a payment paid); no endpoint does that. */
public final class State {

    public static class Car {
        public String id, brand, name, brief, min_day = "1", is_end = "0", market_price, auto_gears, emission,
                door_number, acceleration, ceiling, remark = "";
        public int type, deal, daily, week, half_month, month, package_rental, deposit, rules_deposit, reserve, vr, out, in;
        public boolean special;
    }
    public static class LeaseCar {
        public String id, name, brand, brief, is_end = "0", auto_gears, emission, door_number, acceleration, ceiling,
                market_price, remark, has_vr = "0";
        public int periods, month_rental, deposit, photos;
    }
    public static class Card { public String id, title, discount, cost, brief; public float vip = 1f; public boolean online; }
    public static class Pic { public String id, type, title = "", info = "", url, event_link = "", share_link = "", web_place = "", is_login = "0"; }
    public static class Product {
        public String id, title, nature = "1", cate = "1", content = "", recommend = "0", status = "1";
        public int integral, store; public double amount, express; public int focus = 2, body = 2;
        public List<Map<String, String>> param = new ArrayList<>();
    }
    public static class Prize { public String title; public double amount; public int weight = 1; }
    public static class Company {
        public String logo, site_url, site_tel, wx_public, douyin, wx_kefu, wx_kefu_pic, account_name, account_bank, account_number;
    }
    public static class Member {
        public String id, phone, real_name = "", head_img = "", idcard = "", license_num = "";
        public String auth_status = "0", auth_idcard = "0", auth_driving = "0";
        public int rank, integral; public double balance, consume_money; public long plus_expire;
    }
    public static class Coupon { public String id, member_id, title, cate, date_start, date_end; public int amount; public boolean used; }
    public static class Message { public String id, member_id, cate = "1", body, create_time, is_read = "0"; }
    public static class Address { public String id, member_id, username, phone, address; public boolean is_default; }
    public static class Order {
        public String order_id, member_id, car_id, type, start, end, give_adress, repay_adress, coupon_id = "0", status = "10", remark = "";
        public int days; public long created_at; public double car_cost, car_deposit, rules_deposit, deposit;
    }
    /** A Ping++-shaped charge: created unpaid; only test code sets paid. kind: rent, member, product. */
    public static class Payment {
        public String order_no, kind, target, channel, charge_id; public double amount; public boolean paid, applied;
    }
    public static class ProductOrder {
        public String id, member_id, product_id, status, memo, express_company = "", express_no = "", snapshot, create_time,
                refund_status, refund_reason, refund_text;
        public double amount, express_amount; public int integral; public long shipped; public List<String> refund_pics = new ArrayList<>();
    }
    public static class Trade { public String id, member_id, trade_flag, trade_type, amount, pay_time, status = "1", title, balance; }
    public static class Points { public String member_id, cate, number, summary; public long create_time; }
    public static class Draw { public String member_id, title, create_time, integral; }
    public static class LeaseOrder {
        public String id, member_id, car_id, status = "1"; public LocalDate start; public int paid; public long update_time;
    }
    public static class Seed {
        public Company company; public Map<String, List<String>> regions; public Map<String, String> version;
        public List<Pic> pics; public List<Car> cars; public List<Card> cards; public List<Product> products; public List<Prize> prizes;
        public List<LeaseCar> leaseCars; public List<Member> members; public List<Coupon> coupons; public List<Message> messages;
        public List<Address> addresses; public List<Map<String, String>> leaseOrders; public List<String> brands, liveness;
        public List<Map<String, String>> refundReasons, goodsStatuses;
    }

    public Seed seed;
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Member> sessions = new HashMap<>();
    public final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, millis}
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new HashMap<>();
    public final Map<String, ProductOrder> productOrders = new LinkedHashMap<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Points> points = new ArrayList<>();
    public final Map<String, Set<LocalDate>> signs = new HashMap<>();
    public final List<Draw> draws = new ArrayList<>();
    public final Map<String, LeaseOrder> leaseOrders = new LinkedHashMap<>();
    public final List<Map<String, String>> leads = new ArrayList<>();      // valuations and hosting applications
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;

    static State load() throws IOException {
        Path p = Paths.get("stubs/server/data.json");
        State s = new State();
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) { s.seed = Server.GSON.fromJson(r, Seed.class); }
        for (Member m : s.seed.members) { s.members.put(m.id, m); if (m.integral > 0) s.addPoints(m, m.integral, "账户积分"); }
        s.coupons.addAll(s.seed.coupons);
        s.messages.addAll(s.seed.messages);
        s.addresses.addAll(s.seed.addresses);
        for (Map<String, String> o : s.seed.leaseOrders) {
            LeaseOrder l = new LeaseOrder();
            l.id = o.get("id"); l.member_id = o.get("member_id"); l.car_id = o.get("car_id");
            l.start = LocalDate.now().minusMonths(Integer.parseInt(o.get("months_ago")));
            l.paid = Integer.parseInt(o.get("paid")); l.status = "2"; l.update_time = now();
            s.leaseOrders.put(l.id, l);
        }
        return s;
    }

    // ---- helpers ----
    static final ZoneId ZONE = ZoneId.systemDefault();
    static long now() { return System.currentTimeMillis() / 1000; }
    static String time(String pattern) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern)); }
    static String money(double d) {
        return java.math.BigDecimal.valueOf(Math.round(d * 100)).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
    synchronized String nextId() { return String.valueOf(++seq); }
    String orderNo() { return time("yyyyMMddHHmmss") + nextId(); }

    Car car(String id) { for (Car c : seed.cars) if (c.id.equals(id)) return c; return null; }
    LeaseCar leaseCar(String id) { for (LeaseCar c : seed.leaseCars) if (c.id.equals(id)) return c; return null; }
    Product product(String id) { for (Product p : seed.products) if (p.id.equals(id)) return p; return null; }
    Card card(int rank) { for (Card c : seed.cards) if (c.id.equals(String.valueOf(rank))) return c; return null; }

    /** Card discount as a multiplier for the member discount (9.5折 -> 0.95); rank 0 pays full price. */
    float memberDiscount(int rank) { Card c = card(rank); return rank <= 0 || c == null ? 1f : Float.parseFloat(c.discount) / 10f; }
    float vipDiscount(int rank) { Card c = card(rank); return rank < 2 || c == null ? 1f : c.vip; }

    void addPoints(Member m, int n, String summary) {
        Points p = new Points();
        p.member_id = m.id; p.cate = n >= 0 ? "1" : "2"; p.number = String.valueOf(Math.abs(n)); p.summary = summary; p.create_time = now();
        points.add(p);
    }
    void changePoints(Member m, int n, String summary) { m.integral += n; addPoints(m, n, summary); }

    void trade(Member m, boolean income, String type, double amount, String title) {
        Trade t = new Trade();
        t.id = nextId(); t.member_id = m.id; t.trade_flag = income ? "1" : "0"; t.trade_type = type; t.amount = money(amount);
        t.pay_time = time("yyyy/MM/dd HH:mm"); t.title = title; t.balance = money(m.balance);
        trades.add(t);
    }

    void message(Member m, String body) {
        Message g = new Message();
        g.id = nextId(); g.member_id = m.id; g.body = body; g.create_time = time("yyyy-MM-dd HH:mm");
        messages.add(g);
    }

    /** The payment dialog's channels: WeChat, Alipay, balance and bank card (UnionPay). */
    static final List<String> CHANNELS = Arrays.asList("wx", "alipay", "balance", "upacp");

    /** Creates an unpaid charge and answers it as a JSON string, as the Ping++ SDK takes it. */
    String charge(String orderNo, String kind, String target, String channel, double amount, String subject) {
        if (!CHANNELS.contains(channel)) throw new Server.Fail("请选择支付方式");
        Payment p = payments.computeIfAbsent(orderNo, k -> new Payment());
        p.order_no = orderNo; p.kind = kind; p.target = target; p.channel = channel; p.amount = amount;
        p.charge_id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", p.charge_id); c.put("object", "charge"); c.put("created", now()); c.put("livemode", false);
        c.put("paid", false); c.put("refunded", false); c.put("app", "app_stand_in"); c.put("channel", channel);
        // The client_ip is always fixed to the loopback address in this stub, whereas Ping++
        // records the paying client's IP sent with the charge request.
        c.put("order_no", orderNo); c.put("client_ip", "127.0.0.1"); c.put("amount", Math.round(amount * 100));
        c.put("amount_settle", Math.round(amount * 100)); c.put("currency", "cny"); c.put("subject", subject);
        c.put("body", subject); c.put("time_paid", null); c.put("time_expire", now() + 7200);
        // The credential for the chosen channel is an empty object in this stub. A real Ping++
        // charge carries that channel's payment parameters there, which the client SDK needs to
        // open the payment app, so no real payment can start from this charge.
        c.put("credential", Map.of("object", "credential", channel, Map.of()));
        c.put("extra", Map.of()); c.put("metadata", Map.of()); c.put("description", "");
        return Server.GSON.toJson(c);
    }

    /** Applies a payment that test code marked paid, once. Answers whether it is paid. */
    boolean settle(String orderNo) {
        Payment p = payments.get(orderNo);
        if (p == null || !p.paid) return false;
        if (p.applied) return true;
        p.applied = true;
        if ("rent".equals(p.kind)) {
            Order o = orders.get(orderNo);
            Member m = members.get(o.member_id);
            if ("10".equals(o.status)) o.status = "20";
            m.consume_money += p.amount;
            trade(m, false, "1", p.amount, "租车定金");
            message(m, "您的订单" + orderNo + "定金已支付，预订成功。");
        } else if ("member".equals(p.kind)) {
            Member m = members.get(p.target.split(":")[0]);
            int rank = Integer.parseInt(p.target.split(":")[1]);
            m.rank = Math.max(m.rank, rank);
            m.plus_expire = Math.max(now(), m.plus_expire) + 365L * 86400;
            m.consume_money += p.amount;
            trade(m, false, "1", p.amount, "开通会员");
        } else if ("product".equals(p.kind)) {
            ProductOrder o = productOrders.get(orderNo);
            Member m = members.get(o.member_id);
            m.consume_money += p.amount;
            trade(m, false, "3", p.amount, "积分商城订单");
            MallApi.dispatch(this, o);
        }
        return true;
    }

    Member newMember(String phone) {
        Member m = new Member();
        m.id = nextId(); m.phone = phone;
        members.put(m.id, m);
        changePoints(m, 20, "用户注册");
        Coupon c = new Coupon();
        c.id = nextId(); c.member_id = m.id; c.title = "用户注册优惠券"; c.cate = "1"; c.amount = 50;
        c.date_start = LocalDate.now().toString(); c.date_end = LocalDate.now().plusDays(30).toString();
        coupons.add(c);
        message(m, "欢迎注册，已赠送20积分和一张50元优惠券。");
        return m;
    }

    /** Coupon status as the coupon tabs use it: 1 usable, 2 used, 3 expired. */
    static String couponStatus(Coupon c) {
        if (c.used) return "2";
        LocalDate t = LocalDate.now();
        if (t.isAfter(LocalDate.parse(c.date_end))) return "3";
        return t.isBefore(LocalDate.parse(c.date_start)) ? "0" : "1";
    }
}
