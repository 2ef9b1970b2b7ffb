/*
 * Loads a picture named by the launch intent, shows it in ClipImageView, and on confirm saves the
 * framed crop as a file and returns its path. Loading samples large pictures down by powers of
 * two. A picture given as a file path also gets its EXIF rotation undone. Any load failure shows a
 * toast and finishes with RESULT_CANCELED. If saving fails on confirm, the screen stays open so
 * the user can try again or cancel; the cancel button finishes as cancelled.
 */
package com.belbevel.jobhelp.widget.clipimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belbevel.jobhelp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops a picture to a square. In: extra "path" (a file, as the camera flow passes it) or "uri"
 * (a content or file uri); "path" wins when its file exists. Out: RESULT_OK with extra
 * "crop_image", the absolute path of the cropped JPEG in the app's cache folder.
 */
public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Longest side the picture is decoded at; larger pictures are sampled down.
     */
    private static final int MAX_SIDE = 1600;

    private ClipImageView mClipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mClipImageView = findViewById(R.id.clip_image_view);
        findViewById(R.id.clip_image_cancel).setOnClickListener(this);
        findViewById(R.id.clip_image_confirm).setOnClickListener(this);

        Bitmap bitmap = null;
        try {
            String path = getIntent().getStringExtra("path");
            String uri = getIntent().getStringExtra("uri");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                // The file is decoded through a file uri so both sources share decode. Rotation is
                // applied only on this branch, because readDegree needs a file path for
                // ExifInterface.
                bitmap = rotate(decode(Uri.fromFile(new File(path))), readDegree(path));
            } else if (!TextUtils.isEmpty(uri)) {
                // A content uri is shown as decoded, with no EXIF rotation applied.
                bitmap = decode(Uri.parse(uri));
            }
        } catch (IOException | SecurityException | OutOfMemoryError e) {
            bitmap = null;
        }
        // decode also gives null when the resolver returns no stream or BitmapFactory cannot
        // decode the data.
        if (bitmap == null) {
            Toast.makeText(this, R.string.widget_clip_image_load_failed, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mClipImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clip_image_confirm) {
            // clip() returns null when nothing of the bitmap lies in the frame, and save then
            // returns null as well, so the activity stays open.
            String path = save(mClipImageView.clip());
            if (path == null) {
                Toast.makeText(this, R.string.widget_clip_image_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("crop_image", path);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. A stream cannot be rewound, so a second stream
        // is opened below for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit within MAX_SIDE. For 4000×3000, 4000/1 and
        // 4000/2 = 2000 are still too wide, so it stops at 4 and decodes 1000×750.
        while (options.outWidth / options.inSampleSize > MAX_SIDE
                || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Camera pictures are often stored sideways with the turn noted in their EXIF data.
     */
    private int readDegree(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL. Mirrored orientations fall to the default
            // of 0, so only pure turns are undone.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // If the EXIF data can't be read, the picture is kept as decoded.
            return 0;
        }
    }

    private Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Drawing through the rotation matrix swaps width and height for 90 and 270 degrees. The
        // filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache folder and returns its path, or null.
     */
    private String save(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then.
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        // The timestamp in the name gives each save its own file instead of overwriting the last
        // crop.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // Closing runs after the path has been chosen as the return value, so a failed close
            // is ignored and the path is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
