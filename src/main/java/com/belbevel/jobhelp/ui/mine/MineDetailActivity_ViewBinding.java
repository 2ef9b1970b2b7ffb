/*
 * Attaches MineDetailActivity's portrait, name and info-layout fields, and sends clicks on the
 * portrait and seven profile rows to its onClick. The constructor looks up every view once from
 * the given root and fails if a required id is absent. Each click view is kept in its own field so
 * unbind can detach its listener. unbind nulls the three activity fields and all eight listeners,
 * and it can succeed only once.
 */
package com.belbevel.jobhelp.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MineDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value marks a finished binding.
     */
    private MineDetailActivity target;

    /**
     * Each of these eight fields holds one click view, matched to its id where the field is
     * assigned in the constructor.
     */
    private View view2131231460;
    private View view2131231462;
    private View view2131231463;
    private View view2131231464;
    private View view2131231465;
    private View view2131231466;
    private View view2131231461;
    private View view2131231118;

    @UiThread
    public MineDetailActivity_ViewBinding(MineDetailActivity target) {
        // Uses the window's decor view as the lookup root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineDetailActivity_ViewBinding(final MineDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The portrait is both a field and a click target, so a single lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.mine_user_portrait, "field 'mPortrait' and method 'onClick'");
        target.mPortrait = Utils.castView(view, R.id.mine_user_portrait, "field 'mPortrait'", ImageView.class);
        view2131231118 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap opens a screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'mUsername'", TextView.class);
        // Kept as a plain View, so no cast is needed.
        target.mVInfoLayout = Utils.findRequiredView(source, R.id.mine_v_info_layout, "field 'mVInfoLayout'");
        // The rows below are bound only for clicks; none of them becomes a field on the activity.
        view = Utils.findRequiredView(source, R.id.username_layout, "method 'onClick'");
        view2131231460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_personal_introduction_layout, "method 'onClick'");
        view2131231464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_modify_password_layout, "method 'onClick'");
        view2131231463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_good_field_layout, "method 'onClick'");
        view2131231462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_sample_reels_layout, "method 'onClick'");
        view2131231466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_finance_info_layout, "method 'onClick'");
        view2131231461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_real_name_authentication_layout, "method 'onClick'");
        view2131231465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineDetailActivity target = this.target;
        // Fails on a second unbind; the target is cleared before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPortrait = null;
        target.mUsername = null;
        target.mVInfoLayout = null;

        // Each stored view loses its listener before its reference is dropped, in the same order
        // the views were bound.
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131231460.setOnClickListener(null);
        view2131231460 = null;
        view2131231464.setOnClickListener(null);
        view2131231464 = null;
        view2131231463.setOnClickListener(null);
        view2131231463 = null;
        view2131231462.setOnClickListener(null);
        view2131231462 = null;
        view2131231466.setOnClickListener(null);
        view2131231466 = null;
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231465.setOnClickListener(null);
        view2131231465 = null;

        // The base binding is released after this class's own references.
        super.unbind();
    }
}
