/*
 * Fills the mSplashContainer field of a LauncherActivity from the root view. The lookup throws if
 * splash_container is missing or is not a FrameLayout. unbind is empty.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yas.korea.tvb.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
        target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
