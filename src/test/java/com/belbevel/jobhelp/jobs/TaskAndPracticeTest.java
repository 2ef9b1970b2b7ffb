/*
 * Follows online tasks and internships from MainActivity's home shortcuts, through their list
 * screens, to OnlineTaskDetailActivity and PractiseDetailActivity, with data published through
 * Jobs against TestServer. open chains the steps: it logs in, builds MainActivity, taps the
 * shortcut, builds the list screen from the intent that was started, taps the named row and hands
 * the next intent to detail. detail waits for the title. signUpCallCopyShareCompany runs the
 * actions both detail screens share and expects the signed-up count the caller passes. Other tests
 * cover sign-up from a list row, unknown codes, and refused sign-ups. Both detail screens take the
 * item's code in the ptimeCode extra.
 */
package com.belbevel.jobhelp.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.ui.CompanyPracticeActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Online tasks and internships, from the home tab's shortcuts to their details and sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class TaskAndPracticeTest {

    /** From the home tab's shortcut to the list, then from the named row to its detail screen. */
    private static <T extends Activity> View open(UserBean user, int shortcut, Class<? extends Activity> listScreen,
                                                  String name, Class<T> detailScreen) throws Exception {
        // Logging in first makes MainActivity and every screen after it act as this user.
        TestServer.login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home tab finish its work before the shortcut is tapped.
        TestServer.idle();
        main.findViewById(shortcut).performClick();
        // The list screen is built from the intent the shortcut started, so it gets whatever
        // extras MainActivity set.
        Activity list = Robolectric.buildActivity(listScreen, shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitRow(list.findViewById(R.id.load_main_layout), name).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Checks that the row opened the expected detail class before it is built.
        assertEquals(detailScreen.getName(), next.getComponent().getClassName());
        return detail(detailScreen, next, name);
    }

    /**
     * Builds the screen from the intent and returns its content view only once the title shows
     * name, so later taps act on loaded data.
     */
    private static View detail(Class<? extends Activity> screen, Intent intent, String name) throws Exception {
        View v = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
        TestServer.waitFor(() -> name.equals(text(v, R.id.cuxiao_name)));
        return v;
    }

    /** Signs up, then calls, copies, shares and opens the company, as every detail screen offers. */
    private static void signUpCallCopyShareCompany(View v, String people, String phone, String wechat, UserBean company) throws Exception {
        click(v, R.id.love_company);
        // people is the count after one sign-up, for example "1/5人" for a task published with
        // onlineNum 5.
        TestServer.waitFor(() -> people.equals(text(v, R.id.person_baoming)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", text(v, R.id.love_company));
        // The view's context is the detail activity, which is needed for its shadow and its
        // clipboard.
        Activity a = (Activity) v.getContext();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(v, R.id.telephone_call);
        assertEquals("tel:" + phone, shadowOf(a).getNextStartedActivity().getDataString());
        click(v, R.id.copy1);
        // copy1 takes the contact's WeChat value from the published form.
        assertEquals(wechat, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(v, R.id.common_title_right_icon);
        // After the title icon tap, the latest dialog is the share dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.share_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(v, R.id.ll_company_info);
        Intent companyPage = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishComparyActivity.class.getName(), companyPage.getComponent().getClassName());
        assertEquals(company.resultObject.companyCode, companyPage.getStringExtra("company_id"));
    }

    @Test
    public void anOnlineTaskFromTheHomeTabShowsItsStepsAndSignsUp() throws Exception {
        UserBean company = Jobs.company("13500000401", "江北网络");
        Jobs.publishTask(company, "onlineTitle", "试玩小游戏");
        View v = open(Jobs.person("13500000411"), R.id.online_task, OnlineTaskActivity.class, "试玩小游戏",
                OnlineTaskDetailActivity.class);
        // These trace from publishTask's defaults: onlinePrice 3 shows as "3.00 元/次", onlineNum 5
        // as "0/5人", the dates show without their times, and tag2 shows the second city of
        // "北京市,上海市".
        assertEquals("3.00 元/次", text(v, R.id.payAmount));
        assertEquals("0/5人", text(v, R.id.person_baoming));
        assertEquals("2020-01-01 ~ 2099-12-31", text(v, R.id.job_time));
        assertEquals("每人限一次", text(v, R.id.job_dinner));
        assertEquals("不限设备", text(v, R.id.limit_requipment));
        assertEquals("上海市", text(v, R.id.tag2));
        assertEquals("下载并注册", text(v, R.id.ptime_dese));
        // The two children come from onlineTaskStepVo. Only the second step has a picture, so the
        // first step's image view is GONE.
        ViewGroup steps = v.findViewById(R.id.ll_step);
        assertEquals(2, steps.getChildCount());
        assertEquals("截图上传", text(steps.getChildAt(1), R.id.step_content));
        assertEquals(View.GONE, steps.getChildAt(0).findViewById(R.id.iv_step).getVisibility());
        steps.getChildAt(1).findViewById(R.id.iv_step).performClick();
        Intent picture = shadowOf((Activity) v.getContext()).getNextStartedActivity();
        // The step picture "/images/step2.png" is joined to the server's base URL without a
        // doubled slash.
        assertEquals(TestServer.get().baseUrl() + "images/step2.png", picture.getStringExtra("big_picture_index"));
        Activity big = Robolectric.buildActivity(BigPictureActivity.class, picture).setup().get();
        // This button on the picture screen finishes it.
        big.findViewById(R.id.login_logo_btn).performClick();
        assertEquals(true, big.isFinishing());

        signUpCallCopyShareCompany(v, "1/5人", "13500008888", "li_task", company);
    }

    @Test
    public void anInternshipFromTheHomeTabShowsItsTermsAndSignsUp() throws Exception {
        UserBean company = Jobs.company("13500000402", "新华教育");
        Jobs.publishPractice(company, "fieldName", "教研实习生");
        View v = open(Jobs.person("13500000412"), R.id.company_internship, CompanyPracticeActivity.class, "教研实习生",
                PractiseDetailActivity.class);
        // These trace from publishPractice's defaults: payAmount 150 with payUnit gives "150元/天",
        // and fieldNum 3 gives "0/3人". canSunday 0 adds the no-weekend note to the weekly days.
        // canAdject 1 adds "(可调整)" to the hours. tag2 shows the second part of fieldTempt.
        assertEquals("150元/天", text(v, R.id.payAmount));
        assertEquals("月结", text(v, R.id.pay_type));
        assertEquals("0/3人", text(v, R.id.person_baoming));
        assertEquals("3个月", text(v, R.id.ptime_start_date));
        assertEquals("4天/周(不接受周末实习)", text(v, R.id.job_time));
        assertEquals("09:00~18:00(可调整)", text(v, R.id.ptime_type));
        assertEquals("提供实习证明", text(v, R.id.job_dinner));
        assertEquals("团队氛围好", text(v, R.id.tag2));
        assertEquals("河北省石家庄市长安区中山路2号", text(v, R.id.detail_address));
        // copy3 copies the contact email. Only its toast is checked here.
        click(v, R.id.copy3);
        assertEquals("邮箱已复制到到剪贴板", ShadowToast.getTextOfLatestToast());

        signUpCallCopyShareCompany(v, "1/3人", "13500007777", "zhao_hr", company);
    }

    @Test
    public void anUnknownTaskOrInternshipIgnoresItsContactCompanyAndShareTaps() throws Exception {
        // One login serves both screens in the loop.
        TestServer.login(Jobs.person("13500000416"));
        Object[][] screens = {{OnlineTaskDetailActivity.class, "该任务不存在或已下架"},
                {PractiseDetailActivity.class, "该实习不存在或已下架"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            // No item has the code "gone", so each screen shows its own not-found toast.
            Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("ptimeCode", "gone")).setup().get();
            TestServer.waitToast((String) s[1]);
            View v = a.findViewById(android.R.id.content);
            for (int id : new int[]{R.id.telephone_call, R.id.ll_company_info, R.id.copy1, R.id.common_title_right_icon}) {
                click(v, id);
            }
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.share_wechat);
            // Null means none of the taps started an activity.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void aTaskAndAnInternshipSignUpFromTheirListRows() throws Exception {
        UserBean company = Jobs.company("13500000404", "北仑外包");
        Jobs.publishTask(company, "onlineTitle", "列表任务");
        Jobs.publishPractice(company, "fieldName", "列表实习");
        TestServer.login(Jobs.person("13500000415"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idle();
        Object[][] lists = {{R.id.online_task, OnlineTaskActivity.class, "列表任务"},
                {R.id.company_internship, CompanyPracticeActivity.class, "列表实习"}};
        for (Object[] l : lists) {
            // The same MainActivity is reused for each pass. Each shortcut's intent is taken off
            // the started-activity queue when the list screen is built.
            main.findViewById((int) l[0]).performClick();
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) l[1];
            Activity list = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
            click(TestServer.waitRow(list.findViewById(R.id.load_main_layout), (String) l[2]).findViewById(R.id.tv_baoming));
            TestServer.waitToast("报名成功");
            // Clears the recorded toasts so the next pass starts without the first pass's success
            // toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void taskAndInternshipSignUpsNeedALoginAndAFreePlace() throws Exception {
        UserBean company = Jobs.company("13500000403", "海港外包");
        UserBean first = Jobs.person("13500000413");
        UserBean second = Jobs.person("13500000414");
        // onlineNum and fieldNum of 1 leave room for a single sign-up on each item.
        Object[][] screens = {
                {OnlineTaskDetailActivity.class, Jobs.publishTask(company, "onlineTitle", "单人任务", "onlineNum", "1"),
                        "单人任务", "该任务名额已满"},
                {PractiseDetailActivity.class, Jobs.publishPractice(company, "fieldName", "单人实习", "fieldNum", "1"),
                        "单人实习", "该实习名额已满"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            Intent intent = new Intent().putExtra("ptimeCode", (String) s[1]);
            // An empty UserBean is logged in, so the sign-up tap opens LoginActivity.
            TestServer.login(new UserBean());
            View v = detail(screen, intent, (String) s[2]);
            click(v, R.id.love_company);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf((Activity) v.getContext()).getNextStartedActivity().getComponent().getClassName());

            TestServer.login(first);
            click(detail(screen, intent, (String) s[2]), R.id.love_company);
            TestServer.waitToast("报名成功");
            // A fresh screen for the same user shows the server's signed-up state: the changed
            // label and a disabled button.
            View again = detail(screen, intent, (String) s[2]);
            assertEquals("已报名", text(again, R.id.love_company));
            assertFalse(again.findViewById(R.id.love_company).isEnabled());

            // The second person finds the only place taken and gets the screen's full message.
            TestServer.login(second);
            click(detail(screen, intent, (String) s[2]), R.id.love_company);
            TestServer.waitToast((String) s[3]);
        }
    }
}
