/*
 * Looks up each view in the fragment's root by id and stores it on the fragment's fields. unbind
 * clears those fields before the base binding releases its own.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment_ViewBinding;

/**
 * Binds the banner container, the city label, the search field and button, and the tab pager.
 * JobFragment sets its own listeners, so there are no click bindings here.
 */
public class JobFragment_ViewBinding extends BaseFragment_ViewBinding {
  private JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class. The quoted field name appears only in that error message.
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.home_header_banner_layout, "field 'mBannerLayout'", LinearLayout.class);
    target.addrss = Utils.findRequiredViewAsType(source, R.id.home_location_address, "field 'addrss'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JobFragment target = this.target;
    // A second unbind fails here, so fields are never cleared twice and the base unbind runs only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so after this call the binding holds no reference to the fragment.
    this.target = null;

    target.mBannerLayout = null;
    target.addrss = null;
    target.et_search = null;
    target.tv_search = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
