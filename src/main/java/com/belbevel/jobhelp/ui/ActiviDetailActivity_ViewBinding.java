/*
 * Wires ActiviDetailActivity to its layout. The constructor looks up each view by id under the
 * given root (the window's decor view by default) and assigns it to the matching field of the
 * activity. It also attaches listeners to the sign-up button and the company block that forward to
 * the activity's onClick. unbind reverses this: it clears the target, nulls every bound field,
 * detaches both listeners and then runs the base unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;
import com.belbevel.jobhelp.widget.ViewStar;

public class ActiviDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiviDetailActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View loveCompanyView;
  private View llCompanyInfoView;

  @UiThread
  public ActiviDetailActivity_ViewBinding(ActiviDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiviDetailActivity_ViewBinding(final ActiviDetailActivity target, View source) {
    // The base binding runs first, on the same root view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or the view has another
    // type. The quoted description goes into that error message.
    target.activi_img = Utils.findRequiredViewAsType(source, R.id.activi_img, "field 'activi_img'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
    target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
    target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
    target.activi_dese = Utils.findRequiredViewAsType(source, R.id.activi_dese, "field 'activi_dese'", TextView.class);
    target.activi_detail = Utils.findRequiredViewAsType(source, R.id.activi_detail, "field 'activi_detail'", TextView.class);
    // One lookup serves both the loveJob field and the click listener.
    view = Utils.findRequiredView(source, R.id.love_company, "field 'loveJob' and method 'onClick'");
    target.loveJob = Utils.castView(view, R.id.love_company, "field 'loveJob'", TextView.class);
    loveCompanyView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_company_info has no field in the activity; the view is kept only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
    llCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiviDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activi_img = null;
    target.title_name = null;
    target.headIcon = null;
    target.tv_name = null;
    target.iv_cmmdty_evaluate = null;
    target.company_status = null;
    target.name_status = null;
    target.activi_dese = null;
    target.activi_detail = null;
    target.loveJob = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    loveCompanyView.setOnClickListener(null);
    loveCompanyView = null;
    llCompanyInfoView.setOnClickListener(null);
    llCompanyInfoView = null;

    super.unbind();
  }
}
