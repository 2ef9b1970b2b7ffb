/*
 * Runs the app's main screen: a bar of four tabs that switches fragments in one content frame, a
 * publish menu shown to logged-in users, and an AMap 2D map whose location layer drives a location
 * client. onCreate restores the login user, sets up the map, then builds the tabs, follows any
 * deep link and subscribes to logout messages. Each location fix goes through checkAuthority,
 * which checks GPS and permission, stores the city and pushes it to the home and job fragments.
 * Tab and publish clicks all meet in onClick, which sends users without a login to LoginActivity
 * except on the home and job tabs.
 */
package com.belbevel.jobhelp.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.MainContracrt;
import com.belbevel.jobhelp.global.initalize.InitManager;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.MainPresenter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.mine.MyInfoFragment;
import com.belbevel.jobhelp.utils.LocationUtils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, MainContracrt.View,AMapLocationListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.ll_layout)
    View ll_layout;
    @BindView(R.id.main_pub_layout)
    View main_pub_layout;
    @BindView(R.id.main_blank_layout)
    View main_blank_layout;
    @BindView(R.id.publish_job)
    View publish_job;
    @BindView(R.id.publish_shixi)
    View publish_shixi;
    @BindView(R.id.publish_task)
    View publish_task;
    /**
     * Tab chosen by the launching intent's "contentType" extra: 1 home, 2 job, 3 discover, 4 mine;
     * a missing extra gives 1.
     */
    int contentType;

    /**
     * Kept as fields, unlike the discover and mine fragments, because initViews links these two to
     * each other and checkAuthority pushes the city to both.
     */
    HomeFragment  homeFragment = new HomeFragment();
    JobFragment jobFragment = new JobFragment();


    private FragmentManager mFragmentManager;
    /**
     * Maps each tab view id to its fragment; replaceFragment uses the same id as the fragment tag
     * and walks the keys to set each tab's selected state.
     */
    private SparseArray<Fragment> navigateMap = new SparseArray<>();
    /**
     * Time in ms of the last back press that showed the exit hint; 0 until the first press.
     */
    private long mExitTime = 0;


    private MapView mMapView;
    private AMap mMap;
    /**
     * Request code shared by the location permission request and the settings screens started for
     * a result.
     */
    private static final int LOCATION_CODE = 1;
    private static final float ZOOM_VALUE = 16;


    /**
     * Map callback handed over in activate and cleared in deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private LocationManager lm;


    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved login user is loaded only when the application holds none, so a user already
        // in memory is kept.
        if(ESHApplication.getInstance().mLoginUser==null){
            ESHApplication.getInstance().mLoginUser = LoginUtil.getLoginUser(mContext);
        }
        InitManager.getInstance().initClient(mContext);
        mMapView = findViewById(R.id.map_view);
        // The MapView gets onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_VALUE));
        // Enabling the location layer lets the map activate mLocationSource, which starts the
        // location client.
        setUpMap();
        // initViews picks and shows the start tab before initDatas may open a detail screen from a
        // deep link over it.
        initViews();
        initDatas();
        initRxBus();

    }

    private void initRxBus() {
        // A logout message on the bus closes this screen. The subscription is keyed by this activity
        // and released in onDestroy().
        Disposable disposable = RxBus.getInstance().register(RxBusMassageBean.class,new Consumer<RxBusMassageBean>() {
            @Override
            public void accept(RxBusMassageBean bean) throws Exception {
                if(bean!=null&&bean.getCode()==RxCode.Logout){
                    finish();
                }
            }
        });
        RxBus.getInstance().addSubscription(this,disposable);
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 191, 255));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mMap.setMyLocationStyle(myLocationStyle);
        // The map calls activate and deactivate on this source; activate is what creates the
        // location client.
        mMap.setLocationSource(mLocationSource);// 设置定位监听
        mMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

    }

    /**
     * Creates a new location client with this activity as listener, so each fix reaches
     * onLocationChanged. It runs from activate and again after the permission is granted, and each
     * call replaces mLocationClient.
     */
    private void initAmapLocation(){
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Repeat interval is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; address lookup is on so
        // a fix can carry a city, and the network timeout is 20,000 ms.
        mLocationOption.setInterval(24 * 60 * 60 *1000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        if(mLocationClient!=null){
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        contentType = getIntent().getIntExtra("contentType",1);

        mFragmentManager = getSupportFragmentManager();
        navigateMap.clear();
        mapNaviToFragment(R.id.main_home_layout, homeFragment);
        mapNaviToFragment(R.id.main_job_layout, jobFragment);
        mapNaviToFragment(R.id.main_discover_layout, new DiscoverFragment());
        mapNaviToFragment(R.id.main_mine_layout, new MyInfoFragment());
        // Example: contentType 3 selects main_discover_layout; a value such as 7 matches no case
        // and keeps the home tab.
        int contentId = R.id.main_home_layout;
        switch (contentType){
            case 1:
                contentId = R.id.main_home_layout;
                break;
            case 2:
                contentId = R.id.main_job_layout;
                break;
            case 3:
                contentId = R.id.main_discover_layout;
                break;
            case 4:
                contentId = R.id.main_mine_layout;
                break;
        }
        replaceFragment(contentId);
        // Only a login user with a non-empty userCode makes the publish button and the blank view
        // visible; otherwise both keep their layout visibility.
        UserBean.ResultObjectBean resultObject = ESHApplication.getInstance().mLoginUser == null ? null : ESHApplication.getInstance().mLoginUser.resultObject;
        if(resultObject!=null&&!TextUtils.isEmpty(resultObject.userCode)){
            main_pub_layout.setVisibility(View.VISIBLE);
            main_blank_layout.setVisibility(View.VISIBLE);
        }

        // Each fragment is handed the other one through a setLocation overload.
        homeFragment.setLocation(jobFragment);
        jobFragment.setLocation(homeFragment);


    }


    /**
     * Registers a tab: its clicks reach onClick's default branch, it starts unselected, and its
     * view id becomes the key for its fragment.
     */
    private void mapNaviToFragment(int touchId, Fragment fragment) {
        View touchView = findViewById(touchId);
        touchView.setOnClickListener(this);
        touchView.setSelected(false);
        navigateMap.put(touchId, fragment);
    }

    /**
     * Shows the fragment for tab id, adding it on the first visit under the tag String.valueOf(id)
     * and only showing it later, so each tab keeps its fragment. All other fragments are hidden in
     * the same transaction, and commitAllowingStateLoss lets the switch run even after state is
     * saved. The loop then marks only this tab as selected, which onClick uses to ignore taps on
     * the current tab.
     */
    private void replaceFragment(int id) {
        String tag = String.valueOf(id);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        // On a first visit the fragment comes from navigateMap, so id must be one of its keys.
        if (mFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.content_frame, navigateMap.get(id), tag);
        } else {
            transaction.show(mFragmentManager.findFragmentByTag(tag));
        }

        transaction.commitAllowingStateLoss();
        int size = navigateMap.size();
        for (int i = 0; i < size; i++) {
            int itemId = navigateMap.keyAt(i);
            if (itemId == id) {
                findViewById(id).setSelected(true);

            } else {
                findViewById(itemId).setSelected(false);
            }
        }
    }


    /**
     * Adds a hide for every non-null fragment the manager holds, the one about to be shown
     * included; replaceFragment then shows or adds that one in the same transaction.
     */
    @SuppressLint("RestrictedApi")
    private void hideFragments(FragmentTransaction ft) {
        if (mFragmentManager.getFragments() == null) {
            return;
        }
        for (int i = 0, size = mFragmentManager.getFragments().size(); i < size; i++) {
            if (mFragmentManager.getFragments().get(i) == null)
                continue;
            ft.hide(mFragmentManager.getFragments().get(i));
        }
    }

    @Override
    protected void initDatas() {
        // Deep-link data is expected in the form "...code=<id>&type=<n>", as the detail screens
        // share it. For example, "code=77&type=2" splits into ["77", "2"] and opens
        // OnlineTaskDetailActivity with ptimeCode "77". Type 4 passes the id as note_id instead.
        // A link without the code or the type part opens nothing.
        String dataString = getIntent().getDataString();
        if(StringUtil.isNotEmpty(dataString) && dataString.contains("code=")){
            // The limit -1 keeps trailing empty strings, so a link ending in "code=" yields an
            // empty code and stops at the next check.
            String code = dataString.split("code=", -1)[1];
            if(StringUtil.isNotEmpty(code) && code.contains("&type=")){
                String[] split = code.split("&type=", -1);
                if("1".equals(split[1])){
                    Intent intent = new Intent(mContext,JobDetailActivity.class);
                    intent.putExtra("ptimeCode",split[0]);
                    startActivity(intent);
                }else if("2".equals(split[1])){
                    Intent intent = new Intent(mContext, OnlineTaskDetailActivity.class);
                    intent.putExtra("ptimeCode",split[0]);
                    mContext.startActivity(intent);
                }else if("3".equals(split[1])){
                    Intent intent = new Intent(mContext,PractiseDetailActivity.class);
                    intent.putExtra("ptimeCode",split[0]);
                    mContext.startActivity(intent);
                }else if("4".equals(split[1])){
                    Intent intent = new Intent(mContext,FriendDetailActivity.class);
                    intent.putExtra("note_id",split[0]);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void initInjector() {

        mPresenter = new MainPresenter();
    }

    /**
     * Handles the publish controls bound by ButterKnife and the four tabs registered in
     * mapNaviToFragment. With no login user, or one without resultObject, any click other than the
     * home and job tabs shows a hint and opens LoginActivity. Publishing a job, task or shixi is
     * refused for an account with a userCode and userType "1"; publish_dongtai is not checked.
     * Each started publish screen also hides the ll_layout overlay.
     */
    @OnClick({R.id.main_pub_layout, R.id.cance_publish, R.id.ll_layout, R.id.publish_job, R.id.publish_shixi, R.id.publish_task
    ,R.id.publish_dongtai})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if ((ESHApplication.getInstance().mLoginUser == null || ESHApplication.getInstance().mLoginUser.resultObject == null)
                &&(id != R.id.main_job_layout&&id!=R.id.main_home_layout)) {
            showToast("您还未登录，请先登录再进行此操作");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        UserBean.ResultObjectBean resultObject = ESHApplication.getInstance().mLoginUser == null ? null : ESHApplication.getInstance().mLoginUser.resultObject;
        switch (id) {
            case R.id.main_pub_layout:
                // Opens the publish menu overlay; the cancel button or a tap on the overlay itself
                // closes it again.
                ll_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.publish_job:
                if(resultObject!=null&&!TextUtils.isEmpty(resultObject.userCode)&&"1".equals(resultObject.userType)){
                    showToast("您是个人账号，无法进行发布，请先进行企业认证");
                    return;
                }
                startActivity(new Intent(mContext, PublishJobActivity.class));
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.publish_task:
                if(resultObject!=null&&!TextUtils.isEmpty(resultObject.userCode)&&"1".equals(resultObject.userType)){
                    showToast("您是个人账号，无法进行发布，请先进行企业认证");
                    return;
                }
                startActivity(new Intent(mContext, PublishTaskActivity.class));
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.publish_shixi:
                if(resultObject!=null&&!TextUtils.isEmpty(resultObject.userCode)&&"1".equals(resultObject.userType)){
                    showToast("您是个人账号，无法进行发布，请先进行企业认证");
                    return;
                }
                startActivity(new Intent(mContext, PublishShixiActivity.class));
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.cance_publish:
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.ll_layout:
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.publish_dongtai:
                startActivity(new Intent(mContext, PublishDongTaiActivity.class));
                ll_layout.setVisibility(View.GONE);
                break;
            // Reached by the tab views; tapping the tab that is already selected does nothing.
            default:
                if (view.isSelected()) {
                    return;
                }
                replaceFragment(id);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        _exit();
    }

    /**
     * 双击退出
     */
    private void _exit() {
        // The first press, or one more than 2000 ms after the last hint, shows the hint and
        // restarts the window; a press within 2000 ms finishes. Example: hint at t = 10,000 and a
        // press at 11,500 gives 1,500, not over 2000, so the activity finishes.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void showUnReadCount(int unReadCount) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the logout subscription added in initRxBus.
        RxBus.getInstance().unSubscribe(this);
        // Stops and destroys the location client, then releases the map.
        mLocationSource.deactivate();
        mMapView.onDestroy();
    }

    /**
     * Links the map's location layer to the location client. activate keeps the map's listener and
     * starts a client; deactivate stops and destroys it and clears both references, so a second
     * deactivate finds a null client and does nothing.
     */
    public LocationSource  mLocationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
            initAmapLocation();

        }

        @Override
        public void deactivate() {
            mListener = null;
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = null;
        }
    };

    /**
     * Runs only while the GPS provider is on. Without the coarse location permission it requests
     * it under LOCATION_CODE. With the permission, it saves the fix's city, if it has one, and
     * pushes the stored city to both fragments.
     */
    public void checkAuthority(AMapLocation location){
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                // This fix is not used; once the user grants, onRequestPermissionsResult starts a
                // new client.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},LOCATION_CODE);
            }else {
                String city = location.getCity();
                // A failed fix has no city, and keeps the stored one.
                if (!StringUtil.isEmpty(city)) {
                    LocationUtils.saveCityName(mContext,city);
                }
                //显示对应城市的地理位置
                homeFragment.setLocation(LocationUtils.queryCityName(mContext));
                jobFragment.setLocation(LocationUtils.queryCityName(mContext));

            }
        }else{
            // With GPS off, the settings dialog appears only while no city is stored yet.
            if(StringUtil.isEmpty(LocationUtils.queryCityName(mContext))){
                showSystemSettingDialog();
            }

        }
    }

    /**
     * Dialog that back or an outside tap cannot close; the positive button opens the system
     * location settings and the negative one shows a hint toast.
     */
    private void showSystemSettingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("系统检测到未开启GPS定位服务,请设置后重新打开e有空");
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(mContext,"未设置定位服务，请设置定位服务后重新打开e有空",Toast.LENGTH_SHORT).show();
                builder.setCancelable(true);

            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSystemSettings();

            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动系统定位设置界面
     */
    private void startSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LOCATION_CODE);
    }



    /**
     * Called for each fix of the client made in initAmapLocation; a null fix is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation!=null){
            checkAuthority(aMapLocation);
        }
    }
    /**
     * Only a grant for LOCATION_CODE starts a new client; a denial, an empty result from an
     * interrupted request, or another request code shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==LOCATION_CODE&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            initAmapLocation();
        }else {
            Toast.makeText(mContext,"未获得定位权限，请设置定位权限重新打开e有空",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Dialog that back or an outside tap cannot close, sending the user to this app's details page
     * in system settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage("您未打开e有空定位权限,请重新打开e有空定位权限");

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.setCancelable(true);
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this package name opens this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent,LOCATION_CODE);
    }
}
