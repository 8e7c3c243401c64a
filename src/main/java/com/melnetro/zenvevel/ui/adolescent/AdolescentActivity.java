/*
 * Shows whether a teen mode is on, read once from the boolean preference OPEN_AD_OPEN, and offers
 * one button to switch it. While the mode is off, an agreement line with a tappable checkbox icon
 * must be selected before the button acts. If a password is already stored under OPEN_AD, the
 * button switches the mode on here. Otherwise it opens OpenAdolescentActivity to set or check the
 * password. The activity listens on EventBus for OpenAdolescentEvent, which that screen posts
 * after switching the mode off, and closes itself.
 */
package com.melnetro.zenvevel.ui.adolescent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.databinding.ActivityAdolescentBinding;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.OpenAdolescentEvent;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.QMUIAlignMiddleImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class AdolescentActivity extends BaseActivity {
    ActivityAdolescentBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdolescentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registration is guarded because EventBus throws when the same instance registers twice;
        // onDestroy unregisters to match.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.tbRegion.init(this,0);
        // isOpen is read once here and captured by the click listener below, so a change made in
        // another screen shows only after this activity is created again.
        boolean isOpen=(boolean)SPUtil.get(this,"OPEN_AD_OPEN",false);
        if(isOpen){
            binding.openView.setText("关闭青少年模式");
            binding.view.setText("青少年模式已开启");
            // The agreement only gates switching on, so it is hidden while the mode is already on.
            binding.agreementView.setVisibility(View.GONE);
        }else{
            binding.agreementView.setVisibility(View.VISIBLE);
            binding.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
            setSpan();
            binding.agreementView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the selected state and rebuilds the whole span, because
                    // setSpan picks the checked or unchecked icon from isSelected at build time;
                    // without the rebuild the icon would keep its first look.
                    binding.agreementView.setSelected(!binding.agreementView.isSelected());
                    binding.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
                    setSpan();
                }
            });

            binding.openView.setText("开启青少年模式");
            binding.view.setText("青少年模式已关闭");
        }

        // An empty value means no password has been stored yet, which sends the button to the
        // password screen.
        String OPEN_AD=(String)SPUtil.get(this,"OPEN_AD","");
        findViewById(R.id.open_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored password and the mode off, the mode is switched on right here
                // without asking for the password; every other case, including switching off, goes
                // to OpenAdolescentActivity.
                if(!TextUtils.isEmpty(OPEN_AD)&&!isOpen){
                    if(!binding.agreementView.isSelected()){
                        ToastUtil.showShortMessage("请先阅读并同意协议");
                        return;
                    }
                    SPUtil.put(AdolescentActivity.this,"OPEN_AD_OPEN",true);

                    // Same sequence as in OpenAdolescentActivity: set the logout flag, record the
                    // statistics call, post LogoutEvent to other subscribers, then reset the
                    // new-user pack state.
                    Config.isUserLogout=true;
                    BaiDuStatUtils.addSettingClickLogout();
                    EventBus.getDefault().post(new LogoutEvent());

                    NewUserValuePackManager.getSharedInstance().reset();

                    finish();

                }else{
                    // Switching off needs no agreement, so the check applies only while the mode
                    // is off.
                    if(!isOpen&&!binding.agreementView.isSelected()){
                        ToastUtil.showShortMessage("请先阅读并同意协议");
                        return;
                    }
                    startActivity(new Intent(AdolescentActivity.this, OpenAdolescentActivity.class));
                }
            }
        });
        setContentSpan();
    }
    /**
     * Builds the agreement text: a 6-character placeholder that becomes the checkbox image, then a
     * link in a fixed color with no underline. The link starts after the placeholder and the
     * seven-character lead-in, at index 13, and covers the bracketed title, which is the app name
     * plus 12 characters; with a 4-character app name it spans 13 to 29.
     */
    private void setSpan() {
        String protocol = getString(R.string.app_name);
        String string = "[icon]我已阅读并同意"+"《"+getString(R.string.app_name)+"儿童个人信息保护规则》";
        SpannableString spannableString = new SpannableString(string);
        int index = string.indexOf("《"+getString(R.string.app_name)+"儿童个人信息保护规则》");

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.start(AdolescentActivity.this, "http://www.chatapp.example/adolescent/index.html ", protocol+"儿童个人信息保护规则");
            }
        }, index, index + ("《"+getString(R.string.app_name)+"儿童个人信息保护规则》").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable selectDrawable = ContextCompat.getDrawable(this, binding.agreementView.isSelected() ? R.mipmap.bg_contract_selected113 : R.mipmap.bg_contract_unselected12);
        // The drawable gets bounds at its intrinsic size so the span has a size to draw it at.
        selectDrawable.setBounds(0,0,selectDrawable.getIntrinsicWidth(),selectDrawable.getIntrinsicHeight());
        // The "[icon]" placeholder (6 chars) is drawn as the checkbox image
        spannableString.setSpan(new QMUIAlignMiddleImage(selectDrawable, 1, 2.0F), 0, 6, 2);
        binding.agreementView.setText(spannableString);
    }


    /**
     * Builds the three-point explanation and makes the bracketed rules title in point three a link
     * to the same web page. The app name appears twice in point three, but the search string
     * begins with the opening bracket, so indexOf lands on the bracketed title rather than the
     * first bare name.
     */
    private void setContentSpan() {
        String protocol = getString(R.string.app_name);
        String string = "1.开启青少年模式后，将自动为您开启时间锁，需要输入监护密码才能继续使用；\n" +
                "\n" +
                "2.开启青少年模式需要设置独立密码，如果忘记可通过找回密码重置；\n" +
                "\n" +
                "3.青少年模式下收集的所有用户(包括可能得14周岁以上的用户)的个人信息，"+getString(R.string.app_name)+"承诺将按照《"+getString(R.string.app_name)+"儿童个人信息保护规则》进行处理和保护。";
        SpannableString spannableString = new SpannableString(string);
        int index = string.indexOf("《"+getString(R.string.app_name)+"儿童个人信息保护规则》");

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.start(AdolescentActivity.this, "http://www.chatapp.example/adolescent/index.html", protocol+"儿童个人信息保护规则");
            }
        }, index, index + ("《"+getString(R.string.app_name)+"儿童个人信息保护规则》").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.contentView.setText(spannableString);
        // LinkMovementMethod lets taps reach the ClickableSpan; without it the link text would not
        // respond.
        binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Runs on the main thread when the password screen switches the mode off; the subscription is
     * not sticky, so the event arrives only while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdolescentEvent(OpenAdolescentEvent event) {
        finish();
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
