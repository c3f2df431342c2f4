/*
 * Drives each of the app's own screens through Robolectric and checks where their clicks lead.
 * Started intents are popped through next, top-bar back clicks go through back, and titles are
 * read from the QMUI top bar. The launcher cases share AdConfig's static fields with the served
 * config, so they wait for those fields to change before asserting. The start-up case depends on a
 * cached config answer outliving a later broken one.
 */
package yas.korea.tvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import yas.korea.tvb.activty.AboutActivity;
import yas.korea.tvb.activty.FeedbackActivity;
import yas.korea.tvb.activty.LauncherActivity;
import yas.korea.tvb.activty.PrivacyActivity;
import yas.korea.tvb.activty.StartActivity;
import yas.korea.tvb.ad.AdConfig;
import yas.korea.tvb.entity.MyDiyModel;
import yas.korea.tvb.fragment.HomeFrament;
import yas.korea.tvb.fragment.SettingFragment;
import yas.korea.tvb.fragment.Tab2Frament;
import yas.korea.tvb.fragment.Tab3Frament;

/** The jobs of the app's own screens: consent, policy pages, splash, main tabs, settings, about, feedback, start-up. */
public class ScreensJobsTest extends AppCase {

    /**
     * Pops the next started intent, so each call consumes one; null means nothing was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void back(Activity activity) {
        // Clicks the QMUI top bar's back item and requires that the click finishes the screen.
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentOnFirstStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The consent message is a Spanned whose clickable spans are the policy links. The first
        // opens type 1 (user agreement) and the second type 0 (privacy policy), matching the table
        // in policyPagesFromAssets.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(null);
        assertEquals(1, next(start).getIntExtra("type", -1));
        links[1].onClick(null);
        assertEquals(0, next(start).getIntExtra("type", -1));

        // Declining finishes the start screen without starting anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(start.isFinishing());
        assertNull(next(start));

        // After a decline, a fresh StartActivity shows the dialog again; accepting starts
        // LauncherActivity and finishes.
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(LauncherActivity.class.getName(), next(start).getComponent().getClassName());
        assertTrue(start.isFinishing());

        // reset clears the recorded dialog, so a null afterwards proves that a start after
        // acceptance shows no dialog and goes straight to the launcher.
        ShadowAlertDialog.reset();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void policyPagesFromAssets() throws Exception {
        // Each row holds the type extra, the expected top-bar title and the asset the WebView must
        // load: 0 gives the privacy policy, 2 the purchase notes and 1 the user agreement.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"2", "购买须知", "vip.html"}, {"1", "用户协议", "user_agreement.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra("type", Integer.parseInt(page[0]));
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(page[1], title(activity));
            WebView webView = activity.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + page[2], shadowOf(webView).getLastLoadedUrl());
            // Both the page and page.js are read from the assets to check that each page pulls in
            // page.js and that it defines the functions the activity calls.
            try (InputStream in = activity.getAssets().open(page[2]); InputStream js = activity.getAssets().open("page.js")) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<script src=\"page.js\">"));
                String script = new String(js.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(script.contains("function setCompany") && script.contains("function textModify"));
            }
            // Firing onPageFinished by hand makes the activity evaluate textModify with the app
            // name.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, page[2]);
            assertEquals("textModify('" + activity.getString(R.string.app_name) + "')", shadowOf(webView).getLastEvaluatedJavascript());
            back(activity);
        }
    }

    @Test
    public void splashAfterRemoteConfig() throws Exception {
        // Zeroed first so that the wait below detects the loaded config, whose ad length is 10.
        AdConfig.adCycleLength = 0;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> AdConfig.adCycleLength == 10);
        assertFalse(AdConfig.adDisabled);
        assertEquals(8, AdConfig.fullVideoCycleLength);
        // After 1400 ms of looper time, one splash view is in the container; clicking its second
        // child ends the splash and opens MainActivity.
        idle(1400);
        ViewGroup container = launcher.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        idle(10);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // A closeAd 1 answer disables ads, so the launcher skips the splash and opens MainActivity
        // with the container left empty.
        serve("{\"YOUR_EXPRESS_SLOT_ID\":{\"closeAd\":1,\"vacation\":0,\"obj\":{\"status\":\"1\"}}}");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> AdConfig.adDisabled);
        idle(1000);
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());

        // Here the launcher is destroyed after the config arrives but before the delay ends, and
        // the dead screen must start nothing.
        AdConfig.adDisabled = false;
        ActivityController<LauncherActivity> left = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> AdConfig.adDisabled);
        left.pause().stop().destroy();
        idle(1000);
        assertNull(next(left.get()));
    }

    @Test
    public void mainScreenHasFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"首页", "DIY", "动物壁纸", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            pager.setCurrentItem(i, false);
            idle(0);
            // Fragments are found by the tag the pager adapter gives each page,
            // android:switcher:<pager id>:<position>. That tag exists only after setCurrentItem
            // and an idle have created the page.
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getClass());
        }
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle(0);
        // Each row holds the clicked view id, the expected target activity and the expected type
        // extra; -1 is the getIntExtra default and means no type was sent.
        Object[][] rows = {{R.id.feedback, FeedbackActivity.class, -1}, {R.id.policy, PrivacyActivity.class, 1},
                {R.id.layoutPrivacy, PrivacyActivity.class, 0}, {R.id.layoutAbout, AboutActivity.class, -1}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            idle(0);
            Intent intent = next(main);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(row[2], intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void aboutShowsVersionAndBanner() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        idle(0);
        // The title must read "关于我们", the version text "V1.2", and the banner container must hold
        // exactly one child.
        assertEquals("关于我们", title(about));
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertEquals(1, ((ViewGroup) about.findViewById(R.id.bannerView)).getChildCount());
        back(about);
    }

    @Test
    public void feedbackSubmitClosesTheScreen() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("建议反馈", title(feedback));
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("更多兔子");
        // Submitting must show the success toast, clear the field and finish the screen.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void appStartUpReadiesStoreSavePathAndCache() throws Exception {
        // App start-up must have created the save directory and a working LitePal store, in which
        // the saved model is the only row.
        assertTrue(new File(App.getContext().getSavePath()).isDirectory());
        MyDiyModel model = new MyDiyModel();
        model.setTitle("t");
        assertTrue(model.save());
        assertEquals(1, LitePal.order("id desc").find(MyDiyModel.class).size());

        // An answer is cached; when the server then fails, the cached answer is used.
        serve("{\"YOUR_EXPRESS_SLOT_ID\":{\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"1\"}}}");
        // Vacation 2 gives ad length 1, which marks the first answer as applied. The body "{"
        // cannot be parsed, so after resetAdConfig the second launcher must restore market type 2
        // and full-video length 1 from the cached answer.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> AdConfig.adCycleLength == 1);
        serve("{");
        resetAdConfig();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> AdConfig.marketType == 2);
        assertEquals(1, AdConfig.fullVideoCycleLength);
    }

    /**
     * Reads the title text of the screen's QMUI top bar.
     */
    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }
}
