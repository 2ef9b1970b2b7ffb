/*
 * Lists the user's job sign-ups of one type, taken from the "type" argument, as fetched by
 * MyOrderPresenter. Each row's action label becomes a step: cancleSign on the presenter, opening
 * the review, evaluation, check-work or publish screens, or uploading a proof image. An upload
 * runs from the choose dialog, through a permission request if needed, to the camera or the
 * gallery, then to ClipImageActivity (request 1003), and finally to presenter.proofImage with the
 * cropped image string, the user code and the jobCode saved from the last tapped action. After a
 * cancel request succeeds, the list is fetched again.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment;
import com.belbevel.jobhelp.contract.MyOrderContract;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.http.response.SignupListBean;
import com.belbevel.jobhelp.presenter.MyOrderPresenter;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;
import com.belbevel.jobhelp.ui.mine.adapter.MySignJobAdapter;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.widget.PhotoChooseDialog;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<MyOrderPresenter> implements
        MyOrderContract.View, MySignJobAdapter.AdapterCallback {

    /**
     * Argument key written by getInstance and read in initInjector.
     */
    public static final String TYPE = "type";


    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    private MySignJobAdapter mAdapter;
    private List<SignupListBean.ResultObjectBean> mList = new ArrayList<>();
    private String type;

    private PhotoChooseDialog mPhotoChooseDialog;
    /**
     * Request codes for the gallery and the camera; the crop step uses the literal 1003 in both
     * places it starts and checks it.
     */
    private final int LOCAL_PHOTO = 1001;
    private final int CAMERA_PHOTO = 1002;
    /**
     * Set by cameraPhoto before the camera starts and read back in onActivityResult. Being static,
     * it is shared by all OrderFragment instances, and the latest capture wins. The saved state
     * keeps it for a process killed meanwhile.
     */
    public static File PHOTO_FILE;

    /**
     * Passed to the camera as EXTRA_OUTPUT and later to the cropper; saved and restored together
     * with PHOTO_FILE.
     */
    private static Uri PHOTO_URI;
    /**
     * Overwritten by jobBaoming on every action tap, so a finished upload is sent for the job
     * whose action was tapped last.
     */
    String jobCode = "";

    public static OrderFragment getInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        // Keeping type in the arguments lets a recreated fragment read it again in initInjector.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "0" when the key is absent; with no arguments at all, type stays null
            // and is passed to the presenter and the adapter as it is.
            type = bundle.getString(TYPE, "0");
        }

        mPresenter = new MyOrderPresenter(mContext, type);
    }

    /** Takes back the photo's file and uri when the process was killed while the camera was open. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the static field is null, as after the process was recreated; a value
        // that is still live is kept.
        if (PHOTO_FILE == null && savedInstanceState != null) {
            PHOTO_FILE = (File) savedInstanceState.getSerializable("photo_file");
            PHOTO_URI = savedInstanceState.getParcelable("photo_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", PHOTO_FILE);
        outState.putParcelable("photo_uri", PHOTO_URI);
    }

    @Override
    protected void loadData() {
        super.loadData();
        //加载网络数据
        mPresenter.getOrderList(false);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        //刷新网络数据
        mPresenter.getOrderList(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_fragment;
    }


    @Override
    protected void initViews() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setPullRefreshEnabled(true);
        // Load more is off, so onLoadMore below is never expected to do anything; only pull to
        // refresh fetches again.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getOrderList(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mAdapter = new MySignJobAdapter(mContext, this, type);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showOrderList(List<SignupListBean.ResultObjectBean> list, boolean isLoadMore) {
        // Called first so the refresh spinner stops even when the result is empty.
        xRecyclerView.refreshComplete();
        // Example: a refresh (isLoadMore false) returning an empty list clears mList, shows
        // "暂无数据", and gives the adapter an empty list.
        if (!isLoadMore) mList.clear();
        if (!ListUtil.isEmpty(list)) {
            mList.addAll(list);
        } else {
            if (isLoadMore) xRecyclerView.noMoreLoading();
            else showToast("暂无数据");
        }
        mAdapter.setList(mList);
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
    public void requestSuccess(String msg) {
        // A "1" reloads without a toast and a "2" shows "取消报名成功"; any other message also reaches
        // the reload below.
        if ("1".equals(msg)) {
            // 取消报名成功
        } else if ("2".equals(msg)) {
            showToast("取消报名成功");
        }
        mPresenter.getOrderList(false);
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }

    @Override
    public void jobBaoming(String jobId, String companyCode, String desc) {
        jobCode = jobId;
        // The row's label is matched against string resources, so desc must equal one of them
        // exactly; any other label does nothing beyond recording jobCode.
        if (mContext.getString(R.string.to_sign).equals(desc)) {
            mPresenter.cancleSign(jobId, null);
        } else if (mContext.getString(R.string.to_examine).equals(desc)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyRecruitActionActivity.class);
            intent.putExtra("page_type", "examine");
            intent.putExtra("jobCode", jobId);
            intent.putExtra("flag", "1");
            mContext.startActivity(intent);
        } else if (mContext.getString(R.string.to_evalue).equals(desc)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyEvalueActivity.class);
            intent.putExtra("jobCode", jobId);
            intent.putExtra("companyCode", companyCode);
            mContext.startActivity(intent);
        } else if (mContext.getString(R.string.to_check_work).equals(desc)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyCheckWorkActivity.class);
            intent.putExtra("page_type", "check_work");
            intent.putExtra("jobCode", jobId);
            mContext.startActivity(intent);
        } else if (mContext.getString(R.string.to_upload).equals(desc)) {
            // The dialog is created once and reused; its listener decides between camera and
            // gallery by the id of the clicked view.
            if (mPhotoChooseDialog == null) {
                mPhotoChooseDialog = new PhotoChooseDialog(mContext, "拍照", "从相册选择", dialogClickListener);
            }
            mPhotoChooseDialog.showDialog();
        } else if (mContext.getString(R.string.to_going).equals(desc)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyPublishActivity.class);
            intent.putExtra("jobCode", jobId);
            mContext.startActivity(intent);
        } else if (mContext.getString(R.string.to_all_sign).equals(desc)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyPublishActivity.class);
            intent.putExtra("jobCode", jobId);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转到我参与的任务详情
     */
    @Override
    public void judgeDetail(String ptimeId) {
        Class redirectClass;
        // Chosen by the first letter of the id: "P12" opens JobDetailActivity, "O12" opens
        // OnlineTaskDetailActivity, and any other id, including an empty one, opens
        // PractiseDetailActivity.
        if (ptimeId.startsWith("P")) {
            redirectClass = JobDetailActivity.class;
        } else if (ptimeId.startsWith("O")) {
            redirectClass = OnlineTaskDetailActivity.class;
        } else {
            redirectClass = PractiseDetailActivity.class;
        }
        Intent intent = new Intent(mContext, redirectClass);
        intent.putExtra("ptimeCode", ptimeId);
        startActivity(intent);
    }


    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes before the choice is handled, whichever button was tapped.
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_choose_local:
                    // The gallery path asks for write-storage permission first; if that has not
                    // been granted, it continues from onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request codes 11 and 10 must match the values checked in
                        // onRequestPermissionsResult, which resumes the action once access is
                        // granted.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {
                        selectPhoto();
                    }
                    break;
                case R.id.photo_choose_camera:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
                    } else {
                        cameraPhoto();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void cameraPhoto() {
        // Without external storage no file is made and the camera is not started.
        if (!Util.isHasSDcard()) {
            showToast("无存储卡，暂时使用该功能");
            return;
        }
        File file = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
        // The current-millisecond name gives each capture a new file; onActivityResult reads this
        // field back after the camera returns.
        PHOTO_FILE = new File(file, System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PHOTO_URI = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.belbevel.jobhelp.fileprovider", PHOTO_FILE);
        } else {
            PHOTO_URI = Uri.fromFile(PHOTO_FILE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
        startActivityForResult(intent, CAMERA_PHOTO);
    }

    private void selectPhoto() {
        Intent local = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(local, LOCAL_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step, so the flow simply stops.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_PHOTO) {
                // The camera writes into PHOTO_URI and may return no data, so the path and uri
                // come from the static fields instead of the intent.
                Bundle bundle = new Bundle();
                bundle.putString("path", PHOTO_FILE.getAbsolutePath());
                bundle.putString("uri", PHOTO_URI.toString());
                Intent cameraIntent = new Intent(mContext, ClipImageActivity.class);
                cameraIntent.putExtras(bundle);
                startActivityForResult(cameraIntent, 1003);
            } else if (requestCode == LOCAL_PHOTO) {
                if (data != null) {
                    // The gallery returns the chosen image's uri in data; only the uri is passed
                    // to the cropper, without a path.
                    Uri uri = data.getData();
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", uri.toString());
                    Intent localIntent = new Intent(mContext, ClipImageActivity.class);
                    localIntent.putExtras(bundle);
                    startActivityForResult(localIntent, 1003);
                }
            } else if (requestCode == 1003) {
                if (data != null) {
                    // The cropper returns the image as a string under "crop_image"; an empty or
                    // missing value sends nothing.
                    String imageData = data.getStringExtra("crop_image");
                    if (!TextUtils.isEmpty(imageData)){
                        mPresenter.proofImage(imageData, ESHApplication.getInstance().mLoginUser.resultObject.userCode, jobCode);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Codes 10 and 11 match the requests made in dialogClickListener; after a grant the
        // interrupted camera or gallery step resumes, and a denial only shows a toast.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 已获得权限
                cameraPhoto();
            } else {
                Toast.makeText(mContext, "未获得拍照权限", Toast.LENGTH_SHORT).show();
                // Permission Denied
            }
        } else if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 已获得权限
                selectPhoto();
            } else {
                Toast.makeText(mContext, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
                // Permission Denied
            }
        }
    }

}
