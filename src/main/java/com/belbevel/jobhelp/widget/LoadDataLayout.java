/*
 * A container that inflates common_loading_data_layout and, through showLayoutByLoadDataState,
 * makes one of a loading view, a failed view, an empty view or a caller-supplied main view visible
 * while hiding the others. createView inflates the layout, looks up the child views and then wires
 * their clicks, in that order. The caller registers its content view with setMainLayout and a
 * retry callback with setOnLoadFailedRefreshClickListener. Tapping the failed view, or the empty
 * view while onclickAnable is true, fires that callback so the caller can reload and call
 * showLayoutByLoadDataState again.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.utils.Util;

public class LoadDataLayout extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private View loadingLayout;
    private View loadFailedLayout;
    private View loadEmptyLayout;
    private ImageView mImageView;
    private TextView mTextView;

    public LoadDataLayout(Context context) {
        super(context);
        this.mContext = context;
        createView();
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Passing this as the root attaches the inflated children, so findViewById in initViews
        // can reach them; bindListener needs those views, which is why it runs last.
        inflate(mContext, R.layout.common_loading_data_layout, this);
        initViews();
        bindListener();
    }

    /**
     * Only the values 0 to 4 are handled; any other int leaves every view's visibility as it was.
     */
    public static final int STATE_LOAD_DATA = 0;
    public static final int STATE_LOAD_DATA_SUCCESS = 1;
    public static final int STATE_LOAD_DATA_NO_CONTENT = 2;
    public static final int STATE_LOAD_DATA_FAILED = 3;
    public static final int STATE_NET_ERROR = 4;
    private View mainLayout;
    private OnLoadFailedRefreshClickListener onLoadFailedRefreshClickListener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_load_data_failed) {
            if (onLoadFailedRefreshClickListener != null) {
                onLoadFailedRefreshClickListener.onLoadFailedRefreshClickListener();
            }
        } else if(v.getId()==R.id.layout_load_data_empty){
            // Setting onclickAnable to false disables retry from the empty view only; the failed
            // view still fires the callback.
            if(onclickAnable){
            if (onLoadFailedRefreshClickListener != null) {
                onLoadFailedRefreshClickListener.onLoadFailedRefreshClickListener();
            }
            }
        }
    }
    public boolean onclickAnable=true;//点空数据界面刷新是否可用

    /**
     * 在获取数据中，请加载loadingLayout
     * 数据加载成功后，请加载mainLayout
     * 数据加载失败后，请加载loadFailedLayout
     * ？？？？不要忘记给mainLayout赋值？？？？
     *
     * @param stateLoadData
     */
    public void showLayoutByLoadDataState(int stateLoadData) {
        // mainLayout may be null, and then only the three built-in views are toggled; for example
        // STATE_LOAD_DATA_SUCCESS with no main view hides all three and shows nothing.
        switch (stateLoadData) {
            case STATE_LOAD_DATA:
                loadingLayout.setVisibility(View.VISIBLE);
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }
                loadFailedLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case STATE_LOAD_DATA_SUCCESS:
                loadingLayout.setVisibility(View.GONE);
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                loadFailedLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case STATE_LOAD_DATA_NO_CONTENT:
                loadingLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.GONE);
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }
                loadEmptyLayout.setVisibility(View.VISIBLE);

                break;
            case STATE_LOAD_DATA_FAILED:
            // Both failure states show the same failed view, so the display does not tell a
            // network error apart from other failures.
            case STATE_NET_ERROR:
                loadingLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }
                loadFailedLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void initViews() {
        loadingLayout = findViewById(R.id.layout_load_data);
        loadFailedLayout = findViewById(R.id.layout_load_data_failed);
        loadEmptyLayout = findViewById(R.id.layout_load_data_empty);
        mImageView = findViewById(R.id.m00_load_data_failed_defailt_icon);
        mTextView= findViewById(R.id.m00_txt_load_failed_next_operate);
    }

    public void setNoContentTxt(String txt) {
        mTextView.setText(txt);
    }

    public void setImageAndText(int iconId,String txt) {
        // An iconId of 0 or less skips setImageResource and keeps the current image; the text is
        // set whenever the view exists, after passing through Util.checkNull.
        if(mImageView!=null&&iconId>0){
        mImageView.setImageResource(iconId);
        }
        if(mTextView!=null){
            mTextView.setText(Util.checkNull(txt));
        }
    }
    public void setImageVisibility() {
        // This only ever makes the icon visible; no code in this class hides it again.
        if(mImageView!=null){
            mImageView.setVisibility(VISIBLE);
        }
    }

    protected void bindListener() {
        // Both views share this object as their listener, and onClick tells them apart by view id.
        loadFailedLayout.setOnClickListener(this);
        loadEmptyLayout.setOnClickListener(this);
    }

    public interface OnLoadFailedRefreshClickListener {
        void onLoadFailedRefreshClickListener();
    }

    public void setOnLoadFailedRefreshClickListener(OnLoadFailedRefreshClickListener onLoadFailedRefreshClickListener) {
        this.onLoadFailedRefreshClickListener = onLoadFailedRefreshClickListener;
    }

    public void setMainLayout(View mainLayout) {
        this.mainLayout = mainLayout;
    }
}
