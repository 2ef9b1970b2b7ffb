// Stand-in for the jobhelp app's backend, which can't be had here: paged list answers.
package com.belbevel.jobhelp.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page object the app's paged beans read (BannerResopnBean, HotNewsBean, TruckInfoBean,
 * FriendsNewsBean...): {currentPage, pageSize, totalPage, startRecord, totalRecord, datas}, the
 * counts as numbers (some beans declare them int).
 */
public final class Paging {

    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int MAX_PAGE_SIZE = 100;

    private Paging() {
    }

    /** A positive whole-number parameter (page, pageNum, pageSize); absent or not a positive number gives def. */
    public static int number(Request req, String key, int def) {
        String v = req.str(key);
        if (v.isEmpty()) return def;
        try {
            int n = Integer.parseInt(v);
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page {@code page} (from 1) of {@code all}, {@code pageSize} items a page (capped at MAX_PAGE_SIZE). */
    public static Map<String, Object> page(List<?> all, int page, int pageSize) {
        int size = Math.min(Math.max(pageSize, 1), MAX_PAGE_SIZE);
        int current = Math.max(page, 1);
        int total = all.size();
        int totalPage = (total + size - 1) / size;
        int from = (current - 1) * size;
        List<Object> datas = new ArrayList<Object>();
        for (int i = from; i < total && i < from + size; i++) datas.add(all.get(i));
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("currentPage", current);
        m.put("pageSize", size);
        m.put("totalPage", totalPage);
        m.put("startRecord", from);
        m.put("totalRecord", total);
        m.put("datas", datas);
        return m;
    }
}
