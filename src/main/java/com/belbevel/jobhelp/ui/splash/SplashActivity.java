/*
 * Shows a splash screen with a seconds countdown, then opens LoginORregistActivity either when the
 * skip view is clicked or after 3000 ms, whichever comes first. A Timer on a background thread
 * sends tick messages to delayHandler, which updates the countdown text on the main thread.
 * onDestroy stops the timer and removes pending runnables.
 */
package com.belbevel.jobhelp.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.ui.login.LoginORregistActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * Value shown on the next tick. It is decremented after each display.
     */
    private int secondsLeft = 3;
    private TextView mLoadTime;
    private View mSkipView;
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mLoadTime = findViewById(R.id.load_time);
        mSkipView = findViewById(R.id.skip_layout);
        mSkipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.this.goMain();
            }
        });
        periodRunnable = new Runnable() {

            @Override
            public void run() {

                // TimerTask runs on the timer's own thread, so it only sends message 291.
                // delayHandler does the TextView update on the main thread. The first tick comes
                // after 10 ms, then one every 1000 ms.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        Message message = new Message();
                        message.what = 291;
                        delayHandler.sendMessage(message);

                    }
                }, 10, 1000);

            }
        };
        mSkipView.post(periodRunnable);

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.goMain();
            }
        };
        // The timeout opens the login screen even if skip is never clicked.
        mSkipView.postDelayed(timeoutRunnable, 3000);

    }

    @SuppressLint("HandlerLeak")
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                // Post-decrement shows the current value before lowering it, so successive ticks
                // display 3, 2, 1.
                mLoadTime.setText(String.valueOf(secondsLeft--));
            } else if (msg.what == 801) {
                timer.cancel();
                // A back press sets isBack, which makes this branch skip opening the login screen.
                if (!isBack) {
                    goMain();
                }
            }

        }
    };

    private Runnable periodRunnable;
    private Runnable timeoutRunnable;
    private boolean loginOpened = false;

    private void goMain() {
        // The skip click and the timeout can both call this method, so the flag makes sure the
        // login activity starts only once.
        if (!loginOpened) {
            loginOpened = true;
            startActivity(new Intent(this, LoginORregistActivity.class));
            finish();
        }
    }


    private boolean isBack=false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removing the runnables keeps a pending timeout from calling goMain after the activity is
        // destroyed.
        mSkipView.removeCallbacks(periodRunnable);
        mSkipView.removeCallbacks(timeoutRunnable);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The key event is still passed on normally after the flag is set.
            isBack=true;
        }
        return super.dispatchKeyEvent(event);
    }
}
