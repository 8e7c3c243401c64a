/*
 * Shares a link described by a PanInfo, passed in as JSON, to the platform the user picks, and
 * reports success to the caller as RESULT_OK. start launches the activity for a result. initView
 * parses the JSON and closes the activity if the JSON is empty or parses to null, and initEvent
 * builds the grid of targets. A tap stores the index and shares right away, using the title, URL,
 * description and image from the PanInfo.
 */
package com.melnetro.zenvevel.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PanInfo;
import com.melnetro.zenvevel.databinding.ActivityShareBinding;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageEndEvent;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanSharedActivity extends ShareActivity {

    private static final String TAG = PanSharedActivity.class.getSimpleName();

    public static final String BUNDLE_SHARE_INFO = "BUNDLE_SHARE_INFO";

    private PanInfo panInfo;

    private int index = 0;

    /**
     * The caller's onActivityResult receives requestCode with RESULT_OK only after a successful
     * share; any other exit leaves the default cancelled result.
     */
    public static void start(Activity activity, int requestCode, String json) {
        Intent intent = new Intent(activity, PanSharedActivity.class);
        intent.putExtra(BUNDLE_SHARE_INFO, json);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra(BUNDLE_SHARE_INFO);
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }

        // Gson returns null for the JSON literal null and throws on malformed text; the null case
        // is handled below.
        panInfo = MyApp.getInstance().getGson().fromJson(json, PanInfo.class);
        if (panInfo == null) {
            finish();
            return;
        }
        ((ActivityShareBinding) mBinding).rcv.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityShareBinding) mBinding).txtTitle.setText(R.string.shared_to_title);
        ((ActivityShareBinding) mBinding).viewBg.setOnClickListener(view -> finishSelf());
        ((ActivityShareBinding) mBinding).txtCancel.setOnClickListener(view -> finishSelf());
    }

    @Override
    public void initEvent() {
        // panInfo stays null when initView bailed out with finish, so the grid is skipped in that
        // case.
        if (panInfo == null) {
            return;
        }

        String[] userNames = getResources().getStringArray(R.array.share_foot_print);
        int[] icons = new int[]{R.mipmap.friends_share_facebook,
                R.mipmap.friends_share_weixin,
                R.mipmap.friends_share_weixin_circle,
                R.mipmap.friends_share_qq,
                R.mipmap.friends_share_weibo,
                R.mipmap.friends_share_link
        };

        // Platforms in Facebook-first order, followed by type_copy as the last entry.
        String[] types = new String[UMShareManager.getPlatformsFacebookFirst().length + 1];
        for (int i = 0; i < UMShareManager.getPlatformsFacebookFirst().length; i++) {
            types[i] = UMShareManager.getPlatformsFacebookFirst()[i];
        }
        types[UMShareManager.getPlatformsFacebookFirst().length] = "type_copy";

        mAdapter = new ShareAdapter(icons, userNames, types);
        ((ActivityShareBinding) mBinding).rcv.setAdapter(mAdapter);

        addSubscribe(mAdapter.getIntegerPublishSubject().subscribe(this::processShare));
    }

    @Override
    protected void initData() {
    }

    /**
     * 分享
     */
    private void startShared() {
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
                // Set before finishing so the launcher sees success; error and cancel only log and
                // keep the sheet open.
                setResult(Activity.RESULT_OK);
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
        shareManager.sharedPan(PanSharedActivity.this,
                panInfo.getShareTitle(),
                panInfo.getShareUrl(),
                panInfo.getShareDescribe(),
                panInfo.getShareImage(), type);
    }

    @Override
    protected void processShare(Integer index) {
        // The index is stored before sharing because startShared reads it to choose the media
        // type.
        this.index = index;
        showProgressView();
        startShared();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageEndEvent(MakeFootPrintImageEndEvent endEvent) {
        startShared();
    }

}
