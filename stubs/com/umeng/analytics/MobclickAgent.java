package com.umeng.analytics;

/**
 * Stand-in for Umeng's page statistics (see UMConfigure): keeps the collection mode, sends nothing.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
