package com.melnetro.zenvevel.im.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's own push notifications (system notices and offline messages). Notifications
 * with sound go to CHANNEL_SOUND, silent ones to CHANNEL_SILENT; every notification gets its own
 * id so several can stand side by side.
 */
public class PushUtil {

    static final String CHANNEL_SOUND = "push_message";
    static final String CHANNEL_SILENT = "push_message_silent";
    private static final AtomicInteger NOTIFICATION_ID = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /**
     * Creates both channels once (Android 8+); later calls change nothing.
     */
    static void ensureChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String name = context.getString(R.string.app_name);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_SOUND, name, NotificationManager.IMPORTANCE_HIGH));
        NotificationChannel silent = new NotificationChannel(CHANNEL_SILENT, name, NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        silent.enableVibration(false);
        manager.createNotificationChannel(silent);
    }

    /**
     * A notification with sound and vibration; tapping it fires pendingIntent.
     */
    public static void showNotification(String title, String content, PendingIntent pendingIntent) {
        post(CHANNEL_SOUND, title, content, pendingIntent, true);
    }

    /**
     * The same notification without sound or vibration.
     */
    public static void showSilentNotification(String title, String content, PendingIntent pendingIntent) {
        post(CHANNEL_SILENT, title, content, pendingIntent, false);
    }

    /**
     * A notice that arrived while no screen is open: tapping it brings the app to the front.
     */
    public static void offlineNotify(String title, String content) {
        Context context = MyApp.getInstance();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = null;
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            pendingIntent = PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        post(CHANNEL_SOUND, title, content, pendingIntent, true);
    }

    private static void post(String channel, String title, String content, PendingIntent pendingIntent, boolean alert) {
        if (!Config.isPushSetting()) return;
        Context context = MyApp.getInstance();
        ensureChannels(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.notification_icon_stroke)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setPriority(alert ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_LOW);
        if (alert) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        } else {
            builder.setSilent(true);
        }
        if (pendingIntent != null) builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(NOTIFICATION_ID.incrementAndGet(), builder.build());
    }
}
