/*
 * Connects CodeLoginActivity's fields to the views in its window and routes taps on the get-code
 * and submit buttons to the activity's onClick, undoing both in unbind. The one-argument
 * constructor uses the window's decor view as the root for lookups. The submit button only gets a
 * listener and no field, so this class holds the only reference to it for unbind. A second unbind
 * call throws IllegalStateException.
 */
package com.belbevel.jobhelp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class CodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CodeLoginActivity target;

  private View view2131231255;

  private View view2131231252;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the message.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_ver_code_edit, "field 'mVerCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'");
    target.mGetVerCodeBtn = Utils.castView(view, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.login_password_show_or_hide, "field 'mPasswordCheckBox'", CheckBox.class);
    // register_btn has no field on the activity, so view2131231252 is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    view2131231252 = view;
    // Both listeners drop taps that come too quickly one after another and call the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind throw.
    this.target = null;

    target.mPhoneEdit = null;
    target.mVerCodeEdit = null;
    target.mGetVerCodeBtn = null;
    target.mPasswordEdit = null;
    target.mPasswordCheckBox = null;

    // Listeners are detached before super.unbind so that the views no longer reference the
    // activity.
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;

    super.unbind();
  }
}
