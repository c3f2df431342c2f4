/*
 * Shows the about screen from the about_ui layout. initViews titles the top bar "关于我们", makes its
 * back button finish the activity, writes the fixed text "V1.2" into the version view and passes
 * bannerView to showAds.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdActivity;

public class AboutActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        // init top bar
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Fixed text: it is not read from the installed package.
        version.setText("V1.2");
        showAds(bannerView);
    }


    private void onBackClick(View view) {
        finish();
    }
}
