/*
 * Runs the same recharge flow as a dialog-styled screen with its own layout, title and close
 * handling. initView sets isDialog before calling the parent, so the parent's red-screen count is
 * skipped, then overrides the title, icons and grid spacing the parent has just set. Its starters
 * add a preset balance, a not-enough flag or an appointBlueDiaNum to the intent.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityRechargeBinding;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;

public class RechargeDialogActivity extends RechargeActivity {

    /**
     * The initializer is overwritten in initView by the intent extra, which defaults to false, so
     * only startDialogNotEnough yields true.
     */
    private boolean isNotEnough = true;
    TextView mTextTitle;

    public static void startDialog(Activity context, int requestCode, int rechargeType) {
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startDialogBuyAppointBlueDiaNum(Activity context, int requestCode, int rechargeType, int appointBlueDiaNum) {
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("appointBlueDiaNum", appointBlueDiaNum);
        context.startActivityForResult(intent, requestCode);
    }
    public static void startDialogNotEnough(Activity context, int requestCode, int rechargeType, int blueDiaNum) {
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("blueDiaNum", blueDiaNum);
        intent.putExtra("isNotEnough", true);
        context.startActivityForResult(intent, requestCode);
    }


    public static void startDialog(Activity context, int requestCode, int rechargeType, int blueDiaNum) {
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("blueDiaNum", blueDiaNum);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int onLayoutResId() {
        return R.layout.activity_recharge_dialog;
    }

    @Override
    protected void initView() {
        // Must come before super.initView, because updateView runs inside it and reads isDialog.
        isDialog = true;
        super.initView();
        mTextTitle = findViewById(R.id.text_title);
        isNotEnough = getIntent().getBooleanExtra("isNotEnough", false);
        if (isNotEnough) {
            mTextTitle.setText(R.string.circle_block_img_tip_input_not_enough);
        } else {
            mTextTitle.setText(R.string.wallet_recharge);
        }

        // Replaces the icon and button background that updateView just set. This runs once, so a
        // later tab switch through updateView applies the parent's icons again.
        if (rechargeType == RECHARGE_RED) {
            mImageDiamond.setImageResource(R.mipmap.bg_pay_pink_diamond);
            txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply_pink);
        } else if (rechargeType == RECHARGE_BLUE) {
            mImageDiamond.setImageResource(R.mipmap.blue_dialment_bg);
            txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply);
        }

        // With size = 2dp, neighbouring columns sit 6dp apart and each item gets 6dp on top, half
        // the parent's spacing. Every column still gets 4dp of horizontal inset in total.
        final int size = DensityUtil.dp2px(this, 2);
        // Removes the decoration super.initView added, so the two sets of offsets are not stacked.
        mRcv.removeItemDecoration(itemDecoration);
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = size * 3;
                switch (position % 3) {
                    case 0:
                        outRect.right = size * 2;
                        break;
                    case 1:
                        outRect.left = size;
                        outRect.right = size;
                        break;
                    case 2:
                        outRect.left = size * 2;
                        break;
                }
            }
        });
        // Both a tap on the outer container and the close icon go through clickOutSize.
        findViewById(R.id.fyt_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOutSize();
            }
        });
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOutSize();
            }
        });
    }

    /**
     * Records the same pay-point value as the parent's back button, then finishes without setting
     * a result.
     */
    public void clickOutSize(){
        if (rechargeType == RECHARGE_RED) {
            VisitorsManager.getInstance().insertPayPoint(1);
        } else if (rechargeType == RECHARGE_BLUE) {
            VisitorsManager.getInstance().insertPayPoint(10);
        }
        finish();
    }

    @Override
    public ActivityRechargeBinding getContentView() {
        return null;
    }

}
