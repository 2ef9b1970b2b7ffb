/*
 * Tests the company profile, PublishComparyActivity, and a company's own job list,
 * CompanyJobListActivity, against the stub server using the Jobs helpers. profile() builds a new
 * profile from an Intent and waits for its publish count, so each call reloads the figures from
 * the server; reopening is how the follow state is checked. The first test gives the company a
 * description, publishes a job, a practice and a task, and signs one person up. It then opens the
 * profile from the job detail and toggles the follow twice. The second test publishes twelve jobs,
 * pages through them, signs up for one and opens another's detail.
 */
package com.belbevel.jobhelp.jobs;

import android.content.Intent;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.CompanyJobListActivity;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.PublishComparyActivity;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.jobs.Jobs.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The company profile opened from a job's detail, with follow and unfollow; a company's own job list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    private static View profile(Intent intent) throws Exception {
        View v = Robolectric.buildActivity(PublishComparyActivity.class, intent).setup().get().getWindow().getDecorView();
        // The publish count is filled in only after the server answers, so a non-empty value
        // ending in "次" marks a loaded profile.
        TestServer.waitFor(() -> !text(v, R.id.publish_times).isEmpty() && text(v, R.id.publish_times).endsWith("次"));
        return v;
    }

    @Test
    public void theProfileShowsTheFiguresAndKeepsTheFollow() throws Exception {
        UserBean company = Jobs.company("13500000301", "海曙餐饮");
        // The description is URL-encoded because it goes in a query string and contains non-ASCII
        // text.
        TestServer.call("company/updateCompanyDesc.do?companyCode=" + company.resultObject.companyCode
                + "&companyDesc=" + URLEncoder.encode("连锁餐饮", "UTF-8"));
        String job = Jobs.publishJob(company, "ptimeName", "服务员");
        Jobs.publishPractice(company);
        Jobs.publishTask(company);
        UserBean person = TestServer.login(Jobs.person("13500000311"));
        // This single sign-up is what the profile is expected to show as "1人".
        TestServer.call("job/signUpJob.do?userCode=" + person.resultObject.userCode + "&ptimeCode=" + job);

        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("ptimeCode", job)).setup().get();
        TestServer.waitFor(() -> "服务员".equals(text(d.getWindow().getDecorView(), R.id.cuxiao_name)));
        // The company block of the job detail opens the profile, and the started Intent is reused
        // for every later reopen.
        click(d.getWindow().getDecorView(), R.id.ll_company_info);
        Intent open = shadowOf(d).getNextStartedActivity();
        View v = profile(open);
        assertEquals("海曙餐饮", text(v, R.id.tv_name));
        // The job, practice and task published above are expected to count as "3次".
        assertEquals("3次", text(v, R.id.publish_times));
        assertEquals("705.00元", text(v, R.id.all_amunt));
        assertEquals("1人", text(v, R.id.person_num));
        assertEquals("共有0兼职评论", text(v, R.id.evalue_times));
        assertEquals("连锁餐饮", text(v, R.id.conpany_dese));
        assertEquals("关注公司", text(v, R.id.love_company));

        // After the follow, the button text flips and the toast reads "关注成功".
        click(v, R.id.love_company);
        TestServer.waitFor(() -> "取消关注".equals(text(v, R.id.love_company)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A fresh profile must still show "取消关注", which shows the follow was kept by the server,
        // not just on screen.
        View again = profile(open);
        assertEquals("取消关注", text(again, R.id.love_company));
        click(again, R.id.love_company);
        TestServer.waitToast("取消关注成功");
        // A third profile must be back to "关注公司" after the unfollow.
        assertEquals("关注公司", text(profile(open), R.id.love_company));
    }

    @Test
    public void aCompanysJobListPagesSignsUpAndOpensTheDetail() throws Exception {
        UserBean company = Jobs.company("13500000302", "鄞州快递");
        // Twelve jobs fill one ten-row page and leave two for page 2.
        for (int i = 1; i <= 12; i++) Jobs.publishJob(company, "ptimeName", "快递员" + i);
        TestServer.login(Jobs.person("13500000312"));
        CompanyJobListActivity a = Robolectric.buildActivity(CompanyJobListActivity.class,
                new Intent().putExtra("company_id", company.resultObject.companyCode)).setup().get();
        XRecyclerView list = a.findViewById(R.id.load_main_layout);
        TestServer.waitFor(() -> rows(list) == 10);
        // The list shows ten rows until loadMore asks for page 2, which brings it to twelve.
        Jobs.loadMore(list);
        TestServer.waitFor(() -> rows(list) == 12);

        // Rows are found by job name, so the checks don't depend on the list's order.
        TestServer.row(list, "快递员12").findViewById(R.id.tv_baoming).performClick();
        TestServer.waitToast("报名成功");
        TestServer.row(list, "快递员1").performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), open.getComponent().getClassName());
        // The ptimeCode extra is looked up on the server, and the job it names must be "快递员1", the
        // row that was tapped.
        assertEquals("快递员1", Jobs.get("job/getPtimeJobDetail.do?ptimeCode=" + open.getStringExtra("ptimeCode"))
                .get("ptimeName").getAsString());
    }
}
