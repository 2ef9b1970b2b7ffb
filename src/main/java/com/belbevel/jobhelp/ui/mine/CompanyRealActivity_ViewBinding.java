/*
 * Connects CompanyRealActivity to its layout. The constructor first looks up the four required
 * display views. Then, for each of the three clickable views (card image, logo and save button),
 * it finds the view, casts it into the matching activity field and attaches a debouncing listener
 * that forwards to the activity's onClick. unbind clears every field, detaches the three listeners
 * and then hands off to the base class.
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

public class CompanyRealActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CompanyRealActivity target;
    /**
     * The three clickable views are kept so that unbind can detach each listener from the exact
     * view it was set on.
     */
    private View view2131230835;
    private View view2131230841;
    private View view2131231273;

    @UiThread
    public CompanyRealActivity_ViewBinding(CompanyRealActivity target) {
        // Without an explicit source, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyRealActivity_ViewBinding(final CompanyRealActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so a layout mismatch fails here rather than later in a click.
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
        target.company_card = Utils.findRequiredViewAsType(source, R.id.company_card, "field 'company_card'", EditText.class);
        target.company_card_back = Utils.findRequiredViewAsType(source, R.id.company_card_back, "field 'company_card_back'", ImageView.class);
        target.company_logo_back = Utils.findRequiredViewAsType(source, R.id.company_logo_back, "field 'company_logo_back'", ImageView.class);
        // If the id is absent, the error message names both the field and the click method.
        // castView then checks the type before the assignment.
        view = Utils.findRequiredView(source, R.id.company_card_add, "field 'company_card_add' and method 'onClick'");
        target.company_card_add = Utils.castView(view, R.id.company_card_add, "field 'company_card_add'", ImageView.class);
        view2131230835 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // is posted to the main thread, so a fast double tap on save calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_logo, "field 'company_logo' and method 'onClick'");
        target.company_logo = Utils.castView(view, R.id.company_logo, "field 'company_logo'", ImageView.class);
        view2131230841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onClick'");
        target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", TextView.class);
        view2131231273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyRealActivity target = this.target;
        // target is cleared first, so calling unbind again throws instead of touching views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.company_name = null;
        target.company_card = null;
        target.company_card_back = null;
        target.company_logo_back = null;
        target.company_card_add = null;
        target.company_logo = null;
        target.save_btn = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures target.
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
        view2131231273.setOnClickListener(null);
        view2131231273 = null;

        // The base binding is unbound last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
