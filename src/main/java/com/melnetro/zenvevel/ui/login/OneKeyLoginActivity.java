/*
 * Shows a one-tap login screen built on LoginUmengActivity, greeting the cached user with a masked
 * phone number, a name and an avatar. It offers a current-phone button, third-party login buttons,
 * and entries for e-mail and other-phone login. Which third-party buttons appear is decided first
 * by the channel checks on mPayUtils and UMShareManager. The result is then narrowed by the hidden
 * list in ApolloConfig, which is applied again whenever an UpdateThirdPartEvent arrives. Every
 * third-party button and the new current-phone path go through the stored consent flag, calling
 * go(type) when it is set and checkIsSelect(type) otherwise.
 */
package com.melnetro.zenvevel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.UpdateThirdPartEvent;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.widget.glide.RectRoundCorners;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

public class OneKeyLoginActivity extends LoginUmengActivity {


    TextView tvOneKeyPhone;
    View tvOneKeyPhoneLayout;
    TextView tvOneKeyName;
    View btnOtherPone;
    ImageView ivLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any use of the flag during the parent's creation, and
        // the consent key built from it later, already sees the one-key mode.
        isFakeOneKeyLogin = true;
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        tvOneKeyPhone = findViewById(R.id.tv_one_key_phone);
        tvOneKeyName = findViewById(R.id.view1);
        btnOtherPone = findViewById(R.id.btn_other_pone);
        tvOneKeyPhoneLayout = findViewById(R.id.tv_one_key_phone_layout);
        ivLogo = findViewById(R.id.iv_logo);

        // The header is filled only when a UserInfo is cached; with none, the phone row and name
        // keep their layout state and the logo falls back to the launcher icon below.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            // A null phone becomes the empty string so the length checks below never see null, and
            // an empty phone hides the whole phone row.
            String phone = TextUtils.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();
            if (TextUtils.isEmpty(phone)) {
                tvOneKeyPhoneLayout.setVisibility(View.GONE);
            } else {
                tvOneKeyPhoneLayout.setVisibility(View.VISIBLE);
                // Numbers longer than 10 characters keep only the first 3 and last 4, e.g.
                // 13812345678 becomes 138****5678; shorter ones are shown in full.
                if (phone.length() > 10) {
                    tvOneKeyPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                } else {
                    tvOneKeyPhone.setText(phone);
                }
            }

            // An empty name falls back to the communication string resource.
            tvOneKeyName.setText(TextUtils.isEmpty(userInfo.getName()) ? getString(R.string.communication) : userInfo.getName());
        }
        // Both branches apply the same rounded-corner transform of 10 dp converted to pixels, so
        // the fallback launcher icon matches a loaded avatar.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadPortrait())) {
            Glide.with(this).load(userInfo.getHeadPortrait()).transform(new RectRoundCorners(DensityUtil.dp2px(this, 10)))
                    .into(ivLogo);
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher).transform(new RectRoundCorners(DensityUtil.dp2px(this, 10)))
                    .into(ivLogo);
        }

        View btnQq = findViewById(R.id.btn_qq);
        View btnXiaomi = findViewById(R.id.btn_xiaomi);
        View btnWechat = findViewById(R.id.btn_wechat);
        View btnSina = findViewById(R.id.btn_sina);
        View btnFacebook = findViewById(R.id.btn_facebook);
        View btnGoogle = findViewById(R.id.btn_google);
        View btnHuawei = findViewById(R.id.btn_huawei);
        View btnEmal = findViewById(R.id.btn_emal);

        // Channel rules run in order. The Xiaomi button follows isXiaoMi alone. A Huawei payment
        // build hides QQ, WeChat, Weibo, Facebook and Google with their labels. A Google Play
        // build hides WeChat, QQ, Weibo and Huawei and shows Facebook, and any other build only
        // hides Huawei.
        if (mPayUtils.isXiaoMi()) {
            btnXiaomi.setVisibility(View.VISIBLE);
        } else {
            btnXiaomi.setVisibility(View.GONE);
        }
        if (mPayUtils.isHWPay()) {
            btnQq.setVisibility(View.GONE);
            findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
            btnWechat.setVisibility(View.GONE);
            findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
            btnSina.setVisibility(View.GONE);
            findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
            btnFacebook.setVisibility(View.GONE);
            findViewById(R.id.txt_third_facebook).setVisibility(View.GONE);
            btnGoogle.setVisibility(View.GONE);
            findViewById(R.id.txt_third_google).setVisibility(View.GONE);
        } else {

            if (UMShareManager.isGooglePlayMarket()) {
                btnWechat.setVisibility(View.GONE);
                findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
                btnQq.setVisibility(View.GONE);
                findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
                btnSina.setVisibility(View.GONE);
                findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
                btnHuawei.setVisibility(View.GONE);
                btnFacebook.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_third_facebook).setVisibility(View.VISIBLE);
            } else {
                //不显示华为
                btnHuawei.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.btn_cur_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A third-party login stored as JSON under LOGIN_TYPE takes priority. When it
                // parses to an object, this button repeats that login through oneThirdLogin,
                // without the consent check made in the other branch.
                String loginTypeStr = SpUtils.getString(MyApp.getInstance(), "LOGIN_TYPE", "");
                ThirdLoginInfo thirdLoginInfo = MyApp.getInstance().getGson().fromJson(loginTypeStr, ThirdLoginInfo.class);
                if(thirdLoginInfo == null){
                    // With no stored login, the consent flag chooses between go(32) and
                    // checkIsSelect(32), and the phone one-key status is set to 1 after either
                    // one.
                    boolean isSelect = (boolean) SPUtil.get(OneKeyLoginActivity.this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);
                    if (isSelect) {
                        go(32);
                    } else {
                        checkIsSelect(32);
                    }
                    Config.setUsePhoneOneKeyLoginStatus(1);
                }else{
                    oneThirdLogin(thirdLoginInfo);
                }

            }
        });

        //跳转qq
        btnQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each third-party button passes its own type code to thirdLoginClick, which
                // applies the same consent check as the current-phone button.
                thirdLoginClick(19);
            }
        });
        //微信
        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(18);
            }
        });
        //微博
        btnSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(20);
            }
        });
        //facebook
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(21);
            }
        });
        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(22);
            }
        });
        btnHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(23);
            }
        });
        btnXiaomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLoginClick(34);
            }
        });
        btnEmal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The e-mail screen is started from ActivityUtils.currentActivity() rather than
                // from this activity, and it gets no extras.
                intent.setClass(ActivityUtils.currentActivity(), EmalLoginUmengActivity.class);
                ActivityUtils.currentActivity().startActivity(intent);
            }
        });
        findViewById(R.id.btn_other_pone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_type_key", 25);
                // Opens the parent LoginUmengActivity as a separate screen, with intent_type_key
                // set to 25 as its only extra.
                intent.setClass(ActivityUtils.currentActivity(), LoginUmengActivity.class);
                ActivityUtils.currentActivity().startActivity(intent);

            }
        });
        // Runs last so the remote hidden list can hide buttons that the channel rules above left
        // visible.
        updateThirdPartyLogin();
    }

    /**
     * Hides the buttons named in ApolloConfig.thirdPartyLoginHidden by mapping each name to an
     * index and then to its button and label. It only ever sets GONE, so a name dropped from the
     * list does not bring its button back. Unknown names map to -1 and match no case, and Xiaomi
     * has no label to hide. Any exception, such as one from a null list, is caught and printed so
     * the screen still opens.
     */
    private void updateThirdPartyLogin() {
        try {
            for (String thirdParty : ApolloConfig.thirdPartyLoginHidden) {
                int type;
                switch (thirdParty) {
                    case "wechat":
                        type = 1;
                        break;
                    case "qq":
                        type = 0;
                        break;
                    case "facebook":
                        type = 2;
                        break;
                    case "google":
                        type = 3;
                        break;
                    case "weibo":
                        type = 4;
                        break;
                    case "xiaomi":
                        type = 5;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        findViewById(R.id.btn_qq).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
                        break;
                    case 1:
                        findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
                        break;
                    case 2:
                        findViewById(R.id.btn_facebook).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_facebook).setVisibility(View.GONE);
                        break;
                    case 3:
                        findViewById(R.id.btn_google).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_google).setVisibility(View.GONE);
                        break;
                    case 4:
                        findViewById(R.id.btn_sina).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
                        break;
                    case 5:
                        findViewById(R.id.btn_xiaomi).setVisibility(View.GONE);
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility, and it applies the hidden
     * list again each time an UpdateThirdPartEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUpdateThirdPartEvent(UpdateThirdPartEvent event) {
        updateThirdPartyLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The consent checkbox is read again on every resume, so a choice made on another screen
        // shows here. Google builds always show it checked, but the stored flag is left unchanged.
        boolean isSelect = (boolean) SPUtil.get(OneKeyLoginActivity.this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);

        if (PayUtils.getInstance(this).isGoogle()) {
            isSelect = true;
        }

        mImageContractIsSelected.setSelected(isSelect);
    }


    /**
     * Shared gate for the third-party buttons: with the stored consent flag set it goes straight
     * to go(type), and otherwise it hands the same type to checkIsSelect.
     */
    private void thirdLoginClick(int type) {
        boolean isSelect = (boolean) SPUtil.get(this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);
        if (isSelect) {
            go(type);
        } else {
            checkIsSelect(type);
        }
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected boolean isBinding() {
        // Returns false; this screen looks up its views with findViewById in initView.
        return false;
    }

}
