/*
 * Runs the second registration screen, where the user requests an SMS verification code for a
 * phone number and then submits the phone, the code and a password typed twice. onClick checks the
 * input locally and passes request maps to RegisterPresenter, which answers through showVerCode,
 * showVerCodeFail, registerSuccess or registerFail. Both button paths share telPhone, so a code
 * has to be requested before registering, and for the same number. On success the login record is
 * saved, CompanyRealActivity may be opened, and an RxBus message announces the new login.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.RegisterContract;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.RegisterPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

public class RegisterTwoActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.register_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.register_ver_code_edit)
    EditText mVerCodeEdit;
    @BindView(R.id.register_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.register_confirm_password_edit)
    EditText mConfirmPasswordEdit;
    @BindView(R.id.register_get_ver_code_btn)
    Button mGetVerCodeBtn;
    @BindView(R.id.tv_protocol)
    TextView protocol;
    @BindView(R.id.tv_policy)
    TextView policy;
    @BindView(R.id.register_qiye)
    CheckBox woshiqiye;
    private VerifyCodeCount mVerifyCodeCount;
    /**
     * telPhone holds the number used for the last code request and is compared on submit; type is
     * the fixed value sent as "type" with every code request.
     */
    private String telPhone, type = "2";
    /**
     * Holds the trimmed password as typed, kept after submit so registerSuccess can store it; only
     * its MD5Utils hash goes into the request.
     */
    private String password;
    private String userType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userType is read only when the launching intent carries extras; otherwise it stays null.
        if (getIntent().getExtras() != null) {
            userType = getIntent().getExtras().getString("userType");
        }
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "注册", R.mipmap.common_back_icon, false, true);
        // The counter gets 60 * 1000 and 100 together with the code button, and onClick starts it
        // after each code request.
        mVerifyCodeCount = new VerifyCodeCount(60 * 1000, 100, mGetVerCodeBtn);
        hideSoftInputFromWindow(mPhoneEdit);
        hideSoftInputFromWindow(mVerCodeEdit);
        hideSoftInputFromWindow(mPasswordEdit);
        hideSoftInputFromWindow(mConfirmPasswordEdit);
        protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //文字下划线
        protocol.getPaint().setAntiAlias(true);//抗锯齿
        policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //文字下划线
        policy.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new RegisterPresenter(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the counter's onFinish on teardown, the same call used when sending a code fails.
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void showVerCode(String verCode) {
        // The verCode passed in is not displayed; the toast only echoes the number stored in
        // telPhone.
        showToast("验证码已发送至：" + telPhone);
    }

    @Override
    public void showVerCodeFail(String msg) {
        showToast(msg);
        // Calls onFinish straight away, ending the countdown that onClick started before the
        // result was known.
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功");
        // Assumes mLoginUser and its resultObject are already set when this runs; the password
        // typed here is copied in before the record is saved.
        ESHApplication.getInstance().mLoginUser.resultObject.password = password;
        LoginUtil.saveLoginInfo(mContext, ESHApplication.getInstance().mLoginUser);
        // When the company checkbox is ticked, CompanyRealActivity is started before this screen
        // finishes.
        if (woshiqiye.isChecked()){
            startActivity(new Intent(mContext, CompanyRealActivity.class));
        }
        finish();
        // Posted after finish so subscribers of RegisterSuccess get the "showLoginInfo" message
        // once registration is complete.
        RxBus.getInstance().post(new RxBusMassageBean(RxCode.RegisterSuccess, "showLoginInfo"));
    }

    @Override
    public void registerFail(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.register_btn, R.id.register_get_ver_code_btn, R.id.tv_protocol, R.id.tv_policy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_get_ver_code_btn:
                // Stored before validation, so even a rejected number replaces the one the
                // register path compares against.
                telPhone = mPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(telPhone)) {
                    showToast("请输入手机号码");
                    return;
                } else if (!Util.isPhoneNumber(telPhone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                HashMap<String, String> mapVerCode = new HashMap<>();
                mapVerCode.put("username", telPhone);
                mapVerCode.put("type", type);
                mPresenter.getVerCode(mapVerCode);
                // The countdown starts as soon as the request is handed to the presenter, without
                // waiting for its answer.
                mVerifyCodeCount.start();
                break;
            case R.id.register_btn:
                String phone = mPhoneEdit.getText().toString().trim();
                String verCode = mVerCodeEdit.getText().toString().trim();
                password = mPasswordEdit.getText().toString().trim();
                String confirmPassword = mConfirmPasswordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                } else if (!Util.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (StringUtil.isEmpty(verCode)) {
                    showToast("短信验证码不能为空");
                    return;
                }
                // Rejects a phone edited after the code was requested; if no code was ever
                // requested, telPhone is null and equals returns false, which also blocks
                // registering without a code.
                if (!phone.equals(telPhone)) {
                    showToast("当前手机号码与获取验证码的手机号码不匹配，请重新获取短信验证码");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                // The 6 to 20 length bound is checked first because the pattern below sets no
                // upper limit.
                if (password.length() > 20 || password.length() < 6) {
                    showToast("密码只能由6-20为数字及字母组成");
                    return;
                }
                // Pattern allows only letters and digits, at least six, and forbids all-digit or
                // all-letter strings: abc123 passes, 123456 and abcdef fail a lookahead, abc_12
                // fails the character class.
                if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$")) {
                    showToast("密码只能由6-20为数字及字母组成");
                    return;
                }
                // Both strings were trimmed, so surrounding spaces in either box do not cause a
                // mismatch.
                if (!confirmPassword.equals(password)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                HashMap<String, String> mapRegister = new HashMap<>();
                mapRegister.put("username", phone);
                mapRegister.put("valiCode", verCode);
                // Only the hashed password is sent; the plain value stays in the password field
                // for registerSuccess.
                mapRegister.put("password", MD5Utils.md5Password(password));
                mPresenter.register(mapRegister);
                break;
            // Both links open the same PrivacyActivity.
            case R.id.tv_policy:
            case R.id.tv_protocol:
                startActivity(new Intent(mContext,PrivacyActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes with RESULT_OK only for request code 1000 with an OK result, passing that success
        // on to this screen's caller.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
