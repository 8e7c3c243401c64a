// Stand-in for RongCloud IMKit (not served): opens the conversation screen. The kit's convention is
// an ACTION_VIEW intent on rong://<package>/conversation/<type>?targetId=<id>, which the app's chat
// activity may declare in its manifest; with no such activity nothing opens.
package io.rong.imkit.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import io.rong.common.RLog;
import io.rong.imlib.model.ConversationIdentifier;

public class RouteUtils {
    private static final String TAG = "RouteUtils";

    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier) {
        if (context == null || identifier == null || identifier.getType() == null) {
            return;
        }
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation")
                .appendPath(identifier.getType().name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", identifier.getTargetId())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RLog.e(TAG, "no activity for " + uri);
        }
    }
}
