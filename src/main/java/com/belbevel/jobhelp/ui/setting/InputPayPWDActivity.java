/*
 * Collects a payment password for a calling screen. It shows the amount passed as "pay_amount"
 * prefixed with "¥". When InputPassWordView reports that input is finished, it returns the entered
 * text as "payPwd" with RESULT_OK and closes. PullCashActivity starts it with request code 1007
 * and reads "payPwd" in onActivityResult.
 */
package com.belbevel.jobhelp.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.ui.mine.view.InputPassWordView;

public class InputPayPWDActivity extends BaseActivity {

    private String payAmount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_pay_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // Null if the caller passed no amount, in which case the title reads "¥null".
        payAmount = getIntent().getStringExtra("pay_amount");
        final InputPassWordView pwdView = (InputPassWordView) findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new InputPassWordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // The password leaves here as plain text; PullCashActivity hashes it when it
                // arrives.
                String password = pwdView.getStrPassword();
                Intent intent = new Intent();
                intent.putExtra("payPwd", password);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        pwdView.getBtnView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, which
                // PullCashActivity ignores.
                finish();
            }
        });
        pwdView.getTitileView().setText("¥" + payAmount);
    }

    @Override
    protected void initDatas() {

    }
}
