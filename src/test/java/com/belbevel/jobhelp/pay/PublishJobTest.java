/*
 * Drives the part-time job path as a company account. The publish menu opens the form, the form's
 * preview button shows a read-only preview, and its publish button opens a confirmation that
 * carries the created job as "payobj"; the confirmation then leads to the payment screen. The job
 * code from "payobj" lets the test ask the server directly, showing that the job stays hidden
 * until paid and then appears in the company's list. The AlipayPaid shadow lets the Alipay payment
 * complete, and a second test checks the key filter on the hours field.
 */
package com.belbevel.jobhelp.pay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.JobPreviewActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishJobActivity;
import com.belbevel.jobhelp.ui.money.JobPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A part-time job from the main screen's publish menu through its form, confirmation and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class PublishJobTest {

    @Test
    public void aJobFromThePublishMenuShowsOnceAlipayHasPaidForIt() throws Exception {
        UserBean boss = Pay.company("13400000101", "秦港会展");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_pub_layout);
        click(main, R.id.publish_job);
        PublishJobActivity form = Pay.next(main, PublishJobActivity.class);
        // Waiting until the type spinner shows a loaded value keeps the pick below from running
        // before the server's job types arrive.
        TestServer.waitFor(() -> "志愿者/公益活动".equals(text(form, R.id.pub_job_type)));
        type(form, R.id.pub_job_name, "展会引导员");
        TestServer.pick(form.findViewById(R.id.pub_job_type), "会议服务");
        type(form, R.id.job_person_numb, "2");
        type(form, R.id.et_pub_job_danwei, "150");
        click(form, R.id.pub_job_start_date);
        Pay.date(2099, 5, 1);
        click(form, R.id.pub_job_end_date);
        Pay.date(2099, 5, 1);
        click(form, R.id.pub_job_start_time);
        Pay.time(9, 0);
        click(form, R.id.pub_job_end_time);
        Pay.time(17, 30);
        Pay.area(form, "河北省", "秦皇岛市", "海港区");
        type(form, R.id.detail_address, "海滨路8号");
        type(form, R.id.et_contact, "周经理");
        type(form, R.id.et_phone, "13400009999");
        type(form, R.id.et_text1, "引导观众入场");

        // The preview only shows the form; its own publish button is hidden, so nothing can be
        // published from it.
        click(form, R.id.tv_preview);
        JobPreviewActivity preview = Pay.next(form, JobPreviewActivity.class);
        assertEquals("150元/天", text(preview, R.id.payAmount));
        assertEquals("2099-05-01  -  2099-05-01", text(preview, R.id.ptime_start_date));
        assertEquals("09:00 - 17:30", text(preview, R.id.ptime_start_time));
        assertEquals(View.GONE, preview.findViewById(R.id.tv_publish).getVisibility());

        // Unlike the preview, the form's publish button creates the job on the server and opens
        // the confirmation. The job is not yet visible, as the detail request below shows.
        click(form, R.id.tv_publish);
        JobPreviewActivity confirm = Pay.await(form, JobPreviewActivity.class);
        JobPreviewSuccessBean.ResultObjectBean payobj = (JobPreviewSuccessBean.ResultObjectBean)
                confirm.getIntent().getSerializableExtra("payobj");
        assertEquals("河北省秦皇岛市海港区海滨路8号", text(confirm, R.id.detail_address));
        // Two people at 150 a day give 300. The figure 315.79 equals 300 divided by 0.95, rounded
        // to cents, and the payment screen below shows 300.00 until Alipay is picked.
        assertEquals("315.79", text(confirm, R.id.note_pay));
        String detail = "job/getPtimeJobDetail.do?ptimeCode=" + payobj.ptimeCode;
        assertEquals("该兼职不存在或已下架", TestServer.get(detail).get("message").getAsString());

        click(confirm, R.id.tv_publish);
        JobPayActivity pay = Pay.next(confirm, JobPayActivity.class);
        assertEquals("300.00", text(pay, R.id.pay_total_money));
        click(pay, R.id.alipay_input_touch);
        assertEquals("315.79", text(pay, R.id.pay_total_money));
        click(pay, R.id.input_money_btn);
        // Paying closes both the payment screen and the form, then opens the job's detail, which
        // loads the job name from the server.
        TestServer.waitFor(pay::isFinishing);
        assertTrue(form.isFinishing());
        JobDetailActivity shown = Pay.next(pay, JobDetailActivity.class);
        TestServer.waitFor(() -> "展会引导员".equals(text(shown, R.id.cuxiao_name)));
        assertTrue(TestServer.get("job/getPtimeJobListByCompanyCode.do?companyCode=" + boss.resultObject.companyCode)
                .toString().contains(payobj.ptimeCode));
    }

    @Test
    public void theGuaranteedHoursTakeWholeHoursOnly() throws Exception {
        Pay.company("13400000102", "西湖会务");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_pub_layout);
        click(main, R.id.publish_job);
        EditText hours = Pay.next(main, PublishJobActivity.class).findViewById(R.id.job_time);
        hours.requestFocus();
        // Keys are dispatched as a keyboard would send them, down then up, so the field's input
        // handling sees them. The period is dropped, which turns 2.5 into 25.
        for (int key : new int[] {KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            hours.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            hours.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("25", hours.getText().toString());
    }
}
