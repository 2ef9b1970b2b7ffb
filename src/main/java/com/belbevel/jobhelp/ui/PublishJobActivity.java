/*
 * Runs the screen where a logged-in user fills in and publishes a part-time job posting. Each
 * picked option keeps a shown label and a numeric code string in a field, and fillBean turns the
 * widgets and those codes into one job bean. Preview, publish and save-draft read the form only
 * through fillBean. Drafts picked from the draft list come back through the presenter and are
 * written onto the form by fillContent. Publishing opens a preview screen for a result, and that
 * result stores the returned ids so the next bean carries them. Start and end times are remembered
 * in a local cache between visits.
 */
package com.belbevel.jobhelp.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.PublishDateTimeBean;
import com.belbevel.jobhelp.contract.PublishJobContract;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.PullJobInfoBean;
import com.belbevel.jobhelp.localcache.PublishJobLocalCache;
import com.belbevel.jobhelp.presenter.PublishJobPresenter;
import com.belbevel.jobhelp.ui.mine.MydraftListActivity;
import com.belbevel.jobhelp.ui.money.JobActivityBean;
import com.belbevel.jobhelp.ui.money.PaySuccessBack;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.PublishMenuPopupWindow;
import com.belbevel.jobhelp.widget.TitleListWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view for the presenter, as the item listener for the title-bar menu, and as
 * the pay-success callback held in a static slot on JobActivityBean.
 */
public class PublishJobActivity extends BaseActivity<PublishJobPresenter> implements PublishJobContract.View, PublishMenuPopupWindow.onFilterItemClickListener, PaySuccessBack {

    @BindView(R.id.title_layout)
    View mTitleLayout;
    PublishMenuPopupWindow mPopupWindow;
    @BindView(R.id.pub_job_jiesuan_type)
    TextView pub_job_jiesuan_type;
    @BindView(R.id.et_text1)
    EditText et_text1;
    @BindView(R.id.et_text2)
    EditText et_text2;
    @BindView(R.id.et_tip1)
    TextView et_tip1;
    @BindView(R.id.et_tip2)
    TextView et_tip2;
    @BindView(R.id.pub_job_name)
    EditText pub_job_name;
    @BindView(R.id.pub_job_danwei)
    TextView pub_job_danwei;
    @BindView(R.id.pub_job_pay_type)
    TextView pub_job_pay_type;
    @BindView(R.id.pub_job_dinner)
    TextView pub_job_dinner;
    @BindView(R.id.pub_job_sex)
    TextView pub_job_sex;
    @BindView(R.id.pub_job_face2face)
    TextView pub_job_face2face;
    @BindView(R.id.pub_job_start_date)
    TextView pub_job_start_date;
    @BindView(R.id.pub_job_end_date)
    TextView pub_job_end_date;
    @BindView(R.id.pub_job_start_time)
    TextView pub_job_start_time;
    @BindView(R.id.pub_job_end_time)
    TextView pub_job_end_time;
    @BindView(R.id.et_pub_job_danwei)
    EditText et_pub_job_danwei;
    @BindView(R.id.detail_address)
    EditText detail_address;
    @BindView(R.id.job_address)
    TextView job_address;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_wechat)
    EditText et_wechat;
    @BindView(R.id.job_person_numb)
    EditText job_person_numb;
    @BindView(R.id.job_time)
    EditText job_time;

    @BindView(R.id.pub_job_type)
    TextView pub_job_type;

    /**
     * Sex limit code, equal to the option position in the sex picker: 0 and 1 are the single-sex
     * options and 2 is no limit, as fillContent maps them back.
     */
    private String mlimitSex;
    private String mneedOral;
    private String mworkLunch;
    /**
     * Pay unit code as fillContent reads it: 1 is per day, 2 per hour, 3 on completion. Picks in
     * either the unit picker or the settlement picker rewrite it.
     */
    private String mpayUnit = "1";
    /**
     * Starts as 0 but initDatas sets it to 1 to match the offline label; after that it is the
     * position picked in the two-option pay picker.
     */
    private String payType = "0";
    /**
     * These three ids stay empty until the preview screen opened by publishSuccess returns
     * RESULT_OK, then each later fillBean copies them into the bean.
     */
    private String mptimeCode = "";
    private String mhoneyFlowId = "";
    private String mprepareFlowId = "";
    /**
     * Settlement code: 0 daily, 1 weekly, 2 on completion, 3 other. The picker never produces 1,
     * which can only arrive in a loaded draft.
     */
    private String msettleTyle;

    private PublishJobLocalCache publishJobLocalCache;

    /**
     * Replaced by a fresh object on every fillBean, and by the presenter result on a draft load;
     * fillContent reads whatever is held here.
     */
    private PullJobInfoBean.ResultObjectBean publishJobInfo;
    /**
     * Starts empty and is filled by queryPubJobTypeSuccess, so the type picker has no options
     * until that answer arrives.
     */
    private List<String> jobTypeNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
        // The static slot keeps this instance so that a pay flow elsewhere can finish it through
        // paySuccessBack; onDestroy clears it.
        JobActivityBean.paySuccessBack = this;
    }

    @Override
    protected void initViews() {

        // The right-hand icon of the common title opens the menu holding the draft list, save
        // draft and reset actions.
        CommonTitleUtil.initCommonTitle(this, "发布兼职", R.mipmap.menu_icon_more, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow();
            }
        });

        // Both watchers only refresh the character counters under the two text areas.
        et_text1.addTextChangedListener(watcher1);
        et_text2.addTextChangedListener(watcher2);
    }

    /**
     * Holds the picked dates and times so that compareDate and compareTime can check start against
     * end; it is created in initDatas and cleared in fillContent.
     */
    private PublishDateTimeBean publishDateTimeBean;

    @Override
    protected void initDatas() {
        // The type list arrives asynchronously, and queryPubJobTypeSuccess fills the type label
        // once it does.
        mPresenter.queryPubJobType();
        publishDateTimeBean = new PublishDateTimeBean();
        publishJobLocalCache = PublishJobLocalCache.getInstance(mContext);
        // Each default label is set together with the code the pickers would produce for it, so
        // fillBean sends matching values even if the user never opens a picker.
        pub_job_jiesuan_type.setText("日结");
        msettleTyle = "0";
        pub_job_danwei.setText("天");
        mpayUnit = "1";
        pub_job_dinner.setText("无");
        mworkLunch = "0";
        pub_job_sex.setText("不限");
        mlimitSex = "2";
        pub_job_face2face.setText("无需面试");
        mneedOral = "0";
        pub_job_pay_type.setText("线下支付");
        payType = "1";
        // Times come from the local cache, which the publish action writes, so a new form starts
        // with the times last published; the date-time bean is not seeded with them.
        pub_job_start_time.setText(publishJobLocalCache.getPubJobStartTime());
        pub_job_end_time.setText(publishJobLocalCache.getPubJobEndTime());
    }

    @Override
    protected void initInjector() {
        mPresenter = new PublishJobPresenter(mContext);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_job_new;
    }

    @OnClick(value = {R.id.job_address, R.id.pub_job_start_date, R.id.pub_job_end_date, R.id.pub_job_start_time, R.id.pub_job_end_time, R.id.pub_job_pay_type, R.id.pub_job_face2face, R.id.pub_job_sex, R.id.pub_job_jiesuan_type, R.id.pub_job_danwei, R.id.pub_job_dinner, R.id.pub_job_type, R.id.tv_preview, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pub_job_start_date:
                selectdate(pub_job_start_date, 1);
                break;
            case R.id.pub_job_end_date:
                selectdate(pub_job_end_date, 2);
                break;
            case R.id.pub_job_start_time:
                selecttime(pub_job_start_time, 1);
                break;
            case R.id.pub_job_end_time:
                selecttime(pub_job_end_time, 2);
                break;
            case R.id.pub_job_pay_type:
                List<String> paySeletTypeList = new ArrayList<>();
                paySeletTypeList.add("线上支付");
                paySeletTypeList.add("线下支付");
                popSeleteWindow(paySeletTypeList, pub_job_pay_type, R.id.pub_job_pay_type);
                break;
            case R.id.pub_job_face2face:
                List<String> faceSeletTypeList = new ArrayList<>();
                faceSeletTypeList.add("无需面试");
                faceSeletTypeList.add("需要面试");
                popSeleteWindow(faceSeletTypeList, pub_job_face2face, R.id.pub_job_face2face);
                break;
            case R.id.pub_job_sex:
                List<String> sexSeletTypeList = new ArrayList<>();
                sexSeletTypeList.add("限女生");
                sexSeletTypeList.add("限男生");
                sexSeletTypeList.add("不限");
                popSeleteWindow(sexSeletTypeList, pub_job_sex, R.id.pub_job_sex);
                break;
            case R.id.pub_job_jiesuan_type:
                List<String> jiesuanSeletTypeList = new ArrayList<>();
                jiesuanSeletTypeList.add("日结");
                jiesuanSeletTypeList.add("完工结");
                jiesuanSeletTypeList.add("其他");
                popSeleteWindow(jiesuanSeletTypeList, pub_job_jiesuan_type, R.id.pub_job_jiesuan_type);
                break;
            case R.id.pub_job_danwei:
                List<String> danweiSeletTypeList = new ArrayList<>();
                danweiSeletTypeList.add("小时");
                danweiSeletTypeList.add("天");
                danweiSeletTypeList.add("完工结");
                popSeleteWindow(danweiSeletTypeList, pub_job_danwei, R.id.pub_job_danwei);
                break;
            case R.id.pub_job_dinner:
                List<String> dinnerSeletTypeList = new ArrayList<>();
                dinnerSeletTypeList.add("无");
                dinnerSeletTypeList.add("有");
                popSeleteWindow(dinnerSeletTypeList, pub_job_dinner, R.id.pub_job_dinner);
                break;
            case R.id.pub_job_type:
                popSeleteWindow(jobTypeNameList, pub_job_type, R.id.pub_job_type);
                break;
            case R.id.job_address:
                //选择省市区
                startActivityForResult(new Intent(mContext, SelectAreaActivity.class), 1000);
                break;
            case R.id.tv_preview:
                // fillBean builds a new bean, so the date and time fields must be set after it or
                // they would be lost.
                fillBean();
                // Dates and times come from the labels, not from publishDateTimeBean. Labels
                // change only when a pick passes the compare check, while the bean also keeps
                // rejected time picks.
                publishJobInfo.ptimeStartDate = pub_job_start_date.getText().toString().trim();
                publishJobInfo.ptimeEndDate = pub_job_end_date.getText().toString().trim();
                publishJobInfo.ptimeStartTime = pub_job_start_time.getText().toString().trim();
                publishJobInfo.ptimeEndTime = pub_job_end_time.getText().toString().trim();

                // The preview gets only the bean here; the payobj extra is added only on the
                // publish path.
                Intent intent = new Intent(mContext, JobPreviewActivity.class);
                intent.putExtra("obj", publishJobInfo);
                startActivity(intent);
                break;
            case R.id.tv_publish:
                fillBean();
                // The label values are stored in the local cache before validation, so times from
                // a rejected attempt are still remembered.
                String ptimeStartDate = pub_job_start_date.getText().toString().trim();
                String ptimeEndDate =  pub_job_end_date.getText().toString().trim();
                String ptimeStartTime =  pub_job_start_time.getText().toString().trim();
                String ptimeEndTime =  pub_job_end_time.getText().toString().trim();
                publishJobInfo.ptimeStartDate = ptimeStartDate;
                publishJobInfo.ptimeEndDate = ptimeEndDate;
                publishJobInfo.ptimeStartTime = ptimeStartTime;
                publishJobInfo.ptimeEndTime = ptimeEndTime;
                publishJobLocalCache.setPubJobStartTime(ptimeStartTime);
                publishJobLocalCache.setPubJobEndTime(ptimeEndTime);


                // Daily settlement, code 0, allows only a single-day job, so start and end date
                // labels must be equal text.
                if ("0".equals(msettleTyle) && !ptimeStartDate.equals(ptimeEndDate)) {
                    showToast("开始结束日期要一致");
                }else {

                    // Hourly pay, unit 2, needs a guaranteed length: an empty job time or a value
                    // of 0 or less stops the request here.
                    if ("2".equals(publishJobInfo.payUnit) || "小时".equals(publishJobInfo.payUnit)) {
                        if (StringUtil.isEmpty(publishJobInfo.jobTime) || Integer.parseInt(publishJobInfo.jobTime) <= 0) {
                            showToast("请输入正确的保底时长");
                        }else {
                            mPresenter.publishJobInfo(publishJobInfo);
                            // cache(null) runs right after the request is handed to the presenter,
                            // without waiting for publishSuccess or requestFail.
                            publishJobLocalCache.cache(null);
                        }
                    }else {

                        mPresenter.publishJobInfo(publishJobInfo);
                        publishJobLocalCache.cache(null);

                    }
                }
                break;
        }
    }

    /**
     * Set as a group either by the area picker result or by a loaded draft, and read by fillBean
     * as the six address fields.
     */
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String areaId;
    private String area;
    /**
     * Kept from publishSuccess so that the 1009 result can copy its three ids; it stays unset
     * until a publish succeeds.
     */
    private JobPreviewSuccessBean.ResultObjectBean payobj;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the area picker started from the address label; the label shows the
        // three names joined by dashes.
        if (RESULT_OK == resultCode && requestCode == 1000) {
            provinceId = data.getStringExtra("provinceId");
            province = data.getStringExtra("province");
            cityId = data.getStringExtra("cityId");
            city = data.getStringExtra("city");
            areaId = data.getStringExtra("areaId");
            area = data.getStringExtra("area");
            job_address.setText(province + "-" + city + "-" + area);
        }else if (RESULT_OK == resultCode && requestCode == 1007) {
            // Request code 1007 is the draft list; only the template id comes back, and the full
            // draft arrives later through pullJobInfoSuccess.
            String ptimeTemplateId = data.getStringExtra("ptimeTemplateId");
            mPresenter.pullJobInfo(ptimeTemplateId);
        }else if (RESULT_OK == resultCode && requestCode == 1009) {
            // Request code 1009 is the preview opened after publishing; RESULT_OK from it means
            // the ids of the returned pay object belong to this posting.
            mptimeCode = payobj.ptimeCode;
            mhoneyFlowId = payobj.honeyFlowId;
            mprepareFlowId = payobj.prepareFlowId;
        }
    }

    /**
     * Shows a list popup under a label; a pick writes the option text to that label and, through
     * the id, updates the matching code field.
     */
    private void popSeleteWindow(final List<String> optionList, final TextView mTVTitle, final int id) {
        TitleListWindow pwMyPopWindow = new TitleListWindow(this, optionList);
        pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        pwMyPopWindow.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int position) {
                // The label always takes the option text, while the code is derived from the
                // position in the switch below.
                mTVTitle.setText(optionList.get(position));
                switch (id) {
                    case R.id.pub_job_jiesuan_type:
                        // Settlement positions map to codes 0, 2 and 3, so position 1 gives 2
                        // because weekly code 1 is not offered. The unit is forced to match: daily
                        // gives unit 1, the other two give unit 3.
                        if (position == 0) {
                            msettleTyle = position + "";
                            pub_job_danwei.setText("天");
                            mpayUnit = "1";
                        } else if (1 == position) {
                            msettleTyle = (position + 1) + "";
                            pub_job_danwei.setText("完工结");
                            mpayUnit = "3";
                        } else {
                            msettleTyle = (position + 1) + "";
                            pub_job_danwei.setText("其他");
                            mpayUnit = "3";
                        }
                        break;
                    case R.id.pub_job_danwei:
                        // Unit positions follow the picker order hour, day, completion, so
                        // position 0 gives code 2 and position 1 gives code 1, not the position
                        // itself.
                        if (position == 0) {
                            mpayUnit = "2";
                        } else if (position == 1) {
                            mpayUnit = "1";
                        } else {
                            mpayUnit = "3";
                        }
                        break;
                    case R.id.pub_job_dinner:
                        // For these four pickers the option order matches the codes, so the
                        // position is used directly; for example the second sex option gives 1.
                        mworkLunch = position + "";
                        break;
                    case R.id.pub_job_face2face:
                        mneedOral = position + "";
                        break;
                    case R.id.pub_job_pay_type:
                        payType = position + "";
                        break;
                    case R.id.pub_job_sex:
                        mlimitSex = position + "";
                        break;
                }
            }
        });
        // The window is dimmed while the popup shows, and the dismiss listener above brings the
        // alpha back to 1.
        backgroundAlpha(0.4f);
        pwMyPopWindow.showAsDropDown(mTVTitle, 0, 10);
    }

    /**
     * Sets the alpha of the whole activity window; 1 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts UTF-16 chars of the whole text, so typing 12 characters shows 12/500.
            int size = s.toString().length();
            et_tip1.setText(size + "/" + 500);
        }
    };
    TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int size = s.toString().length();
            et_tip2.setText(size + "/" + 500);
        }
    };

    /**
     * type 1 edits the start date and any other value the end date; the label changes only when
     * compareDate accepts the new pair.
     */
    private void selectdate(final TextView tv, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择日期");
        final LinearLayout layout_alert = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_dataselect, null);
        builder.setView(layout_alert);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 获取layout_alert中DatePicker中的值
                DatePicker dp = (DatePicker) layout_alert.findViewById(R.id.datepicker1);
                int year = dp.getYear();// 获得年
                int month = dp.getMonth() + 1;// 获得月 ，因为一月从0开始，所以要加1
                int day = dp.getDayOfMonth();// 获得日
                String y = year + "";
                String mony = month + "";
                String d = day + "";
                // Zero-padding keeps the yyyy-MM-dd shape; for example month 3 and day 7 become 03
                // and 07.
                if (month < 10) {
                    mony = "0" + month;
                }
                if (day < 10) {
                    d = "0" + day;
                }
                // The previous value is saved first so that a rejected pick can be put back.
                String kept = type == 1 ? publishDateTimeBean.getPublishStartDate() : publishDateTimeBean.getPublishEndDate();
                if (type == 1) {
                    publishDateTimeBean.setPublishStartDate(y + "-" + mony + "-" + d);
                } else {
                    publishDateTimeBean.setPublishEndDate(y + "-" + mony + "-" + d);
                }

                // The bean is updated before the check; a rejected pick is taken back out of it,
                // and the label keeps its old value.
                if (publishDateTimeBean.compareDate()) {
                    tv.setText(y + "-" + mony + "-" + d);
                } else {
                    if (type == 1) publishDateTimeBean.setPublishStartDate(kept); else publishDateTimeBean.setPublishEndDate(kept);
                    showToast("请选择正确的日期");
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    /**
     * Like selectdate, but the time pick stays in the bean even when compareTime rejects it, and
     * only the label is left unchanged.
     */
    private void selecttime(final TextView tv, final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时段");
        // 装配布局
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_timeselect, null);
        final TimePicker picker1 = (TimePicker) layout.findViewById(R.id.timepicker1);
        // 24-hour mode lets the hour run from 0 to 23, so no AM/PM handling is needed below.
        picker1.setIs24HourView(true);
        builder.setView(layout);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 获取layout中timepicker1的值
                int hour = 0;
                int minute = 0;
                // getHour and getMinute exist from API level 23; older devices use the
                // getCurrentHour pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = picker1.getHour();
                    minute = picker1.getMinute();
                } else {
                    hour = picker1.getCurrentHour();
                    minute = picker1.getCurrentMinute();
                }
                String h = hour + "";
                String m = minute + "";
                // Hour 9 and minute 5 become 09:05, matching the HH:mm shape stored in the local
                // cache.
                if (hour < 10) {
                    h = "0" + hour;
                }
                if (minute < 10) {
                    m = "0" + minute;
                }
                if (type == 1) {
                    publishDateTimeBean.setPublishStartTime(h + ":" + m);
                } else {
                    publishDateTimeBean.setPublishEndTime(h + ":" + m);
                }

                if (publishDateTimeBean.compareTime()) {
                    tv.setText(h + ":" + m);
                } else {
                    showToast("请选择正确的时间");
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    // 在标题栏右上角弹出菜单
    private void initPopupWindow() {
        // The title height is read at click time, when layout is done; the popup is created once,
        // 300 wide, and reused, with this activity as its item listener.
        int top = mTitleLayout.getHeight();
        if (mPopupWindow == null) {
            mPopupWindow = new PublishMenuPopupWindow(mContext, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFilterPopupItemClickListener(this);
        }
        // Anchored to the top right of the window, 30 px in from the right edge and 30 px above
        // the bottom of the title bar.
        mPopupWindow.showAtLocation(mTitleLayout, Gravity.RIGHT | Gravity.TOP, 30, top - 30);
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
    public void requestFail(String msg) {
        showToast(msg);
    }

    /**
     * Part of the view contract; this screen has no use for it and leaves it empty.
     */
    @Override
    public void getCityInfoSuccess(List<String> list) {

    }

    @Override
    public void pullJobInfoSuccess(PullJobInfoBean.ResultObjectBean obj) {
        // Reached after a draft is picked under request code 1007; the loaded bean becomes the one
        // fillContent shows.
        publishJobInfo = obj;
        fillContent();
    }

    @Override
    public void publishSuccess(JobPreviewSuccessBean jobPreviewSuccessBean) {
        // The preview gets both the pay object and the bean, and the result under 1009 is handled
        // in onActivityResult.
        Intent i = new Intent(mContext, JobPreviewActivity.class);
        i.putExtra("payobj", jobPreviewSuccessBean.resultObject);
        // Stored before the preview starts so the 1009 result branch can read it.
        payobj = jobPreviewSuccessBean.resultObject;
        i.putExtra("obj", publishJobInfo);
        startActivityForResult(i, 1009);
    }

    @Override
    public void queryPubJobTypeSuccess(List<String> list) {
        // A null or empty list leaves the previous options and label; otherwise the first type is
        // preselected.
        if (!ListUtil.isEmpty(list)) {
            jobTypeNameList = list;
            pub_job_type.setText(jobTypeNameList.get(0));
        }
    }

    private void fillContent() {
        // The date-time bean is cleared and then seeded only with the non-empty draft values, so
        // picker checks compare against what the draft holds.
        publishDateTimeBean.clear();
        if (!TextUtils.isEmpty(publishJobInfo.ptimeName)) {
            pub_job_name.setText(publishJobInfo.ptimeName);
        } else {
            pub_job_name.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeTypeName)) {
            pub_job_type.setText(publishJobInfo.ptimeTypeName);
        } else {
            pub_job_type.setText("");
        }
        // Each code field is overwritten only when the draft has a value; an empty value clears
        // the label but keeps the old code, so after a reset fillBean still sends the earlier
        // codes.
        if (!TextUtils.isEmpty(publishJobInfo.settleTyle)) {
            msettleTyle = publishJobInfo.settleTyle;
            if ("0".equals(msettleTyle)) {
                pub_job_jiesuan_type.setText("日结");
            } else if ("1".equals(msettleTyle)) {
                pub_job_jiesuan_type.setText("周结");
            } else if ("2".equals(msettleTyle)) {
                pub_job_jiesuan_type.setText("完工结");
            } else if ("3".equals(msettleTyle)) {
                pub_job_jiesuan_type.setText("其他");
            }
        } else {
            pub_job_jiesuan_type.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.personNum)) {
            job_person_numb.setText(publishJobInfo.personNum);
        } else {
            job_person_numb.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeStartDate)) {
            pub_job_start_date.setText(publishJobInfo.ptimeStartDate);
            publishDateTimeBean.setPublishStartDate(publishJobInfo.ptimeStartDate);
        } else {
            pub_job_start_date.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeEndDate)) {
            pub_job_end_date.setText(publishJobInfo.ptimeEndDate);
            publishDateTimeBean.setPublishEndDate(publishJobInfo.ptimeEndDate);
        } else {
            pub_job_end_date.setText("");
        }
        // Missing times fall back to the cached last-published times on the labels only, not in
        // the date-time bean.
        if (!TextUtils.isEmpty(publishJobInfo.ptimeStartTime)) {
            pub_job_start_time.setText(publishJobInfo.ptimeStartTime);
            publishDateTimeBean.setPublishStartTime(publishJobInfo.ptimeStartTime);
        } else {
            pub_job_start_time.setText(publishJobLocalCache.getPubJobStartTime());
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeEndTime)) {
            pub_job_end_time.setText(publishJobInfo.ptimeEndTime);
            publishDateTimeBean.setPublishEndTime(publishJobInfo.ptimeEndTime);
        } else {
            pub_job_end_time.setText(publishJobLocalCache.getPubJobEndTime());
        }
        if (!TextUtils.isEmpty(publishJobInfo.payAmount)) {
            et_pub_job_danwei.setText(publishJobInfo.payAmount);
        } else {
            et_pub_job_danwei.setText("");
        }
        // An unknown unit code gives an empty label while mpayUnit still takes the code.
        if (!TextUtils.isEmpty(publishJobInfo.payUnit)) {
            mpayUnit = publishJobInfo.payUnit;
            String unitName = "";
            if ("1".equals(mpayUnit)) {
                unitName = "天";
            } else if ("2".equals(mpayUnit)) {
                unitName = "小时";
            } else if ("3".equals(mpayUnit)) {
                unitName = "完工结";
            }
            pub_job_danwei.setText(unitName);
        } else {
            pub_job_danwei.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.workLunch)) {
            mworkLunch = publishJobInfo.workLunch;
            if ("0".equals(mworkLunch)) {
                pub_job_dinner.setText("无");
            } else if ("1".equals(mworkLunch)) {
                pub_job_dinner.setText("有");
            }
        } else {
            pub_job_dinner.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.limitSex)) {
            mlimitSex = publishJobInfo.limitSex;
            if ("0".equals(mlimitSex)) {
                pub_job_sex.setText("限女生");
            } else if ("1".equals(mlimitSex)) {
                pub_job_sex.setText("限男生");
            } else if ("2".equals(mlimitSex)) {
                pub_job_sex.setText("不限");
            }
        } else {
            pub_job_sex.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.needOral)) {
            mneedOral = publishJobInfo.needOral;
            if ("0".equals(mneedOral)) {
                pub_job_face2face.setText("无需面试");
            } else if ("1".equals(mneedOral)) {
                pub_job_face2face.setText("需要面试");
            }
        } else {
            pub_job_face2face.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeDesc)) {
            et_text1.setText(publishJobInfo.ptimeDesc);
        } else {
            et_text1.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.ptimeDemand)) {
            et_text2.setText(publishJobInfo.ptimeDemand);
        } else {
            et_text2.setText("");
        }
        // The province name decides the whole address group: when present, all six fields are
        // taken from the draft even if the city or county parts are empty.
        if (!TextUtils.isEmpty(publishJobInfo.provName)) {
            province = publishJobInfo.provName;
            provinceId = publishJobInfo.provCode;
            city = publishJobInfo.cityName;
            cityId = publishJobInfo.cityCode;
            area = publishJobInfo.countyName;
            areaId = publishJobInfo.countyCode;
            job_address.setText(publishJobInfo.provName + "-" + publishJobInfo.cityName + "-" + publishJobInfo.countyName);
        } else {
            // Without a province all six fields are cleared, so fillBean sends null address values
            // instead of those from an earlier pick.
            province = provinceId = city = cityId = area = areaId = null;
            job_address.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.detailAddress)) {
            detail_address.setText(publishJobInfo.detailAddress);
        } else {
            detail_address.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.connector)) {
            et_contact.setText(publishJobInfo.connector);
        } else {
            et_contact.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.connectPhone)) {
            et_phone.setText(publishJobInfo.connectPhone);
        } else {
            et_phone.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.connectWechat)) {
            et_wechat.setText(publishJobInfo.connectWechat);
        } else {
            et_wechat.setText("");
        }
    }

    private void fillBean() {
        // A new object each call, so nothing carries over between actions except the fields copied
        // here; the dates and times are left for the caller to set.
        publishJobInfo = new PullJobInfoBean.ResultObjectBean();
        publishJobInfo.ptimeCode = mptimeCode;
        publishJobInfo.honeyFlowId = mhoneyFlowId;
        publishJobInfo.prepareFlowId = mprepareFlowId;
        // Reads the logged-in user held by the application, so this screen needs a user to be
        // logged in.
        publishJobInfo.companyCode = ESHApplication.getInstance().mLoginUser.resultObject.companyCode;
        publishJobInfo.userCode = ESHApplication.getInstance().mLoginUser.resultObject.userCode;
        publishJobInfo.ptimeName = pub_job_name.getText().toString().trim();
        publishJobInfo.ptimeTypeName = pub_job_type.getText().toString().trim();
        publishJobInfo.settleTyle = msettleTyle;
        publishJobInfo.personNum = job_person_numb.getText().toString().trim();
        publishJobInfo.jobTime = job_time.getText().toString().trim();
        publishJobInfo.payAmount = et_pub_job_danwei.getText().toString().trim();
        publishJobInfo.payType = payType;
        publishJobInfo.payUnit = mpayUnit;
        publishJobInfo.workLunch = mworkLunch;
        publishJobInfo.limitSex = mlimitSex;
        publishJobInfo.needOral = mneedOral;
        publishJobInfo.ptimeDesc = et_text1.getText().toString().trim();
        publishJobInfo.ptimeDemand = et_text2.getText().toString().trim();
        publishJobInfo.provName = province;
        publishJobInfo.provCode = provinceId;
        publishJobInfo.cityName = city;
        publishJobInfo.cityCode = cityId;
        publishJobInfo.countyName = area;
        publishJobInfo.countyCode = areaId;
        publishJobInfo.detailAddress = detail_address.getText().toString().trim();
        publishJobInfo.connector = et_contact.getText().toString().trim();
        publishJobInfo.connectPhone = et_phone.getText().toString().trim();
        publishJobInfo.connectWechat = et_wechat.getText().toString().trim();
    }

    @Override
    public void onDraftListClick() {
        // pageType 1 is passed to the draft list, and the chosen draft returns under request code
        // 1007.
        Intent i = new Intent(mContext, MydraftListActivity.class);
        i.putExtra("pageType", "1");
        startActivityForResult(i, 1007);
    }

    @Override
    public void onSaveDraftClick() {
        // Saves the form as a draft without the date and time fields, which fillBean does not set.
        fillBean();
        mPresenter.saveJobInfo(publishJobInfo);
    }

    @Override
    public void onResetClick() {
        // An empty bean through fillContent blanks the text fields, address and date-time bean,
        // and the time labels fall back to the cache.
        publishJobInfo = new PullJobInfoBean.ResultObjectBean();
        fillContent();
    }

    @Override
    public void paySuccessBack() {
        // Called through the static slot when payment succeeds, closing this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static slot lets go of this screen once it is gone.
        if (JobActivityBean.paySuccessBack == this) JobActivityBean.paySuccessBack = null;
    }
}
