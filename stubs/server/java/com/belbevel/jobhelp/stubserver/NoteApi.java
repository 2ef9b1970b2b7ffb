// Stand-in for the jobhelp app's backend, which can't be had here: one note of the friends circle.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The note screens: the detail (FriendDetailActivity), liking, commenting and reporting a note,
 * and publishing one (PublishDongTaiActivity, after its pictures went through
 * dealImage/uploadImage.do). Notes live in the store ({@link Store#addNote}); the feed is
 * HomeApi's noteQuery/queryNoteList.do.
 */
public final class NoteApi {

    static final int MAX_PHOTOS = 9;

    private NoteApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("noteQuery/queryNoteDetail.do", req -> detail(store, req));
        server.get("note/giveLove.do", req -> giveLove(store, req));
        server.post("note/discuss.do", req -> discuss(store, req));
        server.get("note/reportNote.do", req -> report(store, req));
        server.post("note/publish.do", req -> publish(store, req));
    }

    /**
     * GET noteQuery/queryNoteDetail.do?userCode&noteId: the note as FriendDetailBean reads it, with
     * the likers' names, isLoveStatus "1" when this user liked it, and the comments (each with its
     * replies in childDiscussDTOList), oldest first.
     */
    static Result detail(Store store, Request req) throws ApiException {
        String noteId = req.require("noteId", "动态编号不能为空");
        synchronized (store) {
            Note n = requireNote(store, noteId);
            Map<String, Object> m = HomeApi.noteItem(store, req, n);
            m.put("isLoveStatus", n.loveUserCodes.contains(req.str("userCode")) ? "1" : "0");
            List<String> lovers = new ArrayList<String>();
            for (String code : n.loveUserCodes) lovers.add(shownName(store.userByCode(code)));
            m.put("loveUsernameList", lovers);
            List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
            for (Note.Discuss d : n.discussList) {
                if (!d.fatherId.isEmpty()) continue;
                Map<String, Object> c = discussItem(store, req, d);
                List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
                for (Note.Discuss r : n.discussList) {
                    if (d.discussId.equals(r.fatherId)) replies.add(discussItem(store, req, r));
                }
                c.put("childDiscussDTOList", replies);
                comments.add(c);
            }
            m.put("noteDiscussDetailDTOList", comments);
            return Result.ok(m);
        }
    }

    private static Map<String, Object> discussItem(Store store, Request req, Note.Discuss d) {
        User u = store.userByCode(d.userCode);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("discussId", d.discussId);
        m.put("discussTime", d.discussTime);
        m.put("userCode", d.userCode);
        m.put("name", u == null ? "" : HomeApi.nz(u.name));
        m.put("username", u == null ? "" : HomeApi.displayName(u));
        m.put("headPhoto", u == null ? "" : HomeApi.nz(req.url(u.headPhoto)));
        m.put("noteDesc", d.noteDesc);
        m.put("resUserCode", d.resUserCode);
        return m;
    }

    /** A user's real name, else what others see as the name. */
    static String shownName(User u) {
        if (u == null) return "";
        return u.name != null && !u.name.isEmpty() ? u.name : HomeApi.displayName(u);
    }

    /** GET note/giveLove.do?userCode&noteId: one like a user. */
    static Result giveLove(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String noteId = req.require("noteId", "动态编号不能为空");
        synchronized (store) {
            requireUser(store, userCode);
            Note n = requireNote(store, noteId);
            if (n.loveUserCodes.contains(userCode)) throw new ApiException("您已经点过赞了");
            n.loveUserCodes.add(userCode);
            return Result.ok(null, "点赞成功");
        }
    }

    /**
     * POST note/discuss.do, JSON EvalueBody {userCode, noteId, noteDesc, fatherId, resUserCode}: a
     * comment on the note, or with fatherId a reply to one of its comments.
     */
    static Result discuss(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String noteId = req.require("noteId", "动态编号不能为空");
        String text = req.require("noteDesc", "评论内容不能为空");
        String fatherId = req.str("fatherId");
        synchronized (store) {
            requireUser(store, userCode);
            Note n = requireNote(store, noteId);
            if (!fatherId.isEmpty()) {
                boolean found = false;
                for (Note.Discuss d : n.discussList) found |= d.discussId.equals(fatherId);
                if (!found) throw new ApiException("回复的评论不存在");
            }
            Note.Discuss d = new Note.Discuss();
            d.discussId = store.newCode();
            d.userCode = userCode;
            d.noteDesc = text;
            d.discussTime = Store.now();
            d.fatherId = fatherId;
            d.resUserCode = req.str("resUserCode");
            n.discussList.add(d);
            return Result.ok(null, "评论成功");
        }
    }

    /** GET note/reportNote.do?userCode&noteId: a user reports another's note, once. */
    static Result report(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String noteId = req.require("noteId", "动态编号不能为空");
        synchronized (store) {
            requireUser(store, userCode);
            Note n = requireNote(store, noteId);
            if (userCode.equals(n.userCode)) throw new ApiException("不能举报自己的动态");
            if (!store.reportNote(noteId, userCode)) throw new ApiException("您已举报过该动态");
            return Result.ok(null, "举报成功");
        }
    }

    /** POST note/publish.do, JSON DongTaiBody {userCode, content, photoList (uploaded pictures' URLs)}. */
    static Result publish(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "请先登录");
        String content = req.require("content", "请输入动态内容");
        List<String> photos = new ArrayList<String>();
        if (req.json().has("photoList") && req.json().get("photoList").isJsonArray()) {
            for (JsonElement e : req.json().getAsJsonArray("photoList")) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) photos.add(e.getAsString().trim());
            }
        }
        if (photos.size() > MAX_PHOTOS) throw new ApiException("最多上传" + MAX_PHOTOS + "张图片");
        synchronized (store) {
            requireUser(store, userCode);
            Note n = new Note();
            n.userCode = userCode;
            n.content = content;
            n.photoList = photos;
            store.addNote(n);
            return Result.ok(null, "发布成功");
        }
    }

    static User requireUser(Store store, String userCode) throws ApiException {
        User u = store.userByCode(userCode);
        if (u == null) throw new ApiException("用户不存在");
        return u;
    }

    static Note requireNote(Store store, String noteId) throws ApiException {
        Note n = store.note(noteId);
        if (n == null || !"1".equals(n.noteStatus)) throw new ApiException("动态不存在");
        return n;
    }
}
