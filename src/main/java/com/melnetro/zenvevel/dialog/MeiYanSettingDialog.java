/*
 * Bottom dialog for tuning four image effects, keyed LIGHTENING, SMOOTHNESS, REDNESS and
 * SHARPNESS, with one shared SeekBar. Each effect button sets currentAction and loads that
 * effect's stored value from SpUtils, using its own default of 60, 50, 10 or 30. It then moves the
 * seek bar there and marks the effect's icon and label as selected. Every progress change
 * repositions a percentage bubble and a custom progress bar through styleNormal. If a listener is
 * set, the change is also reported with the current action name. The class reads the stored values
 * but never writes them.
 */
package com.melnetro.zenvevel.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

public class MeiYanSettingDialog {

    /**
     *  设置美颜图像
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        /**
         * Receives every progress change together with currentAction; when null, changes only
         * update the views.
         */
        private OnSeekBarChangeListener listener;

        private SeekBar tiSeekBar;
        private View tiProgressV;
        private TextView tiBubbleTV; //气泡
        private View lighteningImage, smoothnessImage, rednessImage, sharpnessImage;
        private View lighteningView, smoothnessView, rednessImageView, sharpnessView;
        /**
         * Key of the effect being edited: it is both the SpUtils key read for the seek bar's start
         * value and the action name passed to the listener.
         */
        private String currentAction;
        /**
         * Seek bar width in pixels, cached from the first measured layout; 0 means not measured
         * yet and makes styleNormal defer its work.
         */
        private int tiSeekBarWidth = 0;
        /**
         * Half of 20 dp in pixels, subtracted from the custom progress bar's width; if dp2px gives
         * 40 at density 2, this is 20.
         */
        private int tiSeekWidth = 0;


        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.meiyan_setting_dialog_layout);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            tiSeekBar = findViewById(R.id.tiSeekBar);
            tiProgressV = findViewById(R.id.tiProgressV);
            tiBubbleTV = findViewById(R.id.tiBubbleTV);

             lighteningImage = findViewById(R.id.lighteningImage);
             smoothnessImage = findViewById(R.id.smoothnessImage);
             rednessImage = findViewById(R.id.rednessImage);
             sharpnessImage = findViewById(R.id.sharpnessImage);

             lighteningView = findViewById(R.id.lighteningView);
             smoothnessView = findViewById(R.id.smoothnessView);
             rednessImageView = findViewById(R.id.rednessImageView);
             sharpnessView = findViewById(R.id.sharpnessView);

             /*关键点移动位置*/
            tiSeekWidth = QMUIDisplayHelper.dp2px(activity, 20)/2;
            currentAction = "LIGHTENING";

            // The seek bar listener is not attached yet, so setProgress here triggers no callback;
            // styleNormal and the bubble text are applied by hand instead.
            int pr = SpUtils.getInt(MyApp.getInstance(), currentAction, 60);
            tiSeekBar.setProgress(pr);
            styleNormal(pr);
            // tiSeekBarWidth is still 0 here, so styleNormal has posted its work; the bare number
            // shows until that posted run sets the percent form.
            tiBubbleTV.setText("" + pr);
            setSelect(lighteningView);
            setSelect(lighteningImage);

            tiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                 @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for user drags and for setProgress from the effect buttons. SeekBar
                    // only calls this when the value actually changes, so switching to an effect
                    // whose stored value equals the current progress sends nothing to the
                    // listener.
                    styleNormal(progress);
                    if (listener == null){
                        return;
                    }
                    listener.onProgressChanged(currentAction, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // The bubble is visible only while a drag is in progress.
                    tiBubbleTV.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    tiBubbleTV.setVisibility(View.GONE);
                }
            });
            findViewById(R.id.lightening).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each effect button follows the same steps. It sets the key, reads the stored
                    // value with that effect's default, moves the seek bar, clears all eight
                    // selection flags, then marks this effect's icon and label. currentAction is
                    // set before setProgress so the resulting callback reports the new effect.
                    currentAction = "LIGHTENING";
                    int pr = SpUtils.getInt(MyApp.getInstance(), currentAction, 60);
                    tiSeekBar.setProgress(pr);
                    setNoSelect();
                    setSelect(lighteningView);
                    setSelect(lighteningImage);
                }
            });
            findViewById(R.id.smoothness).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentAction = "SMOOTHNESS";
                    int pr = SpUtils.getInt(MyApp.getInstance(), currentAction, 50);
                    tiSeekBar.setProgress(pr);
                    setNoSelect();
                    setSelect(smoothnessView);
                    setSelect(smoothnessImage);
                }
            });
            findViewById(R.id.redness).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentAction = "REDNESS";
                    int pr = SpUtils.getInt(MyApp.getInstance(), currentAction, 10);
                    tiSeekBar.setProgress(pr);
                    setNoSelect();
                    setSelect(rednessImage);
                    setSelect(rednessImageView);
                }
            });
            findViewById(R.id.sharpness).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentAction = "SHARPNESS";
                    int pr = SpUtils.getInt(MyApp.getInstance(), currentAction, 30);
                    tiSeekBar.setProgress(pr);
                    setNoSelect();
                    setSelect(sharpnessView);
                    setSelect(sharpnessImage);
                }
            });
         }

        public OnSeekBarChangeListener getListener() {
            return listener;
        }

        public Builder setListener(OnSeekBarChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Places the bubble and the progress bar for a progress of 0–100. The usable track is the
         * seek bar width minus 34 dp, and each percent moves count/100 pixels. Example at density
         * 2 with a 600 px bar: count is 600 − 68.5 = 531.5. Progress 60 then puts the bubble at 1
         * + 2 + 318.9 = 321.9. With tiSeekWidth 20, the bar is (int)318.9 − 20 = 298 px wide.
         */
        private void styleNormal(final int progress) {

            final String str = progress + "%";
            if (tiSeekBarWidth <= 0){
                // Before the first layout the width is 0, so the work is posted to run after the
                // seek bar is measured; caching the width here sends later calls to the direct
                // branch.
                tiSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        tiSeekBarWidth = tiSeekBar.getWidth();
                        float count = tiSeekBar.getWidth() - (34 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                        tiBubbleTV.setText(str);
                        tiBubbleTV.setX(1 + 1 * getContext().getResources().getDisplayMetrics().density + progress * (count / 100 ));
                        tiProgressV.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = tiProgressV.getLayoutParams();
                        params.width = (int) ((progress) * (count / 100)) - tiSeekWidth;
                        tiProgressV.setLayoutParams(params);
                    }
                });
            }else {
                float count = tiSeekBarWidth - (34 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                tiBubbleTV.setText(str);
                tiBubbleTV.setX(1 + 1 * getContext().getResources().getDisplayMetrics().density + progress * (count / 100 ));
                tiProgressV.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = tiProgressV.getLayoutParams();
                // Offsets the progress bar 16 dp, rounded, from its parent's left edge.
                tiProgressV.setX(16 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                params.width = (int) ((progress) * (count / 100)) - tiSeekWidth;
                tiProgressV.setLayoutParams(params);
            }
        }

        /**
         * Clears selection on all four icons and all four labels so that only the pair marked next
         * appears selected.
         */
        private void setNoSelect(){
            lighteningImage.setSelected(false);
            smoothnessImage.setSelected(false);
            rednessImage.setSelected(false);
            sharpnessImage.setSelected(false);

            lighteningView.setSelected(false);
            smoothnessView.setSelected(false);
            rednessImageView.setSelected(false);
            sharpnessView.setSelected(false);
        }

        private void setSelect(View view){
            view.setSelected(true);
        }
    }

    //SeekBar 回调
    public interface OnSeekBarChangeListener {
        /**
         * Called with the effect key, such as "LIGHTENING", and the new progress.
         */
        void onProgressChanged(String action, int progress);
    }
}
