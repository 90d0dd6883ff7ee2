// Part of the stand-in backend replacement: points mall, product orders, refunds, delivery addresses, logistics.
package server;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static server.CarApi.map;

final class MallApi {
    private MallApi() {}

    /** status -> {status_text, status_desc, status_icon} */
    private static final Map<String, String[]> STATUS = new HashMap<>();
    static {
        STATUS.put("10", new String[]{"待付款", "请尽快完成支付", "1"});
        STATUS.put("20", new String[]{"待发货", "商家正在备货", "2"});
        STATUS.put("30", new String[]{"已发货", "商品已发出，请注意查收", "3"});
        STATUS.put("40", new String[]{"已完成", "交易已完成", "4"});
        STATUS.put("50", new String[]{"退款审核中", "退款申请已提交，等待审核", "1"});
        STATUS.put("55", new String[]{"审核失败", "退款申请未通过", "1"});
        STATUS.put("58", new String[]{"审核通过", "退款申请已通过", "2"});
        STATUS.put("95", new String[]{"已退款", "退款已完成", "4"});
    }
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Server s) {
        s.on("getProductRecommends", q -> products(q, true, q.i("num", 5)));
        s.on("getProductList", q -> q.page(products(q, false, Integer.MAX_VALUE)));
        s.on("getProductDetail", q -> {
            State.Product p = product(q);
            return map("id", p.id, "title", p.title, "integral", String.valueOf(p.integral), "nature", p.nature,
                    "content", p.content, "cate", p.cate, "cover", cover(p), "amount", p.amount, "focus", imgs(p, "f", p.focus),
                    "body", imgs(p, "b", p.body), "param", p.param, "status", p.status, "recommend", p.recommend,
                    "imgurl", q.imgurl(), "store", String.valueOf(p.store), "express", State.money(p.express));
        });
        s.on("productOrderConfirm", q -> confirm(q, q.member(), product(q), null));
        s.on("productOrderSubmit", MallApi::submit);
        s.on("productQueryOrder", q -> {
            State.ProductOrder o = order(q, q.member());
            return q.st.payments.containsKey(o.id) ? q.st.settle(o.id) : !"10".equals(o.status);
        });
        s.on("productOrderList", q -> {
            State.Member m = q.member();
            List<Object> list = new ArrayList<>();
            for (State.ProductOrder o : q.st.productOrders.values()) if (o.member_id.equals(m.id)) {
                q.st.settle(o.id);
                list.add(0, map("id", o.id, "status", o.status, "status_text", STATUS.get(o.status)[0],
                        "create_time", o.create_time, "snapshot", o.snapshot));
            }
            return map("list", q.page(list), "imgurl", q.imgurl());
        });
        s.on("productOrderInfo", q -> {
            State.ProductOrder o = order(q, q.member());
            q.st.settle(o.id);
            String[] st = STATUS.get(o.status);
            return map("id", o.id, "order_no", o.id, "status", o.status, "status_text", st[0], "status_icon", st[2],
                    "status_desc", st[1], "create_time", o.create_time, "member_id", o.member_id, "product_id", o.product_id,
                    "amount", State.money(o.amount + o.express_amount), "integral", String.valueOf(o.integral),
                    "express_amount", State.money(o.express_amount), "express_company", o.express_company,
                    "express_no", o.express_no, "memo", o.memo, "allow_refund", refundable(o) ? "1" : "0",
                    "snapshot", o.snapshot, "imgurl", q.imgurl());
        });
        s.on("productReceived", q -> {
            State.ProductOrder o = order(q, q.member());
            if (!"30".equals(o.status)) throw new Server.Fail("订单尚未发货");
            o.status = "40";
            return "已确认收货";
        });
        s.on("productrefund", q -> {
            State.ProductOrder o = order(q, q.member());
            if (!refundable(o)) throw new Server.Fail("该订单不能申请退款");
            State.Product p = q.st.product(o.product_id);
            return map("imgurl", q.imgurl(), "order_id", o.id, "product_id", p.id, "cover", cover(p), "title", p.title,
                    "amount", State.money(o.amount + o.express_amount), "integral", String.valueOf(o.integral),
                    "reason", q.st.seed.refundReasons, "express", q.st.seed.goodsStatuses);
        });
        s.on("productrefundsubmit", q -> {
            State.Member m = q.member();
            State.ProductOrder o = order(q, m);
            if (!refundable(o)) throw new Server.Fail("该订单不能申请退款");
            if (!has(q.st.seed.goodsStatuses, q.s("status"))) throw new Server.Fail("请选择货物状态");
            if (!has(q.st.seed.refundReasons, q.s("refund"))) throw new Server.Fail("请选择退款原因");
            o.refund_pics.clear();
            for (String k : new String[]{"pic", "pic2", "pic3"})
                if (!q.s(k).isEmpty()) o.refund_pics.add(MemberApi.store(q.st, q.s(k), "图片格式错误"));
            o.refund_status = q.s("status"); o.refund_reason = q.s("refund"); o.refund_text = q.s("reason");
            o.status = "50";
            q.st.message(m, "您的订单" + o.id + "退款申请已提交，请等待审核。");
            return "退款申请已提交";
        });
        s.on("memberAddressList", q -> {
            State.Member m = q.member();
            return q.st.addresses.stream().filter(a -> a.member_id.equals(m.id)).map(MallApi::address).collect(Collectors.toList());
        });
        s.on("memberAddressAdd", q -> {
            State.Member m = q.member();
            State.Address a = new State.Address();
            a.username = q.need("username", "请输入收货人");
            a.phone = q.need("phone", "请输入联系电话");
            a.address = q.need("address", "请输入详细地址");
            if (!a.phone.matches("1\\d{10}")) throw new Server.Fail("请输入正确的手机号");
            a.id = q.st.nextId(); a.member_id = m.id;
            a.is_default = q.st.addresses.stream().noneMatch(x -> x.member_id.equals(m.id)) || "1".equals(q.s("is_default"));
            if (a.is_default) q.st.addresses.forEach(x -> { if (x.member_id.equals(m.id)) x.is_default = false; });
            q.st.addresses.add(a);
            return new Server.Reply("添加成功", a.id);
        });
        s.on("productLogistics", q -> {
            State.Member m = q.member();
            String no = q.need("express_no", "运单号不能为空");
            State.ProductOrder o = null;
            for (State.ProductOrder x : q.st.productOrders.values()) if (x.member_id.equals(m.id) && no.equals(x.express_no)) o = x;
            if (o == null) throw new Server.Fail("未查询到物流信息");
            // the trace follows the time since dispatch: collected, in transit after 6 h, out for delivery after 24 h
            LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochSecond(o.shipped), State.ZONE);
            long age = State.now() - o.shipped;
            boolean done = "40".equals(o.status) || age >= 48 * 3600;
            List<Object> trace = new ArrayList<>();
            trace.add(map("time", t.format(DT), "context", "快件已揽收", "location", "深圳"));
            if (age >= 6 * 3600) trace.add(0, map("time", t.plusHours(6).format(DT), "context", "快件运输中", "location", "广州转运中心"));
            if (age >= 24 * 3600) trace.add(0, map("time", t.plusHours(24).format(DT), "context", "快件派送中", "location", "收件城市"));
            if (done) trace.add(0, map("time", State.time("yyyy-MM-dd HH:mm:ss"), "context", "快件已签收", "location", "收件地址"));
            return map("company", o.express_company, "no", o.express_no, "updatetime", ((Map<?, ?>) trace.get(0)).get("time"),
                    "ischeck", done, "com", "sf", "data", trace);
        });
    }

    static State.Product product(Server.Req q) {
        State.Product p = q.st.product(q.s("id"));
        if (p == null) throw new Server.Fail("商品不存在");
        return p;
    }

    static State.ProductOrder order(Server.Req q, State.Member m) {
        State.ProductOrder o = q.st.productOrders.get(q.s("id"));
        if (o == null || !o.member_id.equals(m.id)) throw new Server.Fail("订单不存在");
        return o;
    }

    static String cover(State.Product p) { return "p" + p.id + ".png"; }

    static List<String> imgs(State.Product p, String kind, int n) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= n; i++) l.add("p" + p.id + "_" + kind + i + ".png");
        return l;
    }

    /** IntegralMallData rows (cover as a full URL). */
    static List<Object> products(Server.Req q, boolean recommended, int max) {
        return q.st.seed.products.stream().filter(p -> "1".equals(p.status) && (!recommended || "1".equals(p.recommend))).limit(max)
                .map(p -> map("id", p.id, "title", p.title, "integral", String.valueOf(p.integral), "cover", q.img(cover(p)),
                        "amount", p.amount, "store", String.valueOf(p.store))).collect(Collectors.toList());
    }

    static Map<String, Object> address(State.Address a) {
        return map("id", a.id, "username", a.username, "address", a.address, "phone", a.phone, "is_default", a.is_default ? "1" : "0");
    }

    static boolean refundable(State.ProductOrder o) { return Arrays.asList("20", "30", "40").contains(o.status); }

    static boolean has(List<Map<String, String>> opts, String v) { return opts.stream().anyMatch(o -> o.get("value").equals(v)); }

    /** The checkout data (ConfirmOrderBean.data); also the order's snapshot. */
    static Map<String, Object> confirm(Server.Req q, State.Member m, State.Product p, State.Address chosen) {
        if ("0".equals(p.status) || p.store <= 0) throw new Server.Fail("商品库存不足");
        State.Address a = chosen;
        if (a == null) for (State.Address x : q.st.addresses) if (x.member_id.equals(m.id) && (a == null || x.is_default)) a = x;
        return map("address", a == null || !"1".equals(p.nature) ? null : address(a),
                "product", map("id", p.id, "title", p.title, "integral", String.valueOf(p.integral), "nature", p.nature,
                        "cover", cover(p), "amount", p.amount, "express", p.express),
                "imgurl", q.imgurl(), "integral", String.valueOf(m.integral));
    }

    static Object submit(Server.Req q) {
        State.Member m = q.member();
        State.Product p = product(q);
        State.Address a = null;
        if ("1".equals(p.nature)) {
            for (State.Address x : q.st.addresses) if (x.id.equals(q.s("adid")) && x.member_id.equals(m.id)) a = x;
            if (a == null) throw new Server.Fail("请选择收货地址");
        }
        Map<String, Object> snap = confirm(q, m, p, a);
        if (m.integral < p.integral) throw new Server.Fail("积分不足");
        double money = p.amount + p.express;
        State.ProductOrder o = new State.ProductOrder();
        // the id is an int: the app's order list hands it on through MyItemClickListener.onClick(int)
        o.id = q.st.nextId(); o.member_id = m.id; o.product_id = p.id; o.memo = q.s("desc");
        o.amount = p.amount; o.express_amount = p.express; o.integral = p.integral;
        o.create_time = State.time("yyyy-MM-dd HH:mm:ss"); o.snapshot = Server.GSON.toJson(snap);
        String charge = money > 0 ? q.st.charge(o.id, "product", o.id, q.s("pay_method"), money, p.title) : null;
        if (p.integral > 0) q.st.changePoints(m, -p.integral, "兑换" + p.title);
        p.store--;
        q.st.productOrders.put(o.id, o);
        o.status = "10";
        if (charge == null) dispatch(q.st, o);
        return new Server.Reply(charge == null ? "兑换成功" : "下单成功，请完成支付", map("charge", charge, "order", o.id));
    }

    /** A paid order is handled at once: physical goods leave with a tracking number, virtual goods complete. */
    static void dispatch(State st, State.ProductOrder o) {
        if (!"10".equals(o.status)) return;
        if ("1".equals(st.product(o.product_id).nature)) {
            o.status = "30"; o.express_company = "顺丰速运"; o.express_no = "SF" + o.id; o.shipped = State.now();
        } else o.status = "40";
        st.message(st.members.get(o.member_id), "您的商城订单" + o.id + "已" + STATUS.get(o.status)[0] + "。");
    }
}
