/*
 * Binds the views of HonestPointActivity's layout to that activity's fields and clears them again.
 * The constructor runs the base binding first and keeps the target. It then looks up seven views
 * by id in the given root, each one required and cast to its expected type. unbind nulls the same
 * seven fields before handing over to the base unbind, and it can run only once.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class HonestPointActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HonestPointActivity target;

  @UiThread
  public HonestPointActivity_ViewBinding(HonestPointActivity target) {
    // With no root given, the window's decor view is the root, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonestPointActivity_ViewBinding(HonestPointActivity target, View source) {
    super(target, source);

    // Kept so unbind can reach the activity; null here marks the binding as already cleared.
    this.target = target;

    target.allPoint = Utils.findRequiredViewAsType(source, R.id.all_point, "field 'allPoint'", TextView.class);
    target.useScore = Utils.findRequiredViewAsType(source, R.id.use_score, "field 'useScore'", TextView.class);
    target.loseNumb = Utils.findRequiredViewAsType(source, R.id.lose_numb, "field 'loseNumb'", TextView.class);
    target.showHonestName = Utils.findRequiredViewAsType(source, R.id.show_honest_name, "field 'showHonestName'", VerticalTextview.class);
    target.showHonestPoint = Utils.findRequiredViewAsType(source, R.id.show_honest_point, "field 'showHonestPoint'", VerticalTextview.class);
    target.showHonestPhone = Utils.findRequiredViewAsType(source, R.id.show_honest_phone, "field 'showHonestPhone'", VerticalTextview.class);
    // The field xRecyclerView is bound to the id load_main_layout, so that id in the layout must
    // hold an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HonestPointActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allPoint = null;
    target.useScore = null;
    target.loseNumb = null;
    target.showHonestName = null;
    target.showHonestPoint = null;
    target.showHonestPhone = null;
    target.xRecyclerView = null;

    // The base class's views are released after this class's own, the reverse of the constructor
    // order.
    super.unbind();
  }
}
