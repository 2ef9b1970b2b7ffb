/*
 * Binds MyStoreActivity's portrait, name and info section. It also hooks up eight tappable
 * layouts, and every one of them calls the activity's single onClick, which tells them apart by
 * view id. The layouts are kept only so that unbind can detach their listeners. unbind clears
 * everything and may run only once.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MyStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyStoreActivity target;

  /**
   * These views are not fields on the activity; they are held here only so unbind can remove their
   * listeners.
   */
  private View userPortraitLayout;
  private View usernameLayout;
  private View vPersonalIntroductionLayout;
  private View vModifyPasswordLayout;
  private View vGoodFieldLayout;
  private View vSampleReelsLayout;
  private View vFinanceInfoLayout;
  private View vRealNameAuthenticationLayout;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.mine_user_portrait, "field 'mPortrait'", ImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'mUsername'", TextView.class);
    // Bound as a plain View, with no type check, because the activity only changes its visibility.
    target.mVInfoLayout = Utils.findRequiredView(source, R.id.mine_v_info_layout, "field 'mVInfoLayout'");
    // The quoted text names only the method, since this view is required for its click and not for
    // a field.
    view = Utils.findRequiredView(source, R.id.user_portrait_layout, "method 'onClick'");
    userPortraitLayout = view;
    // Debounced so that a quick double tap cannot open the same edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_layout, "method 'onClick'");
    usernameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_personal_introduction_layout, "method 'onClick'");
    vPersonalIntroductionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_modify_password_layout, "method 'onClick'");
    vModifyPasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout and the two after it still reach onClick, where they fall to the default case.
    view = Utils.findRequiredView(source, R.id.v_good_field_layout, "method 'onClick'");
    vGoodFieldLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_sample_reels_layout, "method 'onClick'");
    vSampleReelsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_finance_info_layout, "method 'onClick'");
    vFinanceInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_real_name_authentication_layout, "method 'onClick'");
    vRealNameAuthenticationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mUsername = null;
    target.mVInfoLayout = null;

    // Each listener is removed before its reference is dropped, so no view keeps a link to the
    // activity.
    userPortraitLayout.setOnClickListener(null);
    userPortraitLayout = null;
    usernameLayout.setOnClickListener(null);
    usernameLayout = null;
    vPersonalIntroductionLayout.setOnClickListener(null);
    vPersonalIntroductionLayout = null;
    vModifyPasswordLayout.setOnClickListener(null);
    vModifyPasswordLayout = null;
    vGoodFieldLayout.setOnClickListener(null);
    vGoodFieldLayout = null;
    vSampleReelsLayout.setOnClickListener(null);
    vSampleReelsLayout = null;
    vFinanceInfoLayout.setOnClickListener(null);
    vFinanceInfoLayout = null;
    vRealNameAuthenticationLayout.setOnClickListener(null);
    vRealNameAuthenticationLayout = null;

    // Runs last so the base class can clear its own bindings after this class has cleared its own.
    super.unbind();
  }
}
