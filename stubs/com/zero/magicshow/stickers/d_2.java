// Stand-in for the MagicShow sticker helper: adds a drawable to a StickerView as a sticker.
package com.zero.magicshow.stickers;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class d_2 {
    /** Adds the drawable as a 100dp sticker, centred, each next one shifted by 20dp. */
    public static void a(StickerView view, int drawableRes) {
        int size = (int) (100 * view.getResources().getDisplayMetrics().density);
        int shift = view.getChildCount() % 5 * size / 5;
        ImageView sticker = new ImageView(view.getContext());
        sticker.setImageResource(drawableRes);
        sticker.setTranslationX(shift);
        sticker.setTranslationY(shift);
        view.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }
}
