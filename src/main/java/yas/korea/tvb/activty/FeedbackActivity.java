/*
 * Feedback screen whose back button finishes the activity. Its submit button is wired by
 * FeedbackActivity_ViewBinding to onViewClick, which shows the tip "提交成功" anchored on the text
 * field, clears the field and closes the screen.
 */
package yas.korea.tvb.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yas.korea.tvb.R;
import yas.korea.tvb.ad.AdActivity;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    /**
     * Runs once per debounced click on btnSubmit. The tip is requested before finish, while the
     * activity is still open.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view){
        showTip(etContent,"提交成功");
        etContent.setText("");
        finish();
    }


    private void onBackClick(View view) {
        finish();
    }
}
