/*
 * Screen with a title bar carrying a right-hand label and one bound btn_ok button, using
 * MsgChangPWDPresenter and its MsgChangePwdContract.View callbacks. changPWDSuccess toasts and
 * closes the screen. changPWDFail only toasts the presenter's message.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MsgChangePwdContract;
import com.belbevel.jobhelp.presenter.MsgChangPWDPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

public class MoneyLeaveDetailActivity extends BaseActivity<MsgChangPWDPresenter> implements MsgChangePwdContract.View {


    @Override
    protected int getLayoutResId() {
        // MsgChangePwdActivity uses the same layout, so btn_ok must exist in it for the binding to
        // succeed.
        return R.layout.activity_comfirm_msg_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {

        CommonTitleUtil.initCommonTitle(this,"余额明细",0,"筛选",false,false,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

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

                String s = "";

                // A blank value returns before the presenter is reached, so no request goes out.
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    mPresenter.changPWD(s);
                }

                break;
        }

    }



    @Override
    public void changPWDSuccess() {
        // A toast outlives its activity, so the message stays visible after finish closes the
        // screen.
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void changPWDFail(String msg) {
        showToast(msg);
    }
}
