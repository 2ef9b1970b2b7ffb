/*
 * Resets the pay password through an SMS code. The phone label shows the logged-in username. The
 * code button asks the presenter for a code of type "2" and starts a countdown on the button. The
 * submit button checks the fields and sends the username, the code and an MD5 hash of the new
 * password. The presenter reports back through showVerCode, getVerCodeFail, requestSuccess,
 * requestFail and the progress callbacks. telPhone records which number the last code was
 * requested for, and submit requires the shown number to equal it, so a code must be requested
 * first.
 */
package com.belbevel.jobhelp.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.ForgetPayPasswrodContract;
import com.belbevel.jobhelp.presenter.ForgetPayPasswordPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

public class ForgetPayPasswordActivity extends BaseActivity<ForgetPayPasswordPresenter> implements ForgetPayPasswrodContract.View {
    @BindView(R.id.forget_phone_edit)
    TextView mPhone;

    @BindView(R.id.forget_ver_code_edit)
    EditText mVerCode;

    @BindView(R.id.forget_password_edit)
    EditText mNewPassword;

    @BindView(R.id.forget_confirm_password_edit)
    EditText mConfirmNewPassword;

    @BindView(R.id.forget_get_ver_code_btn)
    Button mGetVerCodeBtn;

    /**
     * Set only when a code is requested; it stays null until then, so an early submit fails the
     * match check.
     */
    private String telPhone;
    private String password;
    private VerifyCodeCount mVerifyCodeCount;

    /**
     * Sent as the "type" value of the code request.
     */
    private String type = "2";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ForgetPayPasswordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "忘记支付密码", 0, false, true);
        hideSoftInputFromWindow(mVerCode);
        hideSoftInputFromWindow(mNewPassword);
        hideSoftInputFromWindow(mConfirmNewPassword);

        // Built with 60000, 1000 and the code button. It is started on each code request and given
        // onFinish on a failed request or when the screen is destroyed.
        mVerifyCodeCount = new VerifyCodeCount(60000, 1000, mGetVerCodeBtn);

        // Reads the logged-in user's username as the phone number, so mLoginUser and its
        // resultObject must be present.
        mPhone.setText(ESHApplication.getInstance().mLoginUser.resultObject.username);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.forget_get_ver_code_btn, R.id.forget_password_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_get_ver_code_btn:
                telPhone = mPhone.getText().toString().trim();
                HashMap<String, String> map = new HashMap<>();
                map.put("username", telPhone);
                map.put("type", type);
                // The countdown starts at once, before the presenter answers; getVerCodeFail ends
                // it early.
                mPresenter.getVerCode(map);
                mVerifyCodeCount.start();
                break;
            case R.id.forget_password_button:
                String phone = mPhone.getText().toString().trim();
                String verCode = mVerCode.getText().toString().trim();
                password = mNewPassword.getText().toString().trim();
                String confirmPassword = mConfirmNewPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号码");
                    return;
                }
                if (!Util.isPhoneNumber(phone)){
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (StringUtil.isEmpty(verCode)) {
                    showToast("短信验证码不能为空");
                    return;
                }
                // Runs after the format checks. With no earlier code request, telPhone is null and
                // this check fails.
                if (!phone.equals(telPhone)) {
                    showToast("当前手机号码与获取验证码的手机号码不匹配，请重新获取验证码");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                // Only the length is checked, so exactly six characters are required.
                if (password.length() != 6) {
                    showToast("密码只能由6位数字组成");
                    return;
                }
                if (StringUtil.isEmpty(confirmPassword)) {
                    showToast("确认密码不能为空");
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                // Uses the logged-in username directly; the phone field was filled from the same
                // value.
                param.put("username", ESHApplication.getInstance().mLoginUser.resultObject.username);
                param.put("shortMessage", verCode);
                // Only the MD5Utils hash of the new password is sent.
                param.put("payPassword", MD5Utils.md5Password(password));
                mPresenter.forgetPassword(param);
                break;
        }
    }

    @Override
    public void showVerCode(String verCode) {
        // The returned code is not shown; the message names the number it was sent to.
        showToast("已发送验证码至手机：" + telPhone);
    }

    @Override
    public void getVerCodeFail(String errString) {
        showToast(errString);
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void requestSuccess() {
        showToast("支付密码找回成功");
        finish();
    }

    @Override
    public void requestFail(String errString) {
        showToast(errString);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVerifyCodeCount.onFinish();
    }
}
