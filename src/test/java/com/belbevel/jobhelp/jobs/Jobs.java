package com.belbevel.jobhelp.jobs;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.pay.AlipayPaid;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.utils.LocationUtils;
import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.belbevel.jobhelp.TestServer.idle;
import static com.belbevel.jobhelp.TestServer.row;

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
        return TestServer.normalLogin(phone, PASSWORD);
    }

    /** A registered user verified as a company (apply/applyCompanyAuth.do, as the company screen sends it). */
    static UserBean company(String phone, String name) throws Exception {
        TestServer.verifyCompany(person(phone).resultObject.userCode, name, "91130300" + phone.substring(7));
        return TestServer.normalLogin(phone, PASSWORD);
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
        JsonObject r = TestServer.ok(TestServer.post(path, new Gson().toJson(body)));
        // A published item shows in the lists once paid.
        AlipayPaid.payPublished(String.valueOf(body.containsKey("userCode") ? body.get("userCode") : body.get("publishUserCode")),
                r.getAsJsonObject("resultObject").get("honeyFlowId").getAsString());
        return r.getAsJsonObject("resultObject");
    }

    /** An endpoint's resultObject, as JSON. */
    static JsonObject get(String pathAndQuery) throws Exception {
        return TestServer.get(pathAndQuery).getAsJsonObject("resultObject");
    }

    // ---------------------------------------------------------------- on the app's screens

    /** The main screen of a logged-in user in a city, on its job tab (answers the tab's view). */
    static MainActivity openJobTab(String city, UserBean user) throws Exception {
        TestServer.login(user);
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

    /** Rows the list's adapter holds (not its header and footer). */
    static int rows(XRecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = 0;
        for (int i = 0; i < a.getItemCount(); i++) {
            if (a.getItemViewType(i) > Integer.MIN_VALUE + 200000) n++;
        }
        return n;
    }

    /** Scrolls to the list's end, as the user does to load more. */
    static void loadMore(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, "");
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
