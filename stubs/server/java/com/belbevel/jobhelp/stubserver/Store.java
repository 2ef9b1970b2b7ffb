// Stand-in for the jobhelp app's backend, which can't be had here: the in-memory state.
package com.belbevel.jobhelp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows, kept in memory for the life of one server: the seed data (read
 * once from the class path resource stubserver/seed.json), users, SMS codes, uploaded files,
 * jobs ({@link Job}), notes ({@link Note}) and wallets ({@link Wallet}).
 * Handlers that read-then-write should hold the store's lock: {@code synchronized (store) {...}}.
 */
public final class Store {

    public static final String SEED_RESOURCE = "stubserver/seed.json";
    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    /** An issued SMS code. */
    public static final class SmsCode {
        public final String phone;
        public final String code;
        public final String type;
        public final long expiresAt;

        SmsCode(String phone, String code, String type, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    /** An uploaded file kept in memory. */
    public static final class StoredFile {
        public final String id;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        StoredFile(String id, String filename, String contentType, byte[] data) {
            this.id = id;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        /** Server path the file is served at (GET); turn it into a URL with Request.url(...). */
        public String path() {
            return "/files/" + id + "/" + Request.encode(filename);
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, User> usersByCode = new LinkedHashMap<String, User>();
    private final Map<String, String> userCodeByUsername = new LinkedHashMap<String, String>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<String, SmsCode>();
    private final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();

    public Store() {
        this.seed = loadSeed();
        // The organisers of the seed's activities, as companies (the company page reads them here).
        if (seed.has("companies")) {
            for (JsonElement c : seed.getAsJsonArray("companies")) addCompany(gson.fromJson(c, Company.class));
        }
    }

    private static JsonObject loadSeed() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        InputStream in = cl == null ? null : cl.getResourceAsStream(SEED_RESOURCE);
        if (in == null) in = Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IllegalStateException("seed data not on the class path: " + SEED_RESOURCE
                    + " (add stubs/server/resources to the class path)");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    public Gson gson() {
        return gson;
    }

    // ---------------------------------------------------------------- seed

    /** A deep copy of one top-level seed entry (so callers may change it), or null. */
    public JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? null : e.deepCopy();
    }

    /** One seed entry bound to a type, e.g. {@code seed("hotCities", new TypeToken<List<String>>(){}.getType())}. */
    public <T> T seed(String key, Type type) {
        return gson.fromJson(seed.get(key), type);
    }

    // ---------------------------------------------------------------- ids and time

    /** A new 32-hex id, the shape of the app's userCode/activityCode values. */
    public String newCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Current time as "yyyy-MM-dd HH:mm:ss", the format the app shows. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- SMS codes

    /** Issues a random 6-digit code for a phone, replacing any earlier one. */
    public synchronized SmsCode issueSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        SmsCode s = new SmsCode(phone, code, type, System.currentTimeMillis() + SMS_CODE_TTL_MS);
        smsCodes.put(phone, s);
        return s;
    }

    /** The latest unused code issued for a phone, or null. */
    public synchronized String latestSmsCode(String phone) {
        SmsCode s = smsCodes.get(phone);
        return s == null ? null : s.code;
    }

    /** Checks a code for a phone without using it up. */
    public synchronized void checkSmsCode(String phone, String code) throws ApiException {
        SmsCode s = smsCodes.get(phone);
        if (s == null) throw new ApiException("请先获取验证码");
        if (System.currentTimeMillis() > s.expiresAt) {
            smsCodes.remove(phone);
            throw new ApiException("验证码已过期，请重新获取");
        }
        if (!s.code.equals(code)) throw new ApiException("验证码错误");
    }

    /** Uses up the code of a phone (after the work it guarded has succeeded). */
    public synchronized void consumeSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- users

    public synchronized User userByCode(String userCode) {
        return userCode == null ? null : usersByCode.get(userCode);
    }

    public synchronized User userByUsername(String username) {
        String code = username == null ? null : userCodeByUsername.get(username);
        return code == null ? null : usersByCode.get(code);
    }

    public synchronized User userByMobile(String mobile) {
        if (mobile == null) return null;
        for (User u : usersByCode.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<User>(usersByCode.values());
    }

    /** Adds a user; username and userCode must be unused. */
    public synchronized void addUser(User u) {
        if (usersByCode.containsKey(u.userCode) || userCodeByUsername.containsKey(u.username)) {
            throw new IllegalStateException("user exists: " + u.username);
        }
        usersByCode.put(u.userCode, u);
        userCodeByUsername.put(u.username, u.userCode);
    }

    /** Call after changing a user's username. */
    public synchronized void reindexUsername(User u, String oldUsername) {
        userCodeByUsername.remove(oldUsername);
        userCodeByUsername.put(u.username, u.userCode);
    }

    /** A snapshot of a user as JSON (the UserBean.resultObject shape, no password). */
    public synchronized JsonElement userJson(User u) {
        return gson.toJsonTree(u);
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded file; serve it at file.path() (GET /files/{id}/{name}). */
    public synchronized StoredFile saveFile(String filename, String contentType, byte[] data) {
        String name = filename == null || filename.trim().isEmpty() ? "file" : filename.trim();
        name = name.replaceAll("[/\\\\]", "_");
        String type = contentType == null || contentType.trim().isEmpty() || contentType.startsWith("multipart/")
                ? guessType(name) : contentType;
        StoredFile f = new StoredFile(newCode(), name, type, data);
        files.put(f.id, f);
        return f;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    // ---------------------------------------------------------------- jobs, notes, wallets

    private final Map<String, Job> jobs = new LinkedHashMap<String, Job>();
    private final List<Note> notes = new ArrayList<Note>();
    private long lastNoteSeq;
    private final Map<String, Wallet> wallets = new LinkedHashMap<String, Wallet>();
    private int lastHoneyId;

    /**
     * Adds (or replaces, by ptimeCode) a job; gives it a ptimeCode ("P" and a new code, the prefix
     * the mine tab's rows open a job's detail by) when it has none and
     * createTime/updateTime when empty. Listed by job/getPtimeJobList.do while job.visible.
     */
    public synchronized Job addJob(Job job) {
        if (job.ptimeCode == null || job.ptimeCode.trim().isEmpty()) job.ptimeCode = "P" + newCode();
        String now = now();
        if (job.createTime == null || job.createTime.isEmpty()) job.createTime = now;
        if (job.updateTime == null || job.updateTime.isEmpty()) job.updateTime = job.createTime;
        if (job.signups == null) job.signups = new LinkedHashMap<String, String>();
        jobs.put(job.ptimeCode, job);
        return job;
    }

    public synchronized Job job(String ptimeCode) {
        return ptimeCode == null ? null : jobs.get(ptimeCode);
    }

    /** Every job, in order of adding (a copy of the list; the jobs themselves are live). */
    public synchronized List<Job> jobs() {
        return new ArrayList<Job>(jobs.values());
    }

    /**
     * Adds a note; gives it the next noteId ("1", "2", ...) and, when empty, createDate (now)
     * and noteStatus ("1", shown). noteQuery/queryNoteList.do lists it newest first.
     */
    public synchronized Note addNote(Note note) {
        note.seq = ++lastNoteSeq;
        note.noteId = String.valueOf(note.seq);
        if (note.createDate == null || note.createDate.isEmpty()) note.createDate = now();
        if (note.noteStatus == null || note.noteStatus.isEmpty()) note.noteStatus = "1";
        if (note.photoList == null) note.photoList = new ArrayList<String>();
        if (note.loveUserCodes == null) note.loveUserCodes = new ArrayList<String>();
        if (note.discussList == null) note.discussList = new ArrayList<Note.Discuss>();
        notes.add(note);
        return note;
    }

    public synchronized Note note(String noteId) {
        for (Note n : notes) {
            if (n.noteId.equals(noteId)) return n;
        }
        return null;
    }

    /** Every note, in order of adding (a copy of the list; the notes themselves are live). */
    public synchronized List<Note> notes() {
        return new ArrayList<Note>(notes);
    }

    /** The wallet of a user, made (all zero, no pay password) the first time it is asked for. */
    public synchronized Wallet wallet(String userCode) {
        Wallet w = wallets.get(userCode);
        if (w == null) {
            w = new Wallet();
            w.userCode = userCode;
            w.honeyId = ++lastHoneyId;
            wallets.put(userCode, w);
        }
        return w;
    }

    // ---------------------------------------------------------------- companies

    private final Map<String, Company> companies = new LinkedHashMap<String, Company>();

    /** Adds (or replaces, by companyCode) a company; gives it a companyCode when it has none. */
    public synchronized Company addCompany(Company c) {
        if (c.companyCode == null || c.companyCode.trim().isEmpty()) c.companyCode = newCode();
        if (c.createTime == null || c.createTime.isEmpty()) c.createTime = now();
        if (c.updateTime == null || c.updateTime.isEmpty()) c.updateTime = c.createTime;
        companies.put(c.companyCode, c);
        return c;
    }

    public synchronized Company company(String companyCode) {
        return companyCode == null ? null : companies.get(companyCode);
    }

    /** Every company, in order of adding. */
    public synchronized List<Company> companies() {
        return new ArrayList<Company>(companies.values());
    }

    // ---------------------------------------------------------------- online tasks, internships, follows

    private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
    private final Map<String, Practice> practices = new LinkedHashMap<String, Practice>();
    /** userCode to the companyCodes the user follows, in order of following. */
    private final Map<String, List<String>> followedCompanies = new LinkedHashMap<String, List<String>>();

    /** Adds (or replaces, by onlineCode) an online task; gives it an onlineCode ("O"...) and times when empty. */
    public synchronized Task addTask(Task t) {
        if (t.onlineCode == null || t.onlineCode.trim().isEmpty()) t.onlineCode = "O" + newCode();
        if (t.createTime == null || t.createTime.isEmpty()) t.createTime = now();
        if (t.updateTime == null || t.updateTime.isEmpty()) t.updateTime = t.createTime;
        tasks.put(t.onlineCode, t);
        return t;
    }

    public synchronized Task task(String onlineCode) {
        return onlineCode == null ? null : tasks.get(onlineCode);
    }

    /** Every online task, in order of adding (a copy of the list; the tasks themselves are live). */
    public synchronized List<Task> tasks() {
        return new ArrayList<Task>(tasks.values());
    }

    /** Adds (or replaces, by fieldCode) an internship; gives it a fieldCode ("F"...) and times when empty. */
    public synchronized Practice addPractice(Practice p) {
        if (p.fieldCode == null || p.fieldCode.trim().isEmpty()) p.fieldCode = "F" + newCode();
        if (p.createTime == null || p.createTime.isEmpty()) p.createTime = now();
        if (p.updateTime == null || p.updateTime.isEmpty()) p.updateTime = p.createTime;
        practices.put(p.fieldCode, p);
        return p;
    }

    public synchronized Practice practice(String fieldCode) {
        return fieldCode == null ? null : practices.get(fieldCode);
    }

    /** Every internship, in order of adding (a copy of the list; the internships themselves are live). */
    public synchronized List<Practice> practices() {
        return new ArrayList<Practice>(practices.values());
    }

    /** Records that a user follows a company; false when already followed. */
    public synchronized boolean followCompany(String userCode, String companyCode) {
        List<String> l = followedCompanies.get(userCode);
        if (l == null) {
            l = new ArrayList<String>();
            followedCompanies.put(userCode, l);
        }
        if (l.contains(companyCode)) return false;
        l.add(companyCode);
        return true;
    }

    /** Ends a follow; false when the user did not follow the company. */
    public synchronized boolean unfollowCompany(String userCode, String companyCode) {
        List<String> l = followedCompanies.get(userCode);
        return l != null && l.remove(companyCode);
    }

    /** The companyCodes a user follows, in order of following (a copy). */
    public synchronized List<String> followedCompanies(String userCode) {
        List<String> l = followedCompanies.get(userCode);
        return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
    }

    // ---------------------------------------------------------------- home and discover

    /**
     * Codes kept per owner key: "user:"+userCode the users followed, "black:"+userCode the users
     * blacklisted, "activity:"+activityCode the users signed up, "report:"+noteId who reported.
     */
    private final Map<String, List<String>> codeLists = new LinkedHashMap<String, List<String>>();
    private final Map<String, Points> points = new LinkedHashMap<String, Points>();
    private long lastCouponSeq;

    private boolean addCode(String key, String code) {
        List<String> l = codeLists.get(key);
        if (l == null) {
            l = new ArrayList<String>();
            codeLists.put(key, l);
        }
        if (l.contains(code)) return false;
        l.add(code);
        return true;
    }

    private List<String> codes(String key) {
        List<String> l = codeLists.get(key);
        return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
    }

    /** Records that a user follows another; false when already followed. */
    public synchronized boolean followUser(String userCode, String otherUserCode) {
        return addCode("user:" + userCode, otherUserCode);
    }

    /** Ends a follow; false when there was none. */
    public synchronized boolean unfollowUser(String userCode, String otherUserCode) {
        List<String> l = codeLists.get("user:" + userCode);
        return l != null && l.remove(otherUserCode);
    }

    /** The userCodes a user follows, in order of following (a copy). */
    public synchronized List<String> followedUsers(String userCode) {
        return codes("user:" + userCode);
    }

    /** Puts a user on another's blacklist; false when already there. */
    public synchronized boolean blacklistUser(String userCode, String otherUserCode) {
        return addCode("black:" + userCode, otherUserCode);
    }

    /** Takes a user off the blacklist; false when not on it. */
    public synchronized boolean unblacklistUser(String userCode, String otherUserCode) {
        List<String> l = codeLists.get("black:" + userCode);
        return l != null && l.remove(otherUserCode);
    }

    /** The userCodes on a user's blacklist, in order of adding (a copy). */
    public synchronized List<String> blacklistedUsers(String userCode) {
        return codes("black:" + userCode);
    }

    /** Signs a user up for an activity (a seed activity's activityCode); false when signed up before. */
    public synchronized boolean signUpActivity(String activityCode, String userCode) {
        return addCode("activity:" + activityCode, userCode);
    }

    /** The userCodes signed up for an activity, in order of signing up (a copy). */
    public synchronized List<String> activitySignups(String activityCode) {
        return codes("activity:" + activityCode);
    }

    /** Records a user's report of a note; false when the user reported it before. */
    public synchronized boolean reportNote(String noteId, String userCode) {
        return addCode("report:" + noteId, userCode);
    }

    /** The credit points of a user, made the first time with the seed's startHonestScore. */
    public synchronized Points points(String userCode) {
        Points p = points.get(userCode);
        if (p == null) {
            p = new Points();
            p.userCode = userCode;
            JsonElement start = seed.get("startHonestScore");
            p.totalScore = start == null ? 0 : start.getAsInt();
            p.useScore = p.totalScore;
            points.put(userCode, p);
        }
        return p;
    }

    /** Every user's points made so far (a copy of the list; the points themselves are live). */
    public synchronized List<Points> allPoints() {
        return new ArrayList<Points>(points.values());
    }

    /** Gives a redeemed coupon its couponId ("1", "2"...) and order, and hands it to its owner. */
    public synchronized Points.Coupon addCoupon(String userCode, Points.Coupon c) {
        c.seq = ++lastCouponSeq;
        c.couponId = String.valueOf(c.seq);
        if (c.receiveTime == null || c.receiveTime.isEmpty()) c.receiveTime = now();
        points(userCode).coupons.add(c);
        return c;
    }

    // ---------------------------------------------------------------- payments and drafts

    private final Map<Integer, PayApi.Flow> flows = new LinkedHashMap<Integer, PayApi.Flow>();
    private int lastFlowId;
    private final Map<String, DraftApi.Draft> drafts = new LinkedHashMap<String, DraftApi.Draft>();
    private int lastDraftId;

    /** Adds a payment flow with the next id (1, 2, ...). */
    public synchronized PayApi.Flow addFlow(PayApi.Flow f) {
        f.id = ++lastFlowId;
        f.createTime = now();
        flows.put(f.id, f);
        return f;
    }

    public synchronized PayApi.Flow flow(int id) {
        return flows.get(id);
    }

    /** Adds a draft with the next ptimeTemplateId ("1", "2", ...) and its times. */
    public synchronized DraftApi.Draft addDraft(DraftApi.Draft d) {
        d.ptimeTemplateId = String.valueOf(++lastDraftId);
        d.createTime = now();
        d.updateTime = d.createTime;
        drafts.put(d.ptimeTemplateId, d);
        return d;
    }

    public synchronized DraftApi.Draft draft(String id) {
        return id == null ? null : drafts.get(id);
    }

    public synchronized boolean removeDraft(String id) {
        return id != null && drafts.remove(id) != null;
    }

    /** Every draft, in order of saving. */
    public synchronized List<DraftApi.Draft> drafts() {
        return new ArrayList<DraftApi.Draft>(drafts.values());
    }

    // ---------------------------------------------------------------- orders, evaluations, feedback

    private final Map<String, OrderApi.Work> works = new LinkedHashMap<String, OrderApi.Work>();
    private final List<OrderApi.Evaluation> evaluations = new ArrayList<OrderApi.Evaluation>();
    private final List<OrderApi.Feedback> feedbacks = new ArrayList<OrderApi.Feedback>();

    /** The attendance and proof of a user's sign-up for an item (job, task or internship code), made on first use. */
    public synchronized OrderApi.Work work(String itemCode, String userCode) {
        OrderApi.Work w = works.get(itemCode + "/" + userCode);
        if (w == null) {
            w = new OrderApi.Work();
            works.put(itemCode + "/" + userCode, w);
        }
        return w;
    }

    /** Adds an evaluation with the next companyDiscussId (1, 2, ...) and its time. */
    public synchronized OrderApi.Evaluation addEvaluation(OrderApi.Evaluation e) {
        e.companyDiscussId = evaluations.size() + 1;
        e.createTime = now();
        evaluations.add(e);
        return e;
    }

    /** Every evaluation, in order of adding. */
    public synchronized List<OrderApi.Evaluation> evaluations() {
        return new ArrayList<OrderApi.Evaluation>(evaluations);
    }

    public synchronized void addFeedback(OrderApi.Feedback f) {
        f.createTime = now();
        feedbacks.add(f);
    }

    /** Every feedback, in order of sending. */
    public synchronized List<OrderApi.Feedback> feedbacks() {
        return new ArrayList<OrderApi.Feedback>(feedbacks);
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }
}
