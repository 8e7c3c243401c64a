/*
 * A dialog describing an account ban from a BannedInfo: the reason, the appeal state and one or
 * two buttons. The Builder collects the ban info, cancelability and two listeners; create()
 * attaches it and onCreate reads it. initView chooses texts and visibility from appealStatus (1, 3
 * or 4) and the stored appeal count. initEvent sends left-button taps to the right listener in the
 * cases where that button reads as a confirmation.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;

public class BanTipsDialog extends Dialog {

    private Context mContext;

    private Builder mBuilder;

    private TextView mTextBanDes;
    private TextView mTextBanState;
    private TextView mButtonLeft;
    private ImageView mButtonRight;

    public BanTipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {

        View contentView = View.inflate(mContext = getContext(), R.layout.dialog_ban_tips, null);
        setContentView(contentView);
        Window window = getWindow();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: 1080 px wide gives 972 px.
        layoutParams.width = (int) (width * 0.9f);
        window.setAttributes(layoutParams);

        mTextBanDes = contentView.findViewById(R.id.text_ban_des);
        mTextBanState = contentView.findViewById(R.id.text_ban_state);
        mButtonLeft = contentView.findViewById(R.id.button_left);
        mButtonRight = contentView.findViewById(R.id.button_right);

        // Without ban info, the views keep their layout defaults, but initEvent still attaches the
        // listeners.
        if(mBuilder.mBannedInfo == null){
            return;
        }

        // A non-empty translateReason is shown as it is; otherwise the reason comes from string
        // resources with the talk id filled in.
        String reason = mBuilder.mBannedInfo.translateReason;
        if(TextUtils.isEmpty(reason)){
            // End times of 0 and 99 select the permanent-ban string.
            if(mBuilder.mBannedInfo.prohibitionEndTime == 0 || mBuilder.mBannedInfo.prohibitionEndTime == 99){
                reason = getContext().getString(R.string.banned_state_permanent, MyApp.getInstance().getTalkId());
            } else {
                reason = getContext().getString(R.string.banned_ban_tips, MyApp.getInstance().getTalkId(), reason);
            }
        }

        // Read once for the layout; the left-button handler reads it again at click time.
        int appealTimes = Config.getAppealTimes();


        switch (mBuilder.mBannedInfo.appealStatus) {
            // Appeal in progress: the left button becomes a visible confirm button.
            case 1:
                mTextBanDes.setText(reason);
                mTextBanState.setText(getContext().getString(R.string.banned_ban_processing));
                mTextBanDes.setVisibility(View.VISIBLE);
                mButtonLeft.setText(getContext().getString(R.string.ensure));
                mButtonLeft.setVisibility(View.VISIBLE);
                break;
            // This sets the left button's text but not its visibility, which stays as the layout
            // defines.
            case 3:
                mTextBanDes.setText(reason);
                mTextBanState.setText(getContext().getString(R.string.banned_ban_not_processed));
                mTextBanDes.setVisibility(View.VISIBLE);
                mButtonLeft.setText(getContext().getString(R.string.banned_ban_state));
                break;
            // The reason moves into the state line and the description line is hidden.
            case 4:
                mTextBanDes.setVisibility(View.GONE);
                mTextBanState.setText(reason);
                mButtonLeft.setVisibility(View.VISIBLE);
                break;
            // Other statuses leave the layout untouched apart from the views found above.
            default:
                break;
        }

        // Overrides the case 3 layout once two or more appeals were made. It hides the
        // description, the right button and the cancel text, and shows a confirm button with the
        // reason. Example: count 2 with status 3 takes this branch; count 1 with status 3 keeps
        // the case 3 layout.
        if(appealTimes >= 2 && mBuilder.mBannedInfo.appealStatus == 3){
            mTextBanDes.setVisibility(View.GONE);
            mButtonRight.setVisibility(View.GONE);
            contentView.findViewById(R.id.txt_cancel).setVisibility(View.GONE);
            mTextBanState.setText(reason);
            mButtonLeft.setVisibility(View.VISIBLE);
            mButtonLeft.setText(getContext().getString(R.string.ensure));
        }

    }

    private void initEvent() {

        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mButtonLeft.setOnClickListener(v -> {
            // Matches the cases where the left button shows the confirm text: status 1, or status
            // 3 after two or more appeals. Those taps go to the right listener; all others go to
            // the left listener.
            if (mBuilder.mBannedInfo != null && ((mBuilder.mBannedInfo.appealStatus == 1) || (Config.getAppealTimes() >= 2 && mBuilder.mBannedInfo.appealStatus == 3))) {
                if(null != mBuilder.onButtonRightClickListener){
                    mBuilder.onButtonRightClickListener.onClick(BanTipsDialog.this);
                }
            } else {
                if(null != mBuilder.onButtonLeftClickListener){
                    mBuilder.onButtonLeftClickListener.onClick(BanTipsDialog.this);
                }
            }
        });
        // The right button always goes to the right listener. Neither button dismisses the dialog
        // itself, so closing is up to the listeners.
        mButtonRight.setOnClickListener(v -> {
            if(null != mBuilder.onButtonRightClickListener){
                mBuilder.onButtonRightClickListener.onClick(BanTipsDialog.this);
            }
        });

    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public interface OnButtonLeftClickListener {
        /**
         * 点击事件
         * @param dialog
         */
        void onClick(Dialog dialog);
    }

    public interface OnButtonRightClickListener {
        /**
         * 点击事件
         * @param dialog
         */
        void onClick(Dialog dialog);
    }

    /**
     * Holds the configuration that the dialog reads during onCreate. Unset listeners are skipped
     * on click, and cancelAble defaults to false.
     */
    public static class Builder {

        Context context;
        BannedInfo mBannedInfo;

        boolean cancelAble;
        OnButtonLeftClickListener onButtonLeftClickListener;
        OnButtonRightClickListener onButtonRightClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftClickListener(OnButtonLeftClickListener onButtonClickListener) {
            this.onButtonLeftClickListener = onButtonClickListener;
            return this;
        }

        public Builder setRightClickListener(OnButtonRightClickListener onButtonRightClickListener) {
            this.onButtonRightClickListener = onButtonRightClickListener;
            return this;
        }

        public Builder setBannedInfo(BannedInfo mBannedInfo) {
            this.mBannedInfo = mBannedInfo;
            return this;
        }

        public Builder setCancelable(boolean cancelAble){
            this.cancelAble = cancelAble;
            return this;
        }

        public BanTipsDialog create() {
            BanTipsDialog aliasSetDialog = new BanTipsDialog(context);
            aliasSetDialog.setBuilder(this);
            return aliasSetDialog;
        }

    }
}
