/*
 * Connects RegisterTwoActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, assigns it to the activity's field, and gives four clickable views a
 * DebouncingOnClickListener that forwards to onClick, keeping each of those views in its own
 * field. unbind undoes this by clearing the fields and listeners, and it can run only once.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class RegisterTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterTwoActivity target;

  private View view2131231255;

  private View view2131231408;

  private View view2131231406;

  private View view2131231252;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Uses the window's decor view as the root for every lookup, so each bound id must be found in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or has another type, so layout and fields must stay in step.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_ver_code_edit, "field 'mVerCodeEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.register_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mConfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.register_confirm_password_edit, "field 'mConfirmPasswordEdit'", EditText.class);
    // The code button is both a field and a click source, so it is found once, cast, and kept for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'");
    target.mGetVerCodeBtn = Utils.castView(view, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
    view2131231255 = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to the
    // activity's onClick, whose switch tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.tv_protocol, "field 'protocol'", TextView.class);
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'policy' and method 'onClick'");
    target.policy = Utils.castView(view, R.id.tv_policy, "field 'policy'", TextView.class);
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.woshiqiye = Utils.findRequiredViewAsType(source, R.id.register_qiye, "field 'woshiqiye'", CheckBox.class);
    // The register button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mVerCodeEdit = null;
    target.mPasswordEdit = null;
    target.mConfirmPasswordEdit = null;
    target.mGetVerCodeBtn = null;
    target.protocol = null;
    target.policy = null;
    target.woshiqiye = null;

    // Listeners are removed so the views no longer reach back into the activity.
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
