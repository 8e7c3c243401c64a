/*
 * Shows a consent prompt, 90% of the screen wide, with agree and disagree buttons. Inside the
 * prompt, the names of two agreements are clickable links. Each link opens WebActivity with a
 * language-specific URL and uses the agreement name as the title. The prompt comes from a template
 * with "#1" and "#2" placeholders, which are replaced by the names wrapped in 《》 brackets. The
 * names are then located in the text so that each can carry a ClickableSpan. Each button runs its
 * optional Builder callback and then dismisses.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.web.WebActivity;

public class HuaWeiContractDialog extends Dialog {

    private Builder mBuilder;
    private Context mContext;
    private TextView mTextAgree;
    private TextView mTextDisagree;
    private TextView mTextContractTips;

    public HuaWeiContractDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.huawei_dialog_contract, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide display gives 1080 × 0.9 = 972 pixels.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9f);
        window.setAttributes(params);
        mTextAgree = view.findViewById(R.id.text_agree);
        mTextDisagree = view.findViewById(R.id.text_disagree);
        mTextContractTips = view.findViewById(R.id.text_contract_tips);
        // Runs after mTextContractTips is found, because it configures that view.
        initSpannableString();
    }

    private void initSpannableString() {
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans
        // below.
        mTextContractTips.setMovementMethod(LinkMovementMethod.getInstance());
        String translationServiceAgreement = mContext.getString(R.string.translation_service_agreement);
        String automaticRenewAgreement = mContext.getString(R.string.automatic_renew_agreement);
        String rawString = mContext.getString(R.string.purchase_a_translation);
        // For example, the template "Read #1 and #2" with names A and B becomes "Read 《A》 and
        // 《B》". Only the names, not the brackets, become links.
        String purchaseTranslationFormat = rawString.replace("#1", "《" + translationServiceAgreement + "》").replace("#2", "《" + automaticRenewAgreement + "》");
        String purchaseTranslationText1 = "" + purchaseTranslationFormat;
        //找到两个协议名称的位置，以便设置点击效果
        int firstKey = purchaseTranslationText1.indexOf(translationServiceAgreement);
        // indexOf returns the first occurrence. Each name must appear in the text; otherwise the
        // result is -1, and setSpan rejects the negative range. If a name also appears earlier in
        // the template, the link lands on that earlier copy.
        int firstKey1 = purchaseTranslationText1.indexOf(automaticRenewAgreement);
        SpannableString spannableString = new SpannableString(purchaseTranslationText1);
        //第一个key
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling first; these two calls then override its
                // color and underline.
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);//去除下划线
            }

            // The URL comes from a format resource filled with the current language from
            // LanguageUtils; the agreement name is passed as the page title.
            @Override
            public void onClick(View widget) {
                //实现跳转
                WebActivity.start(mContext, mContext.getString(R.string.translation_service_url, LanguageUtils.getLanguage()), mContext.getString(R.string.translation_service_agreement));
            }
        }, firstKey, firstKey + translationServiceAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //第二个key
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);//去除下划线
            }

            // Same as the first link, but with the renewal agreement's URL resource and name.
            @Override
            public void onClick(View widget) {
                //实现跳转
                WebActivity.start(mContext, mContext.getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()), mContext.getString(R.string.automatic_renew_agreement));
            }
        }, firstKey1, firstKey1 + automaticRenewAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The spans are attached before setText, so the TextView receives the text with its links
        // already in place.
        mTextContractTips.setText(spannableString);
    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        // The callback runs before dismiss() and receives this dialog, so it still sees the dialog
        // showing.
        mTextAgree.setOnClickListener(view -> {
            if (mBuilder.mOnPositiveClick != null) {
                mBuilder.mOnPositiveClick.onPositiveClick(this);
            }
            dismiss();
        });
        // Same as agree: the optional callback runs, then the dialog is dismissed either way.
        mTextDisagree.setOnClickListener(view -> {
            if (mBuilder.mOnNegativeClick != null) {
                mBuilder.mOnNegativeClick.onNegativeClick(this);
            }
            dismiss();
        });
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        Context context;
        boolean cancelAble;
        /**
         * Both callbacks are optional; when one is null, its button only dismisses.
         */
        private OnPositiveClick mOnPositiveClick;
        private OnNegativeClick mOnNegativeClick;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveClick(OnPositiveClick onPositiveClick) {
            mOnPositiveClick = onPositiveClick;
            return this;
        }

        public Builder setNegativeClick(OnNegativeClick onNegativeClick) {
            mOnNegativeClick = onNegativeClick;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public HuaWeiContractDialog create() {
            HuaWeiContractDialog dialog = new HuaWeiContractDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }

    }

    public interface OnPositiveClick {
        void onPositiveClick(Dialog dialog);
    }

    public interface OnNegativeClick {
        void onNegativeClick(Dialog dialog);
    }

}
