package com.melnetro.zenvevel.ui;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.zenvevel.ui.main.MainActivity;

/**
 * Leaves a start-up screen for the main screen.
 */
public class MainLauncher {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
