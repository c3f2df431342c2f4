/*
 * Bitmap helpers for overlaying one image on another, decoding a file at a reduced sample size,
 * and saving a bitmap as a JPEG. Loading decodes twice: a bounds-only pass feeds
 * calculateInSampleSize, which sets the options for the real decode. Saving writes the file,
 * registers it with the media scanner and returns its absolute path, or null when writing fails.
 */
package yas.korea.tvb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

import yas.korea.tvb.App;

public class BitmapUtils {

    /**
     * Stretches the small bitmap to exactly the big one's width and height, ignoring aspect ratio,
     * and draws it over the big one on a new ARGB_8888 bitmap; e.g. 200x100 laid over 1000x500
     * scales by 5 and 5. A null overlay returns the big bitmap itself.
     */
    public static Bitmap mergeBitmaps(Bitmap bigBitmap, Bitmap smallBitmap) {
        if (bigBitmap == null) {
            return null;
        }
        if (smallBitmap == null) {
            return bigBitmap;
        }
        int bgWidth = bigBitmap.getWidth();
        int bgHeight = bigBitmap.getHeight();
        int fgWidth = smallBitmap.getWidth();
        int fgHeight = smallBitmap.getHeight();
        float widthScale = (float) bgWidth / fgWidth;
        float heightScale = (float) bgHeight / fgHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        Bitmap fgBmp = Bitmap.createBitmap(smallBitmap, 0, 0,
                smallBitmap.getWidth(), smallBitmap.getHeight(), matrix, true);
        Bitmap merged = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(bigBitmap, 0, 0, null);
        canvas.drawBitmap(fgBmp, 0, 0, null);
        canvas.save();
        canvas.restore();
        return merged;
    }

    public static Bitmap loadScaledBitmap(String filePath, float reqWidth, float reqHeight) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This decode only fills outWidth and outHeight and does not allocate pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        calculateInSampleSize(options, reqWidth, reqHeight);
        // calculateInSampleSize has switched inJustDecodeBounds off, so this second decode returns
        // the pixels.
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static String generateImageName() {
        return "IMG_" + FileUtils.generateFileName("yyyyMMdd_HHmmss") + ".jpg";
    }

    /**
     * Overwrites any file with the same name; dir must already exist because it is not created
     * here. The media scan runs only after a successful write.
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String dir, String fileName, int quality) {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String path = file.getAbsolutePath();
        MediaUtils.scanMediaFile(context, path);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + path);
        return path;
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The file goes to the app's save path; context is used only for the media scan.
        return saveBitmapToDir(context, bitmap, App.getContext().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bitmap, String dir) {
        return saveBitmapFile(context, bitmap, Bitmap.CompressFormat.JPEG, dir, generateImageName(), 100);
    }

    // Picks a sample size from the decoded bounds, keeping either side under 3500px
    private static void calculateInSampleSize(BitmapFactory.Options options, float reqWidthPx, float reqHeightPx) {
        if (options == null) {
            return;
        }

        if (options.outWidth > reqWidthPx) {
            // Example: 4000x3000 with a request of 1000x1000 gives ratio 4; the scaled height 750
            // falls below 1000, so ratio becomes 3000/1000 = 3 and the sample size is 3.
            float ratio = options.outWidth / reqWidthPx;
            float scaledHeight = (options.outHeight / ratio);
            if (scaledHeight < reqHeightPx) {
                ratio = (options.outHeight / reqHeightPx);
            }
            int sampleSize = (int) ratio;
            // A fraction of 0.2 or more rounds up, so 2.3 becomes 3 while 2.1 stays 2.
            if ((ratio - sampleSize) >= 0.2) {
                sampleSize++;
            }
            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            // The bounds are shrunk here so that the 3500px checks below see the sampled size.
            options.outWidth = options.outWidth / sampleSize;
            options.outHeight = options.outHeight / sampleSize;
        } else {
            // A width within the request means no first-pass sampling even when the height is
            // large; e.g. 800x8000 keeps 1 here, and the height check below raises it to 3.
            options.inSampleSize = 1;
        }
        // outWidth and outHeight are already divided by the first sample size, so the rounded-up
        // factor for 3500px is applied on top of it.
        int firstSampleSize = options.inSampleSize;
        if (options.outHeight > 3500) {
            int factor = firstSampleSize * ((options.outHeight + 3499) / 3500);
            options.inSampleSize = Math.max(options.inSampleSize, factor);
        }
        if (options.outWidth > 3500) {
            int factor = firstSampleSize * ((options.outWidth + 3499) / 3500);
            options.inSampleSize = Math.max(options.inSampleSize, factor);
        }
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }
}
