/*
 * Builds the home screen: a pull-to-refresh, paged list of friend posts under a header holding a
 * banner, a horizontal row of hot items, one featured entry and shortcut buttons, plus a city
 * label that opens a city picker. initViews wires the lists and listeners, loadData asks the
 * presenter for the home data, and the presenter answers through the show callbacks, which fill
 * the adapters and the header. pageNum and totalPage are shared between the loading listener and
 * showConvenientList to decide whether a response replaces the list, is appended, or whether
 * loading stops. Every item, shortcut and featured-entry tap first checks the logged-in user held
 * by ESHApplication and sends anyone not logged in to LoginActivity.
 */
package com.belbevel.jobhelp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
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
import com.belbevel.jobhelp.global.GlobalVariable;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.http.response.SociallListBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.HomePresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.ConvenientAdapter;
import com.belbevel.jobhelp.ui.adapter.HotNewsAdapter;
import com.belbevel.jobhelp.ui.adapter.decoration.OnPickListener;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LocationUtils;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.CityPicker;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.TitleListWindow;
import com.belbevel.jobhelp.widget.banner.HomeBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the HomeContract view for HomePresenter, as the click listener for the header
 * shortcuts, and as a location receiver whose setLocation writes into the city label.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, location {
    @BindView(R.id.home_recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.home_location_address)
    TextView locationAddress;
    private ConvenientAdapter mAdapter;
    private HotNewsAdapter mTopAdapter;
    private View header;
    private HomeBannerView bannerView;
    private LinearLayout mBannerLayout;
    /**
     * Passed to the city picker as its animation switch and style.
     */
    private boolean enable;
    private int anim;
    /**
     * Holds every friend-post page loaded so far; a page-1 response replaces it and later pages
     * are appended.
     */
    private List<FriendsNewsBean.ResultObjectBean.DatasBean> mList = new ArrayList<>();
    private List<HotNewsBean.ResultObjectBean.DatasBean> mTopList = new ArrayList<>();
    /**
     * pageNum is 1-based and sent to the presenter as a string along with pageSize.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken from the latest friend-list response; it stays 0 until one arrives, so an early
     * load-more sees 1 < 0 as false and just reports no more data.
     */
    private int totalPage;
    /**
     * Stays null until showHotCity runs and is handed to the picker as it is.
     */
    private List<HotCity> hotCities;
    /**
     * Optional second receiver told about each city the user picks; every use checks it for null.
     */
    location location;
    private ArrayList<String> cityNameList;

    /**
     * Registers the receiver that onPick and the drop-down selection notify after saving a new
     * city.
     */
    public void setLocation(com.belbevel.jobhelp.ui.location location) {
        this.location = location;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // The presenter is created here rather than injected.
        mPresenter = new HomePresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the home data with the logged-in user's id and the "home" tag.
        mPresenter.getData(LoginUtil.getUserId(mContext), "home");
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        // The header is inflated on its own with no parent and added as a list header, so its
        // views are found through header rather than bound by ButterKnife and scroll together with
        // the posts.
        header = LayoutInflater.from(mContext).inflate(R.layout.layout_home_header, null, false);
        mBannerLayout = header.findViewById(R.id.home_header_banner_layout);
        // These three shortcuts share the fragment's onClick, which tells them apart by view id.
        header.findViewById(R.id.online_task).setOnClickListener(this);
        header.findViewById(R.id.company_internship).setOnClickListener(this);
        header.findViewById(R.id.credit_score).setOnClickListener(this);

        RecyclerView topRecyclerView = header.findViewById(R.id.home_horizon_recyclerView);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        xRecyclerView.addHeaderView(header);
        mAdapter = new ConvenientAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);
        mTopAdapter = new HotNewsAdapter(mContext);
        topRecyclerView.setAdapter(mTopAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so showConvenientList will replace the list
                // instead of appending.
                pageNum = 1;
                mPresenter.getFriendsList("", "" + pageNum, "" + pageSize,
                        LoginUtil.getUserId(mContext));
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3, load-more fetches page 2, then page 3; at pageNum 3 it calls
                // noMoreLoading instead of requesting.
                if (pageNum < totalPage) {
                    pageNum++;
                    mPresenter.getFriendsList("", "" + pageNum, "" + pageSize,
                            LoginUtil.getUserId(mContext));
                } else {
                    xRecyclerView.noMoreLoading();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // A user counts as logged in only when both the user object and its resultObject
                // are set.
                if (ESHApplication.getInstance().mLoginUser != null
                        && ESHApplication.getInstance().mLoginUser.resultObject != null) {
                    if (item != null) {
                        FriendsNewsBean.ResultObjectBean.DatasBean bean = (FriendsNewsBean.ResultObjectBean.DatasBean) item;
                        Intent intent = new Intent(mContext, FriendDetailActivity.class);
                        // The detail screen is opened with the post's note id as the "note_id"
                        // extra.
                        intent.putExtra("note_id", bean.noteId);
                        startActivity(intent);
                    }
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mTopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                if (ESHApplication.getInstance().mLoginUser != null
                        && ESHApplication.getInstance().mLoginUser.resultObject != null) {
                    if (item != null) {
                        HotNewsBean.ResultObjectBean.DatasBean bean = (HotNewsBean.ResultObjectBean.DatasBean) item;
                        Intent intent = new Intent(mContext, ActiviDetailActivity.class);
                        // Hot items open the activity detail screen keyed by the "activity_code"
                        // extra.
                        intent.putExtra("activity_code", bean.activityCode);
                        startActivity(intent);
                    }
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        locationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, using the saved city name as the located city
                // and hotCities, which may still be null if showHotCity has not run.
                CityPicker.from(HomeFragment.this)
                        .enableAnimation(enable)
                        .setAnimationStyle(anim)
                        .setLocatedCity(new LocatedCity("", LocationUtils.queryCityName(mContext), ""))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null pick is ignored. Otherwise the order is: label, saved
                                // city, the location listener, then the job list update message
                                // so subscribers can react to the new city.
                                if (data == null) {
                                    return;
                                }
                                String locationCity = data.getName();
                                locationAddress.setText(locationCity);
                                LocationUtils.saveCityName(mContext, locationCity);
                                if (location != null) {
                                    location.setLocation(locationCity);
                                }
                                RxBus.getInstance().post(new RxBusMassageBean(RxCode.UP_DATE_JOB_LIST, "UPDATE_JOBLIST"));
                            }

                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After the 3000 ms delay the picker is told the location
                                        // succeeded, using the saved city name.
                                        CityPicker.from(HomeFragment.this).locateComplete(new LocatedCity("", LocationUtils.queryCityName(mContext), ""), LocateState.SUCCESS);
                                    }
                                }, 3000);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing the fragment through a transaction does not trigger onPause or
        // onResume, so the banner is paused and resumed here as well.
        if(hidden) {
            if(bannerView!=null) {bannerView.onPause();}
        } else {
            if(bannerView!=null) {bannerView.onResume();}
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pausing the banner when the view is torn down keeps a detached banner from running on.
        if(bannerView!=null) {bannerView.onPause();}
    }

    @Override
    public void onResume() {
        super.onResume();
        if(bannerView!=null){bannerView.onResume();}
        // The label is reread from the saved city on each resume, so a city saved elsewhere shows
        // up when the user returns.
        locationAddress.setText(LocationUtils.queryCityName(mContext));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(bannerView!=null){bannerView.onPause();}
    }

    @Override
    public void showBanner(List<BannerResopnBean.ResultObjectBean.DatasBean> bannerList) {
        // The previous banner is paused and dropped before a new one is built for the new data;
        // removeAllViews then takes its view out of the layout.
        if(bannerView != null){bannerView.onPause();bannerView = null;}
        bannerView = new HomeBannerView(mContext);
        bannerView.show(bannerList);
        mBannerLayout.removeAllViews();
        mBannerLayout.addView(bannerView);
    }

    @Override
    public void showHotList(List<HotNewsBean.ResultObjectBean.DatasBean> datas) {
        // refreshComplete runs before the empty check, so the refresh indicator ends even when no
        // items come back.
        xRecyclerView.refreshComplete();
        // A null or empty hot list leaves the items already shown in place.
        if (!ListUtil.isEmpty(datas)) {
            mTopList.clear();
            mTopList.addAll(datas);
            mTopAdapter.setList(mTopList);
        }
    }

    @Override
    public void showConvenientList(FriendsNewsBean.ResultObjectBean result) {
        xRecyclerView.refreshComplete();
        // totalPage is updated from every response, so load-more always compares against the
        // latest total.
        totalPage = result.totalPage;
        List<FriendsNewsBean.ResultObjectBean.DatasBean> datas = result.datas;
        if (!ListUtil.isEmpty(datas)) {
            // Page 1 replaces the list and any later page is appended; an empty page changes
            // nothing, even on a refresh.
            if (pageNum == 1) {
                mList.clear();
            }
            mList.addAll(datas);
            mAdapter.setList(mList);
        }
    }

    @Override
    public void requestFail(String msg) {
        // Failures are shown to the user only as a toast of the message.
        showToast(msg);
    }

    @Override
    public void showSociallList(List<SociallListBean.ResultObjectBean.DatasBean> resultObject) {
        // Only the first entry is shown; the whole section is hidden when the list is null or
        // empty.
        final View view = header.findViewById(R.id.ll_sociall);
        if (resultObject == null || resultObject.size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            final SociallListBean.ResultObjectBean.DatasBean bean = resultObject.get(0);
            TextView tv_content = header.findViewById(R.id.tv_content);
            tv_content.setText(bean.title);
            ImageView iv_sociall = header.findViewById(R.id.iv_sociall);
            GlideUtil.displayImageNew(mContext, bean.titleImg, iv_sociall, R.mipmap.icon_head);
            // The click listener is replaced on each call, so a tap opens the entry from the
            // latest response.
            header.findViewById(R.id.rl_sociall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ESHApplication.getInstance().mLoginUser != null
                            && ESHApplication.getInstance().mLoginUser.resultObject != null) {
                        Intent intent = new Intent(mContext, ActiviDetailActivity.class);
                        intent.putExtra("activity_code", bean.activityCode);
                        startActivity(intent);
                    } else {
                        showToast("您还未登录，请先登录再进行此操作");
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public void showHomeCity(List<HomeCityBean.ResultObjectBean> resultObject) {
        // cityNameList is rebuilt on every call. The shared city list is filled only while it is
        // empty, so the first response that arrives is the one kept.
        cityNameList = new ArrayList<>();
        for (HomeCityBean.ResultObjectBean bean : resultObject) {
            cityNameList.add(bean.addressName);
        }
        if (GlobalVariable.cityList == null || GlobalVariable.cityList.size() == 0) {
            GlobalVariable.cityList.addAll(resultObject);
        }
    }

    @Override
    public void showHotCity(List<String> resultObject) {
        // Each hot city is built with only its name set and empty strings for the other two
        // fields.
        hotCities = new ArrayList<>();
        for (String name : resultObject) {
            hotCities.add(new HotCity("", name, ""));
        }
    }

    /**
     * Shows a drop-down list of names under mTVTitle with the window dimmed to 0.4; choosing an
     * entry sets the title, saves the city and notifies location, and dismissing restores full
     * opacity.
     */
    private void popSeleteWindow(final List<String> storeNameList, final TextView mTVTitle) {
        //弹出PopupWindow
        TitleListWindow titleListWindow = new TitleListWindow(getActivity(), storeNameList);
        titleListWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        titleListWindow.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int position) {
                // position indexes storeNameList, the same list the window was built from.
                String locationCity = storeNameList.get(position);
                mTVTitle.setText(locationCity);
                LocationUtils.saveCityName(mContext, locationCity);
                if (location != null) {
                    location.setLocation(locationCity);
                }
            }
        });
        //设置背景颜色变暗
        backgroundAlpha(0.4f);
        //设置Pop显示在标题下方
        titleListWindow.showAsDropDown(mTVTitle, 0, 10);
    }

    /**
     * Changes the alpha of the whole hosting activity's window, so the fragment must be attached
     * when this is called.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * The help button is bound through ButterKnife while the three header shortcuts register this
     * method directly; the login check covers all four ids before the switch.
     */
    @OnClick(R.id.home_help_btn)
    @Override
    public void onClick(View v) {
        if (ESHApplication.getInstance().mLoginUser != null
                && ESHApplication.getInstance().mLoginUser.resultObject != null) {
            switch (v.getId()) {
                case R.id.home_help_btn:
                    Intent intent = new Intent(mContext, DiscoverComonActivity.class);
                    // The "page_type" extra is set to "msg" for the discover screen.
                    intent.putExtra("page_type", "msg");
                    mContext.startActivity(intent);
                    break;
                case R.id.online_task:   //在线任务
                    startActivity(new Intent(mContext, OnlineTaskActivity.class));
                    break;
                case R.id.company_internship:   //实习公司
                    startActivity(new Intent(mContext, CompanyPracticeActivity.class));
                    break;
                case R.id.credit_score:  //信用积分
                    startActivity(new Intent(mContext, HonestPointActivity.class));
                    break;
            }
        } else {
            showToast("您还未登录，请先登录再进行此操作");
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    @Override
    public void setLocation(String location) {
        // The label is null before binding and after unbind, so a location update at those times
        // is ignored.
        if (locationAddress == null) return;
        locationAddress.setText(location);
    }


    @Override
    protected int getLayoutResId() {
        // Layout resource that HomeFragment_ViewBinding binds xRecyclerView, locationAddress and
        // the help button against.
        return R.layout.fragment_home;
    }
}
