/*
 * Connects MyInfoFragment to the views of its layout: twelve fields get view references and twenty
 * views get click listeners, three views being both. Every listener calls the same onClick, so the
 * fragment must tell the rows apart by view id. The constructor builds all of this once per root
 * view. unbind reverses it by clearing the fields first, then detaching each listener, then
 * letting the base class finish.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment_ViewBinding;

/**
 * Binds the profile and balance views and sends every row of the Mine tab to onClick(View).
 * user_name and user_wechat_name are bound as fields only; they are not click targets.
 */
public class MyInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyInfoFragment target;

  /**
   * userHeadPhotoView and the other ...View fields exist only so unbind can reach the views that
   * got listeners.
   */
  private View userHeadPhotoView;

  private View llUser3View;

  private View userChangeView;

  private View blackUserView;

  private View jobAlreadPublishView;

  private View checkAllJobView;

  private View checkAllJob2View;

  private View userInfoSettingView;

  private View userCenterJobSignView;

  private View userCenterJobRunningView;

  private View userCenterJobJudgeView;

  private View userCenterJobRunning2View;

  private View userCenterJobJudge2View;

  private View userCenterFollowCompanyView;

  private View userCenterFollowUserView;

  private View userCenterMyCouponView;

  private View userCenterDrawCashView;

  private View userCenterRechargeView;

  private View userCenterFeedBackView;

  private View userCenterContactServiceView;

  /**
   * Fragments have no window of their own, so this binding has only the constructor that takes the
   * root view; the caller supplies the inflated layout.
   */
  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    super(target, source);

    // target is cleared in unbind, which is how a second unbind is detected.
    this.target = target;

    View view;
    // The message names both uses of the view, so a missing user_head_photo reports the field and
    // the method together.
    view = Utils.findRequiredView(source, R.id.user_head_photo, "field 'headerIcon' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored as
    // headerIcon; the untyped view is the one that gets the listener.
    target.headerIcon = Utils.castView(view, R.id.user_head_photo, "field 'headerIcon'", ImageView.class);
    userHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields such as iv_sex are looked up and cast in one step and get no listener.
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user3, "field 'll_user3' and method 'onClick'");
    // ll_user3 is kept as a plain View, so the fragment can use only View methods on it without a
    // cast.
    target.ll_user3 = view;
    llUser3View = view;
    // The tapped view itself is passed on, so onClick receives ll_user3 and can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_user9 is bound as a field but is not a click target here.
    target.ll_user9 = Utils.findRequiredView(source, R.id.ll_user9, "field 'll_user9'");
    target.iv_comfirm = Utils.findRequiredViewAsType(source, R.id.iv_comfirm, "field 'iv_comfirm'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userWechatName = Utils.findRequiredViewAsType(source, R.id.user_wechat_name, "field 'userWechatName'", TextView.class);
    // my_job_title and the three balance texts are bound for display only.
    target.my_job_title = Utils.findRequiredViewAsType(source, R.id.my_job_title, "field 'my_job_title'", TextView.class);
    target.personBalance = Utils.findRequiredViewAsType(source, R.id.person_balance, "field 'personBalance'", TextView.class);
    target.activeBalance = Utils.findRequiredViewAsType(source, R.id.active_balance, "field 'activeBalance'", TextView.class);
    target.totalBalance = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'totalBalance'", TextView.class);
    // userChange is both a field and a click target, like headerIcon and ll_user3.
    view = Utils.findRequiredView(source, R.id.user_change, "field 'userChange' and method 'onClick'");
    target.userChange = Utils.castView(view, R.id.user_change, "field 'userChange'", ImageView.class);
    userChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, every view is only a click target; the fragment holds no field for it, so it
    // can react to these taps but cannot reach the views by name.
    view = Utils.findRequiredView(source, R.id.black_user, "method 'onClick'");
    blackUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_alread_publish, "method 'onClick'");
    jobAlreadPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_job, "method 'onClick'");
    checkAllJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // check_all_job2 is its own view with its own id, not an alias of check_all_job, so onClick
    // sees two distinct ids.
    view = Utils.findRequiredView(source, R.id.check_all_job2, "method 'onClick'");
    checkAllJob2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_setting, "method 'onClick'");
    userInfoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_job_sign, "method 'onClick'");
    userCenterJobSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_job_running, "method 'onClick'");
    userCenterJobRunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_job_judge, "method 'onClick'");
    userCenterJobJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same holds for user_center_job_running2 and user_center_job_judge2 next to their
    // unnumbered twins.
    view = Utils.findRequiredView(source, R.id.user_center_job_running2, "method 'onClick'");
    userCenterJobRunning2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_job_judge2, "method 'onClick'");
    userCenterJobJudge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_follow_company, "method 'onClick'");
    userCenterFollowCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_follow_user, "method 'onClick'");
    userCenterFollowUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_my_coupon, "method 'onClick'");
    userCenterMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Draw cash and recharge use the same shared handler; the binding itself adds no check beyond
    // the debounce.
    view = Utils.findRequiredView(source, R.id.user_center_draw_cash, "method 'onClick'");
    userCenterDrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_recharge, "method 'onClick'");
    userCenterRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_feed_back, "method 'onClick'");
    userCenterFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_contact_service, "method 'onClick'");
    userCenterContactServiceView = view;
    // Each debouncing listener blocks further clicks on any debounced view until the current one
    // is handled, so fast taps on two rows do not both run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoFragment target = this.target;
    // unbind may run only once per binding; a second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The twelve fields are nulled so the fragment keeps no views after its layout is gone.
    target.headerIcon = null;
    target.iv_sex = null;
    target.ll_user3 = null;
    target.ll_user9 = null;
    target.iv_comfirm = null;
    target.userName = null;
    target.userWechatName = null;
    target.my_job_title = null;
    target.personBalance = null;
    target.activeBalance = null;
    target.totalBalance = null;
    target.userChange = null;

    // Listeners are detached through the kept views, not the fields just nulled, so this also
    // works for the click-only rows; each listener holds the fragment, which is why it is cleared.
    userHeadPhotoView.setOnClickListener(null);
    userHeadPhotoView = null;
    llUser3View.setOnClickListener(null);
    llUser3View = null;
    userChangeView.setOnClickListener(null);
    userChangeView = null;
    blackUserView.setOnClickListener(null);
    blackUserView = null;
    jobAlreadPublishView.setOnClickListener(null);
    jobAlreadPublishView = null;
    checkAllJobView.setOnClickListener(null);
    checkAllJobView = null;
    checkAllJob2View.setOnClickListener(null);
    checkAllJob2View = null;
    userInfoSettingView.setOnClickListener(null);
    userInfoSettingView = null;
    userCenterJobSignView.setOnClickListener(null);
    userCenterJobSignView = null;
    userCenterJobRunningView.setOnClickListener(null);
    userCenterJobRunningView = null;
    userCenterJobJudgeView.setOnClickListener(null);
    userCenterJobJudgeView = null;
    userCenterJobRunning2View.setOnClickListener(null);
    userCenterJobRunning2View = null;
    userCenterJobJudge2View.setOnClickListener(null);
    userCenterJobJudge2View = null;
    userCenterFollowCompanyView.setOnClickListener(null);
    userCenterFollowCompanyView = null;
    userCenterFollowUserView.setOnClickListener(null);
    userCenterFollowUserView = null;
    userCenterMyCouponView.setOnClickListener(null);
    userCenterMyCouponView = null;
    userCenterDrawCashView.setOnClickListener(null);
    userCenterDrawCashView = null;
    userCenterRechargeView.setOnClickListener(null);
    userCenterRechargeView = null;
    userCenterFeedBackView.setOnClickListener(null);
    userCenterFeedBackView = null;
    userCenterContactServiceView.setOnClickListener(null);
    userCenterContactServiceView = null;

    // The base class is unbound last, after this class's own references are gone.
    super.unbind();
  }
}
