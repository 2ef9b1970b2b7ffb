/*
 * Collects the refusals on the publish path one after another in a single test. A person account
 * is stopped at the menu. A company then fills the job form one field at a time, so each click
 * reaches the next check. The area picker refuses a choice without a district, and the task form
 * refuses missing steps and a zero price. The test checks that no screen was started from the menu
 * or from the task form.
 */
package com.belbevel.jobhelp.pay;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishJobActivity;
import com.belbevel.jobhelp.ui.PublishTaskActivity;
import com.belbevel.jobhelp.ui.SelectAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What a publish is refused for: a person's account, missing or wrong form fields, an unfinished address. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    @Test
    public void publishingNeedsACompanyAndACompleteForm() throws Exception {
        Pay.person("13400001001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_pub_layout);
        click(main, R.id.publish_job);
        assertEquals("您是个人账号，无法进行发布，请先进行企业认证", TestServer.latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Pay.company("13400001002", "规则检查");
        PublishJobActivity job = Robolectric.buildActivity(PublishJobActivity.class).setup().get();
        type(job, R.id.job_person_numb, "3");
        type(job, R.id.et_pub_job_danwei, "100");
        click(job, R.id.tv_publish);
        TestServer.waitToast("请输入兼职名称");
        type(job, R.id.pub_job_name, "理货员");
        // Clearing the count after the name has been filled makes the count the first field that
        // fails.
        type(job, R.id.job_person_numb, "");
        click(job, R.id.tv_publish);
        TestServer.waitToast("请输入正确的招聘人数");
        type(job, R.id.job_person_numb, "3");
        // Choosing the hour unit makes a guaranteed-hours figure required, and none has been
        // typed.
        TestServer.pick(job.findViewById(R.id.pub_job_danwei), "小时");
        click(job, R.id.tv_publish);
        assertEquals("请输入正确的保底时长", TestServer.latestToast());
        click(job, R.id.pub_job_start_date);
        Pay.date(2099, 3, 1);
        click(job, R.id.pub_job_end_date);
        // Start and end dates one day apart are refused; a job must start and end on the same
        // date.
        Pay.date(2099, 3, 2);
        click(job, R.id.tv_publish);
        assertEquals("开始结束日期要一致", TestServer.latestToast());

        click(job, R.id.job_address);
        // Robolectric does not start activities by itself, so the area picker is built from the
        // intent the form recorded.
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class,
                shadowOf(job).getNextStartedActivity()).setup().get();
        RecyclerView levels = area.findViewById(R.id.choice_area_recyclerView_text);
        click(TestServer.waitRow(levels, "浙江省"));
        click(TestServer.waitRow(levels, "宁波市"));
        // The district list is waited for, but nothing in it is clicked, which leaves the choice
        // at city level.
        TestServer.waitRow(levels, "鄞州区");
        click(area, R.id.choice_area_confirm_btn);
        assertEquals("请选择区", TestServer.latestToast());

        PublishTaskActivity task = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        type(task, R.id.task_title, "下载试用");
        type(task, R.id.online_price, "1");
        type(task, R.id.online_num, "10");
        click(task, R.id.pub_task);
        TestServer.waitToast("请添加任务步骤");
        ((EditText) ((ViewGroup) task.findViewById(R.id.ll_task_step)).getChildAt(0).findViewById(R.id.et_text2))
                .setText("下载注册");
        type(task, R.id.online_price, "0");
        click(task, R.id.pub_task);
        TestServer.waitToast("请输入正确的单价");
        assertNull(shadowOf(task).getNextStartedActivity());
    }
}
