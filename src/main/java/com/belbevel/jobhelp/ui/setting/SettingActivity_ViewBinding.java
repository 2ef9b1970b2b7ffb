/*
 * Connects SettingActivity's version label and six clickable rows to its layout for ButterKnife.
 * Each row's tap goes through a debouncing listener to the activity's single onClick, which
 * switches on the view id. The row views are kept here only so unbind can take those listeners off
 * again. unbind may run once: it nulls the activity's field, detaches all six listeners and then
 * defers to the base binding.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private SettingActivity target;

  private View settingAboutUsView;

  private View settingModifyPhoneView;

  private View settingModifyPayPwdView;

  private View settingForgetPayPwdView;

  private View settingCheckVersionView;

  private View settingLogOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root to search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This is the only field bound. If the layout lacks the view, the lookup throws with the
    // field's description.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'tv_version'", TextView.class);
    // These rows are bound only for their click, so each view is stored here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onClick'");
    settingAboutUsView = view;
    // The debouncing listener drops taps that arrive before its re-enable has run on the main
    // thread, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_phone, "method 'onClick'");
    settingModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_pay_pwd, "method 'onClick'");
    settingModifyPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_forget_pay_pwd, "method 'onClick'");
    settingForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_version, "method 'onClick'");
    settingCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_log_out, "method 'onClick'");
    settingLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Each listener captures target, so detaching it stops the row views from still pointing at
    // the activity.
    settingAboutUsView.setOnClickListener(null);
    settingAboutUsView = null;
    settingModifyPhoneView.setOnClickListener(null);
    settingModifyPhoneView = null;
    settingModifyPayPwdView.setOnClickListener(null);
    settingModifyPayPwdView = null;
    settingForgetPayPwdView.setOnClickListener(null);
    settingForgetPayPwdView = null;
    settingCheckVersionView.setOnClickListener(null);
    settingCheckVersionView = null;
    settingLogOutView.setOnClickListener(null);
    settingLogOutView = null;

    // The base binding is released last, after this class has undone everything it set.
    super.unbind();
  }
}
