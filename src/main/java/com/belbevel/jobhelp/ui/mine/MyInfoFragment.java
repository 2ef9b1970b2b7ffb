/*
 * Shows the signed-in user's profile page: name, avatar, badges, balances and shortcuts to the
 * job, follow, cash and settings screens. initViews fills the views from the application's login
 * user, and each onResume asks the presenter for the balance and service phone. The presenter
 * answers through the UserCenterContract.View callbacks below (showHoney, uploadSuccess,
 * queryUserDetailSuccess, changeSuccess, showCustomerTelephone). Avatar changes run as a chain of
 * activity results: a camera or gallery pick goes to ClipImageActivity under code 1003, and the
 * cropped result is uploaded. Runtime permission requests use codes 10 to 12, and their grant
 * restarts the action that asked for them.
 */
package com.belbevel.jobhelp.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.UserCenterContract;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.http.response.HoneyBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.presenter.UserCenterPresender;
import com.belbevel.jobhelp.ui.DiscoverComonActivity;
import com.belbevel.jobhelp.ui.PublishComparyActivity;
import com.belbevel.jobhelp.ui.money.InputMoneyActivity;
import com.belbevel.jobhelp.ui.money.PullCashActivity;
import com.belbevel.jobhelp.ui.setting.NumberPwdActivity;
import com.belbevel.jobhelp.ui.setting.SettingActivity;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class MyInfoFragment extends BaseFragment<UserCenterPresender> implements View.OnClickListener, UserCenterContract.View {
    @BindView(R.id.user_head_photo)
    ImageView headerIcon;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.ll_user3)
    View ll_user3;

    @BindView(R.id.ll_user9)
    View ll_user9;

    @BindView(R.id.iv_comfirm)
    ImageView iv_comfirm;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_wechat_name)
    TextView userWechatName;

    @BindView(R.id.my_job_title)
    TextView my_job_title;


    @BindView(R.id.person_balance)
    TextView personBalance;
    @BindView(R.id.active_balance)
    TextView activeBalance;
    @BindView(R.id.total_balance)
    TextView totalBalance;

    @BindView(R.id.user_change)
    ImageView userChange;

    /**
     * Set in initViews from the application's login user and read by onResume, onClick and
     * onActivityResult, so initViews has to run before any of them.
     */
    UserBean userInfo = null;
    /**
     * Built on the first avatar tap and reused afterwards; dialogClickListener dismisses it before
     * acting on the chosen row.
     */
    private PhotoChooseDialog mPhotoChooseDialog;
    /**
     * Static so the camera result can still give the crop screen the path and uri chosen before
     * launch, and kept in the saved state for a process killed meanwhile. The camera's own result
     * data is not read.
     */
    public static File PHOTO_FILE;
    private static Uri PHOTO_URI;
    /**
     * Activity request codes: 198 and 199 expect resultCode 1 on success, 1001 and 1002 expect
     * RESULT_OK, and 1003 is the crop screen. They are separate from the permission codes 10 to
     * 12.
     */
    private final int PULL_CASH_REQUEST_CODE = 198;
    private final int INPUT_MONEY_REQUEST_CODE = 199;
    private final int LOCAL_PHOTO = 1001;//相册选照片
    private final int CAMERA_PHOTO = 1002;//照相机拍照
    /**
     * Last balance from showHoney, passed whole to the cash screen; it is null until the first
     * query answers.
     */
    private HoneyBean honeyBean;
    /**
     * Filled by showCustomerTelephone and dialled by call, both from the contact button and after
     * the call permission is granted.
     */
    private String mCustomerTelephone;
    /**
     * 0 until the first flushUserInfo, then 1 for the rest of the fragment's life.
     */
    int type = 0;
    /**
     * Camera needs CAMERA and the gallery needs WRITE_EXTERNAL_STORAGE. When the permission is
     * missing, the request code (10 or 11) leads onRequestPermissionsResult back to the same
     * method.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_choose_local:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                11);
                    } else {
                        selectPhoto();//有权限，直接获取照片
                    }
                    break;
                case R.id.photo_choose_camera:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
                    } else {
                        cameraPhoto();//有权限，直接开启摄像头
                    }
                    break;
                default:
            }
        }
    };

    @Override
    protected void initInjector() {
        mPresenter = new UserCenterPresender();
    }

    /** Takes back the photo's file and uri when the process was killed while the camera was open. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PHOTO_FILE == null && savedInstanceState != null) {
            PHOTO_FILE = (File) savedInstanceState.getSerializable("photo_file");
            PHOTO_URI = savedInstanceState.getParcelable("photo_uri");
        }
    }

    /**
     * Pairs with onCreate: the static photo file and uri go into the bundle so the camera result
     * can still find them if the process died while the camera was open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * Runs on each return to this page, so balances and the service phone are re-queried after the
     * cash, recharge or settings screens close.
     */
    @Override
    public void onResume() {
        super.onResume();
        flushUserInfo();
        mPresenter.queryHoney(userInfo.resultObject.userCode);
        mPresenter.queryCustomeTelephone();

    }

    /**
     * Redraws everything from the login user and is called again by queryUserDetailSuccess and
     * changeSuccess. The RxBus listener is registered at the start of each call.
     */
    @Override
    protected void initViews() {
        initRxBus();
        userInfo = ESHApplication.getInstance().mLoginUser;
        // Shows the real name, or the login username when the name is empty.
        String user_name = StringUtil.isEmpty(userInfo.resultObject.name) ? userInfo.resultObject.username : userInfo.resultObject.name;
        String wechatName = userInfo.resultObject.wechatName;
        userName.setText(user_name);
        userWechatName.setText(wechatName);
        GlideUtil.displayCircleImage(mContext, userInfo.resultObject.headPhoto, headerIcon, R.mipmap.icon_head);
        //0：女，1：男
        if (StringUtil.isEmpty(userInfo.resultObject.companyCode)) {
            if ("0".equals(userInfo.resultObject.sex)) {
                iv_sex.setImageResource(R.mipmap.woman_icon);
            } else if ("1".equals(userInfo.resultObject.sex)) {
                iv_sex.setImageResource(R.mipmap.man_icon);
            }
        } else {
            if ("2".equals(userInfo.resultObject.userType)) {
                iv_sex.setImageResource(R.mipmap.qiye);
            } else {
                iv_sex.setImageResource(R.mipmap.unqiye);
            }
        }
        //0：未实名，1：已实名
        if ("0".equals(userInfo.resultObject.isRealName)) {
            iv_comfirm.setImageResource(R.mipmap.user_center_no_real_name);
        } else if ("1".equals(userInfo.resultObject.isRealName)) {
            iv_comfirm.setImageResource(R.mipmap.user_center_real_name);
        }

        // userType "2" switches to the company layout: the company job block and the company row
        // ll_user3 are shown, and the personal job block and ll_user9 are hidden. Any other value
        // does the opposite.
        if ("2".equals(userInfo.resultObject.userType)) {
            mRootView.findViewById(R.id.user_center_job).setVisibility(View.GONE);
            mRootView.findViewById(R.id.company_center_job).setVisibility(View.VISIBLE);
            ll_user9.setVisibility(View.GONE);
            ll_user3.setVisibility(View.VISIBLE);

        } else {
            mRootView.findViewById(R.id.user_center_job).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.company_center_job).setVisibility(View.GONE);
            ll_user3.setVisibility(View.GONE);
            ll_user9.setVisibility(View.VISIBLE);

        }


        if ("2".equals(userInfo.resultObject.userType)) {
            userChange.setImageResource(R.mipmap.change_to_person);
        } else {
            userChange.setImageResource(R.mipmap.change_to_company);

        }
    }

    /**
     * Skips the detail query on the first resume, where initViews has just drawn fresh data. Every
     * later resume asks the presenter for user detail, and queryUserDetailSuccess then saves it
     * and redraws.
     */
    private void flushUserInfo() {
        if (type == 1) {
            mPresenter.queryUserDetail(ESHApplication.getInstance().mLoginUser.resultObject.userCode);
        } else {
            type = 1;
        }
    }

    /**
     * A missing amount shows as "0" in each of the three balance fields. The bean is kept for the
     * cash screen.
     */
    @Override
    public void showHoney(HoneyBean honeyBean) {
        String enableHoneyAmount = StringUtil.isEmpty(honeyBean.resultObject.enableHoneyAmount) ? "0" : honeyBean.resultObject.enableHoneyAmount;

        personBalance.setText(enableHoneyAmount);
        String disableHoneyAmount = StringUtil.isEmpty(honeyBean.resultObject.disableHoneyAmount) ? "0" : honeyBean.resultObject.disableHoneyAmount;

        activeBalance.setText(disableHoneyAmount);
        String totalHoneyAmount = StringUtil.isEmpty(honeyBean.resultObject.totalHoneyAmount) ? "0" : honeyBean.resultObject.totalHoneyAmount;

        totalBalance.setText(totalHoneyAmount);
        this.honeyBean = honeyBean;
        //0无密码、1有密码
        if ("0".equals(honeyBean.resultObject.hasPassword))
            startActivity(new Intent(mContext, NumberPwdActivity.class));
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }

    /**
     * ButterKnife binds every id in the list to this method. The photo dialog, cash and recharge
     * screens use startActivityForResult so onActivityResult can react, while the other shortcuts
     * start plain activities.
     */
    @Override
    @OnClick({R.id.black_user, R.id.job_alread_publish, R.id.check_all_job, R.id.check_all_job2, R.id.user_info_setting, R.id.user_center_job_sign, R.id.user_center_job_running, R.id.user_center_job_judge, R.id.user_center_job_running2,
            R.id.user_center_job_judge2, R.id.user_center_follow_company, R.id.user_center_follow_user, R.id.user_center_my_coupon,
            R.id.user_center_draw_cash, R.id.user_center_recharge, R.id.user_center_feed_back, R.id.user_center_contact_service,
            R.id.user_head_photo, R.id.ll_user3, R.id.user_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_head_photo:
                if (mPhotoChooseDialog == null) {
                    mPhotoChooseDialog = new PhotoChooseDialog(mContext, "拍照", "从相册选择", dialogClickListener);
                }
                mPhotoChooseDialog.showDialog();
                break;
            case R.id.user_info_setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.check_all_job:
            // The MySignJobActivity shortcuts differ only in pageFrom: 0 for all jobs, 1 for
            // signed or published, 2 for running, 3 for judged.
            case R.id.check_all_job2: {
                Intent intent = new Intent();
                intent.setClass(mContext, MySignJobActivity.class);
                intent.putExtra("pageFrom", 0);
                mContext.startActivity(intent);
            }
            break;
            case R.id.job_alread_publish:
            case R.id.user_center_job_sign: {
                Intent intent = new Intent();
                intent.setClass(mContext, MySignJobActivity.class);
                intent.putExtra("pageFrom", 1);
                mContext.startActivity(intent);
            }
            break;
            case R.id.ll_user3: {
                //点击整个公司,进入公司详情页
                Intent intent = new Intent(mContext, PublishComparyActivity.class);
                intent.putExtra("company_id", userInfo.resultObject.companyCode);
                startActivity(intent);
            }
            break;
            case R.id.user_center_job_judge:
            case R.id.user_center_job_judge2:
                //评价
            {
                Intent intent = new Intent();
                intent.setClass(mContext, MySignJobActivity.class);
                intent.putExtra("pageFrom", 3);
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_job_running:
            case R.id.user_center_job_running2:
                //工作中
            {
                Intent intent = new Intent();
                intent.setClass(mContext, MySignJobActivity.class);
                intent.putExtra("pageFrom", 2);
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_follow_company: {
                Intent intent = new Intent();
                intent.setClass(mContext, MyFollowActivity.class);
                intent.putExtra("page_type", "company");
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_follow_user:
                //关注的人
            {
                Intent intent = new Intent();
                intent.setClass(mContext, MyFollowActivity.class);
                intent.putExtra("page_type", "friend");
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_my_coupon: {
                Intent intent = new Intent();
                intent.setClass(mContext, DiscoverComonActivity.class);
                intent.putExtra("page_type", "coupon");
                mContext.startActivity(intent);
            }
            break;
            case R.id.black_user:
                //黑名单用户
            {
                Intent intent = new Intent();
                intent.setClass(mContext, MyFollowActivity.class);
                intent.putExtra("page_type", "blackUser");
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_draw_cash: {
                Intent intent = new Intent();
                intent.setClass(mContext, PullCashActivity.class);
                intent.putExtra("honeyBean", honeyBean);
                startActivityForResult(intent, PULL_CASH_REQUEST_CODE);
            }
            break;
            case R.id.user_center_recharge: {
                Intent intent = new Intent();
                intent.setClass(mContext, InputMoneyActivity.class);
                startActivityForResult(intent, INPUT_MONEY_REQUEST_CODE);
            }
            break;
            case R.id.user_center_feed_back: {
                Intent intent = new Intent();
                intent.setClass(mContext, SurgestCallbackActivity.class);
                mContext.startActivity(intent);
            }
            break;
            case R.id.user_center_contact_service: {
                // Dials whatever number the presenter returned; until showCustomerTelephone has
                // run the value is null.
                call(mCustomerTelephone);
            }
            break;
            case R.id.user_name:
                showToast("用户姓名");
                break;
            case R.id.user_wechat_name:
                showToast("微信名");
                break;
            // Sends the current code and type. changeSuccess then stores the returned user and
            // redraws.
            case R.id.user_change:
                mPresenter.userChangeRole(userInfo.resultObject.userCode, userInfo.resultObject.userType);
                break;
            default:
        }
    }

    /**
     * 打电话
     */
    private void call(String number) {
        // ACTION_CALL dials at once without the dialer confirmation, which is why CALL_PHONE is
        // checked first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Asked through this fragment with its own code 12, so that onRequestPermissionsResult
            // places the call once it is granted.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 12);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 开启摄像头功能,并设置拍照完成后存储的路径
     */
    private void cameraPhoto() {
        // The file is named by the current millisecond, for example 1234567890123.jpg, inside the
        // image cache directory. Both file and uri are kept statically for onActivityResult.
        if (Util.isHasSDcard()) {
            File file = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
            PHOTO_FILE = new File(file, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PHOTO_URI = FileProvider.getUriForFile(mContext.getApplicationContext(),
                        "com.belbevel.jobhelp.fileprovider", PHOTO_FILE);
            } else {
                PHOTO_URI = Uri.fromFile(PHOTO_FILE);
            }
            // The camera writes to EXTRA_OUTPUT, and the result relies on that file rather than on
            // the returned intent.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
            startActivityForResult(intent, CAMERA_PHOTO);// 拍照后，返回码是CAMERA_PHOTO
        } else {
            showToast("无存储卡，暂时使用该功能");
        }
    }

    /**
     * 开启照片获取页面
     */
    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, LOCAL_PHOTO);
    }

    /**
     * RESULT_OK drives the avatar chain: camera (1002) or gallery (1001) leads to the crop screen
     * (1003), and the crop result is uploaded. resultCode 1 is the success signal from the cash
     * and recharge screens and reloads the balance. Cancels and other codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String uri;
            Bundle extras;
            // The camera branch sends both the file path and the uri, while the gallery branch has
            // only the picked content uri to send.
            if (requestCode == CAMERA_PHOTO) {
                extras = new Bundle();
                extras.putString("path", PHOTO_FILE.getAbsolutePath());
                extras.putString("uri", PHOTO_URI.toString());
                Intent clipIntent = new Intent(mContext, ClipImageActivity.class);
                clipIntent.putExtras(extras);
                startActivityForResult(clipIntent, 1003);
            } else if (requestCode == LOCAL_PHOTO) {
                if (data != null) {
                    Uri originalUri = data.getData();
                    extras = new Bundle();
                    extras.putString("uri", originalUri.toString());
                    Intent clipIntent = new Intent(mContext, ClipImageActivity.class);
                    clipIntent.putExtras(extras);
                    startActivityForResult(clipIntent, 1003);
                }
            } else if (requestCode == 1003) {
                // The cropped image comes back as the string extra crop_image. An empty value
                // skips the upload, and a non-empty one is uploaded under the stored user id.
                if (data == null) {
                    return;
                }
                uri = data.getStringExtra("crop_image");
                if (!TextUtils.isEmpty(uri)) {
                    mPresenter.upload(LoginUtil.getUserId(mContext), uri);
                }
            }
        } else if (resultCode == 1) {
            //提现成功
            if (requestCode == PULL_CASH_REQUEST_CODE) {
                showToast("提现成功，请等待平台审核");
                mPresenter.queryHoney(userInfo.resultObject.userCode);
            }
            //充值成功
            if (requestCode == INPUT_MONEY_REQUEST_CODE) {
                showToast("充值成功，最迟24小时内充值到账");
                mPresenter.queryHoney(userInfo.resultObject.userCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 is the one routed to cameraPhoto. Code 11 goes to selectPhoto, and a granted 12
        // places the customer service call. Any other code is ignored.
        if (requestCode == 10) {//拍照权限
            // The storage branch works the same way as this one. Denial only shows a toast; the
            // user has to tap the avatar again to retry.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else {
                // Permission Denied
                Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {//读取文件权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                // Permission Denied
                Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 12 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call(mCustomerTelephone);
        }
    }

    /**
     * 初始化rxbus
     */
    private void initRxBus() {
        Disposable subscribe = RxBus.getInstance().register(RxBusMassageBean.class, new Consumer<RxBusMassageBean>() {
            @Override
            public void accept(RxBusMassageBean bean) throws Exception {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    if (ESHApplication.getInstance().mLoginUser == null) {
                        return;
                    }
                    UserBean.ResultObjectBean resultObject = ESHApplication.getInstance().mLoginUser.resultObject;
                    if (resultObject != null) {
                        userWechatName.setText(resultObject.wechatName);
                        GlideUtil.displayCircleImage(mContext, resultObject.headPhoto, headerIcon, R.mipmap.icon_head);
                    }
                }
            }
        });
        //RxBusMassageBean  用户信息更改后的消息
        RxBus.getInstance().addSubscription(this, subscribe);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Shows the uploaded avatar from the server url with no placeholder image (0).
     */
    @Override
    public void uploadSuccess(String url) {
        GlideUtil.displayCircleImage(mContext, url, headerIcon, 0);
    }

    /**
     * Stores the fetched user as the login info, then initViews redraws the whole page from the
     * login user.
     */
    @Override
    public void queryUserDetailSuccess(UserBean userBean) {
        LoginUtil.saveLoginInfo(mContext, userBean);
        initViews();
    }

    /**
     * After the role change the stored user is replaced. initViews redraws the layout for the new
     * type, and onResume then runs a detail query (type is already 1), the balance query and the
     * phone query. The switch icon is set again from the new userType.
     */
    @Override
    public void changeSuccess(UserBean userBean) {
        LoginUtil.saveLoginInfo(mContext, userBean);
        initViews();
        onResume();
        if ("2".equals(userInfo.resultObject.userType)) {
            userChange.setImageResource(R.mipmap.change_to_person);
        } else {
            userChange.setImageResource(R.mipmap.change_to_company);

        }
    }

    @Override
    public void showCustomerTelephone(String telephone) {
        mCustomerTelephone = telephone;
    }

    /**
     * BaseFragment inflates this layout as mRootView, which initViews searches for the two job
     * blocks.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_center;
    }
}
