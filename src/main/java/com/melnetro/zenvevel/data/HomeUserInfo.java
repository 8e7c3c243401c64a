/*
 * A UserInfo that is also a list entry, where mItemType picks the row layout from seven TYPE_
 * constants. The no-arg constructor gives TYPE_EMPTY. The list constructor filters banners through
 * BannerUtils.getCanShowList and gives TYPE_BANNER, and the boolean constructor gives
 * TYPE_BANNER_AD. setItemType can change the type later.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.utils.BannerUtils;

import java.util.List;

public class HomeUserInfo extends UserInfo implements MultiItemEntity {

    public static final int TYPE_LEFT   = 0;
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_RIGHT  = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_EMPTY  = 4;
    public static final int TYPE_ANCHOR = 5;
    public static final int TYPE_BANNER_AD = 6;

    public long    statisticalWeight;
    /**
     * A public field kept apart from mItemType, which is what getItemType returns.
     */
    public int     type;
    /**
     * Starts as true under every constructor.
     */
    private boolean isShowAd = true;
    private int mItemType;
    public List<BannerInfo> mBannerInfos;

    public Boolean mHasEllipsis;
    /**
     * Set only by the two banner constructors; it is 0 otherwise.
     */
    private int    nomalBannerIndex;

    public HomeUserInfo() {
        mItemType = TYPE_EMPTY;
    }
    public HomeUserInfo(int type) {
        mItemType = type;
    }
    public HomeUserInfo(List<BannerInfo> bannerInfos, int nomalBannerIndex) {
        mBannerInfos = BannerUtils.getCanShowList(bannerInfos);
        this.nomalBannerIndex = nomalBannerIndex;
        mItemType = TYPE_BANNER;
    }
    /**
     * Leaves mBannerInfos null.
     */
    public HomeUserInfo(boolean isBannerAD, int nomalBannerIndex) {
        this.nomalBannerIndex = nomalBannerIndex;
        mItemType = TYPE_BANNER_AD;
    }


    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public int getNomalBannerIndex() {
        return nomalBannerIndex;
    }
}
