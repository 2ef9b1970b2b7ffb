package com.belbevel.jobhelp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.RegisterTwoActivity;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

/**
 * Opened by SplashActivity: a user stored as logged in goes straight to MainActivity, anybody else
 * chooses between login and registration here, or goes on to MainActivity as a guest.
 */
public class LoginORregistActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_or_regist;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (goMainIfLogin()) {
            return;
        }
        initViews();
    }

    /**
     * RegisterTwoActivity saves the new user and finishes, which brings this screen back: the
     * registered user then goes on to MainActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        goMainIfLogin();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * MainActivity reads ESHApplication's mLoginUser, so the stored user is put there first.
     */
    private boolean goMainIfLogin() {
        UserBean loginUser = LoginUtil.getLoginUser(mContext);
        if (loginUser == null || loginUser.resultObject == null || StringUtil.isEmpty(loginUser.resultObject.userCode)) {
            return false;
        }
        ESHApplication.getInstance().mLoginUser = loginUser;
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        return true;
    }

    @OnClick({R.id.login_or_regist_login, R.id.login_or_regist_register, R.id.login_or_regist_guest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_or_regist_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.login_or_regist_register:
                startActivity(new Intent(mContext, RegisterTwoActivity.class));
                break;
            case R.id.login_or_regist_guest:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
    }
}
