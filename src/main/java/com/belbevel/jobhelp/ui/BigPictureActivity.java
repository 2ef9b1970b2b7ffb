/*
 * Shows one image full screen. The image URL comes from the "big_picture_index" extra, GlideUtil
 * loads it into a PhotoView, and any tap on the image closes the screen. returnBitMap is a
 * separate helper that downloads a URL into a Bitmap on a worker thread while the caller waits for
 * that thread to finish.
 */
package com.belbevel.jobhelp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.ui.album.component.PhotoView;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @ Description: 点击大图
 */
public class BigPictureActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {return R.layout.activity_big_picture;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // The extra holds the image URL itself, which is passed straight to GlideUtil; a missing
        // extra gives null.
        String imageUrl=getIntent().getStringExtra("big_picture_index");
        CommonTitleUtil.initCommonTitle(this, "大图", R.mipmap.common_back_icon, false, true);
        PhotoView  login_logo_iv = findViewById(R.id.login_logo_btn);
        GlideUtil.displayBigImage(mContext,imageUrl,login_logo_iv,R.mipmap.login_logo_icon);

        login_logo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {

    }

    /**
     * Written by the download thread and read after join; join guarantees the caller sees the
     * write.
     */
    Bitmap bitmap;
    public Bitmap returnBitMap(final String url){
        // The download runs on a new thread because network access on the main thread throws
        // NetworkOnMainThreadException; the caller waits for it, so it gets this download's bitmap
        // (null when it fails).
        bitmap = null;
        Thread download = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // If the URL was malformed, myFileUrl is still null here.
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                     // decodeStream returns null when the body cannot be decoded as an image, so
                     // the result can be null even after a successful connection.
                     bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        download.start();
        try {
            // Blocks the calling thread until the download thread ends.
            download.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the method returns whatever bitmap holds at that
            // moment, possibly null while the download is still running.
            Thread.currentThread().interrupt();
        }
        return bitmap;

    }
}
