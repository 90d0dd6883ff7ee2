/*
 * Drives the app under Robolectric through the Phone helper, tapping by text or view id and
 * checking the screen, toasts, the top activity and the in-process server's State. All tests share
 * the static Phone.server, so each one logs in its own phone number to keep members, sign-ins,
 * draws and orders apart. member() finds the server-side member, and post() sends forms straight
 * to the server as the logged-in session, setting up data the screens must then pick up. Some
 * tests also write State fields such as integral or auth_status directly to reach cases like too
 * few points.
 */
package com.ixnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnevia.malls.ApplyRefundActivity;
import com.ixnevia.malls.IntegralListActivity;
import com.ixnevia.malls.LogisticsActivity;
import com.ixnevia.malls.LuckyDrawActivity;
import com.ixnevia.malls.OrderDetailActivity;
import com.ixnevia.malls.OrderResultActivity;
import com.ixnevia.malls.SelAddressActivity;
import com.ixnevia.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.HashSet;

import server.Outage;
import server.State;

/** J12 sign-in and lucky draw, J13 points mall exchange, J14 product orders, and the points rules. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /**
     * Scans every member and returns the first one whose phone matches; a missing member fails the
     * test with an AssertionError instead of a NullPointerException later.
     */
    static State.Member member(String phone) {
        for (State.Member m : Phone.server.state.members.values()) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        throw new AssertionError("no member " + phone);
    }

    /** What the member did earlier on another device: a form posted to the server with the app's session. */
    static void post(String path, String... kv) throws Exception {
        // The form carries the session from the UserInfo singleton, so call this only after the
        // Phone has logged in.
        StringBuilder form = new StringBuilder("session=" + UserInfo.getInstance().getSession());
        // kv holds name, value pairs; an odd count throws at kv[i + 1]. Only the values are
        // URL-encoded, so ("a", "b c") appends "&a=b+c".
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Phone.server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes("UTF-8"));
        }
        // Reading the input stream sends the request and waits for the answer; HttpURLConnection
        // throws an IOException on an error status, so a refused post fails the test.
        c.getInputStream().close();
    }

    @Test
    public void signInFillsTheWeekAndEarnsPointsThatTheLedgerAndTheLuckyDrawUse() throws Exception {
        Phone p = new Phone().home().login("13912000001").tap("首页").tap("签到");
        assertTrue(p.screen(), p.screen().contains("点击签到"));
        p.tap("点击签到");
        // today's place in the week is ticked and the button no longer signs
        assertTrue(p.screen(), p.screen().contains(LocalDate.now().getDayOfWeek().getValue() == 7 ? "去抽奖" : "已签到"));
        // The 20 points given at registration plus 2 for signing in.
        assertEquals(22, member("13912000001").integral);
        p.tap("积分明细 >");
        assertTrue(p.top() instanceof IntegralListActivity);
        assertTrue(p.screen(), p.screen().contains("22 | 签到") && p.screen().contains("+2") && p.screen().contains("用户注册"));
        p.back().tap("img_sign_adv").tap("抽奖");
        assertTrue(p.top() instanceof LuckyDrawActivity);
        // 12 left is the 22 earned minus the 10 one draw costs, and the server holds exactly one
        // draw for this member.
        assertTrue(p.screen(), p.screen().contains("剩余积分：12") && p.screen().contains("消耗10积分"));
        assertEquals(1, Phone.server.state.draws.stream().filter(d -> d.member_id.equals(member("13912000001").id)).count());
    }

    @Test
    public void aSecondSignInTheSameDayAndTooFewPointsAreRefused() throws Exception {
        Phone p = new Phone().home().login("13912000002").tap("首页").tap("签到");
        // meanwhile signed on another device
        Phone.server.state.signs.computeIfAbsent(member("13912000002").id, k -> new HashSet<>()).add(LocalDate.now());
        p.tap("点击签到");
        assertTrue(p.toasts().contains("今日已签到"));
        // 5 is under the 10 a draw costs, so the draw screen must not open.
        member("13912000002").integral = 5;
        p.tap("img_sign_adv").tap("抽奖");
        assertTrue(p.toasts().contains("积分不足，每次抽奖需10积分"));
        assertFalse(p.screen(), p.screen().contains("剩余积分"));
        // The status the driving-licence check leaves in ProfileJobsTest, set here so that only
        // the points can stop the exchange.
        member("13912000002").auth_status = "2";
        post("memberAddressAdd", "username", "李四", "phone", "13912000002", "address", "深圳市福田区1号");
        p.back().tap("更多 >").tap("车载香薰").tap("立即兑换").tap("确认兑换").tap("确定");
        assertTrue(p.top() instanceof OrderResultActivity);
        assertTrue(p.screen(), p.screen().contains("兑换失败") && p.screen().contains("积分不足"));
        // A failed exchange leaves the points as they were.
        assertEquals(5, member("13912000002").integral);
    }

    @Test
    public void exchangesAProductForPointsWithAnAddressAddedAtCheckout() throws Exception {
        Phone p = new Phone().home().login("13912000003");
        State.Member m = member("13912000003");
        // 60 points before the exchange and 10 after it mean the product costs 50.
        m.integral = 60;
        m.auth_status = "2";
        p.tap("首页").tap("积分商城").tap("车载香薰").tap("立即兑换").tap("linear_confirm_order_address");
        assertTrue(p.top() instanceof SelAddressActivity);
        p.type("edt_sel_address_name", "王五").type("edt_sel_address_phone", "13912000003")
                .type("edt_sel_address_detail", "深圳市南山区2号").tap("新增地址").tap("王五  13912000003");
        assertTrue(p.screen(), p.screen().contains("深圳市南山区2号") && p.screen().contains("确认兑换"));
        p.tap("确认兑换").tap("确定");
        assertTrue(p.top() instanceof OrderResultActivity);
        assertTrue(p.screen(), p.screen().contains("兑换成功"));
        assertEquals(10, m.integral);
        p.tap("查看订单");
        assertTrue(p.screen(), p.screen().contains("车载香薰") && p.screen().contains("已发货"));
    }

    @Test
    public void aShippedOrderShowsItsTraceIsReceivedAndThenRefunded() throws Exception {
        Phone p = new Phone().home().login("13912000004");
        member("13912000004").integral = 60;
        post("memberAddressAdd", "username", "赵六", "phone", "13912000004", "address", "深圳市宝安区3号");
        // Takes the last address in the list, which relies on the address posted just above being
        // appended at the end.
        post("productOrderSubmit", "id", "1", "adid", Phone.server.state.addresses.get(Phone.server.state.addresses.size() - 1).id);
        p.tap("首页").tap("积分商城").tap("我的商品").tap("车载香薰");
        assertTrue(p.top() instanceof OrderDetailActivity);
        assertTrue(p.screen(), p.screen().contains("已发货") && p.screen().contains("深圳市宝安区3号"));
        p.tap("物流信息");
        assertTrue(p.top() instanceof LogisticsActivity);
        assertTrue(p.screen(), p.screen().contains("顺丰速运") && p.screen().contains("快件已揽收"));
        p.back().tap("确认收货").tap("确定");
        assertTrue(p.screen(), p.screen().contains("已完成"));
        p.tap("申请退款");
        assertTrue(p.top() instanceof ApplyRefundActivity);
        // Both pickers are opened by view id and then answered by the option's text.
        p.tap("txt_refund_status").tap("已收到货").tap("txt_refund_why").tap("不想要了").tap("提交申请").tap("确定");
        assertTrue(p.top() instanceof OrderDetailActivity);
        assertTrue(p.screen(), p.screen().contains("退款审核中") && p.screen().contains("审核中"));
        // a courier the server does not name yet gives no trace to open
        String id = member("13912000004").id;
        // Clears the courier on every order of this member in the live State, so reopening the
        // detail sees no courier.
        Phone.server.state.productOrders.values().stream().filter(o -> o.member_id.equals(id)).forEach(o -> o.express_company = null);
        p.back().tap("车载香薰").tap("物流信息");
        assertTrue(p.top() instanceof OrderDetailActivity);
        assertTrue(p.toasts().contains("物流信息未生成或已删除"));
    }

    @Test
    public void aPaidOrderWhoseSubmitFailsOnTheNetworkStopsItsProgress() throws Exception {
        Phone p = new Phone().home().login("13912000005");
        member("13912000005").auth_status = "2";
        post("memberAddressAdd", "username", "孙七", "phone", "13912000005", "address", "深圳市罗湖区5号");
        p.tap("首页").tap("积分商城").tap("洗车套装").tap("立即兑换").tap("立即支付").tap("iv_is_read_deal");
        // The route throws while the try block runs and is put back on close, so only this one
        // submit fails.
        try (Outage outage = new Outage(Phone.server, "productOrderSubmit")) {
            p.tap("tv_pay_now");
        }
        assertTrue(p.toasts().contains("网络连接失败，请检查网络"));
        // The loading indicator must be gone once the failure is shown.
        assertFalse(p.screen(), p.screen().contains("加载中"));
    }
}
