/*
 * Finds each form view of PublishJobActivity by id and stores it on the activity's fields.
 * Fourteen views also get a debouncing listener that forwards to target.onClick. Each of those is
 * kept in its own field of this class so that unbind can detach the listener. unbind clears the
 * activity's fields, then the listeners, then calls the base unbind.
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

/**
 * Binds the job form's views and sends every selector, preview and publish to onClick(View).
 */
public class PublishJobActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * target is non-null from construction until unbind, which uses null to detect a second call.
   */
  private PublishJobActivity target;

  /**
   * Each of these fields holds a view that got a click listener, and is kept only so unbind can
   * remove that listener.
   */
  private View pubJobJiesuanTypeView;

  private View pubJobDanweiView;

  private View pubJobPayTypeView;

  private View pubJobDinnerView;

  private View pubJobSexView;

  private View pubJobFace2faceView;

  private View pubJobStartDateView;

  private View pubJobEndDateView;

  private View pubJobStartTimeView;

  private View pubJobEndTimeView;

  private View jobAddressView;

  private View pubJobTypeView;

  private View tvPreviewView;

  private View tvPublishView;

  @UiThread
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    // This form uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The title layout is bound as a plain View, so only its presence is checked, not its class.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    // The view is found once as a View, then castView checks that it is a TextView. The same
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.pub_job_jiesuan_type, "field 'pub_job_jiesuan_type' and method 'onClick'");
    target.pub_job_jiesuan_type = Utils.castView(view, R.id.pub_job_jiesuan_type, "field 'pub_job_jiesuan_type'", TextView.class);
    pubJobJiesuanTypeView = view;
    // Every listener calls the same target.onClick, so the activity tells the controls apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_tip1 and et_tip2 are bound as TextView and the other three as EditText. A layout view of
    // another class fails here at bind time, not later in use.
    target.et_text1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'et_text1'", EditText.class);
    target.et_text2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'et_text2'", EditText.class);
    target.et_tip1 = Utils.findRequiredViewAsType(source, R.id.et_tip1, "field 'et_tip1'", TextView.class);
    target.et_tip2 = Utils.findRequiredViewAsType(source, R.id.et_tip2, "field 'et_tip2'", TextView.class);
    target.pub_job_name = Utils.findRequiredViewAsType(source, R.id.pub_job_name, "field 'pub_job_name'", EditText.class);
    // This selector follows the same pattern: one lookup, a cast to TextView, the view kept for
    // unbind, and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.pub_job_danwei, "field 'pub_job_danwei' and method 'onClick'");
    target.pub_job_danwei = Utils.castView(view, R.id.pub_job_danwei, "field 'pub_job_danwei'", TextView.class);
    pubJobDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This selector also keeps its view in pubJobPayTypeView, so the listener can be detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.pub_job_pay_type, "field 'pub_job_pay_type' and method 'onClick'");
    target.pub_job_pay_type = Utils.castView(view, R.id.pub_job_pay_type, "field 'pub_job_pay_type'", TextView.class);
    pubJobPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern applies here; the field and the listener share this single lookup.
    view = Utils.findRequiredView(source, R.id.pub_job_dinner, "field 'pub_job_dinner' and method 'onClick'");
    target.pub_job_dinner = Utils.castView(view, R.id.pub_job_dinner, "field 'pub_job_dinner'", TextView.class);
    pubJobDinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_job_sex, "field 'pub_job_sex' and method 'onClick'");
    target.pub_job_sex = Utils.castView(view, R.id.pub_job_sex, "field 'pub_job_sex'", TextView.class);
    pubJobSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern applies; a tap on this TextView reaches onClick with this view's id.
    view = Utils.findRequiredView(source, R.id.pub_job_face2face, "field 'pub_job_face2face' and method 'onClick'");
    target.pub_job_face2face = Utils.castView(view, R.id.pub_job_face2face, "field 'pub_job_face2face'", TextView.class);
    pubJobFace2faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date and two time selectors follow the same pattern. Each lookup is independent of
    // the others, so their order here has no effect.
    view = Utils.findRequiredView(source, R.id.pub_job_start_date, "field 'pub_job_start_date' and method 'onClick'");
    target.pub_job_start_date = Utils.castView(view, R.id.pub_job_start_date, "field 'pub_job_start_date'", TextView.class);
    pubJobStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_job_end_date, "field 'pub_job_end_date' and method 'onClick'");
    target.pub_job_end_date = Utils.castView(view, R.id.pub_job_end_date, "field 'pub_job_end_date'", TextView.class);
    pubJobEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_job_start_time, "field 'pub_job_start_time' and method 'onClick'");
    target.pub_job_start_time = Utils.castView(view, R.id.pub_job_start_time, "field 'pub_job_start_time'", TextView.class);
    pubJobStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_job_end_time, "field 'pub_job_end_time' and method 'onClick'");
    target.pub_job_end_time = Utils.castView(view, R.id.pub_job_end_time, "field 'pub_job_end_time'", TextView.class);
    pubJobEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two inputs get no listener, so unbind only nulls them and nothing is removed from
    // them.
    target.et_pub_job_danwei = Utils.findRequiredViewAsType(source, R.id.et_pub_job_danwei, "field 'et_pub_job_danwei'", EditText.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
    // The address selector is a TextView with a listener. Its neighbour detail_address is a plain
    // EditText without one.
    view = Utils.findRequiredView(source, R.id.job_address, "field 'job_address' and method 'onClick'");
    target.job_address = Utils.castView(view, R.id.job_address, "field 'job_address'", TextView.class);
    jobAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Contact, phone, WeChat, headcount and working-time inputs are bound as EditText with no
    // listeners.
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    target.job_person_numb = Utils.findRequiredViewAsType(source, R.id.job_person_numb, "field 'job_person_numb'", EditText.class);
    target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", EditText.class);
    // This is the last selector that is both a field and a listener target.
    view = Utils.findRequiredView(source, R.id.pub_job_type, "field 'pub_job_type' and method 'onClick'");
    target.pub_job_type = Utils.castView(view, R.id.pub_job_type, "field 'pub_job_type'", TextView.class);
    pubJobTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Preview and publish bind no activity field, only a listener, so the activity holds no
    // reference to these two views.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish view reaches the same onClick, where its id tells it apart from preview.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishJobActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer holds its views
    // after unbinding.
    target.mTitleLayout = null;
    target.pub_job_jiesuan_type = null;
    target.et_text1 = null;
    target.et_text2 = null;
    target.et_tip1 = null;
    target.et_tip2 = null;
    target.pub_job_name = null;
    target.pub_job_danwei = null;
    target.pub_job_pay_type = null;
    target.pub_job_dinner = null;
    target.pub_job_sex = null;
    target.pub_job_face2face = null;
    target.pub_job_start_date = null;
    target.pub_job_end_date = null;
    target.pub_job_start_time = null;
    target.pub_job_end_time = null;
    target.et_pub_job_danwei = null;
    target.detail_address = null;
    target.job_address = null;
    target.et_contact = null;
    target.et_phone = null;
    target.et_wechat = null;
    target.job_person_numb = null;
    target.job_time = null;
    target.pub_job_type = null;

    // Each listener is detached before its view reference is dropped, so the view no longer refers
    // to the activity through the anonymous listener.
    pubJobJiesuanTypeView.setOnClickListener(null);
    pubJobJiesuanTypeView = null;
    pubJobDanweiView.setOnClickListener(null);
    pubJobDanweiView = null;
    pubJobPayTypeView.setOnClickListener(null);
    pubJobPayTypeView = null;
    pubJobDinnerView.setOnClickListener(null);
    pubJobDinnerView = null;
    pubJobSexView.setOnClickListener(null);
    pubJobSexView = null;
    pubJobFace2faceView.setOnClickListener(null);
    pubJobFace2faceView = null;
    pubJobStartDateView.setOnClickListener(null);
    pubJobStartDateView = null;
    pubJobEndDateView.setOnClickListener(null);
    pubJobEndDateView = null;
    pubJobStartTimeView.setOnClickListener(null);
    pubJobStartTimeView = null;
    pubJobEndTimeView.setOnClickListener(null);
    pubJobEndTimeView = null;
    jobAddressView.setOnClickListener(null);
    jobAddressView = null;
    pubJobTypeView.setOnClickListener(null);
    pubJobTypeView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
