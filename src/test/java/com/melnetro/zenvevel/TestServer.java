package com.melnetro.zenvevel;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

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
