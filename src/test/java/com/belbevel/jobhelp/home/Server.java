package com.belbevel.jobhelp.home;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The home tests' users and data, made through the stub server's own endpoints.
 */
final class Server {

    private Server() {
    }

    /** Registers a phone (password "secret1") and answers its userCode. */
    static String register(String phone) throws Exception {
        TestServer.register(phone, "secret1");
        return user(phone).resultObject.userCode;
    }

    /**
     * Registers a phone and logs it in as LoginActivity does with the answer; answers its userCode.
     * Also re-arms ButterKnife's click debouncer: a click disarms it until a post on the main
     * looper, and a test that ended right after such a click took that post with its looper.
     */
    static String login(String phone) throws Exception {
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        TestServer.register(phone, "secret1");
        UserBean user = user(phone);
        LoginUtil.saveLoginInfo(ESHApplication.getInstance(), user);
        ESHApplication.getInstance().mLoginUser = user;
        return user.resultObject.userCode;
    }

    private static UserBean user(String phone) throws Exception {
        return new Gson().fromJson(TestServer.call("loginManager/normalLogin.do?username=" + phone
                + "&password=" + MD5Utils.md5Password("secret1")), UserBean.class);
    }

    /** A GET endpoint's envelope. */
    static JsonObject get(String pathAndQuery) throws Exception {
        return new JsonParser().parse(TestServer.call(pathAndQuery)).getAsJsonObject();
    }

    /** A POST endpoint's envelope, the body sent as JSON. */
    static JsonObject post(String path, String json) throws Exception {
        return send(path, "application/json; charset=utf-8", json);
    }

    private static JsonObject send(String path, String type, String body) throws Exception {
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

    /** Verifies the user's company through apply/applyCompanyAuth.do (multipart); answers its companyCode. */
    static String company(String userCode, String name) throws Exception {
        String boundary = "home" + System.nanoTime();
        StringBuilder b = new StringBuilder();
        String[][] fields = {{"userCode", userCode}, {"companyName", name}, {"companyBusinessNo", "91440101MA5"}};
        for (String[] f : fields) {
            b.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f[0])
                    .append("\"\r\n\r\n").append(f[1]).append("\r\n");
        }
        for (String f : new String[]{"companyBusinessUrl", "companyLogoUrl"}) {
            b.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f)
                    .append("\"; filename=\"").append(f).append(".png\"\r\nContent-Type: image/png\r\n\r\npng\r\n");
        }
        b.append("--").append(boundary).append("--\r\n");
        send("apply/applyCompanyAuth.do", "multipart/form-data; boundary=" + boundary, b.toString());
        return get("user/getUserInfoDetail.do?userCode=" + userCode).getAsJsonObject("resultObject").get("companyCode").getAsString();
    }

    /**
     * The company of a verified user publishes a job in a city for 3 people at 5 and pays its
     * publish from the wallet with a posting coupon redeemed for its points (so it is listed);
     * answers its ptimeCode.
     */
    static String publishJob(String userCode, String name, String city) throws Exception {
        get("coupon/receiveCoupon.do?userCode=" + userCode + "&couponTemplateId=3");
        String coupon = get("couponQuery/queryUseableCoupon.do?userCode=" + userCode).getAsJsonArray("resultObject")
                .get(0).getAsJsonObject().get("couponId").getAsString();
        String payPassword = MD5Utils.md5Password("135790");
        get("payPassword/setPayPassword.do?userCode=" + userCode + "&payPassword=" + payPassword);
        JsonObject body = new JsonObject();
        body.addProperty("userCode", userCode);
        body.addProperty("ptimeName", name);
        body.addProperty("personNum", "3");
        body.addProperty("payAmount", "5");
        body.addProperty("payUnit", "1");
        body.addProperty("settleTyle", "0");
        body.addProperty("cityName", city);
        body.addProperty("ptimeStartDate", "2030-01-01");
        body.addProperty("ptimeEndDate", "2030-01-02");
        JsonObject job = post("job/publishJobByCompanyCode.do", body.toString()).getAsJsonObject("resultObject");
        get("honey/payHoney.do?payPassword=" + payPassword + "&honeyFlowId=" + job.get("honeyFlowId").getAsString()
                + "&userCode=" + userCode + "&couponId=" + coupon);
        return job.get("ptimeCode").getAsString();
    }

    /** A user publishes a note through note/publish.do. */
    static void publishNote(String userCode, String content, String... photos) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userCode", userCode);
        body.addProperty("content", content);
        body.add("photoList", new Gson().toJsonTree(photos));
        post("note/publish.do", body.toString());
    }
}
