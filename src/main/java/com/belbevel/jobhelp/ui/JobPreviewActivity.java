/*
 * Shows a job posting from the "obj" intent extra in one of two modes: a plain preview, or a
 * confirm-before-publishing mode when a "payobj" extra is also present. In confirm mode the screen
 * also shows the amount to pay and keeps the publish button. initViews reads both extras, fills
 * every text view through fillJobInfo, and copies the payment fields into a JobPayBean that the
 * publish click hands to JobPayActivity. fillJobInfo also starts an asynchronous geocode of the
 * full address, and onGeocodeSearched later centres the map on the first match. The bottom buttons
 * dial, copy or navigate using the same objBean.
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
import com.belbevel.jobhelp.bean.JobPayBean;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.PullJobInfoBean;
import com.belbevel.jobhelp.presenter.JobDetailPresenter;
import com.belbevel.jobhelp.ui.money.JobPayActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.ViewStar;

import java.io.Serializable;

public class JobPreviewActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.detail_recyclerView)
    XRecyclerView detail_recyclerView;
    @BindView(R.id.cuxiao_name)
    TextView cuxiao_name;
    @BindView(R.id.payAmount)
    TextView payAmount;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.person_baoming)
    TextView person_baoming;
    @BindView(R.id.had_see)
    TextView have_see;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.ptime_start_date)
    TextView ptimeStartDate;
    @BindView(R.id.ptime_start_time)
    TextView ptime_start_time;
    @BindView(R.id.job_time)
    TextView job_time;
    @BindView(R.id.ptime_type)
    TextView ptime_type;
    @BindView(R.id.limit_sex)
    TextView limit_sex;
    @BindView(R.id.job_dinner)
    TextView job_dinner;
    @BindView(R.id.pulisher_name)
    TextView pulisher_name;
    @BindView(R.id.pulisher_phone)
    TextView pulisher_phone;
    @BindView(R.id.connect_wechat)
    TextView connect_wechat;
    @BindView(R.id.ptime_dese)
    TextView ptime_dese;
    @BindView(R.id.detail_address)
    TextView detail_address;
    @BindView(R.id.pre_pay_way)
    TextView pre_pay_way;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Obtained once from mapView in initViews and used by the geocode callback to move the camera;
     * unlike the fields around it, it is not bound by annotation.
     */
    private AMap aMap;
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
    @BindView(R.id.note_pay)
    TextView note_pay;
    @BindView(R.id.ll_pay_layout)
    View ll_pay_layout;
    @BindView(R.id.ll_company)
    View ll_company;
    /**
     * Replaced by a fresh instance on every GeocodeSearch call, and that call also registers this
     * activity as its listener.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Job details from the "obj" extra; every field shown on screen and every click handler reads
     * from it.
     */
    private PullJobInfoBean.ResultObjectBean objBean;
    private String pub_type;
    private JobPayBean jobPayBean;
    int PUSH_JOB_REQUEST_CODE = 1101;        //发布兼职
    /**
     * Null in plain preview mode; when set it switches the title, keeps the publish button visible
     * and supplies the payment data and coupon list.
     */
    private JobPreviewSuccessBean.ResultObjectBean payobj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is started here, before initViews, because initViews reads its map and
        // begins the geocode whose callback moves that map.
        mapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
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
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Both extras must be read before fillJobInfo and setJobPayBean run, since both of those
        // branch on payobj.
        payobj = (JobPreviewSuccessBean.ResultObjectBean) getIntent().getSerializableExtra("payobj");
        objBean = (PullJobInfoBean.ResultObjectBean) getIntent().getSerializableExtra("obj");
        //添加标题栏
        if (payobj == null) {
            CommonTitleUtil.initCommonTitle(this, "预览", R.mipmap.common_back_icon, false, true);
            // Hiding the publish button in preview mode keeps the tv_publish branch of onClick,
            // which reads payobj.useableCouponDTOList, from running without a payobj.
            findViewById(R.id.tv_publish).setVisibility(View.GONE);
        } else {
            CommonTitleUtil.initCommonTitle(this, "确认发布信息", R.mipmap.common_back_icon, false, true);
        }

        fillJobInfo(objBean);
        setJobPayBean();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_job_preview;
    }

    /**
     * Left empty because all data arrives through intent extras that initViews has already read.
     */
    @Override
    protected void initDatas() {
    }

    @Override
    protected void initInjector() {
        mPresenter = new JobDetailPresenter(mContext);
    }


    @OnClick({ R.id.ll_company_info, R.id.rl_map, R.id.telephone_call, R.id.copy1, R.id.copy2, R.id.tv_bottom_back, R.id.tv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_back:
            // Only in confirm mode does the caller get RESULT_OK; in preview mode it receives the
            // default result.
            if (payobj != null) {
                setResult(RESULT_OK);
            }
            finish();
                break;

            case R.id.rl_map://  地图捕获
                // Only shows a toast; no map screen is opened.
                showToast("map");
                break;

            case R.id.ll_company_info://公司信息
                Intent companyIntent = new Intent(mContext, PublishComparyActivity.class);
                // The company code travels under the key "company_id".
                companyIntent.putExtra("company_id", objBean.companyCode);
                startActivity(companyIntent);
                break;

            case R.id.tv_publish:
                Intent payIntent = new Intent(mContext, JobPayActivity.class);
                payIntent.putExtra("jobPayBean", jobPayBean);
                // The cast to Serializable picks the putExtra overload that can carry the coupon
                // list.
                payIntent.putExtra("couponList", (Serializable) payobj.useableCouponDTOList);
                startActivity(payIntent);
                // Finishing here means leaving the payment screen does not return to this preview.
                finish();
                break;

            case R.id.telephone_call:
                // An empty or null phone makes the tap do nothing.
                if (!TextUtils.isEmpty(objBean.connectPhone)) {
                    call(objBean.connectPhone);
                }
                break;

            case R.id.copy1:
                copy(objBean.connectWechat, mContext);
                showToast("微信号已复制到到剪贴板");
                break;

            case R.id.copy2:
                // Only detailAddress is copied, without the province, city and county prefix that
                // detail_address shows.
                copy(objBean.detailAddress, mContext);

                showToast("地址已复制到到剪贴板");
                break;


        }
    }

    //填充兼职信息
    public void fillJobInfo(PullJobInfoBean.ResultObjectBean jobInfoBean) {
        cuxiao_name.setText(jobInfoBean.ptimeName);

        // payUnit codes map to a suffix: "1" per day, "2" per hour, "3" a flat sum; any other code
        // leaves the bare number. For example, payAmount "150" with unit "2" shows "150元/小时".
        String coin = "";
        if ("1".equals(jobInfoBean.payUnit)) {
            coin = "元/天";
        } else if ("2".equals(jobInfoBean.payUnit)) {
            coin = "元/小时";
        } else if ("3".equals(jobInfoBean.payUnit)) {
            coin = "元";
        }
        payAmount.setText(jobInfoBean.payAmount + coin);
        // settleTyle codes "0" to "3" pick daily, weekly, on-completion or other settlement; an
        // unknown code leaves pay_type with its layout text.
        if ("0".equals(jobInfoBean.settleTyle)) {
            pay_type.setText("日结");
        } else if ("1".equals(jobInfoBean.settleTyle)) {
            pay_type.setText("周结");
        } else if ("2".equals(jobInfoBean.settleTyle)) {
            pay_type.setText("完工结");
        } else if ("3".equals(jobInfoBean.settleTyle)) {
            pay_type.setText("其他");
        }

        // A job not yet published has no sign-ups or views, so these counts are fixed at zero and
        // the time reads as today; only the head count comes from the job.
        person_baoming.setText("报名人数：0/" + jobInfoBean.personNum + "人");
        have_see.setText("浏览：0人");
        createTime.setText("发布时间：今天");
        ptimeStartDate.setText(jobInfoBean.ptimeStartDate + "  -  "+ jobInfoBean.ptimeEndDate);
        ptime_start_time.setText(jobInfoBean.ptimeStartTime + " - "+ jobInfoBean.ptimeEndTime );
        // Hours are shown only when both jobTime and jobDay are non-empty; otherwise job_time
        // keeps its layout text.
        if (StringUtil.isNotEmpty(jobInfoBean.jobTime) && StringUtil.isNotEmpty(jobInfoBean.jobDay)) {
            job_time.setText(jobInfoBean.jobTime + "小时");
        }
        ptime_type.setText(jobInfoBean.ptimeTypeName);
        // limitSex "0" means women only, "1" men only and "2" either; any other code leaves the
        // view unchanged.
        if ("0".equals(jobInfoBean.limitSex)) {
            limit_sex.setText("限女生");
        } else if ("1".equals(jobInfoBean.limitSex)) {
            limit_sex.setText("限男生");
        } else if ("2".equals(jobInfoBean.limitSex)) {
            limit_sex.setText("不限");
        }
        // Any workLunch value other than "1" hides the meal line entirely instead of showing a
        // negative.
        if ("1".equals(jobInfoBean.workLunch)) {
            job_dinner.setText("提供工作餐");
        } else {
            job_dinner.setVisibility(View.GONE);
        }
        pulisher_name.setText(jobInfoBean.connector);
        pulisher_phone.setText(jobInfoBean.connectPhone);
        connect_wechat.setText(jobInfoBean.connectWechat);
        ptime_dese.setText("招募要求：\n" + jobInfoBean.ptimeDemand + "\n工作内容：\n" + jobInfoBean.ptimeDesc);
        detail_address.setText(jobInfoBean.provName + jobInfoBean.cityName + jobInfoBean.countyName + jobInfoBean.detailAddress);
        // The same concatenated address shown above is geocoded; the map moves only when the reply
        // later arrives in onGeocodeSearched.
        GeocodeSearch(jobInfoBean.provName + jobInfoBean.cityName + jobInfoBean.countyName + jobInfoBean.detailAddress);
        // The pay section stays as laid out unless payobj is present; in that case it is made
        // visible with the amount from payobj.
        if (payobj != null) {
            ll_pay_layout.setVisibility(View.VISIBLE);
            note_pay.setText(payobj.amount);
        }
    }

    private void setJobPayBean() {
        // Created lazily so the publish click always has a bean; in preview mode it stays empty
        // because no payobj fields are copied into it.
        if (jobPayBean == null) {
            jobPayBean = new JobPayBean();
        }

        if (payobj != null) {
            jobPayBean.setAmount(payobj.amount);
            jobPayBean.setHoneyAmount(payobj.honeyAmount);
            jobPayBean.setHoneyFlowId(payobj.honeyFlowId);
            jobPayBean.setPayType(payobj.payType);
            jobPayBean.setPrepareFlowId(payobj.prepareFlowId);
            jobPayBean.setScale(payobj.scale);
            // The job type is fixed at 1 for every bean built here.
            jobPayBean.setJobType(1);
            jobPayBean.setJobCode(payobj.ptimeCode);
        }
    }

    /**
     * 拨打电话的方法
     *
     * @param phone 拨打的电话号
     */
    private void call(String phone) {
        // ACTION_CALL dials immediately, so it needs CALL_PHONE. When that permission is not yet
        // granted, the method only requests it with request code 10 and returns without dialling.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        //检查是否获得了权限（Android6.0运行时权限）
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //申请授权
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10);
        } else {
            //有权限，直接拨打电话
            startActivity(intent);
        }
    }

    /**
     * 复制到剪贴板
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it goes on the clipboard, so leading or trailing spaces in
        // the job data are not copied.
        cmb.setText(content.trim());
    }

    //根据地址名字编码查询地理位置信息
    public void GeocodeSearch(final String address) {

        // A new search object is created on each call, and this activity is registered as its
        // listener so the reply comes back to onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        // 设置监听
        geocoderSearch.setOnGeocodeSearchListener(this);

        GeocodeQuery query = new GeocodeQuery(address, address);// 第一个参数表示地址，第二个参数表示查询城市
        //异步获取
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    //以下两个方法是地理位置编码查询的回调函数
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Any other code leaves the map where it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the first match is used; an empty or missing list leaves the map unchanged.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();
                // LatLng takes latitude first. At about 116° a float step is about 7.6e-6 degrees,
                // under a metre.
                float lat = (float) latLonPoint.getLatitude();  //纬度lat
                float lon = (float) latLonPoint.getLongitude(); //经度lng
                LatLng latLng = new LatLng(lat, lon);
                // Position and zoom level 13 go in one camera update, and moveCamera applies it at
                // once without animation.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
            }
        }
    }

    /**
     * Required by the listener interface; this class only issues forward geocode queries, so the
     * body is empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
}

}
