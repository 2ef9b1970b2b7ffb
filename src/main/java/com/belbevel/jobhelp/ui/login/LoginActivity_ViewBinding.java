/*
 * Wires LoginActivity to its layout: it fills the two EditText fields and routes taps on the
 * login, register and forgot-password views to onClick, then undoes all of it in unbind. The views
 * that got listeners are kept so unbind can detach them.
 */
package com.belbevel.jobhelp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginBtnView;

  private View loginRegisterView;

  private View loginForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, naming the field in the message.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginBtnView = view;
    // The debouncing listener drops a click that comes before an earlier one has been handled, so
    // a double tap does not send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "method 'onClick'");
    loginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mPasswordEdit = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;

    super.unbind();
  }
}
