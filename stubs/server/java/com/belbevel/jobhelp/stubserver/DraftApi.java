// Stand-in for the jobhelp app's backend, which can't be had here: the publish forms' drafts and address picker.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What the three publish forms call besides publishing (PublishApi): drafts ("templates") kept per
 * company and type (tempType / the draft list's pageType: "1" part-time job, "2" online task, "3"
 * internship), saved from the form's JSON body and answered back as that form, listed and deleted;
 * and the address picker's levels (addressTemplate/queryChildAddress.do over the seed's addresses).
 */
public final class DraftApi {

    private DraftApi() {
    }

    /** A saved form. */
    public static final class Draft {
        public String ptimeTemplateId;
        public String tempType;
        public String companyCode;
        public String userCode;
        public String title;
        public String content;
        /** The form as the app sent it. */
        public JsonObject form;
        public String createTime;
        public String updateTime;
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("addressTemplate/queryChildAddress.do", req -> childAddresses(store, req));
        server.post("job/savePtimeJobOperation.do", req -> save(store, req, "1", "companyCode", "userCode",
                "ptimeName", "请输入兼职名称", "ptimeDesc"));
        server.post("task/saveOnlineTask.do", req -> save(store, req, "2", "publishCompanyCode", "publishUserCode",
                "onlineTitle", "请输入任务标题", "onlineContent"));
        server.post("practice/saveFieldTask.do", req -> save(store, req, "3", "publishCompanyCode", "publishUserCode",
                "fieldName", "请输入实习名称", "fieldContent"));
        server.get("job/getPtimeJobTemplateListByType.do", req -> list(store, req));
        server.get("job/getPtimeJobTemplateDetail.do", req -> detail(store, req, "1"));
        server.get("task/getOnlineTaskTempDetail.do", req -> detail(store, req, "2"));
        server.get("practice/getFieldTaskTempDetail.do", req -> detail(store, req, "3"));
        server.get("job/deletePtimeJobTemplate.do", req -> delete(store, req));
    }

    /**
     * GET addressTemplate/queryChildAddress.do?fatherId: CityBean, the addresses under fatherId
     * (the provinces for an empty one).
     */
    static Result childAddresses(Store store, Request req) {
        String father = req.str("fatherId");
        if (father.isEmpty()) father = "0";
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : HomeApi.seedObjects(store, "addresses")) {
            if (father.equals(HomeApi.str(a, "fatherId"))) list.add(a);
        }
        return Result.ok(list);
    }

    /** POST json: a form saved as a draft of the publishing user's verified company; needs its title. */
    static Result save(Store store, Request req, String type, String companyKey, String userKey,
                       String titleKey, String noTitle, String contentKey) throws ApiException {
        synchronized (store) {
            Company c = PublishApi.publisher(store, req.str(userKey), req.str(companyKey));
            String title = req.str(titleKey);
            if (title.isEmpty()) throw new ApiException(noTitle);
            JsonObject form = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (!e.getValue().isJsonNull()) form.add(e.getKey(), e.getValue());
            }
            Draft d = new Draft();
            d.tempType = type;
            d.companyCode = c.companyCode;
            d.userCode = c.userCode;
            d.title = title;
            d.content = req.str(contentKey);
            d.form = form;
            store.addDraft(d);
            return Result.ok(null, "已保存到草稿箱");
        }
    }

    /** GET job/getPtimeJobTemplateListByType.do?companyCode&type: DragftListBean, newest first. */
    static Result list(Store store, Request req) throws ApiException {
        String company = req.require("companyCode", "请先完成企业认证");
        String type = req.str("type");
        synchronized (store) {
            List<Object> list = new ArrayList<Object>();
            for (Draft d : store.drafts()) {
                if (!company.equals(d.companyCode) || (!type.isEmpty() && !type.equals(d.tempType))) continue;
                Map<String, Object> m = PublishApi.toMap(store, d);
                m.remove("form");
                m.remove("companyCode");
                m.remove("userCode");
                m.put("publishCompanyCode", d.companyCode);
                m.put("publishUserCode", d.userCode);
                list.add(m);
            }
            Collections.reverse(list);
            return Result.ok(list);
        }
    }

    /** GET ...TempDetail.do?ptimeTemplateId: the saved form (PullJobInfoBean / PullShixiInfoBean / PullTaskInfoBean). */
    static Result detail(Store store, Request req, String type) throws ApiException {
        synchronized (store) {
            Draft d = store.draft(req.str("ptimeTemplateId"));
            if (d == null || !type.equals(d.tempType)) throw new ApiException("草稿不存在或已删除");
            return Result.ok(d.form.deepCopy());
        }
    }

    /** GET job/deletePtimeJobTemplate.do?ptimeTemplateId. */
    static Result delete(Store store, Request req) throws ApiException {
        synchronized (store) {
            if (!store.removeDraft(req.str("ptimeTemplateId"))) throw new ApiException("草稿不存在或已删除");
            return Result.ok(null, "删除成功");
        }
    }
}
