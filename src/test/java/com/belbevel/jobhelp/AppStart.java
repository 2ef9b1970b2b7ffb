package com.belbevel.jobhelp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.belbevel.jobhelp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the Robolectric host against the stub server, as a user would: the launcher
 * activity, the splash's countdown, then the screen that follows, printed (activity and visible
 * texts) and drawn to a PNG. With a phone and password it goes on: registers that user on the
 * server, logs in through the login choice and the login screen, and on the main screen feeds
 * the location listener a fix in the given city, as the device would. Not part of the default
 * test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.get();
        String phone = System.getProperty("start.phone", "");
        String password = System.getProperty("start.password", "");
        String city = System.getProperty("start.city", "广州市");
        File png = new File(System.getProperty("start.png", "target/start.png"));

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen = open(shadowOf(screen).getNextStartedActivity());

        if (!phone.isEmpty()) {
            TestServer.register(phone, password);
            screen.findViewById(R.id.login_or_regist_login).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
            ((EditText) screen.findViewById(R.id.login_phone_edit)).setText(phone);
            ((EditText) screen.findViewById(R.id.login_password_edit)).setText(password);
            screen.findViewById(R.id.login_btn).performClick();
            final Activity login = screen;
            TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            screen = open(shadowOf(login).getNextStartedActivity());
            if (screen instanceof MainActivity) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
                LocationManager locationManager = (LocationManager) screen.getSystemService(Activity.LOCATION_SERVICE);
                shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
                fix.setCity(city);
                ((MainActivity) screen).onLocationChanged(fix);
                waitQuietly();
            }
        }
        print(screen, png);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitQuietly();
        System.out.println("opened " + type.getSimpleName());
        return activity;
    }

    /**
     * Lets the screen's requests to the stub server come back.
     */
    private static void waitQuietly() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity, File png) throws Exception {
        System.out.println("screen: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.print(texts);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
