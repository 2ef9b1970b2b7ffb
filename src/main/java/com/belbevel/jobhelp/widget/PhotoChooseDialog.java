package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belbevel.jobhelp.R;

/**
 * Bottom sheet with two choices, R.id.photo_choose_camera and R.id.photo_choose_local, and a
 * cancel row. A tap on either choice goes to the caller's listener, which closes the dialog
 * itself; cancel only closes it.
 */
public class PhotoChooseDialog extends BaseDialog implements View.OnClickListener {
    private TextView mCameraTextView, mLocalTextView, mCancelTextView;
    private String cameraText;
    private String localText;
    private View.OnClickListener onClickListener;

    /**
     * @param cameraText text of the camera row; null or empty keeps the layout's text
     * @param localText  text of the gallery row; null or empty keeps the layout's text
     */
    public PhotoChooseDialog(Context context, String cameraText, String localText, View.OnClickListener onClickListener) {
        super(context, R.layout.dialog_photo_choose);
        this.cameraText = cameraText;
        this.localText = localText;
        this.onClickListener = onClickListener;
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void initViews() {
        showAtBottom();
        mCameraTextView = findViewById(R.id.photo_choose_camera);
        mLocalTextView = findViewById(R.id.photo_choose_local);
        mCancelTextView = findViewById(R.id.photo_choose_cancel);
        if (!TextUtils.isEmpty(cameraText)) {
            mCameraTextView.setText(cameraText);
        }
        if (!TextUtils.isEmpty(localText)) {
            mLocalTextView.setText(localText);
        }
    }

    @Override
    protected void bindListener() {
        mCameraTextView.setOnClickListener(this);
        mLocalTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.photo_choose_cancel || onClickListener == null) {
            dismiss();
            return;
        }
        onClickListener.onClick(v);
    }
}
