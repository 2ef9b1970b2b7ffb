/*
 * Binds MyRecruitActionActivity's recycler view and its two batch buttons, and sends clicks on
 * both buttons to the activity's onClick, which tells them apart by view id. unbind undoes every
 * assignment and listener, and it may run only once.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MyRecruitActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyRecruitActionActivity target;

  private View luyongView;
  private View no_luyongView;

  @UiThread
  public MyRecruitActionActivity_ViewBinding(MyRecruitActionActivity target) {
    // Without an explicit root, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecruitActionActivity_ViewBinding(final MyRecruitActionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if the id is missing or the view has a
    // different type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.luyong, "field 'luyong' and method 'onClick'");
    target.luyong = Utils.castView(view, R.id.luyong, "field 'luyong'", Button.class);
    luyongView = view;
    // This listener ignores a second tap that comes right after the first, so one quick double tap
    // cannot send two batch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_luyong, "field 'no_luyong' and method 'onClick'");
    target.no_luyong = Utils.castView(view, R.id.no_luyong, "field 'no_luyong'", Button.class);
    no_luyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecruitActionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.luyong = null;
    target.no_luyong = null;

    // Listeners are removed so the buttons no longer point back at the activity.
    luyongView.setOnClickListener(null);
    luyongView = null;
    no_luyongView.setOnClickListener(null);
    no_luyongView = null;

    super.unbind();
  }
}
