package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.LogUtils;

/**
 * Shows the pressed background from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, then the normal one again. Every
 * constructor sets the normal drawable because inflation or code may use any of them.
 */
public class ConstraintTouchLayout extends ConstraintLayout {
    public ConstraintTouchLayout(Context context) {
        super(context);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);
    }

    public ConstraintTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);

    }

    public ConstraintTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.e("---------------");
        if (MotionEvent.ACTION_DOWN==event.getAction()){
            setBackgroundResource(R.drawable.becom_chat_application_progress_10);
        }else if (MotionEvent.ACTION_UP==event.getAction() || MotionEvent.ACTION_CANCEL==event.getAction()){
            setBackgroundResource(R.drawable.becom_chatter_application_progress_10);

        }
        // Swapping the background doesn't consume the event; whether the touch sequence continues
        // is left to ConstraintLayout.
        return super.onTouchEvent(event);
    }
}
