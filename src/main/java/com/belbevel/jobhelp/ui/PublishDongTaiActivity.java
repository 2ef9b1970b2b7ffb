/*
 * Collects local image files in photoPaths and shows each as a thumbnail before the add button. A
 * file comes either from a camera capture written under the image cache directory or from a
 * gallery pick copied into the app cache. Permissions are checked before either source opens, and
 * the grant result reopens the same source. publish validates the text and passes a copy of the
 * paths to the presenter for upload. publishImageSuccess then submits a DongTaiBody with the
 * returned URLs, and requestSuccess or requestFail closes the progress dialog.
 */
package com.belbevel.jobhelp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.PublishDongTaiContract;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.http.requestbody.DongTaiBody;
import com.belbevel.jobhelp.presenter.PublishDongTaiPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态: a text and up to MAX_PHOTO photos, taken with the camera or picked from the gallery.
 * The photos are uploaded first, then the note is submitted with their URLs.
 */
public class PublishDongTaiActivity extends BaseActivity<PublishDongTaiPresenter> implements PublishDongTaiContract.View {

    /**
     * The binding class writes these three fields directly, so they must stay non-private.
     */
    @BindView(R.id.dongtai_content)
    EditText et_content;
    @BindView(R.id.dongtai_photo_layout)
    LinearLayout ll_photo;
    @BindView(R.id.dongtai_add_photo)
    TextView tv_add_photo;

    /**
     * The limit is checked when the add button is tapped and again after each added photo; with 3
     * paths held the button is hidden.
     */
    private static final int MAX_PHOTO = 3;
    /**
     * These request codes let onActivityResult tell the two sources apart. Permission requests use
     * 10 and 11 instead.
     */
    private final int LOCAL_PHOTO = 1001;//相册选照片
    private final int CAMERA_PHOTO = 1002;//照相机拍照

    /**
     * Local files, in the order they are shown and uploaded.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Where the camera writes the photo being taken.
     */
    private File photoFile;
    /**
     * publish sets this field and publishImageSuccess reads it later, so the text sent is the one
     * checked before the upload, even if the field is edited meanwhile.
     */
    private String content;
    /**
     * The dialog is built on the first tap of the add button and reused afterwards.
     */
    private PhotoChooseDialog mPhotoChooseDialog;

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before branching, so it closes whether the source opens at
            // once or waits for a permission answer.
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_choose_local:
                    // A gallery pick needs only storage permission. Code 11 makes
                    // onRequestPermissionsResult call selectPhoto once it is granted.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PublishDongTaiActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {
                        selectPhoto();
                    }
                    break;
                case R.id.photo_choose_camera:
                    // The photo file goes to external storage, so the camera needs both.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Code 10 asks for both permissions in one request, and
                        // onRequestPermissionsResult opens the camera only if every requested
                        // permission was granted.
                        ActivityCompat.requestPermissions(PublishDongTaiActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                    } else {
                        cameraPhoto();
                    }
                    break;
                default:
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_dongtai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // The action in the title bar is the only caller of publish.
        CommonTitleUtil.initCommonTitle(this, "发布动态", 0, "发布", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        hideSoftInputFromWindow(et_content);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        // requestFail also calls this to swap in a fresh presenter, so it only creates one;
        // attaching is done by the caller.
        mPresenter = new PublishDongTaiPresenter();
    }

    @OnClick({R.id.dongtai_add_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dongtai_add_photo:
                // This check backs up the hidden button, and at the limit the dialog is never
                // built or shown.
                if (photoPaths.size() >= MAX_PHOTO) {
                    showToast("最多添加" + MAX_PHOTO + "张图片");
                    return;
                }
                if (mPhotoChooseDialog == null) {
                    // The two labels map to the photo_choose_camera and photo_choose_local ids
                    // that dialogClickListener switches on.
                    mPhotoChooseDialog = new PhotoChooseDialog(mContext, "拍照", "从相册选择", dialogClickListener);
                }
                mPhotoChooseDialog.showDialog();
                break;
        }
    }

    private void publish() {
        // The text is trimmed before the check, so a text of only spaces counts as empty and
        // nothing is uploaded.
        content = et_content.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            showToast("请输入动态内容");
            return;
        }
        hideSoftInputFromWindow(et_content);
        // Without photos the presenter hands back an empty list at once.
        showProgress();
        // A copy is passed, so removing a thumbnail while the upload runs does not change the list
        // the presenter is working through.
        mPresenter.uploadImages(new ArrayList<>(photoPaths));
    }

    /**
     * 开启摄像头功能,并设置拍照完成后存储的路径
     */
    private void cameraPhoto() {
        // Without external storage there is nowhere to write the capture, so only a toast is
        // shown.
        if (Util.isHasSDcard()) {
            File file = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
            // The timestamp gives each capture its own file. The File is kept in a field because
            // onActivityResult reads the photo from it, not from the result intent.
            photoFile = new File(file, System.currentTimeMillis() + ".jpg");
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(mContext.getApplicationContext(),
                        "com.belbevel.jobhelp.fileprovider", photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // This flag grants the camera app write access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_PHOTO);
        } else {
            showToast("无存储卡，暂时无法使用该功能");
        }
    }

    /**
     * 开启照片获取页面
     */
    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, LOCAL_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and picks are ignored before either source is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_PHOTO) {
            // The camera may report success without writing anything, so a missing or zero-length
            // file is skipped rather than shown as a blank thumbnail.
            if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
                addPhoto(photoFile.getAbsolutePath());
            }
        } else if (requestCode == LOCAL_PHOTO) {
            // A pick that carries no Uri is dropped silently; only a failed copy shows the toast.
            if (data != null && data.getData() != null) {
                String path = copyToCache(data.getData());
                if (path != null) {
                    addPhoto(path);
                } else {
                    showToast("读取图片失败");
                }
            }
        }
    }

    /**
     * The presenter uploads files, so a picked image (a content Uri) is copied into the cache
     * first. Returns null when it cannot be read.
     */
    private String copyToCache(Uri uri) {
        // The timestamped name keeps repeated picks from overwriting one another.
        File file = new File(getCacheDir(), "dongtai_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream may return null for a provider that offers no stream, and that case
            // is treated like an unreadable image.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // The copy runs in 8 KB chunks and writes only len bytes each time. For example, 20000
            // bytes go out as 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed in the finally block, whether the copy returned a path or
            // null.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the photo before the add button; tapping it offers to remove it again.
     */
    private void addPhoto(final String path) {
        // The path is added before the view is built, so the size check at the end already counts
        // this photo.
        photoPaths.add(path);
        final ImageView imageView = new ImageView(mContext);
        // Thumbnails are 80dp squares with an 8dp gap on the right, and CENTER_CROP fills the
        // square without stretching.
        int size = Util.dpToPixel(mContext, 80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = Util.dpToPixel(mContext, 8);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setMessage("删除这张图片？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The path is removed by value, the first equal entry, so the
                                // remaining paths keep the order they are shown in.
                                photoPaths.remove(path);
                                ll_photo.removeView(imageView);
                                // The count is now below MAX_PHOTO, so the button is shown again.
                                tv_add_photo.setVisibility(View.VISIBLE);
                            }
                        })
                        .show();
            }
        });
        // Inserting at the add button's index keeps the button last, so thumbnails appear in the
        // same order as photoPaths.
        ll_photo.addView(imageView, ll_photo.indexOfChild(tv_add_photo));
        GlideUtil.displayImage(mContext, path, imageView, 0);
        // For example, after the third photo the size is 3, which equals MAX_PHOTO, so the button
        // is hidden.
        tv_add_photo.setVisibility(photoPaths.size() >= MAX_PHOTO ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array leaves this false, and so does any single denied entry. With two
        // requested permissions, both must come back granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Codes 10 and 11 are the ones passed to requestPermissions in dialogClickListener.
        if (requestCode == 10) {//拍照权限
            if (granted) {
                cameraPhoto();
            } else {
                showToast("未获得拍照权限");
            }
        } else if (requestCode == 11) {//读取文件权限
            if (granted) {
                selectPhoto();
            } else {
                showToast("未获得文件读取权限");
            }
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
    public void publishImageSuccess(List<String> imgUrls) {
        // This runs after the upload. The URLs are copied into a new list, and the content is the
        // text saved by publish.
        DongTaiBody body = new DongTaiBody();
        body.setUserCode(LoginUtil.getUserId(mContext));
        body.setContent(content);
        body.setPhotoList(new ArrayList<>(imgUrls));
        // The progress dialog stays up until requestSuccess or requestFail.
        mPresenter.submitDongTai(body);
    }

    @Override
    public void requestSuccess(String msg) {
        hideProgress();
        showToast("发布成功");
        finish();
    }

    /**
     * The presenter keeps its upload position and the URLs it already got, so a fresh one starts
     * the next attempt from the first photo of the list as it is then.
     */
    @Override
    public void requestFail(String msg) {
        hideProgress();
        showToast(msg);
        // The order matters: the old presenter is detached first, initInjector builds a new one,
        // and only then is this view attached to it.
        mPresenter.detachView();
        initInjector();
        mPresenter.attachView(this);
    }
}
