/*
 * Gates LauncherActivity on the privacy dialog. Agreeing opens it and declining finishes this
 * screen. When showIfNeeded returns false, the launcher opens at once without waiting for a
 * callback.
 */
package yas.korea.tvb.activty;

import android.content.Intent;

import yas.korea.tvb.R;
import yas.korea.tvb.base.BaseActivity;
import yas.korea.tvb.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean showChecked = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // 未弹出对话框时直接进入
        if (!showChecked) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
