/*
 * Binds the job-detail layout's views into JobDetailActivity's fields and routes clicks on six of
 * them to the activity's onClick. The constructor looks up each view under the source root,
 * assigns it to its field, and for clickable views keeps a private reference and attaches a
 * debounced listener. unbind() undoes this in order: it clears this class's target, nulls every
 * field, detaches and drops the six listeners, then lets the base class clear its own bindings.
 * unbind() may run only once per binding and only after the constructor.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;
import com.belbevel.jobhelp.widget.ViewStar;

public class JobDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first thing in unbind(), so it also serves as the flag
     * that tells whether bindings are still live.
     */
    private JobDetailActivity target;

    /**
     * The six view fields exist only so unbind() can reach the same views again and remove their
     * listeners; none of them is exposed to the activity.
     */
    private View view2131231091;
    private View view2131231057;
    private View view2131231266;
    private View view2131231345;
    private View view2131230858;
    private View view2131230859;

    @UiThread
    public JobDetailActivity_ViewBinding(JobDetailActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
        // The base binding runs first, so the base class's fields are filled before this class
        // touches its own.
        super(target, source);

        this.target = target;

        // One local is reused for every clickable view, which is why each lookup stores it into
        // its own field right after assigning it.
        View view;
        // The quoted description is only used to build the error message ButterKnife raises when a
        // required view is absent or of the wrong type, so a layout lacking any of these ids fails
        // here rather than later.
        target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
        target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
        target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
        target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
        // The field have_see is filled from the id had_see, so renaming one side means keeping the
        // other in step.
        target.have_see = Utils.findRequiredViewAsType(source, R.id.had_see, "field 'have_see'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.ptimeStartDate = Utils.findRequiredViewAsType(source, R.id.ptime_start_date, "field 'ptimeStartDate'", TextView.class);
        target.ptime_start_time = Utils.findRequiredViewAsType(source, R.id.ptime_start_time, "field 'ptime_start_time'", TextView.class);
        target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", TextView.class);
        target.ptime_type = Utils.findRequiredViewAsType(source, R.id.ptime_type, "field 'ptime_type'", TextView.class);
        target.limit_sex = Utils.findRequiredViewAsType(source, R.id.limit_sex, "field 'limit_sex'", TextView.class);
        target.job_dinner = Utils.findRequiredViewAsType(source, R.id.job_dinner, "field 'job_dinner'", TextView.class);
        target.pulisher_name = Utils.findRequiredViewAsType(source, R.id.pulisher_name, "field 'pulisher_name'", TextView.class);
        target.pulisher_phone = Utils.findRequiredViewAsType(source, R.id.pulisher_phone, "field 'pulisher_phone'", TextView.class);
        target.connect_wechat = Utils.findRequiredViewAsType(source, R.id.connect_wechat, "field 'connect_wechat'", TextView.class);
        target.ptime_dese = Utils.findRequiredViewAsType(source, R.id.ptime_dese, "field 'ptime_dese'", TextView.class);
        target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
        target.pre_pay_way = Utils.findRequiredViewAsType(source, R.id.pre_pay_way, "field 'pre_pay_way'", TextView.class);
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Cast to the app's own ViewStar widget rather than a framework view, so the layout must
        // declare that exact type under this id.
        target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
        target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
        target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
        // This view is both a field and a click source, so it is found untyped first, kept for the
        // listener, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.love_company, "field 'loveJob' and method 'onClick'");
        target.loveJob = Utils.castView(view, R.id.love_company, "field 'loveJob'", TextView.class);
        view2131231091 = view;
        // Every clickable view shares the same target.onClick, so any per-view behaviour has to be
        // chosen from the view passed in. The debouncing listener suppresses rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.platformSubsidy = Utils.findRequiredViewAsType(source, R.id.platform_subsidy, "field 'platformSubsidy'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detail_recyclerView'", XRecyclerView.class);
        // The company-info row gets a listener but no field; the activity cannot reach this view
        // directly, only through the onClick argument.
        view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_map, "method 'onClick'");
        view2131231266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.telephone_call, "method 'onClick'");
        view2131231345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy2, "method 'onClick'");
        view2131230859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JobDetailActivity target = this.target;
        // A second unbind() lands here and throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even if a later step throws, this binding is
        // already marked as released.
        this.target = null;

        // Nulling each field lets the activity's view references go once unbinding is done.
        target.cuxiao_name = null;
target.payAmount = null;
target.pay_type = null;
target.person_baoming = null;
target.have_see = null;
target.createTime = null;
target.ptimeStartDate = null;
target.ptime_start_time = null;
target.job_time = null;
target.ptime_type = null;
target.limit_sex = null;
target.job_dinner = null;
target.pulisher_name = null;
target.pulisher_phone = null;
target.connect_wechat = null;
target.ptime_dese = null;
target.detail_address = null;
target.pre_pay_way = null;
target.headIcon = null;
target.tv_name = null;
target.iv_cmmdty_evaluate = null;
target.company_status = null;
target.name_status = null;
target.loveJob = null;
target.platformSubsidy = null;
target.mapView = null;
target.detail_recyclerView = null;

        // The anonymous listeners capture target, so leaving them on the views would keep the
        // activity reachable through its views; each is detached before its reference is dropped.
        view2131231091.setOnClickListener(null);
        view2131231091 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131230859.setOnClickListener(null);
        view2131230859 = null;

        // The base class is unbound last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
