// Stand-in for the jobhelp app's backend, which can't be had here: follows, blacklists and the discover lists.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Following and blacklisting users (FriendDetailActivity's menu), the lists of the discover tab
 * and of the mine tab's follow screens (DiscoverComonPresenter): followed users, followed
 * companies (the follow state interest/userToCompany.do keeps, {@link Store#followCompany}),
 * blacklisted users, and the system messages.
 */
public final class InterestApi {

    private InterestApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("interest/userToUser.do", req -> follow(store, req));
        server.get("interest/cancleUserToUser.do", req -> unfollow(store, req));
        server.get("interest/requestAddToBlackList.do", req -> blacklist(store, req));
        server.get("interestQuery/cancelUserBlack.do", req -> unblacklist(store, req));
        server.get("interestQuery/queryInterestUserList.do", req -> followedUsers(store, req));
        server.get("interestQuery/queryInterestCompanyList.do", req -> followedCompanies(store, req));
        server.get("interestQuery/queryUserBlackList.do", req -> blacklistedUsers(store, req));
        server.get("hotCity/getSysMessageList.do", req -> sysMessages(store, req));
    }

    /** GET interest/userToUser.do?userCode&connectUserCode: userCode follows connectUserCode. */
    static Result follow(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String other = req.require("connectUserCode", "关注的用户不能为空");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            NoteApi.requireUser(store, other);
            if (userCode.equals(other)) throw new ApiException("不能关注自己");
            if (!store.followUser(userCode, other)) throw new ApiException("您已关注该用户");
            return Result.ok(null, "关注成功");
        }
    }

    /** GET interest/cancleUserToUser.do?userCode&connectUserCode. */
    static Result unfollow(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String other = req.require("connectUserCode", "取消关注的用户不能为空");
        synchronized (store) {
            if (!store.unfollowUser(userCode, other)) throw new ApiException("您未关注该用户");
            return Result.ok(null, "取消关注成功");
        }
    }

    /** GET interest/requestAddToBlackList.do?userCode&connectUserCode: the feed then leaves out that user's notes. */
    static Result blacklist(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String other = req.require("connectUserCode", "屏蔽的用户不能为空");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            NoteApi.requireUser(store, other);
            if (userCode.equals(other)) throw new ApiException("不能屏蔽自己");
            if (!store.blacklistUser(userCode, other)) throw new ApiException("该用户已在黑名单中");
            return Result.ok(null, "屏蔽成功");
        }
    }

    /** GET interestQuery/cancelUserBlack.do?userCode&blackUserCode. */
    static Result unblacklist(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String other = req.require("blackUserCode", "移除的用户不能为空");
        synchronized (store) {
            if (!store.unblacklistUser(userCode, other)) throw new ApiException("该用户不在黑名单中");
            return Result.ok(null, "移除成功");
        }
    }

    /** GET interestQuery/queryInterestUserList.do?userCode: DisFriendListBean rows, counts as numbers. */
    static Result followedUsers(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String code : store.followedUsers(userCode)) {
                User u = store.userByCode(code);
                if (u == null) continue;
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("userCode", userCode);
                m.put("userConnectUserCode", code);
                m.put("name", HomeApi.nz(u.name));
                m.put("username", HomeApi.displayName(u));
                m.put("headPhoto", HomeApi.nz(req.url(u.headPhoto)));
                int[] counts = noteCounts(store, code);
                m.put("noteNum", counts[0]);
                m.put("noteLoveNum", counts[1]);
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /** GET interestQuery/queryUserBlackList.do?userCode: BlackUserListBean rows. */
    static Result blacklistedUsers(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String code : store.blacklistedUsers(userCode)) {
                User u = store.userByCode(code);
                if (u == null) continue;
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("userCode", userCode);
                m.put("blackUserCode", code);
                m.put("blackName", HomeApi.nz(u.name));
                m.put("blackUsername", HomeApi.displayName(u));
                m.put("blackHeadPhoto", HomeApi.nz(req.url(u.headPhoto)));
                int[] counts = noteCounts(store, code);
                m.put("blackNoteNum", counts[0]);
                m.put("blackNoteLoveNum", counts[1]);
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /** A user's shown notes and the likes they got. */
    static int[] noteCounts(Store store, String userCode) {
        int[] c = new int[2];
        for (Note n : store.notes()) {
            if (!userCode.equals(n.userCode) || !"1".equals(n.noteStatus)) continue;
            c[0]++;
            c[1] += n.loveUserCodes.size();
        }
        return c;
    }

    /**
     * GET interestQuery/queryInterestCompanyList.do?userCode: CompanyListBean rows of the followed
     * companies, counted as company/queryCompanyDetail.do counts them: publishTimes, personTotalNum
     * (sign-ups) and publishAmount (pay x people) over its visible jobs, internships and tasks.
     */
    static Result followedCompanies(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String code : store.followedCompanies(userCode)) {
                Company c = store.company(code);
                if (c != null) list.add(companyRow(store, req, c));
            }
            return Result.ok(list);
        }
    }

    static Map<String, Object> companyRow(Store store, Request req, Company c) {
        int times = 0;
        int people = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (Job j : store.jobs()) {
            if (!j.visible || !c.companyCode.equals(j.publishCompanyCode)) continue;
            times++;
            people += j.alreadNum();
            amount = amount.add(JobsApi.money(j.payAmount).multiply(BigDecimal.valueOf(HomeApi.toInt(j.personNum))));
        }
        for (Practice p : store.practices()) {
            if (!p.visible || !c.companyCode.equals(p.publishCompanyCode)) continue;
            times++;
            people += p.alreadNum();
            amount = amount.add(JobsApi.money(p.payAmount).multiply(BigDecimal.valueOf(HomeApi.toInt(p.fieldNum))));
        }
        for (Task t : store.tasks()) {
            if (!t.visible || !c.companyCode.equals(t.publishCompanyCode)) continue;
            times++;
            people += t.alreadNum();
            amount = amount.add(JobsApi.money(t.onlinePrice).multiply(BigDecimal.valueOf(HomeApi.toInt(t.onlineNum))));
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>(JobsApi.companyFields(store, req, c));
        m.put("companyCode", c.companyCode);
        m.put("companyPhotoUrl", m.get("companyLogo"));
        m.put("publishTimes", times);
        m.put("personTotalNum", people);
        m.put("publishAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        return m;
    }

    /** GET hotCity/getSysMessageList.do?userCode: the messages for everyone and for this user, newest first. */
    static Result sysMessages(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject m : HomeApi.seedObjects(store, "sysMessages")) {
            String to = HomeApi.str(m, "userCode");
            if (to.isEmpty() || to.equals(userCode)) list.add(m);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return HomeApi.str(b, "createTime").compareTo(HomeApi.str(a, "createTime"));
            }
        });
        return Result.ok(list);
    }
}
