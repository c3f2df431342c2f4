/*
 * Sets up app-wide state when the process starts: a static reference to this Application for
 * getContext, the HTTP config, the LitePal database, and the DIY image folder, in that order.
 */
package yas.korea.tvb;

import android.app.Application;

import org.litepal.LitePal;

import java.io.File;

import yas.korea.tvb.util.FileUtils;
import yas.korea.tvb.util.HttpConfig;

public class App extends Application {

    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpConfig.init(this);
        LitePal.initialize(this);
        // Called here only so the folder gets created; the returned path is dropped.
        getSavePath();
    }

    /**
     * DIY图片的保存目录，不存在时创建
     */
    public String getSavePath() {
        String path = new File(getExternalFilesDir(null), "DIY").getAbsolutePath();
        FileUtils.ensureDirectory(path);
        return path;
    }
}
