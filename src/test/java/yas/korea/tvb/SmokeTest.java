package yas.korea.tvb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import yas.korea.tvb.activty.LauncherActivity;
import yas.korea.tvb.activty.StartActivity;
import yas.korea.tvb.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static HttpServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = configserver.ConfigServer.start(Integer.getInteger("config.port"), new File("stubs/configserver/config.json"));
    }

    @AfterClass
    public static void down() {
        server.stop(0);
    }

    @Test
    public void start() throws Exception {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog " + d);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next);
        LauncherActivity l = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        for (int i = 0; i < 100; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("adDisabled " + AdConfig.adDisabled + " interstitial " + AdConfig.getInterstitialSlotId());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        System.out.println("container children " + l.findViewById(R.id.splash_container));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4000));
        Intent main = shadowOf(l).getNextStartedActivity();
        System.out.println("main " + main);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("main ok " + m);
    }
}
