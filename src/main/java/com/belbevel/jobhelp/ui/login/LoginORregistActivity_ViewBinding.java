/*
 * Routes taps on the login, register and guest views of LoginORregistActivity to its onClick, and
 * removes those listeners again in unbind; unlike the login screen's binding, it sets no fields on
 * the activity.
 */
package com.belbevel.jobhelp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class LoginORregistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginORregistActivity target;

  private View loginOrRegistLoginView;

  private View loginOrRegistRegisterView;

  private View loginOrRegistGuestView;

  @UiThread
  public LoginORregistActivity_ViewBinding(LoginORregistActivity target) {
    // Searches the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginORregistActivity_ViewBinding(final LoginORregistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so all three views must exist.
    view = Utils.findRequiredView(source, R.id.login_or_regist_login, "method 'onClick'");
    loginOrRegistLoginView = view;
    // Debouncing keeps a quick double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_or_regist_register, "method 'onClick'");
    loginOrRegistRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_or_regist_guest, "method 'onClick'");
    loginOrRegistGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginORregistActivity target = this.target;
    // Calling unbind after the bindings were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the activity, so it is detached before the reference to the view is
    // dropped.
    loginOrRegistLoginView.setOnClickListener(null);
    loginOrRegistLoginView = null;
    loginOrRegistRegisterView.setOnClickListener(null);
    loginOrRegistRegisterView = null;
    loginOrRegistGuestView.setOnClickListener(null);
    loginOrRegistGuestView = null;

    super.unbind();
  }
}
