/*
 * Static helpers that read the context's display metrics on every call. Widths and heights come
 * back as raw pixels, and pxToDp divides by the density, so 1080 px at density 3.0 gives
 * getScreenWidthDp 360.
 */
package yas.korea.tvb.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad slots, from the context's display metrics.
 */
public class AdSizeUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }
}
