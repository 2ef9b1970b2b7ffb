/*
 * Shows a looping, auto-advancing image banner with page indicators and a caption. show() fills
 * mGalleryList and builds one ImageView per slot. One or two banners are repeated to give three or
 * four slots. The adapter reports Integer.MAX_VALUE pages and maps each page to a slot by modulo.
 * Autoplay runs through the shared handler: a delayed MSG_UPDATE_IMAGE advances one page and
 * queues the next, a drag sends MSG_KEEP_SILENT to cancel it, and returning to idle queues it
 * again. The host's onPause and onResume calls stop and restart that loop, and a confirmed single
 * tap opens HomeBannerActivity for the current slot.
 */
package com.belbevel.jobhelp.widget.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.global.GlobalVariable;
import com.belbevel.jobhelp.ui.HomeBannerActivity;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends LinearLayout {
    /**
     * One view per entry of mGalleryList, in the same order; page positions are reduced modulo its
     * length to pick the view.
     */
    private ImageView[] mImages;
    /**
     * One indicator per distinct banner (bannerList.size()), so it is shorter than mImages when
     * the list was repeated.
     */
    private ImageView[] mIndicatorImgs;
    public InsideViewPager mGalleryViewPager;
    private TextView mHeaderIndicatorTextView;
    private LinearLayout mIndicatorView;
    private Context mContext;
    private View mLayoutView;

    /**
     * Read only while initViewPager builds the views, so setType must come before show. FIT_XY
     * selects CENTER_INSIDE, and any other value, including the default -1, selects CENTER_CROP.
     */
    private int type = -1;
    public static final int FIT_XY = 1;
    public static final int CENTER_CROP = 2;
    private static final int NUMBER_1 = 1;
    private static final int NUMBER_2 = 2;
    private static final int NUMBER_3 = 3;
    /**
     * 当前选中的指示器下标
     */
    private int currentIndex;

    /**
     * The list last passed to show(), kept as given; mGalleryList holds the possibly repeated copy
     * that the pages display.
     */
    private List<BannerResopnBean.ResultObjectBean.DatasBean> bannerList;
    private List<BannerResopnBean.ResultObjectBean.DatasBean> mGalleryList = new ArrayList<>();
    /**
     * The handler reaches this view only through a WeakReference, so queued delayed messages do
     * not keep the view from being collected.
     */
    public Handler handler = new HomeBannerViewHandler(new WeakReference<>(this));

    public HomeBannerView(Context context) {
        super(context);
        mContext = context;
        initView();
        bindListener();
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        bindListener();
    }

    /**
     * Rebuilds all pages and indicators from the new list and queues another autoplay message; an
     * empty list only clears the indicators and returns.
     */
    public void show(List<BannerResopnBean.ResultObjectBean.DatasBean> list) {
        bannerList = list;
        initViewPager();
    }

    private void initView() {
        inflate(mContext, R.layout.home_banner_view_layout, this);
        mGalleryViewPager = findViewById(R.id.home_banner_viewpager);
        mIndicatorView = findViewById(R.id.home_banner_indicator_layout);
        mHeaderIndicatorTextView = findViewById(R.id.home_banner_indicator_textview);
        mLayoutView = findViewById(R.id.home_banner_viewpager_layout);
        // Height is screen width × 3/11 (3 over 3+3+2+3) with integer division, e.g. a width of
        // 1080 gives 3240 / 11 = 294.
        int viewPagerHeight = (GlobalVariable.screenWidth * NUMBER_3) / (NUMBER_3 + NUMBER_3 + NUMBER_2 + NUMBER_3);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, viewPagerHeight);
        mLayoutView.setLayoutParams(layoutParams);
    }

    public void setMinDicatorViewBackground(int id) {
        // id is a color resource id, resolved through the context's resources before being
        // applied.
        mIndicatorView.setBackgroundColor(mContext.getResources().getColor(id));
    }

    private void bindListener() {
        // The detector only sees the touches that InsideViewPager.onTouchEvent forwards to it.
        mGalleryViewPager.setDetector(new GestureDetector(mContext, new MySimpleGesture()));
    }

    private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (mImages == null || mImages.length == 0) {
                return true;
            }
            // Maps the virtual page to a slot, e.g. page 1073741824 with four slots gives slot 0.
            int position = mGalleryViewPager.getCurrentItem() % mImages.length;
            if (position < 0) {
                position = position + mImages.length;
            }
            if (mGalleryViewPager != null && mGalleryList != null && mGalleryList.get(position) != null) {
                Intent intent = new Intent(mContext, HomeBannerActivity.class);
                // Only the slot's indexUrl is passed, under the key big_picture_index.
                intent.putExtra("big_picture_index", mGalleryList.get(position).indexUrl);
                mContext.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // A double tap starts nothing; only the confirmed single tap above opens an activity.
            return true;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Old indicators are removed first so repeated show() calls do not stack them.
        mIndicatorView.removeAllViews();
        if (ListUtil.isEmpty(bannerList)) {
            return;
        }
        mIndicatorImgs = new ImageView[bannerList.size()];
        mGalleryList.clear();
        // Repeating one banner three times, or two banners twice, yields three or four distinct
        // ImageViews, so the current page and its neighbour on each side, which ViewPager keeps
        // attached by default, are never the same view instance.
        if (bannerList.size() == NUMBER_1) {
            mImages = new ImageView[bannerList.size() * 3];
            mGalleryList.addAll(bannerList);
            mGalleryList.addAll(bannerList);
            mGalleryList.addAll(bannerList);
        } else if (bannerList.size() == NUMBER_2) {
            mImages = new ImageView[bannerList.size() * 2];
            mGalleryList.addAll(bannerList);
            mGalleryList.addAll(bannerList);
        } else {
            mImages = new ImageView[bannerList.size()];
            mGalleryList.addAll(bannerList);
        }

        // In every branch length equals mImages.length, so the loop fills every slot.
        int length = mGalleryList.size();
        if (length > 1) {
            mIndicatorView.setVisibility(VISIBLE);
        } else {
            mIndicatorView.setVisibility(View.GONE);
        }

        for (int i = 0; i < length; i++) {
            mImages[i] = new ImageView(mContext);
            if (type == FIT_XY) {
                mImages[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                mImages[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The placeholder is set as both image and background before GlideUtil loads imageUrl
            // into the same view.
            mImages[i].setImageResource(R.mipmap.default_banner_icon);
            mImages[i].setBackgroundResource(R.mipmap.default_banner_icon);
            GlideUtil.displayImage(mContext, mGalleryList.get(i).imageUrl, mImages[i], R.mipmap.default_banner_icon);
            // Only the first bannerList.size() pages get an indicator.
            if (i < mIndicatorImgs.length) {
                //添加指示器图片
                mIndicatorImgs[i] = new ImageView(mContext);
                mIndicatorImgs[i].setPadding(10, 0, 10, 0);
                mIndicatorImgs[i].setClickable(true);
                mIndicatorImgs[i].setEnabled(false);
                // A single banner still gets an indicator view, but no image is set on it.
                if (mIndicatorImgs.length != NUMBER_1) {
                    mIndicatorImgs[i].setImageResource(R.drawable.page_indicator_selector);
                }
                mIndicatorView.addView(mIndicatorImgs[i]);
            }
            // The caption starts with the first slot's publisher; onPageSelected changes it
            // afterwards.
            if (i == 0) {
                mHeaderIndicatorTextView.setText(mGalleryList.get(i).publisher);
            }
        }

        mGalleryViewPager.setAdapter(new MyPagerAdaper());
        currentIndex = 0;
        // The enabled flag marks the selected indicator: indicator 0 starts selected and all
        // others stay disabled.
        mIndicatorImgs[currentIndex].setEnabled(true);
        mGalleryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                position = position % mImages.length;
                if (position < 0) {
                    position = position + mImages.length;
                }
                ImageView img = mImages[position];
                if (img != null && !ListUtil.isEmpty(mGalleryList) && mGalleryList.get(position) != null) {
                    String imgUrl = mGalleryList.get(position).imageUrl;
                    // Each selection resets the slot's view to the placeholder and reloads its
                    // image, using the application context for the load.
                    img.setImageResource(R.mipmap.default_banner_icon);
                    img.setBackgroundResource(R.mipmap.default_banner_icon);
                    GlideUtil.displayImage(ESHApplication.getInstance().getApplicationContext(), imgUrl, img, R.mipmap.default_banner_icon);
                }
                mHeaderIndicatorTextView.setText(mGalleryList.get(position).publisher);

                // Passes the slot index; setCurIndicator reduces it to an indicator index.
                setCurIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING: {
                        // MSG_KEEP_SILENT leads to removeOldMsg, so a drag cancels the pending
                        // auto-advance.
                        handler.sendEmptyMessage(ImageCarouselBaseHandler.MSG_KEEP_SILENT);
                        break;
                    }
                    case ViewPager.SCROLL_STATE_SETTLING: {
                        break;
                    }
                    case ViewPager.SCROLL_STATE_IDLE: {
                        // Idle, whether after a user drag or after an automatic move, queues the
                        // next advance in MSG_DELAY ms. Extra pending copies are dropped when one
                        // fires, because the update handler removes every pending MSG_UPDATE_IMAGE
                        // before queuing its own.
                        handler.sendEmptyMessageDelayed(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE, ImageCarouselBaseHandler.MSG_DELAY);
                        break;
                    }
                }

            }
        });
        // Starting at Integer.MAX_VALUE / 2 = 1073741823 leaves room to swipe backwards. That page
        // maps to slot 1073741823 % mImages.length, e.g. 0 for three slots but 3 for four.
        mGalleryViewPager.setCurrentItem(Integer.MAX_VALUE / 2, true);
        handler.sendEmptyMessageDelayed(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE, ImageCarouselBaseHandler.MSG_DELAY);
    }

    /**
     * Adapter over the fixed mImages array. destroyItem never removes a page; instead,
     * instantiateItem moves a view whenever it is needed at a new position.
     */
    private class MyPagerAdaper extends PagerAdapter {

        @Override
        public int getCount() {
            // Reported as effectively unbounded so the banner can keep scrolling in either
            // direction.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void startUpdate(View view) {
        }

        @Override
        public Object instantiateItem(View view, int position) {
            position = position % mImages.length;
            if (position < 0) {
                position = position + mImages.length;
            }
            ImageView image = mImages[position];
            // An ImageView can have only one parent, so it is detached from wherever it is,
            // possibly this pager at another position, before being added.
            ViewParent parent = image.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(image);
            }
            ((ViewPager) view).addView(image);
            return image;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
        }

        @Override
        public void finishUpdate(View view) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public void onResume() {
        // Nothing to play before show() has filled the pages.
        if (ListUtil.isEmpty(mGalleryList)) {
            return;
        }
        handler.sendEmptyMessageDelayed(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE, ImageCarouselBaseHandler.MSG_DELAY);
    }

    public void onPause() {
        // Removing pending advances stops autoplay until onResume or until the pager next becomes
        // idle.
        handler.removeMessages(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE);
    }

    /**
     * 给指示器添加状态
     */
    private void setCurIndicator(int index) {
        // The range check is against the slot count, and the equality test compares the unreduced
        // slot with currentIndex, which holds an indicator index.
        if (index < 0 || index > mImages.length - 1 || currentIndex == index) {
            return;
        }
        // Slots wrap onto indicators, e.g. two banners give four slots and slot 3 maps to
        // indicator 1.
        index = index % mIndicatorImgs.length;
        mIndicatorImgs[index].setEnabled(true);
        mIndicatorImgs[currentIndex].setEnabled(false);
        currentIndex = index;
    }

    private IHomeCatgoryListener iHomeCatgoryListener;

    public void setIHomeCatgoryListener(IHomeCatgoryListener iHomeCatgoryListener) {
        this.iHomeCatgoryListener = iHomeCatgoryListener;
    }

    /**
     * Takes effect at the next show(), because scale types are applied only when the views are
     * built.
     */
    public void setType(int type) {
        this.type = type;
    }

}
