/*
 * Binds the views of AllJobFragment's layout to its fields and sends clicks on four text views to
 * the fragment's onClick, then undoes all of it in unbind. The constructor looks up each view by
 * id under the source view, casts it, and stores it on the fragment. It also keeps its own
 * reference to each clickable view so that unbind can later detach the listeners. unbind works
 * once after construction; a second call throws IllegalStateException.
 */
package com.belbevel.jobhelp.ui.job;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment_ViewBinding;

public class AllJobFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AllJobFragment target;

  /**
   * Kept only so unbind can clear the click listener on this view; the three fields below serve
   * the same purpose for their views.
   */
  private View view2131231247;

  private View view2131231041;

  private View view2131231035;

  private View view2131231128;

  @UiThread
  public AllJobFragment_ViewBinding(final AllJobFragment target, View source) {
    // Passes the same target and source to BaseFragment_ViewBinding before this class binds its
    // own views.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this
    // description, so a layout missing any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.quanqu_select_view, "field 'quanqu_select_view' and method 'onClick'");
    target.quanqu_select_view = Utils.castView(view, R.id.quanqu_select_view, "field 'quanqu_select_view'", TextView.class);
    view2131231247 = view;
    // The debouncing listener ignores taps that come in quick succession, then hands the view to
    // the fragment's single onClick, which must tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_select_view, "field 'job_select_view' and method 'onClick'");
    target.job_select_view = Utils.castView(view, R.id.job_select_view, "field 'job_select_view'", TextView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiesuan_select_view, "field 'jiesuan_select_view' and method 'onClick'");
    target.jiesuan_select_view = Utils.castView(view, R.id.jiesuan_select_view, "field 'jiesuan_select_view'", TextView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_select_view, "field 'more_select_view' and method 'onClick'");
    target.more_select_view = Utils.castView(view, R.id.more_select_view, "field 'more_select_view'", TextView.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler view has no click handler, so no reference to it is kept here, and unbind only
    // nulls it on the fragment.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    target.quanqu_select_view = null;
    target.job_select_view = null;
    target.jiesuan_select_view = null;
    target.more_select_view = null;
    target.xRecyclerView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
