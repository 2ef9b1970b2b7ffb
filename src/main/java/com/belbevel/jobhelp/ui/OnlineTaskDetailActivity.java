/*
 * Shows one online task. It reads the task code from the "ptimeCode" extra and asks the presenter
 * for its detail. getOnlineDetailSuccess fills the header, rules, city tags, step list, contacts,
 * company block and comment list, and keeps the bean in objBean. The click handlers and the share
 * handler read that stored bean. Sign-up goes through presenter.giveLove, and signUpSuccess
 * reloads the detail and locks the button. Sharing runs from ShareDialog through share(type) into
 * ShareUtil, and QQ results come back through onActivityResult to the Tencent SDK.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.OnlineTaskDetailContract;
import com.belbevel.jobhelp.http.response.OnlineDetailBean;
import com.belbevel.jobhelp.presenter.OnlineTaskDetailPresenter;
import com.belbevel.jobhelp.ui.adapter.OnlineDetailAdapter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.ShareUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.ShareDialog;
import com.belbevel.jobhelp.widget.ViewStar;
import com.tencent.tauth.Tencent;

public class OnlineTaskDetailActivity extends BaseActivity<OnlineTaskDetailPresenter> implements OnlineTaskDetailContract.View, ShareDialog.ShareCallBack {

    @BindView(R.id.cuxiao_name)
    TextView cuxiao_name;
    @BindView(R.id.payAmount)
    TextView payAmount;
    @BindView(R.id.person_baoming)
    TextView person_baoming;
    @BindView(R.id.had_see)
    TextView have_see;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.ptime_start_date)
    TextView ptimeStartDate;
    @BindView(R.id.job_time)
    TextView job_time;
    @BindView(R.id.ptime_type)
    TextView ptime_type;
    @BindView(R.id.job_dinner)
    TextView job_dinner;
    @BindView(R.id.limit_sex)
    TextView limit_sex;
    @BindView(R.id.limit_requipment)
    TextView limit_requipment;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.tag5)
    TextView tag5;
    @BindView(R.id.ll_step)
    LinearLayout ll_step;
    @BindView(R.id.ptime_dese)
    TextView ptime_dese;
    @BindView(R.id.pulisher_name)
    TextView pulisher_name;
    @BindView(R.id.pulisher_phone)
    TextView pulisher_phone;
    @BindView(R.id.connect_wechat)
    TextView connect_wechat;
    @BindView(R.id.pay_type)
    TextView pay_type;

    @BindView(R.id.ri_myinfo_icon)
    ImageView headIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cmmdty_evaluate)
    ViewStar iv_cmmdty_evaluate;
    @BindView(R.id.love_company)
    TextView love_company;//报名职位
    @BindView(R.id.company_status)
    TextView company_status;
    @BindView(R.id.name_status)
    TextView name_status;
    @BindView(R.id.detail_recyclerView)
    XRecyclerView detail_recyclerView;

    private ShareDialog mShareDialog;

    private ShareUtil shareUtil;
    /**
     * Null until the first detail load arrives. Every handler that reads it returns early while it
     * is null.
     */
    private OnlineDetailBean.ResultObjectBean objBean;
    /**
     * The task code taken from the intent. It is used for the detail request, for sign-up, and in
     * the share link.
     */
    private String jobId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Creates shareUtil after initViews. share and onActivityResult both dereference it, so
        // they depend on this call having run.
        initDatas();
    }

    @Override
    protected void initViews() {
        // The title's right icon opens the share dialog. The dialog is created on the first tap
        // and reused after that, with this activity as its ShareCallBack.
        CommonTitleUtil.initCommonTitle(this, "详情", R.mipmap.share_icon, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mContext, OnlineTaskDetailActivity.this);
                }
                mShareDialog.show();
            }
        });
        // The key matches the extra that OnlineTaskActivity sets. If the extra is absent, jobId is
        // null and is still sent to the presenter.
        jobId = getIntent().getStringExtra("ptimeCode");
        mPresenter.getOnlineTaskDetail(LoginUtil.getUserId(mContext), jobId);
    }

    @Override
    protected void initDatas() {
        // 微信、QQ
        shareUtil = new ShareUtil();
        shareUtil.regToWX(mContext);
        shareUtil.regToQQ(mContext);
    }

    @Override
    protected void initInjector() {
        mPresenter = new OnlineTaskDetailPresenter(mContext);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_detail;
    }

    /**
     * One handler serves four views. Only love_company works before the detail has loaded, because
     * the other three read objBean.
     */
    @OnClick({R.id.love_company,R.id.copy1,R.id.telephone_call,R.id.ll_company_info})
    public void onClick(View view) {
        // objBean is filled only by getOnlineDetailSuccess. Until then only sign-up, which does
        // not read it, acts.
        if (objBean == null && view.getId() != R.id.love_company) return;
        switch (view.getId()) {
            case R.id.copy1://一键复制
                // copy turns a null WeChat id into an empty string, and the toast appears either
                // way.
                copy(objBean.contactsWechat, mContext);
                showToast("微信号已复制到到剪贴板");
                break;
            case R.id.telephone_call:
                //联系方式
                if(!TextUtils.isEmpty(objBean.contactsMobile)) {
                    call(objBean.contactsMobile);
                }
                break;
            case R.id.love_company: // “报名”
                // An empty user id counts as logged out. In that case the user is sent to
                // LoginActivity instead of signing up.
                if (!TextUtils.isEmpty(LoginUtil.getUserId(mContext))) {
                    mPresenter.giveLove(LoginUtil.getUserId(mContext), jobId);
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_company_info:
                Intent intent = new Intent(mContext, PublishComparyActivity.class);
                // The company code is passed to PublishComparyActivity under "company_id".
                intent.putExtra("company_id",objBean.companyCode);
                startActivity(intent);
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
    public void getJobDetailFail(String msg) {
        showToast(msg);
    }


    @Override
    public void getOnlineDetailSuccess(final OnlineDetailBean.ResultObjectBean bean) {
        // Stored first, so the click and share handlers see the new bean from here on.
        objBean = bean;
        //招聘信息
        if ("1".equals(bean.isSignStatus)){
            love_company.setEnabled(false);
            love_company.setText("已报名");
        }
        cuxiao_name.setText(bean.onlineTitle);
        payAmount.setText(bean.showPrice + " 元/次");
        // The signed-up count is coloured through HTML. For example, alreadNum 3 and onlineNum 10
        // give "3/10人" with the 3 in red.
        String signUpCount = "<font color='#d22f24'>"+bean.alreadNum+"</font>/"+bean.onlineNum+"人";
        person_baoming.setText(Html.fromHtml(signUpCount));
        have_see.setText("浏览："+bean.scanNum+"人");
        createTime.setText("发布时间："+bean.createTime);
        ptimeStartDate.setText(bean.completeCycle);
        // Keeps the first ten characters of each timestamp. This expects both values to be at
        // least ten long, and onlineDateEnd to be set whenever onlineDateStart is.
        if(StringUtil.isNotEmpty(bean.onlineDateStart)) {
            job_time.setText(bean.onlineDateStart.substring(0, 10) + " ~ " + bean.onlineDateEnd.substring(0, 10));
        }
        ptime_type.setText(bean.verifyCycle);
        // Codes 0, 1 and 2 each map to a label. Any other value leaves the view's text unchanged,
        // and the same holds for the two checks below.
        if("0".equals(bean.taskLimit)){
            job_dinner.setText("每人限一次");
        }else if("1".equals(bean.taskLimit)){
            job_dinner.setText("每天限一次");
        }else if("2".equals(bean.taskLimit)){
            job_dinner.setText("不限次数");
        }
        if("0".equals(bean.limitStudent)){
            limit_sex.setText("限学生");
        }else if("1".equals(bean.limitStudent)){
            limit_sex.setText("不限");
        }
        if("0".equals(bean.deviceLimit)){
            limit_requipment.setText("安卓");
        }else if("1".equals(bean.deviceLimit)){
            limit_requipment.setText("ios");
        }else if("2".equals(bean.deviceLimit)){
            limit_requipment.setText("不限设备");
        }

        // Up to five comma-separated cities fill tag1 to tag5. For example, "A,,C" shows tag1 "A"
        // and tag3 "C", skips the empty second piece, and drops anything past the fifth. A tag
        // once shown is never hidden again on a reload.
        if(StringUtil.isNotEmpty(bean.onlineCity)){
            String [] tags = bean.onlineCity.split(",");
            if(tags.length>0&&StringUtil.isNotEmpty(tags[0])){
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(tags[0]);
            }
            if(tags.length>1&&StringUtil.isNotEmpty(tags[1])){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(tags[1]);
            }
            if(tags.length>2&&StringUtil.isNotEmpty(tags[2])){
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(tags[2]);
            }
            if(tags.length>3&&StringUtil.isNotEmpty(tags[3])){
                tag4.setVisibility(View.VISIBLE);
                tag4.setText(tags[3]);
            }
            if(tags.length>4&&StringUtil.isNotEmpty(tags[4])){
                tag5.setVisibility(View.VISIBLE);
                tag5.setText(tags[4]);
            }
        }

        //添加线上任务详情步骤列表（重新加载时先清除旧的步骤）
        ll_step.removeAllViews();
        if(!ListUtil.isEmpty(bean.onlineTaskStepList)){
            int size = bean.onlineTaskStepList.size();
            for(int i=0;i<size;i++){
                final OnlineDetailBean.ResultObjectBean.OnlineTaskStepListBean stepBean = bean.onlineTaskStepList.get(i);
                // Each step gets its own inflated row, numbered from 1, so step index 0 shows
                // "STEP 1".
                View view = getLayoutInflater().inflate(R.layout.layout_online_step,null);
                ((TextView)view.findViewById(R.id.step1)).setText("STEP "+(i+1));
                ((TextView)view.findViewById(R.id.step_content)).setText(stepBean.taskStepContent);
                // A step with a picture shows it with icon_head as the placeholder. Tapping it
                // opens BigPictureActivity with the picture URL under "big_picture_index".
                if(StringUtil.isNotEmpty(stepBean.taskStepPicture)) {
                    view.findViewById(R.id.iv_step).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_step).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent bigPicIntent = new Intent(mContext,BigPictureActivity.class);
                            bigPicIntent.putExtra("big_picture_index",stepBean.taskStepPicture);
                            startActivity(bigPicIntent);
                        }
                    });

                    GlideUtil.displayImage(mContext, stepBean.taskStepPicture, (ImageView) view.findViewById(R.id.iv_step), R.mipmap.icon_head);
                }else {
                    view.findViewById(R.id.iv_step).setVisibility(View.GONE);
                }
                ll_step.addView(view);
            }
        }
        ptime_dese.setText(bean.onlineContent);
        pulisher_name.setText(bean.contacts);
        pulisher_phone.setText(bean.contactsMobile);
        connect_wechat.setText(bean.contactsWechat);
        //公司信息
        GlideUtil.displayCornersImage(mContext, bean.companyLogo, headIcon, R.mipmap.login_logo_icon);
        tv_name.setText(bean.companyName);
        iv_cmmdty_evaluate.setRating(bean.honestGrade);
        // Only "2" counts as a certified company, and only "1" as real-name verified. Otherwise
        // the status text is replaced; when verified, the layout's own text stays.
        if (!"2".equals(bean.companyStatus)) {
            company_status.setText("企业未认证");
        }
        if (!"1".equals(bean.isRealName)) {
            name_status.setText("未实名认证");
        }
        // A new layout manager and adapter are built on every load, so a reload replaces the
        // comment list's adapter instead of updating it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //使RecyclerView知道自动从wrap_content方面测量自己
        layoutManager.setAutoMeasureEnabled(true);
        detail_recyclerView.setLayoutManager(layoutManager);
        detail_recyclerView.setPullRefreshEnabled(false);
        detail_recyclerView.setLoadingMoreEnabled(false);
        OnlineDetailAdapter mAdapter = new OnlineDetailAdapter(mContext);
        detail_recyclerView.setAdapter(mAdapter);
        mAdapter.setList(bean.companyDiscussList);
    }

    @Override
    public void signUpSuccess() {
        // Reloads the detail to refresh the counts. The button is locked right away instead of
        // waiting for that reload.
        mPresenter.getOnlineTaskDetail(LoginUtil.getUserId(mContext), jobId);
        love_company.setEnabled(false);
        love_company.setText("已报名");
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("报名成功");
        dialog.setMessage(Html.fromHtml("报名成功后请主动添加雇主微信！"));
        dialog.setPositiveButton("好的", null);
        dialog.show();
    }

    /**
     * @Description 一键呼叫
     */
    private void call(String phone) {
        // Without the CALL_PHONE permission, it only requests it with request code 10, and this
        // tap places no call.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CALL_PHONE}, 10);

        } else {
            //说明已经获取到拨打电话权限了 直接拨打电话即可
            startActivity(intent);
        }
    }

    /**
     * 复制到剪贴板
     */
    @SuppressWarnings("deprecation")
    public void copy(String text, Context context) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Surrounding whitespace is trimmed before copying; a missing text copies as empty.
        cmb.setText(text == null ? "" : text.trim());
    }

    @Override
    public void share(int type) {
        // Types 0 to 3 come from ShareDialog, and any other value, or a detail not loaded yet,
        // does nothing. Every target shares the same link, built from jobId with type=2.
        if (objBean == null) return;
        switch (type) {
            case 0: //微信会话
                shareUtil.shareToWXSceneSession("http://www.jobshare.example/share?code=" + jobId + "&type=2",
                        "e有空邀请你来赚钱",objBean.onlineTitle);
                break;
            case 1: //微信朋友圈
                shareUtil.shareToWXSceneTimeline("http://www.jobshare.example/share?code=" + jobId + "&type=2",
                        "e有空邀请你来赚钱", objBean.onlineTitle, "");
                break;
            case 2: //qq好友
                // The QQ and Qzone shares pass this activity and a BaseUiListener. The SDK hands
                // back their results through onActivityResult below.
                shareUtil.shareToQQ(this, "http://www.jobshare.example/share?code=" + jobId + "&type=2",
                        "e有空邀请你来赚钱", objBean.onlineTitle,
                        new BaseUiListener(mContext));
                break;
            case 3: //qzone
                shareUtil.shareToQzone(this, "http://www.jobshare.example/share?code=" + jobId + "&type=2",
                        "", "e有空邀请你来赚钱",objBean.onlineTitle, new BaseUiListener(mContext));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /***qq 授权回调***/
        /**分享成功后回调**/
        shareUtil.getTencent();
        Tencent.onActivityResultData(requestCode, resultCode, data,
                new BaseUiListener(mContext));
    }
}
