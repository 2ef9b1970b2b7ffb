/*
 * Connects ModifyPayPWDActivity's views by id in ButterKnife's generated-binding style. The
 * constructor looks up the three password fields and the submit button, throwing if any is missing
 * or has the wrong type. It routes the button's clicks to target.onClick through a debouncing
 * listener. unbind undoes all of this and may run only once.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class ModifyPayPWDActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPayPWDActivity target;

  private View view2131231125;

  @UiThread
  public ModifyPayPWDActivity_ViewBinding(ModifyPayPWDActivity target) {
    // With no root given, the lookup searches the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPWDActivity_ViewBinding(final ModifyPayPWDActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password_edit, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password_edit, "field 'mNewPassword'", EditText.class);
    target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_edit, "field 'mConfirmNewPassword'", EditText.class);
    // The submit button is not a field of the activity, so its view is kept in view2131231125 only
    // so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.modify_password_button, "method 'onClick'");
    view2131231125 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPWDActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mConfirmNewPassword = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;

    super.unbind();
  }
}
