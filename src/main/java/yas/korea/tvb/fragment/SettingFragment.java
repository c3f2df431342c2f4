/*
 * Settings screen that sends four tappable rows to other screens. About and feedback build an
 * Intent that is started at the end of viewClick. The two privacy rows call PrivacyActivity.start,
 * one with 1 and one with 0, and return at once. No ad is shown on this screen.
 */
package yas.korea.tvb.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;
import yas.korea.tvb.activty.AboutActivity;
import yas.korea.tvb.activty.FeedbackActivity;
import yas.korea.tvb.activty.PrivacyActivity;
import yas.korea.tvb.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        // Stays null in every branch that returns early, so startActivity is reached only after
        // one of the two Intents has been built.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0, and these two rows differ only in
                // that argument.
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

}
