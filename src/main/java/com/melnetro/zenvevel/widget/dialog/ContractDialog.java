/*
 * Shows a consent dialog for the user agreement and privacy policy, with the two names in the tip
 * text turned into links that open in WebActivity. Builder.create() hands the dialog its builder.
 * onCreate then inflates the layout, builds the linked text and reads the builder's listeners and
 * cancelable flag, so setBuilder must have run before the dialog is shown. Each button calls its
 * listener, if one is set, with this dialog and then dismisses it.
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

import androidx.annotation.NonNull;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.web.WebActivity;

/**
 * @Description 用户协议与隐私政策弹框
 */
public class ContractDialog extends Dialog {


    private Context mContext;
    private Builder mBuilder;
    private TextView mTextAgree,mTextDisagree,mTextContractTips;

    public interface OnPositiveClick {
        void onPositiveClick(Dialog dialog);
    }

    public interface OnNegativeClick{
        void onNegativeClick(Dialog dialog);
    }

    public ContractDialog(Context context) {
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
        View view = View.inflate(mContext, R.layout.dialog_contract, null);
        setContentView(view);
        Window win =this.getWindow();
        WindowManager.LayoutParams LayoutParams=win.getAttributes();
        // 90% of the screen width, e.g. 972px on a 1080px screen.
        LayoutParams.width= (int)(mContext.getResources().getDisplayMetrics().widthPixels*0.9f);
        win.setAttributes(LayoutParams);
        mTextAgree = view.findViewById(R.id.text_agree);
        mTextDisagree = view.findViewById(R.id.text_disagree);
        mTextContractTips = view.findViewById(R.id.text_contract_tips);
        initSpannableString();
    }

    /**
     * The contract_tips template has #1, #2 and #3 replaced by the app name, the user agreement
     * name and the privacy policy name. Each name then gets a teal, non-underlined link at its
     * first occurrence in the result.
     */
    private void initSpannableString() {
        mTextContractTips.setMovementMethod(LinkMovementMethod.getInstance());
        String appName,userContract,privacyContract;
        appName = getContext().getString(R.string.app_name);
        userContract=  mContext.getString(R.string.register_contract_user);
        privacyContract=mContext.getString(R.string.register_contract_private);

        String contract="";
        contract+=mContext.getString(R.string.contract_tips)
                .replace("#1",appName)
                .replace("#2",userContract)
                .replace("#3",privacyContract);

        SpannableString s = new SpannableString(contract);
        int userContractStart=contract.indexOf(userContract);
        int privacyContractStart=contract.indexOf(privacyContract);
        // When a name is missing from the result, its span starts at 0 so setSpan never gets a
        // negative index. The link then covers the first characters of the text.
        if (userContractStart < 0) {
            userContractStart = 0;
        }
        if (privacyContractStart < 0) {
            privacyContractStart = 0;
        }

        ClickableSpan userContractSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // BanUtils.isGon() picks a fixed page; otherwise the user agreement URL string is
                // formatted with the current language.
                if (BanUtils.isGon()) {
                    WebActivity.start(mContext, "http://www.messenger.example/userAgreement/zh-CN.html", userContract);
                } else {
                    WebActivity.start(mContext, mContext.getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), userContract);
                }

            }
        };
        s.setSpan(userContractSpan,userContractStart,userContractStart+userContract.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The ApolloConfig values choose between a fixed page and the language-formatted
                // privacy URL.
                if(ApolloConfig.HUAWEI_VERSION==651 || ApolloConfig.SHIELD) {
                    WebActivity.start(mContext, "http://www.messenger.example/privacyAgreement/zh-CN.html", privacyContract);
                }else{
                    WebActivity.start(mContext,  mContext.getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()), privacyContract);
                }

            }
        };
        s.setSpan(privateSpan,privacyContractStart,privacyContractStart+privacyContract.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextContractTips.setText(s);
    }


    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);

        // The listener runs before dismiss, so it receives the dialog while it is still showing.
        // The button dismisses whether or not a listener is set.
        mTextAgree.setOnClickListener(v -> {
            if (mBuilder.mOnPositiveClick != null) {
                mBuilder.mOnPositiveClick.onPositiveClick(ContractDialog.this);
            }

            this.dismiss();
        });

        mTextDisagree.setOnClickListener(v -> {
            if(mBuilder.mOnNegativeClick!=null){
                mBuilder.mOnNegativeClick.onNegativeClick(ContractDialog.this);
            }
            this.dismiss();
        });
    }

    public void setBuilder(Builder b) {
        this.mBuilder = b;
    }

    /**
     * cancelAble defaults to false, so unless setCancelAble(true) is called, neither the back key
     * nor an outside tap closes the dialog.
     */
    public static class Builder {
        Context context;
        private OnPositiveClick mOnPositiveClick;
        private OnNegativeClick mOnNegativeClick;
        boolean cancelAble;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveClick(OnPositiveClick b) {
            mOnPositiveClick = b;
            return this;
        }

        public Builder setNegativeClick(OnNegativeClick n){
            mOnNegativeClick=n;
            return this;
        }

        public Builder setCancelAble(boolean s) {
            cancelAble = s;
            return this;
        }

        public ContractDialog create() {
            ContractDialog dialog = new ContractDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
