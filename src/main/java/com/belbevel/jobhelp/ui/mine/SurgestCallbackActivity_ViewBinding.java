/*
 * Connects the two feedback text boxes and the submit button of SurgestCallbackActivity to its
 * layout, and releases them in unbind. A lookup throws when a required id is missing, and the
 * submit click reaches onClick through a debouncing listener.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class SurgestCallbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SurgestCallbackActivity target;

  private View view2131230786;

  @UiThread
  public SurgestCallbackActivity_ViewBinding(SurgestCallbackActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurgestCallbackActivity_ViewBinding(final SurgestCallbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.my_surgistion = Utils.findRequiredViewAsType(source, R.id.my_surgistion, "field 'my_surgistion'", EditText.class);
    target.myphone_or_mail = Utils.findRequiredViewAsType(source, R.id.myphone_or_mail, "field 'myphone_or_mail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // Kept so unbind can remove the listener.
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SurgestCallbackActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_surgistion = null;
    target.myphone_or_mail = null;

    view2131230786.setOnClickListener(null);
    view2131230786 = null;

    super.unbind();
  }
}
