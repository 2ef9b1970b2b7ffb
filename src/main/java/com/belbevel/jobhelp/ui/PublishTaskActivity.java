/*
 * Runs the screen for publishing an online task: fixed-choice fields picked from drop-down lists,
 * a city tag list loaded through the presenter, start and end date pickers, contact fields, and a
 * growing list of step rows, each with a title, text and a photo. fillBean reads the whole form
 * into a new PullTaskInfoBean.ResultStringBean, which is then published, saved as a draft or shown
 * in preview; fillContent does the reverse for a pulled draft or a reset. A photo goes from camera
 * or gallery through the crop screen to the presenter's upload, and uploadSuccess keys the
 * returned path by step number. The step count, the row waiting for a photo, the static photo file
 * and URI, and the ids copied from a publish result are shared between these paths.
 */
package com.belbevel.jobhelp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.PublishDateTimeBean;
import com.belbevel.jobhelp.contract.PublishTaskContract;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;
import com.belbevel.jobhelp.presenter.PublishTaskPresenter;
import com.belbevel.jobhelp.ui.mine.MydraftListActivity;
import com.belbevel.jobhelp.ui.money.JobActivityBean;
import com.belbevel.jobhelp.ui.money.PaySuccessBack;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;
import com.belbevel.jobhelp.widget.PublishMenuPopupWindow;
import com.belbevel.jobhelp.widget.TitleListWindow;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;
import com.belbevel.jobhelp.widget.flowlayout.FlowLayout;
import com.belbevel.jobhelp.widget.flowlayout.TagAdapter;
import com.belbevel.jobhelp.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the presenter's view (progress, city list, pulled draft, publish result, upload
 * result), as the listener of the menu popup (draft list, save draft, reset), and as the payment
 * callback that closes the screen.
 */
public class PublishTaskActivity extends BaseActivity<PublishTaskPresenter> implements PublishTaskContract.View,
        PublishMenuPopupWindow.onFilterItemClickListener, PaySuccessBack {
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.pub_task_type)
    TextView pub_task_type;
    @BindView(R.id.pub_task_comfirm_time)
    TextView pub_task_comfirm_time;
    @BindView(R.id.pub_task_complete_time)
    TextView pub_task_complete_time;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.pub_task_identity)
    TextView pub_task_identity;
    @BindView(R.id.pub_task_limit)
    TextView pub_task_limit;
    @BindView(R.id.pub_task_equipment)
    TextView pub_task_equipment;
    @BindView(R.id.task_title)
    EditText task_title;
    @BindView(R.id.et_text1)
    EditText et_text1;
    @BindView(R.id.et_tip1)
    TextView et_tip1;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_wechat)
    EditText et_wechat;
    @BindView(R.id.ll_task_step)
    LinearLayout ll_task_step;
    @BindView(R.id.online_num)
    EditText online_num;
    @BindView(R.id.pub_task_start_date)
    TextView pub_task_start_date;
    @BindView(R.id.pub_task_end_date)
    TextView pub_task_end_date;
    @BindView(R.id.online_price)
    EditText online_price;
    /**
     * Created on first use in initPopupWindow and reused after that.
     */
    private PublishMenuPopupWindow mPopupWindow;
    /**
     * Holds the start and end dates picked so far; only selectdate uses it, and its compareDate
     * decides whether a pick is kept.
     */
    private PublishDateTimeBean publishDateTimeBean;
    /**
     * These three codes are the position picked in the matching list in popSeleteWindow, so what a
     * code means follows the order of that list. For example, choosing the second identity entry
     * stores "1", and fillContent maps "1" back to the same label.
     */
    private String mlimitStudent;//是否限学生 0为是
    private String mdeviceLimit;//是否限安卓 0,1,2
    private String mtaskLimit;//限制次数 0,1,2
    /**
     * City names from the presenter; tag positions in the flow layout index into this list, both
     * in fillBean and in selectCities.
     */
    private List<String> cityListInfo;
    private TagAdapter<String> tagAdapter;
    private int mCurrentIndex = -1;
    /**
     * Null until fillBean builds it or pullTaskInfoSuccess supplies it; fillBean replaces it with
     * a new object on each call rather than updating it.
     */
    private PullTaskInfoBean.ResultStringBean publishJobInfo;
    private Set<Integer> mselectPosSet;
    /**
     * The number of step rows now in ll_task_step. addStepView labels and tags the new row with
     * this value, so it has to be raised before each addStepView after the first.
     */
    private int step = 1;
    /**
     * Keeps the counter next to the description in the form "n/500", where n is the current length
     * of the text.
     */
    TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            et_tip1.setText(s.toString().length() + "/500");
        }
    };
    /**
     * Maps a 1-based step number to the uploaded picture path; fillBean looks up entry i + 1 for
     * row i.
     */
    private HashMap<Integer, String> mpath = new HashMap<>();
    private PhotoChooseDialog mPhotoChooseDialog;
    /**
     * The image view of the row whose photo button was tapped last; uploadSuccess draws the
     * cropped picture into it.
     */
    private ImageView etphoto;
    private String localPath;//保存图片的本地路径
    /**
     * The step number of that row, or 0 before any row has asked for a photo; it is the mpath key
     * for the upload and is kept in the saved state.
     */
    private int mpicIndex;

    /**
     * Request codes for the gallery and camera results; the crop, draft list and preview results
     * use the literals 1003, 1007 and 1009.
     */
    private final int LOCAL_PHOTO = 1001;
    private final int CAMERA_PHOTO = 1002;
    /**
     * Static, so the camera target outlives a recreated activity in the same process;
     * onSaveInstanceState also stores it for the case where the process is gone.
     */
    public static File PHOTO_FILE;
    private static Uri PHOTO_URI;

    /**
     * The publish result, kept so that a successful return from preview (1009) can copy its ids
     * into the fields that fillBean sends next.
     */
    private PubTaskBean.ResultObjectBean payobj;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_task_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
        // Recreated for the camera's result after the process was killed: the photo's file, its
        // step rows and the row it is for come back from onSaveInstanceState.
        if (savedInstanceState != null) {
            PHOTO_FILE = (File) savedInstanceState.getSerializable("photo_file");
            PHOTO_URI = savedInstanceState.getParcelable("photo_uri");
            // initViews has already added row 1, so a saved count of 3 makes this loop run twice,
            // adding rows 2 and 3, each numbered by the raised step.
            while (step < savedInstanceState.getInt("steps")) {
                step++;
                addStepView();
            }
            // mpicIndex is 1-based, so its row is child mpicIndex - 1; a value of 0 means no photo
            // was pending and etphoto stays unset.
            mpicIndex = savedInstanceState.getInt("photo_step");
            if (mpicIndex > 0) etphoto = (ImageView) ll_task_step.getChildAt(mpicIndex - 1).findViewById(R.id.photo_added);
        }
        // Puts this screen in the static payment callback slot; onDestroy clears the slot only
        // while it still points here.
        JobActivityBean.paySuccessBack = this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones onCreate reads back.
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
        outState.putInt("steps", step);
        outState.putInt("photo_step", mpicIndex);
    }

    @Override
    protected void initViews() {
        // The right icon of the title bar opens the menu popup, whose three items come back
        // through the listener methods below.
        CommonTitleUtil.initCommonTitle(this, "发布线上任务", R.mipmap.menu_icon_more, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupWindow();
            }
        });
        et_text1.addTextChangedListener(watcher1);
        // Adds the first step row while step is still 1.
        addStepView();
    }

    /**
     * Inflates one step row labelled and tagged with the current step and appends it, so the row's
     * child index is always step - 1. Callers set step first; the photo listener reads the row's
     * number from the tag, not from step, because step changes as more rows are added.
     */
    private void addStepView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_task_step, null, false);
        EditText et_task_step = (EditText) view.findViewById(R.id.et_task_step);
        TextView tv_task_step = (TextView) view.findViewById(R.id.tv_task_step);
        EditText et_text2 = (EditText) view.findViewById(R.id.et_text2);
        TextView et_tip2 = (TextView) view.findViewById(R.id.et_tip2);
        ImageView photo_added = (ImageView) view.findViewById(R.id.photo_added);
        photo_added.setTag(R.id.photo_added, step);
        et_text2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // et_tip2 belongs to this row only, so each row keeps its own "n/500" counter.
                et_tip2.setText(s.toString().length() + "/500");
            }
        });
        et_task_step.setHint("请输入步骤" + step + "特别说明");
        // Rows 1 to 5 get a written step label; from row 6 on, the label keeps whatever the layout
        // gives it, but the hint still carries the number.
        switch (step) {
            case 1:
                tv_task_step.setText("步骤一：");
                break;
            case 2:
                tv_task_step.setText("步骤二：");
                break;
            case 3:
                tv_task_step.setText("步骤三：");
                break;
            case 4:
                tv_task_step.setText("步骤四：");
                break;
            case 5:
                tv_task_step.setText("步骤五：");
                break;
            default:
                break;
        }
        photo_added.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One dialog with one click listener is shared by all rows; the row it works for
                // is whatever etphoto and mpicIndex name when the choice is made.
                if (mPhotoChooseDialog == null) {
                    mPhotoChooseDialog = new PhotoChooseDialog(mContext, "拍照", "从相册选择", dialogClickListener);
                }
                mPhotoChooseDialog.showDialog();
                // Records the tapped row so that the crop and upload results, which arrive later,
                // land in this row.
                etphoto = photo_added;
                mpicIndex = (int) photo_added.getTag(R.id.photo_added);
            }
        });

        ll_task_step.addView(view);
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without the needed permission, a choice only asks for it (request 11 for the
            // gallery, 10 for the camera) and stops; onRequestPermissionsResult carries on with
            // the same action once it is granted.
            mPhotoChooseDialog.dismiss();

            switch (v.getId()) {
                case R.id.photo_choose_local:
                    /* 从相册选择 */
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //允许弹出提示
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                        break;
                    }
                    selectPhoto();
                    break;
                case R.id.photo_choose_camera:
                    /* 拍照 */
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //允许弹出提示
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.CAMERA}, 10);
                        break;
                    }
                    cameraPhoto();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates a new file named by the current time in milliseconds inside the image cache
     * directory and asks the camera app to write the picture there. From Android N on, the file is
     * shared as a FileProvider content URI, because a file URI cannot be handed to another app
     * there; the authority string has to match the provider declared for the app.
     */
    private void cameraPhoto() {
        if (Util.isHasSDcard()) {
            File baseFile = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
            PHOTO_FILE = new File(baseFile, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PHOTO_URI = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.belbevel.jobhelp.fileprovider", PHOTO_FILE);
            } else {
                PHOTO_URI = Uri.fromFile(PHOTO_FILE);
            }
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra("orientation", 0);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
            // The picture is written to EXTRA_OUTPUT, so the result intent is not read for this
            // request; onActivityResult uses PHOTO_FILE and PHOTO_URI instead.
            startActivityForResult(getImageByCamera, CAMERA_PHOTO);
        } else {
            showToast("无存储卡，暂时使用该功能");
        }
    }

    private void selectPhoto() {
        // Opens the system picker for external images; the chosen item's URI comes back as the
        // result's data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), LOCAL_PHOTO);
    }

    /**
     * Shows the menu 300 px wide at the top right, 30 px in from the right edge and 30 px above
     * the bottom of the title bar. The height is read at click time, after layout, so it is not
     * zero.
     */
    private void initPopupWindow() {
        int mTitleLayoutHeight = mTitleLayout.getHeight();
        if (mPopupWindow == null) {
            mPopupWindow = new PublishMenuPopupWindow(mContext, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFilterPopupItemClickListener(this);
        }
        mPopupWindow.showAtLocation(mTitleLayout, Gravity.TOP | Gravity.RIGHT, 30,
                mTitleLayoutHeight - 30);
    }


    @Override
    protected void initDatas() {
        // The city list arrives later in getCityInfoSuccess; until then the flow layout has no
        // adapter.
        mPresenter.getCityInfo();
        publishDateTimeBean = new PublishDateTimeBean();
        pub_task_type.setText("关注公众号");
        pub_task_comfirm_time.setText("24小时");
        pub_task_complete_time.setText("4小时");
        pub_task_identity.setText("不限");
        // Each default code matches the position of its label in the lists built in onClick: the
        // identity entry for no limit is position 1, the first limit entry is position 0, and the
        // device entry for no limit is position 2.
        mlimitStudent = "1";
        pub_task_limit.setText("每人限一次");
        mtaskLimit = "0";
        pub_task_equipment.setText("不限");
        mdeviceLimit = "2";
    }

    @Override
    protected void initInjector() {
        mPresenter = new PublishTaskPresenter(mContext);
    }

    @OnClick({R.id.pub_task_type, R.id.pub_task_comfirm_time, R.id.pub_task_complete_time, R.id.pub_task_identity,
            R.id.pub_task_limit, R.id.pub_task_equipment, R.id.pub_task, R.id.pub_task_start_date, R.id.pub_task_end_date, R.id.add_view, R.id.tv_preview})
    public void onClick(View view) {
        // The type and time pickers pass 0 because only their label is kept; the three coded
        // fields pass their view id so the position picked is also stored.
        switch (view.getId()) {
            case R.id.pub_task_type:
                List<String> typelist = new ArrayList<>();
                typelist.add("关注公众号");
                typelist.add("APP下载");
                typelist.add("分享转发");
                typelist.add("信用卡申请");
                typelist.add("其它");
                popSeleteWindow(typelist, pub_task_type, 0);
                break;
            case R.id.pub_task_comfirm_time:
                List<String> list_comfirm_time = new ArrayList<>();
                list_comfirm_time.add("12小时");
                list_comfirm_time.add("24小时");
                list_comfirm_time.add("36小时");
                list_comfirm_time.add("48小时");
                list_comfirm_time.add("72小时");
                popSeleteWindow(list_comfirm_time, pub_task_comfirm_time, 0);
                break;
            case R.id.pub_task_complete_time:
                List<String> list_complete_time = new ArrayList<>();
                list_complete_time.add("1小时");
                list_complete_time.add("2小时");
                list_complete_time.add("3小时");
                list_complete_time.add("4小时");
                list_complete_time.add("5小时");
                list_complete_time.add("6小时");
                list_complete_time.add("7小时");
                list_complete_time.add("8小时");
                list_complete_time.add("9小时");
                list_complete_time.add("10小时");
                list_complete_time.add("11小时");
                list_complete_time.add("12小时");
                popSeleteWindow(list_complete_time, pub_task_complete_time, 0);
                break;
            case R.id.pub_task_identity:
                List<String> list_identity = new ArrayList<>();
                list_identity.add("限学生");
                list_identity.add("不限");
                popSeleteWindow(list_identity, pub_task_identity, R.id.pub_task_identity);
                break;
            case R.id.pub_task_limit:
                List<String> list_limit = new ArrayList<>();
                list_limit.add("每人限一次");
                list_limit.add("每天限一次");
                list_limit.add("不限次数");
                popSeleteWindow(list_limit, pub_task_limit, R.id.pub_task_limit);
                break;
            case R.id.pub_task_equipment:
                List<String> list_equipment = new ArrayList<>();
                list_equipment.add("安卓");
                list_equipment.add("ios");
                list_equipment.add("不限");
                popSeleteWindow(list_equipment, pub_task_equipment, R.id.pub_task_equipment);
                break;

            case R.id.pub_task:
                // fillBean does not read the dates, so they are copied from their labels here; the
                // result comes back in PubTaskSuccess or requestFail.
                fillBean();

                publishJobInfo.onlineDateStart = pub_task_start_date.getText().toString().trim();
                publishJobInfo.onlineDateEnd = pub_task_end_date.getText().toString().trim();
                mPresenter.publishTaskInfo(publishJobInfo);
                break;
            case R.id.pub_task_start_date:
                selectdate(pub_task_start_date, 1);
                break;
            case R.id.pub_task_end_date:
                selectdate(pub_task_end_date, 2);
                break;
            case R.id.add_view:
                // step is raised before the row is added, so the new row gets the next number.
                step++;
                addStepView();
                break;
            case R.id.tv_preview:
                // Builds the same bean as publishing, but opens the preview without a payment
                // object and without asking for a result.
                fillBean();
                publishJobInfo.onlineDateStart = pub_task_start_date.getText().toString().trim();
                publishJobInfo.onlineDateEnd = pub_task_end_date.getText().toString().trim();
                Intent intent = new Intent(mContext, OnlineTaskPreviewActivity.class);
                intent.putExtra("obj", publishJobInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * @param mStringList 可选项
     * @param mTVTitle    显示选中项的控件
     * @param id          区别点击view的id，无需区分时传 0
     */
    private void popSeleteWindow(final List<String> mStringList, final TextView mTVTitle, final int id) {
        final TitleListWindow titleListWindow = new TitleListWindow(PublishTaskActivity.this, mStringList);
        titleListWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        titleListWindow.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int pos) {
                // pos indexes mStringList and is stored as its decimal string, for example 2
                // becomes "2".
                mTVTitle.setText(mStringList.get(pos));
                switch (id) {
                    case R.id.pub_task_identity:
                        mlimitStudent = pos + "";//是否限制学生
                        break;
                    case R.id.pub_task_equipment:
                        mdeviceLimit = pos + "";//是否限安卓
                        break;
                    case R.id.pub_task_limit:
                        mtaskLimit = pos + "";
                        break;
                }

            }
        });

        // Dims the window while the list is open; the dismiss listener sets it back to fully
        // opaque.
        backgroundAlpha(0.4f);
        titleListWindow.showAsDropDown(mTVTitle, 0, 10);

    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Shows a dialog holding the date picker layout; only the confirm button reads the picker.
     */
    private void selectdate(final TextView tv, final int type) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("选择日期");
        LayoutInflater inflater = getLayoutInflater();

        final LinearLayout layout_alert = (LinearLayout) inflater.inflate(R.layout.layout_dataselect, null);
        ad.setView(layout_alert);
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                DatePicker dp = (DatePicker) layout_alert.findViewById(R.id.datepicker1);
                int year = dp.getYear();
                // DatePicker months run from 0, so 1 is added; a month index of 2 and a day of 5
                // become "03" and "05", so month and day always have two digits.
                int month = dp.getMonth() + 1;
                int day = dp.getDayOfMonth();
                String sYear = year + "";
                String sMonth = month + "";
                String sDay = day + "";
                if (month < 10) {
                    sMonth = "0" + month;
                }
                if (day < 10) {
                    sDay = "0" + day;
                }
                // type 1 is the start date and anything else the end date. The bean is updated
                // before compareDate is run, and the label only changes when the check passes; a
                // rejected pick is taken back out of the bean.
                String kept = type == 1 ? publishDateTimeBean.getPublishStartDate() : publishDateTimeBean.getPublishEndDate();
                if (type == 1) {
                    publishDateTimeBean.setPublishStartDate(sYear + "-" + sMonth + "-" + sDay);
                } else {
                    publishDateTimeBean.setPublishEndDate(sYear + "-" + sMonth + "-" + sDay);
                }
                if (publishDateTimeBean.compareDate()) {
                    tv.setText(sYear + "-" + sMonth + "-" + sDay);
                } else {
                    // Puts back the value held before this pick, so the bean and the label keep
                    // agreeing.
                    if (type == 1) publishDateTimeBean.setPublishStartDate(kept); else publishDateTimeBean.setPublishEndDate(kept);
                    showToast("请选择正确的日期");
                }
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            // Cancel leaves both the label and the bean unchanged.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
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
    public void getCityInfoSuccess(List<String> cityListInfo) {
        // Kept for turning tag positions into names in fillBean, and names into positions in
        // selectCities.
        this.cityListInfo = cityListInfo;
        tagAdapter = new TagAdapter<String>(this.cityListInfo) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout, id_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        id_flowlayout.setAdapter(tagAdapter);
        // A draft that arrived before the city list gets its cities selected now.
        if (publishJobInfo != null) {
            selectCities();
        }
    }

    @Override
    public void requestFail(String message) {
        showToast(message);
    }

    @Override
    public void pullTaskInfoSuccess(PullTaskInfoBean.ResultStringBean bean) {
        // The pulled draft becomes the current bean and fills every field of the form.
        publishJobInfo = bean;
        fillContent();
    }

    @Override
    public void PubTaskSuccess(PubTaskBean.ResultObjectBean obj) {
        // Opens the preview with both the publish result and the bean, asking for result 1009;
        // payobj is kept so that result can read its ids.
        Intent it = new Intent(mContext, OnlineTaskPreviewActivity.class);
        it.putExtra("payobj", obj);
        payobj = obj;
        it.putExtra("obj", publishJobInfo);
        startActivityForResult(it, 1009);

    }

    @Override
    public void uploadSuccess(String path) {
        // Shows the local cropped file in the row recorded when its photo button was tapped, and
        // stores the server path under that row's step number.
        etphoto.setImageBitmap(BitmapFactory.decodeFile(localPath));
        mpath.put(mpicIndex, path);
    }

    private void fillContent() {
        // Each field takes the bean's value, or is blanked when that value is empty, so a bean
        // with no data clears the whole form.
        if (!TextUtils.isEmpty(publishJobInfo.onlineType)) {
            pub_task_type.setText(publishJobInfo.onlineType);//任务类型
        } else {
            pub_task_type.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlinePrice)) {
            online_price.setText(publishJobInfo.onlinePrice);
        } else {
            online_price.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlineNum)) {
            online_num.setText(publishJobInfo.onlineNum);
        } else {
            online_num.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.verifyCycle)) {
            pub_task_comfirm_time.setText(publishJobInfo.verifyCycle);//验证周期
        } else {
            pub_task_comfirm_time.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlineDateStart)) {
            pub_task_start_date.setText(publishJobInfo.onlineDateStart);
        } else {
            pub_task_start_date.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlineDateEnd)) {
            pub_task_end_date.setText(publishJobInfo.onlineDateEnd);
        } else {
            pub_task_end_date.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.completeCycle)) {
            // completeCycle holds only the number, because fillBean cuts off the hour suffix, so
            // the suffix is added back for display.
            pub_task_complete_time.setText(publishJobInfo.completeCycle + "小时");
        } else {
            pub_task_complete_time.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.limitStudent)) {
            // The code is stored even when it matches no known label; in that case the label keeps
            // its previous text.
            mlimitStudent = publishJobInfo.limitStudent;
            if ("0".equals(mlimitStudent)) {
                pub_task_identity.setText("限学生");
            } else if ("1".equals(mlimitStudent)) {
                pub_task_identity.setText("不限");
            }
        } else {
            pub_task_identity.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.taskLimit)) {
            mtaskLimit = publishJobInfo.taskLimit;
            if ("0".equals(mtaskLimit)) {
                pub_task_limit.setText("每人限一次");
            } else if ("1".equals(mtaskLimit)) {
                pub_task_limit.setText("每天限一次");
            } else if ("2".equals(mtaskLimit)) {
                pub_task_limit.setText("不限次数");
            }
        } else {
            pub_task_limit.setText("");
        }
        // Runs in the middle of filling so that pulled cities show up once the city list is
        // present; without that list, it does nothing.
        selectCities();
        if (!TextUtils.isEmpty(publishJobInfo.deviceLimit)) {
            mdeviceLimit = publishJobInfo.deviceLimit;
            if ("0".equals(mdeviceLimit)) {
                pub_task_equipment.setText("安卓");
            } else if ("1".equals(mdeviceLimit)) {
                pub_task_equipment.setText("ios");
            } else if ("2".equals(mdeviceLimit)) {
                pub_task_equipment.setText("不限");
            }
        } else {
            pub_task_equipment.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlineTitle)) {
            task_title.setText(publishJobInfo.onlineTitle);//标题
        } else {
            task_title.setText("");
        }
        if (!TextUtils.isEmpty(publishJobInfo.onlineContent)) {
            et_text1.setText(publishJobInfo.onlineContent);//内容
        } else {
            et_text1.setText("");
        }
        // The rows of the form before are dropped for one empty first row, so only steps after the
        // first inflate a new row. Each row i is then filled from the list entry with the same index.
        ll_task_step.removeAllViews();
        // Old picture paths are dropped so they cannot attach to the new rows, and step goes back
        // to 1 before row 1 is added.
        mpath.clear();
        step = 1;
        addStepView();
        for (int i = 0; !ListUtil.isEmpty(publishJobInfo.onlineTaskStepVo) && i < publishJobInfo.onlineTaskStepVo.size(); i++) {
            // step counts the rows so far, which numbers each new row and lets fillBean walk them all.
            step = i + 1;
            if (0 != i) {
                addStepView();
            }
            PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean stepVoBean = publishJobInfo.onlineTaskStepVo.get(i);
            View childAt = ll_task_step.getChildAt(i);
            EditText et_task_step = (EditText) childAt.findViewById(R.id.et_task_step);
            EditText et_text2 = (EditText) childAt.findViewById(R.id.et_text2);
            et_task_step.setText(stepVoBean.taskStepTitle);//任务步骤
            et_text2.setText(stepVoBean.taskStepContent);//任务步骤内容
            GlideUtil.displayImage(mContext, stepVoBean.taskStepPicture, (ImageView) childAt.findViewById(R.id.photo_added), 0);
            // Stored under i + 1 to match the key fillBean looks up for row i, so a pulled picture
            // is sent again unless a new upload replaces it.
            mpath.put(i + 1, stepVoBean.taskStepPicture);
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
    }

    /**
     * Each stored name is mapped back to its tag position; no names clear the selection. Until the
     * city list has arrived there is nothing to select; getCityInfoSuccess calls this again.
     * indexOf yields -1 for a name not in the list.
     */
    private void selectCities() {
        if (tagAdapter != null && !TextUtils.isEmpty(publishJobInfo.onlineCity)) {
            // Splits on the comma that fillBean joins with; for example "A,C" gives two names, and
            // each is looked up to a position in cityListInfo.
            String[] cityNames = publishJobInfo.onlineCity.split(",");
            Set<Integer> positions = new HashSet<>();
            for (int i = 0; i < cityNames.length; i++) {
                positions.add(cityListInfo.indexOf(cityNames[i]));
            }
            tagAdapter.setSelectedList(positions);
        } else if (tagAdapter != null) {
            tagAdapter.setSelectedList(null);
        }
    }

    @Override
    public void onDraftListClick() {
        // Opens the draft list with pageType "2" for result 1007, whose data carries the
        // ptimeTemplateId of the chosen draft.
        Intent intent = new Intent(mContext, MydraftListActivity.class);
        intent.putExtra("pageType", "2");
        startActivityForResult(intent, 1007);
    }

    @Override
    public void onSaveDraftClick() {
        // Saves the bean exactly as fillBean builds it; unlike publish and preview, nothing is
        // added to it here.
        fillBean();
        mPresenter.saveTaskInfo(publishJobInfo);
    }

    @Override
    public void onResetClick() {

        // Filling from an empty bean blanks every field, leaves one empty step row and clears the
        // city selection. The three codes keep their values, because fillContent only assigns them
        // when the bean's field is non-empty.
        publishJobInfo = new PullTaskInfoBean.ResultStringBean();
        fillContent();
    }

    /**
     * Empty until a successful return from preview (1009) copies them from payobj; fillBean sends
     * them with each later bean.
     */
    private String monlineCode = "";
    private String mhoneyFlowId = "";
    private String mprepareFlowId = "";//单号

    private void fillBean() {

        // A new bean on each call; fields fillBean does not set, such as the dates, are up to the
        // caller.
        publishJobInfo = new PullTaskInfoBean.ResultStringBean();
        publishJobInfo.onlineCode = monlineCode;
        publishJobInfo.honeyFlowId = mhoneyFlowId;
        publishJobInfo.prepareFlowId = mprepareFlowId;
        // Reads the company and user codes from the logged-in user held by the application, so a
        // login has to be present.
        publishJobInfo.publishCompanyCode = ESHApplication.getInstance().mLoginUser.resultObject.companyCode;
        publishJobInfo.publishUserCode = ESHApplication.getInstance().mLoginUser.resultObject.userCode;
        publishJobInfo.onlineType = pub_task_type.getText().toString().trim();//任务类型
        publishJobInfo.onlinePrice = online_price.getText().toString().trim();//单价
        publishJobInfo.onlineNum = online_num.getText().toString().trim();//发布数量
        publishJobInfo.showPrice = "";
        publishJobInfo.prepareAmount = "";//平台垫付金额
        publishJobInfo.scanNum = "";//浏览人数
        publishJobInfo.verifyCycle = pub_task_comfirm_time.getText().toString().trim();//验证周期(小时)
        // A label such as "4" followed by the hour suffix is split on the suffix and gives "4"; an
        // empty label leaves completeCycle unset.
        if (StringUtil.isNotEmpty(pub_task_complete_time.getText().toString().trim()))
            publishJobInfo.completeCycle = pub_task_complete_time.getText().toString().trim().split("小时")[0];//完成周期(小时)
        publishJobInfo.limitStudent = mlimitStudent;//是否限制学生
        // Turns the selected tag positions into names, in the set's iteration order, joined with
        // commas; the trailing comma is then cut off, so positions 0 and 2 of the list A, B, C
        // give "A,C".
        mselectPosSet = id_flowlayout.getSelectedList();
        String cities = "";
        for (int index : mselectPosSet) {
            cities += cityListInfo.get(index) + ",";
        }
        if (cities.endsWith(",")) {
            cities = cities.substring(0, cities.length() - 1);
        }
        publishJobInfo.onlineCity = cities;//城市列表(逗号隔开)
        publishJobInfo.deviceLimit = mdeviceLimit;//是否限安卓
        publishJobInfo.taskLimit = mtaskLimit;//0:每人限一次1:每天限一次2,不限次数
        publishJobInfo.onlineTitle = task_title.getText().toString().trim();
        publishJobInfo.onlineContent = et_text1.getText().toString().trim();
        publishJobInfo.contacts = et_contact.getText().toString().trim();
        publishJobInfo.contactsMobile = et_phone.getText().toString().trim();
        publishJobInfo.contactsWechat = et_wechat.getText().toString().trim();
        List<PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean> beanList = new ArrayList<>();
        // Walks every row: child i is step i + 1 and gets the 1-based index (i + 1). Rows with
        // empty text are left out, so kept rows keep their own numbers; if rows 1 and 3 are
        // filled, the list holds indexes "1" and "3".
        for (int i = 0; i < step; i++) {
            PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean stepVoBean = new PullTaskInfoBean.ResultStringBean.OnlineTaskStepVoBean();
            stepVoBean.onlineStepIndex = (i + 1) + "";
            View childAt = ll_task_step.getChildAt(i);
            EditText et_task_step = (EditText) childAt.findViewById(R.id.et_task_step);
            EditText et_text2 = (EditText) childAt.findViewById(R.id.et_text2);
            stepVoBean.taskStepTitle = et_task_step.getText().toString().trim();
            stepVoBean.taskStepContent = et_text2.getText().toString().trim();
            // 只提交已填写内容的步骤
            if (!StringUtil.isEmpty(stepVoBean.taskStepContent)) {
                // Only kept rows take their uploaded picture; a row with a picture but no text
                // sends neither.
                if (StringUtil.isNotEmpty(mpath.get(i + 1))) {
                    stepVoBean.taskStepPicture = mpath.get(i + 1);
                }
                beanList.add(stepVoBean);
            }
        }
        publishJobInfo.onlineTaskStepVo = beanList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled camera, picker, crop, draft list or preview
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The camera result is read from the PHOTO_FILE and PHOTO_URI fields set in
            // cameraPhoto (or restored in onCreate). Both photo sources then go through the same
            // crop screen (request 1003).
            if (requestCode == CAMERA_PHOTO) {
                Bundle extra = new Bundle();
                extra.putString("path", PHOTO_FILE.getAbsolutePath());
                extra.putString("uri", PHOTO_URI.toString());
                Intent intent = new Intent(mContext, ClipImageActivity.class);
                intent.putExtras(extra);
                startActivityForResult(intent, 1003);
            } else if (requestCode == LOCAL_PHOTO) {
                if (data != null) {
                    Uri uri = data.getData();
                    Bundle extra = new Bundle();
                    // The picked image's URI goes to the crop screen as a string, the same way as
                    // the camera's URI.
                    extra.putString("uri", uri.toString());
                    Intent intent = new Intent(mContext, ClipImageActivity.class);
                    intent.putExtras(extra);
                    startActivityForResult(intent, 1003);
                }
            } else if (requestCode == 1003) {//裁剪
                if (data != null) {
                    // The crop screen returns the cropped file's path under "crop_image"; the
                    // upload's answer arrives in uploadSuccess or requestFail.
                    localPath = data.getStringExtra("crop_image");
                    if (!TextUtils.isEmpty(localPath)) {
                        if (mPresenter != null) {
                            mPresenter.upload(localPath);
                        }
                    }
                }
            } else if (requestCode == 1007) {
                // The chosen draft is fetched by its id, and the answer arrives in
                // pullTaskInfoSuccess.
                String ptimeTemplateId = data.getStringExtra("ptimeTemplateId");
                mPresenter.pullTaskInfo(ptimeTemplateId);
            } else if (Activity.RESULT_OK == resultCode && requestCode == 1009) {
                // Copies the ids of the publish result so the next draft or publish is sent with
                // them.
                monlineCode = payobj.onlineCode;
                mhoneyFlowId = payobj.honeyFlowId;
                mprepareFlowId = payobj.prepareFlowId;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                cameraPhoto();
            } else {
                Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                selectPhoto();
            } else {
                Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void paySuccessBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static slot lets go of this screen once it is gone.
        if (JobActivityBean.paySuccessBack == this) JobActivityBean.paySuccessBack = null;
    }
}
