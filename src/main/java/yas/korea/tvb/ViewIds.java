/*
 * Each field copies an R.id value unchanged, so a layout id renamed there must be renamed here
 * too, or this will not compile.
 */
package yas.korea.tvb;

/**
 * The views that PickpicActivity finds in activity_picker_video.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int recycler = R.id.recycler;
    public static final int pickerVideoButton = R.id.pickerVideoButton;
    public static final int adContainer = R.id.adContainer;
    public static final int emptyView = R.id.emptyView;
    public static final int emptyImage = R.id.emptyImage;
}
