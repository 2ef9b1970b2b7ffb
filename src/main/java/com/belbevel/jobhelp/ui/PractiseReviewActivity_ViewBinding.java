/*
 * Binds the views of PractiseReviewActivity and wires its click handlers. The constructor looks up
 * each required view by id in the source hierarchy, casts it where a type is declared, and stores
 * it in a field of the activity. It then attaches debounced click listeners to seven more views,
 * and every one of them forwards to the activity's single onClick. unbind undoes this in reverse:
 * it clears the activity's fields, detaches and drops each listener view, then lets the base
 * binding clean up. A second call to unbind throws.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class PractiseReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; once it is null the bindings count as cleared, which is how a
   * repeated unbind is detected.
   */
  private PractiseReviewActivity target;
  /**
   * These click-only views are kept here rather than on the activity, so that unbind can still
   * reach them to remove their listeners.
   */
  private View view2131231409;
  private View view2131231379;
  private View view2131231266;
  private View view2131231345;
  private View view2131230858;
  private View view2131230859;
  private View view2131230860;

  @UiThread
  public PractiseReviewActivity_ViewBinding(PractiseReviewActivity target) {
    // Uses the window's decor view as the search root, so it only works once the content view is
    // set; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PractiseReviewActivity_ViewBinding(final PractiseReviewActivity target, View source) {
    super(target, source);
    // The base binding has already run by this point, so the base class's own views are bound
    // before this activity's views.
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type; the
    // description string names the field in that error.
    target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
    // The field name differs from the layout id it reads (had_see), so renaming either side must
    // keep this pairing in step.
    target.have_see = Utils.findRequiredViewAsType(source, R.id.had_see, "field 'have_see'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    // The field name and layout id differ here too, as they also do for contactsEmail from
    // connect_email below.
    target.ptimeStartDate = Utils.findRequiredViewAsType(source, R.id.ptime_start_date, "field 'ptimeStartDate'", TextView.class);
    target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", TextView.class);
    target.ptime_type = Utils.findRequiredViewAsType(source, R.id.ptime_type, "field 'ptime_type'", TextView.class);
    target.limit_sex = Utils.findRequiredViewAsType(source, R.id.limit_sex, "field 'limit_sex'", TextView.class);
    target.job_dinner = Utils.findRequiredViewAsType(source, R.id.job_dinner, "field 'job_dinner'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag5, "field 'tag5'", TextView.class);
    target.pulisher_name = Utils.findRequiredViewAsType(source, R.id.pulisher_name, "field 'pulisher_name'", TextView.class);
    target.pulisher_phone = Utils.findRequiredViewAsType(source, R.id.pulisher_phone, "field 'pulisher_phone'", TextView.class);
    target.connect_wechat = Utils.findRequiredViewAsType(source, R.id.connect_wechat, "field 'connect_wechat'", TextView.class);
    target.contactsEmail = Utils.findRequiredViewAsType(source, R.id.connect_email, "field 'contactsEmail'", TextView.class);
    target.ptime_dese = Utils.findRequiredViewAsType(source, R.id.ptime_dese, "field 'ptime_dese'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.note_pay = Utils.findRequiredViewAsType(source, R.id.note_pay, "field 'note_pay'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.ll_pay_layout = Utils.findRequiredView(source, R.id.ll_pay_layout, "field 'll_pay_layout'");
    // The map view is only stored on the activity; any lifecycle calls it needs are left to the
    // activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // From here on the views are click targets only, and all of them share one onClick, so the
    // activity has to tell them apart by view id.
    view2131231409 = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onClick twice.
    view2131231409.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231379 = Utils.findRequiredView(source, R.id.tv_bottom_back, "method 'onClick'");
    view2131231379.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231266 = Utils.findRequiredView(source, R.id.rl_map, "method 'onClick'");
    view2131231266.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231345 = Utils.findRequiredView(source, R.id.telephone_call, "method 'onClick'");
    view2131231345.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three copy views each get their own listener, but all three still land in the same
    // onClick.
    view2131230858 = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
    view2131230858.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131230859 = Utils.findRequiredView(source, R.id.copy2, "method 'onClick'");
    view2131230859.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131230860 = Utils.findRequiredView(source, R.id.copy3, "method 'onClick'");
    view2131230860.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is nulled.
    PractiseReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no bound views, and any of its code touching them later gets
    // null.
    target.cuxiao_name = null;
    target.payAmount = null;
    target.pay_type = null;
    target.person_baoming = null;
    target.have_see = null;
    target.createTime = null;
    target.ptimeStartDate = null;
    target.job_time = null;
    target.ptime_type = null;
    target.limit_sex = null;
    target.job_dinner = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.pulisher_name = null;
    target.pulisher_phone = null;
    target.connect_wechat = null;
    target.contactsEmail = null;
    target.ptime_dese = null;
    target.detail_address = null;
    target.note_pay = null;
    target.ll_pay_layout = null;
    target.mapView = null;

    // Each listener is removed before its reference is dropped, so later clicks on a view that is
    // still alive no longer reach the activity.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;

    // The base binding is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
