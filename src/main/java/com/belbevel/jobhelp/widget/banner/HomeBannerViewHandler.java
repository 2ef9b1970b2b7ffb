/*
 * Drives HomeBannerView autoplay through the base handler's dispatch: an update clears pending
 * updates, moves the pager one page forward and queues the next update after MSG_DELAY, while
 * keep-silent only clears. target is non-null only during handleMessage, so these methods rely on
 * being called from it.
 */
package com.belbevel.jobhelp.widget.banner;

import java.lang.ref.WeakReference;

public class HomeBannerViewHandler extends ImageCarouselBaseHandler<HomeBannerView> {
    protected HomeBannerViewHandler(WeakReference<HomeBannerView> weakReference) {
        super(weakReference);
    }

    @Override
    protected void sendMsgUpdateImage() {
        super.sendMsgUpdateImage();
        target.mGalleryViewPager.setCurrentItem(target.mGalleryViewPager.getCurrentItem() + 1, true);
        target.handler.sendEmptyMessageDelayed(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE, ImageCarouselBaseHandler.MSG_DELAY);
    }

    @Override
    protected void sendMsgRebackImage() {
        super.sendMsgRebackImage();
        target.handler.sendEmptyMessageDelayed(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE, ImageCarouselBaseHandler.MSG_DELAY);
    }

    @Override
    protected void removeOldMsg(HomeBannerView viewTarget) {
        super.removeOldMsg(viewTarget);
        if (viewTarget.handler.hasMessages(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE)) {
            viewTarget.handler.removeMessages(ImageCarouselBaseHandler.MSG_UPDATE_IMAGE);
        }
    }
}
