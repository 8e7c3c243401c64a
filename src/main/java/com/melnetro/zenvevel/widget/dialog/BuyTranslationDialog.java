/*
 * Shows a purchase dialog for translation packages: all options fill a single grid row, and a
 * notice or a spacer is shown depending on the Builder's invalidType. Agreement links open web
 * pages, and buy-now hands the selection to a callback. The Builder supplies the settings and is
 * attached by create(); onCreate reads it, so it must be set before showing. A static flag in
 * AnchorRecomendUtil is raised in show() and onStart() and cleared in dismiss() and onStop().
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.chat.video.recommend.util.AnchorRecomendUtil;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.translate.MineTranslateAdapter;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.web.WebActivity;

import java.util.List;

import zenvevel.paylib.PayUtils;

public class BuyTranslationDialog extends Dialog {
    /**
     * Read throughout onCreate without a null check; setBuilder must have been called first.
     */
    private Builder mBuilder;
    private Context mContext;

    private RecyclerView mRechargeSortRcv;
    private TextView mTextFreeOut, mTextBuyNow;
    private ImageView mImageClose;
    private Space mSpace;
    /**
     * Null when no option list was given, which the buy-now listener guards against.
     */
    private MineTranslateAdapter mAdapter;

    private LinearLayout mLayoutTranslationService, mLayoutAutomaticRenew, mLayoutAgreementBtn;

    public BuyTranslationDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * Because both show() and onStart() set the flag and both dismiss() and onStop() clear it, the
     * flag follows the dialog however it opens or closes.
     */
    @Override
    public void show() {
        super.show();
        AnchorRecomendUtil.isBuyTranltebagShow = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnchorRecomendUtil.isBuyTranltebagShow = true;
    }

    @Override
    public void dismiss() {
        // The flag is cleared only after the base dismiss has run.
        super.dismiss();
        AnchorRecomendUtil.isBuyTranltebagShow = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnchorRecomendUtil.isBuyTranltebagShow = false;
    }

    /**
     * Sizes the window, binds the option grid when options exist, and then picks which of the
     * spacer, notice and agreement row are visible.
     */
    private void initView() {
        View rootView = View.inflate(mContext = getContext(), R.layout.dialog_buy_translation_1, null);
        setContentView(rootView);
        //设置dialog占屏幕横向百分比
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        layoutParams.width = (int) (d.widthPixels * 0.9F); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(layoutParams);

        mRechargeSortRcv = findViewById(R.id.rcv_translation_product);
        mImageClose = findViewById(R.id.image_close);
        mTextBuyNow = findViewById(R.id.text_buy_now);
        mTextFreeOut = findViewById(R.id.text_translation_free_out);
        mSpace = findViewById(R.id.space);
        mLayoutTranslationService = findViewById(R.id.ll_translation_service_agreement);
        mLayoutAutomaticRenew = findViewById(R.id.ll_automatic_renew_agreement);
        mLayoutAgreementBtn = findViewById(R.id.ll_agreement_btn);
        if (mBuilder.mDatas != null) {
            // The span count equals the number of options, so they all sit in one row. The list
            // must hold at least one item, because GridLayoutManager rejects a span count below 1.
            GridLayoutManager glm = new GridLayoutManager(mContext, mBuilder.mDatas.size());
            mRechargeSortRcv.setLayoutManager(glm);
            mAdapter = new MineTranslateAdapter(mBuilder.mDatas);
            mRechargeSortRcv.setAdapter(mAdapter);
        }
        // When invalidType is 0 the spacer shows and the notice hides; any other value, such as
        // 16, does the reverse.
        mSpace.setVisibility(mBuilder.invalidType == 0 ? View.VISIBLE : View.GONE);
        mTextFreeOut.setVisibility(mBuilder.invalidType != 0 ? View.VISIBLE : View.GONE);
        // With HW pay the agreement row is shown and the spacer hidden, whatever invalidType chose
        // above.
        if (PayUtils.getInstance(mContext).isHWPay()) {
            mLayoutAgreementBtn.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.GONE);
        }

        // Only 17 and 16 set a notice text; any other non-zero value shows the notice with the
        // layout's default text.
        switch (mBuilder.invalidType){
            case 17:
                mTextFreeOut.setText(R.string.mine_translate_tip_expired);
                break;
            case 16:
                mTextFreeOut.setText(R.string.mine_translate_tip_free_out);
                break;
        }
    }

    private void initEvent() {
        // One flag governs both back-key cancelling and cancelling on an outside touch.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mTextBuyNow.setOnClickListener(v -> {
            // Does nothing when no adapter exists; the dialog is left open for the callback to
            // close.
            if (mBuilder.mOnDialogBuyNowClickListener != null && mAdapter != null) {
                mBuilder.mOnDialogBuyNowClickListener.onClick(BuyTranslationDialog.this, mAdapter.getSelectedItem());
            }
        });
        mImageClose.setOnClickListener(v -> {
            // dismiss() also clears the shared visibility flag before the pay point is recorded.
            dismiss();
            VisitorsManager.getInstance().insertPayPoint(5);
        });
        // Each agreement link opens a WebActivity. Its URL comes from a format string filled with
        // the current language, and its title is the matching agreement text.
        mLayoutTranslationService.setOnClickListener(v -> WebActivity.start(mContext,
                mContext.getString(R.string.translation_service_url, LanguageUtils.getLanguage()),
                mContext.getString(R.string.translation_service_agreement)));

        mLayoutAutomaticRenew.setOnClickListener(v -> WebActivity.start(mContext,
                mContext.getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()),
                mContext.getString(R.string.automatic_renew_agreement)));
    }


    /**
     * create() calls this; it must happen before the dialog is shown.
     */
    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public interface OnDialogBuyNowClickListener {
        void onClick(Dialog dialog, RechargeSortInfo selectedItem);
    }

    /**
     * Chained setters fill these fields. Unset values default to null, false and 0, which means no
     * options, not cancellable, and spacer shown.
     */
    public static class Builder {
        Context context;
        boolean cancelAble;
        OnDialogBuyNowClickListener mOnDialogBuyNowClickListener;
        List<RechargeSortInfo> mDatas;
        /**
         * 0 shows the spacer, any other value shows the notice, and 16 and 17 also pick its text.
         */
        int invalidType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveClick(OnDialogBuyNowClickListener onDialogBuyNowClickListener) {
            this.mOnDialogBuyNowClickListener = onDialogBuyNowClickListener;
            return this;
        }

        public Builder setRechargeSortInfo(List<RechargeSortInfo> datas) {
            this.mDatas = datas;
            return this;
        }

        public Builder setInvalidType(int invalidType) {
            this.invalidType = invalidType;
            return this;
        }

        /**
         * The new dialog keeps a reference to this Builder, so setter calls made before its
         * onCreate still apply.
         */
        public BuyTranslationDialog create() {
            BuyTranslationDialog buyBlueDiamondDialog = new BuyTranslationDialog(context);
            buyBlueDiamondDialog.setBuilder(this);
            return buyBlueDiamondDialog;
        }
    }

}
