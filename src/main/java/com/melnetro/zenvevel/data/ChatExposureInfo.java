/*
 * Extends UserInfo with fields for a replacement that is shown with an animation. replaceInfo
 * stores the new head portrait and vip level in separate fields instead of overwriting the
 * inherited ones, while the talk id and ident status are updated on the inherited fields directly.
 */
package com.melnetro.zenvevel.data;

public class ChatExposureInfo extends UserInfo {

    public boolean shouldShowAnim;//是否显示动画
    public String iconNew;//头像新
    public int vipNew;//vip新

    /**
     * Delegates to the four-argument overload with the other instance's head portrait, talk id,
     * vip and ident status; a null argument throws NullPointerException.
     */
    public void replaceInfo(ChatExposureInfo chatExposureInfo) {
        replaceInfo(chatExposureInfo.getHeadPortrait(), chatExposureInfo.getTalkId(), chatExposureInfo.getVip(), chatExposureInfo.getIdentStatus());
    }

    public void replaceInfo(String iconNew, String talkID, int vipNew, int identStatus) {
        // The flag is set to true on every call, and nothing in this class ever resets it to
        // false.
        this.shouldShowAnim = true;
        this.iconNew = iconNew;
        this.vipNew = vipNew;
        setTalkId(talkID);
        setIdentStatus(identStatus);
    }

    public long statisticalWeight;

}
