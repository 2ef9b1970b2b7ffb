/*
 * Binds MyFollowActivity's xRecyclerView field to the load_main_layout view on construction and
 * sets it back to null on unbind, chaining to the base binding both times.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MyFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyFollowActivity target;

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Uses the window's decor view as the root, so the id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not an XRecyclerView.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFollowActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice; super.unbind
        // then releases the base class bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;

        super.unbind();
    }
}
