package com.belbevel.jobhelp;

import android.os.Looper;

import com.belbevel.jobhelp.stubserver.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server for the tests: started once per test run at the app's setting, and a wait that
 * runs the main looper until an answer from it has arrived.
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
                + "&password=" + com.belbevel.jobhelp.ui.mine.utils.MD5Utils.md5Password(password));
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
}
