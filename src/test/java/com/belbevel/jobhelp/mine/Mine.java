package com.belbevel.jobhelp.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.pay.AlipayPaid;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.MySignJobActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.get;
import static com.belbevel.jobhelp.TestServer.idle;
import static com.belbevel.jobhelp.TestServer.ok;
import static com.belbevel.jobhelp.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tests' data, made through the server's endpoints (registration, company verification,
 * a recharge paid through the Alipay channel, publishing and paying, sign-ups), and the moves a
 * user makes on the app's screens.
 */
final class Mine {

    static final String PAY_PASSWORD = "135790";

    private Mine() {
    }

    /** A registered person, as the server's login answers it. */
    static UserBean person(String phone) throws Exception {
        TestServer.register(phone, "mine123");
        return TestServer.normalLogin(phone, "mine123");
    }

    /** A verified company with a pay password and 500 in its wallet (recharged through Alipay). */
    static UserBean company(String phone, String name) throws Exception {
        String code = person(phone).resultObject.userCode;
        TestServer.verifyCompany(code, name, "9133" + phone.substring(4));
        ok(post("payPassword/setPayPassword.do", "application/x-www-form-urlencoded",
                "userCode=" + code + "&payPassword=" + MD5Utils.md5Password(PAY_PASSWORD)));
        AlipayPaid.pay(ok(post("honey/payBefore.do", "{\"amount\":\"500\",\"payType\":\"2\",\"userCode\":\""
                + code + "\"}")).getAsJsonObject("resultObject").get("result").getAsString());
        return new Gson().fromJson(TestServer.call("user/getUserInfoDetail.do?userCode=" + code), UserBean.class);
    }

    /** Publishes a job for people at a day's pay and pays it from the wallet; answers its code. */
    static String publishJob(UserBean c, String name, int people, int pay) throws Exception {
        return pay(c, "job/publishJobByCompanyCode.do", "ptimeCode", "{\"companyCode\":\"" + c.resultObject.companyCode
                + "\",\"userCode\":\"" + c.resultObject.userCode + "\",\"ptimeName\":\"" + name + "\",\"personNum\":\"" + people
                + "\",\"payAmount\":\"" + pay + "\",\"payUnit\":\"1\",\"settleTyle\":\"0\",\"cityName\":\"杭州市\","
                + "\"ptimeStartDate\":\"2099-01-01\",\"ptimeEndDate\":\"2099-01-02\",\"ptimeStartTime\":\"09:00\"}");
    }

    /** Publishes an online task for people at a price and pays it from the wallet; answers its code. */
    static String publishTask(UserBean c, String title, int people, int price) throws Exception {
        return pay(c, "task/publishOnlineTask.do", "onlineCode", "{\"publishCompanyCode\":\"" + c.resultObject.companyCode
                + "\",\"publishUserCode\":\"" + c.resultObject.userCode + "\",\"onlineTitle\":\"" + title + "\",\"onlineNum\":\""
                + people + "\",\"onlinePrice\":\"" + price + "\",\"onlineDateEnd\":\"2099-12-31 00:00:00\","
                + "\"onlineTaskStepVo\":[{\"taskStepContent\":\"截图上传\"}]}");
    }

    private static String pay(UserBean c, String path, String codeKey, String json) throws Exception {
        JsonObject r = ok(post(path, json)).getAsJsonObject("resultObject");
        ok(post("honey/payHoney.do", "application/x-www-form-urlencoded", "payPassword=" + MD5Utils.md5Password(PAY_PASSWORD)
                + "&honeyFlowId=" + r.get("honeyFlowId").getAsString() + "&userCode=" + c.resultObject.userCode));
        return r.get(codeKey).getAsString();
    }

    /** People sign up for a job ("P...") or an online task ("O..."). */
    static void signUp(String code, UserBean... people) throws Exception {
        for (UserBean p : people) {
            ok(get(code.startsWith("P") ? "job/signUpJob.do?ptimeCode=" + code + "&userCode=" + p.resultObject.userCode
                    : "task/signUpOnlineTaskOper.do?onlineCode=" + code + "&userCode=" + p.resultObject.userCode));
        }
    }

    /** The company hires people ("1") or turns them down ("-1"), as MyRecruitActionActivity sends it. */
    static void verify(UserBean c, String code, String verdict, UserBean... people) throws Exception {
        ok(post("job/batchVerifyJobByCompanyCode.do", "{\"companyCode\":\"" + c.resultObject.companyCode
                + "\",\"ptimeCode\":\"" + code + "\",\"verifyStatus\":\"" + verdict + "\",\"userCodes\":" + codes(people) + "}"));
    }

    /** Full attendance for hired people, as MyCheckWorkActivity sends it. */
    static void fullAttendance(UserBean c, String code, UserBean... people) throws Exception {
        ok(post("job/batchConfirmPtimeJob.do", "{\"companyCode\":\"" + c.resultObject.companyCode
                + "\",\"ptimeCode\":\"" + code + "\",\"sheet\":1,\"userCodes\":" + codes(people) + "}"));
    }

    private static String codes(UserBean... people) {
        StringBuilder b = new StringBuilder();
        for (UserBean p : people) b.append(b.length() == 0 ? "[\"" : ",\"").append(p.resultObject.userCode).append('"');
        return b.append(']').toString();
    }

    /** The spendable balance of a user's wallet. */
    static String balance(UserBean u) throws Exception {
        return get("honey/queryHoney.do?userCode=" + u.resultObject.userCode).getAsJsonObject("resultObject")
                .get("enableHoneyAmount").getAsString();
    }

    // ---------------------------------------------------------------- on the screens

    /** The main screen on its mine tab. */
    static MainActivity mineTab(UserBean u) throws Exception {
        TestServer.login(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        return main;
    }

    /** MySignJobActivity as a mine tab entry opens it, and the list of the tab it shows. */
    static RecyclerView orders(MainActivity main, int entry, MySignJobActivity[] opened) {
        click(main, entry);
        MySignJobActivity a = next(MySignJobActivity.class);
        if (opened != null) opened[0] = a;
        int page = a.getIntent().getIntExtra("pageFrom", 0);
        idle();
        assertEquals(page, ((android.support.v4.view.ViewPager) a.findViewById(R.id.common_view_pager)).getCurrentItem());
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.common_view_pager + ":" + page)
                .getView().findViewById(R.id.load_main_layout);
    }

    /** Waits until a toast with this text has shown (later answers may have shown others since). */
    static void waitToast(String text) throws Exception {
        TestServer.waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * The next intent started (from any screen: Robolectric keeps one queue) that matches, those
     * before it passed over (the set-pay-password screen the mine tab opens, permission requests).
     */
    static Intent started(java.util.function.Predicate<Intent> wanted) {
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (wanted.test(i)) return i;
        }
        throw new AssertionError("no such screen was started");
    }

    /** The intent of the next screen of this class started. */
    static Intent intentOf(Class<?> type) {
        return started(s -> s.getComponent() != null && type.getName().equals(s.getComponent().getClassName()));
    }

    /** The next screen of this class started, opened. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, intentOf(type)).setup().get();
    }

    /** The user's answer to the permission request the activity made, handed back as the system does. */
    static void answerPermission(Activity a, boolean grant) {
        Intent ask = started(i -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (grant) shadowOf(a.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }
}
