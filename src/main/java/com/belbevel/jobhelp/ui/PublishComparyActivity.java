/*
 * Shows a publishing company's profile and lets the user follow or unfollow that company. On
 * creation the activity reads the company id from the intent and asks the presenter for the
 * profile, passing the current user id. The presenter answers through getComparyInfoSuccess, which
 * fills the views and records the follow state, or through getComparyInfoFail. That same fail
 * callback also delivers the follow and unfollow results as messages. Tapping the follow label
 * flips the recorded state at once and calls the presenter; a user without an id is sent to the
 * login screen instead.
 */
package com.belbevel.jobhelp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.PublishComparyContract;
import com.belbevel.jobhelp.http.response.CompanyInfoBean;
import com.belbevel.jobhelp.presenter.PublishComparyPresenter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.CircleProgressView;
import com.belbevel.jobhelp.widget.ViewStar;

public class PublishComparyActivity extends BaseActivity<PublishComparyPresenter> implements PublishComparyContract.View {

    @BindView(R.id.ri_myinfo_icon)
    ImageView headIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cmmdty_evaluate)
    ViewStar iv_cmmdty_evaluate;
    @BindView(R.id.publish_times)
    TextView publish_times;
    @BindView(R.id.all_amunt)
    TextView all_amunt;
    @BindView(R.id.person_num)
    TextView person_num;
    @BindView(R.id.circleProgressbar)
    CircleProgressView circleProgressbar;
    @BindView(R.id.evalue_times)
    TextView evalue_times;
    @BindView(R.id.good_evalue_num)
    TextView good_evalue_num;
    @BindView(R.id.company_status)
    TextView company_status;

    @BindView(R.id.name_status)
    TextView name_status;

    @BindView(R.id.conpany_dese)
    TextView conpany_dese;

    @BindView(R.id.love_company)
    TextView love_company;

    /**
     * Taken from the intent extra company_id; it is null when the extra is absent and is passed on
     * as it is.
     */
    private String companyId;
    /**
     * Set to "0" or "1" from the profile and stays null until the profile loads. In onClick only
     * "0" selects follow; any other value, null included, selects unfollow.
     */
    private String isConcernCompany;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initInjector() {
        // initViews uses mPresenter straight away, so it must be set before initViews runs.
        mPresenter = new PublishComparyPresenter(mContext);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "发布机构", R.mipmap.common_back_icon, false, true);
        companyId = getIntent().getStringExtra("company_id");
        // An empty user id from a user who is not logged in is still passed along with the
        // request.
        mPresenter.getComparyInfo(companyId, LoginUtil.getUserId(mContext));
    }

    @Override
    protected void initDatas() {
    }

    @OnClick(R.id.love_company)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.love_company:
                // An empty user id counts as not logged in.
                if (!TextUtils.isEmpty(LoginUtil.getUserId(mContext))) {
                    if ("0".equals(isConcernCompany)) {
                        mPresenter.giveLoveCompany(LoginUtil.getUserId(mContext), companyId);
                        // The flag flips before the server answers, so repeated taps alternate the
                        // requests. The label text only changes when the result message arrives in
                        // getComparyInfoFail.
                        isConcernCompany = "1";
                    } else {
                        mPresenter.unFollowCompany(LoginUtil.getUserId(mContext), companyId);
                        isConcernCompany = "0";
                    }
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    // Shows the login prompt and opens LoginActivity, leaving the follow state
                    // untouched.
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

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
    public void getComparyInfoFail(String errorMessage) {
        showToast(errorMessage);
        // Only these two exact result messages update the flag and the label; any other message is
        // just shown as a toast.
        if ("关注成功".equals(errorMessage)) {
            isConcernCompany = "1";
            love_company.setText("取消关注");
        } else if ("取消关注成功".equals(errorMessage)) {
            isConcernCompany = "0";
            love_company.setText("关注公司");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getComparyInfoSuccess(CompanyInfoBean.ResultObjectBean companyInfoBean) {
        GlideUtil.displayCornersImage(mContext, companyInfoBean.companyLogo, headIcon, R.mipmap.icon_head);
        tv_name.setText(companyInfoBean.companyName);
        iv_cmmdty_evaluate.setRating(companyInfoBean.honestGrade);
        publish_times.setText(companyInfoBean.publishTimes + "次");
        all_amunt.setText(companyInfoBean.publishAmount + "元");
        person_num.setText(companyInfoBean.personTotalNum + "人");
        // percent stays 0 when there are no reviews, which avoids dividing by zero. For example, 7
        // good reviews out of 9 gives 700 / 9 = 77, with the fraction truncated.
        int percent = 0;
        if (companyInfoBean.discussTotalTimes != 0) {
            // multiply first so integer division keeps the percentage
            percent = companyInfoBean.discussGoodTimes * 100 / companyInfoBean.discussTotalTimes;
        }
        circleProgressbar.setProgress(percent, "#FF3008", "#DDDDDD");
        evalue_times.setText("共有" + companyInfoBean.discussTotalTimes + "兼职评论");
        good_evalue_num.setText("好评率" + percent + "%");
        conpany_dese.setText(companyInfoBean.companyDesc);
        isConcernCompany = companyInfoBean.isConcernCompany;
        // Any value other than "0" or "1" leaves the label with the text it already had.
        if ("0".equals(isConcernCompany)) {
            love_company.setText("关注公司");
        } else if ("1".equals(isConcernCompany)) {
            love_company.setText("取消关注");
        }
        // Only the unverified text is ever set here; when the status is "2", the text from the
        // layout stays.
        if (!"2".equals(companyInfoBean.companyStatus)) {
            company_status.setText("企业未认证");
        }
        // As above, a real-name value of "1" keeps the layout's text and any other value sets the
        // unverified text.
        if (!"1".equals(companyInfoBean.isRealName)) {
            name_status.setText("未实名认证");
        }
    }
}
