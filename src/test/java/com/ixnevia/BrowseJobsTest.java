/*
 * Robolectric tests that drive the app through the Phone helper and check screens against the
 * seeded server data in Phone.server.state. Small helpers assert visible text, count list rows and
 * synthesize drag gestures. Each test starts at the home screen and follows taps across
 * activities. The garage test adds cars to the shared seed and removes them in a finally block, so
 * the other tests see the original list.
 */
package com.ixnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ixnevia.activity.MainActivity;
import com.ixnevia.activity.OpenAddressActivity;
import com.ixnevia.activity.SearchResultActivity;
import com.ixnevia.carport.CarDetailsActivity;
import com.ixnevia.carport.ToViewPictureActivity;
import com.ixnevia.mine.AboutMeActivity;
import com.ixnevia.vr.VrHtmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.State;

/** J6 home, J7 city, J8 search, J9 garage and a car's detail, J21 customer service and about us. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Reads the screen text once and fails on the first missing string, putting that string and
     * the whole screen in the message.
     */
    static void shows(Phone p, String... texts) {
        String screen = p.screen();
        for (String t : texts) {
            assertTrue(t + " not on " + screen, screen.contains(t));
        }
    }

    /**
     * For an LRecyclerViewAdapter, getInnerItemCount gives the wrapped adapter's count and leaves
     * out the rows the wrapper adds, so only data items are counted.
     */
    static int items(Phone p, String list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) p.find(list)).getAdapter();
        return a instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) a).getInnerItemCount() : a.getItemCount();
    }

    /** The user's finger drags over the view by dy pixels (down when positive). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts 5px from the top edge when dragging down and 5px from the bottom edge
        // when dragging up, leaving room for the movement.
        float x = v.getWidth() / 2f, y = dy > 0 ? 5 : v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A single MOVE at half the distance sits between DOWN and UP, and the event times are
        // spaced 50ms apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void homeShowsTheServersCarsAndOpensThem() throws Exception {
        Phone p = new Phone().home();
        // special cars, the short- and long-rent pages and the two banners, as the server sets them
        shows(p, "奥迪A6L", "450/天", "短租优惠", "长租优惠", "丰田凯美瑞", "¥ 800/3日", "大众途观L", "¥ 7500/30日");
        // The banner's first child is its ViewPager, and its two pages match the two banners.
        ViewPager banner = (ViewPager) ((ViewGroup) p.find("banner_home")).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        p.tap("分期");
        // Comparing against the list's text asserts exactly one toast with this message.
        assertEquals("[正在来的路上...]", p.toasts().toString());
        p.tap("piv_home_special_offer_car_one");
        assertTrue(p.top() instanceof CarDetailsActivity);
        shows(p, "奥迪A6L", "¥450/天", "特价详情");
        p.back().tap("丰田凯美瑞");
        // a package car: its price is for the whole package
        shows(p, "丰田凯美瑞", "¥800/3天", "3天");
        // Tapping the SUV category keeps MainActivity on top and shows a seeded SUV.
        p.back().tap("rb_suv");
        assertTrue(p.top() instanceof MainActivity);
        shows(p, "雷克萨斯RX300");
    }

    @Test
    public void aServedCityBecomesTheHomeLabelAComingOneDoesNot() throws Exception {
        Phone p = new Phone().home().tap("tv_home_title_city");
        assertTrue(p.top() instanceof OpenAddressActivity);
        shows(p, "深圳", "广州", "上海", "北京");
        p.tap("北京");
        assertTrue(p.top() instanceof OpenAddressActivity);
        p.tap("广州");
        assertTrue(p.top() instanceof MainActivity);
        assertEquals("广州", ((TextView) p.find("tv_home_title_city")).getText().toString());
    }

    @Test
    public void searchListsTheServersMatchesAndKeepsHistory() throws Exception {
        Phone p = new Phone().home().tap("linear_home_title_search").type("edt_search", " 宝 马").tap("txt_search");
        assertTrue(p.top() instanceof SearchResultActivity);
        shows(p, "宝马530Li", "宝马X5", "已经全部为你呈现了");
        assertEquals(2, items(p, "recyclerView"));
        p.tap("宝马X5");
        assertEquals("[已售罄]", p.toasts().toString());
        p.tap("宝马530Li");
        assertTrue(p.top() instanceof CarDetailsActivity);
        shows(p, "宝马530Li", "¥500/天");
        p.back().back();
        // the word is kept, blanks removed, and searches again
        p.tap("宝马");
        assertTrue(p.top() instanceof SearchResultActivity);
        assertEquals(2, items(p, "recyclerView"));
    }

    @Test
    public void garagePagesRefreshesAndOpensACarWithPricesPhotosAndVr() throws Exception {
        Phone p = new Phone().home();
        List<State.Car> cars = Phone.server.state.seed.cars;
        List<State.Car> added = new ArrayList<>();
        // Twelve extra cars of type 3 at 300 a day are appended to the seed, so the garage has
        // more than one page.
        for (int i = 0; i < 12; i++) {
            State.Car c = new State.Car();
            c.id = "90" + i;
            c.name = c.brand = "测试车" + i;
            c.type = 3;
            c.daily = 300;
            added.add(c);
        }
        cars.addAll(added);
        try {
            p.tap("车库");
            // 18 cars in all: a first page of 15, the rest when the user pulls up at the end
            assertEquals(15, items(p, "recyclerView"));
            RecyclerView list = (RecyclerView) p.find("recyclerView");
            // Scrolling to the last row first puts the list at its end, so the upward drag counts
            // as pulling up for more.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            p.waitFor(500);
            drag(list, -400);
            p.waitFor(1000);
            assertEquals(18, items(p, "recyclerView"));
            // back at the top, the user pulls the list down to reload it
            list.scrollToPosition(0);
            p.waitFor(500);
            drag(list, 400);
            p.waitFor(1000);
            // After the reload only the first page of 15 remains, not the 18 loaded before.
            assertEquals(15, items(p, "recyclerView"));
        } finally {
            // Removing the added cars in finally restores the shared seed even when an assertion
            // fails, and does it before the rest of this test opens the Porsche.
            cars.removeAll(added);
        }
        p.tap("保时捷911");
        assertTrue(p.top() instanceof CarDetailsActivity);
        // the four member tiers' prices and the configuration
        shows(p, "1800/天 | 1710/天 | 1377/天 | 1224/天", "10000元 | 10000元 | 免押金 | 免押金", "150万", "自动挡");
        p.tap("实拍看车");
        assertTrue(p.top() instanceof ToViewPictureActivity);
        assertEquals(2, items(p, "rv_to_view"));
        p.back().tap("VR看车");
        assertTrue(p.top() instanceof VrHtmlActivity);
    }

    @Test
    public void customerServiceShowsTheCompanyPhoneAndAboutUsTheCompanyData() throws Exception {
        Phone p = new Phone().home().tap("piv_home_special_offer_car_one").tap("客服");
        State.Company c = Phone.server.state.seed.company;
        shows(p, c.site_tel, c.wx_kefu);
        p.tap("拨打客服电话");
        // Taking the last entry of p.outside checks the most recent intent recorded there.
        Intent call = p.outside.get(p.outside.size() - 1);
        assertEquals("tel:" + c.site_tel, call.getDataString());
        // back leaves the service page, then the test logs in and opens the about entry from the
        // settings menu.
        p.back().login("13920020021").tap("img_mine_setting").tap("关于我们");
        assertTrue(p.top() instanceof AboutMeActivity);
        shows(p, c.douyin, c.site_url, c.site_tel, c.wx_public, c.wx_kefu);
    }
}
