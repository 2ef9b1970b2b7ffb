/*
 * Wires ForgetPasswordActivity's four text fields and its verification-code button to their views
 * by id, and sends clicks on that button and on the submit button to the activity's onClick. All
 * lookups happen once in the constructor, and a required view that is missing or of the wrong type
 * makes it fail. unbind reverses this by nulling the fields and detaching both listeners, and it
 * can succeed only once.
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

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind, where clearing it marks the binding as used up, so a second unbind
     * throws.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept so unbind can remove the listener set on the verification-code button; view2131230936
     * does the same for the submit button.
     */
    private View view2131230935;
    private View view2131230936;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'mPhone'", EditText.class);
        target.mVerCode = Utils.findRequiredViewAsType(source, R.id.forget_ver_code_edit, "field 'mVerCode'", EditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_edit, "field 'mNewPassword'", EditText.class);
        target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_confirm_password_edit, "field 'mConfirmNewPassword'", EditText.class);
        // One lookup serves both the field and the click handler, so the same view is cast to
        // Button and also given a listener.
        view = Utils.findRequiredView(source, R.id.forget_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'");
        target.mGetVerCodeBtn = Utils.castView(view, R.id.forget_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
        view2131230935 = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password_button, "method 'onClick'");
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Guards against a double unbind; the target is cleared before anything else, so a retry
        // fails here rather than touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mVerCode = null;
        target.mNewPassword = null;
        target.mConfirmNewPassword = null;
        target.mGetVerCodeBtn = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the anonymous listeners that point back at the activity.
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
