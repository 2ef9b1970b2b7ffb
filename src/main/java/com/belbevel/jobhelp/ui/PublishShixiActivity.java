/*
 * Implements the form screen for writing an internship post, loading it back from a draft, and
 * sending it on to preview, draft saving or publishing. The view fields hold most values. Four
 * yes/no or sex choices are also kept as code strings ("0", "1", "2") taken from their position in
 * the option lists. fillBean reads the form into a fresh PullShixiInfoBean.ResultObjectBean, and
 * fillContent writes such a bean back onto the form. Requests go through PublishshixiPresenter,
 * which answers on the View callbacks. Results from the area picker (1000), the draft list (1007)
 * and the review screen after publishing (1009) arrive in onActivityResult.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.belbevel.jobhelp.contract.PublishshixiContract;
import com.belbevel.jobhelp.http.response.PractiseReviewBean;
import com.belbevel.jobhelp.http.response.PullShixiInfoBean;
import com.belbevel.jobhelp.presenter.PublishshixiPresenter;
import com.belbevel.jobhelp.ui.mine.MydraftListActivity;
import com.belbevel.jobhelp.ui.money.JobActivityBean;
import com.belbevel.jobhelp.ui.money.PaySuccessBack;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.PublishMenuPopupWindow;
import com.belbevel.jobhelp.widget.TitleListWindow;
import com.belbevel.jobhelp.widget.flowlayout.FlowLayout;
import com.belbevel.jobhelp.widget.flowlayout.TagAdapter;
import com.belbevel.jobhelp.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the presenter's view, as the listener for the top-right menu (draft list, save draft,
 * reset), and as the target that the payment flow calls back to close this screen.
 */
public class PublishShixiActivity extends BaseActivity<PublishshixiPresenter> implements PublishshixiContract.View,
        PublishMenuPopupWindow.onFilterItemClickListener, PaySuccessBack {
    @BindView(R.id.pub_shixi_name)
    EditText pub_shixi_name;
    @BindView(R.id.shixi_person_numb)
    EditText shixi_person_numb;
    @BindView(R.id.shixi_date)
    EditText shixi_date;
    @BindView(R.id.emploee_date)
    EditText emploee_date;
    @BindView(R.id.pub_shixi_time)
    TextView pub_shixi_time;
    @BindView(R.id.pub_shixi_danwei)
    TextView pub_shixi_danwei;
    @BindView(R.id.time_one_day)
    EditText time_one_day;
    @BindView(R.id.pub_shixi_time_aweak)
    TextView pub_shixi_time_aweak;
    @BindView(R.id.pub_shixi_time_change)
    TextView pub_shixi_time_change;
    @BindView(R.id.pub_shixi_prove)
    TextView pub_shixi_prove;
    @BindView(R.id.pub_weekend)
    TextView pub_weekend;
    @BindView(R.id.pub_shixi_sex)
    TextView pub_shixi_sex;

    @BindView(R.id.pay_amount)
    EditText pay_amount;

    @BindView(R.id.pub_shixi_start_time)
    TextView pub_shixi_start_time;
    @BindView(R.id.pub_shixi_end_time)
    TextView pub_shixi_end_time;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;

    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.et_tip)
    TextView et_tip;
    @BindView(R.id.job_address)
    TextView job_address;
    @BindView(R.id.detail_address)
    EditText detail_address;

    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_wechat)
    EditText et_wechat;
    @BindView(R.id.contacts_email)
    EditText contacts_email;


    @BindView(R.id.title_layout)
    View mTitleLayout;//表单右上角显示的菜单标题
    private PublishMenuPopupWindow mPopupWindow; //右侧按钮弹出的筛选tab条目

    /**
     * Holds the tag positions read from the flow layout in fillBean; each Integer is an index into
     * tagLabelList.
     */
    private Set<Integer> mselectPosSet;//选中的集合

    /**
     * Keeps the chosen start and end times so that selecttime can check them against each other;
     * fillContent refills it from a loaded bean.
     */
    private PublishDateTimeBean publishDateTimeBean;//发布时间有效期

    /**
     * Set by the area picker result or by a loaded bean, and copied into the bean by fillBean; the
     * three ids travel alongside the three names.
     */
    private String province;
    private String city;
    private String area;
    private String provinceId;
    private String cityId;
    private String areaId;

    private List<String> tagLabelList;

    /**
     * Kept from publishSuccess so that the 1009 result can copy its flow identifiers into the
     * fields below.
     */
    private PractiseReviewBean.ResultObjectBean payobj;

    private TagAdapter<String> tagAdapter;
    //----------------------------这几项便于给预览传值----------------------------
    /**
     * 是否可以调整
     */
    private String mcanAdject;

    /**
     * 是否提供证明
     */
    private String mhaveProof;

    /**
     * 是否接受星期天
     */
    private String mcanSunday;
    /**
     * 限制性别
     */
    private String mlimitSex;

    /**
     * These three start empty, so a first publish sends "" for them; after the review screen
     * returns OK they carry payobj's values into every later fillBean.
     */
    private String mfieldCode = "";
    private String mhoneyFlowId = "";
    private String mprepareFlowId = "";

    /**
     * Rebuilt by fillBean on each preview, publish or draft save, and replaced by the presenter's
     * result when a draft is loaded.
     */
    private PullShixiInfoBean.ResultObjectBean publishJobInfo;//实习岗位信息

    /**
     * The order of these labels fixes the tag positions. Both the selection stored in fieldTempt
     * and the positions restored in fillContent depend on it, so reordering or renaming entries
     * changes how saved drafts map back.
     */
    String[] tagLabels = {"提供转正机会", "美女如云", "薪资福利高", "团队氛围好", "企业文化好", "夜班可兼顾学习"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initDatas and before any fillContent, because fillContent uses
        // tagAdapter and tagLabelList, which are created there.
        initViews();
        initDatas();
        // Registers this screen in a static slot so the payment flow can reach paySuccessBack and
        // close it; onDestroy clears the slot only if it still points here.
        JobActivityBean.paySuccessBack = this;
    }

    @Override
    protected void initViews() {
        // The title's more icon opens the PublishMenuPopupWindow through menuClickListener, which
        // is defined below as a field initializer and so already exists when this runs.
        CommonTitleUtil.initCommonTitle(this, "发布实习",
                R.mipmap.menu_icon_more, "", false,
                false, menuClickListener);

        //--------------------------设置监听widget--------------------------
        et_text.addTextChangedListener(watcher1);
        // Arrays.asList gives a fixed-size list backed by tagLabels. The adapter's positions and
        // fillBean's get(i) both index into it.
        tagLabelList = Arrays.asList(tagLabels);

        // Each tag is drawn by inflating item_flowlayout into a TextView and setting the label
        // text; the selection state itself lives in the flow layout.
        tagAdapter = new TagAdapter<String>(tagLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout,
                        id_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        id_flowlayout.setAdapter(tagAdapter);
    }

    //---------------------点击弹出右侧菜单-------------------------
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            initPopupWindow();
        }
    };

    private void initPopupWindow() {
        // The title height is read at tap time, after layout, so it is no longer zero. It sets the
        // popup's vertical offset.
        int titleH = mTitleLayout.getHeight();
        // The popup is 300px wide and as tall as its content.
        // The menu popup is built once and reused on later taps, so its listener is attached only
        // once.
        if (mPopupWindow == null) {
            mPopupWindow = new PublishMenuPopupWindow(mContext, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFilterPopupItemClickListener(this);
        }
        // Anchored to the top-right of the screen: 30px in from the right edge, and 30px above the
        // bottom of the title bar.
        mPopupWindow.showAtLocation(mTitleLayout, Gravity.RIGHT | Gravity.TOP, 30, titleH - 30);
    }
    //-------------------------------------------------------------------------------------

    @Override
    protected void initDatas() {
        // These defaults let a preview or draft save send valid codes even if the user never opens
        // those selectors. Each code matches its label's position in the lists in onClick, for
        // example "0" for "不可调整", the first entry.
        publishDateTimeBean = new PublishDateTimeBean();
        //---默认值，这样给预览和草稿箱提供值----
        pub_shixi_time_change.setText("不可调整");
        mcanAdject = "0";

        pub_shixi_prove.setText("提供");
        mhaveProof = "1";

        pub_weekend.setText("接受");
        mcanSunday = "1";

        pub_shixi_sex.setText("不限");
        // "2" is the third entry of the sex list in onClick ("不限"), which fillContent also maps
        // back to "不限".
        mlimitSex = "2";
    }

    @Override
    protected void initInjector() {
        mPresenter = new PublishshixiPresenter(mContext);
    }

    @OnClick({R.id.tv_publish, R.id.tv_preview, R.id.job_address, R.id.pub_shixi_start_time, R.id.pub_shixi_end_time, R.id.pub_shixi_prove,
            R.id.pub_shixi_sex, R.id.pub_shixi_time_change, R.id.pub_shixi_time, R.id.pub_shixi_time_aweak, R.id.pub_shixi_danwei, R.id.pub_weekend})
    public void onClick(View v) {
        // Selector cases build their option list fresh on each tap. The list order decides the
        // code stored by popSeleteWindow, so it must stay in step with the mappings in
        // fillContent.
        switch (v.getId()) {
            case R.id.pub_weekend:
                List<String> weekend = new ArrayList<>();
                weekend.add("不接受");
                weekend.add("接受");
                // With id R.id.pub_weekend, choosing "不接受" stores mcanSunday "0" and "接受" stores
                // "1".
                popSeleteWindow(weekend, pub_weekend, R.id.pub_weekend);
                break;
            case R.id.pub_shixi_danwei:
                List<String> danwei = new ArrayList<>();
                danwei.add("元/天");
                danwei.add("元/小时");
                danwei.add("元");
                // Passing 0 as the id makes popSeleteWindow change only the label; fillBean later
                // reads the unit text straight from the TextView.
                popSeleteWindow(danwei, pub_shixi_danwei, 0);
                break;
            case R.id.pub_shixi_time:
                List<String> timeUnitList = new ArrayList<>();
                timeUnitList.add("天");
                timeUnitList.add("月");
                popSeleteWindow(timeUnitList, pub_shixi_time, 0);
                break;
            case R.id.pub_shixi_start_time:
                selecttime(pub_shixi_start_time, 1);
                break;
            case R.id.pub_shixi_end_time:
                selecttime(pub_shixi_end_time, 2);
                break;
            case R.id.pub_shixi_time_change://是否可调整
                List<String> timeChangeList = new ArrayList<>();
                timeChangeList.add("不可调整");
                timeChangeList.add("可调整");
                popSeleteWindow(timeChangeList, pub_shixi_time_change, R.id.pub_shixi_time_change);
                break;
            case R.id.pub_shixi_time_aweak:
                List<String> weekTimeUnitList = new ArrayList<>();
                weekTimeUnitList.add("小时");
                weekTimeUnitList.add("天");
                popSeleteWindow(weekTimeUnitList, pub_shixi_time_aweak, 0);
                break;
            case R.id.job_address:
                Intent intent = new Intent(mContext, SelectAreaActivity.class);
                // Request code 1000 is matched in onActivityResult, which reads the province, city
                // and area names and ids back.
                startActivityForResult(intent, 1000);
                break;
            case R.id.pub_shixi_prove:
                List<String> shixi_prove = new ArrayList<>();
                shixi_prove.add("不提供");
                shixi_prove.add("提供");
                popSeleteWindow(shixi_prove, pub_shixi_prove, R.id.pub_shixi_prove);
                break;
            case R.id.pub_shixi_sex:
                List<String> shixi_sex = new ArrayList<>();
                shixi_sex.add("限女生");
                shixi_sex.add("限男生");
                shixi_sex.add("不限");
                // Positions 0, 1 and 2 become mlimitSex "0", "1" and "2", the same codes that
                // fillContent turns back into these three labels.
                popSeleteWindow(shixi_sex, pub_shixi_sex, R.id.pub_shixi_sex);
                break;
            case R.id.tv_preview:
                fillBean();
                // fillBean does not copy the work times, so preview and publish add them here from
                // the two time labels.
                publishJobInfo.workTimeStart = pub_shixi_start_time.getText().toString().trim();
                publishJobInfo.workTimeEnd = pub_shixi_end_time.getText().toString().trim();

                Intent previewIntent = new Intent(mContext, PractiseReviewActivity.class);
                previewIntent.putExtra("obj", publishJobInfo);
                startActivity(previewIntent);
                break;
            case R.id.tv_publish:
                fillBean();
                publishJobInfo.workTimeStart = pub_shixi_start_time.getText().toString().trim();
                publishJobInfo.workTimeEnd = pub_shixi_end_time.getText().toString().trim();
                // The presenter reports back through publishSuccess or requestFail; progress is
                // shown and hidden through showProgress and hideProgress.
                mPresenter.publishShixiInfo(publishJobInfo);
                break;
            default:
                break;
        }
    }


    /**
     * 根据popupWindow的值来改变内容
     * @param optionList
     * @param mTVTitle
     * @param id
     */
    private void popSeleteWindow(final List<String> optionList, final TextView mTVTitle, final int id) {
        // A new list window is made on each call. The listener writes the chosen text to the
        // anchor label and, for the four coded selectors, stores the position as a string code;
        // other ids only change the text.
        TitleListWindow titleListWindow = new TitleListWindow(this, optionList);
        titleListWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        titleListWindow.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int position) {
                // The position indexes the same optionList that was passed in, so the label always
                // shows one of the offered options.
                mTVTitle.setText(optionList.get(position));
                switch (id) {
                    case R.id.pub_shixi_prove:
                        mhaveProof = position + "";
                        break;
                    case R.id.pub_weekend:
                        mcanSunday = position + "";
                        break;
                    case R.id.pub_shixi_time_change:
                        mcanAdject = position + "";
                        break;
                    case R.id.pub_shixi_sex:
                        mlimitSex = position + "";
                        break;
                    default:
                        break;
                }

            }
        });
        // The window is dimmed to 40% while the list is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.4f);
        titleListWindow.showAsDropDown(mTVTitle, 0, 10);
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the activity window's attributes fades the whole screen, not only the
        // form. The attributes must be set back for the change to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置时间
     *
     * @param tv
     */
    private void selecttime(final TextView tv, final int type) {
        // type 1 stores a start time and any other value stores an end time. The picker dialog is
        // inflated fresh each time and runs in 24-hour mode.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时段");

        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.layout_timeselect, null);

        final TimePicker picker1 = (TimePicker) layout
                .findViewById(R.id.timepicker1);
        picker1.setIs24HourView(true);
        builder.setView(layout); // 自定义对话框给View
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int hour, minute;
                // getHour and getMinute exist only from API 23 (M); older devices use the
                // getCurrent* methods, which return Integer and are unboxed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = picker1.getHour();
                    minute = picker1.getMinute();
                } else {
                    hour = picker1.getCurrentHour();
                    minute = picker1.getCurrentMinute();
                }
                String timehour = hour + "";
                String timeminute = minute + "";
                // Pads single digits to two places, so hour 9 and minute 5 become "09:05", while
                // 14 and 30 stay "14:30".
                if (hour < 10) {//个位数拼接0成为两位数，以达到前台显示效果好看
                    timehour = "0" + hour;
                }
                if (minute < 10) {
                    timeminute = "0" + minute;
                }
                // The new time is stored in publishDateTimeBean before the check, so compareTime
                // sees it alongside the other stored time.
                if (type == 1) {
                    publishDateTimeBean.setPublishStartTime(timehour + ":" + timeminute);
                } else {
                    publishDateTimeBean.setPublishEndTime(timehour + ":" + timeminute);
                }

                // The label changes only when compareTime accepts the pair; otherwise a toast is
                // shown and the label keeps its earlier text.
                if (publishDateTimeBean.compareTime()) {
                    tv.setText(timehour + ":" + timeminute);
                } else {
                    showToast("请选择正确的时间");
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).create().show();
    }

    TextWatcher watcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows a live count against 500, such as "12/500" for twelve characters; this watcher
            // only displays the count and does not cut the text.
            et_tip.setText(s.toString().length() + "/500");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each branch needs RESULT_OK, so a cancelled picker or review screen leaves the form as
        // it was.
        if (RESULT_OK == resultCode && requestCode == 1000) {
            provinceId = intent.getStringExtra("provinceId");
            province = intent.getStringExtra("province");
            cityId = intent.getStringExtra("cityId");
            city = intent.getStringExtra("city");
            areaId = intent.getStringExtra("areaId");
            area = intent.getStringExtra("area");
            job_address.setText(province + "-" + city + "-" + area);
        } else if (RESULT_OK == resultCode && requestCode == 1007) {
            String ptimeTemplateId = intent.getStringExtra("ptimeTemplateId");
            mPresenter.pullshixiInfo(ptimeTemplateId);
        } else if (RESULT_OK == resultCode && requestCode == 1009) {
            // Uses the payobj kept by publishSuccess, so this branch relies on a publish having
            // succeeded before the review screen was opened with 1009.
            mfieldCode = payobj.fieldCode;
            mhoneyFlowId = payobj.honeyFlowId;
            mprepareFlowId = payobj.prepareFlowId;
        }
    }

    //───────────────────────────────MVP部分───────────────────────────────
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void requestFail(String message) {
        showToast(message);
    }

    @Override
    public void pullshixiInfoSuccess(PullShixiInfoBean.ResultObjectBean publishJobInfo) {
        // Replaces the current bean with the loaded draft before fillContent writes every field
        // from it.
        this.publishJobInfo = publishJobInfo;
        fillContent();
    }

    /**
     * 发布成功传递bean跳转预览，并且回值点击确定传值mfieldCode,mhoneyFlowId,mprepareFlowId
     *
     * @param paySuccess
     */
    @Override
    public void publishSuccess(PractiseReviewBean.ResultObjectBean paySuccess) {
        // The review screen receives both the payment result and the bean that was published, and
        // is started for result 1009 so that returning with OK keeps the flow ids.
        Intent intent = new Intent(mContext, PractiseReviewActivity.class);
        intent.putExtra("payobj", paySuccess);
        payobj = paySuccess;
        intent.putExtra("obj", publishJobInfo);
        startActivityForResult(intent, 1009);
    }

    /**
     * 将bean的内容填上去
     */
    private void fillContent() {
        // Clears the stored times first so that times from an earlier draft do not stay behind
        // when the loaded bean has none; only times the bean carries are put back.
        publishDateTimeBean.clear();

        if (!TextUtils.isEmpty(publishJobInfo.fieldName)) {
            pub_shixi_name.setText(publishJobInfo.fieldName);
        } else {
            pub_shixi_name.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.fieldNum)) {
            shixi_person_numb.setText(publishJobInfo.fieldNum);
        } else {
            shixi_person_numb.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.jobTime)) {
            shixi_date.setText(publishJobInfo.jobTime);
        } else {
            shixi_date.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.month)) {
            emploee_date.setText(publishJobInfo.month);
        } else {
            emploee_date.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.jobTimeUnit)) {
            pub_shixi_time.setText(publishJobInfo.jobTimeUnit);
        } else {
            pub_shixi_time.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.weekLastTime)) {
            time_one_day.setText(publishJobInfo.weekLastTime);
        } else {
            time_one_day.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.weekLastTimeUnit)) {
            pub_shixi_time_aweak.setText(publishJobInfo.weekLastTimeUnit);
        } else {
            pub_shixi_time_aweak.setText("");
        }

        // A loaded start time is written both to the label and to publishDateTimeBean, so a later
        // pick of the end time is compared against it.
        if (!TextUtils.isEmpty(publishJobInfo.workTimeStart)) {
            pub_shixi_start_time.setText(publishJobInfo.workTimeStart);
            publishDateTimeBean.setPublishStartTime(publishJobInfo.workTimeStart);
        } else {
            pub_shixi_start_time.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.workTimeEnd)) {
            pub_shixi_end_time.setText(publishJobInfo.workTimeEnd);
            publishDateTimeBean.setPublishEndTime(publishJobInfo.workTimeEnd);
        } else {
            pub_shixi_end_time.setText("");
        }

        // The code is kept only when present. A value other than "0" or "1" is stored but leaves
        // the label text as it was.
        if (!TextUtils.isEmpty(publishJobInfo.canAdject)) {
            mcanAdject = publishJobInfo.canAdject;
            if ("0".equals(mcanAdject)) {
                pub_shixi_time_change.setText("不可调整");
            } else if ("1".equals(mcanAdject)) {
                pub_shixi_time_change.setText("可调整");
            }
        } else {
            pub_shixi_time_change.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.haveProof)) {
            mhaveProof = publishJobInfo.haveProof;
            if ("0".equals(mhaveProof)) {
                pub_shixi_prove.setText("不提供");
            } else if ("1".equals(mhaveProof)) {
                pub_shixi_prove.setText("提供");
            }
        } else {
            pub_shixi_prove.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.canSunday)) {
            mcanSunday = publishJobInfo.canSunday;
            if ("0".equals(mcanSunday)) {
                pub_weekend.setText("不接受");
            } else if ("1".equals(mcanSunday)) {
                pub_weekend.setText("接受");
            }
        } else {
            pub_weekend.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.payAmount)) {
            pay_amount.setText(publishJobInfo.payAmount);
        } else {
            pay_amount.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.payUnit)) {
            pub_shixi_danwei.setText(publishJobInfo.payUnit);
        } else {
            pub_shixi_danwei.setText("");
        }

        // Maps "0", "1" and "2" back to the three sex labels, matching their positions in the
        // onClick list.
        if (!TextUtils.isEmpty(publishJobInfo.limitSex)) {
            mlimitSex = publishJobInfo.limitSex;
            if ("0".equals(mlimitSex)) {
                pub_shixi_sex.setText("限女生");
            } else if ("1".equals(mlimitSex)) {
                pub_shixi_sex.setText("限男生");
            } else if ("2".equals(mlimitSex)) {
                pub_shixi_sex.setText("不限");
            }
        } else {
            pub_shixi_sex.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.fieldTempt)) {
            // fieldTempt is the comma-joined string written by fillBean; each label is turned back
            // into its index in tagLabelList to restore the selection.
            String[] labels = publishJobInfo.fieldTempt.split(",");
            Set<Integer> positions = new HashSet<>();
            for (int i = 0; i < labels.length; i++) {
                positions.add(tagLabelList.indexOf(labels[i]));
            }
            tagAdapter.setSelectedList(positions);
        } else {
            tagAdapter.setSelectedList(null);
        }

        if (!TextUtils.isEmpty(publishJobInfo.fieldContent)) {
            et_text.setText(publishJobInfo.fieldContent);
        } else {
            et_text.setText("");
        }

        // All six location fields are taken together when a province name is present, else cleared.
        if (!TextUtils.isEmpty(publishJobInfo.provName)) {
            province = publishJobInfo.provName;
            provinceId = publishJobInfo.provCode;
            city = publishJobInfo.cityName;
            cityId = publishJobInfo.cityCode;
            area = publishJobInfo.countyName;
            areaId = publishJobInfo.countyCode;
            job_address.setText(publishJobInfo.provName + "-" + publishJobInfo.cityName + "-" + publishJobInfo.countyName);
        } else {
            // Chained assignment clears all six location fields, so a later fillBean sends nulls
            // rather than the previous draft's place.
            province = provinceId = city = cityId = area = areaId = null;
            job_address.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.detailAddress)) {
            detail_address.setText(publishJobInfo.detailAddress);
        } else {
            detail_address.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.contacts)) {
            et_contact.setText(publishJobInfo.contacts);
        } else {
            et_contact.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.contactsMobile)) {
            et_phone.setText(publishJobInfo.contactsMobile);
        } else {
            et_phone.setText("");
        }

        if (!TextUtils.isEmpty(publishJobInfo.contactsWechat)) {
            et_wechat.setText(publishJobInfo.contactsWechat);
        } else {
            et_wechat.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.contactsEmail)) {
            contacts_email.setText(publishJobInfo.contactsEmail);
        } else {
            contacts_email.setText("");
        }
    }

    //────────────────────────────────────────────────────────────────

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_shixi_new;
    }

    @Override
    public void onDraftListClick() {
        Intent intent = new Intent(mContext, MydraftListActivity.class);
        // pageType "3" is passed to the draft list screen, and its result comes back under request
        // code 1007.
        intent.putExtra("pageType", "3");
        startActivityForResult(intent, 1007);
    }

    @Override
    public void onSaveDraftClick() {
        // Saves a fresh bean from the current form; unlike preview and publish, no work times are
        // added here.
        fillBean();
        mPresenter.saveShixiInfo(publishJobInfo);
    }

    @Override
    public void onResetClick() {
        // An empty bean makes fillContent blank every text field, clear the tag selection and
        // clear the location fields.
        publishJobInfo = new PullShixiInfoBean.ResultObjectBean();
        fillContent();
    }

    /**
     * 将需要保存的内容填上去
     */
    private void fillBean() {
        // A new bean is built on every call, so nothing from a previously loaded draft is carried
        // over except what the form and the member fields hold now.
        publishJobInfo = new PullShixiInfoBean.ResultObjectBean();
        publishJobInfo.fieldCode = mfieldCode;
        publishJobInfo.honeyFlowId = mhoneyFlowId;
        publishJobInfo.prepareFlowId = mprepareFlowId;
        // Reads the company and user codes from the logged-in user kept on the application
        // instance, so this expects a login to have been stored.
        publishJobInfo.publishCompanyCode = ESHApplication.getInstance().mLoginUser.resultObject.companyCode;
        publishJobInfo.publishUserCode = ESHApplication.getInstance().mLoginUser.resultObject.userCode;
        publishJobInfo.fieldName = pub_shixi_name.getText().toString().trim();
        publishJobInfo.fieldNum = shixi_person_numb.getText().toString().trim();
        publishJobInfo.jobTime = shixi_date.getText().toString().trim();
        publishJobInfo.month = emploee_date.getText().toString().trim();
        publishJobInfo.jobTimeUnit = pub_shixi_time.getText().toString().trim();

        publishJobInfo.weekLastTime = time_one_day.getText().toString().trim();
        publishJobInfo.weekLastTimeUnit = pub_shixi_time_aweak.getText().toString().trim();
        publishJobInfo.canAdject = mcanAdject;
        publishJobInfo.haveProof = mhaveProof;
        publishJobInfo.canSunday = mcanSunday;

        // The selection is read from the flow layout itself, which holds what the user has tapped,
        // including positions restored by fillContent.
        mselectPosSet = id_flowlayout.getSelectedList();

        //标签处理
        String tagList = "";
        // Each position looks up its label and adds a trailing comma; for example, positions 0 and
        // 3 give "提供转正机会,团队氛围好," before trimming.
        for (int i : mselectPosSet) {
            String tag = tagLabelList.get(i);
            tagList += tag + ",";
        }

        // Drops the last comma. With no tags selected the string stays "", so fieldTempt is empty.
        if (tagList.endsWith(",")) {
            tagList = tagList.substring(0, tagList.length() - 1);
        }
        publishJobInfo.fieldTempt = tagList;
        publishJobInfo.payAmount = pay_amount.getText().toString().trim();
        publishJobInfo.payUnit = pub_shixi_danwei.getText().toString().trim();
        // The settlement name is always this fixed value; the form has no field for it.
        publishJobInfo.settleName = "完工结";
        publishJobInfo.limitSex = mlimitSex;
        publishJobInfo.fieldContent = et_text.getText().toString().trim();
        publishJobInfo.provName = province;
        publishJobInfo.provCode = provinceId;
        publishJobInfo.cityName = city;
        publishJobInfo.cityCode = cityId;
        publishJobInfo.countyName = area;
        publishJobInfo.countyCode = areaId;
        publishJobInfo.detailAddress = detail_address.getText().toString().trim();
        publishJobInfo.contacts = et_contact.getText().toString().trim();//联系人
        publishJobInfo.contactsMobile = et_phone.getText().toString().trim();
        publishJobInfo.contactsWechat = et_wechat.getText().toString().trim();
        publishJobInfo.contactsEmail = contacts_email.getText().toString().trim();
    }

    /**
     * 支付成功回调finish掉当前activity
     */
    @Override
    public void paySuccessBack() {
        // Called through the static slot set in onCreate once payment succeeds; finishing here
        // also clears that slot in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static slot lets go of this screen once it is gone.
        if (JobActivityBean.paySuccessBack == this) JobActivityBean.paySuccessBack = null;
    }
}
