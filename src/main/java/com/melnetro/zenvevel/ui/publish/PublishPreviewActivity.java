/*
 * Shows a list of images from the launching Intent as swipeable full-screen pages, with a
 * "current/total" title and a delete button. The activity and its inner adapter hold the same list
 * instance, so a removal in delete is visible to the pager after notifyDataSetChanged. Each
 * deletion is posted on the default EventBus with the removed index, so a listener can remove the
 * same entry from its own list. The screen closes when the extras give no images, or when the last
 * image is deleted.
 */
package com.melnetro.zenvevel.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.databinding.ActivityPublishPreviewBinding;
import com.melnetro.zenvevel.eventbus.PublishPreviewDeleteEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class PublishPreviewActivity extends BaseMvpActivity<ActivityPublishPreviewBinding, BasePresenter> {
    private List<ImageInfo> mImageInfos;
    private ImagePagerAdapter mAdapter;

    /**
     * position is the page to open first. datas is stored as a Serializable extra, so every
     * ImageInfo in it must also be serializable for the Intent to carry it.
     */
    public static void start(Context context,int position,ArrayList<ImageInfo> datas){
        Intent intent = new Intent(context,PublishPreviewActivity.class);
        intent.putExtra("imagePosition",position);
        intent.putExtra("imageInfos",datas);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the first page when the caller did not pass a position.
        int imagePosition = getIntent().getIntExtra("imagePosition", 0);
        // The unchecked cast can fail or yield null, and both cases leave mImageInfos null. The
        // check below then catches that.
        try {
            mImageInfos = (List<ImageInfo>) getIntent().getSerializableExtra("imageInfos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exits before the adapter is built, so every later method can assume a non-null list that
        // had at least one entry.
        if (mImageInfos == null || mImageInfos.isEmpty()) {
            ToastUtil.showShortMessage(R.string.error_data);
            finish();
            return;
        }
        mAdapter = new ImagePagerAdapter(mImageInfos);
        mBinding.viewPagerPublishPreview.setAdapter(mAdapter);
        mBinding.viewPagerPublishPreview.addOnPageChangeListener(mPageChangeListener);
        // ViewPager clamps an out-of-range index into the valid page range.
        mBinding.viewPagerPublishPreview.setCurrentItem(imagePosition);
        StatusBarUtil.setLightMode(this);
        // onPageSelected does not fire for the initial page 0, so set the title here
        if (imagePosition == 0) setTitleOrder(0);
        initListener();
    }

    /**
     * Fires for swipes and for setCurrentItem calls that change the page, keeping the title in
     * step with the visible page.
     */
    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setTitleOrder(position);
        }
    };

    private void initListener() {
        mBinding.ivToolbarBack.setOnClickListener(v -> onBack());
        mBinding.ivToolbarBtnRight.setOnClickListener(v -> onDelete());
    }

    void onBack() {
        finish();
    }

    void onDelete() {
        delete();
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected ActivityPublishPreviewBinding onBindingView() {
        return ActivityPublishPreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * Removes the visible image and moves the pager to a neighbour. With three images, deleting
     * index 1 keeps index 1, which now shows the former third image as "2/2". Deleting index 2
     * (the last) passes -1, which ViewPager clamps to 0, giving "1/2".
     */
    private void delete() {
        int position = mBinding.viewPagerPublishPreview.getCurrentItem();
        if (position >= mImageInfos.size()) {
            ToastUtil.showShortMessage(R.string.error_data);
            return;
        }
        int switchTo = position;
        if (position == mImageInfos.size() - 1){
            switchTo = -1;
        }
        // The list must change before notifyDataSetChanged so the pager reads the new count. The
        // event carries the index the image had before removal.
        mImageInfos.remove(position);
        EventBus.getDefault().post(new PublishPreviewDeleteEvent(position));
        mAdapter.notifyDataSetChanged();
        mBinding.viewPagerPublishPreview.setCurrentItem(switchTo);
        if (mImageInfos.isEmpty()) finish();
        else setTitleOrder(mBinding.viewPagerPublishPreview.getCurrentItem());
    }

    /**
     * Builds a 1-based title, so position 0 of 4 images shows "1/4".
     */
    private void setTitleOrder(int position) {
        String order = (position + 1) + "/" + mImageInfos.size();
        mBinding.tvToolbarTitle.setText(order);
    }


    /**
     * Builds one freshly inflated page view per position. That view is also the key object the
     * pager tracks.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<ImageInfo> mImageInfos;

        public ImagePagerAdapter(List<ImageInfo> imageInfos) {
            mImageInfos = imageInfos;
        }

        @Override
        public int getCount() {
            return mImageInfos == null ? 0 : mImageInfos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates without attaching and then adds the view by hand, which is the contract
            // PagerAdapter expects from instantiateItem.
            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_image_scan, container, false);
            container.addView(rootView);
            PhotoView photoView = rootView.findViewById(R.id.photo_view_layout_image_scan);
            // Glide fetches the image asynchronously, so the PhotoView may be empty until the load
            // finishes.
            GlideApp.with(container.getContext())
                    .load(mImageInfos.get(position).getUrl())
                    .into(photoView);
            return rootView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager destroy and rebuild all pages on
            // notifyDataSetChanged. Without it, pages after a deleted one would keep showing their
            // old images.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }
    }

}
