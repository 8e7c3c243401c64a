/*
 * Places flag markers on a map-like layout at positions read from an asset table. init loads the
 * region list for each instance and, once per process, a static map from country name to a
 * position given as fractions of a fixed coordinate space. addFootPrint waits until the view has a
 * measured size, addChild splits the country group and looks up each name, and
 * disPlayFootPrintPoint adds a FootPrintChild with the region's flag, places it with margins and
 * plays a staggered show animation.
 */
package com.melnetro.zenvevel.widget.footprint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.FootPrintInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class UserFootprintView extends FrameLayout {

    private ArrayList<Region> mRegionList;

    /**
     * Extent of the table's coordinate space; Pos divides by these values to get fractions of the
     * view size.
     */
    private static final float COUNTRY_X_LEN = 3925;
    private static final float COUNTRY_Y_LEN = 2260.7898f;
    /**
     * Shared by all instances: set from the first measurement and reused afterwards.
     */
    private static int UserFootprintView_W;
    private static int UserFootprintView_H;

    private static Map<String, Pos> surePosMap;

    public UserFootprintView(Context context) {
        super(context);
        init();
    }

    public UserFootprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserFootprintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        if (mRegionList == null) {
            mRegionList = RegionUtil.getRegionList(getContext());
        }

        if (surePosMap == null) {
            surePosMap = new HashMap<>();
            // Any read or parse failure ends the loop, but the map keeps the lines read so far
            // and, being non-null, is never loaded again. Lines without exactly three fields are
            // skipped.
            try (InputStream is = MyApp.getInstance().getAssets().open("country2pos.txt");
                 InputStreamReader reader = new InputStreamReader(is);
                 BufferedReader bf = new BufferedReader(reader)) {
                String str = null;
                // each line: "<country> <y> <x>"
                while ((str = bf.readLine()) != null) {
                    String[] strs = str.split(" ");
                    if (strs.length != 3) continue;
                    surePosMap.put(strs[0], new Pos(Integer.parseInt(strs[2]), Integer.parseInt(strs[1]), true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addFootPrint(FootPrintInfo footPrintInfo) {
        // Before layout the size is zero, so the work is posted to run after the view has been
        // measured.
        if (UserFootprintView_W == 0 || UserFootprintView_H == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    UserFootprintView_W = getMeasuredWidth();
                    UserFootprintView_H = getMeasuredHeight();
                    addChild(footPrintInfo);
                }
            });
        } else {
            addChild(footPrintInfo);
        }
    }

    private void addChild(FootPrintInfo footPrintInfo){
        String[] countryGroup = FootPrintInfo.split(footPrintInfo.getCountryGroup());
        // A null group adds nothing, and names with no position in the table are skipped.
        if (countryGroup == null) return;
        int size = countryGroup.length;
        for (int i = 0; i < size; i++) {
            Pos surePos = surePosMap.get(countryGroup[i]);
            if (surePos == null) continue;
            disPlayFootPrintPoint(surePos, countryGroup[i]);
        }
    }

    private long delay = 0;
    private Random random = new Random(1);

    private void disPlayFootPrintPoint(Pos nativePos, String countryGroup) {

        Region region = RegionUtil.getRegion(mRegionList, countryGroup);
        // A country with no region adds no marker.
        if (region == null) return;

        FootPrintChild footPrintChild = new FootPrintChild(getContext());
        // Adding the child without params gives it FrameLayout's default LayoutParams, which the
        // cast below relies on.
        addView(footPrintChild);
        footPrintChild.setFlag(region.getFlag());

        FrameLayout.LayoutParams layoutParams = (LayoutParams) footPrintChild.getLayoutParams();
        // Subtracting three quarters of the marker size puts that point of the marker on the
        // position. For example, x 785 gives percentX 0.2, so in a 1000 px wide view with a 56 px
        // marker the left margin is 200 - 42 = 158.
        layoutParams.leftMargin = (int) (nativePos.percentX * UserFootprintView_W - footPrintChild.defaultWidthPx * 3 / 4);
        layoutParams.topMargin = (int) (nativePos.percentY * UserFootprintView_H - footPrintChild.defaultHeightPx * 3 / 4);
        footPrintChild.setLayoutParams(layoutParams);

        Animation footPrintShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.foot_print_show_anim);
        footPrintShowAnimation.setStartOffset(delay);
        footPrintShowAnimation.setInterpolator(new OvershootInterpolator());
        footPrintChild.setAnimation(footPrintShowAnimation);
        // Start offsets run 0, 200, up to 1000 ms. Once the delay passes 1100, it restarts from a
        // random value below 1100. The generator is seeded with 1, so each instance gets the same
        // sequence.
        delay += 200;
        if (delay > 1100) {
            delay = random.nextInt(1100);
        }
    }

    public static class Pos {

        public Pos(int x, int y, boolean isSureCountryPos) {
            this.percentX = x / COUNTRY_X_LEN;
            this.percentY = y / COUNTRY_Y_LEN;
        }

        float percentX;
        float percentY;

    }

}
