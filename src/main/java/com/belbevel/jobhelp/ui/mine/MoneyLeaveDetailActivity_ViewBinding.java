/*
 * Wires btn_ok under a root view to MoneyLeaveDetailActivity's onClick through a debounced
 * listener. No view is stored in the activity. unbind drops the listener and the activity
 * reference and throws if called a second time.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MoneyLeaveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoneyLeaveDetailActivity target;

  private View view7f0903cf;

  @UiThread
  public MoneyLeaveDetailActivity_ViewBinding(MoneyLeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyLeaveDetailActivity_ViewBinding(final MoneyLeaveDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields were injected, so unlike the other bindings no local copy of target is
    // needed before clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903cf.setOnClickListener(null);
    // Clearing the listener first means a click arriving after unbind reaches no handler.
    view7f0903cf = null;

    super.unbind();
  }
}
