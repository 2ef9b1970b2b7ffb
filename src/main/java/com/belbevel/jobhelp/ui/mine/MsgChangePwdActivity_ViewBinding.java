/*
 * Connects MsgChangePwdActivity to the views under a root view. It stores the verification-code
 * button and the input field in the activity's fields and routes btn_ok to onClick through a
 * debounced listener. etInput is assigned before the listener is registered, so the activity's
 * onClick never sees it unset while bound.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

/**
 * Injects mGetVerCodeBtn and etInput and wires btn_ok. A layout missing any of these three ids
 * throws when binding.
 */
public class MsgChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgChangePwdActivity target;

  /**
   * Held so that unbind can detach the btn_ok listener.
   */
  private View view7f0903cf;

  @UiThread
  public MsgChangePwdActivity_ViewBinding(MsgChangePwdActivity target) {
    // Uses the decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgChangePwdActivity_ViewBinding(final MsgChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mGetVerCodeBtn = Utils.findRequiredViewAsType(source, R.id.register_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.check_code_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is kept in a local before this.target is nulled, so both fields can still be
    // cleared on it.
    MsgChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetVerCodeBtn = null;
    target.etInput = null;

    // Removing the listener stops clicks from reaching onClick, which would otherwise read the
    // now-null etInput.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    super.unbind();
  }
}
