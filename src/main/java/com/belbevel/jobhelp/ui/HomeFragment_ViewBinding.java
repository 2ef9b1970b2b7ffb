/*
 * Binds HomeFragment's recycler view, city label and help button to the inflated layout once the
 * base binding has run, routing help-button clicks through a debouncing listener to
 * HomeFragment.onClick. unbind clears the fields and that listener, and any later call throws
 * IllegalStateException.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View homeHelpBtn;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.home_location_address, "field 'locationAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_help_btn, "method 'onClick'");
    homeHelpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.locationAddress = null;

    homeHelpBtn.setOnClickListener(null);
    homeHelpBtn = null;

    super.unbind();
  }
}
