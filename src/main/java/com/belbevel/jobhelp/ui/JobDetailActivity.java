/*
 * Shows the details of one part-time job, named by the "ptimeCode" intent extra, and lets the user
 * sign up, call or copy the contacts, open the company page and share the job. onCreate starts the
 * map view, initViews sets up the title bar's share button and takes the map, and initDatas asks
 * the presenter for the details and registers the share SDKs. The presenter answers through
 * getJobDetailSuccess, which fills the views, keeps the bean for later clicks and shares, and
 * starts a geocode lookup whose callback centres the map. The activity's lifecycle calls are
 * passed on to the map view.
 */
package com.belbevel.jobhelp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.JobDetailContract;
import com.belbevel.jobhelp.http.response.JobDetailBean;
import com.belbevel.jobhelp.presenter.JobDetailPresenter;
import com.belbevel.jobhelp.ui.adapter.JobDetailAdapter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.ShareUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.ShareDialog;
import com.belbevel.jobhelp.widget.ViewStar;
import com.tencent.tauth.Tencent;

import java.math.BigDecimal;

public class JobDetailActivity extends BaseActivity<JobDetailPresenter> implements JobDetailContract.View, GeocodeSearch.OnGeocodeSearchListener, ShareDialog.ShareCallBack {

    @BindView(R.id.detail_recyclerView)
    XRecyclerView detail_recyclerView;
    @BindView(R.id.love_company)
    TextView loveJob;
    @BindView(R.id.person_baoming)
    TextView person_baoming;
    //    浏览人数
    @BindView(R.id.had_see)
    TextView have_see;
    //    任务时间段
    @BindView(R.id.ptime_start_date)
    TextView ptimeStartDate;
    //    每日时间
    @BindView(R.id.ptime_start_time)
    TextView ptime_start_time;
    //    工作时
    @BindView(R.id.job_time)
    TextView job_time;
    //    兼职类型
    @BindView(R.id.ptime_type)
    TextView ptime_type;

    //    限制性别
    @BindView(R.id.limit_sex)
    TextView limit_sex;
    //    平台补贴
    @BindView(R.id.platform_subsidy)
    TextView platformSubsidy;
    //    工作餐
    @BindView(R.id.job_dinner)
    TextView job_dinner;
    //    联系人
    @BindView(R.id.pulisher_name)
    TextView pulisher_name;
    //    联系人电话
    @BindView(R.id.pulisher_phone)
    TextView pulisher_phone;
    //    招聘要求:招聘对象
    @BindView(R.id.ptime_dese)
    TextView ptime_dese;
    @BindView(R.id.detail_address)
    TextView detail_address;
    //    公司头像、公司名称和公司星级评价
    @BindView(R.id.iv_cmmdty_evaluate)
    ViewStar iv_cmmdty_evaluate;
    @BindView(R.id.ri_myinfo_icon)
    ImageView headIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    //    微信
    @BindView(R.id.connect_wechat)
    TextView connect_wechat;
    @BindView(R.id.map_view)
    MapView mapView;
    //    兼职名称
    @BindView(R.id.cuxiao_name)
    TextView cuxiao_name;
    //    公司是否认证
    @BindView(R.id.company_status)
    TextView company_status;
    @BindView(R.id.name_status)
    TextView name_status;
    @BindView(R.id.createTime)
    TextView createTime;
    //    预支
    @BindView(R.id.pre_pay_way)
    TextView pre_pay_way;
    // 薪资
    @BindView(R.id.payAmount)
    TextView payAmount;
    // 薪资结算
    @BindView(R.id.pay_type)
    TextView pay_type;

    /**
     * Null until getJobDetailSuccess runs; onClick and share check it before they read it.
     */
    private JobDetailBean.ResultObjectBean objBean;
    /**
     * Taken from the map view in initViews; onGeocodeSearched moves its camera, so it must be set
     * before a geocode result comes back.
     */
    private AMap aMap;
    /**
     * GeocodeSearch(String) replaces this with a fresh instance on every lookup.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Read from the intent in initDatas and reused for the reload after sign-up, for sign-up
     * itself and in every share link.
     */
    private String jobId;
    /**
     * Built on the first tap of the title share icon and reused for later taps.
     */
    private ShareDialog mShareDialog;
    /**
     * Created and registered in initDatas, so share and onActivityResult rely on initDatas having
     * run.
     */
    private ShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is read right after super.onCreate, so the bound fields must already be set by
        // then.
        super.onCreate(savedInstanceState);
        //创建地图
        mapView.onCreate(savedInstanceState);
        // This instance gets no listener; each lookup creates and wires its own.
        geocoderSearch = new GeocodeSearch(this);
        // initViews runs before initDatas so aMap exists before the request that ends in a geocode
        // lookup is sent.
        initViews();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     *方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    /**
     *方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    /**
     *方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its state in the same bundle that a later onCreate passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {

        // The title bar shows a share icon; the dialog gets this activity as its callback, so the
        // option the user picks comes back through share(int).
        CommonTitleUtil.initCommonTitle(this, "详情", R.mipmap.share_icon, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog == null)
                    mShareDialog = new ShareDialog(mContext, JobDetailActivity.this);
                mShareDialog.show();
            }
        });
        // The guard keeps an existing map if initViews runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

    }

    @Override
    protected void initDatas() {
        // If the extra is missing this is null, and it is passed on to the presenter as it is.
        jobId = getIntent().getStringExtra("ptimeCode");
        mPresenter.getJobDetail(jobId, LoginUtil.getUserId(mContext));
        shareUtil = new ShareUtil();
        // WeChat and QQ are registered here, before any share can be chosen.
        shareUtil.regToWX(mContext);
        shareUtil.regToQQ(mContext);

    }

    @Override
    protected void initInjector() {
        mPresenter = new JobDetailPresenter(mContext);
    }

    @OnClick({2131231057, 2131231091, 2131231266, 2131231345, 2131230858, 2131230859})
    public void onClick(View v) {
        // objBean is only set in getJobDetailSuccess. Until the detail has loaded, only sign-up,
        // which does not read it, acts.
        if (objBean == null && v.getId() != R.id.love_company) return;
        switch (v.getId()) {
            // A null or empty phone number skips the call without any message.
            case R.id.telephone_call:
                if (!TextUtils.isEmpty(objBean.connectPhone))
                    call(objBean.connectPhone);
                break;
            case R.id.love_company:
                // A user with no stored id is sent to the login screen instead of signing up, and
                // must tap again after logging in.
                if (StringUtil.isEmpty(LoginUtil.getUserId(mContext))){
                    Intent intent = new Intent (mContext,LoginActivity.class);
                    startActivity(intent);
                }else {
                    mPresenter.giveLove(LoginUtil.getUserId(mContext), jobId);
                }
                break;
            case R.id.ll_company_info:
                    // The company page is opened with the job's companyCode under the key
                    // "company_id".
                    Intent intent = new Intent(mContext, PublishComparyActivity.class);
                    intent.putExtra("company_id", objBean.companyCode);
                    startActivity(intent);
                break;
            case R.id.copy1:
                // The toast shows even when the stored WeChat id is null, in which case an empty
                // string is copied.
                copy(objBean.connectWechat,mContext);
                showToast("微信号已复制到到剪贴板");
                break;
            case R.id.copy2:
                copy(objBean.detailAddress,mContext);
                showToast("地址已复制到到剪贴板");
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getJobDetailFail(String failMsg) {
        showToast(failMsg);
    }

    @Override
    public void getJobDetailSuccess(JobDetailBean.ResultObjectBean bean) {
        // Stored first, so the click handlers and share can use the bean from here on.
        this.objBean = bean;
        cuxiao_name.setText(bean.ptimeName);
        String incentiveUnit = "";//激励单位
        // payUnit 1, 2 and 3 give per day, per hour and plain yuan; any other code leaves the unit
        // empty, so only a trailing space follows the amount.
        if ("1".equals(bean.payUnit)){
            incentiveUnit = "元/天";
        }else if ("2".equals(bean.payUnit)){
            incentiveUnit = "元/小时";
        }else if ("3".equals(bean.payUnit)){
            incentiveUnit = "元";
        }
        // The amount is rounded half up to two decimals, so an amount of 80 with payUnit "1" reads
        // "80.00 元/天".
        payAmount.setText(String.valueOf(new BigDecimal(bean.payAmount).setScale(2, BigDecimal.ROUND_HALF_UP)).concat(" "+incentiveUnit));
        //        薪资结算方式，0日结1周结2完工结3其他
        if ("0".equals(bean.settleTyle)) {
            // A settleTyle outside 0 to 3 leaves this label as it was laid out; the sex limit
            // below works the same way for codes outside 0 to 2.
            pay_type.setText("日结");
        } else if ("1".equals(bean.settleTyle)) {
            pay_type.setText("周结");
        } else if ("2".equals(bean.settleTyle)) {
            pay_type.setText("完工结");
        } else if ("3".equals(bean.settleTyle)) {
            pay_type.setText("其他");
        }
        // The sign-up count is shown in red before the total, so alreadNum 3 and personNum 10 show
        // "3/10人" with the 3 in red.
        String baoming = "<font color='#d22f24'>" + bean.alreadNum + "</font>/" + bean.personNum + "人";
        person_baoming.setText(Html.fromHtml(baoming));
        have_see.setText("浏览：" + bean.scanNum + "人");
//        发布
        createTime.setText("发布时间：" + bean.createTime);
        ptimeStartDate.setText(bean.ptimeStartDate + "  -  " + bean.ptimeEndDate);
        ptime_start_time.setText(bean.ptimeStartTime + " - " + bean.ptimeEndTime);
        // The hours are shown only when both jobTime and jobDay are present, though only jobTime
        // is printed.
        if (StringUtil.isNotEmpty(bean.jobTime) && StringUtil.isNotEmpty(bean.jobDay)) {
            job_time.setText(bean.jobTime + "小时");
        }
//      兼职类型
        ptime_type.setText(bean.ptimeTypeName);

//        性别限制：
        if ("0".equals(bean.limitSex)) {
            limit_sex.setText("限女生");
        } else if ("1".equals(bean.limitSex)) {
            limit_sex.setText("限男生");
        } else if ("2".equals(bean.limitSex)) {
            limit_sex.setText("不限");
        }
//       提供补贴
        if (bean.platformSubsidy == 0) {
            platformSubsidy.setText("无");
        } else {
            platformSubsidy.setText(bean.platformSubsidy + "积分");
        }
//      是否提供工作餐
        if ("1".equals(bean.workLunch)) {
            job_dinner.setText("提供工作餐");
        } else {
            // Any workLunch other than "1" hides the row instead of leaving it blank.
            job_dinner.setVisibility(View.GONE);
        }
        //        联系人、电话和微信
        pulisher_name.setText(bean.connector);
        pulisher_phone.setText(bean.connectPhone);
        connect_wechat.setText(bean.connectWechat);
        ptime_dese.setText("招募要求：" + "\n" + bean.ptimeDemand +"\n"+ "工作内容：" + "\n" + bean.ptimeDesc);
        // The parts are joined without separators; the same string is sent to the geocoder at the
        // end of this method.
        detail_address.setText(bean.provName + bean.cityName + bean.countyName + bean.detailAddress);
        GlideUtil.displayCornersImage(mContext,bean.companyLogo, headIcon,R.mipmap.login_logo_icon);
        tv_name.setText(bean.companyName);
        iv_cmmdty_evaluate.setRating(bean.honestGrade);
        // Only the unverified cases overwrite the text; a verified company or real-name status
        // keeps the text from the layout.
        if (!"2".equals(bean.companyStatus)){
            company_status.setText("企业未认证");
        }
        if (!"1".equals(bean.isRealName)){
            name_status.setText("未实名认证");
        }
        // payPrepare "0" means offline settlement, "1" means wages paid in advance, and any other
        // value hides the row.
        if ("0".equals(bean.payPrepare)){
            pre_pay_way.setText("线下结算");
        } else if ("1".equals(bean.payPrepare)){
            pre_pay_way.setText("薪资已预付");
        }else {
            pre_pay_way.setVisibility(View.GONE);
        }
//        评论Adapter初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list size itself to its items.
        linearLayoutManager.setAutoMeasureEnabled(true);
        detail_recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are off because the whole comment list comes in this one
        // bean.
        detail_recyclerView.setPullRefreshEnabled(false);
        detail_recyclerView.setLoadingMoreEnabled(false);
        // A new adapter is made on each success, so the reload after sign-up replaces the list
        // instead of adding to it.
        JobDetailAdapter jobDetailAdapter = new JobDetailAdapter(mContext);
        detail_recyclerView.setAdapter(jobDetailAdapter);
        jobDetailAdapter.setList(bean.companyDiscussList);
        // A closed job is checked first, so a ptimeStatus above 1 shows "报名结束" and greys the
        // button even if the user has already signed up; otherwise isSignStatus "1" only disables
        // it.
        if (objBean.ptimeStatus > 1) {
            loveJob.setText("报名结束");
            loveJob.setEnabled(false);
            loveJob.setBackgroundColor(getResources().getColor(R.color.black_7b7b7b_color));
        } else if ("1".equals(objBean.isSignStatus)) {
            loveJob.setText("已报名");
            loveJob.setEnabled(false);
        }
        GeocodeSearch(bean.provName + bean.cityName + bean.countyName + bean.detailAddress);
    }

    @Override
    public void signUpSuccess() {
        // The details are requested again so the counts include the new sign-up, while the button
        // is disabled at once without waiting for that reply.
        mPresenter.getJobDetail(jobId, LoginUtil.getUserId(mContext));
        loveJob.setText("已报名");
        loveJob.setEnabled(false);
        // The confirmation is HTML with line breaks and a red warning, and its only button just
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("报名成功");
        String message = "报名成功后请按时到岗！<br/>报名成功后主动联系商家！<br/><font color='#d22f24'>提示：恶意缺勤者，系统将自动封号一周，三次以上将永久封号！</font>";
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("好的", null);
        builder.show();
    }

    /**
     * 打电话
     */
    private void call(String num) {
        // Without the CALL_PHONE permission this only asks for it with request code 10 and returns
        // without dialling.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // mContext is cast to Activity, so it must be this activity or another one.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10);
        } else {
            startActivity(intent);
        }
    }

    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Null copies an empty string, and surrounding whitespace is trimmed before copying.
        cmb.setText(content == null ? "" : content.trim());
    }
    public void GeocodeSearch(String address) {
        // Each lookup makes a new search object with this activity as its listener, so the result
        // arrives in onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The full address is given both as the place name and as the city.
        GeocodeQuery query = new GeocodeQuery(address, address);
        geocoderSearch.getFromLocationNameAsyn(query);
    }
    /**
     * Reverse geocoding is never requested here, so this callback does nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // 1000 是高德搜索成功的返回码
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    // Only the first match is used, and the camera moves there at zoom 13 with no
                    // marker.
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    LatLonPoint latLonPoint = address.getLatLonPoint();
                    // The coordinates are narrowed to float before they are wrapped in a LatLng,
                    // so some precision is lost.
                    float lat = (float) latLonPoint.getLatitude();
                    float lon = (float) latLonPoint.getLongitude();
                    LatLng latLng = new LatLng(lat, lon);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                }
        }
    }

    @Override
    public void share(int state) {
        // States 0 to 3 map to WeChat session, WeChat timeline, QQ and Qzone. Any other state, or
        // a detail not loaded yet, shares nothing.
        if (objBean == null) return;
        // All four options build the same share link from jobId with type=1, a fixed title and the
        // job name as the description; QQ and Qzone also need this activity and a listener for the
        // result.
        switch (state) {
            case 0:
                shareUtil.shareToWXSceneSession("http://www.sample-host.example/share" + "?code=" + jobId + "&type=1", "e有空邀请你来赚钱", objBean.ptimeName);
                break;
            case 1:
                shareUtil.shareToWXSceneTimeline("http://www.sample-host.example/share" + "?code=" + jobId + "&type=1", "e有空邀请你来赚钱", objBean.ptimeName, "");
                break;
            case 2:
                shareUtil.shareToQQ(this, "http://www.sample-host.example/share" + "?code=" + jobId + "&type=1", "e有空邀请你来赚钱", objBean.ptimeName, new BaseUiListener(mContext));
                break;
            case 3:
                shareUtil.shareToQzone(this, "http://www.sample-host.example/share" + "?code=" + jobId + "&type=1", "", "e有空邀请你来赚钱", objBean.ptimeName, new BaseUiListener(mContext));
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the Tencent SDK so that a QQ or Qzone share started in
        // share(int) can report back through a new BaseUiListener.
        shareUtil.getTencent();
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener(mContext));
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_job_detail;
    }
}
