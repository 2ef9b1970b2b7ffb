package com.belbevel.jobhelp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button after a code was sent; the button is usable again when
 * the time is up or when the screen calls onFinish() (sending failed, or it closes).
 */
public class VerifyCodeCount extends CountDownTimer {

    private final TextView button;

    public VerifyCodeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
