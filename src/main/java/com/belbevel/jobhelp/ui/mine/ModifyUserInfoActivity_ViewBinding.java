/*
 * Attaches ModifyUserInfoActivity to its views. It looks up the nickname EditText and the save
 * button under a root view and stores the EditText in mNickname. Clicks on the button are routed
 * to the activity's onClick. unbind undoes this exactly once, after which mNickname is null.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class ModifyUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyUserInfoActivity target;

  /**
   * Kept so that unbind can detach the listener from the save button.
   */
  private View view7f0903cf;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'mNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_user_info_button, "method 'onClick'");
    view7f0903cf = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickname = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    super.unbind();
  }
}
