// Stand-in for the jobhelp app's backend, which can't be had here: the wallet's payments.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Payments, over {@link Flow}s: a publish (PublishApi) opens a flow for its item, a recharge opens
 * one in honey/payBefore.do. A flow is paid from the wallet (honey/payHoney.do: pay password and
 * balance checked, a posting coupon taken off and used up) or through a payment channel:
 * payBefore.do answers the channel's SDK parameters and the channel tells the server that it was
 * paid (honey/alipayNotify.do, Alipay's asynchronous notice, signed with the channel key of the
 * seed's payChannels). That notice settles a recharge (credited with the seed scale's fee taken
 * off and its gift added); a publish's flow is settled by the app's honey/payBack.do (the item
 * becomes visible). Nothing but the channel's notice marks a channel payment paid; WeChat never
 * sends one here. Also the wallet's scale, cash-out and pay password.
 */
public final class PayApi {

    private PayApi() {
    }

    /** One payment: a publish's ("job", "practice", "task") or a recharge's. */
    public static final class Flow {
        /** A number: the app sends it back as an Integer (honeyFlowId). */
        public int id;
        public String kind;
        public String userCode;
        /** The published item's code (ptimeCode / fieldCode / onlineCode); none for a recharge. */
        public String itemCode;
        /** What the item costs from the wallet; for a recharge, what it credits. */
        public BigDecimal honeyAmount;
        /** What a channel is paid (the cost with the platform's fee; for a recharge the sum paid). */
        public BigDecimal amount;
        /** 0 wallet, 1 WeChat, 2 Alipay: the latest channel asked for in payBefore. */
        public int payType;
        /** What the channel is to be paid (amount less a coupon), set by payBefore. */
        public BigDecimal due;
        public String couponId;
        /** Set by the channel's notice for the latest payBefore. */
        public boolean channelPaid;
        public boolean paid;
        public String createTime;
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("honey/queryScale.do", req -> scale(store));
        server.post("honey/payBefore.do", req -> payBefore(store, req));
        server.post("honey/payHoney.do", req -> payHoney(store, req));
        server.get("honey/payBack.do", req -> payBack(store, req));
        server.route(null, "honey/alipayNotify.do", req -> alipayNotify(store, req));
        server.post("honey/pullCash.do", req -> pullCash(store, req));
        server.post("payPassword/setPayPassword.do", req -> setPayPassword(store, req));
        server.post("payPassword/changePayPassword.do", req -> changePayPassword(store, req));
        server.post("payPassword/forgetPayPassword.do", req -> forgetPayPassword(store, req));
    }

    /** GET honey/queryScale.do: ScaleBean, the seed's scale {platScale, giveScale, honeyActivityList}. */
    static Result scale(Store store) throws ApiException {
        JsonElement s = store.seed("scale");
        if (s == null || !s.isJsonObject()) throw new ApiException("查询充值比例失败");
        return Result.ok(s);
    }

    /**
     * POST json honey/payBefore.do, PayBeforeBody {amount, payType 1 WeChat / 2 Alipay, userCode,
     * honeyFlowId, couponId}: with a honeyFlowId the payment of a publish's flow (the amount is the
     * flow's, less a posting coupon), without one a recharge of amount. Answers PayBeforeBean: the
     * WeChat PayReq fields or, for Alipay, the signed order string in result.
     */
    static Result payBefore(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = AccountApi.requireUser(store, req.require("userCode", "请先登录"));
            int payType = HomeApi.toInt(req.str("payType"));
            if (payType != 1 && payType != 2) throw new ApiException("请选择支付方式");
            Flow f;
            if (req.str("honeyFlowId").isEmpty()) {
                BigDecimal amount = PublishApi.positiveMoney(req.str("amount"), "请输入正确的充值金额");
                f = new Flow();
                f.kind = "recharge";
                f.userCode = u.userCode;
                f.amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
                f.honeyAmount = rechargeCredit(store, f.amount);
                store.addFlow(f);
                f.due = f.amount;
            } else {
                f = openFlow(store, u, req.str("honeyFlowId"));
                Points.Coupon c = coupon(store, u, req.str("couponId"));
                f.couponId = c == null ? null : c.couponId;
                f.due = less(f.amount, c);
            }
            f.payType = payType;
            f.channelPaid = false;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            if (payType == 1) {
                JsonObject wx = channel(store, "wechat");
                m.put("appid", HomeApi.str(wx, "appId"));
                m.put("partnerid", HomeApi.str(wx, "partnerId"));
                m.put("prepayid", "wx" + Store.now().replaceAll("\\D", "") + f.id);
                m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                m.put("packageValue", "Sign=WXPay");
                m.put("sign", md5("appid=" + m.get("appid") + "&noncestr=" + m.get("noncestr") + "&package=Sign=WXPay"
                        + "&partnerid=" + m.get("partnerid") + "&prepayid=" + m.get("prepayid") + "&timestamp="
                        + m.get("timestamp") + "&key=" + HomeApi.str(wx, "key")).toUpperCase());
            } else {
                JsonObject ali = channel(store, "alipay");
                String order = "app_id=" + HomeApi.str(ali, "appId") + "&out_trade_no=" + f.id + "&total_amount="
                        + Wallet.money(f.due) + "&subject=" + ("recharge".equals(f.kind) ? "充值" : "发布支付");
                m.put("result", order + "&sign=" + md5(order + HomeApi.str(ali, "key")));
            }
            return Result.ok(m);
        }
    }

    /**
     * honey/alipayNotify.do, Alipay's asynchronous notice to the server (the app never calls it):
     * out_trade_no (the flow), total_amount, trade_status, sign = md5 of
     * "out_trade_no=N&total_amount=X&trade_status=S" followed by the channel key. Answers "success".
     */
    static Result alipayNotify(Store store, Request req) throws ApiException {
        String no = req.require("out_trade_no", "缺少订单号");
        String total = req.str("total_amount");
        String status = req.str("trade_status");
        String signed = "out_trade_no=" + no + "&total_amount=" + total + "&trade_status=" + status;
        synchronized (store) {
            if (!md5(signed + HomeApi.str(channel(store, "alipay"), "key")).equalsIgnoreCase(req.str("sign"))) {
                throw new ApiException("签名错误");
            }
            Flow f = store.flow(HomeApi.toInt(no));
            if (f == null || f.payType != 2 || f.due == null) throw new ApiException("订单不存在");
            if (f.due.compareTo(JobsApi.money(total)) != 0) throw new ApiException("金额不符");
            if ("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status)) {
                f.channelPaid = true;
                if ("recharge".equals(f.kind) && !f.paid) settleChannelPayment(store, f);
            }
            return Result.ok("success");
        }
    }

    /**
     * GET honey/payBack.do?honeyFlowId: the app's word that a channel payment went through. Settles
     * the flow only when the channel's notice said it was paid (a recharge is settled by then).
     */
    static Result payBack(Store store, Request req) throws ApiException {
        synchronized (store) {
            Flow f = store.flow(HomeApi.toInt(req.str("honeyFlowId")));
            if (f == null) throw new ApiException("支付单不存在");
            if (f.paid) return Result.ok(null, "支付成功");
            if (!f.channelPaid) throw new ApiException("未收到支付结果，请稍后再试");
            settleChannelPayment(store, f);
            return Result.ok(null, "支付成功");
        }
    }

    /** Settles a flow that a channel paid: a recharge is credited to the wallet and its channel's part. */
    private static void settleChannelPayment(Store store, Flow f) {
        if ("recharge".equals(f.kind)) {
            Wallet w = store.wallet(f.userCode);
            w.enableHoneyAmount = w.enableHoneyAmount.add(f.honeyAmount);
            if (f.payType == 1) w.wechatEnableAmount = w.wechatEnableAmount.add(f.honeyAmount);
            else w.alipayEnableAmount = w.alipayEnableAmount.add(f.honeyAmount);
        }
        settle(store, f);
    }

    /**
     * POST form honey/payHoney.do {payPassword=MD5, honeyFlowId, userCode, couponId}: pays a publish's flow
     * from the wallet, its cost less a posting coupon (used up).
     */
    static Result payHoney(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = AccountApi.requireUser(store, req.require("userCode", "请先登录"));
            Wallet w = checkedWallet(store, u, req.str("payPassword"));
            Flow f = openFlow(store, u, req.str("honeyFlowId"));
            Points.Coupon c = coupon(store, u, req.str("couponId"));
            BigDecimal due = less(f.honeyAmount, c);
            if (w.enableHoneyAmount.compareTo(due) < 0) throw new ApiException("余额不足，请先充值");
            w.enableHoneyAmount = w.enableHoneyAmount.subtract(due);
            capChannelParts(w);
            f.couponId = c == null ? null : c.couponId;
            settle(store, f);
            return Result.ok(null, "支付成功");
        }
    }

    /**
     * POST json honey/pullCash.do, RefundBody {payType 1 WeChat / 2 Alipay, totalAmount, userCode,
     * wechatRealName | payeeAccount + payeeRealName, payPassword}: the amount leaves the spendable
     * balance and is held (disableHoneyAmount) until the platform pays it out.
     */
    static Result pullCash(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = AccountApi.requireUser(store, req.require("userCode", "请先登录"));
            BigDecimal amount = PublishApi.positiveMoney(req.str("totalAmount"), "请输入大于0的提现金额");
            int payType = HomeApi.toInt(req.str("payType"));
            if (payType == 1) {
                req.require("wechatRealName", "请输入微信实名认证的姓名");
            } else if (payType == 2) {
                req.require("payeeAccount", "请输入要提现的支付宝账号");
                req.require("payeeRealName", "请输入支付宝实名认证的姓名");
            } else {
                throw new ApiException("请选择提现方式");
            }
            Wallet w = checkedWallet(store, u, req.str("payPassword"));
            BigDecimal able = payType == 1 ? w.wechatEnableAmount : w.alipayEnableAmount;
            if (able.compareTo(amount) < 0) throw new ApiException("可提现余额不足");
            if (payType == 1) w.wechatEnableAmount = w.wechatEnableAmount.subtract(amount);
            else w.alipayEnableAmount = w.alipayEnableAmount.subtract(amount);
            w.enableHoneyAmount = w.enableHoneyAmount.subtract(amount);
            w.disableHoneyAmount = w.disableHoneyAmount.add(amount);
            capChannelParts(w);
            return Result.ok(null, "提现申请已提交");
        }
    }

    /** POST form payPassword/setPayPassword.do {userCode, payPassword=MD5}: the first pay password only. */
    static Result setPayPassword(Store store, Request req) throws ApiException {
        String md5 = AccountApi.requireMd5(req, "payPassword");
        synchronized (store) {
            User u = AccountApi.requireUser(store, req.require("userCode", "请先登录"));
            Wallet w = store.wallet(u.userCode);
            if (w.hasPassword()) throw new ApiException("支付密码已设置，请在设置中修改");
            w.payPasswordMd5 = md5.toLowerCase();
            return Result.ok(null, "设置成功");
        }
    }

    /** POST form payPassword/changePayPassword.do {userCode, payPassword=MD5 old, payPasswordNew=MD5}. */
    static Result changePayPassword(Store store, Request req) throws ApiException {
        String md5 = AccountApi.requireMd5(req, "payPasswordNew");
        synchronized (store) {
            User u = AccountApi.requireUser(store, req.require("userCode", "请先登录"));
            Wallet w = store.wallet(u.userCode);
            if (!w.hasPassword()) throw new ApiException("请先设置支付密码");
            if (!w.payPasswordMatches(req.str("payPassword"))) throw new ApiException("原支付密码错误");
            w.payPasswordMd5 = md5.toLowerCase();
            return Result.ok(null, "修改成功");
        }
    }

    /** POST form payPassword/forgetPayPassword.do {username, shortMessage, payPassword=MD5}: reset with an SMS code. */
    static Result forgetPayPassword(Store store, Request req) throws ApiException {
        String phone = AccountApi.requirePhone(req, "username");
        String code = req.require("shortMessage", "短信验证码不能为空");
        String md5 = AccountApi.requireMd5(req, "payPassword");
        synchronized (store) {
            User u = AccountApi.userByPhone(store, phone);
            if (u == null) throw new ApiException("用户不存在");
            store.checkSmsCode(phone, code);
            store.wallet(u.userCode).payPasswordMd5 = md5.toLowerCase();
            store.consumeSmsCode(phone);
            return Result.ok(null, "支付密码已重置");
        }
    }

    // ---------------------------------------------------------------- flows and coupons

    /**
     * Opens a publish's payment (PublishApi): the flow of the item, reused while unpaid when the
     * form sends its honeyFlowId back, else a new one. cost is what the wallet pays; a channel
     * is paid cost / platScale, the platform's fee on top. Answers the fields the preview reads.
     */
    static Map<String, Object> openPayment(Store store, String kind, String itemCode, String userCode,
                                           String honeyFlowId, BigDecimal cost) {
        Flow f = store.flow(HomeApi.toInt(honeyFlowId));
        if (f == null || f.paid || !kind.equals(f.kind) || !itemCode.equals(f.itemCode)) {
            f = new Flow();
            f.kind = kind;
            f.itemCode = itemCode;
            f.userCode = userCode;
            store.addFlow(f);
        }
        String platScale = HomeApi.str(scaleObject(store), "platScale");
        f.honeyAmount = cost.setScale(2, BigDecimal.ROUND_HALF_UP);
        f.amount = f.honeyAmount.divide(new BigDecimal(platScale), 2, BigDecimal.ROUND_HALF_UP);
        f.due = null;
        f.channelPaid = false;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("amount", Wallet.money(f.amount));
        m.put("honeyAmount", Wallet.money(f.honeyAmount));
        m.put("honeyFlowId", String.valueOf(f.id));
        m.put("prepareFlowId", "");
        m.put("scale", platScale);
        return m;
    }

    /** The user's usable posting coupons (couponType "2") as JobPreviewSuccessBean's useableCouponDTOList. */
    static List<Map<String, Object>> postingCoupons(Store store, String userCode) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Points.Coupon c : store.points(userCode).coupons) {
            if (!usable(c)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("couponId", c.couponId);
            m.put("couponAmount", c.couponAmount);
            m.put("couponType", c.couponType);
            m.put("couponUnit", "元");
            m.put("useStartTime", c.useStartTime);
            m.put("useEndTime", c.useEndTime);
            list.add(m);
        }
        return list;
    }

    private static boolean usable(Points.Coupon c) {
        String now = Store.now();
        return !c.used && "2".equals(c.couponType)
                && (HomeApi.nz(c.useStartTime).isEmpty() || c.useStartTime.compareTo(now) <= 0)
                && (HomeApi.nz(c.useEndTime).isEmpty() || c.useEndTime.compareTo(now) >= 0);
    }

    /** The user's usable posting coupon of this id, none for an empty id. */
    private static Points.Coupon coupon(Store store, User u, String couponId) throws ApiException {
        if (couponId.isEmpty()) return null;
        for (Points.Coupon c : store.points(u.userCode).coupons) {
            if (couponId.equals(c.couponId) && usable(c)) return c;
        }
        throw new ApiException("优惠券不可用");
    }

    private static BigDecimal less(BigDecimal amount, Points.Coupon c) {
        BigDecimal d = c == null ? amount : amount.subtract(JobsApi.money(c.couponAmount));
        return d.signum() < 0 ? BigDecimal.ZERO.setScale(2) : d.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The user's unpaid publish flow of this id. */
    private static Flow openFlow(Store store, User u, String honeyFlowId) throws ApiException {
        Flow f = store.flow(HomeApi.toInt(honeyFlowId));
        if (f == null || "recharge".equals(f.kind) || !u.userCode.equals(f.userCode)) {
            throw new ApiException("支付单不存在");
        }
        if (f.paid) throw new ApiException("该订单已支付");
        return f;
    }

    /** The user's wallet once the pay password checks out. */
    private static Wallet checkedWallet(Store store, User u, String payPasswordMd5) throws ApiException {
        Wallet w = store.wallet(u.userCode);
        if (!w.hasPassword()) throw new ApiException("请先设置支付密码");
        if (!w.payPasswordMatches(payPasswordMd5)) throw new ApiException("支付密码错误");
        return w;
    }

    /** Marks a flow paid: its coupon is used up, its item shows in the lists. */
    private static void settle(Store store, Flow f) {
        f.paid = true;
        if (f.couponId != null) {
            for (Points.Coupon c : store.points(f.userCode).coupons) if (f.couponId.equals(c.couponId)) c.used = true;
        }
        if ("job".equals(f.kind)) store.job(f.itemCode).visible = true;
        else if ("practice".equals(f.kind)) store.practice(f.itemCode).visible = true;
        else if ("task".equals(f.kind)) store.task(f.itemCode).visible = true;
    }

    /** What a recharge credits: the sum less the platform's fee (1 - platScale) plus the gift (giveScale). */
    static BigDecimal rechargeCredit(Store store, BigDecimal amount) {
        JsonObject s = scaleObject(store);
        BigDecimal fee = amount.multiply(BigDecimal.ONE.subtract(new BigDecimal(HomeApi.str(s, "platScale"))))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal gift = amount.multiply(new BigDecimal(HomeApi.str(s, "giveScale"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        return amount.subtract(fee).add(gift);
    }

    /** The parts that can be drawn out to WeChat / Alipay never exceed the spendable balance. */
    private static void capChannelParts(Wallet w) {
        if (w.wechatEnableAmount.compareTo(w.enableHoneyAmount) > 0) w.wechatEnableAmount = w.enableHoneyAmount;
        if (w.alipayEnableAmount.compareTo(w.enableHoneyAmount) > 0) w.alipayEnableAmount = w.enableHoneyAmount;
    }

    private static JsonObject scaleObject(Store store) {
        JsonElement s = store.seed("scale");
        return s != null && s.isJsonObject() ? s.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject channel(Store store, String name) {
        JsonElement c = store.seed("payChannels");
        JsonElement one = c != null && c.isJsonObject() ? c.getAsJsonObject().get(name) : null;
        return one != null && one.isJsonObject() ? one.getAsJsonObject() : new JsonObject();
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
