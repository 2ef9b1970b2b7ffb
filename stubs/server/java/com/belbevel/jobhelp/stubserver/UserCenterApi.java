// Stand-in for the jobhelp app's backend, which can't be had here: what the mine tab loads.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints UserCenterPresender (the mine tab, MyInfoFragment) calls on opening besides
 * user/getUserInfoDetail.do (AccountApi): the wallet and the customer service number.
 */
public final class UserCenterApi {

    private UserCenterApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("honey/queryHoney.do", req -> queryHoney(store, req));
        server.get("backScale/getCustomerTelephone.do", req -> customerTelephone(store, req));
    }

    /** GET honey/queryHoney.do?userCode=CODE: the user's wallet (made, all zero, on first use). */
    static Result queryHoney(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        synchronized (store) {
            if (store.userByCode(userCode) == null) throw new ApiException("用户不存在");
            return Result.ok(walletJson(store.wallet(userCode)));
        }
    }

    /** A wallet as HoneyBean.resultObject reads it: amounts as text, honeyId and orderList as numbers. */
    static Map<String, Object> walletJson(Wallet w) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("honeyId", w.honeyId);
        m.put("userCode", w.userCode);
        m.put("totalHoneyAmount", Wallet.money(w.total()));
        m.put("enableHoneyAmount", Wallet.money(w.enableHoneyAmount));
        m.put("disableHoneyAmount", Wallet.money(w.disableHoneyAmount));
        m.put("wechatEnableAmount", Wallet.money(w.wechatEnableAmount));
        m.put("alipayEnableAmount", Wallet.money(w.alipayEnableAmount));
        m.put("hasPassword", w.hasPassword() ? "1" : "0");
        m.put("orderList", w.orderList);
        return m;
    }

    /** GET backScale/getCustomerTelephone.do: the service number from the seed. */
    static Result customerTelephone(Store store, Request req) throws ApiException {
        JsonElement e = store.seed("customerTelephone");
        String tel = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        if (tel.isEmpty()) throw new ApiException("暂无客服电话");
        return Result.ok(tel);
    }
}
