/*
 * Base activity for the screens that use the contract's presenter. onCreate sets the subclass
 * layout, binds views with ButterKnife, lets the subclass create mPresenter in initInjector and
 * then attaches this activity as that presenter's view. The activity owns one progress dialog,
 * created lazily, which BaseFragment also uses for fragments hosted here; showContent and
 * showError only close it. onDestroy closes the dialog and then detaches the presenter, so an
 * RxPresenter cancels its pending requests before the activity goes away.
 */
package com.belbevel.jobhelp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, creates the presenter (initInjector) and attaches it.
 * Subclasses call initViews() and initDatas() themselves.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity
        implements BaseContract.BaseView {

    protected T mPresenter;
    protected Context mContext;
    private ProgressDialog mProgressDialog;

    /**
     * The presenter type is the raw BasePresenter, so attachView(this) is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        mContext = this;
        // Only initInjector assigns mPresenter; a subclass that leaves it null gets no attach or
        // detach calls.
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initInjector();

    protected abstract void initViews();

    protected abstract void initDatas();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        // The dialog is built once and reused, so repeated calls never stack several dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing is skipped while the activity is finishing, and a dialog that is already visible
        // is not shown again.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // If either the input service or the view is null, the call does nothing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showContent() {
        dismissProgressDialog();
    }

    @Override
    public void showError() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy, while its window still belongs to a live
        // activity.
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
