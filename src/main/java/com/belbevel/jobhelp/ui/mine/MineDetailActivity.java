/*
 * Shows the logged-in user's profile screen with the portrait, the name, and rows that open
 * screens for editing the name, the personal introduction or the password. Clicks reach onClick
 * through the binding, and the name row is started with request code 10 so onActivityResult can
 * refresh the name on return. onActivityResult also passes picked images through ClipImageActivity
 * under request 1003 and hands the cropped path to UpdatePortraitPresenter, whose results come
 * back through updateSuccess or updateFail. The camera file and uri live in static fields that are
 * written to and read back from the saved state.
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
import com.belbevel.jobhelp.contract.UpdatePortraitContract;
import com.belbevel.jobhelp.presenter.UpdatePortraitPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import java.io.File;

public class MineDetailActivity extends BaseActivity<UpdatePortraitPresenter> implements UpdatePortraitContract.View {

    @BindView(R.id.mine_user_portrait)
    ImageView mPortrait;

    @BindView(R.id.mine_username)
    TextView mUsername;

    @BindView(R.id.mine_v_info_layout)
    View mVInfoLayout;

    /**
     * Copied from the login user in initViews, and set only when resultObject exists.
     */
    private String userType;

    TextView mSContactText;

    /**
     * 调用本地相册返回图片
     */
    private final int LOCAL_PHOTO = 1001;

    /**
     * 调用相机返回图片
     */
    private final int CAMERA_PHOTO = 1002;

    /**
     * 拍照获取的照片地址
     */
    public static File PHOTO_FILE;

    /**
     * Static like PHOTO_FILE, so both values outlive a single activity instance.
     */
    private static Uri PHOTO_URI;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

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
        // Both keys are written even when their values are null; onCreate reads them back under
        // the same names.
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initInjector() {
        // Passes this activity, which implements UpdatePortraitContract.View, to the presenter.
        mPresenter = new UpdatePortraitPresenter(this);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "个人信息", R.mipmap.common_back_icon, false, true);

        // 显示用户信息
        if (ESHApplication.getInstance().mLoginUser != null) {
            if (ESHApplication.getInstance().mLoginUser.resultObject != null) {
                GlideUtil.displayCircleImage(mContext, ESHApplication.getInstance().mLoginUser.resultObject.headPhoto, mPortrait, R.mipmap.default_portrait_icon);
            } else {
                mPortrait.setImageResource(R.mipmap.default_portrait_icon);
            }
            if (ESHApplication.getInstance().mLoginUser.resultObject != null) {
                mUsername.setText(ESHApplication.getInstance().mLoginUser.resultObject.name);
            }

            // The layout under mine_v_info_layout is hidden here whatever the user type.
            mVInfoLayout.setVisibility(View.GONE);

            if (ESHApplication.getInstance().mLoginUser.resultObject != null) {
                userType = ESHApplication.getInstance().mLoginUser.resultObject.userType;
            }
        }
    }

    @OnClick({R.id.mine_user_portrait, R.id.username_layout, R.id.v_personal_introduction_layout,
            R.id.v_modify_password_layout, R.id.v_good_field_layout,
            R.id.v_sample_reels_layout, R.id.v_finance_info_layout, R.id.v_real_name_authentication_layout})
    public void onClick(View v) {
        // Every row is ignored while nobody is logged in.
        if (ESHApplication.getInstance().mLoginUser == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.mine_user_portrait:   // 头像
                break;
            case R.id.username_layout:
                Intent usernameIntent = new Intent(mContext, ModifyUserInfoActivity.class);
                // The "type" extra is "1" for the name row and "2" for the introduction row, with
                // the same target screen for both.
                usernameIntent.putExtra("type", "1");
                // Request code 10 lets onActivityResult refresh the name after an edit; the
                // introduction row uses startActivity because nothing is updated on its return.
                startActivityForResult(usernameIntent, 10);
                break;
            case R.id.v_personal_introduction_layout:
                Intent personalInfoIntent = new Intent(mContext, ModifyUserInfoActivity.class);
                personalInfoIntent.putExtra("type", "2");
                startActivity(personalInfoIntent);
                break;
            case R.id.v_modify_password_layout:
                startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                break;
            case R.id.v_good_field_layout:
                break;
            case R.id.v_sample_reels_layout:
                break;
            case R.id.v_finance_info_layout:
                break;
            case R.id.v_real_name_authentication_layout:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_PHOTO) {
                //启动裁剪
                Bundle bundle = new Bundle();
                // The crop screen gets the stored file path and uri rather than anything read from
                // data.
                bundle.putString("path", PHOTO_FILE.getAbsolutePath());
                bundle.putString("uri", PHOTO_URI.toString());
                Intent intent = new Intent(mContext, ClipImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1003);
            } else if (requestCode == LOCAL_PHOTO) {
                if (data != null) {
                    // A gallery pick sends only the picked uri to the crop screen, with no path.
                    Uri uri = data.getData();
                    //裁剪
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", uri.toString());
                    Intent intent = new Intent(mContext, ClipImageActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1003);
                }
            } else if (requestCode == 1003) {
                // This is the crop result; an empty path or a missing presenter skips the upload.
                if (data != null) {
                    String path = data.getStringExtra("crop_image");
                    if (!TextUtils.isEmpty(path) && mPresenter != null) {
                        mPresenter.updatePortrait(path);
                    }
                }
            } else if (10 == requestCode) {
                // Rereads the name from the shared login user rather than from the returned
                // intent.
                mUsername.setText(ESHApplication.getInstance().mLoginUser.resultObject.name);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // Only the first grant result is checked; requests 10 and 11 report a refused
                // camera or storage permission with a toast, and any other code is ignored.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 11:// sd卡权限
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSuccess(String headPhoto) {
        showToast("更新头像成功");

        // Shows the headPhoto returned by the presenter, falling back to the default icon the same
        // way initViews does.
        GlideUtil.displayCircleImage(mContext, headPhoto, mPortrait, R.mipmap.default_portrait_icon);
    }

    @Override
    public void updateFail(String info) {
        showToast(info);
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
