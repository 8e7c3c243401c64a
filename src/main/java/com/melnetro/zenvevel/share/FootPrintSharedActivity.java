/*
 * Shows a grid of share targets for the footprint image and shares that image once it has been
 * rendered. Picking a cell stores its index, shows the progress view and posts
 * MakeFootPrintImageStartEvent. When a MakeFootPrintImageEndEvent comes back on the main thread,
 * the stored index selects the media type and the cached foot_print.jpg path is handed to
 * UMShareManager. The EventBus registration made in initView is removed in onDestroy.
 */
package com.melnetro.zenvevel.share;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityShareBinding;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageEndEvent;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageStartEvent;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 足迹分享
 */

public class FootPrintSharedActivity extends ShareActivity {

    public static final String FOOT_PRINT_JIMG_NAME = "foot_print.jpg";
    private static final String TAG = FootPrintSharedActivity.class.getSimpleName();
    private String localPath;
    private int index = 0;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // Only the path is resolved here; the share reads whatever image is cached under that name
        // at the time the end event arrives.
        localPath = FileUtil.getCacheFilePath(FOOT_PRINT_JIMG_NAME);

        ((ActivityShareBinding) mBinding).rcv.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityShareBinding) mBinding).txtTitle.setText(R.string.shared_to_title);
        ((ActivityShareBinding) mBinding).viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        ((ActivityShareBinding) mBinding).txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initEvent() {
        String[] userNames = getResources().getStringArray(R.array.share_foot_print);
        int[] icons = new int[]{R.mipmap.friends_share_facebook,
                R.mipmap.friends_share_weixin,
                R.mipmap.friends_share_weixin_circle,
                R.mipmap.friends_share_qq,
                R.mipmap.friends_share_weibo,
                R.mipmap.friends_share_link
        };
        // Takes the platforms in Facebook-first order and appends type_copy, so the copy action is
        // the final entry after every platform.
        String[] types = new String[UMShareManager.getPlatformsFacebookFirst().length + 1];
        for (int i = 0; i < UMShareManager.getPlatformsFacebookFirst().length; i++) {
            types[i] = UMShareManager.getPlatformsFacebookFirst()[i];
        }
        types[UMShareManager.getPlatformsFacebookFirst().length] = "type_copy";

        mAdapter = new ShareAdapter(icons, userNames, types);
        ((ActivityShareBinding) mBinding).rcv.setAdapter(mAdapter);

        // Each cell tap emits its index through the adapter's subject, and the subscription is
        // handed to addSubscribe.
        addSubscribe(mAdapter.getIntegerPublishSubject().subscribe(this::processShare));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageEndEvent(MakeFootPrintImageEndEvent endEvent) {
        startShared();
    }

    /**
     * 开始分享
     */
    private void startShared() {
        // index holds the last tapped cell, so if several taps happen before the end event, only
        // the latest one is shared.
        String type = mAdapter.getMediaType(index);
        hideProgressView();
        UMShareManager shareManager = new UMShareManager();
        shareManager.setUmShareListener(new UMShareManager.UMShareListener() {
            @Override
            public void onStart() {
                LogUtils.d(TAG, "onStart");
            }

            @Override
            public void onResult() {
                LogUtils.d(TAG, "onResult");
                // Only a successful result closes the sheet; errors and cancels are logged and
                // leave it open for another choice.
                finishSelf();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(TAG, "onError");
            }

            @Override
            public void onCancel() {
                LogUtils.d(TAG, "onCancel");
            }
        });
        shareManager.sheredFootPrint(this, localPath, type);
    }

    @Override
    protected void processShare(Integer index) {
        // The index must be stored before posting, because the end event handler reads it.
        this.index = index;
        showProgressView();
        EventBus.getDefault().post(new MakeFootPrintImageStartEvent());
    }


}
