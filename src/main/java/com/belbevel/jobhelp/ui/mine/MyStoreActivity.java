/*
 * Shows the logged-in user's store header and opens edit screens from taps. It also runs the
 * portrait pipeline: a camera or gallery result goes to ClipImageActivity under request 1003. The
 * cropped file path then goes to UpdatePortraitPresenter, whose updateSuccess shows the new image.
 * The camera file and uri are kept in static fields and in the saved instance state, so they
 * survive while the camera app is open.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.UpdatePortraitContract;
import com.belbevel.jobhelp.presenter.UpdatePortraitPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import java.io.File;

public class MyStoreActivity extends BaseActivity<UpdatePortraitPresenter> implements UpdatePortraitContract.View {
    @BindView(R.id.mine_user_portrait)
    ImageView mPortrait;
    @BindView(R.id.mine_username)
    TextView mUsername;
    @BindView(R.id.mine_v_info_layout)
    View mVInfoLayout;
    TextView mSContactText;

    /**
     * Static and public: any code can set it, and it outlives a single instance of this activity
     * within the process.
     */
    public static File PHOTO_FILE;
    private static Uri PHOTO_URI;

    /**
     * Request codes for picking an image; the crop step uses the literal 1003, and the edit
     * screens use 10 and 12.
     */
    private final int LOCAL_PHOTO = 1001;
    private final int CAMERA_PHOTO = 1002;
    private UserBean.ResultObjectBean mUserBean;
    private String userType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_store;
    }

    /** initViews reads the user that initDatas loads, so the data comes first. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo's file and uri come back from the saved state when the process was killed
        // while the camera was open.
        if (PHOTO_FILE == null && savedInstanceState != null) {
            PHOTO_FILE = (File) savedInstanceState.getSerializable("photo_file");
            PHOTO_URI = savedInstanceState.getParcelable("photo_uri");
        }
        initDatas();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save, null included, so a restore can bring back null.
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
    }

    @Override
    protected void initInjector() {
        mPresenter = new UpdatePortraitPresenter(this);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "我的门店", R.mipmap.common_back_icon,
                false, true);
        if (ESHApplication.getInstance().mLoginUser == null) {
            return;
        }
        // A null resultObject leaves the default portrait and an empty name.
        if (mUserBean != null) {
            GlideUtil.displayCircleImage(mContext, mUserBean.headPhoto, mPortrait, R.mipmap.default_portrait_icon);
        } else {
            mPortrait.setImageResource(R.mipmap.default_portrait_icon);
        }
        if (mUserBean != null) {
            mUsername.setText(mUserBean.showname);
        }
        // The info section is hidden for every user.
        mVInfoLayout.setVisibility(View.GONE);
        if (mUserBean != null) {
            userType = mUserBean.userType;
        }

    }

    @Override
    protected void initDatas() {
       mUserBean = ESHApplication.getInstance().mLoginUser.resultObject;
    }

    @OnClick({R.id.user_portrait_layout, R.id.username_layout, R.id.v_personal_introduction_layout,//个人简介
            R.id.v_modify_password_layout, R.id.v_good_field_layout,//专长
            R.id.v_sample_reels_layout, R.id.v_finance_info_layout, R.id.v_real_name_authentication_layout//财务信息//实名认证
    })
    public void onClick(View view) {
        // Taps are ignored when no one is logged in.
        if (ESHApplication.getInstance().mLoginUser == null) {
            return;
        }
        switch (view.getId()) {
            // A portrait tap, like the other bound layouts that fall to default, starts nothing.
            case R.id.user_portrait_layout:
                break;
            case R.id.username_layout:
                Intent usernameIntent = new Intent(mContext, ModifyUserInfoActivity.class);
                usernameIntent.putExtra("type", "1");
                // Request 10 lets onActivityResult refresh the name; request 12 matches no branch
                // there, so that result changes nothing on this screen.
                startActivityForResult(usernameIntent, 10);
                break;
            case R.id.v_personal_introduction_layout: //修改简介
                Intent introductionIntent = new Intent(mContext, ModifyUserInfoActivity.class);
                introductionIntent.putExtra("type", "2");
                startActivity(introductionIntent);
                break;
            case R.id.v_modify_password_layout:  //修改密码
                startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                break;
            case R.id.v_real_name_authentication_layout: //实名认证
                Intent realNameIntent = new Intent(mContext, ModifyUserInfoActivity.class);
                realNameIntent.putExtra("type", "3");
                startActivityForResult(realNameIntent, 12);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera, gallery, crop or edit screen
        // leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_PHOTO) {//拍照
                Bundle bundle = new Bundle();
                // Uses the static file and uri, which onCreate may have restored after the process
                // was recreated.
                bundle.putString("path", PHOTO_FILE.getAbsolutePath());
                bundle.putString("uri", PHOTO_URI.toString());
                Intent intent = new Intent(mContext, ClipImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1003);
            } else if (requestCode == LOCAL_PHOTO) {//相册
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery case passes only the uri, with no file path, to the crop screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", uri.toString());
                    Intent intent = new Intent(mContext, ClipImageActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1003);
                }
            } else if (requestCode == 1003) {//裁剪回调
                if (data != null) {
                    String path = data.getStringExtra("crop_image");
                    // An empty path or a missing presenter skips the upload.
                    if (!TextUtils.isEmpty(path) && mPresenter != null) {
                        mPresenter.updatePortrait(path);
                    }
                }
            } else if (10 == requestCode) {//修改用户名
                // Reads username from the cached user object rather than from the result intent,
                // while initViews showed showname.
                mUsername.setText(mUserBean.username);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 10 is the camera permission and 11 is file reading; only the first result is
        // checked, and a grant takes no action here.
        if (requestCode == 10) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void updateSuccess(String userPortraitUrl) {
        showToast("更新头像成功");
        // Shows the returned url circle-cropped, falling back to the default portrait.
        GlideUtil.displayCircleImage(mContext, userPortraitUrl, mPortrait, R.mipmap.default_portrait_icon);
    }

    @Override
    public void updateFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }


}
