/*
 * Butter Knife binding that sets the activity's xRecyclerView from the view with id
 * load_main_layout, and sets it back to null on unbind.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MydraftListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MydraftListActivity target;

  @UiThread
  public MydraftListActivity_ViewBinding(MydraftListActivity target) {
    // Binds against the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MydraftListActivity_ViewBinding(MydraftListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks load_main_layout or the view there is not
    // an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MydraftListActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
