/*
 * Binds PublishComparyActivity's views into its fields and routes clicks on love_company to the
 * activity's onClick. love_company is the one view that is both a field and a click target: it is
 * looked up once as a View, cast to TextView for the field, and the same instance gets the
 * debounced listener. unbind clears every field, detaches that listener, and then defers to the
 * base binding.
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
import com.belbevel.jobhelp.widget.CircleProgressView;
import com.belbevel.jobhelp.widget.ViewStar;

public class PublishComparyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishComparyActivity target;

  /**
   * Kept so unbind can remove the click listener from the follow label.
   */
  private View view2131231091;

  @UiThread
  public PublishComparyActivity_ViewBinding(PublishComparyActivity target) {
    // Searches the window's decor view, so the content view must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishComparyActivity_ViewBinding(final PublishComparyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
    target.publish_times = Utils.findRequiredViewAsType(source, R.id.publish_times, "field 'publish_times'", TextView.class);
    target.all_amunt = Utils.findRequiredViewAsType(source, R.id.all_amunt, "field 'all_amunt'", TextView.class);
    target.person_num = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'person_num'", TextView.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circleProgressbar, "field 'circleProgressbar'", CircleProgressView.class);
    target.evalue_times = Utils.findRequiredViewAsType(source, R.id.evalue_times, "field 'evalue_times'", TextView.class);
    target.good_evalue_num = Utils.findRequiredViewAsType(source, R.id.good_evalue_num, "field 'good_evalue_num'", TextView.class);
    target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
    target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
    target.conpany_dese = Utils.findRequiredViewAsType(source, R.id.conpany_dese, "field 'conpany_dese'", TextView.class);
    // Looked up once for both uses; the description string names both the field and the method in
    // any missing-view error.
    view2131231091 = Utils.findRequiredView(source, R.id.love_company, "field 'love_company' and method 'onClick'");
    // The cast throws if the view found under this id is not a TextView.
    target.love_company = Utils.castView(view2131231091, R.id.love_company, "field 'love_company'", TextView.class);
    view2131231091.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishComparyActivity target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIcon = null;
    target.tv_name = null;
    target.iv_cmmdty_evaluate = null;
    target.publish_times = null;
    target.all_amunt = null;
    target.person_num = null;
    target.circleProgressbar = null;
    target.evalue_times = null;
    target.good_evalue_num = null;
    target.company_status = null;
    target.name_status = null;
    target.conpany_dese = null;
    target.love_company = null;

    // Removing the listener stops later taps from reaching onClick on an activity whose fields are
    // now null.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
