/*
 * Validates the typed phone and password, sends the phone with the hashed password to
 * LoginPresenter, and on a good answer saves the user and opens MainActivity. The presenter
 * reports back through showProgress, hideProgress, loginSuccess and loginFail. The plain password
 * from the last tap waits in a field until loginSuccess copies it into the user. Registration and
 * password reset are separate screens: a finished registration is noticed in onRestart, and a
 * reset passes its phone and password back through onActivityResult to fill the form.
 */
package com.belbevel.jobhelp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.LoginContract;
import com.belbevel.jobhelp.presenter.LoginPresenter;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.ForgetPasswordActivity;
import com.belbevel.jobhelp.ui.mine.RegisterTwoActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;

import java.util.HashMap;

/**
 * 账号密码登录: phone number and password. On success the user is stored (ESHApplication and
 * LoginUtil) and MainActivity opens as the only screen of the task.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;

    /**
     * ForgetPasswordActivity answers RESULT_OK with the extras "phone" and "password".
     */
    private static final int FORGET_PASSWORD_REQUEST_CODE = 1001;

    /**
     * Set from the password box on every login tap, before validation, so a rejected tap still
     * overwrites it; loginSuccess reads it, so only the last tap's value is stored.
     */
    private String password;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "登录", R.mipmap.common_back_icon, false, true);
        hideSoftInputFromWindow(mPhoneEdit);
        hideSoftInputFromWindow(mPasswordEdit);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new LoginPresenter(mContext);
    }

    /**
     * RegisterTwoActivity saves the new user and finishes, which brings this screen back: the
     * registered user then goes on to MainActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        UserBean loginUser = LoginUtil.getLoginUser(mContext);
        // All three must hold: a stored user without resultObject or with an empty userCode counts
        // as not logged in, and the screen stays.
        if (loginUser != null && loginUser.resultObject != null && StringUtil.isNotEmpty(loginUser.resultObject.userCode)) {
            ESHApplication.getInstance().mLoginUser = loginUser;
            goMain();
        }
    }

    @OnClick({R.id.login_btn, R.id.login_register, R.id.login_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Checks run in order and stop at the first failure, each with its own toast: for
                // an empty phone only 请输入手机号码 shows, even if the password is empty too.
                String phone = mPhoneEdit.getText().toString().trim();
                // Both values are trimmed, so " abc " is hashed and later stored as "abc".
                password = mPasswordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!Util.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // The request map carries the phone under username and the password only in
                    // the form MD5Utils.md5Password gives it.
                    map.put("username", phone);
                    map.put("password", MD5Utils.md5Password(password));
                    mPresenter.login(map);
                }
                break;
            case R.id.login_register:
                startActivity(new Intent(mContext, RegisterTwoActivity.class));
                break;
            case R.id.login_forget_password:
                startActivityForResult(new Intent(mContext, ForgetPasswordActivity.class), FORGET_PASSWORD_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reset, or one without data, leaves both fields as they were.
        if (requestCode == FORGET_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String phone = data.getStringExtra("phone");
            String newPassword = data.getStringExtra("password");
            if (StringUtil.isNotEmpty(phone)) {
                mPhoneEdit.setText(phone);
                mPhoneEdit.setSelection(phone.length());
            }
            // Each extra is applied on its own: a result with only a phone fills the phone and
            // keeps whatever password was typed.
            if (StringUtil.isNotEmpty(newPassword)) {
                mPasswordEdit.setText(newPassword);
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * The presenter leaves the progress shown on success. The plain password is kept in the saved
     * user, as RegisterTwoActivity does after registering.
     */
    @Override
    public void loginSuccess(UserBean result) {
        hideProgress();
        // A success call without resultObject is treated as a failed login, and the user stays
        // here.
        if (result == null || result.resultObject == null) {
            showToast("登录失败");
            return;
        }
        result.resultObject.password = password;
        ESHApplication.getInstance().mLoginUser = result;
        LoginUtil.saveLoginInfo(mContext, result);
        showToast("登录成功");
        goMain();
    }

    @Override
    public void loginFail(String error) {
        showToast(error);
    }

    /**
     * MainActivity becomes the only screen, so neither this screen nor the login choice stays
     * below it.
     */
    private void goMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; the pair removes every activity of the
        // task before MainActivity starts, and finish() ends this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
