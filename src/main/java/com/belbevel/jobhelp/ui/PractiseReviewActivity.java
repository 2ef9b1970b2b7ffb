/*
 * Shows an internship posting from the intent's "obj" extra, with a map centered on its geocoded
 * address. When a "payobj" extra is also present, the user can go on to payment. initViews fills
 * the screen through fillJobInfo and builds the JobPayBean that the publish button passes to
 * JobPayActivity. fillJobInfo ends by starting an asynchronous geocode, and its callback
 * onGeocodeSearched moves the map camera. The MapView receives the activity's lifecycle events,
 * and whether payobj is present decides both the title and whether the publish button is visible.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.JobPayBean;
import com.belbevel.jobhelp.http.response.PractiseReviewBean;
import com.belbevel.jobhelp.http.response.PullShixiInfoBean;
import com.belbevel.jobhelp.presenter.PractiseDetailPresenter;
import com.belbevel.jobhelp.ui.money.JobPayActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;

/**
 * @description 实习详情
 */

public class PractiseReviewActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Map controller taken from mapView in initViews. It must be set before a geocode result
     * arrives, since onGeocodeSearched uses it without a null check.
     */
    private AMap aMap;
    @BindView(R.id.cuxiao_name) TextView cuxiao_name;
    @BindView(R.id.payAmount) TextView payAmount;
    @BindView(R.id.pay_type) TextView pay_type;
    @BindView(R.id.person_baoming) TextView person_baoming;
    @BindView(R.id.had_see) TextView have_see;
    @BindView(R.id.createTime) TextView createTime;
    @BindView(R.id.ptime_start_date) TextView ptimeStartDate;
    @BindView(R.id.job_time) TextView job_time;
    @BindView(R.id.ptime_type) TextView ptime_type;
    @BindView(R.id.limit_sex) TextView limit_sex;
    @BindView(R.id.job_dinner) TextView job_dinner;
    @BindView(R.id.tag1) TextView tag1;
    @BindView(R.id.tag2) TextView tag2;
    @BindView(R.id.tag3) TextView tag3;
    @BindView(R.id.tag4) TextView tag4;
    @BindView(R.id.tag5) TextView tag5;
    @BindView(R.id.pulisher_name) TextView pulisher_name;
    @BindView(R.id.pulisher_phone) TextView pulisher_phone;
    @BindView(R.id.connect_wechat) TextView connect_wechat;
    @BindView(R.id.connect_email) TextView contactsEmail;
    @BindView(R.id.ptime_dese) TextView ptime_dese;
    @BindView(R.id.detail_address) TextView detail_address;
    @BindView(R.id.map_view) MapView mapView;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.note_pay) TextView note_pay;
    @BindView(R.id.ll_pay_layout) View ll_pay_layout;

    /**
     * Payment data from the "payobj" extra. Null gives a plain preview; non-null puts the screen
     * in confirm-before-publishing mode.
     */
    private PractiseReviewBean.ResultObjectBean payobj;
    /**
     * The posting that fills the screen. The phone, WeChat, address and email click handlers read
     * it again.
     */
    private PullShixiInfoBean.ResultObjectBean objBean;
    /**
     * Built by setJobPayBean; it holds copied values only when payobj is non-null.
     */
    private JobPayBean jobPayBean;
    int PUSH_JOB_REQUEST_CODE = 1103;

    @Override protected int getLayoutResId() {
        return R.layout.activity_practise_preview;
    }

    @Override protected void initInjector() {
        mPresenter = new PractiseDetailPresenter(mContext);
    }

    /**
     * mapView is used right after super.onCreate, so the views must already be bound by then.
     * MapView.onCreate receives the saved state before initViews asks it for the map.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
        initViews();
    }

    /**
     * Each lifecycle override forwards the matching event to mapView, which the map SDK needs in
     * order to start, pause, save and release its rendering.
     */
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * aMap is fetched before fillJobInfo starts the geocode, so the callback has a map to move.
     */
    @Override protected void initViews() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        payobj = (PractiseReviewBean.ResultObjectBean) getIntent().getSerializableExtra("payobj");
        objBean = (PullShixiInfoBean.ResultObjectBean) getIntent().getSerializableExtra("obj");

        // Without payobj the publish button is removed. With payobj the title asks the user to
        // confirm before publishing.
        if (payobj == null) {
            CommonTitleUtil.initCommonTitle(this, "预览", R.mipmap.common_back_icon, false, true);
            findViewById(R.id.tv_publish).setVisibility(View.GONE);
        } else {
            CommonTitleUtil.initCommonTitle(this, "确认发布信息", R.mipmap.common_back_icon, false, true);
        }

        // fillJobInfo reads objBean throughout, so the "obj" extra must be present.
        fillJobInfo(objBean);
        setJobPayBean();
    }

    @Override protected void initDatas() {

    }

    /**
     * One handler serves all seven ids in the annotation and dispatches on the clicked view's id.
     */
    @OnClick({ R.id.tv_publish, R.id.tv_bottom_back, R.id.telephone_call, R.id.copy1, R.id.copy2, R.id.copy3, R.id.rl_map })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish: {
                // Hands the payment data to JobPayActivity and closes this screen, so going back
                // from payment does not return here. The button is gone when payobj is null, so
                // jobPayBean holds copied values whenever this runs from a tap.
                Intent intent = new Intent(mContext, JobPayActivity.class);
                intent.putExtra("jobPayBean", jobPayBean);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.tv_bottom_back: {
                // In confirm mode RESULT_OK is reported to the caller before closing. In preview
                // mode the default result is left in place.
                if (payobj != null) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            }
            case R.id.telephone_call:
                // A null or empty mobile number does nothing, so no empty tel: URI is built.
                if (!TextUtils.isEmpty(objBean.contactsMobile)) {
                    call(objBean.contactsMobile);
                }
                break;
            case R.id.copy1:
                // Each copy case writes the trimmed field to the clipboard, then confirms with a
                // toast naming what was copied.
                copy(objBean.contactsWechat, mContext);
                showToast("微信号已复制到到剪贴板");
                break;
            case R.id.copy2:
                copy(objBean.detailAddress, mContext);
                showToast("地址已复制到到剪贴板");
                break;
            case R.id.copy3:
                copy(objBean.contactsEmail, mContext);
                showToast("邮箱已复制到到剪贴板");
                break;

            case R.id.rl_map:
                showToast("map");
                break;
        }

    }

    /**
     * Most text is read straight from objBean by concatenation; for example, payAmount "150" with
     * payUnit "X" shows "150X". The sign-up count, view count and publish time are fixed here as
     * 0, 0 and today rather than read from objBean.
     */
    private void fillJobInfo(PullShixiInfoBean.ResultObjectBean objBean) {
        cuxiao_name.setText(objBean.fieldName);
        payAmount.setText(objBean.payAmount + objBean.payUnit);
        pay_type.setText(objBean.settleName);
        // Html.fromHtml renders the count in the font colour, so with fieldNum 10 the line shows
        // 0/10 with the 0 coloured.
        String str_baoming = "报名人数：<font color=\'#d22f24\'>" + 0 +"</font>/" + objBean.fieldNum + "人";
        person_baoming.setText(Html.fromHtml(str_baoming));
        have_see.setText("浏览：" +0+ "人");
        createTime.setText("发布时间：今天");
        ptimeStartDate.setText(objBean.jobTime + objBean.jobTimeUnit);
        // Each flag is compared only with "0" and "1". Any other value, null included, leaves the
        // view with its layout text.
        if ("0".equals(objBean.canSunday)) {//0：不接受   1：接受
            job_time.setText(objBean.weekLastTime + objBean.weekLastTimeUnit + "(不接受周末实习)");
        } else if ("1".equals(objBean.canSunday)) {
            job_time.setText(objBean.weekLastTime + objBean.weekLastTimeUnit +"(可接受周末实习)");
        }

        if ("0".equals(objBean.canAdject)) {//0：不可调整  1：可调整
            ptime_type.setText(objBean.workTimeStart + "~" + objBean.workTimeEnd+"(不可调整)");
        } else if ("1".equals(objBean.canAdject)) {
            ptime_type.setText(objBean.workTimeStart + "~" + objBean.workTimeEnd+"(可调整)");
        }

        // "0" hides job_dinner, while "1" only sets its text and leaves its visibility as the
        // layout has it.
        if ("0".equals(objBean.haveProof)) {//0：不提供   1：提供
            job_dinner.setVisibility(View.GONE);
        } else if ("1".equals(objBean.haveProof)) {
            job_dinner.setText("提供实习证明");
        }

        // limitSex has a third value, "2", which shows no restriction.
        if ("0".equals(objBean.limitSex)) {//0：限女生  1：限男生    2：不限
            limit_sex.setText("限女生");
        } else if ("1".equals(objBean.limitSex)) {
            limit_sex.setText("限男生");
        } else if ("2".equals(objBean.limitSex)) {
            limit_sex.setText("不限");
        }
        // Tags are the comma-separated parts of fieldTempt, up to five, one per tag view, and a
        // tag view is shown only for a non-empty part. For example, "a,,b" splits into
        // ["a","","b"], so tag1 and tag3 show while tag2 keeps its layout state. String.split
        // drops trailing empties, so "a,b,," gives two parts, and a sixth part is ignored.
        if(StringUtil.isNotEmpty(objBean.fieldTempt)){
            String[] temps = objBean.fieldTempt.split(",");
            if(temps.length>0 && StringUtil.isNotEmpty(temps[0])){
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(temps[0]);
            }
            if(temps.length>1 && StringUtil.isNotEmpty(temps[1])){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(temps[1]);
            }
            if(temps.length>2 && StringUtil.isNotEmpty(temps[2])){
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(temps[2]);
            }
            if(temps.length>3 && StringUtil.isNotEmpty(temps[3])){
                tag4.setVisibility(View.VISIBLE);
                tag4.setText(temps[3]);
            }
            if(temps.length>4 && StringUtil.isNotEmpty(temps[4])){
                tag5.setVisibility(View.VISIBLE);
                tag5.setText(temps[4]);
            }
        }


        ptime_dese.setText(objBean.fieldContent);//详细内容描述
        pulisher_name.setText(objBean.contacts);//联系人
        pulisher_phone.setText(objBean.contactsMobile);//联系电话
        connect_wechat.setText(objBean.contactsWechat);
        contactsEmail.setText(objBean.contactsEmail);
        // The displayed address and the geocoded address are the same concatenation of province,
        // city, county and detail.
        detail_address.setText(objBean.provName + objBean.cityName + objBean.countyName+objBean.detailAddress);

        GeocodeSearch(objBean.provName + objBean.cityName + objBean.countyName+objBean.detailAddress);
    }

    /**
     * The bean is created only once, so a repeat call reuses the earlier object. Fields are copied
     * from payobj only in confirm mode, and payType "1" and jobType 2 are fixed for this screen.
     */
    private void setJobPayBean(){
        if(jobPayBean==null){
            jobPayBean=new JobPayBean();
        }
        if(payobj!=null){
            jobPayBean.setAmount(payobj.amount);
            jobPayBean.setHoneyAmount(payobj.honeyAmount);
            jobPayBean.setHoneyFlowId(payobj.honeyFlowId);
            jobPayBean.setPayType("1");
            jobPayBean.setPrepareFlowId(payobj.prepareFlowId);
            jobPayBean.setScale(payobj.scale);
            jobPayBean.setJobType(2);
            jobPayBean.setJobCode(payobj.fieldCode);
        }
    }

    /**
     * Places the call directly when CALL_PHONE is granted. Otherwise it only requests the
     * permission with request code 10, and this method does not dial afterwards. The cast requires
     * mContext to be an Activity.
     */
    private void call(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{ Manifest.permission.CALL_PHONE },
                    10);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Replaces the clipboard's text with the trimmed content. content must be non-null, because
     * trim is called on it.
     */
    public void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /**
     * Each call makes a new GeocodeSearch and registers this activity as its listener. The query
     * runs asynchronously and the answer arrives in onGeocodeSearched. The full address string is
     * passed as both arguments.
     */
    public void GeocodeSearch(String address) {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(address, address);
        geocoderSearch.getFromLocationNameAsyn(query);

    }

    /**
     * Only forward geocoding is requested in this class, so this callback has nothing to do.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {


        // Any code but CODE_AMAP_SUCCESS, or an empty list, leaves the camera where it is.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {

                // Only the first match is used; any further candidates are ignored.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();
                // Coordinates are narrowed from double to float before LatLng is built. Zoom level
                // 13 is applied in the same camera move, which happens without animation.
                float Latitude = (float) latLonPoint.getLatitude();
                float Longitude = (float) latLonPoint.getLongitude();
                LatLng loction = new LatLng(Latitude,
                        Longitude);

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loction, 13));

            }


        }

    }
}
