/*
 * Robolectric tests for the ad gate in front of the home grid's first entry, and for ad preloading
 * on DownActivity. Before each test the AdManager and EventBus statics are cleared by reflection
 * and AppCase resets AdConfig. The tests then drive MainActivity, advance the looper by fixed
 * amounts, and check dialogs, AdConfig counters and the DownActivity intent with type 0.
 */
package yas.korea.tvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.NoFill;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import yas.korea.tvb.activty.DownActivity;
import yas.korea.tvb.ad.AdActivity;
import yas.korea.tvb.ad.AdCloseEvent;
import yas.korea.tvb.ad.AdConfig;
import yas.korea.tvb.ad.AdManager;
import yas.korea.tvb.fragment.HomeFrament;

public class AdManagerTest extends AppCase {

    /** A new AdManager (no cached video) and a new EventBus (no subscribers left by earlier tests). */
    @Before
    public void freshAdState() throws Exception {
        // The field names must match the private statics of those classes, or getDeclaredField
        // throws NoSuchFieldException.
        Field f = AdManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time lets posted layout work run before the grid is tapped.
        idle(100);
        return main;
    }

    /** Taps the first entry of the home grid. */
    private static void tap(MainActivity main) {
        // Only the home fragment's list is clicked. getChildAt(0) is the first row on screen,
        // which is entry 0 while the list is unscrolled.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFrament) {
                ((RecyclerView) f.getView().findViewById(R.id.list)).getChildAt(0).performClick();
            }
        }
        idle(10);
    }

    private static void closeVideo() {
        idle(10);
        // The latest dialog's content root holds a group whose first child is the label and whose
        // second child is the close control; the test depends on that child order.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("广告视频", ((TextView) box.getChildAt(0)).getText().toString());
        box.getChildAt(1).performClick();
        idle(10);
    }

    private static void assertDownStarted(MainActivity main) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), i.getComponent().getClassName());
        // -9 as the default makes a missing extra fail, since 0 is expected.
        assertEquals(0, i.getIntExtra("type", -9));
    }

    private static AlertDialog cancel() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        // Confirms the negative button dismissed the dialog, and returns it so later taps can be
        // compared against it.
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void watchedAdLeadsToDownload() {
        MainActivity main = main();
        tap(main);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Default market: the first tap asks the user to watch an ad to unlock everything, and
        // confirming and then closing the video opens the download screen.
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closeVideo();
        assertDownStarted(main);
    }


    @Test
    public void cancelThenCounterCycle() {
        // With a cycle of 2, a cancelled prompt starts nothing and leaves the counter at 0, and
        // the next tap shows a new prompt. With the counter then forced to 1, taps move it to 2
        // and then to 0. Each of those taps opens the download screen directly and the last dialog
        // stays the latest, so no prompt appears.
        AdConfig.adCycleLength = 2;
        MainActivity main = main();
        tap(main);
        AlertDialog d = cancel();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, AdConfig.adCounter);
        tap(main);
        assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
        d = cancel();
        AdConfig.adCounter = 1;
        for (int n : new int[]{2, 0}) {
            tap(main);
            assertEquals(n, AdConfig.adCounter);
            assertDownStarted(main);
            assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void otherMarketShowsVideoWithoutDialog() {
        // Market type 1 skips the prompt and goes straight to the video.
        AdConfig.marketType = 1;
        MainActivity main = main();
        tap(main);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        closeVideo();
        assertDownStarted(main);
    }

    @Test
    public void videoLoadErrorStillCloses() {
        AdConfig.marketType = 1;
        // With an empty full-video slot id, no dialog is expected at all, yet the download screen
        // still opens.
        AdConfig.setFullVideoSlotId("");
        MainActivity main = main();
        tap(main);
        assertNull(ShadowDialog.getLatestDialog());
        assertDownStarted(main);
    }

    @Test
    public void closeEventReachesPendingClassOnly() {
        MainActivity main = main();
        Robolectric.buildActivity(DownActivity.class).setup();
        // Three pending names in turn. An unknown name stays pending. The home fragment's name is
        // cleared and starts the download. DownActivity's name is cleared and main starts nothing.
        for (String name : new String[]{"x", HomeFrament.class.getName(), DownActivity.class.getName()}) {
            AdActivity.pendingAdClass = name;
            EventBus.getDefault().post(new AdCloseEvent());
            idle(10);
            assertEquals("x".equals(name) ? "x" : null, AdActivity.pendingAdClass);
            if (name.equals(HomeFrament.class.getName())) {
                assertDownStarted(main);
            }
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void preloadCachesVideoOnFullVideoCounter() throws Exception {
        // Three DownActivity launches with a full-video cycle of 1 read the counter as 1, 0 and 1.
        // No ad is left pending or shown, and a full-screen ad stays cached each time, including
        // the third run, where the interstitial slot id is empty.
        AdConfig.marketType = 1;
        AdConfig.fullVideoCycleLength = 1;
        Field pending = AdActivity.class.getDeclaredField("adPending");
        pending.setAccessible(true);
        Field cached = AdManager.class.getDeclaredField("fullScreenAd");
        cached.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                AdConfig.setInterstitialSlotId("");
            }
            DownActivity a = Robolectric.buildActivity(DownActivity.class).setup().get();
            idle(10);
            assertEquals(i == 1 ? 0 : 1, AdConfig.fullVideoCounter);
            assertFalse(pending.getBoolean(a));
            assertNull(ShadowDialog.getLatestDialog());
            assertNotNull(cached.get(AdManager.getInstance()));
        }
    }

    @Test
    public void bannerWithoutAdsLeavesContainerEmpty() throws Exception {
        Field loader = AdManager.class.getDeclaredField("adNative");
        loader.setAccessible(true);
        // NoFill answers banner loads with an empty list, so showBannerAd must add nothing to the
        // container.
        loader.set(AdManager.getInstance(), new NoFill(RuntimeEnvironment.getApplication()));
        FrameLayout box = new FrameLayout(RuntimeEnvironment.getApplication());
        AdManager.getInstance().showBannerAd(box);
        assertEquals(0, box.getChildCount());
    }
}
