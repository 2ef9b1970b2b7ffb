/*
 * Resets a forgotten password through phone verification. Requesting a code validates the phone,
 * remembers it in telPhone, asks the presenter for a code of type 2 and starts the countdown on
 * the button. Submitting then checks the phone, code, password rules and confirmation in turn and
 * shows the first failing message. Only a fully valid form is hashed and sent, and on success the
 * phone and the plain new password are returned to the calling screen.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.ForgetPasswrodContract;
import com.belbevel.jobhelp.http.requestbody.RegisterBody;
import com.belbevel.jobhelp.presenter.ForgetPasswordPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

/**
 * 忘记密码
 * password = forget_password_edit
 * phone = forget_phone_edit
 * verCode = forget_ver_code_edit
 * confimPassword = forget_confirm_password_edit
 */

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswrodContract.View {

    @BindView(R.id.forget_get_ver_code_btn)
    Button mGetVerCodeBtn;
    @BindView(R.id.forget_phone_edit)
    EditText mPhone;
    @BindView(R.id.forget_ver_code_edit)
    EditText mVerCode;
    @BindView(R.id.forget_password_edit)
    EditText mNewPassword;
    @BindView(R.id.forget_confirm_password_edit)
    EditText mConfirmNewPassword;


    private String type = "2"; // 获取验证码是所需类型，忘记密码，类型为2

    private String telPhone; // 手机号码
    private String password; // 新账号密码

    /**
     * Built with a 60000 ms total and a 1000 ms step on the code button. It is started on each
     * code request, and onFinish is called on a failed request and on destroy.
     */
    private VerifyCodeCount mVerifyCodeCount; // 验证码倒计时

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "忘记密码", 0, false, true);
        hideSoftInputFromWindow(mPhone);
        hideSoftInputFromWindow(mVerCode);
        hideSoftInputFromWindow(mNewPassword);
        hideSoftInputFromWindow(mConfirmNewPassword);

        mVerifyCodeCount = new VerifyCodeCount(60 * 1000, 1000, mGetVerCodeBtn);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new ForgetPasswordPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.forget_get_ver_code_btn, R.id.forget_password_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_get_ver_code_btn:
                // telPhone is set only here. The submit branch compares against it, so the code
                // must be requested for the same number that is submitted.
                telPhone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(telPhone)) {
                    showToast("请输入手机号码");
                } else {
                    if (!Util.isPhoneNumber(telPhone)) {
                        showToast("请输入正确的手机号码");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("username", telPhone);
                        map.put("type", type);
                        mPresenter.getVerCode(map);
                        // The countdown starts as soon as the request is handed to the presenter,
                        // before any reply arrives. getVerCodeFail ends it early.
                        mVerifyCodeCount.start();
                    }
                }
                break;
            case R.id.forget_password_button:
                String phone = mPhone.getText().toString().trim();
                String verCode = mVerCode.getText().toString().trim();
                password = mNewPassword.getText().toString().trim();
                String confirmPassword = mConfirmNewPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else {
                    if (!Util.isPhoneNumber(phone)) {
                        showToast("请输入正确的手机号码");
                    } else {
                        if (StringUtil.isEmpty(verCode)) {
                            showToast("短信验证码不能为空");
                        } else {
                            // If no code was requested on this screen, telPhone is null and equals
                            // returns false, so the form stops here with the mismatch message.
                            if (!phone.equals(telPhone)) {
                                showToast("当前手机号码与获取验证码的手机号码不匹配，请重新获取验证码");
                            } else {
                                if (StringUtil.isEmpty(password)) {
                                    showToast("密码不能为空");
                                } else {
                                    // The length must be 6 to 20, and the regex allows only
                                    // letters and digits with at least one of each. For example,
                                    // abc123 passes, 123456 fails as all digits, abcdef fails as
                                    // all letters, and a 21-character mix fails the length test.
                                    if (password.length() > 20 || password.length() < 6 || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$")) {
                                        showToast("密码只能由6-20为数字及字母组成");
                                    } else {

                                        if (StringUtil.isEmpty(confirmPassword)) {
                                            showToast("确认密码不能为空");
                                        } else {
                                            if (!password.equals(confirmPassword)) {
                                                showToast("两次输入的密码不一致");
                                            } else {
                                                // The password is sent as the MD5Utils.md5Password
                                                // digest, while the field password keeps the plain
                                                // text for requestSuccess.
                                                RegisterBody body = new RegisterBody(phone, MD5Utils.md5Password(password), verCode);
                                                mPresenter.forgetPassword(body);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerCode(String code) {
        // The received code is not shown. The toast names telPhone, the number the code was
        // requested for.
        showToast("已发送验证码至手机：" + telPhone);
    }

    @Override
    public void getVerCodeFail(String message) {
        showToast(message);
        // Called directly after a failed request, the same call that onDestroy makes.
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void requestSuccess() {
        showToast("密码找回成功");
        Intent intent = new Intent();
        // The number and the plain new password go back to the caller in the result intent,
        // together with RESULT_OK.
        intent.putExtra("phone", telPhone);
        intent.putExtra("password", password);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void requestFail(String message) {
        showToast(message);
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
        // Ends the countdown when the screen is destroyed.
        mVerifyCodeCount.onFinish();
    }
}
