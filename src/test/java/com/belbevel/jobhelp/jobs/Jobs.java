package com.belbevel.jobhelp.jobs;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.pay.AlipayPaid;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.utils.LocationUtils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data for the job tests, made through the server's own endpoints (registration, login, company
 * verification, publishing), and a few moves on the app's lists.
 */
final class Jobs {

    static final String PASSWORD = "jobs123";

    private Jobs() {
    }

    /** A registered person, as the server's login answers it. */
    static UserBean person(String phone) throws Exception {
        TestServer.register(phone, PASSWORD);
        return user(phone);
    }

    static UserBean user(String phone) throws Exception {
        UserBean u = new Gson().fromJson(TestServer.call("loginManager/normalLogin.do?username=" + phone + "&password="
                + com.belbevel.jobhelp.ui.mine.utils.MD5Utils.md5Password(PASSWORD)), UserBean.class);
        assertEquals(u.msg, "000000", u.code);
        return u;
    }

    /** Logs the app in as the login screen does. */
    static UserBean login(UserBean u) {
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), u);
        ESHApplication.getInstance().mLoginUser = u;
        return u;
    }

    /** A registered user verified as a company (apply/applyCompanyAuth.do, as the company screen sends it). */
    static UserBean company(String phone, String name) throws Exception {
        String code = person(phone).resultObject.userCode;
        String boundary = "jobsBoundary";
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{"companyBusinessUrl", "companyLogoUrl"}) {
            b.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(part)
                    .append("\"; filename=\"").append(part).append(".png\"\r\nContent-Type: image/png\r\n\r\npng\r\n");
        }
        b.append("--").append(boundary).append("--\r\n");
        JsonObject r = send("apply/applyCompanyAuth.do?userCode=" + code + "&companyName="
                + java.net.URLEncoder.encode(name, "UTF-8") + "&companyBusinessNo=91130300" + phone.substring(7),
                "multipart/form-data; boundary=" + boundary, b.toString());
        assertEquals(r.toString(), "000000", r.get("resultCode").getAsString());
        return user(phone);
    }

    /** Publishes a part-time job for the company; kv overrides the form's fields. Answers its ptimeCode. */
    static String publishJob(UserBean company, String... kv) throws Exception {
        Map<String, Object> m = form(company, "companyCode", "userCode", kv, "ptimeName", "促销员", "ptimeTypeName", "市场推广",
                "settleTyle", "0", "personNum", "2", "payAmount", "120", "payUnit", "1", "payType", "1",
                "limitSex", "2", "workLunch", "1", "needOral", "0", "jobTime", "8", "jobDay", "2",
                "provName", "浙江省", "cityName", "杭州市", "countyName", "西湖区", "detailAddress", "文化路1号",
                "connector", "王经理", "connectPhone", "13500009999", "connectWechat", "wang_hr",
                "ptimeDesc", "门店促销", "ptimeDemand", "口齿清晰", "ptimeStartDate", "2099-01-01",
                "ptimeEndDate", "2099-01-02", "ptimeStartTime", "09:00", "ptimeEndTime", "17:00");
        return publish("job/publishJobByCompanyCode.do", m).get("ptimeCode").getAsString();
    }

    /** Publishes an online task with two steps (the second with a picture). Answers its onlineCode. */
    static String publishTask(UserBean company, String... kv) throws Exception {
        Map<String, Object> m = form(company, "publishCompanyCode", "publishUserCode", kv, "onlineTitle", "下载试玩",
                "onlineContent", "下载并注册", "onlineType", "下载注册", "onlinePrice", "3", "onlineNum", "5",
                "onlineCity", "北京市,上海市", "onlineDateStart", "2020-01-01 00:00:00", "onlineDateEnd", "2099-12-31 00:00:00",
                "completeCycle", "2", "verifyCycle", "24小时", "taskLimit", "0", "deviceLimit", "2", "limitStudent", "1",
                "contacts", "李主管", "contactsMobile", "13500008888", "contactsWechat", "li_task");
        Map<String, String> s1 = new LinkedHashMap<>();
        s1.put("taskStepContent", "扫码下载");
        Map<String, String> s2 = new LinkedHashMap<>();
        s2.put("taskStepContent", "截图上传");
        s2.put("taskStepPicture", "/images/step2.png");
        m.put("onlineTaskStepVo", new Object[]{s1, s2});
        return publish("task/publishOnlineTask.do", m).get("onlineCode").getAsString();
    }

    /** Publishes an internship. Answers its fieldCode. */
    static String publishPractice(UserBean company, String... kv) throws Exception {
        Map<String, Object> m = form(company, "publishCompanyCode", "publishUserCode", kv, "fieldName", "运营实习生",
                "fieldNum", "3", "fieldTempt", "提供转正机会,团队氛围好", "fieldContent", "协助运营", "canAdject", "1",
                "canSunday", "0", "haveProof", "1", "month", "3", "jobTime", "3", "jobTimeUnit", "个月",
                "weekLastTime", "4", "weekLastTimeUnit", "天/周", "workTimeStart", "09:00", "workTimeEnd", "18:00",
                "payAmount", "150", "payUnit", "元/天", "settleName", "月结", "limitSex", "2", "contacts", "赵老师",
                "contactsMobile", "13500007777", "contactsWechat", "zhao_hr", "contactsEmail", "hr@example.com",
                "provName", "河北省", "cityName", "石家庄市", "countyName", "长安区", "detailAddress", "中山路2号");
        return publish("practice/publishPractice.do", m).get("fieldCode").getAsString();
    }

    private static Map<String, Object> form(UserBean company, String companyKey, String userKey, String[] kv,
                                            String... defaults) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(companyKey, company.resultObject.companyCode);
        m.put(userKey, company.resultObject.userCode);
        for (int i = 0; i < defaults.length; i += 2) m.put(defaults[i], defaults[i + 1]);
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject publish(String path, Map<String, Object> body) throws Exception {
        JsonObject r = send(path, "application/json; charset=utf-8", new Gson().toJson(body));
        assertEquals(r.toString(), "000000", r.get("resultCode").getAsString());
        // A published item shows in the lists once paid.
        AlipayPaid.payPublished(String.valueOf(body.containsKey("userCode") ? body.get("userCode") : body.get("publishUserCode")),
                r.getAsJsonObject("resultObject").get("honeyFlowId").getAsString());
        return r.getAsJsonObject("resultObject");
    }

    private static JsonObject send(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** An endpoint's resultObject, as JSON. */
    static JsonObject get(String pathAndQuery) throws Exception {
        return new JsonParser().parse(TestServer.call(pathAndQuery)).getAsJsonObject().getAsJsonObject("resultObject");
    }

    // ---------------------------------------------------------------- on the app's screens

    /** The main screen of a logged-in user in a city, on its job tab (answers the tab's view). */
    static MainActivity openJobTab(String city, UserBean user) {
        login(user);
        LocationUtils.saveCityName(RuntimeEnvironment.getApplication(), city);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_job_layout).performClick();
        idle();
        return main;
    }

    static View jobTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_job_layout)).getView();
    }

    /** The job tab's list on page 0 (all), 1 (ordinary) or 2 (senior). */
    static XRecyclerView jobList(MainActivity main, int page) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_job_layout))
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.common_view_pager + ":" + page);
        return f.getView().findViewById(R.id.load_main_layout);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run (the bindings ignore a second tap before that). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row whose tv_name shows this name, or null. */
    static View row(RecyclerView list, String name) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits until the list's row with this name shows. */
    static View waitRow(RecyclerView list, String name) throws Exception {
        TestServer.waitFor(() -> row(list, name) != null);
        return row(list, name);
    }

    /** Rows the list's adapter holds (not its header and footer). */
    static int rows(XRecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = 0;
        for (int i = 0; i < a.getItemCount(); i++) {
            if (a.getItemViewType(i) > Integer.MIN_VALUE + 200000) n++;
        }
        return n;
    }

    /** Opens a filter's drop-down and picks the entry with this text. */
    static void pick(Activity activity, View filter, String entry) {
        filter.performClick();
        idle();
        ListView list = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.title_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no entry " + entry);
    }

    /** Scrolls to the list's end, as the user does to load more. */
    static void loadMore(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, "");
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Drags the list down from its top and lets go, as the user pulls to refresh. */
    static void pullToRefresh(XRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
    }
}
