package yas.korea.tvb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import yas.korea.tvb.ad.AdActivity;
import yas.korea.tvb.ad.AdConfig;

/**
 * Runs a test class on Robolectric with the config server of stubs/ on the port that surefire
 * names (its data copied to target/, where a test may rewrite it), and AdConfig as a new start has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static final File CONFIG = new File("target/test-config.json");
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Files.copy(Paths.get("stubs/configserver/config.json"), CONFIG.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = ConfigServer.start(Integer.getInteger("config.port"), CONFIG);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void resetAdConfig() {
        AdConfig.adEnabled = true;
        AdConfig.adDisabled = false;
        AdConfig.adCycleLength = 8;
        AdConfig.adCounter = 0;
        AdConfig.fullVideoCycleLength = 6;
        AdConfig.fullVideoCounter = 0;
        AdConfig.marketType = 0;
        AdConfig.setExpressSlotId("YOUR_EXPRESS_SLOT_ID");
        AdConfig.setInterstitialSlotId("YOUR_INTERSTITIAL_SLOT_ID");
        AdConfig.setFullVideoSlotId("YOUR_FULL_VIDEO_SLOT_ID");
        AdConfig.setBannerSlotId("YOUR_BANNER_SLOT_ID");
        AdConfig.setSplashSlotId("YOUR_SPLASH_SLOT_ID");
        AdActivity.pendingAdClass = null;
    }

    /** Lets what a test's last clicks posted run, such as ButterKnife's re-enabling of clicks. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the config server this data: key -> {closeAd, vacation, obj}. */
    protected static void serve(String json) throws Exception {
        Files.write(CONFIG.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, and the clock, for ms milliseconds. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (background threads answer meanwhile), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
