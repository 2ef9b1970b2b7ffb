/*
 * Shows the detail screen for one internship posting. onCreate starts the map, sets up the title
 * bar's share button and obtains the map, then asks the presenter for details using the
 * "ptimeCode" extra. The presenter answers through getPractiseDetailSuccess, which stores objBean,
 * fills every view, loads the comment list and starts an asynchronous geocode of the address. The
 * geocode callback then moves the map camera. Clicks and shares read objBean, so they wait until
 * the details have loaded. The MapView receives every Activity lifecycle call it needs.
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
import com.belbevel.jobhelp.contract.PractiseDetailContract;
import com.belbevel.jobhelp.http.response.PractiseDetailBean;
import com.belbevel.jobhelp.presenter.PractiseDetailPresenter;
import com.belbevel.jobhelp.ui.adapter.PractiseDetailAdapter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.ShareUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.ShareDialog;
import com.belbevel.jobhelp.widget.ViewStar;
import com.tencent.tauth.Tencent;

/**
 * 实习专题详情
 */
public class PractiseDetailActivity extends BaseActivity<PractiseDetailPresenter> implements PractiseDetailContract.View, GeocodeSearch.OnGeocodeSearchListener,ShareDialog.ShareCallBack {

    @BindView(R.id.cuxiao_name)
    TextView cuxiao_name;
    @BindView(R.id.payAmount)
    TextView payAmount;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.person_baoming)
    TextView person_baoming;
    /**
     * The field have_see is bound from the id had_see.
     */
    @BindView(R.id.had_see)
    TextView have_see;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.ptime_start_date)
    TextView ptimeStartDate;
    @BindView(R.id.job_time)
    TextView job_time;
    @BindView(R.id.ptime_type)
    TextView ptime_type;
    @BindView(R.id.limit_sex)
    TextView limit_sex;
    @BindView(R.id.job_dinner)
    TextView job_dinner;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.tag5)
    TextView tag5;
    @BindView(R.id.pulisher_name)
    TextView pulisher_name;
    @BindView(R.id.pulisher_phone)
    TextView pulisher_phone;
    @BindView(R.id.connect_wechat)
    TextView connect_wechat;
    /**
     * The field contactsEmail is bound from the id connect_email.
     */
    @BindView(R.id.connect_email)
    TextView contactsEmail;
    @BindView(R.id.ptime_dese)
    TextView ptime_dese;

    @BindView(R.id.detail_recyclerView)
    XRecyclerView detail_recyclerView;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.detail_address)
    TextView detail_address;


    @BindView(R.id.ri_myinfo_icon)
    ImageView headIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cmmdty_evaluate)
    ViewStar iv_cmmdty_evaluate;
    @BindView(R.id.company_status)
    TextView company_status;
    @BindView(R.id.name_status)
    TextView name_status;


    @BindView(R.id.love_company)
    TextView love_company;

    /**
     * Set once in initViews; onGeocodeSearched moves its camera, so it must exist before a geocode
     * result can arrive.
     */
    private AMap aMap;
    /**
     * Replaced by each GeocodeSearch call, and that is the only place a listener is attached.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Read from the "ptimeCode" extra and used for the detail request, for sign-up and in every
     * share link.
     */
    private String jobId;

    private PractiseDetailBean.ResultObjectBean objBean;

    /**
     * Created in initDatas; share and onActivityResult both call it.
     */
    private ShareUtil shareUtil;
    /**
     * Created on the first tap of the title button and reused for later taps.
     */
    private ShareDialog mShareDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_practise_detail;
    }

    @Override
    protected void initInjector() {
        mPresenter = new PractiseDetailPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is used right after this call, so view binding must be finished by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        // This instance gets no listener; GeocodeSearch replaces it before any query is sent.
        geocoderSearch = new GeocodeSearch(this);
        // initViews must run before initDatas: the detail request leads to a geocode, whose
        // callback needs aMap.
        initViews();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 此方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        // The dialog gets this activity as its ShareCallBack, so the user's choice comes back
        // through share(int).
        CommonTitleUtil.initCommonTitle(this, "详情", R.mipmap.share_icon, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mContext,PractiseDetailActivity.this);
                }
                mShareDialog.show();
            }
        });

        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void initDatas() {
        jobId = getIntent().getStringExtra("ptimeCode");
        // onClick tests the user id for emptiness, so it may be empty here; the detail request is
        // sent either way.
        mPresenter.getPractiseDetail(LoginUtil.getUserId(mContext), jobId);
        shareUtil = new ShareUtil();
        // The WeChat and QQ registrations happen here, before the share dialog can be opened from
        // the title bar.
        shareUtil.regToWX(mContext);
        shareUtil.regToQQ(mContext);
    }

    /**
     * objBean is set only in getPractiseDetailSuccess. Until the details have loaded, only
     * sign-up, which does not read it, acts.
     */
    @OnClick({R.id.telephone_call, R.id.ll_company_info, R.id.copy1, R.id.copy2, R.id.copy3, R.id.rl_map,R.id.love_company})
    public void onClick(View v) {
        if (objBean == null && v.getId() != R.id.love_company) return;
        switch (v.getId()) {
            case R.id.telephone_call:
                // An empty mobile number makes the tap do nothing.
                if (!TextUtils.isEmpty(objBean.contactsMobile)) {
                    call(objBean.contactsMobile);
                }
                break;
            case R.id.ll_company_info:
                Intent i = new Intent(mContext, PublishComparyActivity.class);
                // The company screen receives companyCode under the key "company_id".
                i.putExtra("company_id", objBean.companyCode);
                startActivity(i);
                break;
            case R.id.love_company:
                // Without a user id the user gets a toast and the login screen, and no sign-up
                // request is sent.
                if (!TextUtils.isEmpty(LoginUtil.getUserId(mContext))) {
                    mPresenter.giveLove(LoginUtil.getUserId(mContext), jobId);
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.copy1:
                // copy turns a null value into an empty string, so the toast still appears.
                this.copy(objBean.contactsWechat, mContext);
                showToast("微信号已复制到到剪贴板");
                break;
            case R.id.copy2:
                this.copy(objBean.detailAddress, mContext);
                showToast("地址已复制到到剪贴板");
                break;
            case R.id.copy3:
                this.copy(objBean.contactsEmail, mContext);
                showToast("邮箱已复制到到剪贴板");
                break;
            case R.id.rl_map:
                // This case shows a toast and nothing else.
                showToast("map");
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
    public void getJobDetailFail(String msg) {
        showToast(msg);
    }

    @Override
    public void signUpSuccess() {
        // Reloads the details so counts such as alreadNum refresh; the button is disabled right
        // away instead of waiting for the reload.
        mPresenter.getPractiseDetail(LoginUtil.getUserId(mContext), jobId);
        love_company.setEnabled(false);
        love_company.setText("已报名");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("报名成功");
        builder.setMessage(Html.fromHtml("报名成功后请主动添加雇主微信！"));

        builder.setPositiveButton("好的", null);
        builder.show();
    }

    @Override
    public void getPractiseDetailSuccess(PractiseDetailBean.ResultObjectBean objBean) {
        // Stored before any view is filled, so the guards in onClick and share open as soon as
        // this method starts.
        this.objBean = objBean;
        cuxiao_name.setText(objBean.fieldName);
        payAmount.setText(objBean.payAmount + objBean.payUnit);
        pay_type.setText(objBean.settleName);
        // For example, alreadNum 3 and fieldNum 10 give "3/10人", with the 3 in red.
        String des = "<font color='#d22f24'>" + objBean.alreadNum + "</font>/" + objBean.fieldNum + "人";
        person_baoming.setText(Html.fromHtml(des));
        have_see.setText("浏览：" + (objBean.scanNum) + "人");
        createTime.setText("发布时间：" + objBean.createTime);
        ptimeStartDate.setText(objBean.jobTime + objBean.jobTimeUnit);

        // Only "0" and "1" set the text; any other canSunday value leaves job_time as it was.
        // canAdject below follows the same rule.
        if ("0".equals(objBean.canSunday)) {
            job_time.setText(objBean.weekLastTime + objBean.weekLastTimeUnit + "(不接受周末实习)");
        } else if ("1".equals(objBean.canSunday)) {
            job_time.setText(objBean.weekLastTime + objBean.weekLastTimeUnit + "(可接受周末实习)");
        }
        if ("0".equals(objBean.canAdject)) {
            ptime_type.setText(objBean.workTimeStart + "~" + objBean.workTimeEnd + "(不可调整)");
        } else if ("1".equals(objBean.canAdject)) {
            ptime_type.setText(objBean.workTimeStart + "~" + objBean.workTimeEnd + "(可调整)");
        }
        //是否提供实习证明：0：不提供   1：提供
        if ("0".equals(objBean.haveProof)) {
            // Unlike the other flags, "0" hides the view, and nothing shown here makes it visible
            // again on a later reload.
            job_dinner.setVisibility(View.GONE);
        } else if ("1".equals(objBean.haveProof)) {
            job_dinner.setText("提供实习证明");
        }

        // "0", "1" and "2" map to three labels; any other code leaves limit_sex unchanged.
        if ("0".equals(objBean.limitSex)) {
            limit_sex.setText("限女生");
        } else if ("1".equals(objBean.limitSex)) {
            limit_sex.setText("限男生");
        } else if ("2".equals(objBean.limitSex)) {
            limit_sex.setText("不限");
        }
        if (StringUtil.isNotEmpty(objBean.fieldTempt)) {
            // At most five pieces are shown, one per tag slot, and pieces past the fifth are
            // ignored. An empty piece skips its slot: "a,,b" fills tag1 with "a" and tag3 with "b"
            // and leaves tag2 as it was. Slots shown on an earlier load are never hidden again.
            String arr[] = objBean.fieldTempt.split(",");
            if (arr.length > 0 && StringUtil.isNotEmpty(arr[0])) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(arr[0]);
            }
            if (arr.length > 1 && StringUtil.isNotEmpty(arr[1])) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(arr[1]);
            }
            if (arr.length > 2 && StringUtil.isNotEmpty(arr[2])) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(arr[2]);
            }
            if (arr.length > 3 && StringUtil.isNotEmpty(arr[3])) {
                tag4.setVisibility(View.VISIBLE);
                tag4.setText(arr[3]);
            }
            if (arr.length > 4 && StringUtil.isNotEmpty(arr[4])) {
                tag5.setVisibility(View.VISIBLE);
                tag5.setText(arr[4]);
            }
        }

        ptime_dese.setText(objBean.fieldContent);
        pulisher_name.setText(objBean.contacts);
        pulisher_phone.setText(objBean.contactsMobile);
        connect_wechat.setText(objBean.contactsWechat);
        contactsEmail.setText(objBean.contactsEmail);

        // The parts are joined with no separator, and the same string goes to the geocoder further
        // down.
        detail_address.setText(objBean.provName + objBean.cityName + objBean.countyName + objBean.detailAddress);

        GlideUtil.displayCornersImage(mContext, objBean.companyLogo, headIcon, R.mipmap.login_logo_icon);
        tv_name.setText(objBean.companyName);
        iv_cmmdty_evaluate.setRating(objBean.honestGrade);
        // Only companyStatus "2" keeps the layout's text; every other value, null included, shows
        // the not-certified label. isRealName below works the same way with "1".
        if (!"2".equals(objBean.companyStatus)) {
            company_status.setText("企业未认证");
        }
        if (!"1".equals(objBean.isRealName)) {
            name_status.setText("未实名认证");
        }
        // this.objBean is the same object as the parameter, stored at the top of the method.
        if ("1".equals(this.objBean.isSignStatus)) {
            love_company.setText("已报名");
            love_company.setEnabled(false);
        }

        // The list setup and a new adapter are rebuilt on every successful load, including the
        // reload after sign-up.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        detail_recyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list shows only companyDiscussList
        // from this response.
        detail_recyclerView.setPullRefreshEnabled(false);
        detail_recyclerView.setLoadingMoreEnabled(false);
        PractiseDetailAdapter mAdapter = new PractiseDetailAdapter(mContext);
        detail_recyclerView.setAdapter(mAdapter);
        mAdapter.setList(objBean.companyDiscussList);

        // Starts the asynchronous lookup, whose result arrives in onGeocodeSearched.
        GeocodeSearch(objBean.provName + objBean.cityName + objBean.countyName + objBean.detailAddress);


    }

    private void call(String phoneNum) {
        // The intent is built first, but without CALL_PHONE permission this tap only requests the
        // permission and does not dial.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        //检查是否获得了权限（Android6.0运行时权限）
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //没有获得授权，申请授权
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CALL_PHONE}, 10);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyStr
     * @param context
     */
    public void copy(String copyStr, Context context) {
        //获得剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null value is copied as an empty string, and any other value is trimmed first.
        cmb.setText(copyStr == null ? "" : copyStr.trim());
    }

    /**
     * 地址转经纬度
     *
     * @param address
     */
    public void GeocodeSearch(String address) {
        // A new search object with this activity as its listener is made on each call, so only the
        // latest object reports back here.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The full address string is passed as both constructor arguments.
        GeocodeQuery query = new GeocodeQuery(address, address);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 地址坐标回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // The map moves only for a success code with at least one address, and it uses the first
        // match. Any other outcome leaves the camera where it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = result.getGeocodeAddressList().get(0);
            LatLonPoint latLonPoint = address.getLatLonPoint();
            // The cast to float keeps about seven significant digits, roughly five decimal places
            // for a latitude such as 39.90923.
            float latitude = (float) latLonPoint.getLatitude();
            float longitude = (float) latLonPoint.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);

            // The zoom is fixed at 13, whatever the address.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void share(int id) {
        // Ids 0 to 3 select the session, timeline, QQ and Qzone shares. All four use the same link
        // built from jobId, and any other id, or a detail not loaded yet, does nothing.
        if (objBean == null) return;
        switch (id) {
            case 0:
                shareUtil.shareToWXSceneSession("http://www.jobshare.example/share?code="+jobId+"&type=3", "e有空邀请你来赚钱", objBean.fieldName);
                break;
            case 1:
                shareUtil.shareToWXSceneTimeline("http://www.jobshare.example/share?code="+jobId+"&type=3", "e有空邀请你来赚钱", objBean.fieldName, "");
                break;
            case 2:
                shareUtil.shareToQQ(this, "http://www.jobshare.example/share?code="+jobId+"&type=3", "e有空邀请你来赚钱", objBean.fieldName, new BaseUiListener(mContext));
                break;
            case 3:
                shareUtil.shareToQzone(this, "http://www.jobshare.example/share?code="+jobId+"&type=3", "", "e有空邀请你来赚钱", objBean.fieldName, new BaseUiListener(mContext));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ result is passed to the Tencent SDK with a fresh BaseUiListener, after the share
        // helper's Tencent instance has been fetched.
        shareUtil.getTencent();
        Tencent.onActivityResultData(requestCode, resultCode, data,
                new BaseUiListener(mContext));

    }

}
