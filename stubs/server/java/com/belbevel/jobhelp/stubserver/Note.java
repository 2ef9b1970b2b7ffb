// Stand-in for the jobhelp app's backend, which can't be had here: a note of the friends circle.
package com.belbevel.jobhelp.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A published note (圈友动态) as the store keeps it (see {@link Store#addNote(Note)}, which gives
 * it its noteId and, when empty, createDate and noteStatus). The author's name and photo are
 * read from the user at answer time. Photos are server paths (e.g. StoredFile.path()) or URLs.
 */
public final class Note {

    /** One comment (FriendDetailBean.noteDiscussDetailDTOList). */
    public static final class Discuss {
        public String discussId;
        public String userCode;
        public String noteDesc;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String discussTime;
        /** The comment answered, or "" for a comment on the note. */
        public String fatherId = "";
        /** The user answered, or "". */
        public String resUserCode = "";
    }

    /** Set by Store.addNote: "1", "2", ... */
    public String noteId;
    /** The author. */
    public String userCode;
    public String content;
    public List<String> photoList = new ArrayList<String>();
    /** "1" shown in the feed (the app asks for "1"); other values hide it. */
    public String noteStatus;
    /** "yyyy-MM-dd HH:mm:ss"; the feed is newest first. */
    public String createDate;
    /** Times shared (postNum). */
    public int postNum;
    /** Who liked it; loveNum is its size. */
    public List<String> loveUserCodes = new ArrayList<String>();
    /** Comments; wordsNum is its size. */
    public List<Discuss> discussList = new ArrayList<Discuss>();
    /** Order of adding, set by Store.addNote (breaks createDate ties). */
    long seq;
}
