/*
 * Queries device images from MediaStore, registers new files with the media scanner and formats
 * durations. queryImages builds its filter with buildMimeSelection, runs the query on a new
 * thread, and turns each usable row into a MediaModel with sizes from FileUtils. It then hands the
 * list to MediaCallback on the activity's UI thread.
 */
package yas.korea.tvb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import yas.korea.tvb.entity.MediaModel;

public class MediaUtils {

    private static final String[] MIME_TYPES = new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"};

    /**
     * Builds one MIME_TYPE=? term for each MIME_TYPES entry, joined by " or ", so the array can be
     * passed directly as the selection arguments; with five types the loop adds four more terms.
     */
    private static String buildMimeSelection() {
        StringBuilder selection = new StringBuilder();
        String column = MediaStore.Images.Media.MIME_TYPE;
        selection.append(column);
        for (int i = 0; i < MIME_TYPES.length - 1; i++) {
            selection.append("=? or ");
            selection.append(column);
        }
        selection.append("=?");
        return selection.toString();
    }

    public static void queryImages(final Activity activity, final MediaCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        // The query and the file checks run off the UI thread, and the most recently modified
        // images come first.
        new Thread(() -> {
            final ArrayList<MediaModel> list = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
            String selection = buildMimeSelection();
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
            Cursor cursor = activity.getContentResolver().query(uri, projection, selection, MIME_TYPES, sortOrder);
            // When the query returns no cursor, the callback is never invoked.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (path == null) { //文件异常
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) { //文件异常
                        continue;
                    }
                    // A length of 0 also covers files whose size could not be read, so those rows
                    // are skipped too.
                    long size = FileUtils.getFileLength(file);
                    if (size < 1) { //文件异常
                        continue;
                    }
                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(file.getName());
                    model.setSizeV(size);
                    model.setSize(FileUtils.formatSize(size));
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                    model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
                    model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
                    list.add(model);
                }
                cursor.close();
                // The list is delivered on the UI thread, so onMediaLoaded may update views
                // directly.
                activity.runOnUiThread(() -> {
                    callback.onMediaLoaded(list);
                });
            }
        }).start();
    }

    public static void scanMediaFile(Context appContext, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // After the scan finishes, the returned uri is also broadcast as a scan-file intent.
        MediaScannerConnection.scanFile(appContext, new String[]{filePath}, null, (path, uri) -> {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            appContext.sendBroadcast(intent);
        });
    }

    public static String formatDuration(long duration) {
        // The input is in milliseconds, and minutes are not wrapped into hours, so 3725000 gives
        // 62:05.
        duration /= 1000;
        long minute = duration / 60;
        long second = duration % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * Receives the filtered, newest-first image list on the UI thread.
     */
    public interface MediaCallback {
        void onMediaLoaded(ArrayList<MediaModel> list);
    }
}
