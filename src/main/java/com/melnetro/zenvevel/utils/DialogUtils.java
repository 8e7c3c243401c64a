/*
 * Builds and immediately shows dialogs through the CommonDialog and EndVideoDialog builders. The
 * simple confirmations set only a title, while the richer variants inflate a layout, fill its
 * txt_title and related TextViews, and pass that view in as the dialog content. Every method shows
 * the dialog before returning. The overloads that return it call create() and then show(), so
 * callers receive the live instance and can dismiss it later; the void overloads chain show()
 * directly and keep no handle.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

public class DialogUtils {

    /**
     * The builder's own show() is used, so no dialog reference reaches the caller, and only a
     * positive listener is set.
     */
    public static void showConfirmDialog(Context context, String tip, CommonDialog.OnDialogOptionClickListener onClickListener) {
        new CommonDialog.Builder(context)
                .setTitle(tip)
                .setPositiveClickListener(onClickListener)
                .show();
    }

    /**
     * Same title-only dialog with a negative listener as well; the instance is returned so the
     * caller can dismiss it or check it later.
     */
    public static CommonDialog showConfirmDialog(Context context, String tip, CommonDialog.OnDialogOptionClickListener positiveClickListener,
                                                 CommonDialog.OnDialogOptionClickListener negativeListener) {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(tip)
                .setPositiveClickListener(positiveClickListener)
                .setNegativeListener(negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    public static CommonDialog showConfirmDialog(Context context, String title, String content, String positiveText, String negativeText,
                                                 CommonDialog.OnDialogOptionClickListener positiveClickListener,
                                                 CommonDialog.OnDialogOptionClickListener negativeListener) {
        // The layout is inflated without a parent and must contain txt_title and txt_content; the
        // builder attaches it as the dialog content.
        View rootView = View.inflate(context, R.layout.dialog_title_content, null);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        TextView txtContent = rootView.findViewById(R.id.txt_content);
        txtTitle.setText(title);
        txtContent.setText(content);

        CommonDialog dialog = new CommonDialog.Builder(context)
                .setContentView(rootView)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Same layout as the returning overload, but no dialog is returned and the caller supplies
     * only the positive action.
     */
    public static void showConfirmDialog(Context context, String title, String content, String positiveText, String negativeText,
                                         CommonDialog.OnDialogOptionClickListener positiveClickListener) {
        View rootView = View.inflate(context, R.layout.dialog_title_content, null);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        TextView txtContent = rootView.findViewById(R.id.txt_content);
        txtTitle.setText(title);
        txtContent.setText(content);

        new CommonDialog.Builder(context)
                .setContentView(rootView)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, (dialog) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * The positive button label comes from the video_call_trans_dialog_charge string, and no
     * negative button is added.
     */
    public static CommonDialog showVideoCallNotEnoughDialog(Context context, String title, String price,
                                                            CommonDialog.OnDialogOptionClickListener onClickListener) {
        View rootView = View.inflate(context, R.layout.dialog_video_pay_not_enough, null);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        TextView txtPrice = rootView.findViewById(R.id.txt_price);
        txtTitle.setText(title);
        txtPrice.setText(price);
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setContentView(rootView)
                .setPositiveButton(context.getString(R.string.video_call_trans_dialog_charge), onClickListener)
                .create();
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Only the title is filled from the caller; the single positive button carries the caller's
     * label and listener.
     */
    public static CommonDialog showVideoCallDialog(Context context, String title, String positiveText,
                                                   CommonDialog.OnDialogOptionClickListener onClickListener) {
        View rootView = View.inflate(context, R.layout.dialog_video_call, null);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        txtTitle.setText(title);

        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setContentView(rootView)
                .setPositiveButton(positiveText, onClickListener)
                .create();
        commonDialog.show();
        return commonDialog;
    }

    /**
     * isCaller is passed to setType and isVideo to setVideoOrAudio, while the duration and blue
     * diamond count pass through unchanged.
     */
    public static EndVideoDialog showEndVideoDialog(Context context, long videoDuration, int blueDiamondNum, boolean isCaller, boolean isVideo) {
        EndVideoDialog endVideoDialog = new EndVideoDialog.Builder(context)
                .setDuration(videoDuration)
                .setType(isCaller)
                .setVideoOrAudio(isVideo)
                .setBlueDiamond(blueDiamondNum)
                .create();
        endVideoDialog.show();
        return endVideoDialog;
    }


}
