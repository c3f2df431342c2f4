/*
 * Dislike dialog for the ad SDK, built in code. The constructor makes one padded text row for each
 * filter word in the given DislikeInfo and sets that vertical column as the content. A tap on a
 * row passes its word to the item listener, if one is set, and then dismisses the dialog.
 */
package yas.korea.tvb.ad;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * Lists an ad's dislike reasons; a tap on one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private OnDislikeItemClickListener onDislikeItemClickListener;
    private OnPersonalizationPromptClickListener onPersonalizationPromptClickListener;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        // 16 dp turned into pixels, e.g. 48 at density 3.0; the cast drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(activity);
            item.setText(word.getName());
            item.setPadding(padding, padding, padding, padding);
            // The listener field is read at tap time, so a listener set after construction still
            // gets the word, and dismiss runs even when none is set.
            item.setOnClickListener(v -> {
                if (onDislikeItemClickListener != null) {
                    onDislikeItemClickListener.onItemClick(word);
                }
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClickListener(OnDislikeItemClickListener listener) {
        onDislikeItemClickListener = listener;
    }

    public void setOnPersonalizationPromptClickListener(OnPersonalizationPromptClickListener listener) {
        onPersonalizationPromptClickListener = listener;
    }

    public interface OnDislikeItemClickListener {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClickListener {
    }
}
