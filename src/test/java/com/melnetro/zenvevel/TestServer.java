package com.melnetro.zenvevel;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Shadows;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.Store;

/**
 * One stand-in server per test JVM on a free loopback port; the app's server setting
 * (system property app.server) points at it before the app's classes read it.
 */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("app.server", "http://127.0.0.1:" + server.port());
            System.setProperty("standin.port", String.valueOf(server.port()));
        }
        return server;
    }

    /** A user with a complete profile (name, country, birthday, sex, avatar) on the server. */
    public static Store.User newUser(String name, int sex) {
        Store.User user = get().store().newUser();
        user.profile.put("name", name);
        user.profile.put("sex", sex);
        user.profile.put("country", "US");
        user.profile.put("nationCode", "1");
        user.profile.put("language", "en");
        user.profile.put("birthday", 631152000000L);
        user.profile.put("headPortrait", get().baseUrl() + "cos/avatar-" + user.talkId + ".png");
        return user;
    }

    /** Saves the user's session in the app as its login does (UserUtil parses the answer). */
    public static void logIn(Store.User user) {
        JSONObject answer = new JSONObject();
        answer.put("talkId", user.talkId);
        answer.put("token", user.token);
        answer.put("ryToken", user.imToken);
        answer.put("status", 2);
        answer.put("user", new JSONObject(user.profile));
        Config.saveIsFirstTimeIntoApp();
        if (!UserUtil.parseUserWithPwd(answer, true)) {
            throw new IllegalStateException("the app did not take the login answer");
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list holds: a quick adapter's data (not its empty or loading views), else its items. */
    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The shown dialog that holds the view, or null. */
    public static android.app.Dialog shownDialogWith(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a shown dialog that holds the view and returns it, or null. */
    public static android.app.Dialog dialogWith(int id, long timeoutMs) {
        waitFor(() -> shownDialogWith(id) != null, timeoutMs);
        return shownDialogWith(id);
    }

    /** Waits until the app has started an activity (read it with nextStarted or getNextStartedActivity). */
    public static void waitForStart(long timeoutMs) {
        waitFor(() -> Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                timeoutMs);
    }

    /** The activity most recently started by the app, or null. */
    public static Class<?> nextStarted() {
        android.content.Intent intent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean isA(Activity activity, Class<?> type) {
        return activity != null && type.isInstance(activity);
    }
}
