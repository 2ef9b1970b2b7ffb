/*
 * Confirmation screen: tapping the register_ensure_btn button reports RESULT_OK to the activity
 * that started it and closes.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.utils.PerfectClickListener;

public class RegisterSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);

        findViewById(R.id.register_ensure_btn).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK rather than the default cancelled result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
