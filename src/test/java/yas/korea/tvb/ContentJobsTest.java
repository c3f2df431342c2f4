/*
 * Robolectric tests for each content screen, all with ads turned off through AdConfig.adDisabled.
 * The helpers scroll a list before fetching a row, switch pager pages and find the fragment by its
 * FragmentPagerAdapter tag, and check preview intents by class name and extras. The picker and
 * editor tests write real PNG files and answer media queries with an in-test content provider. The
 * editor test also checks the saved JPEG's header, its size and the database rows.
 */
package yas.korea.tvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import yas.korea.tvb.activty.DownActivity;
import yas.korea.tvb.activty.PicStickersActivity;
import yas.korea.tvb.activty.PickpicActivity;
import yas.korea.tvb.ad.AdConfig;
import yas.korea.tvb.entity.DataModel;
import yas.korea.tvb.entity.MyDiyModel;

/** The content jobs: home, sticker download, DIY list, photo picker, sticker editor, wallpapers. */
public class ContentJobsTest extends AppCase {

    /**
     * Takes the next started activity recorded by Robolectric's shadow; each call consumes one and
     * returns null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View item(RecyclerView list, int position) {
        // Scroll and idle first, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int columns(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    private static List<?> items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static View page(FragmentActivity activity, int pager, int i) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(i, false);
        idle(100);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so the
        // fragment can be found once setCurrentItem and idling have created it.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i);
        return f.requireView();
    }

    private static void assertPreview(Intent intent, List<String> images, int index, boolean download) {
        assertEquals("g.a.a.PreviewActivity", intent.getComponent().getClassName());
        assertEquals(images, intent.getStringArrayListExtra("images"));
        // The defaults, -1 for the index and the opposite of the expected flag, make a missing
        // extra fail instead of passing by chance.
        assertEquals(index, intent.getIntExtra("index", -1));
        assertEquals(download, intent.getBooleanExtra("download", !download));
    }

    private static String png() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // A 400 by 300 all-black RGB image; the editor test later expects the saved JPEG to keep
        // these dimensions.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void homeGridOpensDownloads() {
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, R.id.pager, 0);
        RecyclerView list = home.findViewById(R.id.list);
        List<DataModel> expected = DataModel.getHome();
        // Two columns and five entries, with each row's title and drawable resource id matching
        // DataModel.getHome in order.
        assertEquals(2, columns(list));
        assertEquals(5, items(list).size());
        for (int i = 0; i < 5; i++) {
            View row = item(list, i);
            assertEquals(expected.get(i).title, ((TextView) row.findViewById(R.id.title)).getText().toString());
            ImageView image = row.findViewById(R.id.image);
            assertEquals((int) expected.get(i).img, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Each pair is a click target and the expected type extra. 0 means the grid row at
        // position 2, which should give type 2, and the three view ids should give -2, -2 and -1.
        int[][] taps = {{0, 2}, {R.id.lovely_rabbit, -2}, {R.id.qi_banner, -2}, {R.id.crazy_rabbit, -1}};
        for (int[] tap : taps) {
            (tap[0] == 0 ? item(list, 2) : home.findViewById(tap[0])).performClick();
            idle(0);
            Intent intent = next(main);
            assertEquals(DownActivity.class.getName(), intent.getComponent().getClassName());
            // 9 as the default, so a missing extra cannot match any expected type.
            assertEquals(tap[1], intent.getIntExtra("type", 9));
        }
    }

    @Test
    public void stickerSetOffersDownload() {
        AdConfig.adDisabled = true;
        // Type 0 opens the sticker download screen, whose two-column grid must hold exactly
        // DataModel.getPos1.
        DownActivity down = Robolectric.buildActivity(DownActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView list = down.findViewById(R.id.list);
        assertEquals("表情下载", title(down));
        assertEquals(2, columns(list));
        assertEquals(DataModel.getPos1(), items(list));
        item(list, 3).performClick();
        List<String> urls = new ArrayList<>();
        for (int id : DataModel.getPos1()) {
            // The preview gets each resource id as an android.resource URI under the app package,
            // plus index 3 for the tapped row and download turned on.
            urls.add("android.resource://yas.korea.tvb/" + id);
        }
        assertPreview(next(down), urls, 3, true);
    }

    private static void saveDiy(String name) {
        MyDiyModel model = new MyDiyModel();
        model.setImg("/diy/" + name + ".jpg");
        model.setTitle(name);
        // Each save() inserts one more row into the entity's LitePal table.
        model.save();
    }

    @Test
    public void diyListNewestFirstReloadedOnResume() {
        AdConfig.adDisabled = true;
        saveDiy("a");
        saveDiy("b");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = page(main, R.id.pager, 1);
        RecyclerView list = tab.findViewById(R.id.list);
        // Newest first: b, saved after a, comes first.
        assertEquals(Arrays.asList("b", "a"), titles(list));
        saveDiy("c");
        // Pausing and resuming must reload the list, so c, saved in between, appears at the top.
        controller.pause().resume();
        assertEquals(Arrays.asList("c", "b", "a"), titles(list));
        item(list, 1).performClick();
        idle(0);
        // DIY previews use the stored file paths, with index 1 for the tapped row and no download
        // option.
        assertPreview(next(main), Arrays.asList("/diy/c.jpg", "/diy/b.jpg", "/diy/a.jpg"), 1, false);
        tab.findViewById(R.id.start).performClick();
        idle(0);
        assertEquals(PickpicActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object model : items(list)) {
            titles.add(((MyDiyModel) model).getTitle());
        }
        return titles;
    }

    /**
     * Content provider registered under the authority media by pickPhotoAfterPermission. Every
     * query, whatever its uri, projection or selection, returns one 400 by 300 PNG row for each
     * entry in paths.
     */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is registered, and read by query at call time.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns use the MediaStore names, so code that reads columns by these names
            // finds them.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type", "width", "height"});
            for (String path : paths) {
                cursor.addRow(new Object[]{path, "image/png", 400, 300});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickPhotoAfterPermission() throws Exception {
        AdConfig.adDisabled = true;
        ActivityController<PickpicActivity> controller = Robolectric.buildActivity(PickpicActivity.class).setup();
        PickpicActivity picker = controller.get();
        idle(0);
        // The picker requests a permission on start, and the test denies it using the same request
        // code.
        int code = shadowOf(picker).getLastRequestedPermission().requestCode;
        picker.onRequestPermissionsResult(code, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        View empty = picker.findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Denial shows the empty view with a no-access-to-media message and a button to open
        // permissions.
        assertEquals("未授予权限，无法访问媒体库！", ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText().toString());
        assertEquals("打开权限", ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button)).getText().toString());

        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        // That button opens this app's details page in system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(picker).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Media.paths = new String[]{png(), png()};
        Robolectric.setupContentProvider(Media.class, "media");
        // Once the permission is granted and the provider registered, a pause and resume must
        // reload the same activity's list.
        controller.pause().resume();
        RecyclerView back = picker.findViewById(R.id.recycler);
        // Polled until two rows appear, with the looper run between checks, for at most 10 s.
        waitFor(() -> back.getAdapter().getItemCount() == 2);
        // A new picker started while the permission is held must load both images on its own.
        picker = Robolectric.buildActivity(PickpicActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(3, columns(list));
        View confirm = picker.findViewById(R.id.pickerVideoButton);
        // The first tap on row 1 shows the confirm button. A second tap clears the selection and
        // hides it, and a third selects the row again.
        item(list, 1).performClick();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        item(list, 1).performClick();
        assertEquals(View.GONE, confirm.getVisibility());
        item(list, 1).performClick();
        // Confirming sends the selected image's path to PicStickersActivity and finishes the
        // picker.
        confirm.performClick();
        Intent intent = next(picker);
        assertEquals(PicStickersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Media.paths[1], intent.getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerEditorSavesDiy() throws Exception {
        AdConfig.adDisabled = true;
        // Without a path extra the editor finishes at once and shows the toast t.
        assertTrue(Robolectric.buildActivity(PicStickersActivity.class).setup().get().isFinishing());
        assertEquals("t", ShadowToast.getTextOfLatestToast());
        Intent start = new Intent().putExtra("path", png());
        PicStickersActivity editor = Robolectric.buildActivity(PicStickersActivity.class, start).setup().get();
        idle(100);
        assertEquals("DIY制作", title(editor));
        QMUITabSegment tabs = editor.findViewById(R.id.tabs);
        String[] names = {"可爱兔子", "疯狂兔子", "普通的鹿"};
        List<?>[] sets = {DataModel.getLovely(), DataModel.getDownCrazy(), DataModel.getPos3()};
        // Tabs are checked from last to first, and switching to each one creates its page. Each
        // page's grid must use 5 columns and hold its DataModel set.
        for (int i = 2; i >= 0; i--) {
            assertEquals(names[i], tabs.getTab(i).getText().toString());
            RecyclerView list = page(editor, R.id.pagers, i).findViewById(R.id.recycler_stickers);
            assertEquals(5, columns(list));
            assertEquals(sets[i], items(list));
        }
        ViewGroup stickers = editor.findViewById(R.id.sticker_view);
        // Tapping the first sticker of the first tab adds one view to the sticker canvas.
        item(page(editor, R.id.pagers, 0).findViewById(R.id.recycler_stickers), 0).performClick();
        assertEquals(1, stickers.getChildCount());

        // Saving must report success, write the file into the DIY folder, and add a row whose img
        // points to that file.
        editor.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        List<MyDiyModel> rows = LitePal.order("id desc").find(MyDiyModel.class);
        File saved = new File(rows.get(0).getImg());
        assertEquals(new File(App.getContext().getSavePath()), saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // The first two bytes must be FF D8, the JPEG start marker; each byte is masked to
        // unsigned before they are combined.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        BufferedImage image = ImageIO.read(saved);
        assertEquals(400, image.getWidth());
        assertEquals(300, image.getHeight());

        saved.delete();
        saved.getParentFile().delete();
        // Replacing the folder with an empty file of the same name makes the next save fail, so
        // the test expects the failure toast and no new row.
        Files.write(saved.getParentFile().toPath(), new byte[0]);
        editor.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(rows.size(), LitePal.order("id desc").find(MyDiyModel.class).size());
    }

    @Test
    public void wallpapersOpenPreview() throws Exception {
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = page(main, R.id.pager, 2);
        // The top list must equal DataModel.getTab3Top, and the lower grid must have 3 columns and
        // 9 URLs.
        assertEquals(DataModel.getTab3Top(), items(tab.findViewById(R.id.list1)));
        RecyclerView list = tab.findViewById(R.id.list2);
        assertEquals(3, columns(list));
        assertEquals(9, items(list).size());
        List<String> urls = new ArrayList<>();
        // The expected URLs are the smallUrl fields of the asset's JSON array, in file order.
        try (InputStreamReader in = new InputStreamReader(main.getAssets().open("动物萌宠.json"), "UTF-8")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                urls.add(e.getAsJsonObject().get("smallUrl").getAsString());
            }
        }
        assertEquals(urls, items(list));
        item(list, 4).performClick();
        // Tapping row 4 previews the whole URL list at index 4 with download turned on.
        assertPreview(next(main), urls, 4, true);
    }
}
