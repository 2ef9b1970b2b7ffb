/*
 * Password-setting screen. It reads the text in check_code_input and passes it to
 * MsgChangPWDPresenter.changPWD when btn_ok is pressed. The presenter answers through
 * changPWDSuccess, which toasts and closes the screen, or through changPWDFail, which toasts the
 * message and leaves the input in place.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MsgChangePwdContract;
import com.belbevel.jobhelp.presenter.MsgChangPWDPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

public class MsgChangePwdActivity extends BaseActivity<MsgChangPWDPresenter> implements MsgChangePwdContract.View {


    @BindView(R.id.register_get_ver_code_btn)
    Button mGetVerCodeBtn;
    @BindView(R.id.check_code_input)
    EditText etInput;

    @Override
    protected int getLayoutResId() {
        // Shares this layout with MoneyLeaveDetailActivity, so register_get_ver_code_btn,
        // check_code_input and btn_ok must all exist in it.
        return R.layout.activity_comfirm_msg_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {

        CommonTitleUtil.initCommonTitle(this,"设置登录密码",R.mipmap.common_back_icon,false,true);

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new MsgChangPWDPresenter(mContext);
    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:


                // Empty input returns with no toast. The text is not trimmed, so "  " passes this
                // check and is sent as typed.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    return;
                } else {
                    mPresenter.changPWD(etInput.getText().toString());
                }

                break;
        }

    }



    @Override
    public void changPWDSuccess() {
        showToast("密码修改成功");
        // Closing on success means a second tap cannot resend the same password.
        finish();
    }

    @Override
    public void changPWDFail(String msg) {
        showToast(msg);
    }
}
