package com.belbevel.jobhelp;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.stubserver.StubServer;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server for the tests: started once per test run at the app's setting, and a wait that
 * runs the main looper until an answer from it has arrived. Also what the package helpers share:
 * requests to the server (GET, JSON POST, multipart upload), users logged in and companies
 * verified through its endpoints, and the moves a user makes on the app's screens.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /**
     * Registers a user through the server's own endpoints (code, then registration), as the
     * registration screen does.
     */
    public static void register(String phone, String password) throws Exception {
        call("validation/createValiCode.do?type=2&username=" + phone);
        call("apply/registerGet.do?username=" + phone + "&valiCode=" + get().latestSmsCode(phone)
                + "&password=" + MD5Utils.md5Password(password));
    }

    public static String call(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(get().baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the server's answer");
    }

    // ---------------------------------------------------------------- requests

    /** A GET endpoint's envelope. */
    public static JsonObject get(String pathAndQuery) throws Exception {
        return new JsonParser().parse(call(pathAndQuery)).getAsJsonObject();
    }

    /** A POST endpoint's answer as text, the body sent as this content type. */
    public static String postText(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** A POST endpoint's envelope, the body sent as this content type. */
    public static JsonObject post(String path, String contentType, String body) throws Exception {
        return new JsonParser().parse(postText(path, contentType, body)).getAsJsonObject();
    }

    /** A POST endpoint's envelope, the body sent as JSON. */
    public static JsonObject post(String path, String json) throws Exception {
        return post(path, "application/json; charset=utf-8", json);
    }

    /**
     * A multipart POST with a file part for each name (NAME.png, image/png) holding this content;
     * answers the envelope.
     */
    public static JsonObject upload(String pathAndQuery, String content, String... fileParts) throws Exception {
        String boundary = "upload" + System.nanoTime();
        StringBuilder b = new StringBuilder();
        for (String part : fileParts) {
            b.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(part)
                    .append("\"; filename=\"").append(part).append(".png\"\r\nContent-Type: image/png\r\n\r\n")
                    .append(content).append("\r\n");
        }
        b.append("--").append(boundary).append("--\r\n");
        return post(pathAndQuery, "multipart/form-data; boundary=" + boundary, b.toString());
    }

    /** The envelope, which must say "000000". */
    public static JsonObject ok(JsonObject envelope) {
        assertEquals(envelope.toString(), "000000", envelope.get("resultCode").getAsString());
        return envelope;
    }

    /** An absolute URL on the stub server, as bytes. */
    public static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    // ---------------------------------------------------------------- users and companies

    /** A registered user as the server's login (loginManager/normalLogin.do) answers it. */
    public static UserBean normalLogin(String phone, String password) throws Exception {
        UserBean u = new Gson().fromJson(call("loginManager/normalLogin.do?username=" + phone
                + "&password=" + MD5Utils.md5Password(password)), UserBean.class);
        assertEquals(u.msg, "000000", u.code);
        return u;
    }

    /**
     * Logs the app in as this user, as the login screen stores it. Also re-arms ButterKnife's
     * click debouncer: a click disarms it until a post on the main looper, and a test that ended
     * right after such a click took that post with its looper.
     */
    public static UserBean login(UserBean user) throws Exception {
        rearmClicks();
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), user);
        ESHApplication.getInstance().mLoginUser = user;
        return user;
    }

    /**
     * Verifies the user's company through apply/applyCompanyAuth.do (multipart, with a licence and
     * a logo), as the company screen sends it; answers the envelope.
     */
    public static JsonObject verifyCompany(String userCode, String companyName, String companyBusinessNo) throws Exception {
        return ok(upload("apply/applyCompanyAuth.do?userCode=" + userCode + "&companyName="
                + URLEncoder.encode(companyName, "UTF-8") + "&companyBusinessNo=" + companyBusinessNo,
                "png", "companyBusinessUrl", "companyLogoUrl"));
    }

    // ---------------------------------------------------------------- on the screens

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the looper run for half a second, for answers the screen shows nothing of. */
    public static void linger() throws Exception {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * A tap, with the looper run around it: ButterKnife's click listeners ignore a second click
     * until the main looper has run (their "enabled again" message).
     */
    /**
     * A tap, as a user makes it: in a frame of its own, so ButterKnife's debouncer, which drops a
     * second tap until the next frame and re-arms only through a view attached to a window, lets
     * it through whatever an earlier test left.
     */
    public static void click(View v) {
        idle();
        try {
            rearmClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle();
    }

    private static void rearmClicks() throws ReflectiveOperationException {
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast shows this text. */
    public static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks an entry of the drop-down list that the anchor opens. */
    public static void pick(View anchor, String entry) {
        click(anchor);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.title_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no entry " + entry);
    }

    /** The list's row whose tv_name shows this text, or null. */
    public static View row(RecyclerView list, String name) {
        return row(list, R.id.tv_name, name);
    }

    /** The list's row whose view of this id shows this text, or null (the list laid out 6000 high). */
    public static View row(RecyclerView list, int id, String text) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits until the list's row whose tv_name shows this text is there. */
    public static View waitRow(RecyclerView list, String name) throws Exception {
        return waitRow(list, R.id.tv_name, name);
    }

    public static View waitRow(RecyclerView list, int id, String text) throws Exception {
        waitFor(() -> row(list, id, text) != null);
        return row(list, id, text);
    }

    /** Drags the list down from its top and lets go, as the user pulls to refresh. */
    public static void pullToRefresh(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
    }
}
