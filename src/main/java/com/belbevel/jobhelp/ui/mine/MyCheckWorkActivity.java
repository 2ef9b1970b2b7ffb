/*
 * Attendance screen for one job. On creation it reads jobCode from the intent and asks
 * MyRecruitActionPresenter for the staff waiting to sign; the result arrives in showWaitSign,
 * which builds a new adapter sharing the checkedStates array. The check_work button turns the
 * ticked rows into a list of user codes and opens CheckWorkDialog. The dialog reports back through
 * setBlankListFlag, setUseHoneyOffLineFlag and check, and check builds a CheckWorkBody from
 * jobCode, the login company code and that list and sends it. updateSignList reloads the waiting
 * list.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.contract.MyRecruitActionContract;
import com.belbevel.jobhelp.http.requestbody.CheckWorkBody;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.presenter.MyRecruitActionPresenter;
import com.belbevel.jobhelp.ui.mine.adapter.MyCheckWorkAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.widget.CheckWorkDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤页面
 */

public class MyCheckWorkActivity extends BaseActivity<MyRecruitActionPresenter> implements MyRecruitActionContract.View, CheckWorkDialog.CheckCallBack {


    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;


    /**
     * The rows in display order. Row i is the one whose selection is held in checkedStates[i].
     */
    private List<WaitingSingBeanList.WaitingSingBean> mList = new ArrayList<>();


    /**
     * Replaced by a new adapter on every load in showWaitSign.
     */
    private MyCheckWorkAdapter mAdapter;


    private String pageType;
    private String jobCode;


    private CheckWorkDialog mCheckWorkDialog;

    /**
     * User codes of the rows ticked at the last check_work press. check sends this list, so it has
     * to be filled before the dialog calls back.
     */
    private ArrayList<String> emploeeIdArr;
    /**
     * Selection flags, one per row of mList, shared with the adapter. It always has at least one
     * slot, even when the list is empty.
     */
    private boolean[] checkedStates;
    /**
     * Starts at 0 for each dialog, is set by the dialog through setBlankListFlag, and is sent as a
     * string.
     */
    private int blankListFlag = 0;

    private int useHoneyOffLine = 0;
    private String password = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_work;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MyRecruitActionPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "我的招聘", R.mipmap.common_back_icon, false, true);

        pageType = getIntent().getStringExtra("page_type");
        jobCode = getIntent().getStringExtra("jobCode");

        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are off, so the list is only ever loaded whole through
        // waitSign.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);


        mPresenter.waitSign(jobCode);


        findViewById(R.id.check_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until showWaitSign has created checkedStates.
                if (checkedStates != null && checkedStates.length > 0) {
                    emploeeIdArr = new ArrayList<>();
                    // Row i maps to mList.get(i).userCode. For example, flags {true, false, true}
                    // collect the codes of rows 0 and 2.
                    for (int i = 0; i < checkedStates.length; i++) {
                        if (checkedStates[i]) {
                            emploeeIdArr.add(mList.get(i).userCode);
                        }
                    }
                    if (ListUtil.isEmpty(emploeeIdArr)) {
                        showToast("您还未选择待考勤的员工");
                        return;
                    }
                    mCheckWorkDialog = new CheckWorkDialog(mContext, MyCheckWorkActivity.this);
                    // The flags are reset before each dialog, so a choice from an earlier dialog
                    // does not carry into this request.
                    blankListFlag = 0;
                    useHoneyOffLine = 0;
                    password = null;
                    mCheckWorkDialog.show();
                }
            }
        });
    }


    @Override
    protected void initDatas() {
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
    public void getDiscoverListFail(String message) {
        showToast(message);
    }


    @Override
    public void showWaitSign(List<WaitingSingBeanList.WaitingSingBean> list) {
        // A null result is treated as an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);

        if (mList.size() > 0){
            // A new array is made on every load, so ticks never survive a reload. With 3 rows it
            // has 3 slots.
            checkedStates = new boolean[mList.size()];
        }else{
            checkedStates = new boolean[1];
        }
        // The adapter receives this same array, so the adapter and the check_work handler work on
        // one set of flags.
        mAdapter = new MyCheckWorkAdapter(mContext,checkedStates);
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mList);


        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSignList() {
        // Reloading rebuilds the adapter and a fresh checkedStates, which clears every tick.
        mPresenter.waitSign(jobCode);
    }

    @Override
    public void showSignList(List<SignListBean.ResultObjectBean> list) {

    }


    @Override
    public void check(int type, String fee) {
        // Type 1 only shows fee as a message and leaves the dialog open.
        if (type == 1) {
            showToast(fee);
            return;
        }
        CheckWorkBody body = new CheckWorkBody();
        body.setPtimeCode(jobCode);
        body.setCompanyCode(ESHApplication.getInstance().mLoginUser.resultObject.companyCode);
        body.setUserCodes(emploeeIdArr);
        // Types 2, 3 and 4 map to sheet 1, 2 and 3, and only type 4 also sends fee as the custom
        // salary. Any other type leaves sheet unset.
        if (type == 2) {
            body.setSheet(1);
        }else if (type == 3){
            body.setSheet(2);
        }else if (type == 4){
            body.setSheet(3);
            body.setCustomSalary(fee);
        }
        // Sent as strings; for example, a blankListFlag of 1 becomes "1".
        body.setIsAddBlackList(String.valueOf(blankListFlag));
        body.setIsUseHoneyFlag(String.valueOf(useHoneyOffLine));
        body.setPassword(password);
        mPresenter.checkWork(body);

        // Reached only for types other than 1, after the request has been handed to the presenter.
        mCheckWorkDialog.dismiss();
    }

    @Override
    public void setBlankListFlag(int blankListFlag) {
        this.blankListFlag = blankListFlag;
    }

    @Override
    public void setUseHoneyOffLineFlag(int useHoneyOffLineFlag, String password) {
        this.useHoneyOffLine = useHoneyOffLineFlag;
        this.password = password;
    }
}
