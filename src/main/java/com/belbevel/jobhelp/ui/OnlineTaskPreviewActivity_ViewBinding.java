/*
 * Binds views from a source view onto fields of OnlineTaskPreviewActivity. It also attaches
 * debounced click listeners to four views, and each listener forwards the click to target.onClick.
 * unbind reverses both steps. The constructor runs the superclass binding first, and unbind clears
 * the superclass binding last. unbind may run only once, because it clears the target reference it
 * checks.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class OnlineTaskPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can null the activity's fields; setting it to null marks the binding as
   * cleared.
   */
  private OnlineTaskPreviewActivity target;

  /**
   * This field and the three below keep the clickable views themselves, not activity fields, so
   * unbind can detach their listeners.
   */
  private View tvBottomBack;

  private View tvPublish;

  private View telephoneCall;

  private View copy1;

  @UiThread
  public OnlineTaskPreviewActivity_ViewBinding(OnlineTaskPreviewActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTaskPreviewActivity_ViewBinding(final OnlineTaskPreviewActivity target,
      View source) {
    // The base binding runs before any field here is looked up.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn; the per-view fields keep the references.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
    // The activity field have_see is bound from the id had_see, so renaming either side means
    // updating this line and its description.
    target.have_see = Utils.findRequiredViewAsType(source, R.id.had_see, "field 'have_see'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.ptimeStartDate = Utils.findRequiredViewAsType(source, R.id.ptime_start_date, "field 'ptimeStartDate'", TextView.class);
    target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", TextView.class);
    target.ptime_type = Utils.findRequiredViewAsType(source, R.id.ptime_type, "field 'ptime_type'", TextView.class);
    target.limit_sex = Utils.findRequiredViewAsType(source, R.id.limit_sex, "field 'limit_sex'", TextView.class);
    target.limit_requipment = Utils.findRequiredViewAsType(source, R.id.limit_requipment, "field 'limit_requipment'", TextView.class);
    target.job_dinner = Utils.findRequiredViewAsType(source, R.id.job_dinner, "field 'job_dinner'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag5, "field 'tag5'", TextView.class);
    target.pulisher_name = Utils.findRequiredViewAsType(source, R.id.pulisher_name, "field 'pulisher_name'", TextView.class);
    target.pulisher_phone = Utils.findRequiredViewAsType(source, R.id.pulisher_phone, "field 'pulisher_phone'", TextView.class);
    target.connect_wechat = Utils.findRequiredViewAsType(source, R.id.connect_wechat, "field 'connect_wechat'", TextView.class);
    target.ptime_dese = Utils.findRequiredViewAsType(source, R.id.ptime_dese, "field 'ptime_dese'", TextView.class);
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    target.note_pay = Utils.findRequiredViewAsType(source, R.id.note_pay, "field 'note_pay'", TextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.ll_pay_layout = Utils.findRequiredView(source, R.id.ll_pay_layout, "field 'll_pay_layout'");
    view = Utils.findRequiredView(source, R.id.tv_bottom_back, "method 'onClick'");
    tvBottomBack = view;
    // All four listeners share target.onClick, which must tell them apart by the clicked view's
    // id; the debouncing wrapper drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than this.target, so a click still reaches
        // the activity while the listener stays attached.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    tvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.telephone_call, "method 'onClick'");
    telephoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
    copy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineTaskPreviewActivity target = this.target;
    // A second unbind, or one after the target is cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.limit_requipment = null;
    target.job_dinner = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.pulisher_name = null;
    target.pulisher_phone = null;
    target.connect_wechat = null;
    target.ptime_dese = null;
    target.ll_step = null;
    target.note_pay = null;
    target.ll_pay_layout = null;

    // Removing each listener drops the anonymous class, and with it the listener's hold on the
    // activity, before the view reference is cleared.
    tvBottomBack.setOnClickListener(null);
    tvBottomBack = null;
    tvPublish.setOnClickListener(null);
    tvPublish = null;
    telephoneCall.setOnClickListener(null);
    telephoneCall = null;
    copy1.setOnClickListener(null);
    copy1 = null;

    // Called last, so the superclass clears its bindings only after this class's bindings are
    // gone.
    super.unbind();
  }
}
