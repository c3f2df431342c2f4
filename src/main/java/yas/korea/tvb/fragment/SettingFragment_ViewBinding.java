/*
 * Binds SettingFragment's top bar and gives each of the four rows a debounced click listener, all
 * calling viewClick with the clicked view. viewClick switches on the view id. A row added here
 * therefore also needs a case there, or its default branch ignores the taps. A missing id or a
 * mismatched type makes the lookup fail while the fragment's view is being bound.
 */
package yas.korea.tvb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Feedback row, whose id leads viewClick to FeedbackActivity.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        target.viewClick(view);
                    }
                });
        // Policy row, whose id makes viewClick call PrivacyActivity.start with 1.
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        // Privacy row, whose id makes viewClick call PrivacyActivity.start with 0.
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        // About row, whose id leads viewClick to AboutActivity.
        Utils.findRequiredView(view, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

    }

    @Override
    public void unbind() {

    }
}
