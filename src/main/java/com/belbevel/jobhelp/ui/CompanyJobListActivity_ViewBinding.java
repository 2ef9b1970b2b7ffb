/*
 * Binds CompanyJobListActivity's xRecyclerView field to the load_main_layout view under the given
 * root, which is the window's decor view by default. unbind clears the field again. A missing or
 * differently typed view makes binding throw, and unbinding twice throws IllegalStateException.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class CompanyJobListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyJobListActivity target;

  @UiThread
  public CompanyJobListActivity_ViewBinding(CompanyJobListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyJobListActivity_ViewBinding(CompanyJobListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view must be an XRecyclerView, or the lookup throws with the quoted field name.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyJobListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
