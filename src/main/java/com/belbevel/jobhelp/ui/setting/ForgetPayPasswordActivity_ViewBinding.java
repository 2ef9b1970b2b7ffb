/*
 * Binds ForgetPayPasswordActivity's four input fields and code button, and routes clicks on the
 * code and submit buttons to its onClick, in the ButterKnife generated pattern. Both listeners are
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls the fields, removes
 * both listeners and throws if it is called a second time.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class ForgetPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgetPayPasswordActivity target;

    /**
     * Kept so that unbind can remove the listeners; the submit button has no matching field in the
     * activity.
     */
    private View getVerCodeBtnView;
    private View passwordButtonView;

    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'mPhone'", TextView.class);
        target.mVerCode = Utils.findRequiredViewAsType(source, R.id.forget_ver_code_edit, "field 'mVerCode'", EditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_edit, "field 'mNewPassword'", EditText.class);
        target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_confirm_password_edit, "field 'mConfirmNewPassword'", EditText.class);
        View view;
        // One lookup serves both the field and the listener, and the description names both for
        // the error message.
        view = Utils.findRequiredView(source, R.id.forget_get_ver_code_btn, "field 'mGetVerCodeBtn' and method 'onClick'");
        // castView fails if the view found is not a Button.
        target.mGetVerCodeBtn = Utils.castView(view, R.id.forget_get_ver_code_btn, "field 'mGetVerCodeBtn'", Button.class);
        getVerCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.forget_password_button, "method 'onClick'");
        passwordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPayPasswordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mVerCode = null;
        target.mNewPassword = null;
        target.mConfirmNewPassword = null;
        target.mGetVerCodeBtn = null;

        // Removing the listeners drops their references to the activity.
        getVerCodeBtnView.setOnClickListener(null);
        getVerCodeBtnView = null;
        passwordButtonView.setOnClickListener(null);
        passwordButtonView = null;

        super.unbind();
    }
}
