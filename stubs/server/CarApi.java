// Part of the stand-in backend replacement: start-up, home, garage, cars, booking quote, rental orders.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

final class CarApi {
    private CarApi() {}

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void register(Server s) {
        s.on("getPicList", q -> picList(q, q.s("type")));
        s.on("installed", q -> null);
        s.on("lastversion", q -> {
            Map<String, String> v = q.st.seed.version;
            return map("content", v.get("content"), "pub_date", v.get("pub_date"), "force", v.get("force"),
                    "version", v.get("version"), "ver", v.get("ver"), "update", 1, "url", q.base + "download/app.apk");
        });
        s.on("region", q -> q.st.seed.regions);
        s.on("getAbout", q -> {
            State.Company c = q.st.seed.company;
            return map("logo", q.img(c.logo), "site_url", c.site_url, "site_tel", c.site_tel, "wx_public", c.wx_public,
                    "douyin", c.douyin, "wx_kefu", c.wx_kefu, "wx_kefu_pic", q.img(c.wx_kefu_pic), "account_name", c.account_name,
                    "account_bank", c.account_bank, "account_number", c.account_number);
        });
        s.on("getDiscountIndex", q -> q.st.seed.cars.stream().filter(c -> c.special).map(c -> map("id", c.id,
                "type", String.valueOf(c.type), "is_end", c.is_end, "name", c.name, "title", c.name, "thumb_img", q.img(thumb(c)),
                "daily_rental", String.valueOf(c.daily), "add_data", "", "info", c.remark, "url", "", "is_login", "0",
                "event_link", "", "share_link", "", "web_place", "")).collect(Collectors.toList()));
        s.on("getCarList", q -> {
            int type = q.i("type", 0);
            return q.page(q.st.seed.cars.stream().filter(c -> type >= 7 ? c.deal == type : c.deal == 0 && (type == 0 || c.type == type))
                    .map(c -> carRow(q, c)).collect(Collectors.toList()));
        });
        s.on("searchCarList", q -> {
            String w = q.s("word").replaceAll("\\s", "").toLowerCase(Locale.ROOT);
            return q.page(q.st.seed.cars.stream().filter(c -> !w.isEmpty() && (c.name + c.brand).toLowerCase(Locale.ROOT).contains(w))
                    .map(c -> carRow(q, c)).collect(Collectors.toList()));
        });
        s.on("v2_getCarBanner", q -> {
            State.Car c = car(q);
            List<String> slides = new ArrayList<>();
            for (int i = 1; i <= 3; i++) slides.add(q.img("car" + c.id + "_s" + i + ".png"));
            return map("id", c.id, "type", String.valueOf(c.type), "min_day", c.min_day, "name", c.name, "brief", c.brief,
                    "daily_rental", String.valueOf(c.daily), "package_rental", String.valueOf(c.package_rental),
                    "slideshow", slides, "vr", c.vr, "sp", c.out + c.in);
        });
        s.on("getCarPrice", q -> {
            State.Car c = car(q);
            List<Object> rows = new ArrayList<>();
            String[] titles = {"普通会员", "付费会员", "钻石会员", "黑金会员"};
            int[] ranks = {0, 1, 3, 4};
            for (int i = 0; i < 4; i++) {
                float f = q.st.memberDiscount(ranks[i]) * q.st.vipDiscount(ranks[i]);
                rows.add(map("type", String.valueOf(ranks[i]), "time_title", titles[i], "day", rate(c.daily, f),
                        "week", rate(c.week, f), "half_month", rate(c.half_month, f), "month", rate(c.month, f),
                        "package_rental", String.valueOf(c.package_rental), "min_day", c.min_day,
                        "deposit", ranks[i] >= 2 ? "免押金" : String.valueOf(c.deposit)));
            }
            return rows;
        });
        s.on("getCarDisposition", q -> {
            State.Car c = car(q);
            return map("auto_gears", c.auto_gears, "emission", c.emission, "door_number", c.door_number,
                    "acceleration", c.acceleration, "ceiling", c.ceiling, "market_price", c.market_price, "remark", c.remark);
        });
        s.on("getCarPhoto", q -> {
            String id = q.s("id");
            State.Car c = q.st.car(id);
            State.LeaseCar l = q.st.leaseCar(id);
            if (c == null && l == null) throw new Server.Fail("车辆不存在");
            int out = c != null ? c.out : l.photos, in = c != null ? c.in : l.photos;
            List<String> a = new ArrayList<>(), b = new ArrayList<>();
            for (int i = 1; i <= out; i++) a.add(q.img("car" + id + "_out" + i + ".png"));
            for (int i = 1; i <= in; i++) b.add(q.img("car" + id + "_in" + i + ".png"));
            return map("list", map("1", a, "2", b), "imgurl", q.imgurl());
        });
        s.on("v2_beforeOrder", CarApi::beforeOrder);
        s.on("createOrder", CarApi::createOrder);
        s.on("queryOrder", q -> {
            String no = q.need("order_id", "订单号不能为空");
            if (!q.st.payments.containsKey(no) && !q.st.orders.containsKey(no)) throw new Server.Fail("订单不存在");
            return q.st.settle(no);
        });
        s.on("v2_getOrderList", q -> {
            State.Member m = q.member();
            Set<String> st = new HashSet<>(Arrays.asList(q.s("mult_number").split(",")));
            List<State.Order> list = new ArrayList<>();
            for (State.Order o : q.st.orders.values())
                if (o.member_id.equals(m.id) && (q.s("mult_number").isEmpty() || st.contains(o.status))) list.add(0, o);
            return q.page(list.stream().map(o -> {
                State.Car c = q.st.car(o.car_id);
                return map("order_id", o.order_id, "classify_id", String.valueOf(c.type), "title", c.name,
                        "created_at", String.valueOf(o.created_at), "is_give", "1", "is_repay", "1", "give_adress", o.give_adress,
                        "repay_adress", o.repay_adress, "status", o.status, "preorder_start_date", o.start,
                        "preorder_end_date", o.end, "real_end_date", "");
            }).collect(Collectors.toList()));
        });
        s.on("getOrderDetail", q -> {
            State.Order o = order(q);
            State.Car c = q.st.car(o.car_id);
            return map("order_id", o.order_id, "is_give", "1", "is_repay", "1", "give_adress", o.give_adress,
                    "repay_adress", o.repay_adress, "status", o.status, "classify_id", String.valueOf(c.type), "type", o.type,
                    "min_day", c.min_day, "title", c.name, "car_brief", c.brief, "preorder_start_date", o.start,
                    "preorder_end_date", o.end, "created_at", String.valueOf(o.created_at), "real_end_date", "",
                    "remark", o.remark, "preorder_days", String.valueOf(o.days), "preorder_end", o.end,
                    "car_deposit", State.money(o.car_deposit), "deposit", State.money(o.deposit),
                    "car_thumb_img", q.img(thumb(c)), "car_cost", State.money(o.car_cost), "car_daily_rental", String.valueOf(c.daily),
                    "package_rental", String.valueOf(c.package_rental), "car_name", c.name, "rules_deposit", State.money(o.rules_deposit));
        });
        s.on("payAgain", q -> {
            State.Order o = order(q);
            if (q.st.settle(o.order_id) || !"10".equals(o.status)) throw new Server.Fail("该订单无需支付");
            String charge = q.st.charge(o.order_id, "rent", o.order_id, q.s("pay_method"), o.deposit, q.st.car(o.car_id).name + " 定金");
            return map("charge", charge, "order", o.order_id);
        });
        s.on("orderCancel", q -> {
            State.Order o = order(q);
            q.st.settle(o.order_id);
            if (!Arrays.asList("0", "10", "20").contains(o.status)) throw new Server.Fail("当前订单状态不可取消，请联系客服");
            State.Member m = q.st.members.get(o.member_id);
            if ("20".equals(o.status)) {
                m.balance += o.deposit;
                q.st.trade(m, true, "5", o.deposit, "取消订单退还定金");
            }
            for (State.Coupon c : q.st.coupons) if (c.id.equals(o.coupon_id)) c.used = false;
            o.status = "-10";
            return "订单已取消";
        });
    }

    static String thumb(State.Car c) { return "car" + c.id + ".png"; }

    static String rate(int base, float f) { return String.valueOf(Math.round(base * f)); }

    static Map<String, Object> carRow(Server.Req q, State.Car c) {
        float vip = q.st.memberDiscount(1);
        return map("id", c.id, "type", String.valueOf(c.deal != 0 ? c.deal : c.type), "is_end", c.is_end, "min_day", c.min_day,
                "brand", c.brand, "name", c.name, "thumb_img", q.img(thumb(c)), "daily_rental", String.valueOf(c.daily),
                "package_rental", String.valueOf(c.package_rental), "vip_rental", rate(c.daily, vip),
                "vip_package_rental", String.valueOf(c.package_rental), "month_rental", String.valueOf(c.month));
    }

    static Object picList(Server.Req q, String type) {
        return q.st.seed.pics.stream().filter(p -> p.type.equals(type)).map(p -> map("id", p.id, "web_place", p.web_place,
                "title", p.title, "info", p.info, "url", q.img(p.url),
                "event_link", p.event_link.startsWith("/") ? q.base + p.event_link.substring(1) : p.event_link, "share_link", p.share_link,
                "is_login", p.is_login)).collect(Collectors.toList());
    }

    static State.Car car(Server.Req q) {
        State.Car c = q.st.car(q.s("car_id"));
        if (c == null) throw new Server.Fail("车辆不存在");
        return c;
    }

    static State.Order order(Server.Req q) {
        State.Member m = q.member();
        State.Order o = q.st.orders.get(q.s("order_id"));
        if (o == null || !o.member_id.equals(m.id)) throw new Server.Fail("订单不存在");
        return o;
    }

    static long usableCoupons(State st, State.Member m) {
        return st.coupons.stream().filter(c -> c.member_id.equals(m.id) && "1".equals(State.couponStatus(c))).count();
    }

    private static State.Car bookable(Server.Req q, State.Member m) {
        State.Car c = car(q);
        if ("1".equals(c.is_end)) throw new Server.Fail("该车辆已售罄");
        if (!"2".equals(m.auth_status)) throw new Server.Fail("请先完成实名认证和驾驶证认证");
        return c;
    }

    static Object beforeOrder(Server.Req q) {
        State.Member m = q.member();
        State.Car c = bookable(q, m);
        return map("id", c.id, "type", String.valueOf(c.deal != 0 ? c.deal : c.type), "min_day", c.min_day, "name", c.name,
                "market_price", c.market_price, "daily_rental", c.daily, "week_rental", c.week, "half_month_rental", c.half_month,
                "month_rental", c.month, "package_rental", String.valueOf(c.package_rental), "deposit", c.deposit,
                "rules_deposit", c.rules_deposit, "is_discount", c.special ? "1" : "0", "reserve", String.valueOf(c.reserve),
                "coupon", String.valueOf(c.special || c.deal != 0 ? 0 : usableCoupons(q.st, m)),
                "vip_discount", q.st.vipDiscount(m.rank), "member_rank", String.valueOf(m.rank),
                "member_discount", q.st.memberDiscount(m.rank), "thumb_img", q.img(thumb(c)));
    }

    /** Per-day rate for a rental of d days (the app's ReserveNowActivity.calculateRent). */
    static int rateFor(State.Car c, int d) {
        return d <= 0 ? 0 : d < 7 ? c.daily : d <= 14 ? c.week : d <= 29 ? c.half_month : c.month;
    }

    static Object createOrder(Server.Req q) {
        State.Member m = q.member();
        State.Car c = bookable(q, m);
        LocalDateTime start, end;
        try {
            start = LocalDateTime.parse(q.s("start_date"), DT);
            end = LocalDateTime.parse(q.s("end_date"), DT);
        } catch (Exception e) {
            throw new Server.Fail("请选择用车时间");
        }
        if (!end.isAfter(start)) throw new Server.Fail("还车时间须晚于取车时间");
        if (start.toLocalDate().isBefore(LocalDate.now())) throw new Server.Fail("取车时间不能早于今天");
        if (q.s("give_adress").isEmpty() || q.s("repay_adress").isEmpty()) throw new Server.Fail("请选择取车和还车地点");
        boolean pack = c.deal != 0 && q.s("days").equals(c.min_day);
        int days = pack ? Integer.parseInt(c.min_day) : (int) ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate());
        if (days <= 0) throw new Server.Fail("用车天数至少为1天");
        if (!State.CHANNELS.contains(q.s("pay_method"))) throw new Server.Fail("请选择支付方式");
        int rank = m.rank;
        boolean waived = rank >= 2 && rank <= 4;
        float deposits = waived ? 0 : c.deposit + c.rules_deposit;
        State.Coupon coupon = null;
        String cid = q.s("cid");
        if (!cid.isEmpty() && !"0".equals(cid)) {
            for (State.Coupon k : q.st.coupons) if (k.id.equals(cid) && k.member_id.equals(m.id)) coupon = k;
            if (coupon == null || !"1".equals(State.couponStatus(coupon))) throw new Server.Fail("优惠券不可用");
            if (pack || c.special) throw new Server.Fail("该车辆不能使用优惠券");
        }
        // the same arithmetic as ReserveNowActivity shows (float, then cut to int when a coupon applies)
        float payRent;
        if (pack) payRent = c.package_rental;
        else {
            float rent = (float) days * rateFor(c, days);
            payRent = c.special || rank == 0 ? rent
                    : rank == 1 ? rent * q.st.memberDiscount(rank) : rent * q.st.memberDiscount(rank) * q.st.vipDiscount(rank);
        }
        float total = payRent + deposits;
        if (coupon != null) {
            total = "2".equals(coupon.cate) ? (int) ((double) payRent * coupon.amount / 100 + deposits)
                    : (int) ((double) payRent - coupon.amount + deposits);
            coupon.used = true;
        }
        State.Order o = new State.Order();
        o.order_id = q.st.orderNo(); o.member_id = m.id; o.car_id = c.id; o.type = pack ? String.valueOf(c.deal) : String.valueOf(c.type);
        o.start = start.format(DT); o.end = end.format(DT); o.days = days;
        o.give_adress = q.s("give_adress"); o.repay_adress = q.s("repay_adress");
        o.coupon_id = coupon == null ? "0" : coupon.id;
        o.created_at = State.now();
        o.car_cost = Math.max(0, total - deposits); o.car_deposit = waived ? 0 : c.deposit; o.rules_deposit = waived ? 0 : c.rules_deposit;
        o.deposit = c.reserve;
        o.remark = "订单合计¥" + State.money(Math.max(0, total)) + "，已含押金¥" + State.money(deposits) + "，定金¥" + c.reserve + "在线支付";
        String charge = q.st.charge(o.order_id, "rent", o.order_id, q.s("pay_method"), c.reserve, c.name + " 定金");
        q.st.orders.put(o.order_id, o);
        return map("charge", charge, "order", o.order_id);
    }
}
