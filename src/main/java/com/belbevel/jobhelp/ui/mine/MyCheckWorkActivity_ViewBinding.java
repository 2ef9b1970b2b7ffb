/*
 * When constructed, it looks up load_main_layout as an XRecyclerView and stores it in
 * MyCheckWorkActivity.xRecyclerView; unbind clears it again and throws IllegalStateException on a
 * second call. No click listener is bound here, because the activity wires check_work itself.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MyCheckWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCheckWorkActivity target;

  @UiThread
  public MyCheckWorkActivity_ViewBinding(MyCheckWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCheckWorkActivity_ViewBinding(MyCheckWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCheckWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
