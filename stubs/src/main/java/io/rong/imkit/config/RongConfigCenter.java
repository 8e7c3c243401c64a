// Stand-in for RongCloud IMKit (not served): the kit's settings; only the image loading the app uses.
package io.rong.imkit.config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;

public class RongConfigCenter {
    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }

    public static class FeatureConfig {
        private final KitImageEngine imageEngine = new KitImageEngine();

        public KitImageEngine getKitImageEngine() {
            return imageEngine;
        }
    }

    /** Loads pictures with Glide, as the kit does. */
    public static class KitImageEngine {

        /** A conversation without a portrait shows no picture. */
        public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageDrawable(null);
                return;
            }
            Glide.with(context).load(url).circleCrop().into(imageView);
        }
    }
}
