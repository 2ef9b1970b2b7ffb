/*
 * Shows the pay-password settings screen with a title bar, and handles taps on its two layouts
 * through onClick, which the Butter Knife binding wires up. Only pay_set_layout is acted on: it
 * creates a PhotoChooseDialog with empty texts and shows it. Taps on chang_pwd_layout fall through
 * to default. The dialog's listener only dismisses it, because no view id is handled.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;

public class PayPasswordActivity extends BaseActivity {

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is set up here, after super.onCreate, so the layout is already in place.
        initViews();
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "支付密码", R.mipmap.common_back_icon, false, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_password;
    }

    @OnClick({R.id.chang_pwd_layout, R.id.pay_set_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_set_layout:
                // On the first tap the dialog is only created; showDialog runs on the taps after
                // that, which reuse the same instance.
                if (mNumPayPWDDialog == null) {
                    mNumPayPWDDialog = new PhotoChooseDialog(mContext, "", "", numPayPwdDialogClickListener);
                } else {
                    mNumPayPWDDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    private PhotoChooseDialog mNumPayPWDDialog;
    private PhotoChooseDialog mPayPWDDialog;
    private View.OnClickListener payPwdDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPayPWDDialog.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
    /**
     * Passed to the pay_set dialog; it closes the dialog, and its switch has no case for any view
     * id.
     */
    private View.OnClickListener numPayPwdDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mNumPayPWDDialog.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
}
