/*
 * Builds a finished job through Mine's server helpers, then drives the hired person's screens to
 * evaluate it and checks the result in the UI and on the server. Hiring with verdict "1" and
 * recording full attendance are what put the job on the to-judge list that the mine tab opens. The
 * same list row is used twice. First its action button opens MyEvalueActivity, where a fourth-star
 * rating and a comment are sent. Once that screen finishes, the row's sign_frame opens
 * JobDetailActivity, whose list must hold the comment.
 */
package com.belbevel.jobhelp.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.mine.MyEvalueActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.waitRow;
import static com.belbevel.jobhelp.mine.Mine.waitToast;
import static org.junit.Assert.assertEquals;

/** Job 7: a worker evaluates a finished job; the comment shows on the job's detail. */
@RunWith(RobolectricTestRunner.class)
public class EvalueTest {

    @Test
    public void aFinishedJobIsEvaluatedAndTheCommentShowsOnItsDetail() throws Exception {
        UserBean c = Mine.company("13300000401", "杭州评价科技有限公司");
        String job = Mine.publishJob(c, "超市理货", 1, 100);
        UserBean p = Mine.person("13300000402");
        Mine.signUp(job, p);
        Mine.verify(c, job, "1", p);
        Mine.fullAttendance(c, job, p);

        RecyclerView toJudge = Mine.orders(Mine.mineTab(p), R.id.user_center_job_judge, null);
        View row = waitRow(toJudge, "超市理货");
        // One full day at the day pay of 100 published above, shown with two decimals.
        assertEquals("全勤：100.00元", text(row, R.id.tv_time));
        click(row.findViewById(R.id.tv_baoming));
        MyEvalueActivity evalue = Mine.next(MyEvalueActivity.class);
        click(evalue, R.id.iv_star4);
        TestServer.type(evalue, R.id.et_text, "准时结算，环境不错");
        click(evalue, R.id.comfirm_push);
        waitToast("评价成功");
        // Waiting for the screen to finish makes sure the submission was handled before the row is
        // reused.
        TestServer.waitFor(evalue::isFinishing);

        click(row.findViewById(R.id.sign_frame));
        JobDetailActivity detail = Mine.next(JobDetailActivity.class);
        waitRow(detail.findViewById(R.id.detail_recyclerView), R.id.tv_content, "准时结算，环境不错");
        JsonObject company = TestServer.get("company/queryCompanyDetail.do?companyCode=" + c.resultObject.companyCode)
                .getAsJsonObject("resultObject");
        assertEquals(1, company.get("discussTotalTimes").getAsInt());
        // One evaluation with the fourth star gives one discussion and a grade of 4.
        assertEquals(4, company.get("honestGrade").getAsInt());
    }
}
