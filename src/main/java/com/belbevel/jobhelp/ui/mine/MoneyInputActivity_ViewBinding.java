/*
 * Connects MoneyInputActivity to its views. It injects the amount EditText into etPullMoney and
 * sends clicks on all_pull_out and btn_ok to the activity's single onClick. All three ids are
 * required, so a root lacking any of them makes binding throw an IllegalStateException. unbind
 * clears the field and both listeners and may run only once.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MoneyInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoneyInputActivity target;

  /**
   * Held so that unbind can remove the all_pull_out listener.
   */
  private View view7f090047;

  /**
   * Held so that unbind can remove the btn_ok listener.
   */
  private View view7f0903cf;

  @UiThread
  public MoneyInputActivity_ViewBinding(MoneyInputActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInputActivity_ViewBinding(final MoneyInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPullMoney = Utils.findRequiredViewAsType(source, R.id.et_pull_money, "field 'etPullMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_pull_out, "method 'onClick'");
    view7f090047 = view;
    // Both buttons share one handler, and each listener is debounced on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // The local copy keeps the activity reachable after this.target is cleared, so its field can
    // still be set to null below.
    MoneyInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPullMoney = null;

    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    super.unbind();
  }
}
