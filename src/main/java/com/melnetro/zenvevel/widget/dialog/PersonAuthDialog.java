/*
 * Full-width dialog pinned to the bottom edge that shows the current user's avatar and
 * verification state, both read from the MyApp UserInfo when the dialog is created. A caller
 * configures it through Builder, and create() hands that builder to the dialog. onCreate then
 * inflates the layout, sizes the window, loads the avatar and picks the view state, and only after
 * that applies the builder's cancel flag and wires the clicks. Clicks are forwarded to the
 * builder's listeners. Once a picture has been chosen, the caller passes its path back through
 * onSelectPicSucceed.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.utils.LogUtils;

public class PersonAuthDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Builder mBuilder;
    private View rootView;



    private ImageView imageCross, imageAvatar, imageCamera;
    private TextView textGoAuth, textAuthTips, textAuthStatus;
    /**
     * 认证状态下 头像是否可点击，更换头像
     */
    private boolean avatarClickable;

    /**
     * initEvent reads mBuilder during onCreate, so an instance must get its builder through
     * Builder.create() before it is shown.
     */
    public PersonAuthDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initEvent attaches listeners to views that initView
        // looks up.
        initView();
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        rootView = View.inflate(mContext, R.layout.dialog_person_auth, null);
        setContentView(rootView);
        imageCross = findViewById(R.id.image_cross);
        imageAvatar = findViewById(R.id.image_avatar);
        imageCamera = findViewById(R.id.image_camera);
        textGoAuth = findViewById(R.id.text_go_auth);
        textAuthTips = findViewById(R.id.text_auth_tips);
        textAuthStatus = findViewById(R.id.text_auth_status);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The factor 1f makes the window span the whole screen width, and the BOTTOM gravity below
        // pins it to the lower edge.
        lp.width = (int) (deviceWidth * 1f);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // The avatar is cropped to a circle, and onSelectPicSucceed uses the same transform so
        // that a newly picked picture matches it.
        Glide.with(mContext).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).transform(new CircleCrop()).into(imageAvatar);
        initAuthUI();
    }

    private void initAuthUI() {
        LogUtils.d("--", "认证状态：" + MyApp.getInstance().getUserInfo().getIdentStatus());
        UserInfo info = MyApp.getInstance().getUserInfo();
        // Statuses 0 and 5 show the tip and the go-verify button and make the avatar changeable.
        // Statuses 1 and 3 show the in-progress label, and 2 shows the verified label. Any other
        // value matches no branch, so the layout's default visibilities stay and avatarClickable
        // stays false.
        if (info.getIdentStatus() == 0|| info.getIdentStatus()==5) {
            //未认证
            textAuthTips.setVisibility(View.VISIBLE);
            String content = "*" + " " + mContext.getString(R.string.person_auth_result_tips);
            SpannableString ss = new SpannableString(content);
            // The span covers index 0 to 1, which is only the leading asterisk. For a tip "Upload
            // a photo" the text is "* Upload a photo", and only '*' is recolored.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F92424")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textAuthTips.setText(ss);
            textGoAuth.setVisibility(View.VISIBLE);
            textAuthStatus.setVisibility(View.GONE);
            avatarClickable = true;
            imageCamera.setVisibility(View.VISIBLE);
        } else
            if (info.getIdentStatus() == 1 || info.getIdentStatus() == 3) {
            //认证中
            textAuthTips.setVisibility(View.GONE);
            textGoAuth.setVisibility(View.GONE);
            textAuthStatus.setVisibility(View.VISIBLE);
            textAuthStatus.setText(R.string.person_auth_state_authing);
            avatarClickable = false;
            imageCamera.setVisibility(View.GONE);
        } else if (info.getIdentStatus() == 2) {
            //已认证
            textAuthTips.setVisibility(View.GONE);
            textGoAuth.setVisibility(View.GONE);
            textAuthStatus.setVisibility(View.VISIBLE);
            textAuthStatus.setText(R.string.person_auth_state_authed);
            avatarClickable = false;
            imageCamera.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // One flag controls both back-button and outside-touch dismissal, and it is false unless
        // the builder set it.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        imageCross.setOnClickListener(this::onClick);
        // The avatar tap is taken on the container cl_avatar rather than on imageAvatar, and
        // onClick dispatches on that container's id.
        rootView.findViewById(R.id.cl_avatar).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.text_go_auth).setOnClickListener(this::onClick);
    }

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    //选取图片成功
    public void onSelectPicSucceed(String path) {
        // This relies on mContext and imageAvatar from initView, so it only has an effect after
        // the dialog has been created. It changes the displayed image only.
        Glide.with(mContext).load(path).transform(new CircleCrop()).into(imageAvatar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_cross:
                dismiss();
                break;
            case R.id.cl_avatar:
                // It needs both a listener and avatarClickable, so in the in-progress and verified
                // states a tap does nothing. The listener receives both image views so it can
                // update them.
                if (mBuilder.onAvatarClickListener != null && avatarClickable)
                    mBuilder.onAvatarClickListener.onClick(imageAvatar, imageCamera);
                break;
            case R.id.text_go_auth:
                // Unlike the close button, this branch does not dismiss the dialog, so closing is
                // left to the listener.
                if (mBuilder.onGoAuthClickListener != null)
                    mBuilder.onGoAuthClickListener.onClick(textGoAuth);
                break;
        }
    }


    /**
     * The dialog keeps this builder by reference and reads it in onCreate, so setter calls made
     * after create() but before the first show still take effect.
     */
    public static class Builder {
        boolean cancelAble;
        Context context;

        public Builder setOnGoAuthClickListener(OnGoAuthClickListener onGoAuthClickListener) {
            this.onGoAuthClickListener = onGoAuthClickListener;
            return this;
        }

        OnGoAuthClickListener onGoAuthClickListener;
        OnAvatarClickListener onAvatarClickListener;


        public Builder setAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
            this.onAvatarClickListener = onAvatarClickListener;
            return this;
        }


        public Builder(Context context) {
            this.context = context;
        }

        public PersonAuthDialog create() {
            PersonAuthDialog reportDialog = new PersonAuthDialog(context);
            reportDialog.setBuilder(this);
            return reportDialog;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }
    }


    public interface OnAvatarClickListener {
        void onClick(ImageView avatar, ImageView camera);
    }

    public interface OnGoAuthClickListener {
        void onClick(View view);
    }
}
