// Stand-in for the image picker library (not served): the outcome of ImagePicker.pick.
package com.imagepicker.core.callback;

import android.graphics.Bitmap;

public interface ImagePickerCallback {

    void onImagePicked(Bitmap bitmap);

    void onPickCancelled();

    void onError(Throwable e);
}
