/*
 * Two tests of the mine tab. The first grants the call permission up front, then checks the wallet
 * figures of a company that Mine.company recharged with 500. It also checks that the
 * customer-service entry starts a call intent, and that feedback typed on SurgestCallbackActivity
 * ends up in the stub server's store. The second leaves permissions to the user: a refused camera
 * request must show a toast, a granted one must start the image-capture intent, and the service
 * entry must ask before it calls.
 */
package com.belbevel.jobhelp.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.stubserver.OrderApi;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.SurgestCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the mine tab's profile and balances, customer service and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsTheBalancesCallsCustomerServiceAndSendsFeedback() throws Exception {
        // Granted before the tab opens, so the service click below starts the call with no
        // permission request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Mine.mineTab(Mine.company("13300000501", "杭州客服科技有限公司"));
        // The balance arrives from the server after the tab shows, so it is waited for before the
        // other fields are read.
        TestServer.waitFor(() -> "500.00".equals(text(main.getWindow().getDecorView(), R.id.person_balance)));
        assertEquals("0.00", text(main.getWindow().getDecorView(), R.id.active_balance));
        assertEquals("500.00", text(main.getWindow().getDecorView(), R.id.total_balance));
        assertEquals("13300000501", text(main.getWindow().getDecorView(), R.id.user_name));

        TestServer.linger(); // the service number arrives with the balance; nothing shows it
        click(main, R.id.user_center_contact_service);
        assertEquals("tel:020-38001234", Mine.started(i -> Intent.ACTION_CALL.equals(i.getAction())).getDataString());

        click(main, R.id.user_center_feed_back);
        SurgestCallbackActivity feedback = Mine.next(SurgestCallbackActivity.class);
        TestServer.type(feedback, R.id.my_surgistion, "希望增加夜班兼职");
        click(feedback, R.id.btn_ok);
        Mine.waitToast("提交成功，谢谢您宝贵的反馈");
        List<OrderApi.Feedback> sent = TestServer.get().store().feedbacks();
        // The last entry of the stored list must be the feedback just sent.
        assertEquals("希望增加夜班兼职", sent.get(sent.size() - 1).content);
    }

    @Test
    public void theAvatarsCameraAndTheServiceCallWaitForThePermissionTheUserGives() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Mine.mineTab(Mine.person("13300000511"));
        click(main, R.id.user_head_photo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_camera));
        // Refuses the camera permission request that the dialog's camera option made.
        Mine.answerPermission(main, false);
        Mine.waitToast("未获得拍照权限");

        click(main, R.id.user_head_photo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_camera));
        Mine.answerPermission(main, true);
        // started throws when no capture intent is queued, so this line is the check.
        Mine.started(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));

        TestServer.linger(); // the service number
        click(main, R.id.user_center_contact_service);
        // No grant was made up front in this test, so the call waits for this answer.
        Mine.answerPermission(main, true);
        assertEquals("tel:020-38001234", Mine.started(i -> Intent.ACTION_CALL.equals(i.getAction())).getDataString());
    }
}
