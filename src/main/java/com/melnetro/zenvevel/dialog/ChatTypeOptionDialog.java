/*
 * Builds a full-width sheet anchored to the bottom of the screen that offers three chat modes and
 * a close icon, and fills two price labels once, at construction. Each mode row reports one
 * ChatTypeOptionActivity result code to the listener and then dismisses the sheet. The close icon
 * only dismisses. The click handlers read the listener field at tap time, not at build time, so
 * setListener can be called after the constructor as long as it runs before the user taps.
 */
package com.melnetro.zenvevel.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;

public class ChatTypeOptionDialog {

    public interface OnClickListener {
        void onClick(int type);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        public static final String VIDEO_PRICE = "videoPrice";

        TextView tvVideoPrice, tvVoicePrice;
        private ChatTypeOptionDialog.OnClickListener listener;

        public Builder(FragmentActivity activity, String orderPrice) {
            super(activity);
            // Must run before every findViewById below, because those lookups search this inflated
            // layout.
            setContentView(R.layout.activity_mine_chat_type_option1);
            setWidth(MATCH_PARENT);
            setHeight(WRAP_CONTENT);
            setGravity(Gravity.BOTTOM);

            tvVideoPrice = findViewById(R.id.tv_video_price);
            tvVoicePrice = findViewById(R.id.tv_voice_price);

            // The middle row reports video, the left row audio and the right row the world option.
            // Each handler checks for a null listener, so the sheet still closes when no listener
            // was set.
            findViewById(R.id.ll_middle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(ChatTypeOptionActivity.RESULT_CHAT_WORLD_SELECT);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The video price is the caller's string, shown as given. The voice price is
            // ApolloConfig.voicePrice turned into text by string concatenation. It is read only
            // here, so a later change to that value does not update an open sheet.
            tvVideoPrice.setText(orderPrice);
            tvVoicePrice.setText(ApolloConfig.voicePrice + "");
        }

        /**
         * Replaces any earlier listener. Passing null leaves the rows dismissing without reporting
         * anything.
         */
        public Builder setListener(ChatTypeOptionDialog.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

    }

}
