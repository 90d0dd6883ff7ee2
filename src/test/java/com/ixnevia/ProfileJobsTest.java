/*
 * Covers identity and driving-licence checks, the avatar upload and the profile read from the
 * server, and deleting messages, each through the Phone helper with its own phone number. Before
 * each test a temporary PNG is written and its path is put in the system property
 * ixnevia.camera.picture; after it the property is cleared and the file deleted, so the camera and
 * gallery hand back that picture. Some tests write member or message data straight into the shared
 * server State before tapping.
 */
package com.ixnevia;

import static com.ixnevia.PointsJobsTest.member;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnevia.activity.MessageActivity;
import com.ixnevia.activity.UpHeadActivity;
import com.ixnevia.mine.AuthenticationActivity;
import com.ixnevia.mine.DrivingLicenceActivity;
import com.ixnevia.mine.UserBaseInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.State;

/** J16 identity checks, J17 profile and avatar, J20 messages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private File picture;

    /** The picture the camera and the gallery hand back. */
    @Before
    public void pointTheCameraAtAPicture() throws Exception {
        picture = File.createTempFile("picture", ".png");
        // An 8 by 8 all-black image is enough for the upload bytes to be compared.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        System.setProperty("ixnevia.camera.picture", picture.getPath());
    }

    @After
    public void putTheCameraAway() {
        // Cleared so that tests in other classes do not get this picture.
        System.clearProperty("ixnevia.camera.picture");
        picture.delete();
    }

    @Test
    public void identityAndDrivingLicenceTypedByHandAfterTheOcrFails() throws Exception {
        Phone p = new Phone().home().login("13912000011").tap("linear_unverified").tap("身份认证（去认证）");
        assertTrue(p.top() instanceof AuthenticationActivity);
        p.tap("tv_identity_card_front");
        // The identity card front is not read, so name and number are typed by hand.
        assertTrue(p.toasts().contains("识别失败,请手动输入姓名和身份证号"));
        p.tap("tv_identity_card_back").type("et_user_name", "王小明").type("et_user_authentication", "11010119900307123X")
                .tap("提交认证").waitFor(6000);
        State.Member m = member("13912000011");
        // "1" after the identity check; the driving-licence check below raises it to "2".
        assertEquals("1", m.auth_status);
        assertEquals("王小明", m.real_name);
        // back on Mine the checks are offered again, the identity one done
        assertTrue(p.screen(), p.screen().contains("身份认证（已认证）"));
        p.tap("驾驶证认证（去认证）");
        assertTrue(p.top() instanceof DrivingLicenceActivity);
        p.tap("iv_drving_card_front").tap("iv_drving_card_back").type("et_drving_user_name", "王小明")
                .type("et_user_drving_id", "11010119900307123X").tap("提交认证").waitFor(6000);
        assertEquals("2", m.auth_status);
        assertEquals("11010119900307123X", m.license_num);
        assertTrue(p.screen(), p.screen().contains("驾驶证认证（已认证）"));
    }

    @Test
    public void newAvatarIsUploadedAndTheProfileComesFromTheServer() throws Exception {
        Phone p = new Phone().home().login("13912000012");
        State.Member m = member("13912000012");
        m.real_name = "李小红";
        m.idcard = "110101199512240026";
        // Set on the server only, so the profile screen must fetch them to show them.
        m.auth_status = "1";
        p.tap("首页").tap("我的").tap("img_user_header");
        assertTrue(p.top() instanceof UpHeadActivity);
        // the first picture picked since the phone started comes from the camera
        PictureSelectionConfig.destroy();
        p.tap("img_up_head_more").tap("拍照");
        assertTrue(p.toasts().contains("头像上传成功"));
        // m is the live server member, so head_img already names the upload the app just made.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Phone.server.state.uploads.get(m.head_img));
        // Mine now holds the new avatar's address and hands it on
        p.tap("img_user_header");
        assertTrue(p.top().getIntent().getStringExtra("url").endsWith("/img/" + m.head_img));
        p.back().tap("linear_mine_data");
        assertTrue(p.top() instanceof UserBaseInfoActivity);
        // The date and sex come from the identity number: 19951224 in its birth-date digits, and
        // the even 17th digit marks a woman under the Chinese resident ID standard.
        assertTrue(p.screen(), p.screen().contains("李小红") && p.screen().contains("1995-12-24") && p.screen().contains("女"));
    }

    @Test
    public void messagesAreDeletedOneByOneOrAllAtOnce() throws Exception {
        Phone p = new Phone().home().login("13912000013");
        State.Message g = new State.Message();
        g.id = "13912000013";
        g.member_id = member("13912000013").id;
        g.body = "您的订单已完成。";
        g.create_time = "2026-12-17 10:00";
        // Added straight to the server's list, so the message screen shows it next to the
        // registration greeting.
        Phone.server.state.messages.add(g);
        p.tap("fl_mine_im");
        assertTrue(p.top() instanceof MessageActivity);
        assertTrue(p.screen(), p.screen().contains("您的订单已完成。") && p.screen().contains("欢迎注册"));
        // Long-press opens the pop-up that offers delete.
        p.hold("您的订单已完成。").tap("删除");
        assertTrue(p.toasts().contains("删除成功"));
        // The list is reopened so it is read from the server again.
        p.back().tap("fl_mine_im");
        assertFalse(p.screen(), p.screen().contains("您的订单已完成。"));
        assertTrue(p.screen(), p.screen().contains("欢迎注册"));
        // the pop-up is put away and the list cleared from the title bar
        p.hold("欢迎注册，已赠送20积分和一张50元优惠券。").back().tap("清空");
        assertTrue(p.toasts().contains("消息已清空"));
        p.back().tap("fl_mine_im");
        // With no messages left the empty text shows.
        assertTrue(p.screen(), p.screen().contains("暂无消息"));
    }
}
