/*
 * Connects JobPreviewActivity to its layout. The constructor looks up each bound field's view by
 * id inside a source view, and wires seven clickable views to the activity's single onClick, which
 * switches on the view id. Each click listener is a Butter Knife DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind clears the field references and listeners so the views can be
 * released, and it may run only once. The base class handles the fields BaseActivity binds, so
 * both the constructor and unbind call through to it.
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

public class JobPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null here marks the bindings as already
     * cleared.
     */
    private JobPreviewActivity target;

    private View view2131231057;
    private View view2131231266;
    private View view2131231345;
    private View view2131230858;
    private View view2131230859;
    private View view2131231379;
    private View view2131231409;

    @UiThread
    public JobPreviewActivity_ViewBinding(JobPreviewActivity target) {
        // With no source given, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobPreviewActivity_ViewBinding(final JobPreviewActivity target, View source) {
        // The base class binds its own views first, before this class touches the target.
        super(target, source);

        this.target = target;

        // One reusable local holds each clickable view while its listener is attached and its
        // field is stored.
        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
        target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
        target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
        target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
        // The id had_see feeds the field have_see, as the activity's @BindView annotation
        // declares.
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
        target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
        target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
        target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
        target.note_pay = Utils.findRequiredViewAsType(source, R.id.note_pay, "field 'note_pay'", TextView.class);
        // These two fields are plain View, so they are looked up without a type check.
        target.ll_pay_layout = Utils.findRequiredView(source, R.id.ll_pay_layout, "field 'll_pay_layout'");
        target.ll_company = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company'");
        target.detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detail_recyclerView'", XRecyclerView.class);
        // aMap and geocoderSearch are not set here; the activity fills them itself in onCreate and
        // initViews.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);

        // The text "method 'onClick'" only labels the error if this view is missing.
        view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method; the activity tells them apart by
                // v.getId().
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

        view = Utils.findRequiredView(source, R.id.tv_bottom_back, "method 'onClick'");
        view2131231379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        view2131231409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second unbind finds
        // null and throws the exception below.
        JobPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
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
        target.note_pay = null;
        target.ll_pay_layout = null;
        target.ll_company = null;
        target.detail_recyclerView = null;
        target.mapView = null;

        // Listeners are removed from the views before the references are dropped, because each
        // anonymous listener captures the target activity.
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
        view2131231379.setOnClickListener(null);
        view2131231379 = null;
        view2131231409.setOnClickListener(null);
        view2131231409 = null;

        // The base class clears its own bindings last, after this class has released everything it
        // set.
        super.unbind();
    }
}
