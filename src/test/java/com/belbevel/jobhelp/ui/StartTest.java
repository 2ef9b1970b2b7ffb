/*
 * Runs the app's first screens under Robolectric. One test advances virtual time on the splash
 * screen and checks which activity it starts. The other registers an account on the stub server,
 * logs in once with a wrong password and once with the right one, then clicks through the main
 * screen's tabs.
 */
package com.belbevel.jobhelp.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.login.LoginORregistActivity;
import com.belbevel.jobhelp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash counts down to the login choice; login leads to the main screen, whose
 * four tabs each open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCountsDownToTheLoginChoice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by 3 seconds of virtual time so the splash's delayed
        // work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginORregistActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOpensTheMainScreenWithItsFourTabs() throws Exception {
        // Creates the account on the stub server, so login can be tested without going through the
        // register screen.
        TestServer.register("13800000011", "secret11");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText("13800000011");
        ((EditText) login.findViewById(R.id.login_password_edit)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        TestServer.waitToast("密码错误");
        // After the wrong-password toast, no activity has been started; this call also takes that
        // empty result off the queue.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.login_password_edit)).setText("secret11");
        login.findViewById(R.id.login_btn).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent that login started, so MainActivity receives the same extras that
        // login sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Home is clicked last, after the other three, so switching back to a tab already shown is
        // also checked.
        int[] tabs = {R.id.main_job_layout, R.id.main_discover_layout, R.id.main_mine_layout, R.id.main_home_layout};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            // Lets the fragment transaction posted by the click run before the view and the
            // fragment are checked.
            TestServer.idle();
            assertTrue(main.findViewById(tab).isSelected());
            // Relies on each tab's fragment being tagged with its layout id as a decimal string.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)).isVisible());
        }
    }
}
