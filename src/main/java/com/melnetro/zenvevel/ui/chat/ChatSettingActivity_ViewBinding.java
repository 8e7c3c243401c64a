/*
 * Fills ChatSettingActivity's view fields from its layout and sets them to null on unbind. The
 * fields are the toolbar, the avatar, the remark, id and name labels, the remark input, the
 * remark, report and detail rows, a friend button and a blacklist switch. No click listeners are
 * installed, so unbind only has fields to clear.
 */
package com.melnetro.zenvevel.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
    private ChatSettingActivity target;

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        // The decor view is used as the lookup root, so the content view must already be set when
        // this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.b(source, R.id.tb_chat_setting, "field 'mToolbarView'", ToolbarView.class);
        target.ivHead = Utils.b(source, R.id.iv_chat_setting_head, "field 'ivHead'", ImageView.class);
        target.tvMark = Utils.b(source, R.id.tv_chat_setting_mark, "field 'tvMark'", TextView.class);
        target.tvTalkId = Utils.b(source, R.id.tv_chat_setting_id, "field 'tvTalkId'", TextView.class);
        target.tvName = Utils.b(source, R.id.tv_chat_setting_name, "field 'tvName'", TextView.class);
        target.etMark = Utils.b(source, R.id.et_chat_setting_mark, "field 'etMark'", EditText.class);
        target.tvMarkInput = Utils.b(source, R.id.tv_chat_setting_mark_input, "field 'tvMarkInput'", TextView.class);
        target.llMark = Utils.b(source, R.id.ll_chat_setting_mark, "field 'llMark'", LinearLayout.class);
        target.llReport = Utils.b(source, R.id.ll_chat_setting_report, "field 'llReport'", LinearLayout.class);
        target.llDetail = Utils.b(source, R.id.ll_chat_setting_detail, "field 'llDetail'", LinearLayout.class);
        target.btnFriend = Utils.b(source, R.id.btn_chat_setting, "field 'btnFriend'", Button.class);
        // The blacklist toggle is a SwitchButton from the com.kyleduo.switchbutton library rather
        // than a framework widget.
        target.mSwitchButton = Utils.b(source, R.id.switch_btn_blacklist, "field 'mSwitchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local first, so the null check catches a repeated unbind before any
        // field is touched.
        ChatSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order here mirrors the constructor; what matters is that every bound field is reset,
        // leaving the activity with no references to its old views.
        target.mToolbarView = null;
        target.ivHead = null;
        target.tvMark = null;
        target.tvTalkId = null;
        target.tvName = null;
        target.etMark = null;
        target.tvMarkInput = null;
        target.llMark = null;
        target.llReport = null;
        target.llDetail = null;
        target.btnFriend = null;
        target.mSwitchButton = null;
    }
}
