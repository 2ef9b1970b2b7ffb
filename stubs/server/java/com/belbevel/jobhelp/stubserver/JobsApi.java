// Stand-in for the jobhelp app's backend, which can't be had here: job, task and internship details and sign-ups.
package com.belbevel.jobhelp.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the job screens call besides the job list (HomeApi): a job's detail and sign-up, a
 * company's jobs, the company profile with follow and unfollow, and the online tasks and
 * internships with their lists, details and sign-ups. Paths and keys are INetService's. A detail
 * counts a view; a sign-up is refused twice for one user, when full, when closed and for the
 * publisher itself. Comment lists and grades are the company's evaluations (OrderApi).
 */
public final class JobsApi {

    private JobsApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("job/getPtimeJobDetail.do", req -> jobDetail(store, req));
        server.get("job/signUpJob.do", req -> signUpJob(store, req));
        server.get("job/getPtimeJobListByCompanyCode.do", req -> companyJobs(store, req));
        server.get("company/queryCompanyDetail.do", req -> companyDetail(store, req));
        server.get("interest/userToCompany.do", req -> follow(store, req));
        server.get("interest/cancleUserToCompany.do", req -> unfollow(store, req));
        server.get("task/getOnlineTaskListForIndex.do", req -> taskList(store, req));
        server.get("task/getOnlineTaskDetail.do", req -> taskDetail(store, req));
        server.get("task/signUpOnlineTaskOper.do", req -> signUpTask(store, req));
        server.get("practice/getFieldTaskListForIndex.do", req -> practiceList(store, req));
        server.get("practice/getFieldTaskDetail.do", req -> practiceDetail(store, req));
        server.get("practice/signUpFieldTaskOper.do", req -> signUpPractice(store, req));
    }

    // ---------------------------------------------------------------- part-time jobs

    /** GET job/getPtimeJobDetail.do?ptimeCode&userCode: JobDetailBean (its int fields as numbers); counts a view. */
    static Result jobDetail(Store store, Request req) throws ApiException {
        String userCode = req.str("userCode");
        synchronized (store) {
            Job j = store.job(req.str("ptimeCode"));
            if (j == null || !j.visible) throw new ApiException("该兼职不存在或已下架");
            j.scanNum = String.valueOf(HomeApi.toInt(j.scanNum) + 1);
            Map<String, Object> m = PublishApi.toMap(store, j);
            for (String k : new String[]{"needOral", "payType", "personNum", "ptimeLevel", "ptimeStatus"}) {
                m.put(k, HomeApi.toInt((String) m.get(k)));
            }
            m.put("alreadNum", j.alreadNum());
            m.put("platformSubsidy", j.platformSubsidy);
            m.put("settleName", j.settleLabel());
            m.put("isSignStatus", j.signedBy(userCode) ? "1" : "0");
            m.putAll(companyFields(store, req, store.company(j.publishCompanyCode)));
            m.put("companyCode", HomeApi.nz(j.publishCompanyCode));
            m.put("companyDiscussList", OrderApi.discussList(store, req, j.publishCompanyCode));
            return Result.ok(m);
        }
    }

    /** GET job/signUpJob.do?userCode&ptimeCode. */
    static Result signUpJob(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = signer(store, req);
            Job j = store.job(req.str("ptimeCode"));
            if (j == null || !j.visible) throw new ApiException("该兼职不存在或已下架");
            if (u.userCode.equals(j.publishUserCode)) throw new ApiException("不能报名自己发布的兼职");
            if (!HomeApi.isOpen(j) || (!HomeApi.nz(j.ptimeEndDate).isEmpty()
                    && HomeApi.nz(j.ptimeEndDate).compareTo(Store.now().substring(0, 10)) < 0)) {
                throw new ApiException("该兼职报名已结束");
            }
            if (j.signedBy(u.userCode)) throw new ApiException("您已报名该兼职");
            if (j.alreadNum() >= HomeApi.toInt(j.personNum)) throw new ApiException("该兼职报名人数已满");
            j.signups.put(u.userCode, "0");
            return Result.ok(null, "报名成功");
        }
    }

    /** GET job/getPtimeJobListByCompanyCode.do?userCode&companyCode&pageNum&pageSize: the company's visible jobs, newest first. */
    static Result companyJobs(Store store, Request req) throws ApiException {
        String userCode = req.str("userCode");
        synchronized (store) {
            Company c = store.company(req.str("companyCode"));
            if (c == null) throw new ApiException("企业不存在");
            List<Job> jobs = new ArrayList<Job>();
            for (Job j : store.jobs()) {
                if (j.visible && c.companyCode.equals(j.publishCompanyCode)) jobs.add(j);
            }
            Collections.sort(jobs, new Comparator<Job>() {
                public int compare(Job a, Job b) {
                    return HomeApi.nz(b.createTime).compareTo(HomeApi.nz(a.createTime));
                }
            });
            Map<String, Object> page = Paging.page(jobs, Paging.number(req, "pageNum", 1),
                    Paging.number(req, "pageSize", Paging.DEFAULT_PAGE_SIZE));
            List<Object> items = new ArrayList<Object>();
            for (Object o : (List<?>) page.get("datas")) items.add(HomeApi.jobItem(req, (Job) o, userCode));
            page.put("datas", items);
            return Result.ok(page);
        }
    }

    // ---------------------------------------------------------------- companies

    /**
     * GET company/queryCompanyDetail.do?companyCode&userCode: CompanyInfoBean. publishTimes,
     * publishAmount (pay x people) and personTotalNum (sign-ups) over the company's visible jobs,
     * internships and tasks; isConcernCompany from the user's follows.
     */
    static Result companyDetail(Store store, Request req) throws ApiException {
        String userCode = req.str("userCode");
        synchronized (store) {
            Company c = store.company(req.str("companyCode"));
            if (c == null) throw new ApiException("企业不存在");
            int times = 0;
            int people = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (Job j : store.jobs()) {
                if (!j.visible || !c.companyCode.equals(j.publishCompanyCode)) continue;
                times++;
                people += j.alreadNum();
                amount = amount.add(money(j.payAmount).multiply(BigDecimal.valueOf(HomeApi.toInt(j.personNum))));
            }
            for (Practice p : store.practices()) {
                if (!p.visible || !c.companyCode.equals(p.publishCompanyCode)) continue;
                times++;
                people += p.alreadNum();
                amount = amount.add(money(p.payAmount).multiply(BigDecimal.valueOf(HomeApi.toInt(p.fieldNum))));
            }
            for (Task t : store.tasks()) {
                if (!t.visible || !c.companyCode.equals(t.publishCompanyCode)) continue;
                times++;
                people += t.alreadNum();
                amount = amount.add(money(t.onlinePrice).multiply(BigDecimal.valueOf(HomeApi.toInt(t.onlineNum))));
            }
            Map<String, Object> m = companyFields(store, req, c);
            m.put("companyCode", c.companyCode);
            m.put("companyDesc", HomeApi.nz(c.companyDesc));
            m.put("corporateUserCode", HomeApi.nz(c.userCode));
            m.put("isConcernCompany", store.followedCompanies(userCode).contains(c.companyCode) ? "1" : "0");
            m.put("publishTimes", times);
            m.put("publishAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            m.put("personTotalNum", people);
            int[] rating = OrderApi.rating(store, c.companyCode);
            m.put("discussTotalTimes", rating[0]);
            m.put("discussGoodTimes", rating[1]);
            m.put("delFlag", 0);
            m.put("companyAddrId", 0);
            m.put("createTime", HomeApi.nz(c.createTime));
            m.put("updateTime", HomeApi.nz(c.updateTime));
            return Result.ok(m);
        }
    }

    /** GET interest/userToCompany.do?userCode&companyCode. */
    static Result follow(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = signer(store, req);
            Company c = store.company(req.str("companyCode"));
            if (c == null) throw new ApiException("企业不存在");
            if (u.userCode.equals(c.userCode)) throw new ApiException("不能关注自己的企业");
            if (!store.followCompany(u.userCode, c.companyCode)) throw new ApiException("您已关注该企业");
            return Result.ok(null, "关注成功");
        }
    }

    /** GET interest/cancleUserToCompany.do?userCode&companyCode. */
    static Result unfollow(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = signer(store, req);
            if (!store.unfollowCompany(u.userCode, req.str("companyCode"))) throw new ApiException("您还未关注该企业");
            return Result.ok(null, "取消关注成功");
        }
    }

    // ---------------------------------------------------------------- online tasks

    /** GET task/getOnlineTaskListForIndex.do?userCode: OnlineTaskBean, visible tasks newest first. */
    static Result taskList(Store store, Request req) {
        String userCode = req.str("userCode");
        synchronized (store) {
            List<Task> tasks = new ArrayList<Task>();
            for (Task t : store.tasks()) if (t.visible) tasks.add(t);
            Collections.sort(tasks, new Comparator<Task>() {
                public int compare(Task a, Task b) {
                    return HomeApi.nz(b.createTime).compareTo(HomeApi.nz(a.createTime));
                }
            });
            List<Object> list = new ArrayList<Object>();
            for (Task t : tasks) {
                Company c = store.company(t.publishCompanyCode);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("onlineCode", t.onlineCode);
                m.put("onlineTitle", HomeApi.nz(t.onlineTitle));
                m.put("onlineType", HomeApi.nz(t.onlineType));
                m.put("onlinePrice", HomeApi.nz(t.onlinePrice));
                m.put("onlineNum", HomeApi.nz(t.onlineNum));
                m.put("alreadNum", String.valueOf(t.alreadNum()));
                m.put("onlineDateEnd", HomeApi.nz(t.onlineDateEnd));
                m.put("deviceLimit", HomeApi.nz(t.deviceLimit));
                m.put("limitStudent", HomeApi.nz(t.limitStudent));
                m.put("companyCode", HomeApi.nz(t.publishCompanyCode));
                m.put("companyLogo", c == null ? "" : HomeApi.nz(req.url(c.companyLogo)));
                m.put("signStatus", t.signups.containsKey(userCode) ? "1" : "0");
                m.put("updateTime", HomeApi.nz(t.updateTime));
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /** GET task/getOnlineTaskDetail.do?userCode&onlineCode: OnlineDetailBean with its steps; counts a view. */
    static Result taskDetail(Store store, Request req) throws ApiException {
        String userCode = req.str("userCode");
        synchronized (store) {
            Task t = store.task(req.str("onlineCode"));
            if (t == null || !t.visible) throw new ApiException("该任务不存在或已下架");
            t.scanNum++;
            Map<String, Object> m = PublishApi.toMap(store, t);
            m.remove("onlineTaskStepVo");
            m.put("onlineTaskStepList", steps(req, t));
            m.put("alreadNum", String.valueOf(t.alreadNum()));
            m.put("scanNum", String.valueOf(t.scanNum));
            m.put("isSignStatus", t.signups.containsKey(userCode) ? "1" : "0");
            m.putAll(companyFields(store, req, store.company(t.publishCompanyCode)));
            m.put("companyCode", HomeApi.nz(t.publishCompanyCode));
            m.put("companyDiscussList", OrderApi.discussList(store, req, t.publishCompanyCode));
            return Result.ok(m);
        }
    }

    /** GET task/signUpOnlineTaskOper.do?userCode&onlineCode. */
    static Result signUpTask(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = signer(store, req);
            Task t = store.task(req.str("onlineCode"));
            if (t == null || !t.visible) throw new ApiException("该任务不存在或已下架");
            if (u.userCode.equals(t.publishUserCode)) throw new ApiException("不能报名自己发布的任务");
            if (!"1".equals(t.onlineStatus) || (!HomeApi.nz(t.onlineDateEnd).isEmpty()
                    && HomeApi.nz(t.onlineDateEnd).compareTo(Store.now()) < 0)) {
                throw new ApiException("该任务已截止");
            }
            if (t.signups.containsKey(u.userCode)) throw new ApiException("您已报名该任务");
            if (t.alreadNum() >= HomeApi.toInt(t.onlineNum)) throw new ApiException("该任务名额已满");
            t.signups.put(u.userCode, "0");
            return Result.ok(null, "报名成功");
        }
    }

    /** A task's steps as OnlineDetailBean/PubTaskBean read them, pictures as URLs. */
    static List<Object> steps(Request req, Task t) {
        List<Object> list = new ArrayList<Object>();
        int i = 0;
        for (Task.Step s : t.onlineTaskStepVo) {
            i++;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("onlineCode", t.onlineCode);
            m.put("stepId", String.valueOf(i));
            m.put("orderList", String.valueOf(i));
            m.put("taskStepTitle", HomeApi.nz(s.taskStepTitle));
            m.put("taskStepContent", HomeApi.nz(s.taskStepContent));
            m.put("taskStepPicture", HomeApi.nz(req.url(s.taskStepPicture)));
            list.add(m);
        }
        return list;
    }

    // ---------------------------------------------------------------- internships

    /** GET practice/getFieldTaskListForIndex.do?userCode: CompanyPracticeBean, visible internships newest first. */
    static Result practiceList(Store store, Request req) {
        String userCode = req.str("userCode");
        synchronized (store) {
            List<Practice> practices = new ArrayList<Practice>();
            for (Practice p : store.practices()) if (p.visible) practices.add(p);
            Collections.sort(practices, new Comparator<Practice>() {
                public int compare(Practice a, Practice b) {
                    return HomeApi.nz(b.createTime).compareTo(HomeApi.nz(a.createTime));
                }
            });
            List<Object> list = new ArrayList<Object>();
            for (Practice p : practices) {
                Company c = store.company(p.publishCompanyCode);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("fieldCode", p.fieldCode);
                m.put("fieldName", HomeApi.nz(p.fieldName));
                m.put("fieldNum", HomeApi.nz(p.fieldNum));
                m.put("fieldTempt", HomeApi.nz(p.fieldTempt));
                m.put("alreadNum", String.valueOf(p.alreadNum()));
                m.put("cityName", HomeApi.nz(p.cityName));
                m.put("countyName", HomeApi.nz(p.countyName));
                m.put("payAmount", HomeApi.nz(p.payAmount));
                m.put("payUnit", HomeApi.nz(p.payUnit));
                m.put("workTimeStart", HomeApi.nz(p.workTimeStart));
                m.put("workTimeEnd", HomeApi.nz(p.workTimeEnd));
                m.put("companyCode", HomeApi.nz(p.publishCompanyCode));
                m.put("companyLogo", c == null ? "" : HomeApi.nz(req.url(c.companyLogo)));
                m.put("signStatus", p.signups.containsKey(userCode) ? "1" : "0");
                m.put("updateTime", HomeApi.nz(p.updateTime));
                list.add(m);
            }
            return Result.ok(list);
        }
    }

    /** GET practice/getFieldTaskDetail.do?userCode&fieldCode: PractiseDetailBean; counts a view. */
    static Result practiceDetail(Store store, Request req) throws ApiException {
        String userCode = req.str("userCode");
        synchronized (store) {
            Practice p = store.practice(req.str("fieldCode"));
            if (p == null || !p.visible) throw new ApiException("该实习不存在或已下架");
            p.scanNum++;
            Map<String, Object> m = PublishApi.toMap(store, p);
            m.put("alreadNum", String.valueOf(p.alreadNum()));
            m.put("scanNum", String.valueOf(p.scanNum));
            m.put("isSignStatus", p.signups.containsKey(userCode) ? "1" : "0");
            m.putAll(companyFields(store, req, store.company(p.publishCompanyCode)));
            m.put("companyCode", HomeApi.nz(p.publishCompanyCode));
            m.put("companyDiscussList", OrderApi.discussList(store, req, p.publishCompanyCode));
            return Result.ok(m);
        }
    }

    /** GET practice/signUpFieldTaskOper.do?userCode&fieldCode. */
    static Result signUpPractice(Store store, Request req) throws ApiException {
        synchronized (store) {
            User u = signer(store, req);
            Practice p = store.practice(req.str("fieldCode"));
            if (p == null || !p.visible) throw new ApiException("该实习不存在或已下架");
            if (u.userCode.equals(p.publishUserCode)) throw new ApiException("不能报名自己发布的实习");
            if (!"1".equals(p.fieldStatus)) throw new ApiException("该实习报名已结束");
            if (p.signups.containsKey(u.userCode)) throw new ApiException("您已报名该实习");
            if (p.alreadNum() >= HomeApi.toInt(p.fieldNum)) throw new ApiException("该实习名额已满");
            p.signups.put(u.userCode, "0");
            return Result.ok(null, "报名成功");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The user of the request's userCode, who must exist. */
    static User signer(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        User u = store.userByCode(userCode);
        if (u == null) throw new ApiException("用户不存在");
        return u;
    }

    /** The publishing company's fields the detail beans read (logo as a URL); empty ones for none. */
    static Map<String, Object> companyFields(Store store, Request req, Company c) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("companyName", c == null ? "" : HomeApi.nz(c.companyName));
        m.put("companyLogo", c == null ? "" : HomeApi.nz(req.url(c.companyLogo)));
        m.put("companyStatus", c == null ? "" : HomeApi.nz(c.companyStatus));
        m.put("isRealName", c == null ? "" : HomeApi.nz(c.isRealName));
        // The star grade: the rounded average of the company's evaluations.
        m.put("honestGrade", c == null ? 0 : OrderApi.rating(store, c.companyCode)[2]);
        return m;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(HomeApi.nz(s).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
