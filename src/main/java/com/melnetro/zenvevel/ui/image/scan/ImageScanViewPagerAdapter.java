/*
 * Builds one ImageScanItemFragment per ImageInfo in the list, with the page count following the
 * list size.
 */
package com.melnetro.zenvevel.ui.image.scan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.zenvevel.data.ImageInfo;

import java.util.List;

public class ImageScanViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept, so getCount reads its current size.
     */
    private List<ImageInfo> mDatas;

    public ImageScanViewPagerAdapter(FragmentManager fm, List<ImageInfo> datas) {
        super(fm);
        mDatas= datas;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
     * ImageInfo reaches the page through newInstance's arguments.
     */
    @Override
    public Fragment getItem(int position) {
        return ImageScanItemFragment.newInstance(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }


}
