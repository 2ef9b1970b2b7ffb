/*
 * Shows a paged, pull-to-refresh list of job postings inside a parent JobFragment, filtered by the
 * parent's city and search text plus four dropdown filters. All of that state lives in one shared
 * AllJobBody, `body`. requestJobList builds a fresh one, refresh and load-more change its page
 * number, and dropdown picks set its filter fields. Each change sends the whole body through the
 * presenter's getJobInfoList, and the results come back in showLastedInfoList. The presenter also
 * fills the area and job-type options through showAreaList and showTypeList, and an RxBus
 * UP_DATE_JOB_LIST event rebuilds the request from scratch. Signing up for a job goes through
 * jobBaoming, and giveLoveSuccess then marks that job.
 */
package com.belbevel.jobhelp.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment;
import com.belbevel.jobhelp.contract.DisLastedInfoContract;
import com.belbevel.jobhelp.http.requestbody.AllJobBody;
import com.belbevel.jobhelp.http.response.AreaListBean;
import com.belbevel.jobhelp.http.response.TruckInfoBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.DisLastedInfoPresenter;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.JobFragment;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.TitleListWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllJobFragment extends BaseFragment<DisLastedInfoPresenter> implements DisLastedInfoContract.View,
        JobListItemInfoAdapter.AdapterCallback {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    @BindView(R.id.quanqu_select_view)
    TextView quanqu_select_view;

    @BindView(R.id.job_select_view)
    TextView job_select_view;

    @BindView(R.id.jiesuan_select_view)
    TextView jiesuan_select_view;

    @BindView(R.id.more_select_view)
    TextView more_select_view;

    private JobListItemInfoAdapter jobAdapter;
    /**
     * Holds the rows from every page loaded so far; the adapter is given this same list, so item
     * positions index into it.
     */
    private List<TruckInfoBean.ResultObjectBean.DatasBean> mJobList = new ArrayList<TruckInfoBean.ResultObjectBean.DatasBean>();

    /**
     * Read from the "ptimeLevel" argument in loadData and copied into each body built by
     * requestJobList.
     */
    private String showType = "";

    /**
     * One-based page number; it is reset to 1 whenever the list is requested again from the start.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken only from a first-page response and compared with pageNum in onLoadMore.
     */
    private int totalPage;
    private String searchText;
    private String areaName;
    /**
     * Built by requestJobList, so refresh, load-more and the dropdowns all rely on loadData having
     * run first.
     */
    private AllJobBody body;
    /**
     * Option lists for the dropdowns; index 0 is always the placeholder label, and picking it
     * clears that filter.
     */
    private List<String> typeList;
    List<String> settleTypeList;
    private List<String> addressList;
    List<String> sortList;
    /**
     * The job from the latest jobBaoming call, marked by giveLoveSuccess.
     */
    TruckInfoBean.ResultObjectBean.DatasBean item;

    @Override
    protected void initInjector() {
        mPresenter = new DisLastedInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lasted_info;
    }

    @Override
    protected void initViews() {
        // Registers the RxBus subscription that onDestroy releases with unSubscribe(this).
        initRxBus();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the dropdown filters and city already in body; only the
                // page and search text are refreshed.
                pageNum = 1;
                body.setPageNum(pageNum + "");
                JobFragment jobFragment = (JobFragment) getParentFragment();
                searchText = jobFragment.getSearchText();
                body.setSearchContent(searchText);
                mPresenter.getJobInfoList(body);
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3, two load-more calls fetch pages 2 and 3, and the third calls
                // noMoreLoading without a request.
                if (pageNum < totalPage) {
                    pageNum++;
                    body.setPageNum(pageNum + "");
                    mPresenter.getJobInfoList(body);
                } else {
                    xRecyclerView.noMoreLoading();
                }
            }
        });
        jobAdapter = new JobListItemInfoAdapter(mContext, this);
        jobAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Opening details checks the in-memory login user, whereas jobBaoming checks the
                // user id from LoginUtil.
                if (ESHApplication.getInstance().mLoginUser == null) {
                    showToast("您还未登录，请先登录再进行此操作");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                // Position indexes mJobList, the same list handed to the adapter through
                // setList.
                intent.putExtra("ptimeCode", mJobList.get(position).ptimeCode);
                startActivity(intent);
            }
        });
        // The area dropdown starts in the selected state.
        quanqu_select_view.setSelected(true);
        xRecyclerView.setAdapter(jobAdapter);

    }

    private void initRxBus() {
        // 订阅事件
        Disposable disposable = RxBus.getInstance().register(RxBusMassageBean.class, new Consumer<RxBusMassageBean>() {
            @Override
            public void accept(RxBusMassageBean rxBusMessageBean) throws Exception {
                if (rxBusMessageBean != null) {
                    // The job list update event rebuilds the request from the parent's city and search text.
                    // The new body has no dropdown filters, so the labels are reset to match.
                    if (rxBusMessageBean.getCode() == RxCode.UP_DATE_JOB_LIST) {
                        requestJobList();
                        resetSortView();
                    }
                }
            }
        });
        // Keyed by this fragment so the later unSubscribe(this) can find and dispose it.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    private void resetSortView() {
        quanqu_select_view.setText(mContext.getString(R.string.sort_all));
        quanqu_select_view.setTextColor(mContext.getResources().getColor(R.color.black_696969_color));
        // Runs after requestJobList has refreshed areaName, so the area options are reloaded for
        // the possibly new city.
        mPresenter.getAreaList(areaName);

        job_select_view.setText(mContext.getString(R.string.sort_job));
        job_select_view.setTextColor(mContext.getResources().getColor(R.color.black_696969_color));

        jiesuan_select_view.setText(mContext.getString(R.string.sort_pay_type));
        jiesuan_select_view.setTextColor(mContext.getResources().getColor(R.color.black_696969_color));

        more_select_view.setText(mContext.getString(R.string.sort_more));
        more_select_view.setTextColor(mContext.getResources().getColor(R.color.black_696969_color));
    }

    @Override
    protected void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            showType = bundle.getString("ptimeLevel");
        }

        // requestJobList runs first because it sets areaName, which getAreaList then uses.
        requestJobList();
        mPresenter.queryPubJobType();
        mPresenter.getAreaList(areaName);
    }

    private void requestJobList() {
        // A new body drops every dropdown filter and keeps only the user, city, search text, level
        // and paging.
        body = new AllJobBody();
        JobFragment jobFragment = (JobFragment) getParentFragment();
        areaName = jobFragment.getCityName();
        searchText = jobFragment.getSearchText();
        pageNum = 1;
        body.setUserCode(LoginUtil.getUserId(mContext));
        body.setCityName(areaName);
        body.setSearchContent(searchText);
        body.setPtimeLevel(showType);
        body.setPageNum(pageNum + "");
        body.setPageSize(pageSize + "");
        mPresenter.getJobInfoList(body);
    }

    @Override
    protected void onRefresh() {
        // Same steps as the list's own refresh listener, so filters in body are kept.
        super.onRefresh();
        pageNum = 1;
        body.setPageNum(pageNum + "");
        JobFragment jobFragment = (JobFragment) getParentFragment();
        searchText = jobFragment.getSearchText();
        body.setSearchContent(searchText);
        mPresenter.getJobInfoList(body);
    }

    @Override
    public void showLastedInfoList(TruckInfoBean.ResultObjectBean info) {
        // Stops the refresh or load-more indicator whichever one started the request.
        xRecyclerView.refreshComplete();
        if (pageNum == 1) {
            // A first-page response replaces the whole list and sets totalPage; later pages append.
            mJobList.clear();
            // The adapter is told about the clear at once, so an empty first page does not leave
            // old rows on screen.
            jobAdapter.notifyDataSetChanged();
            totalPage = info.totalPage;
        }
        List<TruckInfoBean.ResultObjectBean.DatasBean> lastedInfoBeanList = info.datas;
        // An empty or null page adds nothing; on page 1 the list then stays empty.
        if (!ListUtil.isEmpty(lastedInfoBeanList)) {
            mJobList.addAll(lastedInfoBeanList);
            jobAdapter.setList(mJobList);
        }

    }

    @Override
    public void showFailInfo(String errMsg) {
        showToast(errMsg);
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
    public void showTypeList(List<String> jobTypes) {
        // The list object is kept and refilled, with the placeholder first so popup position 0
        // means no job-type filter.
        if (typeList != null) {
            typeList.clear();
        } else {
            typeList = new ArrayList<>();
        }
        typeList.add(mContext.getString(R.string.sort_job));
        if (jobTypes != null && jobTypes.size() > 0) {
            for (String type : jobTypes) {
                typeList.add(type);
            }
        }
    }

    @Override
    public void showAreaList(List<AreaListBean.ResultObjectBean> areaList) {
        if (addressList != null) {
            addressList.clear();
        } else {
            addressList = new ArrayList<>();
        }
        // Same shape as typeList: the placeholder at index 0, then one entry per area name in
        // server order.
        addressList.add(mContext.getString(R.string.sort_all));
        if (areaList != null && areaList.size() > 0) {
            for (AreaListBean.ResultObjectBean areaListBean : areaList) {
                addressList.add(areaListBean.addressName);
            }
        }
    }

    @Override
    public void giveLoveSuccess() {
        item.alreadySign = "1";
    }

    @OnClick({R.id.quanqu_select_view, R.id.job_select_view, R.id.jiesuan_select_view, R.id.more_select_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quanqu_select_view:
                popSeleteWindow(addressList, quanqu_select_view, R.id.quanqu_select_view);

                break;
            case R.id.job_select_view:
                popSeleteWindow(typeList, job_select_view, R.id.job_select_view);
                break;
            case R.id.jiesuan_select_view:
                // The settlement list is rebuilt on every click, so it always has exactly three
                // entries.
                if (settleTypeList == null) {
                    settleTypeList = new ArrayList<>();
                } else {
                    settleTypeList.clear();
                }
                settleTypeList.add(mContext.getString(R.string.sort_pay_type));
                settleTypeList.add("日结");
                settleTypeList.add("完工结");
                popSeleteWindow(settleTypeList, jiesuan_select_view, R.id.jiesuan_select_view);

                break;
            case R.id.more_select_view:
                // Index 0 is the placeholder, followed by two sort options, as in the settlement
                // list.
                if (sortList == null) {
                    sortList = new ArrayList<>();
                } else {
                    sortList.clear();
                }
                sortList.add(mContext.getString(R.string.sort_more));
                sortList.add("默认");
                sortList.add("综合排序");
                popSeleteWindow(sortList, more_select_view, R.id.more_select_view);
                break;
        }
    }

    private void popSeleteWindow(final List<String> options, final TextView mTVTitle, final int id) {
        // Each click builds a new popup over the given options; the chosen index is mapped to a
        // body field by the anchor's id.
        TitleListWindow popup = new TitleListWindow(getActivity(), options);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popup.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int position) {
                // The title shows whatever was picked, placeholder included, and is recolored to
                // mark it active.
                mTVTitle.setText(options.get(position));
                mTVTitle.setTextColor(mContext.getResources().getColor(R.color.thream_color));
                switch (id) {
                    case R.id.quanqu_select_view:
                        String address = addressList.get(position);
                        // Picking the placeholder label clears the county filter by setting it to
                        // null.
                        if(mContext.getString(R.string.sort_all).equals(address)){
                            body.setCountyName(null);
                        }else {
                            body.setCountyName(address);
                        }
                        break;

                    case R.id.job_select_view:
                        String job = typeList.get(position);
                        // Compares the picked entry with the placeholder, as in the area case; a
                        // match sends no job type.
                        if(mContext.getString(R.string.sort_job).equals(typeList.get(position))){
                            body.setPtimeTypeName(null);
                        }else {
                            body.setPtimeTypeName(job);
                        }
                        break;
                    case R.id.jiesuan_select_view:
                        // Position 1 ("日结") sends "0", position 2 ("完工结") sends "2", and the
                        // placeholder at 0 sends null.
                        if (position == 2) {
                            body.setSettleTyle("2");
                        } else if (position == 1) {
                            body.setSettleTyle("0");
                        } else {
                            body.setSettleTyle(null);

                        }
                        break;
                    case R.id.more_select_view:
                        // Positions shift down by one: "默认" at 1 sends "0", "综合排序" at 2 sends "1",
                        // and the placeholder sends null.
                        if (position == 0) {
                            body.setMultipleSort(null);
                        } else {
                            body.setMultipleSort((position - 1) + "");
                        }
                        break;
                }
                // The request carries every filter currently in body, not just the one changed
                // here, and starts again at page 1.
                pageNum = 1;
                body.setPageNum(pageNum + "");
                mPresenter.getJobInfoList(body);
            }

        });
        // The window is dimmed while the popup is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.4f);
        // The popup drops below the tapped title, offset 10 pixels down.
        popup.showAsDropDown(mTVTitle, 0, 10);
    }

    /**
     * Sets the host activity window's alpha, so it needs the fragment to be attached to an
     * activity.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the RxBus subscriptions registered under this fragment in initRxBus.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void jobBaoming(TruckInfoBean.ResultObjectBean.DatasBean bean) {
        // Needs a stored user id; otherwise it shows the login prompt and opens LoginActivity
        // instead of calling giveLove.
        if (!TextUtils.isEmpty(LoginUtil.getUserId(mContext))) {
            mPresenter.giveLove(LoginUtil.getUserId(mContext), bean.ptimeCode);
            this.item = bean;
        } else {
            showToast("您还未登录，请先登录再进行此操作");
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }
}
