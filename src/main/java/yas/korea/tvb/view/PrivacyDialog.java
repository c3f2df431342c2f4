/*
 * Shows the agreement dialog until the user agrees once, with a boolean in the private "privacy"
 * preferences recording consent. The message is spannable text with two links that open
 * PrivacyActivity with type 1 for the user agreement or 0 for the privacy policy. Agreeing stores
 * the flag before calling onAgree. Refusing only calls onDisagree, so the next check shows the
 * dialog again.
 */
package yas.korea.tvb.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import yas.korea.tvb.R;
import yas.korea.tvb.activty.PrivacyActivity;

/**
 * 首次启动的用户协议和隐私政策弹窗，同意一次后不再弹出
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /**
     * 未同意过时弹出对话框并返回 true，否则返回 false
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请您仔细阅读");
        appendLink(text, activity, "《用户协议》", 1);
        text.append("和");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("，同意后开始使用。");
        // Not cancelable, so back or a tap outside cannot close it without a choice. The links
        // only respond once the message view gets LinkMovementMethod, and that view exists only
        // after show().
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Activity activity, String label, int type) {
        // The span covers exactly the label just appended, from the old length to the new one.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
