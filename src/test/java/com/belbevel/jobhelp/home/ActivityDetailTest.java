/*
 * Drives a social activity from the home tab to its detail screen and checks both the screen and
 * the server. The Intent that the home block queues is given a fixed activity code before the
 * detail screen is built from it. Sign-up counts are read back through the server's activity
 * detail endpoint as JSON. The organiser's row then opens the company page. A second test shows
 * that an unknown activity leaves both taps without effect.
 */
package com.belbevel.jobhelp.home;

import android.content.Intent;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.ActiviDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishComparyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the social activity opened from the home tab shows its detail; signing up is counted
 * once and a second sign-up gets the server's refusal; the organiser opens its company page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    /**
     * Code of an activity the stub server already holds; it replaces the code the home block put
     * in the Intent.
     */
    static final String CODE = "e5b4a6f8c0d2453e9a7b9c1d3e4f5a6b";

    @Test
    public void signUpIsCountedOnceAndTheOrganiserOpens() throws Exception {
        // The returned user code is sent as userCode later, so the server reports this user's
        // sign-up status.
        String me = Server.login("13600000301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tab's fragment is tagged with its bottom-bar button id as a string.
        View home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout)).getView();
        // The social block appears only after the home data has loaded, so the test waits before
        // tapping it.
        TestServer.waitFor(() -> home.findViewById(R.id.rl_sociall).isShown());
        home.findViewById(R.id.rl_sociall).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The block shows the newest social activity; this test signs up for another one.
        next.putExtra("activity_code", CODE);
        ActiviDetailActivity detail = Robolectric.buildActivity(ActiviDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> "城市公园清洁行动".equals(text(detail, R.id.title_name)));
        assertEquals("深圳青蜂企业服务有限公司", text(detail, R.id.tv_name));
        assertEquals("企业已认证", text(detail, R.id.company_status));
        assertEquals("提供手套和夹子，请穿运动鞋。", text(detail, R.id.activi_detail));

        detail.findViewById(R.id.love_company).performClick();
        TestServer.waitToast("报名成功");
        // With userCode the answer includes isSignStatus; after one sign-up both it and activeNum
        // are "1".
        JsonObject a = TestServer.get("activity/getActivityDetail.do?activityCode=" + CODE + "&userCode=" + me).getAsJsonObject("resultObject");
        assertEquals("1", a.get("activeNum").getAsString());
        assertEquals("1", a.get("isSignStatus").getAsString());
        detail.findViewById(R.id.love_company).performClick();
        TestServer.waitToast("您已报名该活动");
        // The refused second sign-up leaves the count at "1".
        assertEquals("1", TestServer.get("activity/getActivityDetail.do?activityCode=" + CODE).getAsJsonObject("resultObject").get("activeNum").getAsString());

        detail.findViewById(R.id.ll_company_info).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        // The organiser row passes its company id to the company page, whose description then
        // loads from the server.
        assertEquals("7c4a2e6b9d0f4c1a8e3b5d7f9a0c2e4b", next.getStringExtra("company_id"));
        PublishComparyActivity company = Robolectric.buildActivity(PublishComparyActivity.class, next).setup().get();
        TestServer.waitFor(() -> "为企业提供灵活用工与岗前培训。".equals(text(company, R.id.conpany_dese)));
    }

    @Test
    public void anUnknownActivitysSignUpAndOrganiserTapsDoNothing() throws Exception {
        Server.login("13600000302");
        ActiviDetailActivity detail = Robolectric.buildActivity(ActiviDetailActivity.class,
                new Intent().putExtra("activity_code", "gone")).setup().get();
        TestServer.waitToast("活动不存在");
        TestServer.click(detail, R.id.love_company);
        TestServer.click(detail, R.id.ll_company_info);
        // linger lets any background work finish; the latest toast is still the not-found one and
        // nothing was started, so neither tap did anything.
        TestServer.linger();
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
