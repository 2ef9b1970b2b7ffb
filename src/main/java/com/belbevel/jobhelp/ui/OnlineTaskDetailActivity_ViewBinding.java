/*
 * Binds the views of an online task detail screen to the fields of an OnlineTaskDetailActivity and
 * routes clicks from four views to its onClick method. The constructor looks up each view by id
 * under a source view and stores it in the activity's field. It also keeps the four clickable
 * views in its own fields. unbind later nulls the activity's fields, detaches those listeners and
 * then hands over to the base binding, so a binding is created once and unbound once.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;
import com.belbevel.jobhelp.widget.ViewStar;

public class OnlineTaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; it is non-null from construction until unbind, which uses null to
     * mark the bindings as cleared.
     */
    private OnlineTaskDetailActivity target;

    /**
     * Each of these four fields holds a view that was given a click listener, kept only so unbind
     * can remove that listener again.
     */
    private View view2131231091;

    private View view2131231057;

    private View view2131231345;

    private View view2131230858;

    @UiThread
    public OnlineTaskDetailActivity_ViewBinding(OnlineTaskDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineTaskDetailActivity_ViewBinding(final OnlineTaskDetailActivity target, View source) {
        // The base binding is set up first, so any views it binds are in place before this class
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class; a missing id or a
        // wrong type fails with an exception whose message quotes the description string, which is
        // there only for that error text.
        target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
        target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
        target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
        target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
        // The id had_see fills the field have_see; the two names differ, so renaming either side
        // needs care.
        target.have_see = Utils.findRequiredViewAsType(source, R.id.had_see, "field 'have_see'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.ptimeStartDate = Utils.findRequiredViewAsType(source, R.id.ptime_start_date, "field 'ptimeStartDate'", TextView.class);
        target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", TextView.class);
        target.ptime_type = Utils.findRequiredViewAsType(source, R.id.ptime_type, "field 'ptime_type'", TextView.class);
        target.limit_sex = Utils.findRequiredViewAsType(source, R.id.limit_sex, "field 'limit_sex'", TextView.class);
        target.limit_requipment = Utils.findRequiredViewAsType(source, R.id.limit_requipment, "field 'limit_requipment'", TextView.class);
        target.job_dinner = Utils.findRequiredViewAsType(source, R.id.job_dinner, "field 'job_dinner'", TextView.class);
        target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
        target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
        target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
        target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
        target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag5, "field 'tag5'", TextView.class);
        target.pulisher_name = Utils.findRequiredViewAsType(source, R.id.pulisher_name, "field 'pulisher_name'", TextView.class);
        target.pulisher_phone = Utils.findRequiredViewAsType(source, R.id.pulisher_phone, "field 'pulisher_phone'", TextView.class);
        target.connect_wechat = Utils.findRequiredViewAsType(source, R.id.connect_wechat, "field 'connect_wechat'", TextView.class);
        target.ptime_dese = Utils.findRequiredViewAsType(source, R.id.ptime_dese, "field 'ptime_dese'", TextView.class);
        target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
        // love_company is both a field and a click target: it is fetched once as a plain View,
        // cast for the field, and stored so the same instance gets the listener and can be
        // unhooked later.
        view = Utils.findRequiredView(source, R.id.love_company, "field 'love_company' and method 'onClick'");
        target.love_company = Utils.castView(view, R.id.love_company, "field 'love_company'", TextView.class);
        view2131231091 = view;
        // The debouncing listener drops a click that arrives while another is still being handled,
        // then passes the view to the activity's shared onClick, which tells the sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
        target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
        target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
        target.detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detail_recyclerView'", XRecyclerView.class);
        // This and the next two views are only click targets, so no activity field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.telephone_call, "method 'onClick'");
        view2131231345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineTaskDetailActivity target = this.target;
        // A second call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the work below, so any later unbind hits the check
        // above.
        this.target = null;

        // Nulling every bound field stops the activity from holding on to views after this binding
        // is released.
        target.cuxiao_name = null;
        target.payAmount = null;
        target.pay_type = null;
        target.person_baoming = null;
        target.have_see = null;
        target.createTime = null;
        target.ptimeStartDate = null;
        target.job_time = null;
        target.ptime_type = null;
        target.limit_sex = null;
        target.limit_requipment = null;
        target.job_dinner = null;
        target.tag1 = null;
        target.tag2 = null;
        target.tag3 = null;
        target.tag4 = null;
        target.tag5 = null;
        target.pulisher_name = null;
        target.pulisher_phone = null;
        target.connect_wechat = null;
        target.ptime_dese = null;
        target.ll_step = null;
        target.love_company = null;
        target.headIcon = null;
        target.tv_name = null;
        target.iv_cmmdty_evaluate = null;
        target.company_status = null;
        target.name_status = null;
        target.detail_recyclerView = null;

        // The listeners capture target, so they are detached to keep the views from holding the
        // activity.
        view2131231091.setOnClickListener(null);
        view2131231091 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;

        // The base binding is cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
