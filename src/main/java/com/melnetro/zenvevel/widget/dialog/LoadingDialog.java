package com.melnetro.zenvevel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Undecorated dialog with a transparent window, for prompts shown over a running call; the
 * content is the view given to it.
 */
public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context, View contentView) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
