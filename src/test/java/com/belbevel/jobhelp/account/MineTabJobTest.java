/*
 * Exercises the mine tab of MainActivity: switching the account between the person and company
 * sides, and replacing the avatar from the camera or the gallery. mineTab opens the tab and
 * consumes the pay-password screen it starts, so later intent checks see only the photo flows.
 * shownIcon reads which mipmap the switch button is drawn from, which is how the tests tell the
 * two sides apart. After each switch the tests wait for the stored login to change, then compare
 * the server state and the visible rows. After an avatar change they wait for the server user to
 * get a head photo, then compare its bytes with the cropped file.
 */
package com.belbevel.jobhelp.account;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.stubserver.User;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.setting.NumberPwdActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static com.belbevel.jobhelp.account.AccountSupport.choosePhotoRow;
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
        // The avatar tests go through the photo choosers, so this runs before each test along with
        // the server setup.
        AccountSupport.deviceWithCameraAndStorage();
    }

    private MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        // The tab opens the set-pay-password screen when its balance answer (no pay password yet)
        // comes; taken off the queue here, so that it cannot come before the camera or the gallery.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NumberPwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    private int shownIcon(MainActivity main) {
        Drawable d = ((ImageView) main.findViewById(R.id.user_change)).getDrawable();
        // Robolectric records the resource a drawable was created from; returning it lets the
        // tests compare directly with R.mipmap ids.
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void switchesBetweenPersonAndCompany() throws Exception {
        AccountSupport.loggedIn("13700000051", "pass51");
        MainActivity main = mineTab();
        // A person account shows the switch-to-company icon.
        assertEquals(R.mipmap.change_to_company, shownIcon(main));

        // Without a verified company the server refuses.
        click(main, R.id.user_change);
        waitToast("请先完成企业认证");
        assertEquals("1", AccountSupport.serverUser("13700000051").userType);

        // giveCompany is called between the two clicks, so the same button first meets a refusal
        // and then a successful switch.
        AccountSupport.giveCompany("13700000051", "广州蜂巢文化传播有限公司");
        click(main, R.id.user_change);
        // The switch answer arrives asynchronously; the wait ends when the stored login reports
        // type "2".
        TestServer.waitFor(() -> "2".equals(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()).resultObject.userType));
        TestServer.linger(); // the redraw's own user-detail query answers too
        assertEquals("2", AccountSupport.serverUser("13700000051").userType);
        assertEquals(R.mipmap.change_to_person, shownIcon(main));
        // ll_user3 is checked as visible on the company side, and ll_user9 on the person side
        // after switching back.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_user3).getVisibility());

        click(main, R.id.user_change);
        TestServer.waitFor(() -> "1".equals(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()).resultObject.userType));
        TestServer.linger();
        assertEquals("1", AccountSupport.serverUser("13700000051").userType);
        assertEquals(R.mipmap.change_to_company, shownIcon(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_user9).getVisibility());
    }

    @Test
    public void changesTheAvatarFromTheCamera() throws Exception {
        AccountSupport.loggedIn("13700000052", "pass52");
        MainActivity main = mineTab();
        click(main, R.id.user_head_photo);
        choosePhotoRow(R.id.photo_choose_camera);
        String cropped = AccountSupport.takePhotoAndCrop(main);

        User user = AccountSupport.serverUser("13700000052");
        // The lambda re-reads the fields of the same User object, so the wait only ends if that
        // object is updated after the upload.
        TestServer.waitFor(() -> user.headPhoto != null && !user.headPhoto.isEmpty());
        // The head photo is an absolute URL under the server's files/ path, so it is fetched as
        // is, unlike the company paths that are joined to baseUrl().
        assertTrue(user.headPhoto, user.headPhoto.startsWith(TestServer.get().baseUrl() + "files/"));
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), TestServer.fetch(user.headPhoto));
        String detail = TestServer.call("user/getUserInfoDetail.do?userCode=" + user.userCode);
        // The user detail answer carries the same URL, which is how the app sees the new avatar.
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
        // Only the bytes are checked here; the camera test already checks the URL form and the
        // user detail.
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), TestServer.fetch(user.headPhoto));
    }
}
