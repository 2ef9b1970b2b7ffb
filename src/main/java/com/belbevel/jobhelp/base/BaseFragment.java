/*
 * Base fragment that builds its whole screen in onCreateView. It inflates the layout without
 * adding it to the container, binds views to that root, creates and attaches the presenter, then
 * calls initViews and loadData in that order. The progress dialog belongs to the host activity, so
 * the show and dismiss calls have an effect only when that host is a BaseActivity. onDestroy
 * detaches the presenter.
 */
package com.belbevel.jobhelp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views, creates and attaches the presenter, sets up the views
 * and then loads the data.
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView {

    protected T mPresenter;
    protected Context mContext;
    protected View mRootView;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view out of the container, because the fragment manager adds
        // the returned view itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initViews runs after the presenter is attached, so view setup can already use
        // mPresenter. loadData comes last, so requests start only once the views exist.
        initViews();
        loadData();
        return mRootView;
    }

    protected abstract int getLayoutResId();

    protected abstract void initInjector();

    protected abstract void initViews();

    /**
     * Empty by default; subclasses override it to start their first requests. onRefresh below is
     * also empty and is not called here.
     */
    protected void loadData() {
    }

    protected void onRefresh() {
    }

    public void showToast(String msg) {
        // getActivity is null while the fragment is detached, and in that case no toast is shown.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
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
    public void onDestroy() {
        // When the presenter is an RxPresenter, detaching it here unsubscribes every request it
        // registered.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
