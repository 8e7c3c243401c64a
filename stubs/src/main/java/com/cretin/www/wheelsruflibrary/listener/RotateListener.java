// Stand-in for WheelSurfView (not served): the wheel's spin. rotateBefore comes from a tap on the
// go button (the listener starts the spin), rotating on each animation step, rotateEnd when the
// wheel stops on a slot.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);
}
