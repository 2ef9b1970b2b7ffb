/*
 * Settings screen. Its six rows, bound by @OnClick, either open another screen or start a
 * presenter request. The presenter, created in initInjector, answers through the
 * SettingContract.View methods here: showProgress and hideProgress around its work,
 * getVersionCallback for the version lookup, and logOutSucess or logOutFail for logging out. A
 * successful log out wipes the stored and in-memory login before the login screen opens.
 */
package com.belbevel.jobhelp.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.SettingContract;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.SettingPresenter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

/**
 * 设置: about us, change the phone number, change or reset the pay password, look up the latest
 * edition and log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Shows the latest version after a successful lookup; getVersionCallback is its only writer in
     * this class.
     */
    @BindView(R.id.setting_version)
    TextView tv_version;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. CommonTitleUtil looks up the title views through the window's
        // decor view, so those views must exist by then.
        initViews();
    }

    @Override
    protected void initViews() {
        // Shows the back icon on a button that closes this screen, and keeps the right side of the
        // title hidden.
        CommonTitleUtil.initCommonTitle(this, "设置", R.mipmap.common_back_icon, false, true);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        // Both onClick and the log-out dialog call mPresenter, so it must exist before any row is
        // tapped.
        mPresenter = new SettingPresenter(mContext);
    }

    @OnClick({R.id.setting_about_us, R.id.setting_modify_phone, R.id.setting_modify_pay_pwd,
            R.id.setting_forget_pay_pwd, R.id.setting_check_version, R.id.setting_log_out})
    public void onClick(View view) {
        // Every id here is one of the six in the @OnClick list; an id not matched by any case does
        // nothing.
        switch (view.getId()) {
            case R.id.setting_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.setting_modify_phone:
                startActivity(new Intent(mContext, ModifyPhoneActivity.class));
                break;
            case R.id.setting_modify_pay_pwd:
                startActivity(new Intent(mContext, ModifyPayPWDActivity.class));
                break;
            case R.id.setting_forget_pay_pwd:
                startActivity(new Intent(mContext, ForgetPayPasswordActivity.class));
                break;
            case R.id.setting_check_version:
                mPresenter.getVersion();
                break;
            case R.id.setting_log_out:
                showLogOutDialog();
                break;
        }
    }

    private void showLogOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定退出当前账号吗？");
        // The Cancel button has a null listener, so it only dismisses the dialog and no request is
        // sent.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the user id read from the stored login.
                mPresenter.logOut(LoginUtil.getUserId(mContext));
            }
        });
        builder.show();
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
     * msg is the latest edition as the server names it.
     */
    @Override
    public void getVersionCallback(String msg) {
        // An empty name leaves the label unchanged and only shows a toast.
        if (StringUtil.isEmpty(msg)) {
            showToast("暂无版本信息");
            return;
        }
        // The same text goes to both the label and the toast.
        tv_version.setText("最新版本：" + msg);
        showToast("最新版本：" + msg);
    }

    /**
     * Clears the stored login, closes MainActivity (RxBus code RxCode.Logout) and opens the login screen as
     * the only screen of a new task.
     */
    @Override
    public void logOutSucess() {
        // The stored login and the in-memory user are both cleared before the bus event is posted
        // and the login screen starts.
        LoginUtil.saveLoginInfo(mContext, null);
        ESHApplication.getInstance().mLoginUser = null;
        RxBus.getInstance().post(new RxBusMassageBean(RxCode.Logout, "logOut"));
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The presenter also reports a failed version request here.
     */
    @Override
    public void logOutFail(String msg) {
        showToast(msg);
    }
}
