/*
 * Shows a read-only preview of an online task, filling detail-screen fields from a task object
 * passed in the intent. initViews reads two serializable extras: the task details, and optional
 * payment data whose presence turns the plain preview into a confirm-publish screen with a payment
 * section and a publish button. fillJobInfo maps the task's fields and coded values to text, city
 * tags and numbered step rows. setJobPayBean copies the payment data into a bean that the publish
 * button hands to the payment screen, and back, publish, call and copy clicks share one handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.JobPayBean;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;
import com.belbevel.jobhelp.ui.money.JobPayActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.StringUtil;

//上传上线任务时的预览
public class OnlineTaskPreviewActivity extends BaseActivity {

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
    @BindView(R.id.limit_sex)
    TextView limit_sex;
    @BindView(R.id.limit_requipment)
    TextView limit_requipment;
    @BindView(R.id.job_dinner)
    TextView job_dinner;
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
    @BindView(R.id.pulisher_name)
    TextView pulisher_name;
    @BindView(R.id.pulisher_phone)
    TextView pulisher_phone;
    @BindView(R.id.connect_wechat)
    TextView connect_wechat;
    @BindView(R.id.ptime_dese)
    TextView ptime_dese;
    @BindView(R.id.ll_step)
    LinearLayout ll_step;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.ll_pay_layout)
    View ll_pay_layout;
    @BindView(R.id.note_pay)
    TextView note_pay;


    /**
     * Payment data from the payobj extra; null means plain preview mode, in which the publish
     * button is hidden and the payment section stays hidden.
     */
    private PubTaskBean.ResultObjectBean payobj;
    /**
     * Task details from the obj extra; fillJobInfo and the call and copy clicks all read from it,
     * so it is expected to be set.
     */
    private PullTaskInfoBean.ResultStringBean objBean;

    /**
     * Built by setJobPayBean and passed on to the payment screen when publish is tapped.
     */
    private JobPayBean jobPayBean;

    int PUSH_JOB_REQUEST_CODE = 1102;

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_preview;
    }

    @Override
    protected void initDatas() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        payobj = (PubTaskBean.ResultObjectBean) getIntent().getSerializableExtra("payobj");
        objBean = (PullTaskInfoBean.ResultStringBean) getIntent().getSerializableExtra("obj");
        // Without payment data the title is a plain preview and the publish button is hidden, so
        // the tv_publish click case only runs in payment mode.
        if (payobj == null) {
            CommonTitleUtil.initCommonTitle(this, "预览", R.mipmap.common_back_icon, false, true);
            findViewById(R.id.tv_publish).setVisibility(View.GONE);
        } else {
            CommonTitleUtil.initCommonTitle(this, "确认发布信息", R.mipmap.common_back_icon, false, true);
        }
        fillJobInfo(objBean);
        setJobPayBean();

    }

    @OnClick({R.id.tv_bottom_back,R.id.tv_publish, R.id.telephone_call, R.id.copy1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.telephone_call:
                //拨打电话
                if (!TextUtils.isEmpty(objBean.contactsMobile)) {
                    call(objBean.contactsMobile);
                }
                break;
            case R.id.copy1:
                //复制微信
                copy(objBean.contactsWechat, mContext);
                showToast("微信号已复制到到剪贴板");
                break;
            case R.id.tv_bottom_back:
                //返回
                if (payobj != null) {
                    // RESULT_OK is returned only in confirm-publish mode; a plain preview finishes
                    // without setting a result.
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_publish:
                //去支付或者发布
                Intent intent = new Intent(mContext, JobPayActivity.class);
                // The bean carries the amounts and ids set in setJobPayBean; this screen closes
                // once the payment screen has been started.
                intent.putExtra("jobPayBean", jobPayBean);
                startActivity(intent);
                finish();
                break;
        }
    }

    //显示job详情信息
    private void fillJobInfo(PullTaskInfoBean.ResultStringBean info) {
        // --- 填充任务基本信息 --- ///
        cuxiao_name.setText(info.onlineTitle);
        // Appending an empty string turns showPrice into a String before it is shown.
        payAmount.setText(info.showPrice + "");
        // The sign-up count is fixed at 0 and shown in red through an HTML font tag, then the
        // quota, so an onlineNum of 20 reads 0/20 people.
        String renShu = "报名人数：<font color='#d22f24'>" + "0" + "</font>/"
                + info.onlineNum + "人";
        person_baoming.setText(Html.fromHtml(renShu));
        have_see.setText("浏览：" + info.scanNum + "人");
        // The publish time is fixed text reading today rather than a value from the task.
        createTime.setText("发布时间：今天");
        ptimeStartDate.setText(info.completeCycle);
        if (StringUtil.isNotEmpty(info.onlineDateStart)) {
            // Only the first ten characters of the start and end values are shown, joined with a
            // tilde.
            job_time.setText(info.onlineDateStart.substring(0, 10) + " ~ " + info.onlineDateEnd.substring(0, 10));
        }
        ptime_type.setText(info.verifyCycle);
        // Task limit codes are 0 once per person, 1 once per day and 2 unlimited; any other value
        // leaves the text from the layout.
        if ("0".equals(info.taskLimit)) {
            job_dinner.setText("每人限一次");
        } else if ("1".equals(info.taskLimit)) {
            job_dinner.setText("每天限一次");
        } else if ("2".equals(info.taskLimit)) {
            job_dinner.setText("不限次数");
        }
        // limitStudent 0 means students only and 1 means no limit; the device codes below are 0
        // Android, 1 iOS and 2 any device.
        if ("0".equals(info.limitStudent)) {
            limit_sex.setText("限学生");
        } else if ("1".equals(info.limitStudent)) {
            limit_sex.setText("不限");
        }
        if ("0".equals(info.deviceLimit)) {
            limit_requipment.setText("安卓");
        } else if ("1".equals(info.deviceLimit)) {
            limit_requipment.setText("ios");
        } else if ("2".equals(info.deviceLimit)) {
            limit_requipment.setText("不限设备");
        }
        if (StringUtil.isNotEmpty(info.onlineCity)) {
            // Up to five comma-separated cities become tags, each shown only if its entry is
            // non-empty; for A,,C tag1 and tag3 show, tag2 keeps its layout state, and a sixth
            // city or more is dropped.
            String[] cities = info.onlineCity.split(",");
            if (cities.length > 0 && StringUtil.isNotEmpty(cities[0])) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(cities[0]);
            }

            if (cities.length > 1 && StringUtil.isNotEmpty(cities[1])) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(cities[1]);
            }
            if (cities.length > 2 && StringUtil.isNotEmpty(cities[2])) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(cities[2]);
            }

            if (cities.length > 3 && StringUtil.isNotEmpty(cities[3])) {
                tag4.setVisibility(View.VISIBLE);
                tag4.setText(cities[3]);
            }

            if (cities.length > 4 && StringUtil.isNotEmpty(cities[4])) {
                tag5.setVisibility(View.VISIBLE);
                tag5.setText(cities[4]);
            }
        }


        if (!ListUtil.isEmpty(info.onlineTaskStepVo)) {
            // Steps are numbered from 1 in list order, so the second entry shows STEP 2.
            int i = 0;
            for (final PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean stepBean : info.onlineTaskStepVo) {
                i++;
                // Each step row is inflated with no parent and appended to ll_step, so running
                // this twice would add the rows again.
                View view = getLayoutInflater().inflate(R.layout.layout_online_step, null);
                ((TextView) view.findViewById(R.id.step1)).setText("STEP " + i);
                ((TextView) view.findViewById(R.id.step_content)).setText(stepBean.taskStepContent);
                // A step with a picture shows it as a thumbnail that opens the full picture,
                // passing the picture string itself under the big_picture_index extra; otherwise
                // the image view is hidden.
                if (StringUtil.isNotEmpty(stepBean.taskStepPicture)) {
                    view.findViewById(R.id.iv_step).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_step).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, BigPictureActivity.class);
                            intent.putExtra("big_picture_index", stepBean.taskStepPicture);
                            startActivity(intent);
                        }
                    });
                    GlideUtil.displayImage(mContext, stepBean.taskStepPicture, (ImageView) view.findViewById(R.id.iv_step), R.mipmap.icon_head);
                } else {
                    view.findViewById(R.id.iv_step).setVisibility(View.GONE);
                }

                ll_step.addView(view);
            }
        }

        // --- 填充我的信息 --- ///
        ptime_dese.setText(info.onlineContent);
        pulisher_name.setText(info.contacts);
        pulisher_phone.setText(info.contactsMobile);
        connect_wechat.setText(info.contactsWechat);
        //存在支付信息时显示支付部分
        if (payobj != null) {
            ll_pay_layout.setVisibility(View.VISIBLE);
            note_pay.setText(payobj.amount);
        }
    }


    private void setJobPayBean() {
        // The bean is created even in preview mode, so publish never gets a null bean; without
        // payobj it stays empty.
        if (jobPayBean == null) {
            jobPayBean = new JobPayBean();
        }
        if (payobj != null) {
            jobPayBean.setAmount(payobj.amount);
            jobPayBean.setHoneyAmount(payobj.honeyAmount);
            jobPayBean.setHoneyFlowId(payobj.honeyFlowId);
            // Pay type and job type are fixed values for every task sent from here, while the
            // remaining fields come from payobj, with onlineCode as the job code.
            jobPayBean.setPayType("0");
            jobPayBean.setPrepareFlowId(payobj.prepareFlowId);
            jobPayBean.setScale(payobj.scale);
            jobPayBean.setJobType(3);
            jobPayBean.setJobCode(payobj.onlineCode);
        }
    }


    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, (Uri.parse("tel:" + phoneNum)));
        // Without the CALL_PHONE permission this only asks for it with request code 10 and does
        // not dial on this tap; mContext must be an Activity for the cast.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10);
        } else {
            startActivity(intent);
        }
    }


    /**
     * 将信息拷贝至剪贴板
     *
     * @param copyInfo 要拷贝的内容
     * @param context  上下文
     */
    public void copy(String copyInfo, Context context) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying, so copyInfo must not be null.
        cmb.setText(copyInfo.trim());
    }

}
