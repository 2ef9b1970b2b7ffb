/*
 * Collects company certification material: a company name, a card number and two images, a card
 * picture and a logo. Each image is taken by camera or picked from the gallery, then cropped. A
 * tap on either image opens one shared dialog and records in imgPosition which image is being
 * filled. The dialog checks runtime permissions, then starts the camera or the picker, and
 * onActivityResult sends both kinds of result through ClipImageActivity and stores the cropped
 * path for the recorded image. Saving requires both text fields, both paths and a user id before
 * the presenter is called; success closes the screen.
 */
package com.belbevel.jobhelp.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.CompanyRealContract;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.presenter.CompanyRealPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import java.io.File;

/**
 * 企业认证
 */
public class CompanyRealActivity extends BaseActivity<CompanyRealPresenter> implements CompanyRealContract.View {


    @BindView(R.id.company_name)
    EditText company_name;
    @BindView(R.id.company_card)
    EditText company_card;

    @BindView(R.id.company_card_back)
    ImageView company_card_back;

    @BindView(R.id.company_logo_back)
    ImageView company_logo_back;

    @BindView(R.id.company_card_add)
    ImageView company_card_add;
    @BindView(R.id.company_logo)
    ImageView company_logo;

    @BindView(R.id.save_btn)
    TextView save_btn;
    private PhotoChooseDialog mPhotoChooseDialog;
    /**
     * These two values are stored in imgPosition to tell which image the next crop result belongs
     * to. They are never passed to startActivityForResult.
     */
    private final int CARD_ADD_REQUEST=1005;
    private final int LOGO_REQUEST=1006;
    /**
     * Request code for every crop, card and logo alike. imgPosition, not this code, picks which
     * image gets the result.
     */
    private final int COMPRESS_PHOTO_CARD=1003;
    private final int COMPRESS_PHOTO_LOGO=1004;
    /**
     * Absolute paths of the cropped card and logo images. They stay empty until a crop returns a
     * non-empty path, and save refuses to submit while either one is empty.
     */
    String companyPath="";
    String logoPath="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo's file and uri come back from the saved state when the process was killed
        // while the camera was open.
        if (PHOTO_FILE == null && savedInstanceState != null) {
            PHOTO_FILE = (File) savedInstanceState.getSerializable("photo_file");
            PHOTO_URI = savedInstanceState.getParcelable("photo_uri");
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a camera result arriving after the activity is recreated can still find
        // the output file and uri.
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_real;
    }

    @Override
    protected void initInjector() {
        mPresenter = new CompanyRealPresenter(this);
    }


    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "企业认证", 0, false, true);
    }

    @Override
    protected void initDatas() {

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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void companyRealSuccess() {
        finish();
    }

    @OnClick({R.id.company_card_add,R.id.company_logo,R.id.save_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.company_card_add:
                if(mPhotoChooseDialog==null){
                    // One dialog serves both images. Between the two taps only imgPosition
                    // differs, and it is set right after the dialog is shown.
                    mPhotoChooseDialog=new PhotoChooseDialog(mContext,"拍照","从相册选择",dialogClickListener);
                }
                mPhotoChooseDialog.showDialog();
                // Read only later, when the crop result arrives in onActivityResult.
                imgPosition=CARD_ADD_REQUEST;
                break;
            case R.id.company_logo:
                if(mPhotoChooseDialog==null){
                    mPhotoChooseDialog=new PhotoChooseDialog(mContext,"拍照","从相册选择",dialogClickListener);
                }
                mPhotoChooseDialog.showDialog();
                imgPosition=LOGO_REQUEST;
                break;
            case R.id.save_btn:
                String userId= LoginUtil.getUserId(mContext);
                String etName=company_name.getText().toString();
                String etCardName=company_card.getText().toString();
                // If any one of these five values is empty, nothing is sent to the presenter.
                if(StringUtil.isEmpty(companyPath)||StringUtil.isEmpty(logoPath)||StringUtil.isEmpty(userId)||StringUtil.isEmpty(etName)||StringUtil.isEmpty(etCardName)){
                    showToast("企业认证材料不全");
                    return;
                }
                mPresenter.companyReal(userId,etName,etCardName,companyPath,logoPath);
                break;
        }
    }

    /**
     * 拍照或从相册选择 对话框按钮监听
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before either branch, so it closes even when a permission
            // prompt appears instead of the camera or gallery.
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_choose_camera:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 10 is matched in onRequestPermissionsResult, which starts
                        // the camera once the permission is granted.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 10);
                    } else {
                        cameraPhoto();
                    }
                    break;
                case R.id.photo_choose_local:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The gallery path checks write access to external storage. Request code
                        // 11 leads to selectPhoto after the grant.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {
                        selectPhoto();
                    }
                    break;
            }
        }
    };


    private static final String IMAGE_FILE_NAME = "eyoukong_file";  // 保存图片的文件名
    /**
     * Static, so the file and uri outlive this instance. onCreate restores them from saved state
     * only while PHOTO_FILE is still null.
     */
    public static File PHOTO_FILE; // 拍照文件
    private static Uri PHOTO_URI; // 拍照URI
    /**
     * Holds CARD_ADD_REQUEST or LOGO_REQUEST. It is zero until the first image tap, and a crop
     * result arriving while it is zero updates neither image.
     */
    private int imgPosition;
    private final int LOCAL_PHOTO = 1001; // 本地图片标识
    private final int CAMERA_PHOTO = 1002; // 照相图片标识

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so earlier paths and previews stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_PHOTO) { // 处理拍照结果，进入裁剪
                Bundle bundle = new Bundle();
                // The camera wrote its picture to PHOTO_FILE through the EXTRA_OUTPUT uri, so the
                // crop screen gets both the path and the uri. The returned intent is not read
                // here.
                bundle.putString("path", PHOTO_FILE.getAbsolutePath());
                bundle.putString("uri", PHOTO_URI.toString());
                Intent intent = new Intent(mContext, ClipImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,COMPRESS_PHOTO_CARD); // 裁剪请求标识COMPRESS_PHOTO_CARD
            } else if (requestCode == LOCAL_PHOTO) {
                // The gallery result carries the picked image's uri, and only that uri is passed
                // on, with no file path.
                if (data != null) {
                    Uri uri = data.getData(); // 获取照片Uri
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", uri.toString());
                    Intent intent = new Intent(mContext, ClipImageActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,COMPRESS_PHOTO_CARD);
                }
            } else if (requestCode == COMPRESS_PHOTO_CARD) {
                if (data != null) {
                    if(imgPosition==CARD_ADD_REQUEST){
                        companyPath = data.getStringExtra("crop_image"); // 获取图片裁剪后的绝对路径
                        if (!TextUtils.isEmpty(companyPath)) { // 设置图片
                            // The whole file is decoded without sampling options and shown in
                            // company_card_back. company_card_add remains the view that is tapped.
                            Bitmap bitmap = BitmapFactory.decodeFile(companyPath);
                            company_card_back.setImageBitmap(bitmap);
                        }
                    }else if(imgPosition==LOGO_REQUEST){
                        logoPath = data.getStringExtra("crop_image"); // 获取图片裁剪后的绝对路径
                        if (!TextUtils.isEmpty(logoPath)) { // 设置图片
                            Bitmap bitmap=BitmapFactory.decodeFile(logoPath);
                            // The same decode as for the card, but the bitmap goes into the logo
                            // preview, company_logo_back.
                            company_logo_back.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
    }

    /**
     * 照相获取图片
     */
    private void cameraPhoto() {
        if (!Util.isHasSDcard()) {
            showToast("无存储卡，暂时使用该功能");
            return;
        }
        File dir = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
        // Named by the current time in milliseconds, so each capture goes to a new file in the
        // image cache directory.
        PHOTO_FILE = new File(dir, System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            PHOTO_URI = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.belbevel.jobhelp.fileprovider", PHOTO_FILE);
        } else {  //否则使用Uri.fromFile(file)方法获取Uri
            PHOTO_URI = Uri.fromFile(PHOTO_FILE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        // EXTRA_OUTPUT makes the camera write the full image to PHOTO_URI instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
        startActivityForResult(intent, CAMERA_PHOTO); // 照相请求标识CAMERA_PHOTO
    }

    /**
     * 从本地相册获取图片
     */
    private void selectPhoto() {
        // The result comes back under LOCAL_PHOTO, and onActivityResult forwards its uri to the
        // crop screen.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), LOCAL_PHOTO); // 选择图片请求标识LOCAL_PHOTO
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // Only the first grant result is read, since each request above asks for exactly one
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 相机
                cameraPhoto();
            } else {
                Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
