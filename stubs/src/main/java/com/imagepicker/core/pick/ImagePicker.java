// Stand-in for the image picker library (not served): lets the user pick an image with the
// system's content picker (image/*) through the activity's result registry, and hands it back
// decoded as a Bitmap.
package com.imagepicker.core.pick;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.imagepicker.core.callback.ImagePickerCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImagePicker {

    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private ImagePicker() {
    }

    /** The activity must be a ComponentActivity, whose result registry carries the pick. */
    public static void pick(Activity activity, ImagePickerCallback callback) {
        if (!(activity instanceof ComponentActivity)) {
            callback.onError(new IllegalArgumentException(activity + " has no activity result registry"));
            return;
        }
        List<ActivityResultLauncher<String>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "ImagePicker#" + REQUEST_SEQ.incrementAndGet(),
                new ActivityResultContracts.GetContent(),
                uri -> {
                    launcher.get(0).unregister();
                    deliver(activity, uri, callback);
                }));
        launcher.get(0).launch("image/*");
    }

    private static void deliver(Activity activity, Uri uri, ImagePickerCallback callback) {
        if (uri == null) {
            callback.onPickCancelled();
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            callback.onImagePicked(bitmap);
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
        }
    }
}
