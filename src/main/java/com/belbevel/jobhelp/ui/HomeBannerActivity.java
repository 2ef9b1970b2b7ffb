/*
 * Shows a full-size picture whose URL comes in the "big_picture_index" extra. initViews starts a
 * background thread that downloads and decodes the image. The thread posts the Bitmap to handler,
 * which sets it on imageView on the main thread. Only an HTTP 200 response sends a message; other
 * codes and I/O errors leave the image unset. Tapping the image closes the screen.
 */
package com.belbevel.jobhelp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HomeBannerActivity extends BaseActivity {

    @BindView(R.id.login_logo_btn)
    ImageView imageView;

    private final int REQUEST_CODE_ASK_WRITE_SETTINGS = 1005;
    //声明一个Handler对象，用来接受该message
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            if(msg.what == 0){
                Bitmap bitmap = (Bitmap) msg.obj;
                imageView.setImageBitmap(bitmap);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_banner;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        String photoUrl = getIntent().getStringExtra("big_picture_index");
        CommonTitleUtil.initCommonTitle(this,  "首页",R.mipmap.common_back_icon,false, true);
        // Returns immediately; the picture appears only once the handler message arrives.
        returnBitMap(photoUrl);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    /**
     * The request runs on a new thread because Android forbids network access on the main thread;
     * the result comes back only through handler.
     */
    public void returnBitMap(String photoUrl) {
        // 开启一个线程用于联网
        new Thread(new Runnable() {
            @Override
            public void run() {

                InputStream is = null;
                try {

                    URL url = new URL(photoUrl);// 把图片的路径转换为URL
                    HttpURLConnection urlConn = (HttpURLConnection) url
                            .openConnection();// 链接网络
                    urlConn.setRequestMethod("GET");
                    urlConn.connect();
                    if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = urlConn.getInputStream();

                        // 根据输入流来创建一个Bitmap对象
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // 向主线程发送一个message
                        Message msg = new Message();
                        msg.what = 0;  // 消息的身份编号

                        msg.obj = bitmap;  // 消息的内容
                        handler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    // MalformedURLException is a subclass of IOException, so a bad URL is logged
                    // here too.
                    Log.e("HomeBannerActivity == ", "returnBitMap: ", e);
                } finally {
                	// The stream is closed whether or not decoding succeeded.
                	if(is !=null){
                		try {
        					is.close();
        				} catch (IOException e) {
        					e.printStackTrace();
        				}
                	}
				}
            }
        }).start();

    }


}
