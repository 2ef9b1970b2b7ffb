package com.belbevel.jobhelp.home;

import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The home tests' users and data, made through the stub server's own endpoints.
 */
final class Server {

    private Server() {
    }

    /** Registers a phone (password "secret1") and answers its userCode. */
    static String register(String phone) throws Exception {
        TestServer.register(phone, "secret1");
        return TestServer.normalLogin(phone, "secret1").resultObject.userCode;
    }

    /** Registers a phone and logs it in as LoginActivity does with the answer; answers its userCode. */
    static String login(String phone) throws Exception {
        TestServer.register(phone, "secret1");
        return TestServer.login(TestServer.normalLogin(phone, "secret1")).resultObject.userCode;
    }

    /** Verifies the user's company through apply/applyCompanyAuth.do (multipart); answers its companyCode. */
    static String company(String userCode, String name) throws Exception {
        TestServer.verifyCompany(userCode, name, "91440101MA5");
        return TestServer.get("user/getUserInfoDetail.do?userCode=" + userCode).getAsJsonObject("resultObject").get("companyCode").getAsString();
    }

    /**
     * The company of a verified user publishes a job in a city for 3 people at 5 and pays its
     * publish from the wallet with a posting coupon redeemed for its points (so it is listed);
     * answers its ptimeCode.
     */
    static String publishJob(String userCode, String name, String city) throws Exception {
        TestServer.get("coupon/receiveCoupon.do?userCode=" + userCode + "&couponTemplateId=3");
        String coupon = TestServer.get("couponQuery/queryUseableCoupon.do?userCode=" + userCode).getAsJsonArray("resultObject")
                .get(0).getAsJsonObject().get("couponId").getAsString();
        String payPassword = MD5Utils.md5Password("135790");
        TestServer.post("payPassword/setPayPassword.do", "application/x-www-form-urlencoded",
                "userCode=" + userCode + "&payPassword=" + payPassword);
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
        JsonObject job = TestServer.post("job/publishJobByCompanyCode.do", body.toString()).getAsJsonObject("resultObject");
        TestServer.post("honey/payHoney.do", "application/x-www-form-urlencoded",
                "payPassword=" + payPassword + "&honeyFlowId=" + job.get("honeyFlowId").getAsString()
                + "&userCode=" + userCode + "&couponId=" + coupon);
        return job.get("ptimeCode").getAsString();
    }

    /** A user publishes a note through note/publish.do. */
    static void publishNote(String userCode, String content, String... photos) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userCode", userCode);
        body.addProperty("content", content);
        body.add("photoList", new Gson().toJsonTree(photos));
        TestServer.post("note/publish.do", body.toString());
    }
}
