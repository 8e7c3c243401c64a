package com.melnetro.zenvevel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
     * The view is shown, lies wholly inside its window (as last drawn or laid out), and is at least
     * minDp wide and high: a user can see it and tap it.
     */
    public static void assertShows(View view, int minDp) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        Rect window = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(name + " at " + rect + " is not inside the window " + window, window.contains(rect));
        float min = minDp * view.getResources().getDisplayMetrics().density;
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px, under " + minDp + " dp",
                view.getWidth() >= min && view.getHeight() >= min);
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
        assertShows(label, 10);
        assertEquals(root.getResources().getString(stringId), label.getText().toString());
    }
}
