// Part of the stand-in backend replacement: login (SMS gateway stand-in), member, wallet, messages, coupons,
// sign-in and points, membership purchase, identity checks.
package server;

import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.stream.Collectors;

import static server.CarApi.map;

final class MemberApi {
    private MemberApi() {}

    private static final Random RND = new Random();
    static final int DRAW_COST = 10;

    static void register(Server s) {
        s.on("sendSmsCode", q -> {
            String phone = q.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail("请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            q.st.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("SMS code for " + phone + ": " + code);
            return new Server.Reply("验证码已发送", null);
        });
        s.on("login", q -> {
            String phone = q.need("phone", "请输入手机号");
            String code = q.need("code", "请输入验证码");
            String[] sent = q.st.smsCodes.get(phone);
            if (sent == null || !sent[0].equals(code)) throw new Server.Fail("验证码错误");
            if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60_000) throw new Server.Fail("验证码已过期，请重新获取");
            q.st.smsCodes.remove(phone);
            State.Member m = null;
            for (State.Member x : q.st.members.values()) if (x.phone.equals(phone)) m = x;
            if (m == null) m = q.st.newMember(phone);
            String session = UUID.randomUUID().toString().replace("-", "");
            q.st.sessions.put(session, m);
            return new Server.Reply("登录成功", map("session", session, "isLogin", true));
        });
        s.on("v2_myMemberInfo", q -> mine(q, q.member()));
        s.on("getMemberAuth", q -> mine(q, q.member()));
        s.on("getMemberPageData", q -> {
            State.Member m = q.memberOrNull();
            List<Object> cards = q.st.seed.cards.stream().map(MemberApi::card).collect(Collectors.toList());
            List<Object> cars = q.st.seed.cars.stream().limit(4).map(c -> map("id", c.id, "is_end", c.is_end,
                    "thumb_img", q.img(CarApi.thumb(c)))).collect(Collectors.toList());
            return map("member", m == null ? null : map("id", m.id, "phone", m.phone, "rank", String.valueOf(m.rank),
                            "integral", String.valueOf(m.integral), "auth_status", m.auth_status, "real_name", m.real_name),
                    "cards", cards, "cars", cars, "products", MallApi.products(q, true, 4),
                    "tiantian", card(q.st.card(1)), "imgurl", q.imgurl());
        });
        s.on("myMemberBaseInfo", q -> {
            State.Member m = q.member();
            String id = m.idcard;
            if (id.length() != 18) return map("sex", "", "real_name", m.real_name, "phone", m.phone, "brith", "", "brithday", "");
            LocalDate birth = LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                    Integer.parseInt(id.substring(12, 14)));
            return map("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女", "real_name", m.real_name, "phone", m.phone,
                    "brith", String.valueOf(Period.between(birth, LocalDate.now()).getYears()), "brithday", birth.toString());
        });
        s.on("userAvatarUpload", q -> {
            State.Member m = q.member();
            m.head_img = store(q.st, q.s("pic"), "请选择头像图片");
            return new Server.Reply("头像上传成功", "");
        });
        s.on("myBalanceList", q -> {
            State.Member m = q.memberOrNull();
            if (m == null) throw new Server.Fail(Server.NOT_LOGIN, "请先登录", map("total", "0", "list", new ArrayList<>()));
            List<State.Trade> list = new ArrayList<>();
            for (State.Trade t : q.st.trades) if (t.member_id.equals(m.id)) list.add(0, t);
            return map("total", State.money(m.balance), "list", q.page(list));
        });
        s.on("memberMailList", q -> {
            State.Member m = q.member();
            List<State.Message> list = new ArrayList<>();
            for (State.Message g : q.st.messages) if (g.member_id.equals(m.id)) list.add(0, g);
            List<Object> page = new ArrayList<>();
            for (Object o : q.page(list)) {
                State.Message g = (State.Message) o;
                page.add(map("id", g.id, "cate", g.cate, "body", g.body, "create_time", g.create_time, "is_read", g.is_read, "img", ""));
                g.is_read = "1";
            }
            return page;
        });
        s.on("memberMailClear", q -> {
            State.Member m = q.member();
            String id = q.s("mail_id");
            boolean removed = q.st.messages.removeIf(g -> g.member_id.equals(m.id) && (id.isEmpty() || g.id.equals(id)));
            if (!removed) throw new Server.Fail(id.isEmpty() ? "暂无消息" : "消息不存在");
            return new Server.Reply(id.isEmpty() ? "消息已清空" : "删除成功", "");
        });
        s.on("memberCouponList", q -> {
            State.Member m = q.member();
            String cate = q.s("cate"), status = q.s("status");
            List<Object> list = new ArrayList<>();
            for (State.Coupon c : q.st.coupons) {
                String cs = State.couponStatus(c);
                if (c.member_id.equals(m.id) && (status.isEmpty() || status.equals(cs)) && (cate.isEmpty() || "0".equals(cate) || cate.equals(c.cate)))
                    list.add(map("id", c.id, "title", c.title, "amount", String.valueOf(c.amount), "date_start", c.date_start,
                            "date_end", c.date_end, "status", cs, "member_id", m.id, "cate", c.cate));
            }
            return q.page(list);
        });
        s.on("getMemberSign", q -> {
            State.Member m = q.member();
            return map("date", LocalDate.now().toString(), "sign", signs(q.st, m).contains(LocalDate.now()) ? "1" : "0");
        });
        s.on("memberSignWeek", q -> {
            State.Member m = q.member();
            LocalDate today = LocalDate.now();
            int dow = today.getDayOfWeek().getValue();
            List<String> weeks = new ArrayList<>();
            for (int i = 1; i <= dow; i++) weeks.add(signs(q.st, m).contains(today.minusDays(dow - i)) ? "1" : "0");
            return map("today", String.valueOf(dow), "weeks", weeks, "integral", String.valueOf(signPoints(q.st, m, today)),
                    "total", String.valueOf(signs(q.st, m).size()));
        });
        s.on("membersign", q -> {
            State.Member m = q.member();
            LocalDate today = LocalDate.now();
            if (signs(q.st, m).contains(today)) throw new Server.Fail("今日已签到");
            signs(q.st, m).add(today);
            int n = signPoints(q.st, m, today);
            q.st.changePoints(m, n, "签到");
            return new Server.Reply("签到成功，获得" + n + "积分", String.valueOf(n));
        });
        s.on("memberIntegralList", q -> {
            State.Member m = q.member();
            List<Object> list = new ArrayList<>();
            for (State.Points p : q.st.points)
                if (p.member_id.equals(m.id)) list.add(0, map("cate", p.cate, "number", p.number, "summary", p.summary,
                        "create_time", String.valueOf(p.create_time)));
            return map("total", String.valueOf(m.integral), "list", q.page(list));
        });
        s.on("luckyDraw", q -> {
            State.Member m = q.member();
            if (m.integral < DRAW_COST) throw new Server.Fail("积分不足，每次抽奖需" + DRAW_COST + "积分");
            List<State.Prize> prizes = q.st.seed.prizes;
            int sum = prizes.stream().mapToInt(p -> p.weight).sum(), r = RND.nextInt(sum), idx = 0;
            while (r >= prizes.get(idx).weight) r -= prizes.get(idx++).weight;
            State.Prize p = prizes.get(idx);
            q.st.changePoints(m, -DRAW_COST, "抽奖");
            if (p.amount > 0) {
                m.balance += p.amount;
                q.st.trade(m, true, "3", p.amount, "抽奖" + p.title);
            }
            State.Draw d = new State.Draw();
            d.member_id = m.id; d.title = p.title; d.integral = String.valueOf(DRAW_COST); d.create_time = State.time("yyyy-MM-dd HH:mm:ss");
            q.st.draws.add(d);
            // msg: the prize's name; prize: its money value in yuan (credited to the balance); integral: points left
            return new Server.Reply(p.title, map("integral", String.valueOf(m.integral), "prize", State.money(p.amount)));
        });
        s.on("luckyDrawRecord", q -> {
            State.Member m = q.member();
            List<Object> list = new ArrayList<>();
            for (State.Draw d : q.st.draws) if (d.member_id.equals(m.id))
                list.add(0, map("title", d.title, "create_time", d.create_time, "integral", d.integral));
            return list;
        });
        s.on("buyMember", q -> {
            State.Member m = q.member();
            if (!"2".equals(m.auth_status)) throw new Server.Fail("请先完成实名认证和驾驶证认证");
            double money;
            try { money = Double.parseDouble(q.s("money")); } catch (NumberFormatException e) { throw new Server.Fail("金额错误"); }
            State.Card card = null;
            for (State.Card c : q.st.seed.cards) if (c.online && Double.parseDouble(c.cost) == money) card = c;
            if (card == null) throw new Server.Fail("该会员卡不支持在线开通，请联系客服");
            String no = q.st.orderNo();
            String charge = q.st.charge(no, "member", m.id + ":" + card.id, q.s("pay_method"), money, "开通" + card.title);
            return map("charge", charge, "order", no);
        });
        s.on("bioassay", q -> q.st.seed.liveness);
        s.on("authIdCard", q -> {
            State.Member m = q.member();
            String name = q.need("name", "请输入真实姓名"), id = q.need("idcard", "请输入身份证号码").toUpperCase(Locale.ROOT);
            if (!id.matches("\\d{17}[\\dX]")) throw new Server.Fail("身份证号码格式错误");
            store(q.st, q.s("pic_front"), "请上传身份证正面照片");
            store(q.st, q.s("pic_back"), "请上传身份证反面照片");
            store(q.st, q.s("pic"), "请完成人脸识别");
            m.real_name = name; m.idcard = id; m.auth_idcard = "3";
            m.auth_status = "3".equals(m.auth_driving) ? "2" : "1";
            return new Server.Reply("身份认证成功", m.id);
        });
        s.on("authDrivingLicense", q -> {
            State.Member m = q.member();
            String num = q.need("license_num", "请输入驾驶证号");
            q.need("name", "请输入姓名");
            store(q.st, q.s("pic_front"), "请上传驾驶证主页照片");
            store(q.st, q.s("pic_back"), "请上传驾驶证副页照片");
            m.license_num = num; m.auth_driving = "3";
            if ("3".equals(m.auth_idcard)) m.auth_status = "2";
            return new Server.Reply("驾驶证认证成功", m.id);
        });
    }

    static Object mine(Server.Req q, State.Member m) {
        long mails = q.st.messages.stream().filter(g -> g.member_id.equals(m.id)).count();
        boolean unread = q.st.messages.stream().anyMatch(g -> g.member_id.equals(m.id) && "0".equals(g.is_read));
        return map("id", m.id, "status", "1", "rank", String.valueOf(m.rank), "head_img", q.img(m.head_img), "phone", m.phone,
                "real_name", m.real_name, "integral", String.valueOf(m.integral), "balance", State.money(m.balance),
                "available_balance", State.money(m.balance), "freeze_balance", "0", "available_integral", String.valueOf(m.integral),
                "plus_expire", String.valueOf(m.plus_expire), "consume_money", State.money(m.consume_money),
                "auth_status", m.auth_status, "auth_idcard", m.auth_idcard, "auth_driving", m.auth_driving,
                "coupon_count", String.valueOf(CarApi.usableCoupons(q.st, m)), "mail_count", String.valueOf(mails),
                "mail_new", unread ? "1" : "0");
    }

    static Object card(State.Card c) {
        return map("id", c.id, "title", c.title, "discount", c.discount, "cost", c.cost, "brief", c.brief, "bg_id", 0, "txt_color", 0);
    }

    static Set<LocalDate> signs(State st, State.Member m) { return st.signs.computeIfAbsent(m.id, k -> new HashSet<>()); }

    /** Points for signing on day d: 2 per day of the unbroken streak within this week (Monday starts afresh). */
    static int signPoints(State st, State.Member m, LocalDate d) {
        int streak = 1;
        LocalDate x = d.minusDays(1);
        while (x.getDayOfWeek().getValue() < d.getDayOfWeek().getValue() && signs(st, m).contains(x)) { streak++; x = x.minusDays(1); }
        return 2 * streak;
    }

    /** Stores a "data:image/...;base64," upload and answers its image name. */
    static String store(State st, String dataUri, String missing) {
        int comma = dataUri.indexOf(',');
        if (!dataUri.startsWith("data:image/") || comma < 0) throw new Server.Fail(missing);
        byte[] b;
        try { b = Base64.getMimeDecoder().decode(dataUri.substring(comma + 1).replace(' ', '+')); } catch (IllegalArgumentException e) { throw new Server.Fail(missing); }
        String ext = dataUri.startsWith("data:image/png") ? "png" : dataUri.startsWith("data:image/gif") ? "gif" : "jpg";
        String name = "u" + st.nextId() + "." + ext;
        st.uploads.put(name, b);
        return name;
    }
}
