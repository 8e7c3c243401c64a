/*
 * Shows a bottom-anchored dialog that lists recharge packages side by side. The user picks one
 * and, when isHWPay() is true, ticks an agreement before buying. Builder collects the context,
 * package list and buy listener, and create() runs init at once, so the layout, package cells and
 * first selection all exist before the dialog is shown. Package cells are kept in mPackageViews in
 * the same order as the builder's list, and selectItem maps an item to its cell by that shared
 * index. The buy button passes the selected package to the listener only when a package is
 * selected, the agreement is checked and a listener exists.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.DialogChatLimitVipBinding;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * 聊天提示弹窗
 */
public class ChatLimitVipDialog extends Dialog {
    /**
     * Price text color of the highlighted package; every other price and every duration label uses
     * COLOR_PRIMARY.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF26D9CC");
    private static final int COLOR_PRIMARY = Color.parseColor("#FF222222");

    //建造类
    private final Builder mBuilder;
    private DialogChatLimitVipBinding mBinding;
    /**
     * Currently highlighted package. It starts as the first list entry and stays null only when
     * the list is empty, in which case tapping buy shows the tip.
     */
    private RechargeSortInfo mSelectedItem;

    /**
     * Holds one cell per entry of mBuilder.mDatas, at the same index, so indexOf on the data list
     * finds the matching view.
     */
    private final List<View> mPackageViews = new ArrayList<>();

    //协议勾选状态
    private boolean mConfirmChecked = false;

    public interface OnDialogBuyNowClickListener {
        /**
         * 回调监听
         *
         * @param dialog dialog
         * @param vipPackage 选中的充值包
         */
        void onClick(Dialog dialog, RechargeSortInfo vipPackage);
    }

    /**
     * Only Builder.create() calls this. init runs here rather than in onCreate, so bindView
     * already sees the builder's list and listener.
     */
    private ChatLimitVipDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        init();
    }

    private void init() {
        // The no-title feature has to be requested before setContentView adds content, otherwise
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        mBinding = DialogChatLimitVipBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        bindView();

        // 底部对齐并撑满屏幕宽度。
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindView() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());

        //勾选框以及协议点击监听
        View.OnClickListener agreementClickListener = v -> {
            mConfirmChecked = !mConfirmChecked;
            updateBuyButtonState();
        };

        // When isHWPay() is false there is nothing to agree to, so the agreement counts as checked
        // and its row is hidden.
        if (!PayUtils.getInstance(getContext()).isHWPay()) {
            mConfirmChecked = true;
            mBinding.llAgreement.setVisibility(View.GONE);
        } else {
            mBinding.llAgreement.setVisibility(View.VISIBLE);
        }
        mBinding.llAgreement.setOnClickListener(agreementClickListener);
        mBinding.imageLogoutConfirm.setOnClickListener(agreementClickListener);

        // The same agreement tip is shown whichever condition failed, including an empty package
        // list or a missing listener.
        mBinding.tvBuy.setOnClickListener(v -> {
            if (mSelectedItem != null && mConfirmChecked && mBuilder.mListener != null) {
                mBuilder.mListener.onClick(this, mSelectedItem);
            } else {
                ToastUtil.showShortMessage(getContext().getString(R.string.dialog_vip_chat_limit_agreement_unchecked_tip));
            }
        });

        // Order matters: bindPackageViews selects the first package, and bindAgreementText may set
        // mConfirmChecked, so the checkbox icon is refreshed only afterward.
        bindPackageViews();
        updateBuyButtonState();
    }

    /**
     * Rebuilt on every selection, because the first link's name and target depend on the package
     * type. When isHWPay() is true it leaves mConfirmChecked as it was, so a tick survives
     * switching packages. Otherwise it hides the text and checkbox and marks the agreement as
     * checked. Null input changes nothing.
     */
    private void bindAgreementText(RechargeSortInfo mRechargeSortInfo) {
        if (mRechargeSortInfo == null) {
            return;
        }

        if (PayUtils.getInstance(getContext()).isHWPay()) {
            mBinding.tvAgreement.setVisibility(View.VISIBLE);
            mBinding.imageLogoutConfirm.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans below.
            mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

            String userContractName, contractName;
            // Type 2 links the membership agreement; any other type links the translation service
            // agreement.
            if (2 == mRechargeSortInfo.type) {
                userContractName = getContext().getString(R.string.ZenveVel_Membership_Agreement_1);
            } else {
                userContractName = getContext().getString(R.string.translation_service_agreement);
            }
            contractName = getContext().getString(R.string.automatic_renew_agreement);

            String contract = "";
            // The template's #1 and #2 are replaced by the two names wrapped in 《》. The spans
            // below cover only the names, not the brackets.
            contract += getContext().getString(R.string.about_us_contract)
                    .replace("#1", "《" + userContractName + "》")
                    .replace("#2", "《" + contractName + "》");

            SpannableString spannableString = new SpannableString(contract);
            // indexOf returns the first occurrence, so if a name also appears earlier in the
            // template text the link lands there.
            int index1 = contract.indexOf(userContractName);
            int index2 = contract.indexOf(contractName);

            ClickableSpan contractSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Re-reads the type at click time, matching the choice made for the link's
                    // label. The non-membership page URL is formatted with the current language
                    // from LanguageUtils.
                    if (2 == mRechargeSortInfo.type) {
                        WebActivity.start(getContext(), getContext().getString(R.string.translation_service_url_vip), getContext().getString(R.string.ZenveVel_Membership_Agreement_1));
                    } else {
                        WebActivity.start(getContext(), getContext().getString(R.string.translation_service_url, LanguageUtils.getLanguage()), getContext().getString(R.string.translation_service_agreement));
                    }
                }
            };
            spannableString.setSpan(contractSpan, index1, index1 + userContractName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Links the automatic renewal agreement for every package type.
                    WebActivity.start(getContext(), getContext().getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()), getContext().getString(R.string.automatic_renew_agreement));
                }
            };
            spannableString.setSpan(privacySpan, index2, index2 + contractName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mBinding.tvAgreement.setText(spannableString);
        } else {
            mBinding.tvAgreement.setVisibility(View.GONE);
            mBinding.imageLogoutConfirm.setVisibility(View.GONE);
            mConfirmChecked = true;
        }
    }

    /**
     * Clears both the cell list and the container first, so calling it again leaves no stale or
     * duplicate cells. Each cell is 120dp wide and fills the container height, and from the second
     * cell on a 38dp left gap is added. For example, three packages take 120 + 38 + 120 + 38 + 120
     * = 436dp.
     */
    private void bindPackageViews() {
        mPackageViews.clear();
        mBinding.llPackageContainer.removeAllViews();
        for (int i = 0; i < mBuilder.mDatas.size(); i++) {
            RechargeSortInfo item = mBuilder.mDatas.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(120), ViewGroup.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                params.leftMargin = dp(38);
            }
            mBinding.llPackageContainer.addView(createPackageView(item), params);
        }

        // Preselects the first package so buy works without a tap; with an empty list nothing is
        // selected.
        if (!mBuilder.mDatas.isEmpty()) {
            selectItem(mBuilder.mDatas.get(0));
        }
    }

    /**
     * Builds one vertical cell: a 26sp bold price line and, 16dp below it, a 16sp duration line.
     * Both lines are single-line and end in an ellipsis when too long. Tapping the cell selects
     * its item.
     */
    private View createPackageView(RechargeSortInfo item) {
        Context context = getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(dp(6), dp(8), dp(6), dp(8));
        container.setBackgroundResource(R.drawable.bg_chat_limit_package_normal);
        container.setOnClickListener(v -> selectItem(item));

        TextView priceView = createText(getPriceText(item), 26, COLOR_PRIMARY, Typeface.BOLD);
        priceView.setGravity(Gravity.CENTER);
        priceView.setSingleLine(true);
        priceView.setEllipsize(TextUtils.TruncateAt.END);
        container.addView(priceView, matchWrapTop(0));

        TextView unitView = createText(getDurationText(item), 16, COLOR_PRIMARY, Typeface.NORMAL);
        unitView.setGravity(Gravity.CENTER);
        unitView.setSingleLine(true);
        unitView.setEllipsize(TextUtils.TruncateAt.END);
        container.addView(unitView, matchWrapTop(dp(16)));

        // Added in creation order, which follows mDatas, keeping the index pairing that selectItem
        // depends on.
        mPackageViews.add(container);
        // The tag holds {price, duration} so updatePackageTextColor can recolor both texts without
        // searching the view tree.
        container.setTag(new TextView[]{priceView, unitView});
        return container;
    }

    /**
     * Resets every cell to the normal background and primary colors, then highlights only the cell
     * at the item's index in mDatas. That cell's price turns COLOR_SELECTED and its duration stays
     * COLOR_PRIMARY. If equal items appear twice, indexOf picks the first position; an item not in
     * the list highlights nothing.
     */
    private void selectItem(RechargeSortInfo item) {
        mSelectedItem = item;
        bindAgreementText(item);
        for (View view : mPackageViews) {
            view.setBackgroundResource(R.drawable.bg_chat_limit_package_normal);
            updatePackageTextColor(view, COLOR_PRIMARY, COLOR_PRIMARY);
        }
        int index = mBuilder.mDatas.indexOf(item);
        if (index >= 0 && index < mPackageViews.size()) {
            View selectedView = mPackageViews.get(index);
            selectedView.setBackgroundResource(R.drawable.bg_chat_limit_package_selected);
            updatePackageTextColor(selectedView, COLOR_SELECTED, COLOR_PRIMARY);
        }
    }

    private void updatePackageTextColor(View packageView, int priceColor, int unitColor) {
        Object tag = packageView.getTag();
        // Skips views whose tag isn't the two-element array set in createPackageView.
        if (!(tag instanceof TextView[])) {
            return;
        }
        TextView[] textViews = (TextView[]) tag;
        if (textViews.length <= 1) {
            return;
        }
        textViews[0].setTextColor(priceColor);
        textViews[1].setTextColor(unitColor);
    }

    /**
     * Only redraws the checkbox icon from mConfirmChecked. The null check covers calls made before
     * the binding is inflated.
     */
    private void updateBuyButtonState() {
        if (mBinding == null) {
            return;
        }
        mBinding.imageLogoutConfirm.setImageResource(mConfirmChecked ? R.mipmap.ic_logout_checked : R.mipmap.ic_logout_unchecked);
    }

    private TextView createText(String text, int sizeSp, int color, int style) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // The int overload of setTextSize takes scaled pixels (sp).
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setTypeface(Typeface.DEFAULT, style);
        // Dropping font padding makes the set top margin the only space between the two lines.
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Concatenates item.unit and item.getPrice() with no separator.
     */
    private String getPriceText(RechargeSortInfo item) {
        return item.unit + item.getPrice();
    }

    /**
     * Falls back in order: priceName if non-empty, then number followed by unit, then the
     * localized day string formatted with number.
     */
    private String getDurationText(RechargeSortInfo item) {
        if (!TextUtils.isEmpty(item.priceName)) {
            return item.priceName;
        }
        if (!TextUtils.isEmpty(item.unit)) {
            return item.number + item.unit;
        }
        return getContext().getString(R.string.dialog_vip_chat_limit_day, item.number);
    }

    private LinearLayout.LayoutParams matchWrapTop(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * Converts density-independent pixels to pixels for the dialog's context via DensityUtil.
     */
    private int dp(int value) {
        return DensityUtil.dp2px(getContext(), value);
    }

    public static class Builder {
        private final Context mContext;
        private OnDialogBuyNowClickListener mListener;

        //vip 礼包列表
        private List<RechargeSortInfo> mDatas = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * A null list is ignored and the previous list, empty by default, is kept. A non-null list
         * is stored as given rather than copied.
         */
        public Builder setRechargeSortInfo(List<RechargeSortInfo> mDatas) {
            if (mDatas != null) {
                this.mDatas = mDatas;
            }
            return this;
        }

        public Builder setPositiveClick(OnDialogBuyNowClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * The dialog is fully built here because its constructor runs init.
         */
        public ChatLimitVipDialog create() {
            return new ChatLimitVipDialog(this);
        }
    }
}
