// Stand-in for the jobhelp app's backend, which can't be had here: the mine tab's orders, recruitment, attendance and evaluations.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the mine tab's screens call on jobs, online tasks and internships alike (an "item", by its
 * code): a person's sign-ups and a company's published items by tab (jobQuery/query.do), cancelling
 * a sign-up, a task's proof picture, the applicants (pending, hired, all), hiring or rejecting
 * them, attendance and the worker's evaluation; also the feedback. A sign-up's status ("0" signed
 * up, "1" hired, "-1" rejected, "2" done) lives in the item's signups; its attendance and proof in
 * a {@link Work}. The publish payment holds each person's pay (a job's or internship's payAmount, a
 * task's onlinePrice): attendance settles it, to the worker what was earned (full pay, nothing when
 * absent, or a custom salary up to the pay) and back to the company the rest; settled offline
 * (isUseHoneyFlag "1", with the company's pay password) the worker was paid by hand and the company
 * gets the whole held pay back.
 */
public final class OrderApi {

    private OrderApi() {
    }

    /** A sign-up's attendance and proof (Store#work). */
    public static final class Work {
        /** "0" not checked, "1" full attendance, "2" absent, "3" custom salary. */
        public String sheet = "0";
        /** What the worker earned; null until checked. */
        public BigDecimal actualSalary;
        /** Server path of the proof picture, "" for none. */
        public String proofUrl = "";
        public String updateTime;
    }

    /** A worker's evaluation of a finished item (Store#addEvaluation). */
    public static final class Evaluation {
        public int companyDiscussId;
        public String companyCode;
        public String itemCode;
        public String ptimeName;
        public String userCode;
        public String discussDesc;
        /** 1 to 5 stars. */
        public int discussGrade;
        public String createTime;
    }

    /** A user's feedback (Store#addFeedback). */
    public static final class Feedback {
        public String userCode;
        public String content;
        public String createTime;
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("jobQuery/query.do", req -> query(store, req));
        server.get("job/cancelPtimeJobByUserCode.do", req -> cancel(store, req));
        server.post("fileUpload/proofImage.do", req -> proof(store, req));
        server.get("jobQuery/getSignListByJobCode.do", req -> signList(store, req, "0"));
        server.get("jobQuery/getWaitingSignByJobCode.do", req -> signList(store, req, "1"));
        server.get("jobQuery/getAllSignListByJobCode.do", req -> signList(store, req, null));
        server.post("job/batchVerifyJobByCompanyCode.do", req -> verify(store, req));
        server.post("job/batchConfirmPtimeJob.do", req -> checkWork(store, req));
        server.post("job/evaluateByUserCode.do", req -> evaluate(store, req));
        server.get("feedbackSuggestion/publishFeedbackSuggestion.do", req -> feedback(store, req));
    }

    // ---------------------------------------------------------------- items

    /** A job, online task or internship as these endpoints see it. */
    static final class Item {
        String code;
        String title;
        String companyCode;
        /** "线下" job, "线上" online task, "实习" internship. */
        String jobType;
        BigDecimal pay;
        String payLabel;
        String settleType;
        String payPrepare;
        String personNum;
        String address;
        String time;
        boolean open;
        Map<String, String> signups;
    }

    static Item item(Job j) {
        Item i = new Item();
        i.code = j.ptimeCode;
        i.title = HomeApi.nz(j.ptimeName);
        i.companyCode = j.publishCompanyCode;
        i.jobType = "线下";
        i.pay = JobsApi.money(j.payAmount);
        i.payLabel = "1".equals(j.payUnit) ? "元/天" : "2".equals(j.payUnit) ? "元/小时" : "元";
        i.settleType = HomeApi.nz(j.settleTyle);
        i.payPrepare = HomeApi.or(j.payPrepare, "0");
        i.personNum = HomeApi.or(j.personNum, "0");
        i.address = HomeApi.nz(j.cityName) + HomeApi.nz(j.countyName) + HomeApi.nz(j.detailAddress);
        i.time = HomeApi.nz(j.ptimeStartDate).isEmpty() ? HomeApi.nz(j.createTime)
                : j.ptimeStartDate + " " + HomeApi.or(j.ptimeStartTime, "00:00") + ":00";
        i.open = HomeApi.isOpen(j);
        i.signups = j.signups;
        return i;
    }

    static Item item(Task t) {
        Item i = new Item();
        i.code = t.onlineCode;
        i.title = HomeApi.nz(t.onlineTitle);
        i.companyCode = t.publishCompanyCode;
        i.jobType = "线上";
        i.pay = JobsApi.money(t.onlinePrice);
        i.payLabel = "元/次";
        i.settleType = "";
        i.payPrepare = HomeApi.or(t.payPrepare, "0");
        i.personNum = HomeApi.or(t.onlineNum, "0");
        i.address = HomeApi.nz(t.onlineCity);
        i.time = HomeApi.or(t.onlineDateStart, HomeApi.nz(t.createTime));
        i.open = "1".equals(t.onlineStatus);
        i.signups = t.signups;
        return i;
    }

    static Item item(Practice p) {
        Item i = new Item();
        i.code = p.fieldCode;
        i.title = HomeApi.nz(p.fieldName);
        i.companyCode = p.publishCompanyCode;
        i.jobType = "实习";
        i.pay = JobsApi.money(p.payAmount);
        i.payLabel = HomeApi.or(p.payUnit, "元");
        i.settleType = "";
        i.payPrepare = "0";
        i.personNum = HomeApi.or(p.fieldNum, "0");
        i.address = HomeApi.nz(p.cityName) + HomeApi.nz(p.countyName) + HomeApi.nz(p.detailAddress);
        i.time = HomeApi.nz(p.createTime);
        i.open = "1".equals(p.fieldStatus);
        i.signups = p.signups;
        return i;
    }

    /** Every listed item, newest first. */
    static List<Item> items(Store store) {
        List<Item> list = new ArrayList<Item>();
        for (Job j : store.jobs()) if (j.visible) list.add(item(j));
        for (Task t : store.tasks()) if (t.visible) list.add(item(t));
        for (Practice p : store.practices()) if (p.visible) list.add(item(p));
        Collections.reverse(list);
        return list;
    }

    /** The listed item of a code, of any kind. */
    static Item requireItem(Store store, String code) throws ApiException {
        Job j = store.job(code);
        if (j != null && j.visible) return item(j);
        Task t = store.task(code);
        if (t != null && t.visible) return item(t);
        Practice p = store.practice(code);
        if (p != null && p.visible) return item(p);
        throw new ApiException("该工作不存在或已下架");
    }

    /** The company of a code, which must own the item. */
    static Company owner(Store store, Item i, String companyCode) throws ApiException {
        Company c = store.company(companyCode);
        if (c == null || !c.companyCode.equals(i.companyCode)) throw new ApiException("无权操作该工作");
        return c;
    }

    static int count(Item i, String status) {
        return Collections.frequency(i.signups.values(), status);
    }

    // ---------------------------------------------------------------- the order tabs

    /**
     * GET jobQuery/query.do?userCode&type: SignupListBean rows. A company user (userType "2") gets
     * its items: "0" all, "1" open for sign-up, "2" with people hired or done, "3" with people
     * waiting for attendance. A person gets the items signed up for: "0" all, "1" signed up, "2"
     * hired, "3" done and not yet evaluated.
     */
    static Result query(Store store, Request req) throws ApiException {
        String type = HomeApi.or(req.str("type"), "0");
        if (!type.matches("[0-3]")) throw new ApiException("查询类型错误");
        synchronized (store) {
            User u = JobsApi.signer(store, req);
            boolean company = "2".equals(u.userType);
            if (company && store.company(u.companyCode) == null) throw new ApiException("请先完成企业认证");
            List<Object> rows = new ArrayList<Object>();
            for (Item i : items(store)) {
                String status = i.signups.get(u.userCode);
                boolean in;
                if (company) {
                    in = u.companyCode.equals(i.companyCode) && ("0".equals(type) || ("1".equals(type) && i.open)
                            || ("2".equals(type) && count(i, "1") + count(i, "2") > 0)
                            || ("3".equals(type) && count(i, "1") > 0));
                } else {
                    in = status != null && ("0".equals(type) || ("1".equals(type) && "0".equals(status))
                            || ("2".equals(type) && "1".equals(status))
                            || ("3".equals(type) && "2".equals(status) && evaluation(store, i.code, u.userCode) == null));
                }
                if (in) rows.add(row(store, req, i, company ? null : u.userCode));
            }
            return Result.ok(rows);
        }
    }

    /** One SignupListBean row; for a person (userCode) with the sign-up's status and attendance. */
    static Map<String, Object> row(Store store, Request req, Item i, String userCode) {
        Company c = store.company(i.companyCode);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("jobCode", i.code);
        m.put("jobTitle", i.title);
        m.put("jobTime", i.time);
        m.put("companeyLogo", c == null ? "" : HomeApi.nz(req.url(c.companyLogo)));
        m.put("companyCode", HomeApi.nz(i.companyCode));
        m.put("jobSalary", i.pay.stripTrailingZeros().toPlainString() + i.payLabel);
        m.put("settleType", i.settleType);
        m.put("payPrepare", i.payPrepare);
        m.put("personNum", i.personNum);
        m.put("alreadNum", String.valueOf(i.signups.size() - count(i, "-1")));
        m.put("address", i.address);
        m.put("jobType", i.jobType);
        if (userCode == null) {
            m.put("status", i.open ? "招募中" : "报名结束");
            m.put("signSheet", "");
        } else {
            m.put("status", statusLabel(i.signups.get(userCode)));
            m.put("signSheet", sheetLabel(store.work(i.code, userCode)));
        }
        return m;
    }

    static String statusLabel(String status) {
        if ("1".equals(status)) return "已录用";
        if ("-1".equals(status)) return "未录用";
        if ("2".equals(status)) return "已完成";
        return "待审核";
    }

    static String sheetLabel(Work w) {
        String salary = w.actualSalary == null ? "" : Wallet.money(w.actualSalary) + "元";
        if ("1".equals(w.sheet)) return "全勤：" + salary;
        if ("2".equals(w.sheet)) return "缺勤：" + salary;
        if ("3".equals(w.sheet)) return "自定义：" + salary;
        return "未处理考勤";
    }

    /** GET job/cancelPtimeJobByUserCode.do?userCode&ptimeCode: withdraws a sign-up not yet reviewed. */
    static Result cancel(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = JobsApi.signer(store, req);
            Item i = requireItem(store, req.str("ptimeCode"));
            String status = i.signups.get(u.userCode);
            if (status == null) throw new ApiException("您未报名该工作");
            if (!"0".equals(status)) throw new ApiException("报名已处理，不能取消");
            i.signups.remove(u.userCode);
            store.work(i.code, u.userCode).proofUrl = "";
            return Result.ok(null, "取消报名成功");
        }
    }

    /** POST multipart fileUpload/proofImage.do?userCode&onlineCode, file part proofImage: the proof of a sign-up in progress. */
    static Result proof(Store store, Request req) throws ApiException {
        Request.Part image = req.part("proofImage");
        if (image == null || !image.isFile() || image.data.length == 0) throw new ApiException("请选择依据图片");
        synchronized (store) {
            User u = JobsApi.signer(store, req);
            Item i = requireItem(store, req.str("onlineCode"));
            String status = i.signups.get(u.userCode);
            if (status == null) throw new ApiException("您未报名该工作");
            if (!"0".equals(status) && !"1".equals(status)) throw new ApiException("该工作已结束，不能上传依据");
            Work w = store.work(i.code, u.userCode);
            w.proofUrl = store.saveFile(image.filename, image.contentType, image.data).path();
            w.updateTime = Store.now();
            return Result.ok(null, "上传成功");
        }
    }

    // ---------------------------------------------------------------- applicants

    /**
     * GET jobQuery/get(Sign|WaitingSign|AllSignList)ListByJobCode.do?jobCode: SignListBean /
     * WaitingSingBeanList rows of the item's sign-ups in a status (pending "0", hired "1"), or all.
     */
    static Result signList(Store store, Request req, String status) throws ApiException {
        synchronized (store) {
            Item i = requireItem(store, req.require("jobCode", "工作编码不能为空"));
            List<Object> rows = new ArrayList<Object>();
            for (Map.Entry<String, String> e : i.signups.entrySet()) {
                User w = store.userByCode(e.getKey());
                if (w == null || (status != null && !status.equals(e.getValue()))) continue;
                Work work = store.work(i.code, w.userCode);
                Points p = store.points(w.userCode);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("userCode", w.userCode);
                m.put("name", HomeApi.nz(w.name));
                m.put("userName", HomeApi.nz(w.mobile));
                m.put("headPhoto", HomeApi.nz(req.url(w.headPhoto)));
                m.put("sex", HomeApi.nz(w.sex));
                m.put("boolStudent", HomeApi.nz(w.boolStudent));
                m.put("isRealName", HomeApi.nz(w.isRealName));
                m.put("jobCode", i.code);
                m.put("companyCode", HomeApi.nz(i.companyCode));
                m.put("signStatus", e.getValue());
                m.put("signStatusExplain", statusLabel(e.getValue()));
                m.put("sheet", work.sheet);
                m.put("sheetExplain", sheetLabel(work));
                m.put("actualSalary", work.actualSalary == null ? "" : Wallet.money(work.actualSalary));
                m.put("proofUrl", HomeApi.nz(req.url(work.proofUrl)));
                m.put("totalScore", String.valueOf(p.totalScore));
                m.put("loseNum", String.valueOf(p.loseNum));
                m.put("updateTime", HomeApi.or(work.updateTime, Store.now()));
                rows.add(m);
            }
            return Result.ok(rows);
        }
    }

    /** The userCodes of a JSON body, which must name at least one. */
    static List<String> userCodes(Request req, String messageIfNone) throws ApiException {
        List<String> codes = new ArrayList<String>();
        JsonElement e = req.json().get("userCodes");
        if (e != null && e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) codes.add(c.getAsString());
        if (codes.isEmpty()) throw new ApiException(messageIfNone);
        return codes;
    }

    /** POST json job/batchVerifyJobByCompanyCode.do {companyCode, ptimeCode, userCodes, verifyStatus "1" hire / "-1" reject}. */
    static Result verify(Store store, Request req) throws ApiException {
        String verdict = req.str("verifyStatus");
        if (!"1".equals(verdict) && !"-1".equals(verdict)) throw new ApiException("审核状态错误");
        List<String> codes = userCodes(req, "未选择需要审核人员");
        synchronized (store) {
            Item i = requireItem(store, req.str("ptimeCode"));
            owner(store, i, req.str("companyCode"));
            for (String code : codes) {
                if (!"0".equals(i.signups.get(code))) throw new ApiException("所选人员中有已审核的报名");
            }
            for (String code : codes) {
                i.signups.put(code, verdict);
                store.work(i.code, code).updateTime = Store.now();
            }
            return Result.ok(null, "审核成功");
        }
    }

    /**
     * POST json job/batchConfirmPtimeJob.do, CheckWorkBody {ptimeCode, companyCode, sheet 1 full /
     * 2 absent / 3 custom, customSalary, userCodes, isAddBlackList, isUseHoneyFlag, password}: the
     * hired workers' attendance; settles each one's held pay and puts them on the company user's
     * blacklist when asked.
     */
    static Result checkWork(Store store, Request req) throws ApiException {
        int sheet = HomeApi.toInt(req.str("sheet"));
        if (sheet < 1 || sheet > 3) throw new ApiException("请选择考勤结果");
        List<String> codes = userCodes(req, "您还未选择待考勤的员工");
        boolean offline = "1".equals(req.str("isUseHoneyFlag"));
        synchronized (store) {
            Item i = requireItem(store, req.str("ptimeCode"));
            Company c = owner(store, i, req.str("companyCode"));
            BigDecimal salary = sheet == 1 ? i.pay : BigDecimal.ZERO;
            if (sheet == 3) {
                salary = PublishApi.positiveMoney(req.str("customSalary"), "请输入正确的薪资");
                if (salary.compareTo(i.pay) > 0) throw new ApiException("自定义薪资不能超过岗位薪资");
            }
            for (String code : codes) {
                if (!"1".equals(i.signups.get(code))) throw new ApiException("所选人员中有不在待考勤状态的员工");
            }
            Wallet company = store.wallet(c.userCode);
            if (offline) {
                if (!company.hasPassword()) throw new ApiException("请先设置支付密码");
                if (!company.payPasswordMatches(req.str("password"))) throw new ApiException("支付密码错误");
            }
            for (String code : codes) {
                Work w = store.work(i.code, code);
                w.sheet = String.valueOf(sheet);
                w.actualSalary = salary;
                w.updateTime = Store.now();
                i.signups.put(code, "2");
                if (offline) {
                    company.enableHoneyAmount = company.enableHoneyAmount.add(i.pay);
                } else {
                    company.enableHoneyAmount = company.enableHoneyAmount.add(i.pay.subtract(salary));
                    Wallet worker = store.wallet(code);
                    worker.enableHoneyAmount = worker.enableHoneyAmount.add(salary);
                    worker.wechatEnableAmount = worker.wechatEnableAmount.add(salary);
                    worker.alipayEnableAmount = worker.alipayEnableAmount.add(salary);
                }
                if ("1".equals(req.str("isAddBlackList"))) store.blacklistUser(c.userCode, code);
            }
            return Result.ok(null, "考勤成功");
        }
    }

    // ---------------------------------------------------------------- evaluations

    /** POST json job/evaluateByUserCode.do, PushEvalueBody {companyCode, discussDesc, discussGrade, ptimeCode, userCode}. */
    static Result evaluate(Store store, Request req) throws ApiException {
        int grade = HomeApi.toInt(req.str("discussGrade"));
        if (grade < 1 || grade > 5) throw new ApiException("请选择评分");
        String desc = req.require("discussDesc", "请输入评价内容");
        if (desc.length() > 100) throw new ApiException("评价内容不能超过100个字");
        synchronized (store) {
            User u = JobsApi.signer(store, req);
            Item i = requireItem(store, req.str("ptimeCode"));
            if (!"2".equals(i.signups.get(u.userCode))) throw new ApiException("工作完成后才能评价");
            if (evaluation(store, i.code, u.userCode) != null) throw new ApiException("您已评价过该工作");
            Evaluation e = new Evaluation();
            e.companyCode = i.companyCode;
            e.itemCode = i.code;
            e.ptimeName = i.title;
            e.userCode = u.userCode;
            e.discussDesc = desc;
            e.discussGrade = grade;
            store.addEvaluation(e);
            return Result.ok(null, "评价成功");
        }
    }

    static Evaluation evaluation(Store store, String itemCode, String userCode) {
        for (Evaluation e : store.evaluations()) {
            if (e.itemCode.equals(itemCode) && e.userCode.equals(userCode)) return e;
        }
        return null;
    }

    /** A company's evaluations, newest first, as the details' companyDiscussList reads them. */
    static List<Object> discussList(Store store, Request req, String companyCode) {
        List<Object> list = new ArrayList<Object>();
        for (Evaluation e : store.evaluations()) {
            if (!e.companyCode.equals(companyCode)) continue;
            User u = store.userByCode(e.userCode);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("companyDiscussId", e.companyDiscussId);
            m.put("discussDesc", e.discussDesc);
            m.put("discussGrade", e.discussGrade);
            m.put("isGoodFlag", e.discussGrade >= 4 ? 1 : 0);
            m.put("userName", u == null ? "" : HomeApi.displayName(u));
            m.put("headPhoto", u == null ? "" : HomeApi.nz(req.url(u.headPhoto)));
            m.put("ptimeName", e.ptimeName);
            m.put("createTime", e.createTime);
            list.add(0, m);
        }
        return list;
    }

    /** A company's rating: {evaluations, good ones (4 stars or more), rounded average grade}. */
    static int[] rating(Store store, String companyCode) {
        int n = 0;
        int good = 0;
        int sum = 0;
        for (Evaluation e : store.evaluations()) {
            if (!e.companyCode.equals(companyCode)) continue;
            n++;
            sum += e.discussGrade;
            if (e.discussGrade >= 4) good++;
        }
        return new int[]{n, good, n == 0 ? 0 : Math.round((float) sum / n)};
    }

    // ---------------------------------------------------------------- feedback

    /** GET feedbackSuggestion/publishFeedbackSuggestion.do?userCode&content. */
    static Result feedback(Store store, Request req) throws ApiException {
        String content = req.require("content", "建议或意见不能为空");
        if (content.length() > 500) throw new ApiException("建议或意见不能超过500个字");
        synchronized (store) {
            User u = JobsApi.signer(store, req);
            Feedback f = new Feedback();
            f.userCode = u.userCode;
            f.content = content;
            store.addFeedback(f);
            System.out.println("[stub] feedback from " + u.username + ": " + content);
            return Result.ok(null, "提交成功");
        }
    }
}
