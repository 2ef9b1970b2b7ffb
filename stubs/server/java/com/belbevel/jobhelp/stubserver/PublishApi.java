// Stand-in for the jobhelp app's backend, which can't be had here: a company publishes.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A verified company publishes a part-time job, an internship or an online task: the JSON bodies
 * PullJobInfoBean.ResultObjectBean / PullShixiInfoBean.ResultObjectBean /
 * PullTaskInfoBean.ResultStringBean as the publish screens send them. The item is stored for the
 * company, hidden from the lists until its payment is made (PayApi), and answered as
 * JobPreviewSuccessBean / PractiseReviewBean / PubTaskBean with the payment: its cost (pay x
 * people) from the wallet, the amount a channel is paid and the flow's id; a job also offers the
 * user's usable posting coupons. Sending an unpaid item's code (and flow) of the same company
 * publishes it again.
 */
public final class PublishApi {

    private PublishApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.post("job/publishJobByCompanyCode.do", req -> publishJob(store, req));
        server.post("practice/publishPractice.do", req -> publishPractice(store, req));
        server.post("task/publishOnlineTask.do", req -> publishTask(store, req));
    }

    /** POST json job/publishJobByCompanyCode.do, PullJobInfoBean.ResultObjectBean {companyCode, userCode, ...}. */
    static Result publishJob(Store store, Request req) throws ApiException {
        synchronized (store) {
            Company c = publisher(store, req.str("userCode"), req.str("companyCode"));
            Job j = store.gson().fromJson(req.json(), Job.class);
            if (HomeApi.nz(j.ptimeName).trim().isEmpty()) throw new ApiException("请输入兼职名称");
            int people = positiveInt(j.personNum, "请输入正确的招聘人数");
            BigDecimal pay = positiveMoney(j.payAmount, "请输入正确的薪资");
            Job old = store.job(j.ptimeCode);
            if (old != null && !c.companyCode.equals(old.publishCompanyCode)) throw new ApiException("无权修改该兼职");
            if (old != null && old.visible) throw new ApiException("该兼职已发布");
            j.ptimeCode = old == null ? null : old.ptimeCode;
            j.signups = old == null ? new LinkedHashMap<String, String>() : old.signups;
            j.createTime = old == null ? null : old.createTime;
            j.updateTime = null;
            j.scanNum = old == null ? "0" : old.scanNum;
            j.ptimeStatus = "1";
            j.personNum = String.valueOf(people);
            j.companyCode = c.companyCode;
            j.publishCompanyCode = c.companyCode;
            j.publishUserCode = c.userCode;
            j.companyName = c.companyName;
            j.companyLogo = c.companyLogo;
            j.visible = false;
            store.addJob(j);
            Map<String, Object> m = toMap(store, j);
            m.put("alreadNum", String.valueOf(j.alreadNum()));
            m.putAll(JobsApi.companyFields(store, req, c));
            m.putAll(PayApi.openPayment(store, "job", j.ptimeCode, c.userCode, req.str("honeyFlowId"),
                    pay.multiply(BigDecimal.valueOf(people))));
            m.put("useableCouponDTOList", PayApi.postingCoupons(store, c.userCode));
            return Result.ok(m, "发布成功");
        }
    }

    /** POST json practice/publishPractice.do, PullShixiInfoBean.ResultObjectBean {publishCompanyCode, publishUserCode, ...}. */
    static Result publishPractice(Store store, Request req) throws ApiException {
        synchronized (store) {
            Company c = publisher(store, req.str("publishUserCode"), req.str("publishCompanyCode"));
            Practice p = store.gson().fromJson(form(req), Practice.class);
            if (HomeApi.nz(p.fieldName).trim().isEmpty()) throw new ApiException("请输入实习名称");
            int people = positiveInt(p.fieldNum, "请输入正确的招聘人数");
            BigDecimal pay = positiveMoney(p.payAmount, "请输入正确的薪资");
            Practice old = store.practice(p.fieldCode);
            if (old != null && !c.companyCode.equals(old.publishCompanyCode)) throw new ApiException("无权修改该实习");
            if (old != null && old.visible) throw new ApiException("该实习已发布");
            p.fieldCode = old == null ? null : old.fieldCode;
            p.signups = old == null ? new LinkedHashMap<String, String>() : old.signups;
            p.createTime = old == null ? null : old.createTime;
            p.updateTime = null;
            p.scanNum = old == null ? 0 : old.scanNum;
            p.fieldStatus = "1";
            p.fieldNum = String.valueOf(people);
            p.publishCompanyCode = c.companyCode;
            p.publishUserCode = c.userCode;
            p.visible = false;
            store.addPractice(p);
            Map<String, Object> m = toMap(store, p);
            m.put("alreadNum", String.valueOf(p.alreadNum()));
            m.put("scanNum", String.valueOf(p.scanNum));
            m.put("companyCode", c.companyCode);
            m.putAll(JobsApi.companyFields(store, req, c));
            m.put("honestGrade", String.valueOf(m.get("honestGrade")));
            m.putAll(PayApi.openPayment(store, "practice", p.fieldCode, c.userCode, req.str("honeyFlowId"),
                    pay.multiply(BigDecimal.valueOf(people))));
            return Result.ok(m, "发布成功");
        }
    }

    /** POST json task/publishOnlineTask.do, PullTaskInfoBean.ResultStringBean {publishCompanyCode, publishUserCode, onlineTaskStepVo, ...}. */
    static Result publishTask(Store store, Request req) throws ApiException {
        synchronized (store) {
            Company c = publisher(store, req.str("publishUserCode"), req.str("publishCompanyCode"));
            Task t = store.gson().fromJson(form(req), Task.class);
            if (HomeApi.nz(t.onlineTitle).trim().isEmpty()) throw new ApiException("请输入任务标题");
            int people = positiveInt(t.onlineNum, "请输入正确的发布数量");
            BigDecimal price = positiveMoney(t.onlinePrice, "请输入正确的单价");
            if (t.onlineTaskStepVo == null || t.onlineTaskStepVo.isEmpty()) throw new ApiException("请添加任务步骤");
            Task old = store.task(t.onlineCode);
            if (old != null && !c.companyCode.equals(old.publishCompanyCode)) throw new ApiException("无权修改该任务");
            if (old != null && old.visible) throw new ApiException("该任务已发布");
            t.onlineCode = old == null ? null : old.onlineCode;
            t.signups = old == null ? new LinkedHashMap<String, String>() : old.signups;
            t.createTime = old == null ? null : old.createTime;
            t.updateTime = null;
            t.scanNum = old == null ? 0 : old.scanNum;
            t.onlineStatus = "1";
            t.onlineNum = String.valueOf(people);
            if (HomeApi.nz(t.showPrice).trim().isEmpty()) t.showPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            t.publishCompanyCode = c.companyCode;
            t.publishUserCode = c.userCode;
            t.visible = false;
            store.addTask(t);
            Map<String, Object> m = toMap(store, t);
            m.remove("onlineTaskStepVo");
            m.put("onlineTaskStepList", JobsApi.steps(req, t));
            m.put("alreadNum", String.valueOf(t.alreadNum()));
            m.put("scanNum", String.valueOf(t.scanNum));
            m.put("companyCode", c.companyCode);
            m.putAll(JobsApi.companyFields(store, req, c));
            m.put("honestGrade", String.valueOf(m.get("honestGrade")));
            m.putAll(PayApi.openPayment(store, "task", t.onlineCode, c.userCode, req.str("honeyFlowId"),
                    price.multiply(BigDecimal.valueOf(people))));
            return Result.ok(m, "发布成功");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The form without its view count (the task form sends "", the server keeps its own). */
    static JsonObject form(Request req) {
        JsonObject o = req.json().deepCopy();
        o.remove("scanNum");
        return o;
    }

    /** The verified company of the publishing user. */
    static Company publisher(Store store, String userCode, String companyCode) throws ApiException {
        if (userCode.isEmpty()) throw new ApiException("请先登录");
        User u = store.userByCode(userCode);
        if (u == null) throw new ApiException("用户不存在");
        Company c = store.company(u.companyCode);
        if (c == null || (!companyCode.isEmpty() && !companyCode.equals(c.companyCode))) {
            throw new ApiException("请先完成企业认证");
        }
        return c;
    }

    static int positiveInt(String s, String message) throws ApiException {
        try {
            int n = Integer.parseInt(HomeApi.nz(s).trim());
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new ApiException(message);
    }

    static BigDecimal positiveMoney(String s, String message) throws ApiException {
        try {
            BigDecimal d = new BigDecimal(HomeApi.nz(s).trim());
            if (d.signum() > 0) return d;
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new ApiException(message);
    }

    /** The stored item's own fields as a map (for the answer); server-only fields are dropped. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Store store, Object item) {
        Map<String, Object> m = store.gson().fromJson(store.gson().toJson(item), LinkedHashMap.class);
        m.remove("signups");
        m.remove("visible");
        List<String> nulls = new ArrayList<String>();
        for (Map.Entry<String, Object> e : m.entrySet()) if (e.getValue() == null) nulls.add(e.getKey());
        for (String k : nulls) m.remove(k);
        return m;
    }
}
