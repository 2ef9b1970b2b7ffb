/*
 * Connects ModifyPhoneActivity's views by id in ButterKnife's generated-binding style. It finds
 * the masked-phone label, the two inputs and the code button, and throws if any is missing or has
 * the wrong type. Clicks on both the code button and the submit button go to the activity's single
 * onClick, which tells them apart by view id. unbind clears every field and listener and rejects a
 * second call.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class ModifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPhoneActivity target;

  private View view2131231255;

  private View view2131231252;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no root given, the lookup searches the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_old_phone=Utils.findRequiredViewAsType(source,R.id.tv_old_phone,"field 'tv_old_phone'",TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_ver_code_edit, "field 'mVerCodeEdit'", EditText.class);
    // One lookup serves two roles: castView stores the code button as mGetVerCodeBtn for the
    // countdown, and the same view receives the click listener. The description string names both
    // roles for the error message.
    view = Utils.findRequiredView(source, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'");
    target.mGetVerCodeBtn = Utils.castView(view, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
    view2131231255 = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no activity field; it is kept in view2131231252 only so that unbind
    // can detach its listener.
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
    ModifyPhoneActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_old_phone=null;
    target.mPhoneEdit = null;
    target.mVerCodeEdit = null;
    target.mGetVerCodeBtn = null;

    // Clearing both listeners stops the buttons from keeping a reference to the activity after
    // unbinding.
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;

    super.unbind();
  }
}
