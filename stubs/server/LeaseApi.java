// Part of the stand-in backend replacement: rent-to-own, instalments, valuation and car hosting.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import static server.CarApi.map;

final class LeaseApi {
    private LeaseApi() {}

    static void register(Server s) {
        s.on("leasePurchaseList", q -> map("cars", q.st.seed.leaseCars.stream().map(c -> map("id", c.id, "type", "0",
                        "is_end", c.is_end, "min_day", String.valueOf(c.periods), "brand", c.brand, "name", c.name,
                        "thumb_img", q.img("lease" + c.id + ".png"), "daily_rental", "", "package_rental", "", "vip_rental", "",
                        "vip_package_rental", "", "month_rental", String.valueOf(c.month_rental))).collect(Collectors.toList()),
                "focus", CarApi.picList(q, "4"), "imgurl", q.imgurl()));
        s.on("leasePurchaseDetail", q -> {
            State.LeaseCar c = car(q.st, q.s("id"));
            List<String> slides = new ArrayList<>(), photos = new ArrayList<>();
            for (int i = 1; i <= 3; i++) slides.add("lease" + c.id + "_s" + i + ".png");
            for (int i = 1; i <= c.photos; i++) photos.add("car" + c.id + "_out" + i + ".png");
            return map("has_vr", c.has_vr, "imgurl", q.imgurl(), "slides", slides, "photos", photos, "car", List.of(map(
                    "id", c.id, "name", c.name, "brief", c.brief, "cover", "lease" + c.id + ".png", "is_end", c.is_end,
                    "min_day", String.valueOf(c.periods), "month_rental", String.valueOf(c.month_rental), "auto_gears", c.auto_gears,
                    "emission", c.emission, "door_number", c.door_number, "acceleration", c.acceleration, "ceiling", c.ceiling,
                    "market_price", c.market_price, "remark", c.remark, "brand", c.brand)));
        });
        s.on("leasePurchaseOrder", q -> {
            State.Member m = q.member();
            State.LeaseCar c = car(q.st, q.s("id"));
            if ("1".equals(c.is_end)) throw new Server.Fail("该车辆已售罄");
            for (State.LeaseOrder o : q.st.leaseOrders.values())
                if (o.member_id.equals(m.id) && o.car_id.equals(c.id) && "1".equals(o.status)) throw new Server.Fail("您已申请过该车辆，请等待审核");
            State.LeaseOrder o = new State.LeaseOrder();
            o.id = q.st.nextId(); o.member_id = m.id; o.car_id = c.id; o.start = LocalDate.now(); o.update_time = State.now();
            q.st.leaseOrders.put(o.id, o);
            q.st.message(m, "您的租购申请（" + c.name + "）已提交，客服将尽快联系您。");
            return "提交成功，客服将尽快联系您";
        });
        s.on("leasePurchaseOrderList", q -> {
            State.Member m = q.member();
            List<Object> list = new ArrayList<>();
            for (State.LeaseOrder o : q.st.leaseOrders.values()) if (o.member_id.equals(m.id)) {
                State.LeaseCar c = car(q.st, o.car_id);
                int num = current(o, c);
                LocalDate due = o.start.plusMonths(num);
                long overdue = o.paid < c.periods && LocalDate.now().isAfter(due)
                        ? ChronoUnit.MINUTES.between(due.atStartOfDay(), LocalDateTime.now()) : 0;
                list.add(0, map("id", o.id, "snapshot", Server.GSON.toJson(map("name", c.name, "brand", c.brand, "cover", "lease" + c.id + ".png")),
                        "car_name", c.name, "car_brand", c.brand, "car_id", c.id, "num", String.valueOf(num),
                        "periods", String.valueOf(c.periods), "status", o.status, "member_id", m.id,
                        "update_time", String.valueOf(o.update_time), "deposit", String.valueOf(c.deposit),
                        "rental", String.valueOf(c.month_rental), "car_amount", amount(c), "last_date", due.toString(),
                        "overdue", String.valueOf(overdue)));
            }
            return map("list", q.page(list), "imgurl", q.imgurl());
        });
        s.on("leasePurchaseNoteList", q -> {
            State.LeaseOrder o = order(q);
            State.LeaseCar c = car(q.st, o.car_id);
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= c.periods; i++)
                list.add(map("end_time", o.start.plusMonths(i).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                        "num", String.format("%02d/%02d", i, c.periods), "mount", String.valueOf(c.month_rental), "status", status(o, i)));
            return map("list", list, "order", map("id", o.id, "car_name", c.name, "car_brand", c.brand, "car_amount", amount(c),
                    "num", String.valueOf(current(o, c)), "periods", String.valueOf(c.periods), "rental", String.valueOf(c.month_rental)));
        });
        s.on("leasePurchaseInstallment", q -> {
            State.LeaseOrder o = order(q);
            State.LeaseCar c = car(q.st, o.car_id);
            int n = current(o, c);
            State.Company co = q.st.seed.company;
            return map("id", o.id, "end_time", o.start.plusMonths(n).toString(), "num", String.format("%02d", n),
                    "repayment", "还款账户：" + co.account_name + " " + co.account_bank + " " + co.account_number,
                    "mount", String.valueOf(c.month_rental), "status", status(o, n));
        });
        s.on("getCarBrands", q -> {
            Set<String> b = new LinkedHashSet<>(q.st.seed.brands);
            q.st.seed.cars.forEach(c -> b.add(c.brand));
            return map("brands", new ArrayList<>(b));
        });
        s.on("carCollocation", q -> {
            String phone = q.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail("请输入正确的手机号");
            String type = q.need("car_type", "请输入车型");
            double km;
            try { km = Double.parseDouble(q.need("mileage", "请输入行驶里程")); } catch (NumberFormatException e) { throw new Server.Fail("行驶里程格式错误"); }
            if (km < 100) km *= 10000;  // given in 万公里
            int year;
            try { year = Integer.parseInt(q.need("production", "请选择出厂日期").substring(0, 4)); } catch (RuntimeException e) { throw new Server.Fail("出厂日期格式错误"); }
            double price = 30;  // 万, when no car of the fleet matches the model
            for (State.Car c : q.st.seed.cars) if (type.contains(c.brand) || c.name.contains(type)) price = Double.parseDouble(c.market_price);
            double value = price * Math.pow(0.85, Math.max(0, LocalDate.now().getYear() - year)) * (1 - Math.min(0.5, km / 400000));
            String est = State.money(Math.round(value * 10) / 10.0);
            q.st.leads.add(new HashMap<>(Map.of("kind", "valuation", "phone", phone, "car_type", type, "estimate", est)));
            System.out.println("SMS valuation for " + phone + ": " + type + " 约" + est + "万元");
            return new Server.Reply("提交成功，预估价约" + est + "万元，稍后短信通知您", est);
        });
        s.on("hostingApply", q -> {
            State.Member m = q.member();
            String brand = q.need("brand", "请选择品牌"), model = q.need("model", "请输入车型"), phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail("请输入正确的手机号");
            List<String> pics = new ArrayList<>();
            for (int i = 1; i <= 5; i++) if (!q.s(i == 1 ? "pic" : "pic" + i).isEmpty())
                pics.add(MemberApi.store(q.st, q.s(i == 1 ? "pic" : "pic" + i), "图片格式错误"));
            if (pics.isEmpty()) throw new Server.Fail("请添加车辆图片");
            q.st.leads.add(new HashMap<>(Map.of("kind", "hosting", "member_id", m.id, "brand", brand, "model", model, "phone", phone,
                    "plate", q.s("plate"), "mileage", q.s("mileage"), "remark", q.s("remark"), "pics", String.join(",", pics))));
            q.st.message(m, "您的车辆托管申请（" + brand + " " + model + "）已提交，客服将尽快联系您。");
            return new Server.Reply("提交成功，客服将尽快联系您", "");
        });
    }

    static State.LeaseCar car(State st, String id) {
        State.LeaseCar c = st.leaseCar(id);
        if (c == null) throw new Server.Fail("车辆不存在");
        return c;
    }

    static State.LeaseOrder order(Server.Req q) {
        State.Member m = q.member();
        State.LeaseOrder o = q.st.leaseOrders.get(q.s("id"));
        if (o == null || !o.member_id.equals(m.id)) throw new Server.Fail("订单不存在");
        return o;
    }

    /** The current instalment: the first unpaid one (the last when all are paid). */
    static int current(State.LeaseOrder o, State.LeaseCar c) { return Math.min(o.paid + 1, c.periods); }

    /** Instalment i: "1" paid, "2" overdue, "0" to pay. */
    static String status(State.LeaseOrder o, int i) {
        return i <= o.paid ? "1" : LocalDate.now().isAfter(o.start.plusMonths(i)) ? "2" : "0";
    }

    static String amount(State.LeaseCar c) { return State.money(Double.parseDouble(c.market_price) * 10000); }
}
