/*
 * Connects AboutUsActivity's tv_verson field to the view with that id and clears it on unbind, in
 * the ButterKnife generated pattern. The one-argument constructor searches the window's decor
 * view. A second unbind throws, because target is set to null first.
 */
package com.belbevel.jobhelp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an error that names the field if the view is missing or is not a TextView.
        target.tv_verson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tv_verson'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_verson = null;

        // Base bindings are released only after this class's own field is cleared.
        super.unbind();
    }
}
