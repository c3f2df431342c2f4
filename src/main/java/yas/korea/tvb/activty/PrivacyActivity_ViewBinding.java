package yas.korea.tvb.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;

/**
 * Both fields bind from the layout. topBar uses the id topbar.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = c.c(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
