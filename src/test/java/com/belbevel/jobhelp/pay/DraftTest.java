/*
 * Builds each publish form with Robolectric and drives its title menu through Pay.menu. Drafts
 * pass between a form and MydraftListActivity by hand: the intent the form started builds the list
 * screen, and the list's result is fed back with receiveResult. Drafts are found in the list by
 * the form's title prefix plus the typed name. The first test walks the three forms in turn for
 * one company; the other two cover the address and the task steps.
 */
package com.belbevel.jobhelp.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;
import com.belbevel.jobhelp.ui.PublishJobActivity;
import com.belbevel.jobhelp.ui.PublishShixiActivity;
import com.belbevel.jobhelp.ui.PublishTaskActivity;
import com.belbevel.jobhelp.ui.mine.MydraftListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drafts of the three publish forms, through each form's menu: save, list by type, load back,
 * delete; a reset or a loaded draft leaves no address or task step of before.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    @Test
    public void eachFormSavesListsLoadsAndDeletesItsOwnDrafts() throws Exception {
        Pay.company("13400000401", "海港草稿");
        // Per form: screen class, title field, the prefix the draft list shows before a title, the
        // pageType the list is opened with, and the toast for saving with no title.
        Object[][] forms = {
                {PublishJobActivity.class, R.id.pub_job_name, "【兼职】 ", "1", "请输入兼职名称"},
                {PublishShixiActivity.class, R.id.pub_shixi_name, "【实习】 ", "3", "请输入实习名称"},
                {PublishTaskActivity.class, R.id.task_title, "【线上任务】 ", "2", "请输入任务标题"}};
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) f[0];
            int title = (Integer) f[1];
            Activity form = Robolectric.buildActivity(screen).setup().get();
            ViewGroup tags = form.findViewById(R.id.id_flowlayout);
            // Only forms that have the tag layout are waited on, and their tags must have loaded
            // before one is clicked.
            if (tags != null) TestServer.waitFor(() -> tags.getChildCount() > 1);
            // Saving with an empty title must be refused with the form's own toast.
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast((String) f[4]);
            type(form, title, "草稿甲");
            // 草稿甲 is saved with the third tag selected, so loading it back shows whether the tags
            // travel with the draft.
            if (tags != null) click(tags.getChildAt(2));
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast("已保存到草稿箱");
            type(form, title, "草稿乙");
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast("已保存到草稿箱");
            // Reset must clear the title, so any title seen after loading can only come from the
            // draft.
            Pay.menu(form, R.id.publish_menu_reset);
            assertEquals("", text(form, title));

            Pay.menu(form, R.id.publish_menu_draft_list);
            Intent open = shadowOf(form).getNextStartedActivity();
            assertEquals(f[3], open.getStringExtra("pageType"));
            MydraftListActivity drafts = Robolectric.buildActivity(MydraftListActivity.class, open).setup().get();
            RecyclerView list = drafts.findViewById(R.id.load_main_layout);
            // Deleting 草稿乙 must leave exactly one draft row, 草稿甲, which is then used.
            click(TestServer.waitRow(list, f[2] + "草稿乙").findViewById(R.id.tv_delete));
            TestServer.waitToast("删除成功");
            TestServer.waitFor(() -> TestServer.row(list, f[2] + "草稿乙") == null);
            assertEquals(1, rows(list));
            click(TestServer.row(list, f[2] + "草稿甲").findViewById(R.id.tv_use));
            assertEquals(Activity.RESULT_OK, shadowOf(drafts).getResultCode());
            // The list's RESULT_OK intent is handed back to the form by hand; the form then fills
            // in the draft's title and, where there are tags, selects the third tag and not the
            // second.
            shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
            TestServer.waitFor(() -> "草稿甲".equals(text(form, title)));
            if (tags != null) {
                assertTrue(tags.getChildAt(2).isSelected());
                assertTrue(!tags.getChildAt(1).isSelected());
            }
        }
    }

    @Test
    public void aResetFormSavesNoAddressOfBefore() throws Exception {
        Pay.company("13400000402", "海港地址");
        Object[][] forms = {{PublishJobActivity.class, R.id.pub_job_name, "【兼职】 "}, {PublishShixiActivity.class, R.id.pub_shixi_name, "【实习】 "}};
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) f[0];
            Activity form = Robolectric.buildActivity(screen).setup().get();
            // An address is picked and then reset away before saving, so the draft must carry no
            // address; the second reset makes sure the empty address seen after loading comes from
            // the draft.
            Pay.area(form, "河北省", "秦皇岛市", "昌黎县");
            Pay.menu(form, R.id.publish_menu_reset);
            type(form, (Integer) f[1], "无地址草稿");
            Pay.menu(form, R.id.publish_menu_save_draft);
            TestServer.waitToast("已保存到草稿箱");
            Pay.menu(form, R.id.publish_menu_reset);
            load(form, f[2] + "无地址草稿");
            TestServer.waitFor(() -> "无地址草稿".equals(text(form, (Integer) f[1])));
            assertEquals("", text(form, R.id.job_address));
        }
    }

    @Test
    public void aTaskDraftLoadsEachStepUnderItsOwnNumberAndAResetLeavesOneEmptyStep() throws Exception {
        Pay.company("13400000403", "海港步骤");
        // Mounted external storage and the camera permission let the step photo take the camera
        // path later in this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PublishTaskActivity form = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        type(form, R.id.task_title, "三步任务");
        ViewGroup steps = form.findViewById(R.id.ll_task_step);
        for (int i = 0; i < 3; i++) {
            // The form starts with one step; add_view adds the second and third before each one is
            // filled.
            if (i > 0) click(form, R.id.add_view);
            ((EditText) steps.getChildAt(i).findViewById(R.id.et_text2)).setText("做第" + (i + 1) + "步");
        }
        Pay.menu(form, R.id.publish_menu_save_draft);
        TestServer.waitToast("已保存到草稿箱");

        // A fresh form loads the draft, so its three steps can only come from what was saved.
        PublishTaskActivity again = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        ViewGroup loaded = again.findViewById(R.id.ll_task_step);
        load(again, "【线上任务】 三步任务");
        TestServer.waitFor(() -> "三步任务".equals(text(again, R.id.task_title)));
        assertEquals(3, loaded.getChildCount());
        assertEquals("步骤二：", text(loaded.getChildAt(1), R.id.tv_task_step));
        ImageView photo = loaded.getChildAt(1).findViewById(R.id.photo_added);
        // The step's first drawable is kept so the wait below can tell when the photo has replaced
        // it.
        Drawable none = photo.getDrawable();
        click(photo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_camera));
        // Pay.photo answers the camera intent and confirms the crop screen, handing the photo to
        // this step.
        Pay.photo(again);
        TestServer.waitFor(() -> photo.getDrawable() != none);
        click(again, R.id.tv_preview);
        List<PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean> sent = ((PullTaskInfoBean.ResultStringBean)
                shadowOf(again).getNextStartedActivity().getSerializableExtra("obj")).onlineTaskStepVo;
        // The preview's serialized steps must show the picture under step two only and not under
        // step three.
        assertTrue(sent.get(1).taskStepPicture != null && sent.get(2).taskStepPicture == null);

        Pay.menu(again, R.id.publish_menu_reset);
        // Reset drops the loaded steps to a single step with empty text.
        assertEquals(1, loaded.getChildCount());
        assertEquals("", text(loaded.getChildAt(0), R.id.et_text2));
    }

    /** Opens the form's draft list and uses the draft of this name. */
    private static void load(Activity form, String name) throws Exception {
        // Same hand-off as in the first test. The list is built from the intent the menu started,
        // and its result is fed back to the form. Callers then wait for the form to fill in.
        Pay.menu(form, R.id.publish_menu_draft_list);
        Intent open = shadowOf(form).getNextStartedActivity();
        MydraftListActivity drafts = Robolectric.buildActivity(MydraftListActivity.class, open).setup().get();
        click(TestServer.waitRow(drafts.findViewById(R.id.load_main_layout), name).findViewById(R.id.tv_use));
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
    }

    /**
     * Counts only the list's children that have a use button, so children without one are not
     * taken for drafts.
     */
    private static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_use) != null) n++;
        return n;
    }
}
