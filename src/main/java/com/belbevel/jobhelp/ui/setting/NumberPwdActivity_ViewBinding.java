/*
 * Binds NumberPwdActivity's phone label by id, throwing if it is missing or not a TextView, and
 * clears it on unbind. No click listeners are set here, because the activity attaches its own
 * listener to the password view's button. A second unbind call throws.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class NumberPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NumberPwdActivity target;

  @UiThread
  public NumberPwdActivity_ViewBinding(NumberPwdActivity target) {
    // With no root given, the lookup searches the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberPwdActivity_ViewBinding(NumberPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone_numb_view = Utils.findRequiredViewAsType(source, R.id.phone_numb_view, "field 'phone_numb_view'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_numb_view = null;

    super.unbind();
  }
}
