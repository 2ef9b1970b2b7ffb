package com.belbevel.jobhelp.account;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.stubserver.User;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.belbevel.jobhelp.account.AccountSupport.choosePhotoRow;
import static com.belbevel.jobhelp.account.AccountSupport.click;
import static com.belbevel.jobhelp.account.AccountSupport.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: from the mine tab, switch person/company and change the avatar. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {

    @Before
    public void setUp() {
        TestServer.get();
        AccountSupport.deviceWithCameraAndStorage();
    }

    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        return main;
    }

    private int shownIcon(MainActivity main) {
        Drawable d = ((ImageView) main.findViewById(R.id.user_change)).getDrawable();
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void switchesBetweenPersonAndCompany() throws Exception {
        AccountSupport.loggedIn("13700000051", "pass51");
        MainActivity main = mineTab();
        assertEquals(R.mipmap.change_to_company, shownIcon(main));

        // Without a verified company the server refuses.
        click(main, R.id.user_change);
        waitToast("请先完成企业认证");
        assertEquals("1", AccountSupport.serverUser("13700000051").userType);

        AccountSupport.giveCompany("13700000051", "广州蜂巢文化传播有限公司");
        click(main, R.id.user_change);
        TestServer.waitFor(() -> "2".equals(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()).resultObject.userType));
        AccountSupport.idle();
        assertEquals("2", AccountSupport.serverUser("13700000051").userType);
        assertEquals(R.mipmap.change_to_person, shownIcon(main));

        click(main, R.id.user_change);
        TestServer.waitFor(() -> "1".equals(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()).resultObject.userType));
        AccountSupport.idle();
        assertEquals("1", AccountSupport.serverUser("13700000051").userType);
        assertEquals(R.mipmap.change_to_company, shownIcon(main));
    }

    @Test
    public void changesTheAvatarFromTheCamera() throws Exception {
        AccountSupport.loggedIn("13700000052", "pass52");
        MainActivity main = mineTab();
        click(main, R.id.user_head_photo);
        choosePhotoRow(R.id.photo_choose_camera);
        String cropped = AccountSupport.takePhotoAndCrop(main);

        User user = AccountSupport.serverUser("13700000052");
        TestServer.waitFor(() -> user.headPhoto != null && !user.headPhoto.isEmpty());
        assertTrue(user.headPhoto, user.headPhoto.startsWith(TestServer.get().baseUrl() + "files/"));
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), AccountSupport.fetch(user.headPhoto));
        String detail = TestServer.call("user/getUserInfoDetail.do?userCode=" + user.userCode);
        assertTrue(detail, detail.contains(user.headPhoto));
    }

    @Test
    public void changesTheAvatarFromTheGallery() throws Exception {
        AccountSupport.loggedIn("13700000053", "pass53");
        MainActivity main = mineTab();
        click(main, R.id.user_head_photo);
        choosePhotoRow(R.id.photo_choose_local);
        String cropped = AccountSupport.pickPhotoAndCrop(main);

        User user = AccountSupport.serverUser("13700000053");
        TestServer.waitFor(() -> user.headPhoto != null && !user.headPhoto.isEmpty());
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), AccountSupport.fetch(user.headPhoto));
    }
}
