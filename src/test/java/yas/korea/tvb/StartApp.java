/*
 * Walks the app's launch path in one Robolectric run and prints what each screen shows. The
 * consent dialog is accepted, and the intent it queues is used to build LauncherActivity. The run
 * then waits for the config to change adCycleLength and lets the splash play until the launcher
 * queues its next screen. Finally it builds MainActivity from that intent and prints each of its
 * four tabs. Every screen is built from the intent its predecessor queued, so the next calls
 * follow the real hand-offs in order.
 */
package yas.korea.tvb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import yas.korea.tvb.activty.LauncherActivity;
import yas.korea.tvb.activty.StartActivity;
import yas.korea.tvb.ad.AdConfig;

/**
 * The start command (README): the app as the launcher starts it, on Robolectric, with the config
 * server of stubs/; agrees to the consent dialog and prints what each screen shows.
 */
public class StartApp extends AppCase {

    @Test
    public void start() throws Exception {
        // An ACTION_MAIN, CATEGORY_LAUNCHER intent aimed at StartActivity, the form in which the
        // home screen opens the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("yas.korea.tvb", StartActivity.class.getName());
        Activity screen = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== StartActivity: dialog " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        screen = Robolectric.buildActivity(LauncherActivity.class, next(screen)).setup().get();
        System.out.println("== LauncherActivity: asks api/queryConfigByKey");
        // The value from before the request is copied into a final local for the lambda, so the
        // wait ends on any change, whatever the served config sets.
        int before = AdConfig.adCycleLength;
        waitFor(() -> AdConfig.adCycleLength != before);
        System.out.println("   config: adDisabled=" + AdConfig.adDisabled + " marketType=" + AdConfig.marketType
                + " cycles " + AdConfig.adCycleLength + "/" + AdConfig.fullVideoCycleLength);
        idle(1400);
        show(screen.getWindow().getDecorView(), "   splash: ");
        // screen is reassigned, so the lambda needs this effectively final copy.
        Activity launcher = screen;
        // Each check runs the looper another 100 ms and only peeks, so next can still pop the same
        // intent afterwards.
        waitFor(() -> {
            idle(100);
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        System.out.println("   splash over");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(screen)).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, false);
            idle(500);
            System.out.println("== MainActivity tab " + i);
            show(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView(), "   ");
        }
    }


    /**
     * Pops the next started intent and prints its short class name before handing it on.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("   -> " + intent.getComponent().getShortClassName());
        return intent;
    }

    /**
     * Prints a view tree depth first, skipping any view that is not VISIBLE together with its
     * children. Top bars print their title, lists their item count and text views their text,
     * while other groups recurse into every child. The top-bar check comes before the ViewGroup
     * case, so a bar's own children are not printed separately.
     */
    private static void show(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof QMUITopBarLayout) {
            System.out.println(indent + "title: " + ((QMUITopBarLayout) view).getTopBar().getTitle());
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
