/*
 * Hosts one fragment in the R.id.fl container, built by k from two id strings and the number 5.
 */
package com.calsarix.openset;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.k;

/**
 * 功能描述：新闻页面信息流
 */


public class NewsActivity extends AppCompatActivity {

    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        fragmentContainer = findViewById(R.id.fl);
        // replace removes any fragment already in R.id.fl first; commit only schedules the
        // transaction, which runs later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, k.a().a("YOUR_POS_ID_A", "YOUR_POS_ID_B",5)).commit();
    }
}
