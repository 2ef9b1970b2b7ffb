// Stand-in for the jobhelp app's backend, which can't be had here: credit points and coupons.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The credit points screen (HonestPointActivity): a user's points ({@link Store#points}, a new
 * user starting with the seed's startHonestScore), the seed's couponTemplates to redeem them for,
 * the latest redemptions, and the user's usable coupons (DiscoverComonActivity "coupon").
 * A template's surplusNum is its totalNum less the coupons redeemed from it.
 */
public final class PointApi {

    private PointApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("coupon/getHonestPointListForIndex.do", req -> points(store, req));
        server.get("coupon/getLastestPointList.do", req -> latest(store, req));
        server.get("coupon/receiveCoupon.do", req -> receive(store, req));
        server.get("couponQuery/queryUseableCoupon.do", req -> usable(store, req));
    }

    /**
     * GET coupon/getHonestPointListForIndex.do?userCode: HonestPointBean (scores as text) with the
     * coupons this user's type may redeem now; receiveStatus "1" when already redeemed, else "2".
     */
    static Result points(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        synchronized (store) {
            User u = NoteApi.requireUser(store, userCode);
            Points p = store.points(userCode);
            String now = Store.now();
            List<JsonObject> coupons = new ArrayList<JsonObject>();
            for (JsonObject t : HomeApi.seedObjects(store, "couponTemplates")) {
                if (!allowed(t, u) || !open(t, now)) continue;
                String id = HomeApi.str(t, "couponTemplateId");
                t.addProperty("surplusNum", String.valueOf(surplus(store, t)));
                t.addProperty("receiveStatus", holds(p, id) ? "1" : "2");
                coupons.add(t);
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("totalScore", String.valueOf(p.totalScore));
            m.put("useScore", String.valueOf(p.useScore));
            m.put("loseNum", String.valueOf(p.loseNum));
            m.put("couponList", coupons);
            return Result.ok(m);
        }
    }

    /**
     * GET coupon/getLastestPointList.do?limitNumber=N: the N latest redemptions (default 5), the
     * redeemer's name and phone masked as the ticker shows them.
     */
    static Result latest(Store store, Request req) {
        int limit = Paging.number(req, "limitNumber", 5);
        synchronized (store) {
            List<Object[]> all = new ArrayList<Object[]>();
            for (Points p : store.allPoints()) {
                for (Points.Coupon c : p.coupons) all.add(new Object[]{c, store.userByCode(p.userCode)});
            }
            Collections.sort(all, new Comparator<Object[]>() {
                public int compare(Object[] a, Object[] b) {
                    return Long.compare(((Points.Coupon) b[0]).seq, ((Points.Coupon) a[0]).seq);
                }
            });
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Object[] o : all) {
                if (list.size() >= limit) break;
                User u = (User) o[1];
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("realName", u == null ? "" : maskName(NoteApi.shownName(u)));
                m.put("useMobile", u == null ? "" : maskPhone(HomeApi.nz(u.mobile)));
                m.put("couponAmount", ((Points.Coupon) o[0]).couponAmount);
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /**
     * GET coupon/receiveCoupon.do?userCode&couponTemplateId: redeems a coupon for points, once a
     * template and user, while some are left and the user has the points; lowers useScore.
     */
    static Result receive(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String id = req.require("couponTemplateId", "请选择优惠券");
        synchronized (store) {
            User u = NoteApi.requireUser(store, userCode);
            JsonObject t = null;
            for (JsonObject x : HomeApi.seedObjects(store, "couponTemplates")) {
                if (id.equals(HomeApi.str(x, "couponTemplateId"))) t = x;
            }
            if (t == null) throw new ApiException("优惠券不存在");
            if (!allowed(t, u)) throw new ApiException("您的账号类型不能兑换该优惠券");
            if (!open(t, Store.now())) throw new ApiException("不在兑换时间内");
            Points p = store.points(userCode);
            if (holds(p, id)) throw new ApiException("您已兑换过该优惠券");
            if (surplus(store, t) <= 0) throw new ApiException("优惠券已兑换完");
            int cost = HomeApi.num(t, "useScore");
            if (p.useScore < cost) throw new ApiException("积分不足");
            p.useScore -= cost;
            Points.Coupon c = new Points.Coupon();
            c.couponTemplateId = id;
            c.couponAmount = HomeApi.str(t, "couponAmount");
            c.couponType = HomeApi.str(t, "couponType");
            c.useStartTime = HomeApi.str(t, "useStartTime");
            c.useEndTime = HomeApi.str(t, "useEndTime");
            c.useScore = cost;
            store.addCoupon(userCode, c);
            return Result.ok(null, "兑换成功");
        }
    }

    /** GET couponQuery/queryUseableCoupon.do?userCode: the user's unused coupons still valid, newest first. */
    static Result usable(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        synchronized (store) {
            NoteApi.requireUser(store, userCode);
            String now = Store.now();
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            List<Points.Coupon> coupons = new ArrayList<Points.Coupon>(store.points(userCode).coupons);
            Collections.reverse(coupons);
            for (Points.Coupon c : coupons) {
                if (c.used || (!c.useEndTime.isEmpty() && c.useEndTime.compareTo(now) < 0)) continue;
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("couponId", c.couponId);
                m.put("couponAmount", c.couponAmount);
                m.put("couponType", c.couponType);
                m.put("useStartTime", c.useStartTime);
                m.put("useEndTime", c.useEndTime);
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /** allowUserType "1" persons, "2" companies, empty everyone. */
    static boolean allowed(JsonObject t, User u) {
        String type = HomeApi.str(t, "allowUserType");
        return type.isEmpty() || type.equals(u.userType);
    }

    static boolean open(JsonObject t, String now) {
        String start = HomeApi.str(t, "startTime");
        String end = HomeApi.str(t, "endTime");
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || end.compareTo(now) >= 0);
    }

    static boolean holds(Points p, String templateId) {
        for (Points.Coupon c : p.coupons) if (templateId.equals(c.couponTemplateId)) return true;
        return false;
    }

    static int surplus(Store store, JsonObject t) {
        String id = HomeApi.str(t, "couponTemplateId");
        int taken = 0;
        for (Points p : store.allPoints()) {
            for (Points.Coupon c : p.coupons) if (id.equals(c.couponTemplateId)) taken++;
        }
        return HomeApi.num(t, "totalNum") - taken;
    }

    /** "张三" shows as "张*", "138****0011" stays. */
    static String maskName(String name) {
        if (name.length() < 2 || name.contains("*")) return name;
        return name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
