/*
 * Withdrawal screen with one amount field, a title bar and two buttons, driven by a
 * MsgCodePresenter through the MsgCodeContract.View callbacks. A single onClick handles both
 * buttons and tells them apart by view id. compareCodeSuccess opens MsgChangePwdActivity, and both
 * failure callbacks only toast the message.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MsgCodeContract;
import com.belbevel.jobhelp.presenter.MsgCodePresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

public class MoneyInputActivity extends BaseActivity<MsgCodePresenter> implements MsgCodeContract.View {


    @BindView(R.id.et_pull_money)
    EditText etPullMoney;

    @Override
    protected int getLayoutResId() {
        // MoneyPullOutActivity uses the same layout, so both expect et_pull_money, all_pull_out
        // and btn_ok in it.
        return R.layout.activity_money_pull_out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {

        CommonTitleUtil.initCommonTitle(this, "余额提现", 0, "提现说明", false, false, new View.OnClickListener() {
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
        mPresenter = new MsgCodePresenter(mContext);
    }


    @OnClick({R.id.all_pull_out, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // This branch empties the amount field and makes no presenter call.
            case R.id.all_pull_out:
                etPullMoney.setText("");
                break;
            case R.id.btn_ok:

                mPresenter.getComparedCode("");
                break;
        }

    }

    @Override
    public void showVerCode(String msg) {

    }

    @Override
    public void showVerCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void compareCodeSuccess() {
        // Each success starts a new MsgChangePwdActivity without finishing this one, so this
        // screen stays on the back stack.
        startActivity(new Intent(this,MsgChangePwdActivity.class));
    }

    @Override
    public void compareCodeFail(String msg) {
        showToast(msg);
    }
}
