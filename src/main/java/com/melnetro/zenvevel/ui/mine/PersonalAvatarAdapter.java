/*
 * Supplies a ViewPager2 with one AvatarItemFragment for each AvatarInfo and passes the review flag
 * to each one. fillData swaps the list and increments a generation counter. Item ids join that
 * generation with the position, so after each fill every old fragment id is rejected and its
 * fragment is recreated.
 */
package com.melnetro.zenvevel.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.ui.mine.avatar.AvatarItemFragment;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalAvatarAdapter extends FragmentStateAdapter {

    private List<AvatarInfo> mMediaInfos = new ArrayList<>();
    private boolean isInReview = false;
    /**
     * Incremented on each fillData; it forms the upper 32 bits of every item id.
     */
    private long mGeneration = 0;

    public PersonalAvatarAdapter(FragmentActivity fragmentActivity, List<AvatarInfo> mediaInfos) {
        super(fragmentActivity);
        // The constructor copies the entries into this adapter's own list, so later changes to the
        // caller's list are not seen.
        mMediaInfos.addAll(mediaInfos);
    }


    public void fillData(List<AvatarInfo> mediaInfos, boolean isInReview) {
        this.isInReview = isInReview;
        if (mediaInfos != null && mediaInfos.size() > 0) {
            LogUtils.e("个人信息：" + mediaInfos.get(0).photoUrl);
        }
        mMediaInfos.clear();
        if (mediaInfos != null) {
            mMediaInfos.addAll(mediaInfos);
        }
        mGeneration++;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The generation goes in the high 32 bits and the position in the low bits: generation 3,
        // position 5 gives 0x300000005.
        return (mGeneration << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id is live only when it comes from the current generation and its low bits index
        // inside the current list.
        return (itemId >>> 32) == mGeneration && (itemId & 0xFFFFFFFFL) < mMediaInfos.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        AvatarInfo info = mMediaInfos.get(position);
        // Writes the position into the listed AvatarInfo itself before passing it to the fragment.
        info.position = position;
        return AvatarItemFragment.newInstance(info,isInReview);
    }

    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }

}
