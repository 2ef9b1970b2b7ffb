/*
 * Connects UserInfoActivity's fields to its layout. Taps on the birthday, male, female and save
 * views all go to the activity's single onClick, which tells them apart by the view passed in. The
 * constructor finds each view under source and stores it on the activity; for the four clickable
 * views it also keeps the view here, so that unbind can remove the listener. unbind may run only
 * once, and afterwards all seven of the activity's bound fields are null.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field is cleared
   * separately.
   */
  private View userInfoBrithdayView;

  private View userInfoSexManView;

  private View userInfoSexWomanView;

  private View saveUserInfoBtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener. A missing view makes the lookup throw
    // with this description in its message, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.user_info_brithday, "field 'user_info_brithday' and method 'onClick'");
    target.user_info_brithday = Utils.castView(view, R.id.user_info_brithday, "field 'user_info_brithday'", TextView.class);
    userInfoBrithdayView = view;
    // DebouncingOnClickListener drops taps that arrive before the re-enable it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // School, phone and display name are bound as fields only and get no listener.
    target.user_info_school = Utils.findRequiredViewAsType(source, R.id.user_info_school, "field 'user_info_school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_sex_man, "field 'user_info_sex_man' and method 'onClick'");
    target.user_info_sex_man = Utils.castView(view, R.id.user_info_sex_man, "field 'user_info_sex_man'", RadioButton.class);
    userInfoSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_sex_woman, "field 'user_info_sex_woman' and method 'onClick'");
    target.user_info_sex_woman = Utils.castView(view, R.id.user_info_sex_woman, "field 'user_info_sex_woman'", RadioButton.class);
    userInfoSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info_phone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'user_info_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_user_info_btn, "field 'save_user_info_btn' and method 'onClick'");
    target.save_user_info_btn = Utils.castView(view, R.id.save_user_info_btn, "field 'save_user_info_btn'", TextView.class);
    saveUserInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info_showname = Utils.findRequiredViewAsType(source, R.id.user_info_showname, "field 'user_info_showname'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_info_brithday = null;
    target.user_info_school = null;
    target.user_info_sex_man = null;
    target.user_info_sex_woman = null;
    target.user_info_phone = null;
    target.save_user_info_btn = null;
    target.user_info_showname = null;

    // The listeners are removed through the views kept here, after the activity's fields have been
    // nulled. Each listener captures target, so this stops the views from still pointing at the
    // activity.
    userInfoBrithdayView.setOnClickListener(null);
    userInfoBrithdayView = null;
    userInfoSexManView.setOnClickListener(null);
    userInfoSexManView = null;
    userInfoSexWomanView.setOnClickListener(null);
    userInfoSexWomanView = null;
    saveUserInfoBtnView.setOnClickListener(null);
    saveUserInfoBtnView = null;

    // The base binding releases its own part only after this class has cleared everything it set.
    super.unbind();
  }
}
