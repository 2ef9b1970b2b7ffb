/*
 * Shows the sign-up list for one job and lets the recruiter hire or reject applicants, singly or
 * in batches, or record their attendance. initViews reads page_type, jobCode and flag from the
 * intent, builds the adapter around the shared choose list and asks the presenter for the list.
 * The presenter answers through showSignList or getDiscoverListFail. A successful review calls
 * updateSignList, which fetches the list again. Row taps come back through jobBaoming, and
 * attendance answers come back from CheckWorkDialog through check.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.contract.MyRecruitActionContract;
import com.belbevel.jobhelp.http.requestbody.CheckWorkBody;
import com.belbevel.jobhelp.http.requestbody.VerifyJobBody;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.presenter.MyRecruitActionPresenter;
import com.belbevel.jobhelp.ui.mine.adapter.MyRecruitActionAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.widget.CheckWorkDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核简历,返回报名列表
 */

public class MyRecruitActionActivity extends BaseActivity<MyRecruitActionPresenter> implements MyRecruitActionContract.View, MyRecruitActionAdapter.AdapterCallback, CheckWorkDialog.CheckCallBack {
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    private MyRecruitActionAdapter mAdapter;
    private String jobCode;
    private String pageType;
    /**
     * Rows on screen; setList hands this same list object to the adapter, so the adapter and the
     * activity share one list.
     */
    private List<SignListBean.ResultObjectBean> mList = new ArrayList<>();
    //多选用的
    private List<SignListBean.ResultObjectBean> choose = new ArrayList<>();
    /**
     * A single body is reused for every batch request, and each click overwrites its company, job,
     * users and status.
     */
    private VerifyJobBody verifyJobBody;
    //批量录用 批量不录用
    @BindView(R.id.luyong)
    Button luyong;
    @BindView(R.id.no_luyong)
    Button no_luyong;
    /**
     * Only "1" keeps the batch buttons visible, and the same value goes to the adapter; a missing
     * extra gives null, which hides them.
     */
    String flag = "0";
    private CheckWorkDialog mCheckWorkDialog;
    /**
     * userCode of the last row tapped, read later when the attendance dialog answers through
     * check.
     */
    private String emploeeId;

    @OnClick({R.id.luyong, R.id.no_luyong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.luyong:
                // Returning on an empty selection keeps choose.get(0) below from throwing.
                if (choose.size() == 0) {
                    showToast("未选择需要审核人员");
                    return;
                }
                // Company and job codes come only from the first selected row, while every
                // selected row adds its userCode.
                verifyJobBody.setCompanyCode(choose.get(0).companyCode);
                verifyJobBody.setPtimeCode(choose.get(0).jobCode);
                List<String> list = new ArrayList<>();
                for (SignListBean.ResultObjectBean resultObjectBean : choose) {
                    list.add(resultObjectBean.userCode);
                }
                verifyJobBody.setUserCodes(list);
                // "1" means hire; the other button sends the same user list with "-1".
                verifyJobBody.setVerifyStatus("1");
                //录用
                mPresenter.batchVerifyJobSigned(verifyJobBody);
                break;
            case R.id.no_luyong:
                if (choose.size() == 0) {
                    showToast("未选择需要审核人员");
                    return;
                }
                verifyJobBody.setCompanyCode(choose.get(0).companyCode);
                verifyJobBody.setPtimeCode(choose.get(0).jobCode);
                // Reuses the list variable declared in the first case, since all cases of a switch
                // share one scope.
                list = new ArrayList<>();
                for (SignListBean.ResultObjectBean resultObjectBean : choose) {
                    list.add(resultObjectBean.userCode);
                }
                verifyJobBody.setUserCodes(list);
                verifyJobBody.setVerifyStatus("-1");
                //不录用
                mPresenter.batchVerifyJobSigned(verifyJobBody);
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recruit_action;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MyRecruitActionPresenter(mContext);
    }

    @Override
    protected void initDatas() {
        verifyJobBody = new VerifyJobBody();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before initDatas, so verifyJobBody is created only after the list request
        // has gone out; the batch buttons need it to exist by the time they are clicked.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(MyRecruitActionActivity.this, "我的招聘", R.mipmap.common_back_icon,
                false, true);
        pageType = getIntent().getStringExtra("page_type");
        jobCode = getIntent().getStringExtra("jobCode");
        flag = getIntent().getStringExtra("flag");
        if (!"1".equals(flag)) {
            luyong.setVisibility(View.GONE);
            no_luyong.setVisibility(View.GONE);
        }
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        choose.clear();
        mAdapter = new MyRecruitActionAdapter(mContext, this, flag);
        mAdapter.setChooseList(choose);
        xRecyclerView.setAdapter(mAdapter);
        // The presenter answers through showSignList or getDiscoverListFail.
        mPresenter.getSignList(jobCode);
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
    public void getDiscoverListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showSignList(List<SignListBean.ResultObjectBean> list) {
        // Clearing choose along with the rows drops any selection that points at a row from the
        // old list.
        mList.clear();
        choose.clear();
        // A null or empty result leaves the list empty, and the adapter still refreshes to show
        // nothing.
        if (!ListUtil.isEmpty(list)) {
            mList.addAll(list);
        }
        mAdapter.setList(mList);
        //刷新数据
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSignList() {
        showToast("处理成功");
        // Fetching again also clears the selection through showSignList.
        mPresenter.getSignList(jobCode);
    }

    @Override
    public void jobBaoming(String phone, String userCode, String name) {
        // "examine" verifies the applicant at once and "check_work" opens the attendance dialog;
        // any other page type does nothing but still records the userCode.
        if ("examine".equals(pageType)) {
            //审核
            mPresenter.verifyJobSigned(phone, userCode);
        } else if ("check_work".equals(pageType)) {
            //考勤
            if (mCheckWorkDialog == null) {
                // The dialog is built once and reused for later rows.
                mCheckWorkDialog = new CheckWorkDialog(mContext, this);
            }
            mCheckWorkDialog.show();
        }
        // Set after the branch, but the dialog answers later, so check still sees this row's code.
        emploeeId = userCode;
    }

    @Override
    public void check(int type, String text) {
        // Type 1 only shows the text; the return also skips the dismiss at the end, so the dialog
        // stays open.
        if (type == 1) {
            showToast(text);
            return;
        } else {
            CheckWorkBody checkWorkBody = new CheckWorkBody();
            checkWorkBody.setPtimeCode(jobCode);

            // The company code comes from the logged-in user, not from the tapped row.
            checkWorkBody.setCompanyCode(ESHApplication.getInstance().mLoginUser.resultObject.companyCode);
            ArrayList<String> userCodes = new ArrayList<>();
            userCodes.add(emploeeId);
            checkWorkBody.setUserCodes(userCodes);
            // Type 2 sends sheet 1, 3 sends 2, and 4 sends 3 along with the entered salary text;
            // any other type sends the body with no sheet set.
            if (type == 2) {
                checkWorkBody.setSheet(1);
            } else if (type == 3) {
                checkWorkBody.setSheet(2);
            } else if (type == 4) {
                checkWorkBody.setSheet(3);
                checkWorkBody.setCustomSalary(text);
            }
            mPresenter.checkWork(checkWorkBody);
        }
        mCheckWorkDialog.dismiss();
    }

    @Override
    public void setBlankListFlag(int flag) {

    }

    @Override
    public void setUseHoneyOffLineFlag(int flag, String msg) {

    }

    @Override
    public void showWaitSign(List<WaitingSingBeanList.WaitingSingBean> waitList) {

    }

}
