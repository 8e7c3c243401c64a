package com.melnetro.zenvevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * The start command (see README): starts the stand-in server, launches the activity that the
 * manifest marks MAIN/LAUNCHER through that intent, follows the screens the app opens while the
 * main looper runs, prints which one shows and draws its window to target/screen-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertNotNull(found);
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        System.out.println("launching " + name);
        Activity shown = follow(Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launcher).setup().get());
        System.out.println("showing " + shown.getClass().getName());
        draw(shown, new File("target/screen-start.png"));
    }

    /** Runs the looper for a while and builds each activity the app starts, up to the last one. */
    public static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 10; i++) {
            TestServer.waitForStart(1500);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("  -> " + next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            current = controller.setup().get();
        }
        return current;
    }

    /** Draws the window as a user sees it: a dialog that shows lies dimmed over it, in the middle. */
    static void draw(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Screens.draw(activity, "start");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            Screens.draw(dialog, "start-dialog");
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("with " + dialog.getClass().getName() + " over it");
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("window drawn to " + out);
    }
}
