package com.belbevel.jobhelp.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.PublishJobActivity;
import com.belbevel.jobhelp.ui.PublishShixiActivity;
import com.belbevel.jobhelp.ui.PublishTaskActivity;
import com.belbevel.jobhelp.ui.mine.MydraftListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drafts of the three publish forms, through each form's menu: save, list by type, load back, delete. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    @Test
    public void eachFormSavesListsLoadsAndDeletesItsOwnDrafts() throws Exception {
        Pay.company("13400000401", "海港草稿");
        Object[][] forms = {
                {PublishJobActivity.class, R.id.pub_job_name, "【兼职】 ", "1", "请输入兼职名称"},
                {PublishShixiActivity.class, R.id.pub_shixi_name, "【实习】 ", "3", "请输入实习名称"},
                {PublishTaskActivity.class, R.id.task_title, "【线上任务】 ", "2", "请输入任务标题"}};
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) f[0];
            int title = (Integer) f[1];
            Activity form = Robolectric.buildActivity(screen).setup().get();
            ViewGroup tags = form.findViewById(R.id.id_flowlayout);
            if (tags != null) TestServer.waitFor(() -> tags.getChildCount() > 1);
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast((String) f[4]);
            type(form, title, "草稿甲");
            if (tags != null) click(tags.getChildAt(2));
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast("已保存到草稿箱");
            type(form, title, "草稿乙");
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast("已保存到草稿箱");
            Pay.menu(form, R.id.publish_menu_reset);
            assertEquals("", text(form, title));

            Pay.menu(form, R.id.publish_menu_draft_list);
            Intent open = shadowOf(form).getNextStartedActivity();
            assertEquals(f[3], open.getStringExtra("pageType"));
            MydraftListActivity drafts = Robolectric.buildActivity(MydraftListActivity.class, open).setup().get();
            RecyclerView list = drafts.findViewById(R.id.load_main_layout);
            click(TestServer.waitRow(list, f[2] + "草稿乙").findViewById(R.id.tv_delete));
            TestServer.waitToast("删除成功");
            TestServer.waitFor(() -> TestServer.row(list, f[2] + "草稿乙") == null);
            assertEquals(1, rows(list));
            click(TestServer.row(list, f[2] + "草稿甲").findViewById(R.id.tv_use));
            assertEquals(Activity.RESULT_OK, shadowOf(drafts).getResultCode());
            shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
            TestServer.waitFor(() -> "草稿甲".equals(text(form, title)));
            if (tags != null) {
                assertTrue(tags.getChildAt(2).isSelected());
                assertTrue(!tags.getChildAt(1).isSelected());
            }
        }
    }

    private static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_use) != null) n++;
        return n;
    }
}
