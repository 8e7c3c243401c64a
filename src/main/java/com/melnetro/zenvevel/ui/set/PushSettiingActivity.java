/*
 * Shows a single switch bound to the push preference in Config. The switch is filled from
 * Config.isPushSetting() on creation, and each toggle saves the new value and changes the switch
 * background color to match.
 */
package com.melnetro.zenvevel.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.databinding.ActivityPushSettiingBinding;
import com.melnetro.zenvevel.ui.BaseActivity;

public class PushSettiingActivity extends BaseActivity {

    private ActivityPushSettiingBinding mBinding ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPushSettiingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.init(this, R.string.setting_push_setting);
        // The state is set before the listener is attached, so the initial value is not written
        // back to Config.
        mBinding.switchBtn.setChecked(Config.isPushSetting());
        mBinding.switchBtn.setBackColorRes(Config.isPushSetting() ?
                R.color.blue_nomal : R.color.publish_location_switch_bg_unable);
        mBinding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Config.savePushSetting(isChecked);
                mBinding.switchBtn.setBackColorRes(isChecked ?
                        R.color.blue_nomal : R.color.publish_location_switch_bg_unable);
            }
        });
    }

    /**
     * Launches this screen from any Activity, with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PushSettiingActivity.class);
        activity.startActivity(intent);
    }
}
