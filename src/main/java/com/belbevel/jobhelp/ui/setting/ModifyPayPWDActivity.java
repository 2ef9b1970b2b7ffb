/*
 * Lets the logged-in user change a six-character payment password. A tap on the submit button
 * reads the three fields and validates them in a fixed order. It stops at the first failed check
 * with a toast, and only when every check passes does it build a parameter map for the presenter.
 * The presenter reports back through showProgress, hideProgress and modifySuccess or modifyFail,
 * and success closes the screen. The generated view binding fills the fields before any click can
 * reach onClick.
 */
package com.belbevel.jobhelp.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.ModifyPayPWDConrtract;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.presenter.ModifyPayPWDPresenter;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;

import java.util.HashMap;

public class ModifyPayPWDActivity extends BaseActivity<ModifyPayPWDPresenter> implements ModifyPayPWDConrtract.View {
   @BindView(R.id.old_password_edit)
   EditText mOldPassword;
   @BindView(R.id.new_password_edit)
   EditText mNewPassword;
   @BindView(R.id.confirm_new_password_edit)
   EditText mConfirmNewPassword;

   /**
    * Holds the trimmed new password from the latest tap; it is overwritten on every tap, even when
    * a later check rejects the input.
    */
   private String password;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initViews();
   }

   @Override
   protected int getLayoutResId() {
      return R.layout.activity_modify_pay_password;
   }

   @Override
   protected void initViews() {
      CommonTitleUtil.initCommonTitle(this, "修改支付密码", 0, false, true);
      hideSoftInputFromWindow(mOldPassword);
      hideSoftInputFromWindow(mNewPassword);
      hideSoftInputFromWindow(mConfirmNewPassword);
   }

   @Override
   protected void initInjector() {
      mPresenter = new ModifyPayPWDPresenter(mContext);
   }

   @Override
   protected void initDatas() {

   }

   @OnClick({R.id.modify_password_button})
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.modify_password_button: {

            // All three inputs are trimmed, so surrounding spaces never count toward the length
            // check; for example " 123456 " is treated as "123456".
            String oldPass = mOldPassword.getText().toString().trim();
            password = mNewPassword.getText().toString().trim();
            String newConfirmPwd = mConfirmNewPassword.getText().toString().trim();

            if (TextUtils.isEmpty(oldPass)) {
               showToast("请输入原密码");
               return;
            }
            if (StringUtil.isEmpty(password)) {
               showToast("新密码不能为空");
               return;
            }
            // Only the length is tested here; the count is of characters after trimming, so
            // "12345" and "1234567" are both rejected.
            if (password.length() != 6) {
               showToast("密码只能为6位数字密码");
               return;
            }
            if (StringUtil.isEmpty(newConfirmPwd)) {
               showToast("确认密码不能为空");
               return;
            }
            // The confirmation must equal the new password exactly after trimming, with case
            // sensitivity.
            if (!password.equals(newConfirmPwd)) {
               showToast("两次输入的密码不一致");
               return;
            }

            HashMap<String, String> param = new HashMap<>();
            // Requires a logged-in user, because mLoginUser.resultObject.userCode is read
            // directly.
            param.put("userCode", ESHApplication.getInstance().mLoginUser.resultObject.userCode);
            // The old and new passwords both go through the same MD5Utils.md5Password call before
            // they are put in the map.
            param.put("payPassword", MD5Utils.md5Password(oldPass));
            param.put("payPasswordNew", MD5Utils.md5Password(password));
            mPresenter.modifyPassword(param);
         }
         break;
      }
   }

   @Override
   public void hideProgress() {
      dismissProgressDialog();
   }

   @Override
   public void modifySuccess(CommonResp commonResp) {
      showToast("修改密码成功");
      // The screen closes only on success; modifyFail leaves it open with the message, so the user
      // can correct the input and try again.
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
