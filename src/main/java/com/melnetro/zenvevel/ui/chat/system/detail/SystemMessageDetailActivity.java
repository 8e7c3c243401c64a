/*
 * Shows one system message on its own screen. start serializes the message to JSON with the
 * app-wide Gson instance and passes it as an intent extra. onCreate inflates the view binding, and
 * initView parses that JSON back. initView then fills in the title, the linkified content and an
 * optional image.
 */
package com.melnetro.zenvevel.ui.chat.system.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.databinding.ActivitySystemMessageDetailBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageActivity;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.widget.ClickableMovementMethod;

public class SystemMessageDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the message's JSON; start writes it and initView reads it, so both must
     * use this same key.
     */
    private static final String BUNDLE_CONTENT = "bundle_content";

    private ActivitySystemMessageDetailBinding mBinding;

    public static void start(Context context, SystemMessageInfo messageInfo) {

        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtra(BUNDLE_CONTENT, MyApp.getInstance().getGson().toJson(messageInfo));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySystemMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    /**
     * Must run after onCreate has set the binding. Linkify.ALL marks web URLs, email addresses,
     * phone numbers and map addresses in the content, and the movement method lets taps on those
     * spans reach their links.
     */
    protected void initView() {
        mBinding.toolbar.init(this, R.string.system_message_detail_title);

        Intent intent = getIntent();
        SystemMessageInfo messageInfo = MyApp.getInstance().getGson().fromJson(intent.getStringExtra(BUNDLE_CONTENT), SystemMessageInfo.class);

        mBinding.txtTitle.setText(messageInfo.title);
        mBinding.txtContent.setText(SystemMessageActivity.getDiamondStr(messageInfo));
        mBinding.txtContent.setAutoLinkMask(Linkify.ALL);
        mBinding.txtContent.setLinkTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.blue_nomal));
        mBinding.txtContent.setMovementMethod(ClickableMovementMethod.getInstance());

        // When the message has no image URL, null or empty, the image view is left untouched.
        if (!TextUtils.isEmpty(messageInfo.imageUrl)) {
            GlideApp.with(this).load(ImageUtils.getLoadUrl(messageInfo.imageUrl)).into(mBinding.img);
        }
    }

}
