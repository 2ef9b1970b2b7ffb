/*
 * Wraps Glide loads of an image URL into an ImageView, each using the same drawable as placeholder
 * and error image. The variants differ in scaling and caching: plain, no cache at all,
 * centre-cropped then rounded to a circle or to 6 dp corners, or fitted whole. RoundTransform runs
 * after CenterCrop, so it rounds the bitmap that has already been cropped.
 */
package com.belbevel.jobhelp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads an image URL into a view; the placeholder shows while it loads and when it fails
 * (0 for none).
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Like displayImage, but not cached on disk, for pictures that change under the same URL.
     */
    public static void displayImageNew(Context context, String url, ImageView view, int placeholder) {
        // Skips both the disk and the memory cache, so every call fetches the URL again.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }

    public static void displayCircleImage(Context context, String url, ImageView view, int placeholder) {
        // CenterCrop fills the view first, and RoundTransform then rounds that crop, with -1
        // meaning a circle.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, -1)).into(view);
    }

    public static void displayCornersImage(Context context, String url, ImageView view, int placeholder) {
        // 6 dp in pixels, e.g. 12 px at density 2 (6 × 2 + 0.5 = 12.5, truncated).
        int radius = Util.dpToPixel(context, 6);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius)).into(view);
    }

    /**
     * The whole picture, not cropped, for the zoomable big picture view.
     */
    public static void displayBigImage(Context context, String url, ImageView view, int placeholder) {
        // fitCenter scales the whole image to fit and leaves empty bands instead of cropping.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fitCenter().into(view);
    }

    /**
     * Rounds the corners by radius pixels; a negative radius makes a circle.
     */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // e.g. a 120 × 120 crop gets r = 60, a full circle, while a 200 × 100 crop gets r =
            // 50, with rounded ends.
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            // Reuses a bitmap of this size from Glide's pool when one is free; pool.get answers
            // null otherwise.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so circles and each corner radius are cached
            // apart.
            return "RoundTransform" + radius;
        }
    }
}
