/*
 * Shows the advertising contact phone, WeChat and email values read from ApolloConfig, each after
 * a localized label, and copies a value to the clipboard when it is long-pressed. onCreate
 * inflates the binding and sets it as content, and only then looks up the toolbar, fills the texts
 * and attaches the listeners. All three long-press listeners share onLongClick, which picks the
 * value to copy by view id.
 */
package com.melnetro.zenvevel.ui.set.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.databinding.ActivityAdBinding;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.widget.ToolbarView;

import melnetro.basecode.utils.ToastUtil;

public class ADActivity extends BaseActivity {

    private ActivityAdBinding mBinding;
    private ToolbarView mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAdBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The toolbar is found with findViewById, which only works after setContentView above.
        mToolbar = findViewById(R.id.toolbar);

        initView();
        initListener();
    }

    private void initListener() {
        mBinding.textPhoneNum.setOnLongClickListener(v -> {
            onLongClick(v);
            // Returning false leaves the long press unconsumed by this listener.
            return false;
        });
        mBinding.textWechatNum.setOnLongClickListener(v -> {
            onLongClick(v);
            return false;
        });
        mBinding.textEmailNum.setOnLongClickListener(v -> {
            onLongClick(v);
            return false;
        });
    }

    private void initView() {
        mToolbar.init(this, R.string.ad_title);
        mBinding.textPhone.setText(getString(R.string.bind_tab_phone) + "：");
        mBinding.textEmail.setText(getString(R.string.bind_tab_email) + "：");
        mBinding.textWechat.setText(getString(R.string.share_we_chat) + "：");
        // The values are read from ApolloConfig's static fields once, when the screen opens, so
        // later changes to them do not show until the screen is opened again.
        mBinding.textPhoneNum.setText(ApolloConfig.ad_phone);
        mBinding.textWechatNum.setText(ApolloConfig.ad_vx);
        mBinding.textEmailNum.setText(ApolloConfig.ad_email);
    }

    /**
     * The copy toast is shown after the id check, so it appears even for a view id that matches
     * none of the three.
     */
    public void onLongClick(View view) {
        int id = view.getId();
        if (id == R.id.text_phone_num) {
            ClipboardUtils.copyText(this, ApolloConfig.ad_phone, "ad_phone");
        } else if (id == R.id.text_wechat_num) {
            ClipboardUtils.copyText(this, ApolloConfig.ad_vx, "ad_vx");
        } else if (id == R.id.text_email_num) {
            ClipboardUtils.copyText(this, ApolloConfig.ad_email, "ad_email");
        }
        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ADActivity.class));
    }
}
