package com.belbevel.jobhelp.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.MySignJobActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        UserBean u = new Gson().fromJson(TestServer.call("loginManager/normalLogin.do?username=" + phone
                + "&password=" + MD5Utils.md5Password("mine123")), UserBean.class);
        assertEquals(u.msg, "000000", u.code);
        return u;
    }

    /** A verified company with a pay password and 500 in its wallet (recharged through Alipay). */
    static UserBean company(String phone, String name) throws Exception {
        String code = person(phone).resultObject.userCode;
        String b = "mine" + System.nanoTime();
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{"companyBusinessUrl", "companyLogoUrl"}) {
            body.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"").append(part)
                    .append("\"; filename=\"").append(part).append(".png\"\r\nContent-Type: image/png\r\n\r\npng\r\n");
        }
        ok(post("apply/applyCompanyAuth.do?userCode=" + code + "&companyName=" + java.net.URLEncoder.encode(name, "UTF-8")
                + "&companyBusinessNo=9133" + phone.substring(4), "multipart/form-data; boundary=" + b, body + "--" + b + "--\r\n"));
        ok(get("payPassword/setPayPassword.do?userCode=" + code + "&payPassword=" + MD5Utils.md5Password(PAY_PASSWORD)));
        String order = ok(post("honey/payBefore.do", "application/json", "{\"amount\":\"500\",\"payType\":\"2\",\"userCode\":\""
                + code + "\"}")).getAsJsonObject("resultObject").get("result").getAsString();
        String no = order.replaceAll(".*out_trade_no=(\\d+).*", "$1");
        String signed = "out_trade_no=" + no + "&total_amount=" + order.replaceAll(".*total_amount=([0-9.]+).*", "$1")
                + "&trade_status=TRADE_SUCCESS";
        String key = ((JsonObject) TestServer.get().store().seed("payChannels")).getAsJsonObject("alipay").get("key").getAsString();
        ok(post("honey/alipayNotify.do", "application/x-www-form-urlencoded", signed + "&sign=" + MD5Utils.md5Password(signed + key)));
        ok(get("honey/payBack.do?honeyFlowId=" + no));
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
        JsonObject r = ok(post(path, "application/json", json)).getAsJsonObject("resultObject");
        ok(get("honey/payHoney.do?payPassword=" + MD5Utils.md5Password(PAY_PASSWORD) + "&honeyFlowId="
                + r.get("honeyFlowId").getAsString() + "&userCode=" + c.resultObject.userCode));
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
        ok(post("job/batchVerifyJobByCompanyCode.do", "application/json", "{\"companyCode\":\"" + c.resultObject.companyCode
                + "\",\"ptimeCode\":\"" + code + "\",\"verifyStatus\":\"" + verdict + "\",\"userCodes\":" + codes(people) + "}"));
    }

    /** Full attendance for hired people, as MyCheckWorkActivity sends it. */
    static void fullAttendance(UserBean c, String code, UserBean... people) throws Exception {
        ok(post("job/batchConfirmPtimeJob.do", "application/json", "{\"companyCode\":\"" + c.resultObject.companyCode
                + "\",\"ptimeCode\":\"" + code + "\",\"sheet\":1,\"userCodes\":" + codes(people) + "}"));
    }

    private static String codes(UserBean... people) {
        StringBuilder b = new StringBuilder();
        for (UserBean p : people) b.append(b.length() == 0 ? "[\"" : ",\"").append(p.resultObject.userCode).append('"');
        return b.append(']').toString();
    }

    static JsonObject get(String pathAndQuery) throws Exception {
        return new JsonParser().parse(TestServer.call(pathAndQuery)).getAsJsonObject();
    }

    static JsonObject post(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** A file the server serves, as bytes. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    static JsonObject ok(JsonObject envelope) {
        assertEquals(envelope.toString(), "000000", envelope.get("resultCode").getAsString());
        return envelope;
    }

    /** The spendable balance of a user's wallet. */
    static String balance(UserBean u) throws Exception {
        return get("honey/queryHoney.do?userCode=" + u.resultObject.userCode).getAsJsonObject("resultObject")
                .get("enableHoneyAmount").getAsString();
    }

    // ---------------------------------------------------------------- on the screens

    /** Logs the app in as this user, as the login screen stores it. */
    static UserBean login(UserBean u) throws Exception {
        // A test that ended on a click took the debouncer's "enabled again" post with its looper.
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), u);
        ESHApplication.getInstance().mLoginUser = u;
        return u;
    }

    /** The main screen on its mine tab. */
    static MainActivity mineTab(UserBean u) throws Exception {
        login(u);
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the looper run for half a second, for answers the screen shows nothing of. */
    static void linger() throws Exception {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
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

    /** The list's row whose tv_name shows this text, or null. */
    static View row(RecyclerView list, String name) {
        return row(list, R.id.tv_name, name);
    }

    /** The list's row whose view of this id shows this text, or null. */
    static View row(RecyclerView list, int id, String text) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    static View waitRow(RecyclerView list, String name) throws Exception {
        return waitRow(list, R.id.tv_name, name);
    }

    static View waitRow(RecyclerView list, int id, String text) throws Exception {
        TestServer.waitFor(() -> row(list, id, text) != null);
        return row(list, id, text);
    }
}
