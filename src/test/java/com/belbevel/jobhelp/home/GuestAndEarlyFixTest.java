/*
 * Runs two error paths of the main screen. A guest starts at the launcher Intent, passes the
 * splash screen by advancing the main looper, picks the guest option, and reaches MainActivity
 * without logging in. Tapping a note, a horizontal-list item, the social block, credit score,
 * help, a job row, and the discover and mine tabs is each expected to toast and start
 * LoginActivity, and the job tab stays selected. sentToLogin resets the toast shadow first, so
 * each check sees only its own tap's toast. A second test feeds a fix before the home tab is shown
 * and a city-less fix after it, and expects the first city to appear.
 */
package com.belbevel.jobhelp.home;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.login.LoginORregistActivity;
import com.belbevel.jobhelp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's error paths: a guest, from the launcher through the login choice, browses the
 * home and job tabs, and the entries that need a login send to LoginActivity; a location fix
 * arriving before the home tab was ever shown is kept and shown when it is, and a failed fix (no
 * city) after it does not clear it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestAndEarlyFixTest {

    @Test
    public void guestFromTheLoginChoiceBrowsesHomeAndJobsAndIsSentToLoginElsewhere() throws Exception {
        // Seeds a note and a job so the guest's home feed and job list have rows to tap.
        Server.publishNote(Server.register("13600000901"), "guest sees this");
        String boss = Server.register("13600000902");
        Server.company(boss, "游客看的公司");
        Server.publishJob(boss, "游客看的兼职", "温州市");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper three seconds lets the splash screen's delayed step run and
        // queue the login choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginORregistActivity choice = Robolectric.buildActivity(LoginORregistActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TestServer.click(choice, R.id.login_or_regist_guest);
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Permission and GPS are set before MainActivity is built, as the location path needs
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A guest gets no publish button.
        assertEquals(View.GONE, main.findViewById(R.id.main_pub_layout).getVisibility());
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setCity("温州市");
        main.onLocationChanged(fix);

        View home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout)).getView();
        RecyclerView feed = home.findViewById(R.id.home_recyclerView);
        // All three parts load separately, so the wait ends only when the feed's row 1, a
        // horizontal-list child and the social block are all present.
        TestServer.waitFor(() -> HomeTabTest.text(feed, 1).equals("guest sees this")
                && ((RecyclerView) home.findViewById(R.id.home_horizon_recyclerView)).getChildCount() > 0
                && home.findViewById(R.id.ll_sociall).isShown());
        View[] entries = {feed.findViewHolderForAdapterPosition(1).itemView,
                ((RecyclerView) home.findViewById(R.id.home_horizon_recyclerView)).getChildAt(0),
                home.findViewById(R.id.rl_sociall), home.findViewById(R.id.credit_score), home.findViewById(R.id.home_help_btn)};
        for (View entry : entries) {
            sentToLogin(main, entry);
        }

        TestServer.click(main, R.id.main_job_layout);
        assertTrue(main.findViewById(R.id.main_job_layout).isSelected());
        // The job list sits in the first page of a ViewPager, found by the
        // "android:switcher:<pager id>:<position>" tag the fragment pager gives its pages.
        RecyclerView jobs = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_job_layout))
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.common_view_pager + ":0")
                .getView().findViewById(R.id.load_main_layout);
        sentToLogin(main, TestServer.waitRow(jobs, "游客看的兼职"));
        sentToLogin(main, main.findViewById(R.id.main_discover_layout));
        sentToLogin(main, main.findViewById(R.id.main_mine_layout));
        // The refused tab taps leave the job tab selected.
        assertTrue(main.findViewById(R.id.main_job_layout).isSelected());
    }

    private static void sentToLogin(MainActivity main, View entry) {
        // Clearing earlier toasts makes the check below see only the toast from this tap.
        ShadowToast.reset();
        TestServer.click(entry);
        assertEquals("您还未登录，请先登录再进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fixBeforeTheHomeTabWasShownIsShownWhenItIsAndAFailedFixKeepsIt() throws Exception {
        Server.login("13600000903");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Built with a contentType extra of 4; the home tab is opened only later by the click
        // below, after both fixes have arrived.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("contentType", 4)).setup().get();
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setCity("宁波市");
        main.onLocationChanged(fix);
        // A fix with no city follows the good one; the shown city must stay the earlier one.
        main.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER));
        main.findViewById(R.id.main_home_layout).performClick();
        TestServer.idle();
        View home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout)).getView();
        assertEquals("宁波市", ((TextView) home.findViewById(R.id.home_location_address)).getText().toString());
    }
}
