/*
 * Shows the detail page for one activity. The activity code comes from the launching intent's
 * "activity_code" extra, and initDatas asks the presenter for the detail with that code and the
 * current user id. The presenter answers through getActivitDetailSuccess or getActivitDetailFail.
 * On success the bean is kept in objBean and the bound views are filled from it. Taps on the
 * company block and on the sign-up button both read objBean, so they open the company page or
 * request a sign-up only after a detail has arrived.
 */
package com.belbevel.jobhelp.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.ActivitDetailContract;
import com.belbevel.jobhelp.http.response.ActivitDetailBean;
import com.belbevel.jobhelp.presenter.ActivitDetailPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.ViewStar;

public class ActiviDetailActivity extends BaseActivity<ActivitDetailPresenter> implements ActivitDetailContract.View {
    @BindView(R.id.activi_img)
    ImageView activi_img;
    @BindView(R.id.title_name)
    TextView title_name;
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
    @BindView(R.id.activi_dese)
    TextView activi_dese;
    @BindView(R.id.activi_detail)
    TextView activi_detail;
    @BindView(R.id.love_company)
    TextView loveJob;
    private String activityCode;//活动code

    /**
     * Detail from the last successful load; it stays null until then, and the click handler
     * depends on that.
     */
    private ActivitDetailBean.ResultObjectBean objBean;

    @Override
    protected int getLayoutResId() {return R.layout.activity_activi_detail;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before initDatas, so the title bar is in place before the detail request
        // starts.
        initViews();
        initDatas();
    }

    @Override
    protected void initInjector() {mPresenter = new ActivitDetailPresenter(mContext);}

    @Override
    protected void initViews() {CommonTitleUtil.initCommonTitle(this, "详情", R.mipmap.common_back_icon, false, true);}

    @Override
    protected void initDatas() {
        // getStringExtra gives null when the extra is missing, and that null is passed to the
        // presenter unchanged.
        activityCode = getIntent().getStringExtra("activity_code");
        mPresenter.getActivitDetail(activityCode, LoginUtil.getUserId(mContext));
    }

    @OnClick({R.id.ll_company_info, R.id.love_company})
    public void onClick(View view) {
        // Both taps read the detail, so they do nothing until it has loaded.
        if (objBean == null) return;
        switch (view.getId()) {

            case R.id.ll_company_info:
                Intent intent = new Intent(mContext, PublishComparyActivity.class);
                intent.putExtra("company_id", objBean.companyCode);
                startActivity(intent);
                break;
            case R.id.love_company:
                // Only an isSignStatus of exactly "0" sends a sign-up. Any other value, including
                // null, takes the already-signed toast branch.
                if ("0".equals(objBean.isSignStatus)) {
                    // Signs up with the code from the intent, the same code the detail was loaded
                    // with.
                    mPresenter.giveLove(LoginUtil.getUserId(mContext), activityCode);
                } else {
                    showToast("您已经报名");

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {showProgressDialog();}

    @Override
    public void hideProgress() {dismissProgressDialog();}

    @Override
    public void getActivitDetailFail(String error) {showToast(error);}

    @Override
    public void getActivitDetailSuccess(ActivitDetailBean.ResultObjectBean objBean) {
        this.objBean = objBean;
        GlideUtil.displayImage(mContext, this.objBean.titleImg, activi_img, 0);
        title_name.setText(this.objBean.title);
        String countHtml = "<font color='#d22f24'>" + this.objBean.activeNum + "</font>"
                + "/" + this.objBean.totalNum;
        GlideUtil.displayImage(mContext, this.objBean.companyLogo, headIcon, 0);
        tv_name.setText(this.objBean.companyName);
        iv_cmmdty_evaluate.setRating(this.objBean.honestGrade);
        // Labels are written only for the unverified cases. For example, companyStatus "1" or null
        // shows 企业未认证, while "2" leaves the layout's own text in place.
        if (!"2".equals(this.objBean.companyStatus)) {
            company_status.setText("企业未认证");
        }
        if (!"1".equals(this.objBean.isRealName)) {
            name_status.setText("未实名认证");
        }
        activi_dese.setText(this.objBean.content);
        activi_detail.setText(this.objBean.activityDetail);
        // Only the signed state changes the button text; any other value keeps the layout's
        // default label.
        if ("1".equals(this.objBean.isSignStatus)) {
            loveJob.setText("已报名");
        }
    }

    /**
     * If CALL_PHONE is not granted, only the permission request (code 10) is made and no call is
     * placed, so the call has to be started again after the user grants it.
     */
    private void call(String num) {
        Intent intent = new Intent(
                Intent.ACTION_CALL, Uri.parse("tel:" + num));
        // The cast below requires mContext to be an Activity instance.
        if (ContextCompat
                .checkSelfPermission(mContext, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{"android.permission.CALL_PHONE"}, 10);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Copies the content with leading and trailing whitespace trimmed; a null content throws
     * NullPointerException at trim.
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }
}
