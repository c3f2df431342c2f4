/*
 * Checks the app's utility code against concrete inputs. It covers which list DownActivity shows
 * for each type extra, how BitmapUtils sizes merged and scaled bitmaps, how FileUtils formats
 * sizes by unit band, and which rows MediaUtils.queryImages keeps from a media cursor. Images are
 * real PNG files written through ImageIO into the app's cache dir. The media query is answered by
 * a provider registered under the media authority, so each utility runs on real files and rows.
 */
package yas.korea.tvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import yas.korea.tvb.activty.AboutActivity;
import yas.korea.tvb.activty.DownActivity;
import yas.korea.tvb.entity.DataModel;
import yas.korea.tvb.entity.MediaModel;
import yas.korea.tvb.util.BitmapUtils;
import yas.korea.tvb.util.FileUtils;
import yas.korea.tvb.util.MediaUtils;

public class UtilsTest extends AppCase {

    @Test
    public void downTypePicksSet() {
        // Paired by position with the types below: -2 with the lovely set, -1 with the crazy set,
        // 0 through 3 with pos1 to pos4, and 7 with pos5.
        List<List<Integer>> sets = Arrays.asList(DataModel.getLovely(), DataModel.getDownCrazy(), DataModel.getPos1(),
                DataModel.getPos2(), DataModel.getPos3(), DataModel.getPos4(), DataModel.getPos5());
        int[] types = {-2, -1, 0, 1, 2, 3, 7};
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownActivity.class).putExtra("type", types[i]);
            DownActivity a = Robolectric.buildActivity(DownActivity.class, intent).setup().get();
            RecyclerView list = a.findViewById(R.id.list);
            // The adapter's items must equal the list chosen for that type.
            assertEquals(sets.get(i), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems());
        }
    }

    @Test
    public void mergeBitmapsTakesBigSize() {
        Bitmap big = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The merged bitmap takes the first bitmap's size, 200×100, not the smaller second one. A
        // null first bitmap gives null, while a null second returns the first itself.
        Bitmap merged = BitmapUtils.mergeBitmaps(big, Bitmap.createBitmap(10, 30, Bitmap.Config.ARGB_8888));
        assertEquals(200, merged.getWidth());
        assertEquals(100, merged.getHeight());
        assertNull(BitmapUtils.mergeBitmaps(null, big));
        assertSame(big, BitmapUtils.mergeBitmaps(big, null));
    }

    @Test
    public void loadScaledBitmapSamples() throws Exception {
        // width, height, requested side, decoded width, decoded height
        int[][] cases = {{2000, 1000, 500, 1000, 500}, {2000, 1000, 700, 1000, 500}, {2000, 1000, 900, 2000, 1000},
                {300, 200, 500, 300, 200}, {8000, 1000, 8000, 2666, 333}, {1000, 7200, 500, 250, 1800}};
        // Each case requests a square bound. 2000×1000 at 500 or 700 comes back halved to
        // 1000×500, while 900 keeps the full size, and 300×200 is not enlarged. 8000×1000 at 8000
        // comes back at a third, 2666×333, and 1000×7200 at 500 at a quarter, 250×1800.
        for (int[] c : cases) {
            File png = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            ImageIO.write(new BufferedImage(c[0], c[1], BufferedImage.TYPE_INT_RGB), "png", png);
            Bitmap b = BitmapUtils.loadScaledBitmap(png.getPath(), c[2], c[2]);
            assertEquals(c[3], b.getWidth());
            assertEquals(c[4], b.getHeight());
        }
        // An empty path yields null instead of a bitmap.
        assertNull(BitmapUtils.loadScaledBitmap("", 1, 1));
    }

    @Test
    public void formatSizeBands() throws Exception {
        // Bands switch at 1024, 1024² and 1024³. Zero prints as "0B" without decimals and every
        // other size with two decimals; 1048575, just under 1 MB, rounds to "1024.00KB".
        long[] sizes = {0, 1023, 1024, 1048575, 1048576, 1073741823, 1073741824L * 3 / 2};
        String[] texts = {"0B", "1023.00B", "1.00KB", "1024.00KB", "1.00MB", "1024.00MB", "1.50GB"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(texts[i], FileUtils.formatSize(sizes[i]));
        }
        File big = File.createTempFile("big", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // setLength makes a 3 GiB file without writing any data, which getFormattedFileSize must
        // report as "3.00GB".
        try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
            sparse.setLength(3L << 30);
        }
        assertEquals("3.00GB", FileUtils.getFormattedFileSize(big));
        big.delete();
    }

    @Test
    public void queryImagesSkipsMissingAndEmptyFiles() throws Exception {
        File image = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(image.toPath(), new byte[]{1, 2});
        // The rows hold a null path, a real two-byte file, a path that does not exist and an empty
        // temp file; only the two-byte file may come back.
        MatrixCursor rows = new MatrixCursor(new String[]{"_data", "mime_type", "width", "height"});
        rows.addRow(new Object[]{null, "image/png", 4, 3});
        rows.addRow(new Object[]{image.getPath(), "image/png", 4, 3});
        rows.addRow(new Object[]{image.getPath() + ".missing", "image/png", 4, 3});
        rows.addRow(new Object[]{File.createTempFile("img", ".png", image.getParentFile()).getPath(), "image/png", 4, 3});
        // Registering under the media authority makes the resolver hand these rows to queryImages.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                return rows;
            }

            public String getType(Uri u) {
                return null;
            }

            public Uri insert(Uri u, ContentValues v) {
                return null;
            }

            public int delete(Uri u, String s, String[] a) {
                return 0;
            }

            public int update(Uri u, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        List<MediaModel> found = new ArrayList<>();
        // The result arrives through a callback. The test waits until the list fills, then idles
        // 100 ms more so that a late second callback would also be counted.
        MediaUtils.queryImages(Robolectric.buildActivity(AboutActivity.class).setup().get(), found::addAll);
        waitFor(() -> !found.isEmpty());
        idle(100);
        assertEquals(1, found.size());
        assertEquals(image.getPath(), found.get(0).getPath());
    }
}
