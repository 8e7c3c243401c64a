package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.WidgetUserFlagBinding;

/**
 * Row of small badges next to a user's name (widget_user_flag): gender, VIP (the yearly badge
 * from 12 months), official account, real-person check, medal, anchor, country flag and the chat
 * streak fire. A badge without data stays hidden.
 */
public class UserFlagLinearLayout extends LinearLayout {

    /** identStatus of a user whose real-person check passed. */
    private static final int IDENT_STATUS_PASSED = 2;
    /** userType of an anchor. */
    private static final int USER_TYPE_ANCHOR = 2;

    private final WidgetUserFlagBinding mBinding;
    private boolean mShowGender = true;

    public UserFlagLinearLayout(Context context) {
        this(context, null);
    }

    public UserFlagLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFlagLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WidgetUserFlagBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.imgGender.setVisibility(GONE);
        mBinding.imgVip.setVisibility(GONE);
        mBinding.imgOffice.setVisibility(GONE);
        mBinding.imgPersonAuth.setVisibility(GONE);
        mBinding.imgPersonMetal.setVisibility(GONE);
        mBinding.ivAnchor.setVisibility(GONE);
        mBinding.ivFlag.setVisibility(GONE);
        mBinding.chatFire.setVisibility(GONE);
        mBinding.chatFireText.setVisibility(GONE);
    }

    /**
     * Shows or hides the gender badge; conversation rows hide it.
     */
    public void setShowGender(boolean showGender) {
        mShowGender = showGender;
        mBinding.imgGender.setVisibility(showGender ? VISIBLE : GONE);
    }

    /**
     * @param sex 0 female, otherwise male
     */
    public void setSex(int sex) {
        mBinding.imgGender.setImageResource(sex != 0 ? R.mipmap.ic_common_info_male : R.mipmap.ic_common_info_female);
        mBinding.imgGender.setVisibility(mShowGender ? VISIBLE : GONE);
    }

    /**
     * @param isSelf whether these are the signed-in user's own flags; every screen shows the same
     *               badges either way
     * @param from   the screen the flags are shown on (2 me, 3 profile, 4 list rows); every screen
     *               shows the same badges
     */
    public void fillInfo(int sex, int vip, String talkId, int identStatus, boolean isSelf, int from, int medalCode) {
        setSex(sex);
        setVip(vip);
        setOffice(talkId);
        mBinding.imgPersonAuth.setVisibility(identStatus == IDENT_STATUS_PASSED ? VISIBLE : GONE);
        setMedal(medalCode);
    }

    /**
     * @param isTop whether the conversation is pinned, which the pinned row shows itself
     */
    public void fillInfo(int sex, int vip, String talkId, int identStatus, boolean isSelf, int from, int medalCode, boolean isTop) {
        fillInfo(sex, vip, talkId, identStatus, isSelf, from, medalCode);
    }

    public void fillInfo(UserInfo userInfo, boolean isSelf, int from, int medalCode) {
        fillInfo(userInfo.getSex(), userInfo.getVip(), userInfo.getTalkId(), userInfo.getIdentStatus(), isSelf, from, medalCode);
        setUserType(userInfo.getUserType());
    }

    private void setVip(int vip) {
        if (vip > 0) {
            mBinding.imgVip.setImageResource(vip >= 12 ? R.mipmap.ic_vip_user_flag_year : R.mipmap.ic_vip_user_flag_normal);
            mBinding.imgVip.setVisibility(VISIBLE);
        } else {
            mBinding.imgVip.setVisibility(GONE);
        }
    }

    private void setOffice(String talkId) {
        int icon = OfficeCheckUtils.getOfficeIcon(talkId);
        if (icon != OfficeCheckUtils.OFFICE_CHECK_NOT_OFFICE) {
            mBinding.imgOffice.setImageResource(icon);
            mBinding.imgOffice.setVisibility(VISIBLE);
        } else {
            mBinding.imgOffice.setVisibility(GONE);
        }
    }

    /**
     * Medal codes 10001 to 10003 are bronze, copper and gold; other codes show no medal.
     */
    private void setMedal(int medalCode) {
        int icon;
        switch (medalCode) {
            case 10001:
                icon = R.mipmap.me_medal_bronze;
                break;
            case 10002:
                icon = R.mipmap.me_medal_copper;
                break;
            case 10003:
                icon = R.mipmap.me_medal_gold;
                break;
            default:
                icon = 0;
                break;
        }
        if (icon != 0) {
            mBinding.imgPersonMetal.setImageResource(icon);
            mBinding.imgPersonMetal.setVisibility(VISIBLE);
        } else {
            mBinding.imgPersonMetal.setVisibility(GONE);
        }
    }

    /**
     * Shows the real-person check badge.
     */
    public void setImgPersonAuth() {
        mBinding.imgPersonAuth.setVisibility(VISIBLE);
    }

    public void setIvFlag(Drawable flag) {
        mBinding.ivFlag.setImageDrawable(flag);
        mBinding.ivFlag.setVisibility(flag == null ? GONE : VISIBLE);
    }

    public void setUserType(int userType) {
        mBinding.ivAnchor.setVisibility(userType == USER_TYPE_ANCHOR ? VISIBLE : GONE);
    }

    /**
     * The chat streak: a fire that grows with the days chatted in a row (1 to 29, 30 to 89, 90 to
     * 209, 210 to 359, 360 and more) and the day count. Hot type 2 uses the plain fires, type 1
     * the "_1" ones; no streak or an unknown type hides both.
     */
    public void setChatFire(int day, int hotType) {
        if (day <= 0 || (hotType != 1 && hotType != 2)) {
            mBinding.chatFire.setVisibility(GONE);
            mBinding.chatFireText.setVisibility(GONE);
            return;
        }
        boolean plain = hotType == 2;
        int icon;
        if (day < 30) {
            icon = plain ? R.mipmap.chat_fire_1 : R.mipmap.chat_fire_1_1;
        } else if (day < 90) {
            icon = plain ? R.mipmap.chat_fire_2 : R.mipmap.chat_fire_2_1;
        } else if (day < 210) {
            icon = plain ? R.mipmap.chat_fire_3 : R.mipmap.chat_fire_3_1;
        } else if (day < 360) {
            icon = plain ? R.mipmap.chat_fire_4 : R.mipmap.chat_fire_4_1;
        } else {
            icon = plain ? R.mipmap.chat_fire_5 : R.mipmap.chat_fire_5_1;
        }
        mBinding.chatFire.setImageResource(icon);
        mBinding.chatFire.setVisibility(VISIBLE);
        mBinding.chatFireText.setText(String.valueOf(day));
        mBinding.chatFireText.setTextColor(ContextCompat.getColor(getContext(),
                plain ? R.color.day_text_color : R.color.tip_text_color));
        mBinding.chatFireText.setVisibility(VISIBLE);
    }
}
