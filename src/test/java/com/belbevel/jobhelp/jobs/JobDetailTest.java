/*
 * Tests part-time job sign-up and the job detail screen against TestServer, with accounts and jobs
 * made through Jobs. A test either taps a row in the job tab's list or builds JobDetailActivity
 * directly from a ptimeCode extra. It then waits for the asynchronous load to fill the title
 * before tapping views and checking toasts, clipboard text, started intents and the server's own
 * detail JSON. TestServer.login sets which user the next screen acts as. Logging in an empty
 * UserBean makes the sign-up tap open LoginActivity.
 */
package com.belbevel.jobhelp.jobs;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishComparyActivity;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Signing up from a job list row, and the job detail screen with its sign-up, contact, share and company. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    /**
     * Fetches the job's detail as the server answers it for user u, and returns resultObject as
     * JSON text so tests can check server-side fields by substring.
     */
    private static String detail(String ptimeCode, UserBean u) throws Exception {
        return Jobs.get("job/getPtimeJobDetail.do?ptimeCode=" + ptimeCode + "&userCode=" + u.resultObject.userCode).toString();
    }

    @Test
    public void aListRowsButtonSignsUpOnce() throws Exception {
        // The city must match the one openJobTab saves, or the job would not be in the list being
        // searched.
        String code = Jobs.publishJob(Jobs.company("13500000201", "石门传媒"), "ptimeName", "石门传单员", "cityName", "石家庄市");
        UserBean person = Jobs.person("13500000211");
        MainActivity main = Jobs.openJobTab("石家庄市", person);
        XRecyclerView list = Jobs.jobList(main, 0);
        TestServer.waitRow(list, "石门传单员").findViewById(R.id.tv_baoming).performClick();
        TestServer.waitToast("报名成功");
        // The trailing comma keeps "\"alreadNum\":1" from matching larger counts such as 10.
        assertEquals(true, detail(code, person).contains("\"alreadNum\":1,"));
        assertEquals(true, detail(code, person).contains("\"isSignStatus\":\"1\""));

        // The same person taps the same row again, and the server refuses with its
        // already-signed-up message.
        TestServer.row(list, "石门传单员").findViewById(R.id.tv_baoming).performClick();
        TestServer.waitToast("您已报名该兼职");
    }

    @Test
    public void theDetailShowsTheJobAndSignsUpCallsCopiesSharesAndOpensTheCompany() throws Exception {
        UserBean company = Jobs.company("13500000202", "长安会展");
        String code = Jobs.publishJob(company, "ptimeName", "会展引导员", "provName", "河北省",
                "cityName", "石家庄市", "countyName", "长安区");
        MainActivity main = Jobs.openJobTab("石家庄市", Jobs.person("13500000212"));
        TestServer.waitRow(Jobs.jobList(main, 0), "会展引导员").performClick();
        // The row tap started this intent. Its ptimeCode extra must equal the published code.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(code, open.getStringExtra("ptimeCode"));
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, open).setup().get();
        TestServer.waitFor(() -> "会展引导员".equals(text(d.getWindow().getDecorView(), R.id.cuxiao_name)));
        android.view.View v = d.getWindow().getDecorView();
        // The expected texts trace from publishJob's defaults: payAmount "120" shows as "120.00
        // 元/天", personNum "2" as "0/2人", jobTime "8" as "8小时", and the date and time pairs form
        // the two range lines.
        assertEquals("120.00 元/天", text(v, R.id.payAmount));
        assertEquals("日结", text(v, R.id.pay_type));
        assertEquals("0/2人", text(v, R.id.person_baoming));
        assertEquals("浏览：1人", text(v, R.id.had_see));
        assertEquals("2099-01-01  -  2099-01-02", text(v, R.id.ptime_start_date));
        assertEquals("09:00 - 17:00", text(v, R.id.ptime_start_time));
        assertEquals("8小时", text(v, R.id.job_time));
        assertEquals("市场推广", text(v, R.id.ptime_type));
        assertEquals("不限", text(v, R.id.limit_sex));
        assertEquals("无", text(v, R.id.platform_subsidy));
        assertEquals("提供工作餐", text(v, R.id.job_dinner));
        assertEquals("线下结算", text(v, R.id.pre_pay_way));
        assertEquals("王经理", text(v, R.id.pulisher_name));
        assertEquals("13500009999", text(v, R.id.pulisher_phone));
        assertEquals("wang_hr", text(v, R.id.connect_wechat));
        // ptimeDemand and ptimeDesc are each shown under their own heading, each on its own line.
        assertEquals("招募要求：\n口齿清晰\n工作内容：\n门店促销", text(v, R.id.ptime_dese));
        // The province, city and county given here are joined to the default detailAddress.
        assertEquals("河北省石家庄市长安区文化路1号", text(v, R.id.detail_address));
        assertEquals("长安会展", text(v, R.id.tv_name));
        assertEquals(0, ((XRecyclerView) v.findViewById(R.id.detail_recyclerView)).getAdapter().getItemCount());

        // love_company is the sign-up button. On success the count goes from 0/2 to 1/2, the label
        // changes and the button is disabled.
        click(v, R.id.love_company);
        TestServer.waitFor(() -> "1/2人".equals(text(v, R.id.person_baoming)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", text(v, R.id.love_company));
        assertEquals(false, v.findViewById(R.id.love_company).isEnabled());

        // The permission is granted before the tap, which then starts a tel: intent for
        // connectPhone.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(v, R.id.telephone_call);
        assertEquals("tel:13500009999", shadowOf(d).getNextStartedActivity().getDataString());
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // copy1 takes connectWechat, while copy2 takes detailAddress alone, without the province,
        // city and county.
        click(v, R.id.copy1);
        assertEquals("wang_hr", clip.getText().toString());
        click(v, R.id.copy2);
        assertEquals("文化路1号", clip.getText().toString());
        assertEquals("地址已复制到到剪贴板", ShadowToast.getTextOfLatestToast());
        // The title icon opens the share dialog. In this test environment, its WeChat option
        // answers with the not-installed toast.
        click(v, R.id.common_title_right_icon);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.getWindow().getDecorView(), R.id.share_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The company row opens PublishComparyActivity, with the publisher's companyCode in the
        // company_id extra.
        click(v, R.id.ll_company_info);
        Intent companyPage = shadowOf(d).getNextStartedActivity();
        assertEquals(PublishComparyActivity.class.getName(), companyPage.getComponent().getClassName());
        assertEquals(company.resultObject.companyCode, companyPage.getStringExtra("company_id"));
    }

    @Test
    public void anUnknownJobIgnoresItsTapsAndRefusedSignUpsShowTheServersReason() throws Exception {
        UserBean company = Jobs.company("13500000203", "桥西物流");
        // Only one place is offered, so after the first sign-up the next one is refused as full.
        String code = Jobs.publishJob(company, "ptimeName", "分拣员", "personNum", "1");
        TestServer.login(new UserBean());
        // No job has the code "gone", so the screen shows the server's not-found message as a
        // toast.
        JobDetailActivity gone = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("ptimeCode", "gone")).setup().get();
        TestServer.waitToast("该兼职不存在或已下架");
        android.view.View g = gone.getWindow().getDecorView();
        // Every action on the screen is tapped while no job is loaded. The assertion below then
        // requires that none of them started an activity.
        for (int id : new int[]{R.id.telephone_call, R.id.ll_company_info, R.id.copy1, R.id.copy2, R.id.common_title_right_icon}) {
            click(g, id);
        }
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.share_wechat);
        assertEquals(null, shadowOf(gone).getNextStartedActivity());
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("ptimeCode", code)).setup().get();
        TestServer.waitFor(() -> "分拣员".equals(text(d.getWindow().getDecorView(), R.id.cuxiao_name)));
        // With the empty UserBean logged in, the sign-up tap opens LoginActivity.
        d.findViewById(R.id.love_company).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // The order matters: the first person takes the only place, the second is refused as full,
        // and the publisher is refused for its own job.
        String[][] cases = {{"13500000213", "报名成功"},
                {"13500000214", "该兼职报名人数已满"}, {"13500000203", "不能报名自己发布的兼职"}};
        for (String[] c : cases) {
            // The publisher's phone reuses the company bean instead of registering that number
            // again.
            TestServer.login(c[0].equals("13500000203") ? company : Jobs.person(c[0]));
            JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class,
                    new Intent().putExtra("ptimeCode", code)).setup().get();
            TestServer.waitFor(() -> "分拣员".equals(text(a.getWindow().getDecorView(), R.id.cuxiao_name)));
            a.findViewById(R.id.love_company).performClick();
            TestServer.waitToast(c[1]);
        }
    }
}
