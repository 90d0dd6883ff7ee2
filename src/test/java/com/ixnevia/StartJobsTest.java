/*
 * Covers first launch and the agreement, the five tabs, the update download, login and its input
 * rules, logout, and the web pages for notices, all through the Phone helper against the shared
 * in-process server. Preferences set in a test last across the new Phone objects it creates, so
 * one test can check that agreeing is remembered. Tests that change the server's seed, such as the
 * splash pictures or the update's download address, put the old values back in a finally block so
 * later tests see the original data.
 */
package com.ixnevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.activity.MainActivity;
import com.ixnevia.activity.WelcomeActivity;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.utils.FileUtil;
import com.ixnevia.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.State;

/** J1-J5 and J25: first launch, the shell, update, login and its rules, logout, static notices. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static boolean agreed() {
        // Reads the agreement flag from shared preferences; false when it was never written.
        return new SharePreferenceUtils(RuntimeEnvironment.getApplication()).getBoolean("agreement_is_sure", false);
    }

    @Test
    public void firstLaunchDeclineExitsAgreeIsRemembered() throws Exception {
        Phone p = new Phone();
        assertEquals(WelcomeActivity.class, p.top().getClass());
        SecurityManager old = System.getSecurityManager();
        // With this manager System.exit throws a SecurityException instead of ending the test JVM;
        // the old one is restored in finally.
        System.setSecurityManager(Phone.NO_EXIT);
        try {
            p.tap("不同意");
            fail("declining must end the app");
        } catch (SecurityException e) {
            assertEquals("System.exit(0)", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertFalse(agreed());

        p = new Phone();
        assertTrue(p.has("不同意"));
        p.tap("同意");
        assertEquals(MainActivity.class, p.top().getClass());
        assertTrue(agreed());

        p = new Phone();
        // Once agreed, no choice is offered and the splash moves on to the main screen by itself.
        assertFalse(p.has("不同意"));
        p.waitFor(2000);
        assertEquals(MainActivity.class, p.top().getClass());

        // the splash pauses and resumes (as behind the permission prompt): the main screen opens once
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.pause().resume();
        // 80 steps of 100 ms give 8 seconds of looper time, with a short real sleep each step so
        // background work can post back.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The first started activity is the main screen and there is no second one, so the pause
        // and resume did not open it twice.
        assertNull(shadowOf(splash.get()).getNextStartedActivityForResult());

        // without a splash picture the splash moves on all the same
        List<State.Pic> pictures = Phone.server.state.seed.pics.stream().filter(x -> x.type.equals("1")).collect(Collectors.toList());
        Phone.server.state.seed.pics.removeAll(pictures);
        try {
            p = new Phone();
            p.waitFor(2000);
            assertEquals(MainActivity.class, p.top().getClass());
        } finally {
            // Put back at the front, in finally, so the seed keeps its order for other tests.
            Phone.server.state.seed.pics.addAll(0, pictures);
        }
    }

    @Test
    public void fiveTabsShowTheirScreensMineNeedsLogin() throws Exception {
        Phone p = new Phone().home();
        assertTrue(p.tap("车库").screen().contains("保时捷911"));
        assertTrue(p.tap("会员").screen().contains("开通天天会员"));
        assertTrue(p.tap("寄托").screen().contains("估价计算器"));
        assertTrue(p.tap("首页").screen().contains("特惠车辆"));
        // Mine opens login when no one is logged in, and back returns to the home tab.
        assertEquals(LoginActivity.class, p.tap("我的").top().getClass());
        p.back();
        assertEquals(MainActivity.class, p.top().getClass());
        assertTrue(p.screen().contains("特惠车辆"));
    }

    @Test
    public void updateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        Phone p = new Phone().tap("同意");
        assertTrue(p.screen().contains("发现新版本"));
        p.tap("立即更新").waitFor(2000);
        // The last intent the app sent out of itself.
        Intent install = p.outside.get(p.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("chexianren.apk", install.getData().getLastPathSegment());
        byte[] apk = Files.readAllBytes(new File(FileUtil.createFolderAndPath(), "chexianren.apk").toPath());
        assertEquals(4096, apk.length);
        // 4096 bytes starting with "PK", the zip signature an APK begins with.
        assertArrayEquals(new byte[]{'P', 'K'}, Arrays.copyOf(apk, 2));

        // a package address that is not HTTPS is not fetched
        Map<String, String> version = Phone.server.state.seed.version;
        // put returns the old address, kept to be restored in finally.
        String download = version.put("download", "http://127.0.0.1:" + Phone.server.port() + "/download/app.apk");
        // Deleted first so that its absence afterwards shows nothing was fetched.
        new File(FileUtil.createFolderAndPath(), "chexianren.apk").delete();
        try {
            p = new Phone();
            p.waitFor(2000).tap("立即更新").waitFor(2000);
            assertTrue(p.outside.stream().noneMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
            assertFalse(new File(FileUtil.createFolderAndPath(), "chexianren.apk").exists());
        } finally {
            version.put("download", download);
        }
    }

    @Test
    public void loginWithSmsCodeOpensMine() throws Exception {
        Phone p = new Phone().home().login("13910000004");
        assertEquals(MainActivity.class, p.top().getClass());
        // The middle four digits of the phone are masked.
        assertTrue(p.screen().contains("139****0004"));
        assertTrue(UserInfo.getInstance().isLogin());
        assertEquals("13910000004", Phone.server.state.sessions.get(UserInfo.getInstance().getSession()).phone);
    }

    @Test
    public void loginRefusesBadInputAndWrongCode() throws Exception {
        Phone p = new Phone().home().tap("我的");
        // The toasts read here are discarded; each check below expects exactly one toast from its
        // own tap.
        p.toasts();
        assertEquals(Arrays.asList("请输入手机号"), p.tap("登录").toasts());
        // Ten digits is not a valid phone, and no code is stored for it.
        p.type("edt_login_phone", "1391000006");
        assertEquals(Arrays.asList("请输入正确的手机号"), p.tap("获取验证码").toasts());
        assertNull(Phone.server.state.smsCodes.get("1391000006"));
        p.type("edt_login_phone", "13910000006");
        assertEquals(Arrays.asList("请输入验证码"), p.tap("登录").toasts());
        p.tap("获取验证码").toasts();
        String code = p.sms("13910000006");
        // Types whichever of 000000 and 111111 differs from the code sent, so the code is always
        // wrong.
        p.type("edt_login_code", code.equals("000000") ? "111111" : "000000");
        assertEquals(Arrays.asList("验证码错误"), p.tap("登录").toasts());
        assertEquals(LoginActivity.class, p.top().getClass());
        assertFalse(UserInfo.getInstance().isLogin());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        Phone p = new Phone().home().login("13910000005");
        p.tap("img_mine_setting").tap("退出登录").tap("确定");
        assertFalse(UserInfo.getInstance().isLogin());
        assertTrue(p.screen().contains("特惠车辆"));
        assertEquals(LoginActivity.class, p.tap("我的").top().getClass());
    }

    @Test
    public void noticesOpenTheirPages() throws Exception {
        Phone p = new Phone().home();
        p.tap("我的").tap("《用户协议》");
        assertEquals(CommonWebViewActivity.class, p.top().getClass());
        assertTrue(p.screen().contains("用户协议"));
        assertTrue(url(p).endsWith("/html/register.html"));
        // no plain HTTP content in a secure page, and a download that no app can open leaves the page as it is
        WebView page = (WebView) p.find("baseweb_webview");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // While on, starting an activity that nothing resolves throws, so the download listener
        // must deal with no app being able to open the file.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(page).getDownloadListener().onDownloadStart("https://img.app-host.example/files/manual.xyz", "", "", "application/octet-stream", 10);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertEquals(CommonWebViewActivity.class, p.top().getClass());
        p.back().back().tap("piv_home_special_offer_car_one").tap("用车流程").tap("查看更多 >");
        // The car page's notice and the logged-in Mine entry open the same page from different
        // hosts.
        assertEquals("https://img.carrental.example/html/ycxz.html", url(p));
        p.back().back().login("13910000025").tap("linear_use_car_notice");
        assertEquals(CommonWebViewActivity.class, p.top().getClass());
        assertEquals("https://img.app-host.example/html/ycxz.html", url(p));
    }

    private static String url(Phone p) {
        // Reads the address the web page was opened with from its intent extra.
        return p.top().getIntent().getStringExtra("webview_url");
    }
}
