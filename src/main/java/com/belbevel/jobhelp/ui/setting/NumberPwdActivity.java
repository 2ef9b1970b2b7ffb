/*
 * Lets the user set a payment password on a PassWordView input. The header shows the login phone
 * with its middle digits masked. The view's button is enabled and shown once the view reports that
 * input is finished, and a tap sends the user id and the password, after MD5Utils.md5Password, to
 * SetPayPWDPresenter. Presenter callbacks toggle a progress dialog, and then either confirm and
 * close the screen or show the error.
 */
package com.belbevel.jobhelp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.SetPayPWDConrtract;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.presenter.SetPayPWDPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.ui.mine.view.PassWordView;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

public class NumberPwdActivity extends BaseActivity<SetPayPWDPresenter> implements SetPayPWDConrtract.View {
    @BindView(R.id.phone_numb_view)
    TextView phone_numb_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_pwd;
    }
    @Override
    protected void initDatas() {

    }
    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "设置支付密码", R.mipmap.common_back_icon, false, true);
        String phone = LoginUtil.getLoginPhone(mContext).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The label prefixes the masked number, e.g. 13812345678 appears as 138****5678.
        phone_numb_view.setText("请为账号"+phone);
        // The password view is looked up here rather than through the binding, which holds only
        // the label; both listeners below capture it.
        PassWordView pwdView=findViewById(R.id.pwd_view);
        // The button keeps the state the layout gives it until the view signals completion; then
        // it is enabled and made visible.
        pwdView.setOnFinishInput(new PassWordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                pwdView.getBtnView().setEnabled(true);
                pwdView.getBtnView().setVisibility(View.VISIBLE);
            }
        });
        pwdView.getBtnView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strPassword = pwdView.getStrPassword();
                // Rejects fewer than six characters, e.g. "12345" gets the toast; six or more
                // pass, and no upper limit is checked here.
                if (strPassword.length() < 6) {
                    showToast("支付密码不得少于6位");
                } else {
                    mPresenter.setPayPassword(LoginUtil.getUserId(mContext), MD5Utils.md5Password(strPassword));
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        mPresenter = new SetPayPWDPresenter(mContext);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void modifySuccess(CommonResp commonResp) {
        showToast("设置密码成功");
        finish();
    }

    @Override
    public void modifyFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }
}
