/*
 * Binds a FeedbackActivity: it fills the bannerView, topBar and etContent fields and attaches a
 * click listener to btnSubmit that calls onViewClick. Every lookup throws if its id is missing or
 * the view has the wrong type. unbind is empty, so the listener and field references stay in
 * place.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous listener below captures it.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        // The message names the method that needs this view, so a missing btnSubmit is reported
        // against onViewClick.
        View view1 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");
        // DebouncingOnClickListener drops further clicks until its re-enable step has run on the
        // main thread. A fast double tap therefore reaches onViewClick only once, instead of
        // calling finish twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
