/*
 * Runs the job tab of the home screen, holding three paged lists of AllJobFragment (one
 * unfiltered, two filtered by a ptimeLevel argument) under a TabLayout. It asks HomePresenter for
 * home data on load; the presenter's callbacks fill the banner, the hot-city list and the
 * home-city names. Tapping the address label opens a CityPicker seeded with the saved city and the
 * hot cities. A picked city is saved through LocationUtils, shown on the label, passed to the
 * optional location listener, and followed by an RxBus UP_DATE_JOB_LIST event, the same event the
 * search button posts. The banner is paused and resumed to follow the fragment's visibility and
 * lifecycle.
 */
package com.belbevel.jobhelp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment;
import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.bean.City;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.bean.HotCity;
import com.belbevel.jobhelp.bean.LocateState;
import com.belbevel.jobhelp.bean.LocatedCity;
import com.belbevel.jobhelp.contract.HomeContract;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.http.response.SociallListBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.HomePresenter;
import com.belbevel.jobhelp.ui.adapter.TabFragmentPagerAdapter;
import com.belbevel.jobhelp.ui.adapter.decoration.OnPickListener;
import com.belbevel.jobhelp.ui.job.AllJobFragment;
import com.belbevel.jobhelp.utils.LocationUtils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.CityPicker;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.TitleListWindow;
import com.belbevel.jobhelp.widget.banner.HomeBannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Besides being the presenter's view, it implements location itself, so other code can push a city
 * name into its label through setLocation(String).
 */
public class JobFragment extends BaseFragment<HomePresenter> implements HomeContract.View, location {

    /**
     * Null until the first showBanner; each later call replaces it with a fresh instance.
     */
    private HomeBannerView bannerView;

    @BindView(R.id.home_header_banner_layout)
    LinearLayout mBannerLayout;

    @BindView(R.id.home_location_address)
    TextView addrss;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.common_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.common_view_pager)
    ViewPager viewPager;
    /**
     * Tab titles in page order: index i titles fragment i in initViews.
     */
    private final String[] tabStr = {"全部兼职", "普通兼职", "高级兼职"};

    private boolean enable;
    private int anim;
    /**
     * Stays null until showHotCity runs; whatever it holds when the address is tapped is what the
     * picker receives.
     */
    private List<HotCity> hotCities;
    /**
     * Optional listener told about each city the user picks; every use is null-checked, so leaving
     * it unset only skips that notification.
     */
    location location;
    /**
     * Rebuilt from scratch on every showHomeCity call.
     */
    private ArrayList<String> cityNameList;

    public JobFragment(){}

    public void setLocation(location location) {
        this.location = location;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomePresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests home data for the logged-in user, with an empty second argument.
        mPresenter.getData(LoginUtil.getUserId(mContext),"");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void initViews() {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // The first page gets no arguments, so no ptimeLevel reaches it.
        fragmentList.add(new AllJobFragment());
        AllJobFragment normalJobFragment = new AllJobFragment();
        Bundle normalArgs = new Bundle();
        // "0" goes to the second tab and "1" to the third, matching the order of tabStr.
        normalArgs.putString("ptimeLevel", "0");
        normalJobFragment.setArguments(normalArgs);
        fragmentList.add(normalJobFragment);
        AllJobFragment seniorJobFragment = new AllJobFragment();
        Bundle seniorArgs = new Bundle();
        seniorArgs.putString("ptimeLevel", "1");
        seniorJobFragment.setArguments(seniorArgs);
        fragmentList.add(seniorJobFragment);

        Collections.addAll(titleList, tabStr);
        // The child fragment manager is used because the pages are nested inside this fragment.
        // With three pages, an offscreen limit of 2 keeps every page alive from any position.
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        // 设置预加载
        viewPager.setOffscreenPageLimit(2);
        // The tab labels come from the adapter's page titles, so titleList must be filled before
        // this call.
        tabLayout.setupWithViewPager(viewPager);

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no query; the typed text is only exposed through
                // getSearchText.
                RxBus.getInstance().post(new RxBusMassageBean(RxCode.UP_DATE_JOB_LIST, "UPDATE_JOBLIST"));
            }
        });

        addrss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on each tap, with the located city taken from the saved
                // name rather than a live fix.
                CityPicker cityPicker = CityPicker.
                        from(JobFragment.this)
                        .enableAnimation(enable)
                        .setAnimationStyle(anim)
                        .setLocatedCity(new LocatedCity("", LocationUtils.queryCityName(mContext), ""))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null pick is ignored, so the label, the saved city and the
                                // listener stay unchanged.
                                if (data == null) {
                                    return;
                                }
                                String cityName = data.getName();
                                addrss.setText(cityName);
                                // Saving here is what makes onResume keep showing this city later.
                                LocationUtils.saveCityName(mContext, cityName);
                                if (location != null)
                                    location.setLocation(cityName);

                                // Posted after the save and the label update, so by the time the
                                // event goes out the new city is already stored.
                                RxBus.getInstance().post(new RxBusMassageBean(RxCode.UP_DATE_JOB_LIST, "UPDATE_JOBLIST"));

                            }

                            @Override
                            public void onLocate() {
                                // The Handler is tied to the looper of the thread running
                                // onLocate. After three seconds it reports success with the saved
                                // city name, not a newly located one.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(JobFragment.this).locateComplete(new LocatedCity("", LocationUtils.queryCityName(mContext), ""), LocateState.SUCCESS);
                                    }
                                }, 3000);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                cityPicker.show();
            }
        });

    }

    @Override
    public void showBanner(List<BannerResopnBean.ResultObjectBean.DatasBean> data) {
        // The old banner is paused before being dropped, so it stops its own activity before the
        // replacement is created.
        if (bannerView != null) {
            bannerView.onPause();
            bannerView = null;
        }
        bannerView = new HomeBannerView(mContext);
        bannerView.show(data);

        // Clearing the container first keeps exactly one banner in it.
        mBannerLayout.removeAllViews();
        mBannerLayout.addView(bannerView);
    }

    @Override
    public void showConvenientList(FriendsNewsBean.ResultObjectBean data) {

    }

    @Override
    public void showHomeCity(List<HomeCityBean.ResultObjectBean> data){
        // A null data list makes the loop throw NullPointerException; an empty one leaves an empty
        // list.
        cityNameList = new ArrayList<>();
        for (HomeCityBean.ResultObjectBean info : data) {
            cityNameList.add(info.addressName);
        }
    }

    @Override
    public void showHotCity(List<String> data) {
        hotCities = new ArrayList<>();
        for (String name : data) {
            // Only the middle constructor argument carries the name; the other two are empty
            // strings.
            hotCities.add(new HotCity("", name, ""));
        }
    }

    @Override
    public void showSociallList(List<SociallListBean.ResultObjectBean.DatasBean> data) {

    }

    @Override
    public void showHotList(List<HotNewsBean.ResultObjectBean.DatasBean> data) {

    }

    @Override
    public void requestFail(String msg) {

    }

    /**
     * Shows a drop-down list of names under mTVTitle and dims the window to 0.4 while it is open;
     * the dismiss listener restores full opacity.
     */
    private void popSeleteWindow(List<String> storeNameList, final TextView mTVTitle) {
        TitleListWindow window = new TitleListWindow(getActivity(), storeNameList);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                JobFragment.this.backgroundAlpha(1f);
            }
        });
        window.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int pos) {
                // pos indexes storeNameList, so the window must report positions from that same
                // list.
                String cityName = storeNameList.get(pos);
                mTVTitle.setText(storeNameList.get(pos));
                LocationUtils.saveCityName(mContext, storeNameList.get(pos));
                if (location!=null)
                location.setLocation(cityName);

                RxBus.getInstance().post(new RxBusMassageBean(RxCode.UP_DATE_JOB_LIST, "UPDATE_JOBLIST"));
            }
        });
        backgroundAlpha(0.4f);
        // Dimming happens before the window appears; the drop-down sits 10 pixels below mTVTitle.
        window.showAsDropDown(mTVTitle,0,10);

    }

    /**
     * 设置背景透明度
     *
     * @param alpha 透明度（1为不透明）
     */
    public void backgroundAlpha(float alpha) {
        // getActivity() is used without a check, so this needs the fragment to be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment through a transaction does not trigger onPause or onResume,
        // so the banner is paused and resumed here as well.
        if (hidden) {
            if (bannerView != null) {
                bannerView.onPause();
            }

        } else {
            if (bannerView != null) {
                bannerView.onResume();
            }

        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The banner is paused but not cleared; a later showBanner pauses it again before
        // replacing it.
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.onResume();
        }
        // Refreshes the label from the saved city on every resume, so a city saved elsewhere shows
        // up when the user returns.
        addrss.setText(LocationUtils.queryCityName(mContext));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

    public String getCityName(){
        // Reads the label rather than the saved value, so it reflects whatever setLocation or a
        // pick last displayed.
        return addrss.getText().toString().trim();
    }

    public String getSearchText(){
        return et_search.getText().toString().trim();
    }

    @Override
    public void setLocation(String name) {
        // addrss is null until the views are bound, so a call that arrives earlier is dropped.
        if (addrss == null) return;

        addrss.setText(name);
    }
}
