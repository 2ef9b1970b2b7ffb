/*
 * Butter Knife binding that finds chang_pwd_layout and pay_set_layout and sends their clicks to
 * PayPasswordActivity.onClick through debouncing listeners. On unbind it removes both listeners
 * and drops the view references.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class PayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPasswordActivity target;

  private View changPwdLayoutView;

  private View paySetLayoutView;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Binds against the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the bound
    // method in that error.
    changPwdLayoutView = Utils.findRequiredView(source, R.id.chang_pwd_layout, "method 'onClick'");
    view = changPwdLayoutView;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    paySetLayoutView = Utils.findRequiredView(source, R.id.pay_set_layout, "method 'onClick'");
    view = paySetLayoutView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding works once; a second call finds target already null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    changPwdLayoutView.setOnClickListener(null);
    changPwdLayoutView = null;
    paySetLayoutView.setOnClickListener(null);
    paySetLayoutView = null;

    super.unbind();
  }
}
