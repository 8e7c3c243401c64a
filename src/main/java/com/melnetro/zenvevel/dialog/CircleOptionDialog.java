/*
 * Sets up a dialog that only inflates the circle option layout. No views are looked up and no
 * click handlers are attached here, so showing and dismissing rely entirely on the base builder.
 */
package com.melnetro.zenvevel.dialog;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;

import java.util.ArrayList;

public class CircleOptionDialog extends BaseDialogFragment.Builder<CircleOptionDialog> {

    private UserInfo mUserInfo;
    private MomentInfo mMomentInfo;

    public CircleOptionDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_cicle_option);
        new ArrayList<>();
    }
}
