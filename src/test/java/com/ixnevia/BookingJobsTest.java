package com.ixnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnevia.mine.JourneyDetailActivity;
import com.ixnevia.mine.PayStatusActivity;
import com.ixnevia.mine.RefundOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import server.State;

/** J10 book a car and pay the deposit, J11 manage trips, and the payment rules. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /** A new member, logged in, whose identity and driving licence were verified earlier (J16). */
    static Phone verified(String phone) throws Exception {
        Phone p = new Phone().home().login(phone);
        State.Member m = PointsJobsTest.member(phone);
        m.auth_status = "2";
        m.auth_idcard = "3";
        m.auth_driving = "3";
        return p;
    }

    /** A two-day booking of the Porsche the member made earlier on another device; answers its order number. */
    static String booked(String phone) throws Exception {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime start = LocalDateTime.now().plusDays(1);
        PointsJobsTest.post("createOrder", "car_id", "1", "days", "2", "start_date", start.format(f),
                "end_date", start.plusDays(2).format(f), "is_give", "1", "give_adress", "北京站", "is_repay", "1",
                "repay_adress", "北京站", "pay_method", "wx", "reserve", "1000", "cid", "0");
        return order(phone);
    }

    /** The member's first order number. */
    static String order(String phone) {
        String member = PointsJobsTest.member(phone).id;
        return Phone.server.state.orders.values().stream().filter(o -> o.member_id.equals(member)).findFirst().get().order_id;
    }

    @Test
    public void bookingShowsThePriceQuotedForCarDaysAndCouponAndTheUnpaidDepositFails() throws Exception {
        System.setProperty("ixnevia.location", "39.9087,116.4605,北京市");
        try {
            Phone p = verified("13913000001").tap("车库").tap("保时捷911").tap("立即预定")
                    .tap("ll_reserve_now_end_time").tap("确定")
                    .tap("ll_get_address").tap("国贸商城").tap("ll_return_address").tap("三里屯太古里")
                    .tap("rl_coupon_rules").tap("满减券").tap("确定使用该优惠券");
            // one day at 1800, less the 50 registration coupon, plus the 10000 and 5000 deposits
            String s = p.screen();
            assertTrue(s, s.contains("1天") && s.contains("-¥50") && s.contains("¥16750")
                    && s.contains("国贸商城-北京市朝阳区建国门外大街1号") && s.contains("支付定金 ¥1000元"));
            p.tap("去支付").tap("iv_is_read_deal").tap("tv_pay_now");
            assertTrue(p.top() instanceof PayStatusActivity);
            assertTrue(p.screen(), p.screen().contains("支付失败"));
            State.Order o = Phone.server.state.orders.get(order("13913000001"));
            assertEquals("10", o.status);
            assertFalse(Phone.server.state.payments.get(o.order_id).paid);
            // the server priced the order as the screen did, and the trip waits for its deposit
            p.tap("tv_close_order");
            assertTrue(p.top() instanceof JourneyDetailActivity);
            s = p.screen();
            assertTrue(s, s.contains("订单定金待支付") && s.contains("¥1750") && s.contains("订单合计¥16750"));
        } finally {
            System.clearProperty("ixnevia.location");
        }
    }

    /** The user turns the start or end picker to this many days from now and confirms. */
    static void pick(Phone p, String which, int days) {
        p.find("tv_reserve_now_" + which + "_day_time").setTag(System.currentTimeMillis() + days * 86400000L);
        p.tap("ll_reserve_now_" + which + "_time").tap("确定");
    }

    @Test
    public void aRejectedEndTimeAReconfirmedCouponAPlaceNearbyAndTheBalanceRowGoIntoTheOrder() throws Exception {
        System.setProperty("ixnevia.location", "31.24,121.49,上海市");
        try {
            Phone p = verified("13913000004").tap("车库").tap("保时捷911").tap("立即预定");
            // an end before the new start is refused; the last accepted end stays
            pick(p, "end", 3);
            pick(p, "start", 2);
            pick(p, "end", 1);
            assertTrue(p.toasts().contains("时间选取有误"));
            // near the user's fix in Shanghai the places are listed, with no stale "no results"
            p.tap("取消").tap("ll_get_address");
            assertFalse(p.toasts().contains("无结果"));
            p.tap("外滩").tap("ll_return_address").tap("外滩");
            // the coupon chosen earlier is confirmed again without a new tap
            p.tap("rl_coupon_rules").tap("满减券").tap("确定使用该优惠券").tap("rl_coupon_rules").tap("确定使用该优惠券");
            assertTrue(p.screen(), p.screen().contains("-¥50"));
            p.tap("去支付").tap("rl_pay_balance").tap("iv_is_read_deal").tap("tv_pay_now");
            State.Order o = Phone.server.state.orders.get(order("13913000004"));
            assertTrue(o.end, o.days == 1 && o.end.startsWith(LocalDate.now().plusDays(3).toString()));
            assertFalse(o.coupon_id.equals("0"));
            assertEquals("balance", Phone.server.state.payments.get(o.order_id).channel);
        } finally {
            System.clearProperty("ixnevia.location");
        }
    }

    @Test
    public void aTripPaysAgainUnpaidThenIsCancelled() throws Exception {
        Phone p = verified("13913000002");
        String no = booked("13913000002");
        p.tap("linear_trip_1").tap("保时捷911");
        assertTrue(p.screen(), p.top() instanceof JourneyDetailActivity && p.screen().contains(no) && p.screen().contains("订单定金待支付"));
        p.tap("去支付").tap("rl_pay_bankcard").tap("iv_is_read_deal").tap("tv_pay_now");
        assertTrue(p.screen(), p.top() instanceof PayStatusActivity && p.screen().contains("支付失败"));
        assertEquals("upacp", Phone.server.state.payments.get(no).channel);
        p.tap("tv_close_order").tap("取消预定");
        assertTrue(p.screen(), p.top() instanceof RefundOrderActivity && p.screen().contains("未支付"));
        p.tap("txt_click_refund").tap("确定");
        assertEquals("-10", Phone.server.state.orders.get(no).status);
        assertTrue(p.top() instanceof JourneyDetailActivity);
        assertFalse(p.screen(), p.has("取消预定") || p.has("订单定金待支付") || p.has("去支付"));
        p.back().tap("已取消");
        assertTrue(p.screen(), p.screen().contains("保时捷911 | 已取消"));
    }

    @Test
    public void aDepositPaidThroughPingppShowsSuccessAndMovesTheTripToPickUp() throws Exception {
        Phone p = verified("13913000003");
        String no = booked("13913000003");
        p.tap("linear_trip_1").tap("保时捷911").tap("去支付").tap("iv_is_read_deal");
        State.Payment pay = Phone.server.state.payments.get(no);
        String charge = pay.charge_id;
        p.find("tv_pay_now").performClick();
        for (int i = 0; i < 500 && charge.equals(pay.charge_id); i++) {
            Thread.sleep(10);
        }
        // the member completes the new charge in Ping++ before the app asks the server
        pay.paid = true;
        p.waitFor(3000);
        assertTrue(p.screen(), p.top() instanceof PayStatusActivity && p.screen().contains("恭喜你，支付成功"));
        assertEquals("20", Phone.server.state.orders.get(no).status);
        p.back().tap("待取车");
        assertTrue(p.screen(), p.screen().contains("保时捷911 | 待取车"));
    }
}
