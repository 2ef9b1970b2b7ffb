/*
 * Screen where the user asks for an SMS verification code and then confirms it. Tapping the code
 * button builds a username/type map, passes it to MsgCodePresenter.getVerCode and starts
 * mVerifyCodeCount, which is tied to that button. Tapping OK calls getComparedCode. The presenter
 * answers through the MsgCodeContract.View callbacks: a send failure shows the message and calls
 * onFinish on the counter, a match opens MsgChangePwdActivity, and a mismatch shows a toast.
 * initViews must run before any click, callback or onDestroy, because it creates the counter that
 * all of them use.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MsgCodeContract;
import com.belbevel.jobhelp.presenter.MsgCodePresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

public class MsgCodeActivity extends BaseActivity<MsgCodePresenter>  implements MsgCodeContract.View {

    @BindView(R.id.register_get_ver_code_btn)
    Button mGetVerCodeBtn;

    private VerifyCodeCount mVerifyCodeCount;

    /**
     * Sent as the "type" entry of every code request made from this screen.
     */
    private String type = "msg";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,"安全验证",R.mipmap.common_back_icon,false,true);
        // One counter is built here with 60000, 100 and the code button, and the same instance is
        // restarted on every request.
        mVerifyCodeCount = new VerifyCodeCount(60000, 100, mGetVerCodeBtn);
    }

    @Override
    protected void initInjector() {
        mPresenter = new MsgCodePresenter(mContext);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.register_get_ver_code_btn,R.id.btn_ok})
    public void onClick(View view) {
        String phone = "";

        switch (view.getId()) {
            case R.id.register_get_ver_code_btn:

                // A fresh map is built per tap, so nothing from an earlier request is carried
                // over.
                HashMap<String, String> infoMap = new HashMap<String, String>();
                infoMap.put("username", phone);
                infoMap.put("type", type);
                mPresenter.getVerCode(infoMap);
                mVerifyCodeCount.start();
                break;
            case R.id.btn_ok:
                mPresenter.getComparedCode(phone);
                break;

        }
    }

    @Override
    public void showVerCode(String value) {
    }

    @Override
    public void showVerCodeFail(String message) {
        showToast(message);
        // onFinish is called directly here, as in onDestroy, rather than waiting for the counter
        // to run out.
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void compareCodeSuccess() {
        startActivity(new Intent(this,MsgChangePwdActivity.class));
    }

    @Override
    public void compareCodeFail(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVerifyCodeCount.onFinish();
    }
}
