/*
 * Binder that finds the task list by id in the activity's view tree, assigns it to the activity's
 * field, and clears that field again on unbind. The one-argument constructor searches the whole
 * window from its decor view.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class OnlineTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineTaskActivity target;

  @UiThread
  public OnlineTaskActivity_ViewBinding(OnlineTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTaskActivity_ViewBinding(OnlineTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineTaskActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
