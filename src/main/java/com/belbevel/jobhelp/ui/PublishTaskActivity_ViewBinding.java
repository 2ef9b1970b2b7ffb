/*
 * Connects the task publishing screen's views to PublishTaskActivity fields, and routes taps on
 * its date, type, time, identity, limit and equipment pickers, and on its add, preview and publish
 * buttons, to the activity's onClick. The constructor resolves every id under the source view and
 * checks types for typed fields. For each click target it stores the view so its listener can be
 * removed later. unbind clears the fields and listeners and then hands off to the base binding,
 * and it throws if called again.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;
import com.belbevel.jobhelp.widget.flowlayout.TagFlowLayout;

public class PublishTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind. A null value means the binding has already been
   * released.
   */
  private PublishTaskActivity target;

  /**
   * One reference per view with a listener, eleven in all; unbind uses exactly these to detach the
   * listeners.
   */
  private View pubTaskEndDateView;
  private View pubTaskStartDateView;
  private View pubTaskTypeView;
  private View pubTaskComfirmTimeView;
  private View pubTaskCompleteTimeView;
  private View pubTaskIdentityView;
  private View pubTaskLimitView;
  private View pubTaskEquipmentView;
  private View addViewView;
  private View tvPreviewView;
  private View pubTaskView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this binding is created.
   */
  @UiThread
  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    // The base binding goes first, so its fields are filled before the task-specific ones below.
    super(target, source);

    this.target = target;

    View view;
    // mTitleLayout is bound as a plain View, so there is no type check and any view with this id
    // is accepted. A missing id still throws.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    // The view is kept untyped for the listener and for unbind, while castView enforces TextView
    // for the field. A wrong type or a missing id throws at bind time and names both the field and
    // onClick.
    view = Utils.findRequiredView(source, R.id.pub_task_end_date, "field 'pub_task_end_date' and method 'onClick'");
    target.pub_task_end_date = Utils.castView(view, R.id.pub_task_end_date, "field 'pub_task_end_date'", TextView.class);
    pubTaskEndDateView = view;
    // The debouncing listener stops a burst of taps from running onClick more than once. onClick
    // receives the tapped view and must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_start_date, "field 'pub_task_start_date' and method 'onClick'");
    target.pub_task_start_date = Utils.castView(view, R.id.pub_task_start_date, "field 'pub_task_start_date'", TextView.class);
    pubTaskStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_type, "field 'pub_task_type' and method 'onClick'");
    target.pub_task_type = Utils.castView(view, R.id.pub_task_type, "field 'pub_task_type'", TextView.class);
    pubTaskTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These input fields get no listener, so no private copy is kept and unbind only nulls them on
    // the activity.
    target.online_price = Utils.findRequiredViewAsType(source, R.id.online_price, "field 'online_price'", EditText.class);
    target.online_num = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'online_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pub_task_comfirm_time, "field 'pub_task_comfirm_time' and method 'onClick'");
    target.pub_task_comfirm_time = Utils.castView(view, R.id.pub_task_comfirm_time, "field 'pub_task_comfirm_time'", TextView.class);
    pubTaskComfirmTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_complete_time, "field 'pub_task_complete_time' and method 'onClick'");
    target.pub_task_complete_time = Utils.castView(view, R.id.pub_task_complete_time, "field 'pub_task_complete_time'", TextView.class);
    pubTaskCompleteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_identity, "field 'pub_task_identity' and method 'onClick'");
    target.pub_task_identity = Utils.castView(view, R.id.pub_task_identity, "field 'pub_task_identity'", TextView.class);
    pubTaskIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_limit, "field 'pub_task_limit' and method 'onClick'");
    target.pub_task_limit = Utils.castView(view, R.id.pub_task_limit, "field 'pub_task_limit'", TextView.class);
    pubTaskLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_task_equipment, "field 'pub_task_equipment' and method 'onClick'");
    target.pub_task_equipment = Utils.castView(view, R.id.pub_task_equipment, "field 'pub_task_equipment'", TextView.class);
    pubTaskEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'", EditText.class);
    target.et_text1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'et_text1'", EditText.class);
    target.et_tip1 = Utils.findRequiredViewAsType(source, R.id.et_tip1, "field 'et_tip1'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    // ll_task_step must be a LinearLayout (or a subclass), or binding throws with this field
    // named.
    target.ll_task_step = Utils.findRequiredViewAsType(source, R.id.ll_task_step, "field 'll_task_step'", LinearLayout.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    // add_view, tv_preview and pub_task exist only as click targets. The private field holds the
    // sole reference that unbind uses to remove each listener.
    view = Utils.findRequiredView(source, R.id.add_view, "method 'onClick'");
    addViewView = view;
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
    view = Utils.findRequiredView(source, R.id.pub_task, "method 'onClick'");
    pubTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the instance field has already
    // been set to null.
    PublishTaskActivity target = this.target;
    // A repeated call fails loudly here; otherwise the already-null listener fields would throw a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree. Code that reads them
    // after unbind gets null.
    target.mTitleLayout = null;
    target.pub_task_end_date = null;
    target.pub_task_start_date = null;
    target.pub_task_type = null;
    target.online_price = null;
    target.online_num = null;
    target.pub_task_comfirm_time = null;
    target.pub_task_complete_time = null;
    target.pub_task_identity = null;
    target.pub_task_limit = null;
    target.pub_task_equipment = null;
    target.task_title = null;
    target.et_text1 = null;
    target.et_tip1 = null;
    target.et_contact = null;
    target.et_phone = null;
    target.et_wechat = null;
    target.ll_task_step = null;
    target.id_flowlayout = null;

    // Each listener holds target, so it is removed before the stored view is dropped, which stops
    // the views from keeping the activity reachable.
    pubTaskEndDateView.setOnClickListener(null);
    pubTaskEndDateView = null;
    pubTaskStartDateView.setOnClickListener(null);
    pubTaskStartDateView = null;
    pubTaskTypeView.setOnClickListener(null);
    pubTaskTypeView = null;
    pubTaskComfirmTimeView.setOnClickListener(null);
    pubTaskComfirmTimeView = null;
    pubTaskCompleteTimeView.setOnClickListener(null);
    pubTaskCompleteTimeView = null;
    pubTaskIdentityView.setOnClickListener(null);
    pubTaskIdentityView = null;
    pubTaskLimitView.setOnClickListener(null);
    pubTaskLimitView = null;
    pubTaskEquipmentView.setOnClickListener(null);
    pubTaskEquipmentView = null;
    addViewView.setOnClickListener(null);
    addViewView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    pubTaskView.setOnClickListener(null);
    pubTaskView = null;

    // Released last, the reverse of the constructor order.
    super.unbind();
  }
}
