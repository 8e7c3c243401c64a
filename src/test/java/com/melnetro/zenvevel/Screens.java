package com.melnetro.zenvevel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Draws what a user sees to target/screens/NAME.png and checks that a control can be seen and
 * tapped. Test classes that use it run in Robolectric's NATIVE graphics mode at a phone size:
 * {@code @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = Screens.PHONE)}.
 */
public final class Screens {
    public static final String PHONE = "w360dp-h640dp";

    private Screens() {
    }

    public static File draw(Activity activity, String name) {
        return draw(activity.getWindow().getDecorView(), name);
    }

    public static File draw(Dialog dialog, String name) {
        return draw(dialog.getWindow().getDecorView(), name);
    }

    /** Lays the window's root out at the phone's size (a dialog's as its window asks) and draws it. */
    public static File draw(View root, String name) {
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    static void layOut(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        root.measure(spec(params == null ? -1 : params.width, metrics.widthPixels),
                spec(params == null ? -1 : params.height, metrics.heightPixels));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static int spec(int wanted, int screen) {
        if (wanted == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (wanted > 0) {
            return View.MeasureSpec.makeMeasureSpec(Math.min(wanted, screen), View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    /**
     * The view is shown, lies wholly inside its window (as last drawn or laid out), is at least
     * minDp wide and high, and a touch at its centre reaches it: a user can see it and tap it.
     */
    public static void assertShows(View view, int minDp) {
        assertVisible(view, minDp);
        assertReaches(view);
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    private static void assertVisible(View view, int minDp) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        Rect window = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        int[] at = location(view);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(name + " at " + rect + " is not inside the window " + window, window.contains(rect));
        float min = minDp * view.getResources().getDisplayMetrics().density;
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px, under " + minDp + " dp",
                view.getWidth() >= min && view.getHeight() >= min);
    }

    /**
     * A touch at the view's centre, sent through its window, lands on the view or inside it; a view
     * that takes no touch itself may also pass it to one of its parents. Fails naming the view on top.
     */
    public static void assertReaches(View view) {
        View reached = touched(view);
        boolean inside = reached != null && isWithin(reached, view);
        boolean passed = !view.isClickable() && !view.isLongClickable() && (reached == null || isWithin(view, reached));
        assertTrue("a touch on " + name(view) + " reaches " + (reached == null ? "no view" : name(reached)) + " instead",
                inside || passed);
    }

    private static boolean isWithin(View view, View group) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /** The view that the window's touch dispatch gives a finger put down at the view's centre (null: none takes it). */
    private static View touched(View view) {
        View root = view.getRootView();
        float[] at = centre(view);
        boolean taken = send(root, MotionEvent.ACTION_DOWN, at, SystemClock.uptimeMillis());
        View reached = taken ? root : null;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            java.lang.reflect.Field child = first.getType().getDeclaredField("child");
            child.setAccessible(true);
            while (reached instanceof ViewGroup && first.get(reached) != null) {
                reached = (View) child.get(first.get(reached));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        send(root, MotionEvent.ACTION_CANCEL, at, SystemClock.uptimeMillis());
        return reached;
    }

    /** Where the view lies in its window; before the window's first layout pass, as its root last laid it out. */
    private static int[] location(View view) {
        int[] at = new int[2];
        if (view.isAttachedToWindow() || view == view.getRootView() || !(view.getRootView() instanceof ViewGroup)) {
            view.getLocationInWindow(at);
        } else {
            Rect rect = new Rect();
            ((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, rect);
            at[0] = rect.left;
            at[1] = rect.top;
        }
        return at;
    }

    private static float[] centre(View view) {
        int[] at = location(view);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static boolean send(View root, int action, float[] at, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        try {
            return root.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    /** A finger's tap at the view's centre, sent through its window, once the touch is seen to reach it. */
    public static void tap(View view) {
        press(view, 0);
    }

    /** A finger drags the row leftwards from its right end, as a user swipes its menu open. */
    public static void swipeOpen(View row) {
        View root = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() - 20;
        float y = at[1] + row.getHeight() / 2f;
        float step = -20 * row.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    action, x + Math.min(i, 10) * step, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger held on the view's centre past the long-press time, then lifted. */
    public static void longPress(View view) {
        press(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View view, long holdMs) {
        assertReaches(view);
        View root = view.getRootView();
        float[] at = centre(view);
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.ACTION_DOWN, at, down);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        send(root, MotionEvent.ACTION_UP, at, down);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void assertWord(Activity activity, int labelId, int stringId) {
        assertWord(activity.getWindow().getDecorView(), labelId, stringId);
    }

    public static void assertWord(Dialog dialog, int labelId, int stringId) {
        assertWord(dialog.getWindow().getDecorView(), labelId, stringId);
    }

    /** A placeholder control's word: the label shows inside its window and says the string. */
    public static void assertWord(View root, int labelId, int stringId) {
        android.widget.TextView label = root.findViewById(labelId);
        assertVisible(label, 10);
        assertEquals(root.getResources().getString(stringId), label.getText().toString());
    }
}
