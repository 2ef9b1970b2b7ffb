/*
 * Two Robolectric tests of what the server refuses on the mine tab. Each sets up a company, a job
 * and a person through Mine, acts on a screen, and waits for the refusal toast. Where it matters,
 * a TestServer query then checks that nothing changed on the server.
 */
package com.belbevel.jobhelp.mine;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.MyCheckWorkActivity;
import com.belbevel.jobhelp.ui.mine.MyEvalueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.waitRow;
import static com.belbevel.jobhelp.mine.Mine.waitToast;
import static org.junit.Assert.assertEquals;

/** What the server refuses on the mine tab's screens, and how the screens show it. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void aReviewedSignUpCannotBeCancelledAndAJobIsEvaluatedOnceWithStars() throws Exception {
        UserBean c = Mine.company("13300000701", "杭州规则科技有限公司");
        String open = Mine.publishJob(c, "地推发单", 1, 60);
        String done = Mine.publishJob(c, "晚会检票", 1, 70);
        UserBean p = Mine.person("13300000702");
        // p signs up for both jobs; only 晚会检票 is accepted and settled, so it appears among the
        // jobs to evaluate while 地推发单 is still a pending sign-up.
        Mine.signUp(open, p);
        Mine.signUp(done, p);
        Mine.verify(c, done, "1", p);
        Mine.fullAttendance(c, done, p);

        MainActivity main = Mine.mineTab(p);
        RecyclerView signed = Mine.orders(main, R.id.user_center_job_sign, null);
        // The row is taken while the sign-up is still unreviewed. The acceptance that follows
        // happens only on the server, so the screen still offers cancelling and the server's
        // refusal shows as a toast.
        View row = waitRow(signed, "地推发单");
        Mine.verify(c, open, "1", p);
        click(row.findViewById(R.id.tv_baoming));
        waitToast("报名已处理，不能取消");

        View toJudge = waitRow(Mine.orders(main, R.id.user_center_job_judge, null), "晚会检票");
        click(toJudge.findViewById(R.id.tv_baoming));
        MyEvalueActivity noStars = Mine.next(MyEvalueActivity.class);
        TestServer.type(noStars, R.id.et_text, "不错");
        // Text alone is refused until a star is picked; star2 then lets the evaluation through.
        click(noStars, R.id.comfirm_push);
        waitToast("请选择评分");
        click(noStars, R.id.iv_star2);
        click(noStars, R.id.comfirm_push);
        waitToast("评价成功");
        // Reopening from the same row starts a fresh evaluation screen; the server refuses the
        // second evaluation, and the company's discussTotalTimes stays at 1.
        click(toJudge.findViewById(R.id.tv_baoming));
        MyEvalueActivity again = Mine.next(MyEvalueActivity.class);
        click(again, R.id.iv_star5);
        TestServer.type(again, R.id.et_text, "再评一次");
        click(again, R.id.comfirm_push);
        waitToast("您已评价过该工作");
        assertEquals(1, TestServer.get("company/queryCompanyDetail.do?companyCode=" + c.resultObject.companyCode)
                .getAsJsonObject("resultObject").get("discussTotalTimes").getAsInt());
    }

    @Test
    public void aCustomSalaryCannotExceedThePay() throws Exception {
        UserBean c = Mine.company("13300000711", "杭州薪资科技有限公司");
        String job = Mine.publishJob(c, "展台讲解", 1, 150);
        UserBean p = Mine.person("13300000712");
        Mine.signUp(job, p);
        Mine.verify(c, job, "1", p);

        RecyclerView waiting = Mine.orders(Mine.mineTab(c), R.id.user_center_job_judge2, null);
        click(waitRow(waiting, "展台讲解").findViewById(R.id.tv_baoming));
        MyCheckWorkActivity check = Mine.next(MyCheckWorkActivity.class);
        click(waitRow(check.findViewById(R.id.load_main_layout), "13300000712").findViewById(R.id.cb_work));
        click(check, R.id.check_work);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.check_work_custom));
        ((EditText) d.findViewById(R.id.check_work_salary)).setText("150.01");
        click(d.findViewById(R.id.check_work_confirm));
        waitToast("自定义薪资不能超过岗位薪资");
        assertEquals("0.00", Mine.balance(p));
        assertEquals(1, TestServer.get("jobQuery/getWaitingSignByJobCode.do?jobCode=" + job).getAsJsonArray("resultObject").size());
    }
}
