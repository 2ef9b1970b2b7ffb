// Stand-in for the jobhelp app's backend, which can't be had here: what the home and jobs tabs load.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints HomePresenter (home and jobs tabs) and DisLastedInfoPresenter (the job lists)
 * call when the tabs open: banners, hot and social activities (their activeNum counting the
 * sign-ups ActivityApi took), the city list and the hot cities, the notes feed, job type names, a
 * city's counties and the filtered, sorted, paged job list. Paths and keys are
 * INetService's; RetrofitService sends page "1", pageSize "10" where the presenters pass none.
 */
public final class HomeApi {

    private HomeApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("advert/getAdvertListForIndex.do", req -> banners(store, req));
        server.get("activity/getActivityListForIndex.do", req -> hotActivities(store, req));
        server.get("activity/getSociallyActivityListForIndex.do", req -> socialActivities(store, req));
        server.get("hotCity/getAllCityList.do", req -> allCities(store, req));
        server.get("hotCity/queryHotCityList.do", req -> hotCities(store, req));
        server.post("noteQuery/queryNoteList.do", req -> noteList(store, req));
        server.get("hotCity/queryPtimeTypeName.do", req -> jobTypeNames(store, req));
        server.get("addressTemplate/queryCountryByCityName.do", req -> countiesOfCity(store, req));
        server.post("job/getPtimeJobList.do", req -> jobList(store, req));
    }

    // ---------------------------------------------------------------- banners and activities

    /** GET advert/getAdvertListForIndex.do?page&pageSize: active banners in their time window, by position. */
    static Result banners(Store store, Request req) {
        String now = Store.now();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject b : seedObjects(store, "banners")) {
            if (num(b, "isActive") != 1) continue;
            String start = str(b, "startTime");
            String end = str(b, "endTime");
            if (!start.isEmpty() && start.compareTo(now) > 0) continue;
            if (!end.isEmpty() && end.compareTo(now) < 0) continue;
            toUrl(req, b, "imageUrl");
            toUrl(req, b, "indexUrl");
            list.add(b);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int c = Integer.compare(num(a, "position"), num(b, "position"));
                return c != 0 ? c : Integer.compare(num(a, "id"), num(b, "id"));
            }
        });
        return Result.ok(Paging.page(list, Paging.number(req, "page", 1),
                Paging.number(req, "pageSize", Paging.DEFAULT_PAGE_SIZE)));
    }

    /** GET activity/getActivityListForIndex.do?page&pageSize: hot activities, most joined first, then newest. */
    static Result hotActivities(Store store, Request req) {
        return activities(store, req, "hotActivities", true);
    }

    /** GET activity/getSociallyActivityListForIndex.do?page&pageSize: social (公益) activities, newest first. */
    static Result socialActivities(Store store, Request req) {
        return activities(store, req, "socialActivities", false);
    }

    private static Result activities(Store store, Request req, String seedKey, final boolean byJoined) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : seedObjects(store, seedKey)) {
            a.addProperty("activeNum", String.valueOf(activeNum(store, a)));
            toUrl(req, a, "titleImg");
            toUrl(req, a, "contentImg");
            toUrl(req, a, "companyLogo");
            list.add(a);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                if (byJoined) {
                    int c = Integer.compare(num(b, "activeNum"), num(a, "activeNum"));
                    if (c != 0) return c;
                }
                return str(b, "createTime").compareTo(str(a, "createTime"));
            }
        });
        return Result.ok(Paging.page(list, Paging.number(req, "page", 1),
                Paging.number(req, "pageSize", Paging.DEFAULT_PAGE_SIZE)));
    }

    /** The seed's count of an activity's participants plus the sign-ups the store has taken. */
    static int activeNum(Store store, JsonObject activity) {
        return num(activity, "activeNum") + store.activitySignups(str(activity, "activityCode")).size();
    }

    // ---------------------------------------------------------------- cities

    /** GET hotCity/queryHotCityList.do: the hot city names of the seed that are cities of the address tree. */
    static Result hotCities(Store store, Request req) throws ApiException {
        List<String> known = new ArrayList<String>();
        for (JsonObject a : seedObjects(store, "addresses")) {
            if ("2".equals(str(a, "addressType"))) known.add(str(a, "addressName"));
        }
        List<String> names = new ArrayList<String>();
        JsonElement hot = store.seed("hotCities");
        if (hot != null && hot.isJsonArray()) {
            for (JsonElement e : hot.getAsJsonArray()) {
                if (known.contains(e.getAsString())) names.add(e.getAsString());
            }
        }
        if (names.isEmpty()) throw new ApiException("暂无热门城市");
        return Result.ok(names);
    }

    /** GET hotCity/getAllCityList.do: every city (addressType "2") of the address tree. */
    static Result allCities(Store store, Request req) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : seedObjects(store, "addresses")) {
            if ("2".equals(str(a, "addressType"))) list.add(a);
        }
        return Result.ok(list);
    }

    /**
     * GET addressTemplate/queryCountryByCityName.do?cityName=NAME: the counties (addressType "3")
     * of the city of that name ("广州" finds 广州市). An empty or unknown city has none.
     */
    static Result countiesOfCity(Store store, Request req) {
        String city = cityKey(req.str("cityName"));
        List<JsonObject> addresses = seedObjects(store, "addresses");
        List<String> cityIds = new ArrayList<String>();
        if (!city.isEmpty()) {
            for (JsonObject a : addresses) {
                if ("2".equals(str(a, "addressType")) && city.equals(cityKey(str(a, "addressName")))) {
                    cityIds.add(str(a, "id"));
                }
            }
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : addresses) {
            if ("3".equals(str(a, "addressType")) && cityIds.contains(str(a, "fatherId"))) list.add(a);
        }
        return Result.ok(list);
    }

    /** A city name without surrounding blanks and a trailing 市, for matching. */
    static String cityKey(String name) {
        String n = name == null ? "" : name.trim();
        return n.endsWith("市") && n.length() > 1 ? n.substring(0, n.length() - 1) : n;
    }

    // ---------------------------------------------------------------- notes feed

    /**
     * POST noteQuery/queryNoteList.do, JSON FriendStatusBody {userCode, noteStatus, pageNum,
     * pageSize, loginUserCode}: notes with that status (all when empty), of that author (everyone's
     * when userCode is empty, leaving out the authors on loginUserCode's blacklist), newest first, paged.
     */
    static Result noteList(Store store, Request req) {
        String author = req.str("userCode");
        String status = req.str("noteStatus");
        List<String> blocked = author.isEmpty() ? store.blacklistedUsers(req.str("loginUserCode")) : new ArrayList<String>();
        List<Note> notes = new ArrayList<Note>();
        for (Note n : store.notes()) {
            if (!status.isEmpty() && !status.equals(n.noteStatus)) continue;
            if (!author.isEmpty() && !author.equals(n.userCode)) continue;
            if (blocked.contains(n.userCode)) continue;
            notes.add(n);
        }
        Collections.sort(notes, new Comparator<Note>() {
            public int compare(Note a, Note b) {
                int c = nz(b.createDate).compareTo(nz(a.createDate));
                return c != 0 ? c : Long.compare(b.seq, a.seq);
            }
        });
        Map<String, Object> page = Paging.page(notes, Paging.number(req, "pageNum", 1),
                Paging.number(req, "pageSize", Paging.DEFAULT_PAGE_SIZE));
        List<Object> items = new ArrayList<Object>();
        for (Object o : (List<?>) page.get("datas")) items.add(noteItem(store, req, (Note) o));
        page.put("datas", items);
        return Result.ok(page);
    }

    /** A note as FriendsNewsBean.DatasBean reads it (counts as text, pictures as URLs). */
    static Map<String, Object> noteItem(Store store, Request req, Note n) {
        User u = store.userByCode(n.userCode);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("noteId", n.noteId);
        m.put("userCode", nz(n.userCode));
        m.put("name", u == null ? "" : nz(u.name));
        m.put("username", u == null ? "" : displayName(u));
        m.put("headPhoto", u == null ? "" : nz(req.url(u.headPhoto)));
        m.put("createDate", nz(n.createDate));
        m.put("content", nz(n.content));
        List<String> photos = new ArrayList<String>();
        if (n.photoList != null) {
            for (String p : n.photoList) photos.add(req.url(p));
        }
        m.put("photoList", photos);
        m.put("postNum", String.valueOf(n.postNum));
        m.put("wordsNum", String.valueOf(n.discussList == null ? 0 : n.discussList.size()));
        m.put("loveNum", String.valueOf(n.loveUserCodes == null ? 0 : n.loveUserCodes.size()));
        return m;
    }

    /** What others see as a user's name when the real name is empty: the masked showname. */
    static String displayName(User u) {
        return u.showname != null && !u.showname.isEmpty() ? u.showname : nz(u.username);
    }

    // ---------------------------------------------------------------- jobs

    /** GET hotCity/queryPtimeTypeName.do: the job type names (the app treats an empty list as failure). */
    static Result jobTypeNames(Store store, Request req) throws ApiException {
        JsonElement types = store.seed("jobTypes");
        List<String> names = new ArrayList<String>();
        if (types != null && types.isJsonArray()) {
            for (JsonElement e : types.getAsJsonArray()) names.add(e.getAsString());
        }
        if (names.isEmpty()) throw new ApiException("暂无职位类型");
        return Result.ok(names);
    }

    /**
     * POST job/getPtimeJobList.do, JSON AllJobBody {userCode, cityName, countyName, searchContent,
     * ptimeLevel, ptimeTypeName, settleTyle, multipleSort, pageNum, pageSize}: the visible jobs
     * matching every filter given (empty ones are ignored), sorted (multipleSort "1" 综合排序: open
     * first, then platform subsidy, prepaid, views, newest; otherwise newest first), paged.
     */
    static Result jobList(Store store, Request req) {
        String city = cityKey(req.str("cityName"));
        String county = req.str("countyName");
        String search = req.str("searchContent").toLowerCase(Locale.ROOT);
        String level = req.str("ptimeLevel");
        String type = req.str("ptimeTypeName");
        String settle = req.str("settleTyle");
        final boolean composite = "1".equals(req.str("multipleSort"));
        String userCode = req.str("userCode");

        List<Job> jobs = new ArrayList<Job>();
        synchronized (store) {
            for (Job j : store.jobs()) {
                if (!j.visible) continue;
                if (!city.isEmpty() && !city.equals(cityKey(j.cityName))) continue;
                if (!county.isEmpty() && !county.equals(nz(j.countyName).trim())) continue;
                if (!level.isEmpty() && !level.equals(j.ptimeLevel)) continue;
                if (!type.isEmpty() && !type.equals(j.ptimeTypeName)) continue;
                if (!settle.isEmpty() && !settle.equals(j.settleTyle)) continue;
                if (!search.isEmpty() && !nz(j.ptimeName).toLowerCase(Locale.ROOT).contains(search)
                        && !nz(j.ptimeDesc).toLowerCase(Locale.ROOT).contains(search)) continue;
                jobs.add(j);
            }
            Collections.sort(jobs, new Comparator<Job>() {
                public int compare(Job a, Job b) {
                    int c = 0;
                    if (composite) {
                        c = Boolean.compare(isOpen(b), isOpen(a));
                        if (c == 0) c = Integer.compare(b.platformSubsidy, a.platformSubsidy);
                        if (c == 0) c = Boolean.compare("1".equals(b.payPrepare), "1".equals(a.payPrepare));
                        if (c == 0) c = Integer.compare(toInt(b.scanNum), toInt(a.scanNum));
                    }
                    if (c == 0) c = nz(b.updateTime).compareTo(nz(a.updateTime));
                    if (c == 0) c = nz(b.createTime).compareTo(nz(a.createTime));
                    return c;
                }
            });
            Map<String, Object> page = Paging.page(jobs, Paging.number(req, "pageNum", 1),
                    Paging.number(req, "pageSize", Paging.DEFAULT_PAGE_SIZE));
            List<Object> items = new ArrayList<Object>();
            for (Object o : (List<?>) page.get("datas")) items.add(jobItem(req, (Job) o, userCode));
            page.put("datas", items);
            return Result.ok(page);
        }
    }

    /** A job as TruckInfoBean.DatasBean reads it; never null where the list parses or cuts a value. */
    static Map<String, Object> jobItem(Request req, Job j, String userCode) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("ptimeCode", j.ptimeCode);
        m.put("ptimeName", nz(j.ptimeName));
        m.put("ptimeTypeName", nz(j.ptimeTypeName));
        m.put("ptimeLevel", nz(j.ptimeLevel));
        m.put("ptimeStatus", or(j.ptimeStatus, "1"));
        m.put("payAmount", or(j.payAmount, "0"));
        m.put("payUnit", nz(j.payUnit));
        m.put("payPrepare", or(j.payPrepare, "0"));
        m.put("settleTyle", nz(j.settleTyle));
        m.put("settleName", j.settleLabel());
        m.put("cityName", nz(j.cityName));
        m.put("countyName", nz(j.countyName));
        m.put("companyLogo", nz(req.url(j.companyLogo)));
        m.put("publishCompanyCode", nz(j.publishCompanyCode));
        m.put("publishUserCode", nz(j.publishUserCode));
        m.put("alreadNum", String.valueOf(j.alreadNum()));
        m.put("personNum", or(j.personNum, "0"));
        m.put("scanNum", or(j.scanNum, "0"));
        m.put("ptimeStartDate", or(j.ptimeStartDate, "0000-00-00"));
        m.put("ptimeEndDate", or(j.ptimeEndDate, or(j.ptimeStartDate, "0000-00-00")));
        m.put("ptimeStartTime", nz(j.ptimeStartTime));
        m.put("ptimeEndTime", nz(j.ptimeEndTime));
        m.put("alreadySign", j.signedBy(userCode) ? "1" : "0");
        m.put("platformSubsidy", j.platformSubsidy);
        m.put("updateTime", or(j.updateTime, nz(j.createTime)));
        return m;
    }

    static boolean isOpen(Job j) {
        return toInt(or(j.ptimeStatus, "1")) <= 1;
    }

    // ---------------------------------------------------------------- helpers

    /** The objects of a seed array (deep copies). */
    static List<JsonObject> seedObjects(Store store, String key) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonElement e = store.seed(key);
        if (e != null && e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (JsonElement x : arr) if (x.isJsonObject()) list.add(x.getAsJsonObject());
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Replaces a picture path of a JSON object by its full URL. */
    static void toUrl(Request req, JsonObject o, String key) {
        String v = str(o, key);
        if (!v.isEmpty()) o.addProperty(key, req.url(v));
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String or(String s, String def) {
        return s == null || s.trim().isEmpty() ? def : s;
    }
}
