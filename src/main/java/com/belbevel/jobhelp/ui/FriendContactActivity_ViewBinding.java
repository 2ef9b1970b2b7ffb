/*
 * Binds FriendContactActivity's recycler view. The one-argument constructor searches under the
 * window's decor view, and the two-argument one finds the required view with id load_main_layout
 * and assigns it to xRecyclerView. unbind clears both the field and the target before the base
 * unbind runs, so a second call throws IllegalStateException.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class FriendContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FriendContactActivity target;

  @UiThread
  public FriendContactActivity_ViewBinding(FriendContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendContactActivity_ViewBinding(FriendContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
