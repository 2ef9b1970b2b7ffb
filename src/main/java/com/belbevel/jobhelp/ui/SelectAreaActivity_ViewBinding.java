/*
 * Connects `SelectAreaActivity` to its layout by finding the three header labels and the recycler
 * by id and storing them in the activity's fields. It routes clicks on the labels and on the
 * confirm button to the activity's single `onClick`. The clicked views are kept in `viewb1` to
 * `viewb4` so that `unbind` can detach their listeners and null every field again.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class SelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectAreaActivity target;

    private View viewb1;
    private View viewb2;
    private View viewb3;
    private View viewb4;

    @UiThread
    public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
        // The window's decor view is the root searched for all ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // `findRequiredView` throws with the given description if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.choice_area_province_text, "field 'mProvinceText' and method 'onClick'");
        target.mProvinceText = Utils.castView(view, R.id.choice_area_province_text, "field 'mProvinceText'", TextView.class);
        viewb1 = view;
        // `DebouncingOnClickListener` suppresses rapid repeated clicks before forwarding to
        // `onClick`, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_area_city_text, "field 'mCityText' and method 'onClick'");
        target.mCityText = Utils.castView(view, R.id.choice_area_city_text, "field 'mCityText'", TextView.class);
        viewb2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_area_area_text, "field 'mAreaText' and method 'onClick'");
        target.mAreaText = Utils.castView(view, R.id.choice_area_area_text, "field 'mAreaText'", TextView.class);
        viewb3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_area_recyclerView_text, "field 'xRecyclerView'", XRecyclerView.class);
        // The confirm button is bound only to the method, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.choice_area_confirm_btn, "method 'onClick'");
        viewb4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAreaActivity target = this.target;
        // Nulling `target` first makes a second `unbind` call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProvinceText = null;
        target.mCityText = null;
        target.mAreaText = null;
        target.xRecyclerView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewb1.setOnClickListener(null);
        viewb1 = null;
        viewb2.setOnClickListener(null);
        viewb2 = null;
        viewb3.setOnClickListener(null);
        viewb3 = null;
        viewb4.setOnClickListener(null);
        viewb4 = null;

        super.unbind();
    }
}
