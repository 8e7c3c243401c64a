/*
 * Shows the activity_information layout and, after layout, reads the width of its ll_information
 * container from a posted Runnable.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class InformationActivity extends Activity {

    private Activity activity;
    private LinearLayout ll_information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ll_information = findViewById(R.id.ll_information);


        activity = this;
        // Posting runs after layout, when getWidth gives the measured width instead of 0.
        ll_information.post(new Runnable() {
            @Override
            public void run() {
                ll_information.getWidth();
            }
        });

    }
}
