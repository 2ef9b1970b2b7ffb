/*
 * Connects the views of the internship publishing screen to fields of PublishShixiActivity, and
 * sends taps on its pickers and its publish and preview buttons to that activity's single onClick
 * method. The constructor finds each view by resource id under the given source view and checks
 * its type where the field has a concrete one. It also keeps a private reference to every view
 * that gets a click listener, so unbind can detach those listeners later. unbind clears the
 * activity's fields, removes the listeners and then releases the base binding, and it can succeed
 * only once per instance.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;
import com.belbevel.jobhelp.widget.flowlayout.TagFlowLayout;

public class PublishShixiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PublishShixiActivity target;

  /**
   * These fields hold only views that received a click listener, so unbind can still reach them
   * after the activity's fields are cleared. Plain input fields need no such copy.
   */
  private View pubShixiStartTimeView;
  private View pubShixiEndTimeView;
  private View pubShixiTimeView;
  private View pubShixiTimeAweakView;
  private View pubShixiTimeChangeView;
  private View pubShixiProveView;
  private View pubWeekendView;
  private View pubShixiDanweiView;
  private View pubShixiSexView;
  private View jobAddressView;
  private View tvPublishView;
  private View tvPreviewView;

  /**
   * Binds against the whole window: the decor view is the root of the window's hierarchy, so every
   * id in the activity's layout can be found under it. The content view must already be set when
   * this runs, or the required lookups below fail.
   */
  @UiThread
  public PublishShixiActivity_ViewBinding(PublishShixiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishShixiActivity_ViewBinding(final PublishShixiActivity target, View source) {
    // The base binding fills the fields shared with the base activity first, so they are in place
    // before this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted field name when the id is not
    // in the layout. A layout that drops any of these views therefore fails here, at bind time,
    // rather than with a NullPointerException later.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    // findRequiredViewAsType adds a cast check: if the view with this id is not an EditText, it
    // throws and names the field in the message.
    target.pub_shixi_name = Utils.findRequiredViewAsType(source, R.id.pub_shixi_name, "field 'pub_shixi_name'", EditText.class);
    target.shixi_person_numb = Utils.findRequiredViewAsType(source, R.id.shixi_person_numb, "field 'shixi_person_numb'", EditText.class);
    target.shixi_date = Utils.findRequiredViewAsType(source, R.id.shixi_date, "field 'shixi_date'", EditText.class);
    target.emploee_date = Utils.findRequiredViewAsType(source, R.id.emploee_date, "field 'emploee_date'", EditText.class);
    target.time_one_day = Utils.findRequiredViewAsType(source, R.id.time_one_day, "field 'time_one_day'", EditText.class);
    target.pay_amount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'pay_amount'", EditText.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    target.contacts_email = Utils.findRequiredViewAsType(source, R.id.contacts_email, "field 'contacts_email'", EditText.class);
    // For views that are both a field and a click target, the lookup and the cast are split. The
    // untyped view is kept for the listener and for unbind, and castView checks its type for the
    // field. The message names both the field and onClick, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.pub_shixi_start_time, "field 'pub_shixi_start_time' and method 'onClick'");
    target.pub_shixi_start_time = Utils.castView(view, R.id.pub_shixi_start_time, "field 'pub_shixi_start_time'", TextView.class);
    pubShixiStartTimeView = view;
    // The listener is a debouncing one, so a burst of rapid taps does not run onClick several
    // times. The tapped view is passed through, and onClick must tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_end_time, "field 'pub_shixi_end_time' and method 'onClick'");
    target.pub_shixi_end_time = Utils.castView(view, R.id.pub_shixi_end_time, "field 'pub_shixi_end_time'", TextView.class);
    pubShixiEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_time, "field 'pub_shixi_time' and method 'onClick'");
    target.pub_shixi_time = Utils.castView(view, R.id.pub_shixi_time, "field 'pub_shixi_time'", TextView.class);
    pubShixiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_time_aweak, "field 'pub_shixi_time_aweak' and method 'onClick'");
    target.pub_shixi_time_aweak = Utils.castView(view, R.id.pub_shixi_time_aweak, "field 'pub_shixi_time_aweak'", TextView.class);
    pubShixiTimeAweakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_time_change, "field 'pub_shixi_time_change' and method 'onClick'");
    target.pub_shixi_time_change = Utils.castView(view, R.id.pub_shixi_time_change, "field 'pub_shixi_time_change'", TextView.class);
    pubShixiTimeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_prove, "field 'pub_shixi_prove' and method 'onClick'");
    target.pub_shixi_prove = Utils.castView(view, R.id.pub_shixi_prove, "field 'pub_shixi_prove'", TextView.class);
    pubShixiProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_weekend, "field 'pub_weekend' and method 'onClick'");
    target.pub_weekend = Utils.castView(view, R.id.pub_weekend, "field 'pub_weekend'", TextView.class);
    pubWeekendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_danwei, "field 'pub_shixi_danwei' and method 'onClick'");
    target.pub_shixi_danwei = Utils.castView(view, R.id.pub_shixi_danwei, "field 'pub_shixi_danwei'", TextView.class);
    pubShixiDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shixi_sex, "field 'pub_shixi_sex' and method 'onClick'");
    target.pub_shixi_sex = Utils.castView(view, R.id.pub_shixi_sex, "field 'pub_shixi_sex'", TextView.class);
    pubShixiSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_address, "field 'job_address' and method 'onClick'");
    target.job_address = Utils.castView(view, R.id.job_address, "field 'job_address'", TextView.class);
    jobAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_tip is typed as a TextView even though the neighbouring et_text is an EditText. The cast
    // check accepts any subclass of the requested class.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.et_tip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field 'et_tip'", TextView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    // Publish and preview have no field on the activity and are looked up only to attach onClick.
    // The reference kept here is the only one unbind can use to detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // activity's fields while the instance field already marks the binding as released.
    PublishShixiActivity target = this.target;
    // A second call throws instead of returning quietly. By then the listener fields below are
    // already null, so the setOnClickListener calls would otherwise fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree. Any code that reads
    // them after unbind sees null.
    target.mTitleLayout = null;
    target.pub_shixi_name = null;
    target.shixi_person_numb = null;
    target.shixi_date = null;
    target.emploee_date = null;
    target.time_one_day = null;
    target.pay_amount = null;
    target.detail_address = null;
    target.et_contact = null;
    target.et_phone = null;
    target.et_wechat = null;
    target.contacts_email = null;
    target.pub_shixi_start_time = null;
    target.pub_shixi_end_time = null;
    target.pub_shixi_time = null;
    target.pub_shixi_time_aweak = null;
    target.pub_shixi_time_change = null;
    target.pub_shixi_prove = null;
    target.pub_weekend = null;
    target.pub_shixi_danwei = null;
    target.pub_shixi_sex = null;
    target.job_address = null;
    target.et_text = null;
    target.et_tip = null;
    target.id_flowlayout = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from those views. Each listener is removed before its reference is dropped.
    pubShixiStartTimeView.setOnClickListener(null);
    pubShixiStartTimeView = null;
    pubShixiEndTimeView.setOnClickListener(null);
    pubShixiEndTimeView = null;
    pubShixiTimeView.setOnClickListener(null);
    pubShixiTimeView = null;
    pubShixiTimeAweakView.setOnClickListener(null);
    pubShixiTimeAweakView = null;
    pubShixiTimeChangeView.setOnClickListener(null);
    pubShixiTimeChangeView = null;
    pubShixiProveView.setOnClickListener(null);
    pubShixiProveView = null;
    pubWeekendView.setOnClickListener(null);
    pubWeekendView = null;
    pubShixiDanweiView.setOnClickListener(null);
    pubShixiDanweiView = null;
    pubShixiSexView.setOnClickListener(null);
    pubShixiSexView = null;
    jobAddressView.setOnClickListener(null);
    jobAddressView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
