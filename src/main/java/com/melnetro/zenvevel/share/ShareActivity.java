/*
 * Shows a grid of share targets in its own activity and carries out the one the user taps. Callers
 * pass a ShareInfo serialized to JSON in the intent: either directly through start, or built from
 * a MomentInfo by shareMoments. initView parses that JSON into mShareInfo, and initData and
 * initEvent both read it, so it has to be parsed first. initEvent fills parallel icon, title and
 * media-key arrays for ShareAdapter and routes tapped positions to processShare. For a moment
 * share, a successful platform share goes through SharePresenter, which calls shareSuccess to
 * close the screen.
 */
package com.melnetro.zenvevel.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.ShareInfo;
import com.melnetro.zenvevel.databinding.ActivityShareBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class ShareActivity extends MvpActivity<ActivityShareBinding, ShareContract.ShareView, SharePresenter> implements ShareContract.ShareView {
    private static final String BUNDLE_SHARE_INFO = "bundle_share_info";
    protected static final String TYPE_UN_FOCUS = "type_un_focus";
    protected static final String TYPE_COPY = "type_copy";
    protected static final String TYPE_REPORT = "type_report";


    protected ShareAdapter mAdapter;
    private ShareInfo mShareInfo;
    private MomentInfo mMomentInfo;

    private UMShareManager umShareManager;

    /**
     * The ShareInfo travels as a JSON string extra. The activity is started for a result, so the
     * caller receives RESULT_OK after a successful non-moment share.
     */
    public static void start(Activity activity, int requestCode, ShareInfo shareInfo) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(BUNDLE_SHARE_INFO, MyApp.getInstance().getGson().toJson(shareInfo));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void shareMoments(Context context, MomentInfo momentInfo) {
        shareMoments(context, momentInfo, false);
    }
    /**
     * The share image is the first attached image's URL, or the head portrait when the moment has
     * no images. The text is the region name of the moment's country followed by
     * momentInfo.getName(). The link is formatted from share_moment_url with the current talk id
     * and the moment id. The whole MomentInfo is stored as JSON in extra so initData can rebuild
     * it. This path uses startActivity, so no result is returned to the caller.
     */
    public static void shareMoments(Context context, MomentInfo momentInfo, boolean isOption) {
        // 点to链接
        String momentsUrl;
        // 文字
        String shareInfo;
        // 图片
        String shareImage;


        String headPortrait = momentInfo.getHeadPortrait();
        shareImage = headPortrait;
        List<ImageInfo> images = momentInfo.getImages();
        if (images != null && images.size() > 0) {
            shareImage = images.get(0).getUrl();
        }

        shareInfo = "来自" + RegionUtil.getRegion(MyApp.getInstance(), momentInfo.getCountry()).getName() + "的" + momentInfo.getName();

        momentsUrl = context.getString(R.string.share_moment_url, MyApp.getInstance().getTalkId(), momentInfo.getId());

        // 2: opened from the moment options, 1: plain moment share
        ShareInfo shareInfoFull = new ShareInfo(context.getString(R.string.share_moments), shareInfo, momentInfo.getContent(), momentsUrl, shareImage, isOption ? 2 : 1);
        Gson gson = MyApp.getInstance().getGson();
        shareInfoFull.extra = gson.toJson(momentInfo);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(BUNDLE_SHARE_INFO, gson.toJson(shareInfoFull));
        context.startActivity(intent);
    }

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected ActivityShareBinding getContentView() {
        return ActivityShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        String shareInfoJson = getIntent().getStringExtra(BUNDLE_SHARE_INFO);
        mShareInfo = MyApp.getInstance().getGson().fromJson(shareInfoJson, ShareInfo.class);
        // Moment shares opened from the options (mediaType 2) use 4 columns; every other type uses
        // 3.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, (2 == mShareInfo.mediaType ? 4 : 3)));
        mBinding.txtTitle.setText(mShareInfo.popTitle);

        // Tapping the background or Cancel closes the picker without setting a result.
        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        mBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });

    }

    @Override
    protected void initData() {
        // Only moment shares carry a MomentInfo in extra, so for other types mMomentInfo stays
        // null.
        if (isMoments()) mMomentInfo = MyApp.getInstance().getGson().fromJson(mShareInfo.extra, MomentInfo.class);
    }

    private boolean isMoments() {
        // 1 and 2 are the two values shareMoments produces.
        return mShareInfo.mediaType == 2 || mShareInfo.mediaType == 1;
    }

    @Override
    public void initEvent() {
        String[] titles;
        int [] icons;
        String [] shareMedias;
        // The Google Play build offers only "copy link". Otherwise the keys are UMShareManager's
        // platforms in order, with TYPE_COPY appended last. For example, 4 platforms give 5 keys
        // with TYPE_COPY at index 4, which lines up with the fifth icon.
        if (UMShareManager.isGooglePlayMarket()) {
            titles = getResources().getStringArray(R.array.share_google_title);
            icons = new int[]{R.mipmap.friends_share_link};
            shareMedias = new String[]{TYPE_COPY};
        } else {
            titles = getResources().getStringArray(R.array.share_title);
            icons = new int[]{R.mipmap.friends_share_weixin, R.mipmap.friends_share_weixin_circle, R.mipmap.friends_share_qq, R.mipmap.friends_share_weibo,R.mipmap.friends_share_link};
            shareMedias = new String[UMShareManager.getPlatforms().length+1];
            for (int i = 0; i<UMShareManager.getPlatforms().length; i++) {
                shareMedias[i] = UMShareManager.getPlatforms()[i];
            }
            shareMedias[UMShareManager.getPlatforms().length] = TYPE_COPY;
        }

        mAdapter = new ShareAdapter(icons, titles, shareMedias);
        mBinding.rcv.setAdapter(mAdapter);
        // The adapter emits the tapped position, and processShare maps it back to a key through
        // the same shareMedias order.
        addSubscribe(mAdapter.getIntegerPublishSubject()
                .subscribe(this::processShare));
    }

    /**
     * Copying puts shareUrl on the clipboard, shows a toast and closes. Any key not matched by a
     * case is treated as a share platform and handed to UMShareManager.
     */
    protected void processShare(Integer position) {
        String mediaType = mAdapter.getMediaType(position);
        switch (mediaType) {
            case TYPE_UN_FOCUS:
                finishSelf();
                break;
            case TYPE_REPORT:
                ReportActivity.report(ShareActivity.this, mMomentInfo.getTalkId());
                finishSelf();
                break;
            case TYPE_COPY:
                ClipboardUtils.copyText(ShareActivity.this, mShareInfo.shareUrl, "moments_url");
                ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
                finishSelf();
                break;
            default:
                // A new manager and listener are created on each tap and kept in the field,
                // replacing the previous one.
                umShareManager = new UMShareManager();
                umShareManager.setUmShareListener(new UMShareManager.UMShareListener() {
                    @Override
                    public void onStart() {
                        LogUtils.d("分享动态 onStart");
                    }

                    @Override
                    public void onResult() {
                        LogUtils.d("分享动态 onResult");
                        if (isMoments()) {
                            presenter.addMomentsShareCount(mMomentInfo);
                        } else {
                            setResult(RESULT_OK);
                            finishSelf();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d("分享动态 onError");
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.d("分享动态 onCancel");
                    }
                });
                umShareManager.sharedMomment(mShareInfo, this, mediaType);
                // This count is added as soon as the share starts, whatever its outcome.
                AppCountInfoManage.addInviteFriendsShareCount();
                break;
        }
    }

    public void hide() {
        finishSelf();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the share platforms' own screens are forwarded to UMShareManager so the
        // share can complete and trigger the listener.
        UMShareManager.onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void shareSuccess() {
        setResult(RESULT_OK);
        finishSelf();
    }

    @Override
    public void unFocusSuccess() {
        setResult(RESULT_OK);
        finishSelf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareManager's hold on this activity.
        UMShareManager.release(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
            finishSelf();
    }

    /**
     * Passing 0,0 closes without an exit animation. Every close path above goes through here.
     */
    protected void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }

}
