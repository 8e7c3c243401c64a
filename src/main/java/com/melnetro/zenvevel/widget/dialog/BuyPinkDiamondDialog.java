/*
 * Shows a modal purchase dialog for pink diamond packages: options sit in a three-column grid, the
 * price label follows the selected option, and a help sentence links to an online-service chat. A
 * nested Builder gathers the options, wallet info, cancel flag and buy-now callback. create()
 * attaches it through setBuilder, and onCreate dereferences it, so a dialog built any other way
 * must get its Builder before showing. onCreate runs initView, which sets up the window, views and
 * list, and then initEvent, which wires the buttons.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeSortAdapter;
import com.melnetro.zenvevel.utils.DensityUtil;

import java.util.List;

public class BuyPinkDiamondDialog extends Dialog {
    /**
     * Source of every setting used during onCreate; it must be set before the dialog is shown.
     */
    private Builder mBuilder;
    /**
     * Set from getContext() inside initView and then used for resources, formatting and
     * navigation.
     */
    private Context mContext;

    private RecyclerView mRechargeSortRcv;
    private TextView mTextAskHelp, mTextBuyNow, mTvDiamondNum, mTvPrice;
    private ImageView mImageClose;
    /**
     * Stays null when the Builder has no option list, which the buy-now listener checks for.
     */
    private RechargeSortAdapter mAdapter;

    public BuyPinkDiamondDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    /**
     * Views are created in initView before initEvent adds listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * Sizes the window, finds the views and builds the help line. The grid, balance, first
     * selection and price label are set up only when an option list was supplied.
     */
    private void initView() {
        View rootView = View.inflate(mContext = getContext(), R.layout.dialog_buy_pink_diamond, null);
        setContentView(rootView);
        //设置dialog占屏幕横向百分比
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For a 720-pixel-wide screen this yields 648 pixels; the cast truncates toward zero.
        layoutParams.width = (int) (d.widthPixels * 0.9F); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(layoutParams);

        mRechargeSortRcv = findViewById(R.id.rcv_translation_product);
        mImageClose = findViewById(R.id.image_close);
        mTextBuyNow = findViewById(R.id.text_buy_now);
        mTvPrice = findViewById(R.id.txt_price);
        mTvDiamondNum = findViewById(R.id.text_diamond_num);
        mTextAskHelp = findViewById(R.id.text_ask_help);
        // Runs outside the option check, so the help text is present even without options.
        initAskHelp();
        if (mBuilder.mDatas != null) {
            GridLayoutManager glm = new GridLayoutManager(mContext, 3);
            mRechargeSortRcv.setLayoutManager(glm);
            int interval = DensityUtil.dp2px(mContext, 4);
            // Offsets depend on the column: left cells get interval on the right, middle cells get
            // half on each side, and right cells get interval on the left. With an interval of 6
            // px, each cell gives up 6 px, so widths stay equal, and neighbouring cells are 9 px
            // apart.
            mRechargeSortRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // A detached view reports -1 here; -1 % 3 stays -1 in Java, so the switch hits
                    // default and applies no offset.
                    int position = parent.getChildAdapterPosition(view);
                    int remainder = position % 3;
                    switch (remainder) {
                        case 1:
                            outRect.left = (interval / 2);
                            outRect.right = (interval / 2);
                            break;
                        case 0:
                            outRect.right = interval;
                            break;
                        case 2:
                            outRect.left = interval;
                            break;
                        default:
                            break;
                    }
                }
            });
            // When no wallet info was passed, the balance label keeps whatever the layout defines.
            if (mBuilder.mMineWalletInfo != null) {
                mTvDiamondNum.setText(String.valueOf(mBuilder.mMineWalletInfo.blueDia));
            }
            mAdapter = new RechargeSortAdapter(mBuilder.mDatas, 1);
            // Selects the currency format by the user's language flag; the same format serves the
            // first price and every click update.
            int unitRes = MyApp.getInstance().getUserInfo().isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
            // With an empty list nothing is pre-selected and the price is not set. Otherwise the
            // first option is marked selected directly in the Builder's list before the adapter is
            // attached.
            if (mBuilder.mDatas.size() > 0) {
                mBuilder.mDatas.get(0).selected = true;
                mTvPrice.setText(mContext.getString(unitRes, mBuilder.mDatas.get(0).getPrice()));
            }
            // Every option clicked in the adapter rewrites the price label using its price.
            mAdapter.getOnClickItemSubject().subscribe(rechargeSortInfo ->
                    mTvPrice.setText(mContext.getString(unitRes, rechargeSortInfo.getPrice())));
            mRechargeSortRcv.setAdapter(mAdapter);
        }
    }

    private void initEvent() {
        // Both back-key cancelling and cancelling on an outside touch follow the single cancelAble
        // flag.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mTextBuyNow.setOnClickListener(v -> {
            // Skips the callback when no options produced an adapter. The dialog stays open, so
            // dismissing is up to the callback.
            if (mBuilder.mOnDialogBuyNowClickListener != null && mAdapter != null) {
                mBuilder.mOnDialogBuyNowClickListener.onClick(BuyPinkDiamondDialog.this, mAdapter.getSelectItem());
            }
        });
        mImageClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Assembles the help text: the online-service label fills the #1 placeholder, the first two
     * characters render as an 11 sp icon, and the label becomes a link.
     */
    private void initAskHelp() {
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String ask = mContext.getString(R.string.recharge_ask_help_full);
        String customer = mContext.getString(R.string.Online_service);
        // All #1 markers are replaced, yet only the label's first occurrence gets the click span.
        ask = ask.replace("#1",customer);
        SpannableString spannableString = new SpannableString(ask);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtil.sp2px(mContext, 11), DensityUtil.sp2px(mContext, 11));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // Spans characters 0 to 2, so the text needs at least two characters; those characters are
        // shown as the icon instead of text.
        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The label must appear in the final text, since a missing label makes indexOf return -1,
        // which is an invalid span start.
        int startIndex = ask.indexOf(customer);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Applies the link colour and turns off the underline ClickableSpan draws by
                // default.
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.wallet_bg_info_color_start));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Navigates only when office info is available; otherwise the tap is ignored.
                if (OfficeConfig.mOfficeInfo!=null) {
                    ChatActivity.navToChat(mContext, OfficeConfig.mOfficeInfo, 101);
                }
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex + customer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextAskHelp.setText(spannableString);
    }

    /**
     * create() calls this; any other construction path must call it before showing the dialog.
     */
    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Gets this dialog, so the caller can close it, plus the adapter's selected option.
     */
    public interface OnDialogBuyNowClickListener {
        void onClick(Dialog dialog, RechargeSortInfo selectedItem);
    }

    /**
     * Setters return this Builder for chaining. Unset fields keep Java defaults, so by default
     * there is no list, no wallet info, no callback, and the dialog is not cancellable.
     */
    public static class Builder {
        Context context;
        boolean cancelAble;
        OnDialogBuyNowClickListener mOnDialogBuyNowClickListener;
        List<RechargeSortInfo> mDatas;
        MineWalletInfo mMineWalletInfo;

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

        public Builder setMineWalletInfo(MineWalletInfo mineWalletInfo) {
            this.mMineWalletInfo = mineWalletInfo;
            return this;
        }

        public Builder setCancelable(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * The dialog holds this Builder itself, so changes made before the dialog's onCreate are
         * still seen.
         */
        public BuyPinkDiamondDialog create() {
            BuyPinkDiamondDialog buyPinkDiamondDialog = new BuyPinkDiamondDialog(context);
            buyPinkDiamondDialog.setBuilder(this);
            return buyPinkDiamondDialog;
        }
    }

}
