/*
 * Lets a logged-in user change the password. onClick checks the old, new and confirm fields in
 * order and stops at the first failure with a toast; it then sends the user code, with both
 * passwords passed through MD5Utils.md5Password, to ModifyPasswrodPresenter. The new password is
 * kept in a field so that modifySuccess can put it into the returned UserBean before saving it
 * through LoginUtil and closing the screen. Errors and progress come back through the contract
 * methods.
 */
package com.belbevel.jobhelp.ui.mine;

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
import com.belbevel.jobhelp.contract.ModifyPasswordConrtract;
import com.belbevel.jobhelp.presenter.ModifyPasswrodPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

import java.util.HashMap;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswrodPresenter>
        implements ModifyPasswordConrtract.View {

    @BindView(R.id.old_password_edit)
    EditText mOldPassword;

    @BindView(R.id.new_password_edit)
    EditText mNewPassword;

    @BindView(R.id.confirm_new_password_edit)
    EditText mConfirmNewPassword;

    /**
     * Written on each submit, even when validation then fails; only modifySuccess reads it.
     */
    private String password;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "修改密码", 0, false, true);

        hideSoftInputFromWindow(mOldPassword);
        hideSoftInputFromWindow(mNewPassword);
        hideSoftInputFromWindow(mConfirmNewPassword);
    }

    @Override
    protected void initInjector() {
        mPresenter = new ModifyPasswrodPresenter(mContext);
    }

    @OnClick({R.id.modify_password_button})
    public void onClick(View v) {
        if (v.getId() == R.id.modify_password_button) {
            // All three inputs are trimmed, so surrounding spaces are neither checked nor sent.
            String oldPassword = mOldPassword.getText().toString().trim();
            String newPassword = mNewPassword.getText().toString().trim();
            password = newPassword;
            String confirmNewPassword = mConfirmNewPassword.getText().toString().trim();

            if (TextUtils.isEmpty(oldPassword)) {
                showToast("请输入旧密码");
                return;
            }

            if (StringUtil.isEmpty(newPassword)) {
                showToast("密码不能为空");
                return;
            }
            // Accepts 6 to 20 characters made only of letters and digits, with at least one of
            // each. The lookaheads reject all-digit and all-letter input, so "abc123" passes while
            // "123456" and "abcdef" fail, and a 21-character mix fails the length test.
            if (newPassword.length() > 20 ||
                    newPassword.length() < 6 ||
                    !newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$")) {
                showToast("密码只能由6-20为数字及字母组成");
                return;
            }

            if (StringUtil.isEmpty(confirmNewPassword)) {
                showToast("确认密码不能为空");
                return;
            }

            // Compared only after the new password has passed its own checks, so a mismatch
            // message means the new password itself was valid.
            if (!newPassword.equals(confirmNewPassword)) {
                showToast("两次输入的密码不一致");
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            // Needs mLoginUser and its resultObject to be set, since the user code is read from
            // them directly.
            map.put("userCode", ESHApplication.getInstance().mLoginUser.resultObject.userCode);
            map.put("oldPassword", MD5Utils.md5Password(oldPassword));
            map.put("password", MD5Utils.md5Password(newPassword));
            mPresenter.modifyPassword(map);
        }
    }

    @Override
    public void modifySuccess(UserBean user) {
        // Puts the new password typed on this screen into the returned user before it is saved.
        user.resultObject.password = password;
        LoginUtil.saveLoginInfo(mContext, user);
        showToast("修改密码成功");

        // The screen closes only after the login info has been saved.
        finish();
    }

    @Override
    public void modifyFail(String info) {
        showToast(info);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
}
