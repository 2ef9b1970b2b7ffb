/*
 * Publishes an online task with a photo on its first step and pays for it, checking that the task
 * stays unreadable on the server until it is paid. The form loads city tags and takes two steps.
 * The preview carries the created task as "payobj", and the test uses its code for direct detail
 * requests. A WeChat attempt leaves the payment screen open and the task hidden; Alipay then
 * completes the payment and the detail opens.
 */
package com.belbevel.jobhelp.pay;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.OnlineTaskPreviewActivity;
import com.belbevel.jobhelp.ui.PublishTaskActivity;
import com.belbevel.jobhelp.ui.money.JobPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An online task from the publish menu: city tags, steps with a photo, preview and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class PublishTaskTest {

    @Test
    public void aTaskWithAStepPhotoStaysHiddenUntilPaidThenShows() throws Exception {
        UserBean boss = Pay.company("13400000301", "北戴河网络");
        // Mounted storage and a granted camera permission let the camera choice in the photo
        // dialog go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_pub_layout);
        click(main, R.id.publish_task);
        PublishTaskActivity form = Pay.next(main, PublishTaskActivity.class);
        ViewGroup cities = form.findViewById(R.id.id_flowlayout);
        // The city tags come from the server; five children means they have loaded, so the second
        // one can be clicked.
        TestServer.waitFor(() -> cities.getChildCount() == 5);
        click(cities.getChildAt(1));
        type(form, R.id.task_title, "关注公众号领红包");
        type(form, R.id.online_price, "2");
        type(form, R.id.online_num, "50");
        click(form, R.id.pub_task_start_date);
        Pay.date(2099, 1, 1);
        click(form, R.id.pub_task_end_date);
        Pay.date(2099, 2, 1);
        ViewGroup steps = form.findViewById(R.id.ll_task_step);
        ((EditText) steps.getChildAt(0).findViewById(R.id.et_text2)).setText("扫码关注");
        ImageView photo = steps.getChildAt(0).findViewById(R.id.photo_added);
        // The empty drawable is kept so the wait below can tell when the taken photo has been set
        // on the step.
        Drawable none = photo.getDrawable();
        click(photo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_camera));
        Pay.photo(form);
        TestServer.waitFor(() -> photo.getDrawable() != none);
        // add_view appends a second step row, which receives the second step's text.
        click(form, R.id.add_view);
        ((EditText) steps.getChildAt(1).findViewById(R.id.et_text2)).setText("截图提交");

        click(form, R.id.pub_task);
        OnlineTaskPreviewActivity preview = Pay.await(form, OnlineTaskPreviewActivity.class);
        PubTaskBean.ResultObjectBean payobj = (PubTaskBean.ResultObjectBean) preview.getIntent().getSerializableExtra("payobj");
        ViewGroup shownSteps = preview.findViewById(R.id.ll_step);
        assertEquals(2, shownSteps.getChildCount());
        assertEquals(View.VISIBLE, shownSteps.getChildAt(0).findViewById(R.id.iv_step).getVisibility());
        assertEquals("上海市", text(preview, R.id.tag1));
        // A price of 2 for 50 takers gives 100. The figure 105.26 equals 100 divided by 0.95,
        // rounded to cents.
        assertEquals("105.26", text(preview, R.id.note_pay));

        click(preview, R.id.tv_publish);
        JobPayActivity pay = Pay.next(preview, JobPayActivity.class);
        click(pay, R.id.wechat_input_touch);
        click(pay, R.id.input_money_btn);
        // After the pause the payment screen is still open, which shows that choosing WeChat did
        // not pay.
        TestServer.linger();
        assertTrue(!pay.isFinishing());
        String detail = "task/getOnlineTaskDetail.do?onlineCode=" + payobj.onlineCode;
        assertEquals("该任务不存在或已下架", TestServer.get(detail).get("message").getAsString());

        click(pay, R.id.alipay_input_touch);
        click(pay, R.id.input_money_btn);
        TestServer.waitFor(pay::isFinishing);
        assertTrue(form.isFinishing());
        OnlineTaskDetailActivity shown = Pay.next(pay, OnlineTaskDetailActivity.class);
        TestServer.waitFor(() -> "关注公众号领红包".equals(text(shown, R.id.cuxiao_name)));
        // Once paid, the detail is served and includes a path under /files/, which shows the step
        // photo was uploaded with the task.
        assertTrue(TestServer.get(detail).toString().contains("/files/"));
    }
}
