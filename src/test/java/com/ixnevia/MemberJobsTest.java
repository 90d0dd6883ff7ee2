/*
 * Checks the membership purchase, wallet and coupon screens against the shared server's state,
 * borrowing helpers from the other job tests to get a verified member and to look a member up by
 * phone. The first test reads payment records directly to show an online card purchase leaves an
 * unpaid payment and no rank change. The second plants a balance and a trade on the server before
 * opening the wallet, so the ledger has a row to show. The third switches coupon tabs and checks
 * which amounts each tab shows and hides.
 */
package com.ixnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnevia.activity.CouponsActivity;
import com.ixnevia.mine.AccountBalanceActivity;
import com.ixnevia.mine.OpenMemberActivity;
import com.ixnevia.mine.PayStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** J15 become a member, J18 wallet and top-up, J19 coupons. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @Test
    public void theDailyCardIsBoughtOnlineButStaysUnpaidAndTheGoldCardShowsTheBankTransfer() throws Exception {
        Phone p = BookingJobsTest.verified("13913000101").tap("会员").tap("立即开通").tap("立即开通");
        assertTrue(p.screen(), p.top() instanceof OpenMemberActivity && p.screen().contains("¥199"));
        // The agreement box must be ticked before paying; the attempt ends on the status screen
        // reporting failure.
        p.tap("iv_is_read_deal").tap("tv_pay_now");
        assertTrue(p.screen(), p.top() instanceof PayStatusActivity && p.screen().contains("支付失败"));
        State.Member m = PointsJobsTest.member("13913000101");
        // An unpaid purchase leaves the member at rank 0.
        assertEquals(0, m.rank);
        // The payment's target joins the member id and 1, for 199 and unpaid; it must exist even
        // though nothing was paid.
        assertTrue(Phone.server.state.payments.values().stream()
                .anyMatch(x -> x.target.equals(m.id + ":1") && x.amount == 199 && !x.paid));
        // Closes the unpaid order and backs out twice to reach the card list, then opens the gold
        // card.
        p.tap("tv_close_order").back().back().tap("黄金卡").tap("立即开通");
        String s = p.screen();
        assertTrue(s, p.top() instanceof OpenMemberActivity && s.contains("¥5000") && s.contains("联系客服")
                && s.contains("示例租车有限公司") && s.contains("6226000012345678") && s.contains("招商银行深圳分行"));
        // The gold card offers only the bank transfer, with no online payment option.
        assertFalse(s, s.contains("微信支付"));
    }

    @Test
    public void theWalletShowsTheBalanceAndLedgerAndTopUpGivesTheBankAccount() throws Exception {
        Phone p = new Phone().home().login("13913000102");
        State.Member m = PointsJobsTest.member("13913000102");
        // a cancelled booking refunded its deposit earlier
        m.balance = 1000;
        // The trade goes straight into the server's list, so the wallet must fetch its ledger from
        // the server on opening and render this row as +1000 with its running balance.
        State.Trade t = new State.Trade();
        t.id = "9102"; t.member_id = m.id; t.trade_flag = "1"; t.trade_type = "5"; t.amount = "1000";
        t.pay_time = "2026/01/02 10:00"; t.title = "取消订单退还定金"; t.balance = "1000";
        Phone.server.state.trades.add(t);
        p.tap("充值");
        String s = p.screen();
        assertTrue(s, p.top() instanceof AccountBalanceActivity && s.contains("1000") && s.contains("取消订单退还定金")
                && s.contains("+1000") && s.contains("余额：1000"));
        // Top-up shows the bank account to transfer to rather than an online payment.
        p.tap("txt_balance_top_up");
        assertTrue(p.screen(), p.screen().contains("开户账号：6226000012345678"));
    }

    @Test
    public void couponsAreSortedIntoUsableUsedAndExpiredByTheServer() throws Exception {
        // The seeded member owns coupons in all three states.
        Phone p = new Phone().home().login("13800000000").tap("txt_mine_coupons");
        assertTrue(p.top() instanceof CouponsActivity);
        String s = p.screen();
        // The first tab holds only usable coupons: the ¥50 and the 8.5折 ones.
        assertTrue(s, s.contains("¥50") && s.contains("8.5折") && !s.contains("¥30") && !s.contains("¥20"));
        // The second tab holds only the used ¥30 coupon.
        s = p.tap("rb_coupons_2").screen();
        assertTrue(s, s.contains("¥30") && !s.contains("¥50") && !s.contains("¥20"));
        // The third tab holds only the expired ¥20 coupon.
        s = p.tap("rb_coupons_3").screen();
        assertTrue(s, s.contains("¥20") && !s.contains("¥30") && !s.contains("8.5折"));
    }
}
