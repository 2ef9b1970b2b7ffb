/*
 * Binds MyEvalueActivity's five star images, text field and counter label to its fields, and
 * routes clicks on the stars and on comfirm_push to target.onClick through ButterKnife's
 * DebouncingOnClickListener. Each clickable view is kept in its own view2131231026-style field so
 * unbind can detach its listener later. unbind clears target first, nulls the activity fields,
 * removes the listeners and then calls the base unbind; calling it a second time throws
 * IllegalStateException.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MyEvalueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyEvalueActivity target;

  private View view2131231026;

  private View view2131231027;

  private View view2131231028;

  private View view2131231029;

  private View view2131231030;

  private View view2131230822;

  @UiThread
  public MyEvalueActivity_ViewBinding(MyEvalueActivity target) {
    // With no view given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvalueActivity_ViewBinding(final MyEvalueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Assigning view inside the call keeps the found view for the listener wiring below, while
    // castView checks that it is an ImageView. A missing id or a wrong type fails here, with a
    // message naming the field.
    target.iv_star1 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_star1, "field 'iv_star1' and method 'onClick'"), R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every star and the confirm button share the one onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.iv_star2 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_star2, "field 'iv_star2' and method 'onClick'"), R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_star3 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_star3, "field 'iv_star3' and method 'onClick'"), R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_star4 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_star4, "field 'iv_star4' and method 'onClick'"), R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_star5 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_star5, "field 'iv_star5' and method 'onClick'"), R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_text and et_tip are bound as fields only, with no listener, so no view field is saved for
    // them.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.et_tip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field 'et_tip'", TextView.class);
    // comfirm_push is bound for clicks only: it gets a listener and a saved view but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.comfirm_push, "method 'onClick'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEvalueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.et_text = null;
    target.et_tip = null;

    // Each listener captures the activity, so removing it from the saved view drops that reference
    // before the view field is nulled.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    // The base class unbinds its own views last.
    super.unbind();
  }
}
