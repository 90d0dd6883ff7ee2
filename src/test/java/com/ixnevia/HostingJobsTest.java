/*
 * Drives the app through a simulated Phone against the shared in-process server, checking both
 * what the screens show and what the server's state holds for rent-to-own applications, a member's
 * leased car with its instalment schedule, and car hosting with valuation. Each test builds a
 * fresh Phone, logs in with its own number and taps by visible text or view id name. Phone.toasts
 * returns only the toasts shown since its previous call, so each test drains it before the step
 * whose toasts it asserts. The leads helper lets the hosting test read back what its submissions
 * stored.
 */
package com.ixnevia;

import static com.ixnevia.BrowseJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnevia.activity.CreateAddPhotoActivity;
import com.ixnevia.activity.CreateHostingActivity;
import com.ixnevia.activity.MainActivity;
import com.ixnevia.mine.AccessCounterActivity;
import com.ixnevia.rentbuy.InstallmentActivity;
import com.ixnevia.rentbuy.MyCarActivity;
import com.ixnevia.rentbuy.PayDetailActivity;
import com.ixnevia.rentbuy.RentBuyDetailActivity;
import com.ixnevia.rentbuy.RentBuyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.State;

/** J22 rent-to-own, J23 my cars and instalments, J24 hosting and valuation. */
@RunWith(RobolectricTestRunner.class)
public class HostingJobsTest {

    /**
     * Scans every lead the server holds and keeps those whose kind and phone both match, in the
     * server's list order; with no match the list is empty, so a test's get(0) fails with an index
     * error.
     */
    static List<Map<String, String>> leads(String kind, String phone) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> l : Phone.server.state.leads) {
            if (kind.equals(l.get("kind")) && phone.equals(l.get("phone"))) {
                out.add(l);
            }
        }
        return out;
    }

    @Test
    public void rentToOwnApplicationIsHeldOnceByTheServer() throws Exception {
        Phone p = new Phone().home().login("13920020022").tap("首页").tap("租购");
        assertTrue(p.top() instanceof RentBuyListActivity);
        // Drains the toasts raised while logging in and navigating, so the later toast assertion
        // sees only the refusal of the repeated application.
        p.toasts();
        shows(p, "大众帕萨特  大众", "¥2076/月  12期", "本田雅阁  本田");
        p.tap("大众帕萨特  大众");
        assertTrue(p.top() instanceof RentBuyDetailActivity);
        shows(p, "大众帕萨特", "¥2076", "12期", "车辆保险 免费保养");
        p.tap("立即租购");
        shows(p, "确认租购");
        p.tap("确定");
        shows(p, "提交成功，客服将尽快联系您");
        String member = PointsJobsTest.member("13920020022").id;
        // Counts this member's orders for car 101 in status 1; exactly one must exist, so a second
        // stored order would make the count 2 and fail.
        int held = 0;
        for (State.LeaseOrder o : Phone.server.state.leaseOrders.values()) {
            held += member.equals(o.member_id) && "101".equals(o.car_id) && "1".equals(o.status) ? 1 : 0;
        }
        assertEquals(1, held);
        // a second application for the same car waits on the first
        p.back().tap("立即租购").tap("确定");
        // The list's toString wraps the single toast in brackets, so this also proves no other
        // toast appeared.
        assertEquals("[您已申请过该车辆，请等待审核]", p.toasts().toString());
    }

    @Test
    public void myCarShowsItsInstalmentAndTheSchedule() throws Exception {
        // the seeded member pays a 12-month lease that began 3 months ago, 2 instalments paid
        Phone p = new Phone().home().login("13800000000").tap("寄托").tap("我的车辆");
        assertTrue(p.top() instanceof MyCarActivity);
        // The listed period 3/12 is the one now due, one past the paid instalments.
        shows(p, "大众帕萨特  大众", "还款期数：3/12", "每期租金：¥2076");
        p.tap("大众帕萨特  大众");
        assertTrue(p.top() instanceof InstallmentActivity);
        shows(p, "第03期/共12期", "¥2076", "招商银行深圳分行 6226000012345678");
        p.tap("查看还款明细");
        assertTrue(p.top() instanceof PayDetailActivity);
        // Each instalment row joins its number and its state, so rows 1 and 2 read as paid and row
        // 3 as pending.
        shows(p, "3/12", "第01/12期", "已支付 | 第02/12期", "已支付 | 第03/12期", "待支付");
    }

    @Test
    public void hostingNeedsBrandModelPhoneAndPhotoThenTheServerHoldsItAndValuationIsComputed() throws Exception {
        Phone p = new Phone().home().login("13920020024").tap("寄托").tap("申请托管");
        assertTrue(p.top() instanceof CreateHostingActivity);
        p.toasts();
        // The first submit has nothing filled in, and each later submit fixes one earlier problem,
        // so exactly one toast per submit arrives in the order brand, model, phone, photo.
        p.tap("tv_hosting_submit");
        p.tap("tv_hosting_brand").tap("宝马").tap("tv_hosting_submit");
        p.type("et_hosting_model", "X5").type("et_hosting_phone", "1392002").tap("tv_hosting_submit");
        p.type("et_hosting_phone", "13920020024").tap("tv_hosting_submit");
        assertEquals("[请选择品牌, 请输入车型, 请输入正确的手机号, *请添加车辆图片]", p.toasts().toString());
        // the photo comes from the phone's gallery
        p.tap("tv_hosting_photo").tap("rl_add_photo").tap("从相册选择");
        // The picture comes back through Phone.launch, which answers the gallery request with the
        // picture the camera screen finds.
        assertTrue(p.top() instanceof CreateAddPhotoActivity);
        p.tap("完成");
        shows(p, "已选1张");
        p.tap("tv_hosting_submit");
        // A successful submit leaves the hosting screen and returns to the main screen.
        assertTrue(p.top() instanceof MainActivity);
        assertEquals("[提交成功，请等待客服联系]", p.toasts().toString());
        Map<String, String> lead = leads("hosting", "13920020024").get(0);
        // The stored pics value is comma-separated, so splitting it counts the uploaded photos,
        // here 1.
        assertEquals("宝马 X5 1", lead.get("brand") + " " + lead.get("model") + " " + lead.get("pics").split(",").length);

        p.tap("估价计算器");
        assertTrue(p.top() instanceof AccessCounterActivity);
        // Every field is valid except the short phone number, so the only toast is the phone
        // check.
        p.type("ev_car_type", "宝马X5").type("ev_car_user_distance", "5").type("ev_car_sign_address", "深圳")
                .tap("rl_car_birth_time").tap("确定").type("et_car_status", "良好").type("et_car_receive_phone", "1392002")
                .tap("开始估价");
        assertEquals("[请输入正确的手机号]", p.toasts().toString());
        p.type("et_car_receive_phone", "13920020024").tap("开始估价");
        assertEquals("[提交成功]", p.toasts().toString());
        // the 宝马 fleet price 70万, this year's car, 5万 km: 70 x (1 - 50000 / 400000)
        assertEquals("61.3", leads("valuation", "13920020024").get(0).get("estimate"));
    }
}
