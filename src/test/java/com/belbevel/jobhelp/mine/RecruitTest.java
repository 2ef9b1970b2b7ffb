/*
 * Drives the company side of the mine tab under Robolectric against TestServer. Each test builds
 * its company, posting and applicants through Mine's helpers. It then opens a list screen from the
 * mine tab and clicks rows and dialog buttons. Results are checked twice: on screen, by rows
 * vanishing and by toasts, and on the server through TestServer.get queries. Rows are found by the
 * phone number or title they show, and waitRow or waitFor poll until an asynchronous load or
 * update lands. Each test uses its own phone numbers and company name.
 */
package com.belbevel.jobhelp.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.ui.mine.MyCheckWorkActivity;
import com.belbevel.jobhelp.ui.mine.MyPublishActivity;
import com.belbevel.jobhelp.ui.mine.MyRecruitActionActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.get;
import static com.belbevel.jobhelp.TestServer.row;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.waitRow;
import static com.belbevel.jobhelp.mine.Mine.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6 and 8: a company reviews its applicants, checks attendance and sees who signed up. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    @Test
    public void applicantsAreHiredAndRejectedInBatchesAndCalled() throws Exception {
        // CALL_PHONE is granted first, because the phone click later in this test is checked for
        // an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserBean c = Mine.company("13300000301", "杭州审核科技有限公司");
        String job = Mine.publishJob(c, "仓库分拣", 3, 90);
        UserBean a = Mine.person("13300000302");
        UserBean b = Mine.person("13300000303");
        UserBean d = Mine.person("13300000304");
        // All three applicants sign up for the one job; below, two are hired in one batch and the
        // third is rejected.
        Mine.signUp(job, a, b, d);

        RecyclerView published = Mine.orders(Mine.mineTab(c), R.id.job_alread_publish, null);
        // tv_baoming on the published row opens the applicant review screen for that job.
        click(waitRow(published, "仓库分拣").findViewById(R.id.tv_baoming));
        MyRecruitActionActivity review = Mine.next(MyRecruitActionActivity.class);
        RecyclerView list = review.findViewById(R.id.load_main_layout);
        click(waitRow(list, "13300000304").findViewById(R.id.user_phone));
        // The call intent carries the clicked row's number as a tel: URI.
        assertEquals("tel:13300000304", Mine.started(i -> Intent.ACTION_CALL.equals(i.getAction())).getDataString());

        click(row(list, "13300000302").findViewById(R.id.choose_box));
        click(row(list, "13300000303").findViewById(R.id.choose_box));
        // 302 and 303 are ticked and hired together with luyong; no_luyong later rejects 304 the
        // same way.
        click(review, R.id.luyong);
        waitToast("处理成功");
        // Hired rows leave the list while the unreviewed 304 stays; waiting for both keeps 304
        // from being clicked before the list reloads.
        TestServer.waitFor(() -> row(list, "13300000302") == null && row(list, "13300000304") != null);
        click(row(list, "13300000304").findViewById(R.id.choose_box));
        click(review, R.id.no_luyong);
        TestServer.waitFor(() -> row(list, "13300000304") == null);

        // The server confirms the batch: getWaitingSignByJobCode lists the two hired applicants,
        // and d's own query shows its sign-up as 未录用.
        JsonArray hired = get("jobQuery/getWaitingSignByJobCode.do?jobCode=" + job).getAsJsonArray("resultObject");
        assertEquals(2, hired.size());
        assertEquals("未录用", get("jobQuery/query.do?type=0&userCode=" + d.resultObject.userCode)
                .getAsJsonArray("resultObject").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void attendanceSettlesThePayAndBlacklistsOnRequest() throws Exception {
        UserBean c = Mine.company("13300000311", "杭州考勤科技有限公司");
        String task = Mine.publishTask(c, "问卷填写", 2, 10);
        UserBean a = Mine.person("13300000312");
        UserBean b = Mine.person("13300000313");
        Mine.signUp(task, a, b);
        // Only a uploads a proof image, whose bytes are the text shot, so only a's row has a
        // picture to open later.
        TestServer.ok(TestServer.upload("fileUpload/proofImage.do?userCode=" + a.resultObject.userCode + "&onlineCode=" + task,
                "shot", "proofImage"));
        // Both sign-ups are accepted; the company balance of 480.00 read next is the baseline the
        // later settlements are compared with.
        Mine.verify(c, task, "1", a, b);
        assertEquals("480.00", Mine.balance(c));

        RecyclerView waiting = Mine.orders(Mine.mineTab(c), R.id.user_center_job_judge2, null);
        click(waitRow(waiting, "问卷填写").findViewById(R.id.tv_baoming));
        MyCheckWorkActivity check = Mine.next(MyCheckWorkActivity.class);
        RecyclerView list = check.findViewById(R.id.load_main_layout);
        // Clicking tv_time on a's row opens BigPictureActivity; the address it gets is fetched
        // back and must hold the uploaded bytes.
        click(waitRow(list, "13300000312").findViewById(R.id.tv_time));
        String proof = Mine.intentOf(BigPictureActivity.class).getStringExtra("big_picture_index");
        assertEquals("shot", new String(TestServer.fetch(proof), "UTF-8"));

        click(row(list, "13300000312").findViewById(R.id.cb_work));
        click(check, R.id.check_work);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Full attendance pays a 10.00 and leaves the company balance unchanged at 480.00.
        click(dialog.findViewById(R.id.check_work_full));
        click(dialog.findViewById(R.id.check_work_confirm));
        TestServer.waitFor(() -> row(list, "13300000312") == null);
        assertEquals("10.00", Mine.balance(a));
        assertEquals("480.00", Mine.balance(c));

        click(row(list, "13300000313").findViewById(R.id.cb_work));
        // The custom settlement runs twice. The wrong password 000000 must be refused with a
        // toast, so the dialog is reopened and filled again with Mine.PAY_PASSWORD, which goes
        // through with no toast to wait for.
        for (String password : new String[]{"000000", Mine.PAY_PASSWORD}) {
            click(check, R.id.check_work);
            Dialog d = ShadowDialog.getLatestDialog();
            click(d.findViewById(R.id.check_work_custom));
            ((EditText) d.findViewById(R.id.check_work_salary)).setText("4");
            click(d.findViewById(R.id.check_work_black_list));
            click(d.findViewById(R.id.check_work_use_honey));
            ((EditText) d.findViewById(R.id.check_work_password)).setText(password);
            click(d.findViewById(R.id.check_work_confirm));
            if (!Mine.PAY_PASSWORD.equals(password)) waitToast("支付密码错误");
        }
        TestServer.waitFor(() -> row(list, "13300000313") == null);
        // After the custom settlement with blacklist and use_honey ticked, b's balance stays 0.00
        // and the company's rises by 10.00, from 480.00 to 490.00; b then heads the company's
        // blacklist.
        assertEquals("0.00", Mine.balance(b));
        assertEquals("490.00", Mine.balance(c));
        assertEquals(b.resultObject.userCode, get("interestQuery/queryUserBlackList.do?userCode=" + c.resultObject.userCode)
                .getAsJsonArray("resultObject").get(0).getAsJsonObject().get("blackUserCode").getAsString());
    }

    @Test
    public void theCompanySeesWhoSignedUpFromItsAllAndRunningTabs() throws Exception {
        UserBean c = Mine.company("13300000321", "杭州报名科技有限公司");
        String job = Mine.publishJob(c, "活动布置", 2, 120);
        UserBean a = Mine.person("13300000322");
        UserBean b = Mine.person("13300000323");
        Mine.signUp(job, a, b);
        Mine.verify(c, job, "1", a);
        Mine.fullAttendance(c, job, a);

        // The same checks run from the running tab and then from the all-jobs tab; each opens
        // MyPublishActivity for this job through the row's sign_frame.
        for (int entry : new int[]{R.id.user_center_job_running2, R.id.check_all_job2}) {
            RecyclerView tab = Mine.orders(Mine.mineTab(c), entry, null);
            click(waitRow(tab, "活动布置").findViewById(R.id.sign_frame));
            MyPublishActivity signUps = Mine.next(MyPublishActivity.class);
            assertEquals(job, signUps.getIntent().getStringExtra("jobCode"));
            RecyclerView list = signUps.findViewById(R.id.load_main_layout);
            View done = waitRow(list, "13300000322");
            // a, accepted and settled with full attendance, shows as done with the 120.00
            // full-attendance pay; b was never settled, so its row shows attendance as unhandled.
            assertEquals("已完成", text(done, R.id.sign_flag));
            assertEquals("全勤：120.00元", text(done, R.id.actual_salary));
            assertEquals("未处理考勤", text(row(list, "13300000323"), R.id.actual_salary));
        }
    }
}
