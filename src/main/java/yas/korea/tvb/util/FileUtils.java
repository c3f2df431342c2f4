/*
 * Formats byte counts as readable sizes, reads file lengths, creates directories and builds
 * timestamped file names with a random suffix.
 */
package yas.korea.tvb.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    /**
     * Uses 1024-based units and two decimals; e.g. 1536 gives "1.50KB" and 512 gives "512.00B".
     * Negative sizes fall into the bytes branch.
     */
    public static String formatSize(long size) {
        String suffix = null;
        double fSize = 0;

        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            suffix = "B";
            fSize = size;
        } else if (size < 1024 * 1024) {
            suffix = "KB";
            fSize = size / 1024.0;
        } else if (size < 1024 * 1024 * 1024) {
            suffix = "MB";
            fSize = size / 1048576.0;
        } else {
            suffix = "GB";
            fSize = size / 1073741824.0;
        }
        return df.format(fSize) + suffix;
    }

    /**
     * Returns true only when this call creates directories; a directory that already exists gives
     * false.
     */
    public static boolean ensureDirectory(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return f.mkdirs();
        } else if (f.isFile()) {
            return f.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for a missing file or when reading the size fails.
     */
    public static long getFileLength(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                size = in.getChannel().size();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getFormattedFileSize(File file) {
        return formatSize(getFileLength(file));
    }

    public static String generateFileName(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyyMMdd";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String dateStr = dateFormat.format(calendar.getTime());
        // The suffix is a five-digit number from 10000 to 99999.
        int rand = (int) (new Random().nextDouble() * 90000) + 10000;
        return dateStr + "_" + rand;
    }
}
