// Stand-in for the MagicShow renderer's image view: a plain ImageView that keeps its bitmap.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends ImageView {
    private Bitmap bitmap;
    private boolean zOrderOnTop;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setGLScaleType(MagicBaseView.c type) {
        setScaleType(ScaleType.valueOf(type.name()));
    }

    /**
     * The flag is only stored; this plain ImageView has no separate surface to reorder.
     */
    public void setZOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
    }

    public void e() {
        invalidate();
    }
}
