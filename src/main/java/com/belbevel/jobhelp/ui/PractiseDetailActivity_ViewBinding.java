/*
 * Connects PractiseDetailActivity to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the activity. It then
 * attaches a debounced click listener to seven views, and every one of them calls the activity's
 * single onClick(View). Each view that gets a listener is also kept in a field here so that unbind
 * can detach it. unbind must run once, after the constructor: it nulls the activity's view fields,
 * removes every listener, then clears the base binding.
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

public class PractiseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is also the sign that the
   * bindings were already cleared.
   */
  private PractiseDetailActivity target;

  /**
   * These seven View fields exist so unbind can remove the click listeners added in the
   * constructor; love_company's view is also stored on the activity itself.
   */
  private View loveCompanyView;

  private View companyInfoView;

  private View rlMapView;

  private View telephoneCallView;

  private View copy1View;

  private View copy2View;

  private View copy3View;

  @UiThread
  public PractiseDetailActivity_ViewBinding(PractiseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PractiseDetailActivity_ViewBinding(final PractiseDetailActivity target, View source) {
    // The base binding is set up before this class adds the detail screen's own views; unbind
    // reverses this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. Several fields differ from their ids
    // (have_see from had_see, contactsEmail from connect_email, headIcon from ri_myinfo_icon), so
    // renaming either side means updating the pair here.
    target.cuxiao_name = Utils.findRequiredViewAsType(source, R.id.cuxiao_name, "field 'cuxiao_name'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.person_baoming = Utils.findRequiredViewAsType(source, R.id.person_baoming, "field 'person_baoming'", TextView.class);
    target.have_see = Utils.findRequiredViewAsType(source, R.id.had_see, "field 'have_see'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.ptimeStartDate = Utils.findRequiredViewAsType(source, R.id.ptime_start_date, "field 'ptimeStartDate'", TextView.class);
    target.job_time = Utils.findRequiredViewAsType(source, R.id.job_time, "field 'job_time'", TextView.class);
    target.ptime_type = Utils.findRequiredViewAsType(source, R.id.ptime_type, "field 'ptime_type'", TextView.class);
    target.limit_sex = Utils.findRequiredViewAsType(source, R.id.limit_sex, "field 'limit_sex'", TextView.class);
    target.job_dinner = Utils.findRequiredViewAsType(source, R.id.job_dinner, "field 'job_dinner'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag5, "field 'tag5'", TextView.class);
    target.pulisher_name = Utils.findRequiredViewAsType(source, R.id.pulisher_name, "field 'pulisher_name'", TextView.class);
    target.pulisher_phone = Utils.findRequiredViewAsType(source, R.id.pulisher_phone, "field 'pulisher_phone'", TextView.class);
    target.connect_wechat = Utils.findRequiredViewAsType(source, R.id.connect_wechat, "field 'connect_wechat'", TextView.class);
    target.contactsEmail = Utils.findRequiredViewAsType(source, R.id.connect_email, "field 'contactsEmail'", TextView.class);
    target.ptime_dese = Utils.findRequiredViewAsType(source, R.id.ptime_dese, "field 'ptime_dese'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_cmmdty_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_cmmdty_evaluate, "field 'iv_cmmdty_evaluate'", ViewStar.class);
    target.company_status = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'company_status'", TextView.class);
    target.name_status = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'name_status'", TextView.class);
    // love_company needs both a field and a click handler, so the view is fetched once untyped,
    // cast for the field, and reused for the listener instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.love_company, "field 'love_company' and method 'onClick'");
    target.love_company = Utils.castView(view, R.id.love_company, "field 'love_company'", TextView.class);
    loveCompanyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once. doClick forwards the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detail_recyclerView'", XRecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // ll_company_info and the views after it are bound for clicks only; the activity gets no field
    // for them, so this binding's own fields are its only reference to them.
    view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
    companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_map, "method 'onClick'");
    rlMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telephone_call, "method 'onClick'");
    telephoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy2, "method 'onClick'");
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy3, "method 'onClick'");
    copy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PractiseDetailActivity target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so any use of them
    // after unbind meets null.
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
    target.job_dinner = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.pulisher_name = null;
    target.pulisher_phone = null;
    target.connect_wechat = null;
    target.contactsEmail = null;
    target.ptime_dese = null;
    target.detail_address = null;
    target.headIcon = null;
    target.tv_name = null;
    target.iv_cmmdty_evaluate = null;
    target.company_status = null;
    target.name_status = null;
    target.love_company = null;
    target.detail_recyclerView = null;
    target.mapView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    loveCompanyView.setOnClickListener(null);
    loveCompanyView = null;
    companyInfoView.setOnClickListener(null);
    companyInfoView = null;
    rlMapView.setOnClickListener(null);
    rlMapView = null;
    telephoneCallView.setOnClickListener(null);
    telephoneCallView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    copy3View.setOnClickListener(null);
    copy3View = null;

    // The base binding is cleared last, after this class has undone its own bindings, mirroring
    // the order of the constructor.
    super.unbind();
  }
}
