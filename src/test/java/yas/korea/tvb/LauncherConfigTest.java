/*
 * Tests how the launcher turns one served config entry into AdConfig's static fields. Each case
 * sets the express slot id so that the entry is keyed either by the package name (the
 * requestConfigForApp lookup) or by that slot id (the requestAdConfig lookup). It then builds a
 * LauncherActivity and polls until the launcher finishes or shows a splash view. The disabled and
 * lengths helpers read adDisabled, marketType and the two cycle lengths only after start returns.
 * AdConfig is static, so every check reads what the most recent launch wrote.
 */
package yas.korea.tvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import yas.korea.tvb.activty.LauncherActivity;
import yas.korea.tvb.ad.AdConfig;

public class LauncherConfigTest extends AppCase {

    /** Serves entry (null: none) under the key of requestConfigForApp (app) or requestAdConfig, runs the launcher until it moves on. */
    private LauncherActivity start(boolean app, String entry) throws Exception {
        // With app true the slot id is "1" and the entry is keyed by the package name; otherwise
        // the slot id "E" is itself the key, so one JSON shape serves both lookups.
        AdConfig.setExpressSlotId(app ? "1" : "E");
        AdConfig.setInterstitialSlotId("I");
        // Single quotes keep the literals readable and are swapped for double quotes here. A null
        // entry serves "{}", an answer with no key at all; app false with an entry gives
        // {"E":{...}}.
        serve(("{" + (entry == null ? "" : "'" + (app ? "yas.korea.tvb" : "E") + "':" + entry) + "}").replace('\'', '"'));
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout box = a.findViewById(R.id.splash_container);
        // Polls for at most 1000 rounds of a 10 ms sleep plus idle(50), since the answer comes
        // over HTTP while idle runs the main looper. The loop stops once the launcher is finishing
        // or has put a view into the splash container.
        for (int i = 0; i < 1000 && !a.isFinishing() && box.getChildCount() == 0; i++) {
            Thread.sleep(10);
            idle(50);
        }
        // A timeout is reported here rather than surfacing later as a wrong config value.
        assertTrue(a.isFinishing() || box.getChildCount() > 0);
        return a;
    }

    /**
     * Builds one entry whose obj holds the given fields; for example, entry(1, 0,
     * "'huawei':'1.1'") gives {'closeAd':1,'vacation':0,'obj':{'huawei':'1.1'}} before the quotes
     * are swapped.
     */
    private static String entry(int closeAd, int vacation, String obj) {
        return "{'closeAd':" + closeAd + ",'vacation':" + vacation + ",'obj':{" + obj + "}}";
    }

    private boolean disabled(boolean app, int closeAd, String obj) throws Exception {
        start(app, entry(closeAd, 0, obj));
        return AdConfig.adDisabled;
    }

    /**
     * closeAd stays 0, so only vacation and the obj fields decide the expected market type and the
     * ad and full-video cycle lengths.
     */
    private void lengths(boolean app, int vacation, String obj, int type, int ad, int full) throws Exception {
        start(app, entry(0, vacation, obj));
        assertEquals(type, AdConfig.marketType);
        assertEquals(ad, AdConfig.adCycleLength);
        assertEquals(full, AdConfig.fullVideoCycleLength);
    }

    @Test
    public void adSwitch() throws Exception {
        // A disabled config must also send the launcher straight to MainActivity.
        LauncherActivity a = start(false, entry(0, 0, "'status':'0','huawei':'1.2'"));
        assertTrue(AdConfig.adDisabled);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // For both lookups, huawei "1.2" disables ads when closeAd is -1 while "1.1" does not, and
        // closeAd 1 disables ads regardless of huawei.
        for (boolean app : new boolean[]{false, true}) {
            assertTrue(disabled(app, -1, "'huawei':'1.2'"));
            assertFalse(disabled(app, -1, "'huawei':'1.1'"));
            assertTrue(disabled(app, 1, "'huawei':'1.1'"));
            // status "0" only counts in requestAdConfig
            assertFalse(disabled(app, 0, "'huawei':'1.2','status':'" + (app ? "0'" : "1'")));
        }
    }

    @Test
    public void cycleLengths() throws Exception {
        for (boolean app : new boolean[]{false, true}) {
            // Triples are marketType, adCycleLength, fullVideoCycleLength. Vacation 0 gives
            // 0/10/8, 1 gives 1/3 or 4 (depending on the lookup)/3, and 2 gives 2/1/1. Status "0"
            // falls back to 0/10/8 even with vacation 2.
            lengths(app, 0, "'huawei':'h'", 0, 10, 8);
            lengths(app, 1, "'huawei':'h'", 1, app ? 4 : 3, 3);
            lengths(app, 2, "'huawei':'h'", 2, 1, 1);
            lengths(app, 2, "'huawei':'h','status':'0'", 0, 10, 8);
            // Numeric meizu and baidu values become the ad and full-video lengths (5 and 7). A
            // non-numeric meizu keeps the vacation-based ad length while baidu still applies.
            lengths(app, 1, "'huawei':'h','meizu':'5','baidu':'7'", 1, 5, 7);
            lengths(app, 1, "'huawei':'h','meizu':'x','baidu':'7'", 1, app ? 4 : 3, 7);
            // A wandoujia value overrides vacation. "2" yields 2/1/1 despite vacation 0 and the
            // meizu and baidu values; "1" yields 1/3/3 despite vacation 2.
            lengths(app, 0, "'huawei':'h','meizu':'5','baidu':'7','wandoujia':'2'", 2, 1, 1);
            lengths(app, 2, "'huawei':'h','meizu':'5','wandoujia':'1'", 1, 3, 3);
        }
    }

    @Test
    public void answerWithoutConfig() throws Exception {
        for (boolean app : new boolean[]{false, true}) {
            // Pre-set so that the empty answer has to clear it actively.
            AdConfig.adDisabled = true;
            start(app, null);
            assertFalse(AdConfig.adDisabled);
            // An entry without obj still applies its closeAd.
            start(app, "{'closeAd':1,'vacation':0}");
            assertTrue(AdConfig.adDisabled);
            start(app, "{'closeAd':0,'vacation':0}");
            assertFalse(AdConfig.adDisabled);
        }
    }

    @Test
    public void failingServerIsAskedThreeTimes() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            hits.incrementAndGet();
            // Every request gets status 500 with no body (length -1), so each attempt fails.
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        server.start();
        // The previous base URL is kept so the finally block can restore it for later tests.
        String base = System.getProperty("rxhttp.baseUrl");
        System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        try {
            start(false, null);
            // The pause lets the remaining attempts land before the count is read; exactly three
            // are expected.
            Thread.sleep(300);
            assertEquals(3, hits.get());
        } finally {
            System.setProperty("rxhttp.baseUrl", base);
            server.stop(0);
        }
    }

    @Test
    public void noInterstitialIdGoesStraightToMain() throws Exception {
        // The obj has no interstitial id, which must null the "I" set by start, disable ads and go
        // straight to MainActivity. The other four ids concatenate to "ASFB" in the order express,
        // splash, full video, banner.
        LauncherActivity a = start(true, entry(0, 0, "'appName':'A','vivo':'S','xiaomi':'F','oppo':'B'"));
        assertTrue(AdConfig.adDisabled);
        assertNull(AdConfig.getInterstitialSlotId());
        assertEquals("ASFB", AdConfig.getExpressSlotId() + AdConfig.getSplashSlotId()
                + AdConfig.getFullVideoSlotId() + AdConfig.getBannerSlotId());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
