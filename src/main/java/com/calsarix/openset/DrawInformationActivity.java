/*
 * Shows one view loaded through b_2 inside the ll_information container. Once the container has
 * been laid out, its width and height go to b_2 together with a c_2 callback. When the callback
 * hands back a list of views, the first one is added to the container; every other callback is
 * left empty.
 */
package com.calsarix.openset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.b_2;
import com.kc.openset.c_2;
import com.calsarix.openset.layoutManager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：Draw信息流demo
 */


public class DrawInformationActivity extends AppCompatActivity {

    private static final String TAG = "DrawInformationActivity";
    private List<View> views = new ArrayList<>();
    private ViewPagerLayoutManager layoutManager;
    /**
     * Both the parent that receives the delivered view and the view whose size is sent with the
     * request.
     */
    private LinearLayout informationLayout;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        context = this;
        // Must run before the post call below, which dereferences informationLayout.
        initViews();
        // 布局测量完成后再按其宽高加载广告
        informationLayout.post(new Runnable() {
            @Override
            public void run() {
                // Read inside the posted Runnable, these are laid-out sizes in pixels; read
                // directly in onCreate they would still be 0.
                int width = informationLayout.getWidth();
                int height = informationLayout.getHeight();
                b_2.a().a(DrawInformationActivity.this, "1", 1, width, height, new c_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void a(List<View> views) {
                        // Only the first view is added and any others are ignored; the list needs
                        // at least one element, since get(0) throws IndexOutOfBoundsException on
                        // an empty list.
                        informationLayout.addView(views.get(0));
                    }

                    @Override
                    public void a(String code, String msg) {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void b(View view) {

                    }

                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void d() {

                    }
                });
            }
        });
    }

    public void initViews() {
        informationLayout = findViewById(R.id.ll_information);
    }
}
