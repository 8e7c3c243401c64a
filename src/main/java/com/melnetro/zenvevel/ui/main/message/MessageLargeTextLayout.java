/*
 * Reflows message-list rows when the system font scale is above 1.0 so that enlarged title and
 * message text do not collide. Each title/message pair that sits in the same ConstraintLayout is
 * rebuilt as a packed vertical chain centred in that parent. A parent with a fixed pixel height is
 * switched to wrap its content, with its old height kept as a minimum.
 */
package com.melnetro.zenvevel.ui.main.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.zenvevel.R;

final class MessageLargeTextLayout {
    private MessageLargeTextLayout() {
    }

    static void apply(View root) {
        // At a font scale of 1.0 or below, the layout is left exactly as inflated.
        if (root.getResources().getConfiguration().fontScale <= 1.0f) return;

        pair(root, R.id.interactive_msg_text, R.id.systemMessage);
        // interactive_msg_text is paired twice; if both pairs qualify, this second call rewrites
        // the title's bottom constraint to point at interactive_message.
        pair(root, R.id.interactive_msg_text, R.id.interactive_message);
        pair(root, R.id.comment_msg_text, R.id.comment_message);
        pair(root, R.id.lyt_friend_text, R.id.fried_message);
        pair(root, R.id.lyt_sayhi_text, R.id.sayhi_message);
        pair(root, R.id.lyt_visitor_text, R.id.visitor_message);
        pair(root, R.id.lyt_like_text, R.id.like_message);
    }

    private static void pair(View root, int titleId, int messageId) {
        View title = root.findViewById(titleId);
        View message = root.findViewById(messageId);
        if (title == null
                || message == null
                || title.getParent() != message.getParent()
                || !(title.getParent() instanceof ConstraintLayout)) {
            return;
        }

        ConstraintLayout parent = (ConstraintLayout) title.getParent();
        // The gap is 4dp in pixels. At density 2.75 it is round(11.0) = 11, which gives 22px above
        // the title, 11px between title and message, and 22px below the message.
        int gap = Math.round(4.0f * root.getResources().getDisplayMetrics().density);
        ConstraintLayout.LayoutParams titleParams =
                (ConstraintLayout.LayoutParams) title.getLayoutParams();
        ConstraintLayout.LayoutParams messageParams =
                (ConstraintLayout.LayoutParams) message.getLayoutParams();

        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        titleParams.bottomToTop = messageId;
        titleParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        titleParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        titleParams.verticalBias = 0.5f;
        titleParams.topMargin = gap * 2;
        titleParams.bottomMargin = gap;

        messageParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        messageParams.topToBottom = titleId;
        messageParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        messageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        messageParams.topMargin = 0;
        messageParams.bottomMargin = gap * 2;

        title.setLayoutParams(titleParams);
        message.setLayoutParams(messageParams);

        ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
        // Only an exact pixel height is converted. MATCH_PARENT and WRAP_CONTENT are negative and
        // 0 is excluded, so those parents keep their params, and a second apply finds WRAP_CONTENT
        // and skips this step.
        if (parentParams.height > 0) {
            parent.setMinimumHeight(parentParams.height);
            parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setLayoutParams(parentParams);
        }
    }
}
