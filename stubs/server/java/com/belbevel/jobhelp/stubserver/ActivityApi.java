// Stand-in for the jobhelp app's backend, which can't be had here: an activity's detail and sign-up.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The activity detail screen (ActiviDetailActivity through ActivitDetailPresenter): the seed's hot
 * and social activities, whose sign-ups the store keeps ({@link Store#signUpActivity}); the
 * organiser's fields as the company page shows them (the seed's companies).
 */
public final class ActivityApi {

    private ActivityApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("activity/getActivityDetail.do", req -> detail(store, req));
        server.get("activity/signUpActivity.do", req -> signUp(store, req));
    }

    /**
     * GET activity/getActivityDetail.do?activityCode&userCode: the activity as ActivitDetailBean
     * reads it, activeNum counting the sign-ups, isSignStatus "1" when this user signed up.
     */
    static Result detail(Store store, Request req) throws ApiException {
        String code = req.require("activityCode", "活动编码不能为空");
        synchronized (store) {
            JsonObject a = requireActivity(store, code);
            a.addProperty("activeNum", String.valueOf(HomeApi.activeNum(store, a)));
            a.addProperty("isSignStatus", store.activitySignups(code).contains(req.str("userCode")) ? "1" : "0");
            HomeApi.toUrl(req, a, "titleImg");
            HomeApi.toUrl(req, a, "contentImg");
            HomeApi.toUrl(req, a, "companyLogo");
            Company c = store.company(HomeApi.str(a, "companyCode"));
            if (c != null) {
                for (Map.Entry<String, Object> e : JobsApi.companyFields(store, req, c).entrySet()) {
                    a.add(e.getKey(), store.gson().toJsonTree(e.getValue()));
                }
            }
            return Result.ok(a);
        }
    }

    /** GET activity/signUpActivity.do?userCode&activityCode: one sign-up a user, while places are left. */
    static Result signUp(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String code = req.require("activityCode", "活动编码不能为空");
        synchronized (store) {
            if (store.userByCode(userCode) == null) throw new ApiException("用户不存在");
            JsonObject a = requireActivity(store, code);
            if (store.activitySignups(code).contains(userCode)) throw new ApiException("您已报名该活动");
            if (HomeApi.activeNum(store, a) >= HomeApi.num(a, "totalNum")) throw new ApiException("报名人数已满");
            store.signUpActivity(code, userCode);
            return Result.ok(null, "报名成功");
        }
    }

    /** A copy of the seed activity (hot or social) with that code. */
    static JsonObject requireActivity(Store store, String code) throws ApiException {
        for (String key : new String[]{"hotActivities", "socialActivities"}) {
            for (JsonObject a : HomeApi.seedObjects(store, key)) {
                if (code.equals(HomeApi.str(a, "activityCode"))) return a;
            }
        }
        throw new ApiException("活动不存在");
    }
}
