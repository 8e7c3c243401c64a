/*
 * Shows one local image file full screen and closes on a tap anywhere on the root view. getImage
 * first reads only the image bounds. It then picks a power-of-two sample size against a box of
 * half the screen, decodes the reduced bitmap, and redraws it through a matrix built from the
 * file's EXIF orientation tag.
 */
package com.melnetro.zenvevel.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnetro.zenvevel.R;

import java.io.IOException;

public class SimpleImageViewActivity extends Activity {

  /**
   * The path travels under the "filePath" key that onCreate reads.
   */
  public static void showImage(Context context, String filePath) {
    Intent intent = new Intent(context, SimpleImageViewActivity.class);
    intent.putExtra("filePath", filePath);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_image_view_simple);
    ViewGroup container = findViewById(R.id.root);
    container.setOnClickListener(v -> finish());
    String url = getIntent().getStringExtra("filePath");
    ImageView image = findViewById(R.id.image);
    Bitmap bitmap = getImage(url);
    // The bitmap is null when decoding or EXIF reading fails, which leaves the image view empty.
    if (bitmap != null) {
      image.setImageBitmap(bitmap);
    }

  }

  private Bitmap getImage(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This bounds-only pass fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int originalWidth = options.outWidth;
    int originalHeight = options.outHeight;
    int height;
    int width;
    // Landscape images fit half the screen width and portrait or square images fit half its
    // height. Example: a 4000x3000 image on a 1080-wide screen gives a width of 540 and a height
    // of 3000*540/4000 = 405.
    if (originalWidth > originalHeight) {
      width = getWindowManager().getDefaultDisplay().getWidth() / 2;
      height = originalHeight * width / originalWidth;
    } else {
      height = getWindowManager().getDefaultDisplay().getHeight() / 2;
      width = originalWidth * height / originalHeight;
    }
    int scale = 1;
    // The loop doubles the scale while both half-dimensions still exceed the box. Example: halves
    // 1500 and 2000 against 405 and 540 go from 1 to 2, then to 4, and stop because 375 is not
    // above 405, so the image decodes at about 1000x750.
    if (originalHeight > height || originalWidth > width) {
      int heightScale = originalHeight / 2;
      int widthScale = originalWidth / 2;
      while (heightScale / scale > height && widthScale / scale > width){
        scale *= 2;
      }
    }
    try {
      options.inSampleSize = scale;
      options.inJustDecodeBounds = false;
      Matrix matrix = new Matrix();
      Bitmap bitmap = BitmapFactory.decodeFile(path, options);
      // A file that cannot be decoded produces a toast and no image.
      if (bitmap == null) {
        Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        return null;
      }
      ExifInterface exif = new ExifInterface(path);
      // A missing tag reads as 1 and keeps the identity matrix. Values 3, 6 and 8 are rotated by
      // 180, 90 and 270 degrees; values 2, 4, 5 and 7 are also mirrored.
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
          matrix.postScale(-1, 1);
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          matrix.postRotate(180);
          break;
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
          matrix.postRotate(180);
          matrix.postScale(-1, 1);
          break;
        case ExifInterface.ORIENTATION_TRANSPOSE:
          matrix.postRotate(90);
          matrix.postScale(-1, 1);
          break;
        case ExifInterface.ORIENTATION_ROTATE_90:
          matrix.postRotate(90);
          break;
        case ExifInterface.ORIENTATION_TRANSVERSE:
          matrix.postRotate(-90);
          matrix.postScale(-1, 1);
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          matrix.postRotate(-90);
          break;
      }
      // With the 90 and 270 degree cases, the width and height of the result are swapped.
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      return bitmap;
    } catch (IOException e) {
      return null;
    }
  }
}
