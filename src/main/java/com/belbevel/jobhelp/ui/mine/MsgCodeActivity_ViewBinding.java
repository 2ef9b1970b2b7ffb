/*
 * Connects MsgCodeActivity's layout to its field and click handler. The constructor finds
 * register_get_ver_code_btn, stores it in mGetVerCodeBtn and routes its clicks, and those of
 * btn_ok, to target.onClick through ButterKnife's DebouncingOnClickListener. unbind reverses this
 * once: it clears the field and both listeners, and a second call throws IllegalStateException.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MsgCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgCodeActivity target;

  private View view2131231255;

  private View view2131230786;

  @UiThread
  public MsgCodeActivity_ViewBinding(MsgCodeActivity target) {
    // With no view given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCodeActivity_ViewBinding(final MsgCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; its message names the field and
    // method that need the view.
    target.mGetVerCodeBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'"), R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
    // The found view is kept so unbind can later remove its listener.
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
    MsgCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what the null check above detects
    // on a repeat call.
    this.target = null;

    target.mGetVerCodeBtn = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;

    super.unbind();
  }
}
