/*
 * Restyles a toolbar according to how far the view with id swipe_load is translated. onLayoutChild
 * must run first, because it caches the toolbar height along with the close icon, the option area
 * and a shadow view, all of which the change handler uses. Below the toolbar height the toolbar
 * fades and takes the primary dark color. Beyond it the toolbar becomes fully opaque with a
 * transparent background, the shadow and options show, and the status bar font mode switches.
 */
package com.melnetro.zenvevel.ui.mine.behavior2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.utils.StatusBarUtil;

public class PersonalInfoToolbarBehavior extends CoordinatorLayout.Behavior implements PersonalInfoHeadBehavior.SupportResetMaxInitExtendListener{
    private float mHeight;
    private FrameLayout mLytOption;
    private View mShadowTop;

    private ImageView mImgCancel;
    private ImageView mImgOption;


    private float mChangeAllTranslation;// 平移距离
    private static final float ALPHA_END = 1f;
    private static final float ALPHA_START = 0.1f;

    public PersonalInfoToolbarBehavior() {
    }

    public PersonalInfoToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lookups repeat on every layout while the measured height is still 0, so the cached views
     * come from a laid-out toolbar.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // 首先使Toolbar完成布局，然后获取它的高度（避免后期重复获取）
        parent.onLayoutChild(child, layoutDirection);
        if (mHeight == 0) {
            mImgCancel = child.findViewById(R.id.img_cancel);
            mImgOption = child.findViewById(R.id.img_option);
            mLytOption = child.findViewById(R.id.lyt_option);
            mHeight = child.getHeight();
            mShadowTop = parent.findViewById(R.id.shadow_top);
        }

        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.swipe_load;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float translationY = dependency.getTranslationY();
        // There are three ranges: past the toolbar height, negative (only the alpha is reset), and
        // 0 up to the height.
        if (translationY>mHeight){
            child.setAlpha(ALPHA_END);
            child.setBackgroundColor(0x00000000);
            mShadowTop.setVisibility(View.VISIBLE);
            mImgCancel.setImageResource(R.mipmap.dialog_close_gray3);
            mLytOption.setVisibility(View.VISIBLE);
            StatusBarUtil.setStatusBarFont(parent,false);
        }else if (translationY<0){
            child.setAlpha(ALPHA_END);
        }else {
            StatusBarUtil.setStatusBarFont(parent,true);

            mShadowTop.setVisibility(View.GONE);
            mImgCancel.setImageResource(R.mipmap.dialog_close_gray1);
            mLytOption.setVisibility(View.GONE);
            child.setBackgroundColor(ContextCompat.getColor(parent.getContext(),R.color.colorPrimaryDark));
            // Alpha runs from 1.0 at translation 0 down to 0.1 at the toolbar height; with height
            // 100 and translation 50 it is 0.9*0.5+0.1 = 0.55.
            child.setAlpha(0.9f*(1 - translationY/ ALPHA_END/ mHeight)+ALPHA_START);
        }
        return true;
    }

    @Override
    public void setMaxMinExtend(float maxExtend, float initExtend) {
        // Stores 90% of the gap between the initial extent and the toolbar height; with initExtend
        // 400 and height 100 that is 270.
        mChangeAllTranslation = (initExtend - mHeight) * 0.9f;
    }
}
