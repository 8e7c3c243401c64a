/*
 * Runs a match screen where three auto-scrolling strips of people spin to one shared target index,
 * then the entry under that index in each strip is shown with its own call button. The view
 * callback setSeedDatingInfo fills the three adapters and starts playGame, and when the third
 * strip comes to rest the result panel is filled from each adapter's getItem. Pressing start
 * raises the target index and asks the presenter for a fresh batch. A call button resolves
 * local-only status and video permission, then chooses between a direct call, a confirmed order,
 * and a paid order whose price is checked against the wallet loaded by queryMineWalletInfo.
 */
package com.melnetro.zenvevel.ui.speed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.databinding.ActivitySpeedDatingBinding;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.dialog.FlowCardDialog;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.set.SettingContract;
import com.melnetro.zenvevel.ui.set.SettingPresenter;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.WalletDecoder;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.ScrollSpeedLinearLayoutManger;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class SpeedDatingActivity extends MvpActivity<ActivitySpeedDatingBinding, SettingContract.SettingView, SettingPresenter>
implements SettingContract.SettingView {

    /**
     * Shared target index for all three strips; it only grows, because each start press adds to
     * it, and the result panel and call buttons read the same value.
     */
    private int playAdds = 50;

    /**
     * One adapter per strip; the first one's size alone decides how far the target index moves.
     */
    public AutoScrollAdapter adapter,adapter1,adapter2;
    private MineWalletInfo mMineWalletInfo;

    /**
     * Passed to the recharge dialog and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;

    /**
     * Loaded in initView, so getRegion must not run before initView.
     */
    private Map<String, Region> mRegionMap;

    @Override
    protected ActivitySpeedDatingBinding getContentView() {
        return ActivitySpeedDatingBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns null for a country with no entry in the map; every caller checks for null before
     * setting a flag.
     */
    private Region getRegion(String country){
        return mRegionMap.get(country);
    }

    @Override
    protected void initView() {
        mBinding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRegionMap = RegionUtil.getRegionMap(this);
        // Each strip gets its own layout manager with a slightly different speed value, so the
        // three strips do not move in lockstep.
        mBinding.recyclerView1.setLayoutManager(new ScrollSpeedLinearLayoutManger(this,0.1f));
        mBinding.recyclerView2.setLayoutManager(new ScrollSpeedLinearLayoutManger(this,0.11f));
        mBinding.recyclerView3.setLayoutManager(new ScrollSpeedLinearLayoutManger(this,0.12f));
        adapter = new AutoScrollAdapter(new ArrayList<>(), this);
        adapter1 = new AutoScrollAdapter(new ArrayList<>(), this);
        adapter2 = new AutoScrollAdapter(new ArrayList<>(), this);
        mBinding.recyclerView1.setAdapter(adapter);
        mBinding.recyclerView2.setAdapter(adapter1);
        mBinding.recyclerView3.setAdapter(adapter2);
        mBinding.recyclerView1.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.divider_f5f5f9_2));
        mBinding.recyclerView2.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.divider_f5f5f9_2));
        mBinding.recyclerView3.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.divider_f5f5f9_2));

        // Hides the start button background and the result group until the strips stop.
        mBinding.start.setBackground(null);
        mBinding.group.setVisibility(View.GONE);
        mBinding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves the target six laps of the first strip's data plus a random offset. For
                // example, 50 + 10*6 + 3 = 113. Random.nextInt needs a positive bound, so the
                // target moves only while the first strip holds data. The other strips may differ
                // in size; they wrap by modulo.
                if (adapter.getDataSize() > 0) {
                    // With a single-entry strip the sum is 50 + 6 + 0 = 56, so the check below
                    // lifts it to 60 + nextInt(1) = 60.
                    playAdds=playAdds+adapter.getDataSize()*6+new Random().nextInt(adapter.getDataSize());
                    if (playAdds<60){
                        playAdds=60+new Random().nextInt(adapter.getDataSize());
                    }
                }
                mBinding.start.setText(getString(R.string.Matching));
                // Asks for a new batch; its arrival through setSeedDatingInfo is what starts the
                // next spin.
                presenter.queryFriendMatching();
                mBinding.start.setBackground(null);
                mBinding.group.setVisibility(View.GONE);
            }
        });
        // Consume touches so the lists can only be scrolled programmatically
        mBinding.recyclerView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.recyclerView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.recyclerView3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Only the third strip is watched, because playGame starts it last, about 600 ms after the
        // first.
        mBinding.recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On coming to rest, shows the button art and the result group, then fills one
                // name, country and flag row per strip from the entry under the shared index.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    mBinding.start.setBackgroundResource(R.mipmap.speed_dating_button);
                    mBinding.group.setVisibility(View.VISIBLE);

                    // getItem returns null for an empty strip, so that strip's row keeps its
                    // previous text.
                    SpeedDatingInfo.SpeedDatingAnchors mImUserInfo=adapter.getItem(playAdds);

                    if (mImUserInfo!=null){
                        mBinding.country.setText(mImUserInfo.country);
                        mBinding.nameView.setText(mImUserInfo.name);

                        Region region = getRegion(mImUserInfo.country);
                        if (region != null) {
                            mBinding.countryImg.setImageResource(region.getFlag());
                        }
                    }

                    mImUserInfo=adapter1.getItem(playAdds);

                    if (mImUserInfo!=null){
                        mBinding.country1.setText(mImUserInfo.country);
                        mBinding.nameView1.setText(mImUserInfo.name);

                        Region region = getRegion(mImUserInfo.country);
                        if (region != null) {
                            mBinding.countryImg1.setImageResource(region.getFlag());
                        }
                    }

                    mImUserInfo=adapter2.getItem(playAdds);

                    if (mImUserInfo!=null){
                        mBinding.country2.setText(mImUserInfo.country);
                        mBinding.nameView2.setText(mImUserInfo.name);

                        Region region = getRegion(mImUserInfo.country);
                        if (region != null) {
                            mBinding.countryImg2.setImageResource(region.getFlag());
                        }
                    }

                    // Relabels the start button so a press fetches another batch.
                    mBinding.start.setText(getString(R.string.Change_Batch));
                }
            }
        });


        mBinding.callMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each call button uses the entry its strip is showing at the shared index; a null
                // entry is dropped in getBlacklistStatus.
                getBlacklistStatus(adapter.getItem(playAdds));
            }
        });

        mBinding.callMe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBlacklistStatus(adapter1.getItem(playAdds));
            }
        });

        mBinding.callMe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBlacklistStatus(adapter2.getItem(playAdds));
            }
        });
    }

    /**
     * Fetches the wallet, decodes it with WalletDecoder, and stores it both in this screen and in
     * MineWalletPresenter's shared slot.
     */
    public void queryMineWalletInfo() {
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(), 1)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData mineWalletWrapInfo) {
                        super.onSucceed(mineWalletWrapInfo);

                        try {
                            MineWalletInfo mWalletInfo = WalletDecoder.decode(mineWalletWrapInfo, MyApp.getInstance().getGson());
                            mMineWalletInfo = mWalletInfo;
                            MineWalletPresenter.setmMineWalletInfo(mWalletInfo);
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // Failure codes 11, 99 and 9 skip the default failure handling of
                        // RespObserver; any other code goes through it.
                        if (code != 11 && code != 99 && code != 9) {
                            super.onFailed(code, error);
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {

    }


    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initData() {
        // Starts the first batch request; the strips stay empty until setSeedDatingInfo delivers
        // data.
        presenter.queryFriendMatching();

        queryMineWalletInfo();
        // Keeps the stored wallet current whenever MineWalletPresenter publishes a new one, so the
        // balance check sees recharges made elsewhere.
        addSubscribe(MineWalletPresenter.WALLET_PUBLISH_SUBJECT.subscribe(info -> mMineWalletInfo = info.wallet));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the recharge dialog that ended OK and that SelectPayTypeActivity
        // reports as paid triggers a fresh translation package fetch.
        if (requestCode == REQUEST_CODE_RECHARGE) {
            if (resultCode == RESULT_OK) {
                if (SelectPayTypeActivity.paySuccess(data)) {
                    TranslateManager.getInstance().getTranslationPackage();
                }
            }
        }
    }

    /**
     * Hands the target to each adapter, then scrolls the strips one after another, each starting
     * 300 ms after the one before.
     */
    private void playGame() {

        mBinding.start.setText(getString(R.string.Matching));

        adapter.setPlayAdds(playAdds);
        adapter1.setPlayAdds(playAdds);
        adapter2.setPlayAdds(playAdds);
        // The index can be far beyond the list size; the adapter's huge item count lets the scroll
        // travel there and modulo binding shows real entries on the way.
        mBinding.recyclerView1.smoothScrollToPosition(playAdds);
        mBinding.recyclerView2.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.recyclerView2.smoothScrollToPosition(playAdds);

                mBinding.recyclerView3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.recyclerView3.smoothScrollToPosition(playAdds);
                    }
                }, 300);

            }
        }, 300);
    }

    @Override
    public void queryAnchorIdentSucceed(int status, int identReason) {

    }

    @Override
    public void updateAnchorStatusSuccess(int userType) {

    }

    @Override
    public void setSeedDatingInfo(SpeedDatingInfo info) {

        // Each strip may receive a list of a different size, or null, which the adapter treats as
        // empty.
        adapter.setNewData(info.anchors1);
        adapter1.setNewData(info.anchors2);
        adapter2.setNewData(info.anchors3);

        playGame();
    }

    /**
     * Asks BlackJustUtil whether the call to this talkId is local only, then requests video
     * permission, and starts the call only when permission is granted.
     */
    private void getBlacklistStatus(SpeedDatingInfo.SpeedDatingAnchors mImUserInfo) {
        if (mImUserInfo == null) {
            return;
        }
        BlackJustUtil.resolveCallLocalOnly(mImUserInfo.talkId,
                localOnlyCall -> PermissionUtils.videoChat(this, isPermissionGrant -> {
                    if (isPermissionGrant) {
                        startVideoCall(mImUserInfo, localOnlyCall);
                    }
                }));
    }

    private void startVideoCall(SpeedDatingInfo.SpeedDatingAnchors mImUserInfo, boolean localOnlyCall) {
        if (mImUserInfo == null) {
            return;
        }
        // A local-only call skips order creation: VideoCallActivity5 when neither side has
        // userType 2, otherwise VideoCallActivity4 with the target's price and entrance 19.
        if (localOnlyCall) {
            if (mImUserInfo.userType != 2
                    && MyApp.getInstance().getUserInfo().getUserType() != 2) {
                VideoCallActivity5.callOut(this,mImUserInfo.talkId, "", "", "", true);
            } else {
                VideoCallActivity4.callOut(this, mImUserInfo.talkId, "", "",
                        mImUserInfo.orderPrice, mImUserInfo.name, mImUserInfo.headPortrait, 19, true);
            }
            return;
        }

        // When the target has userType 2 and so does the current user, a dialog that cannot be
        // cancelled by tapping outside must be confirmed before the balance check; if only the
        // target has it, the check runs at once.
        if (mImUserInfo.userType == 2) {
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                new CommonDialog.Builder(this)
                        .setTitle(getString(R.string.anchor_chat_notice_title))
                        .setDes(R.string.anchor_chat_notice_video_des)
                        .setPositiveButton(R.string.anchor_chat_notice_go, new CommonDialog.OnDialogOptionClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                videoChatWithAnchor(mImUserInfo);
                            }
                        }).setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setCancelAble(false)
                        .show();
            } else {
                videoChatWithAnchor(mImUserInfo);
            }
            return;
        } else if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            VideoCallActivity4.callOut(this, mImUserInfo.talkId, "", "",
                    MyApp.getInstance().getUserInfo().getOrderPrice(), mImUserInfo.name,
                    mImUserInfo.headPortrait, 19, false);
            return;
        }

        // In the remaining case, a common order with entrance 1 is created and its channel and
        // token are handed to createCallOrderSuccess.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null,
                mImUserInfo.talkId, mImUserInfo.name, "", "", "", "", "");

        videoOrderInfo.setCreateEntrance(1);

        RetrofitManager.getService()
                .createVideoCommonOo(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo orderResultInfo) {
                        super.onSucceed(orderResultInfo);
                        // The target's talkId is passed in as the order number for the call
                        // screen.
                        createCallOrderSuccess(orderResultInfo.channelName, mImUserInfo.talkId, orderResultInfo
                                .accessToken);
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (code == 11 || code == 99 || code == 9) {

                        } else {
                            super.onFailed(code, error);
                        }
                    }
                });
    }

    /**
     * Opens the call only when the server returned a token object whose token and channel name are
     * both non-empty; otherwise nothing happens.
     */
    private void createCallOrderSuccess(String channelName, String orderNo, AgoraToken accessToken) {
        if (accessToken == null) {
            return;
        }
        String token = accessToken.getToken();
        String accountOrTalkId = accessToken.getChannelName();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(accountOrTalkId)) {

        } else {
            VideoCallActivity5.callOut(this, channelName, orderNo, accessToken.getChannelName(), accessToken.getToken());
        }
    }

    private void videoChatWithAnchor(SpeedDatingInfo.SpeedDatingAnchors mImUserInfo) {
        // A wallet that is missing or short of the price opens the recharge offer instead, e.g.
        // blueDia 30 against orderPrice 50 leads to the recharge dialog.
        if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= mImUserInfo.orderPrice) {
            createVideoCallOrder(MyApp.getInstance().getUserInfo(), mImUserInfo);
        } else {
            // 充值
            new FlowCardDialog.Builder(this)
                    .setOnClickListener(new ChatTypeOptionDialog.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // 充值弹框
                            RechargeDialogActivity.startDialog(SpeedDatingActivity.this, REQUEST_CODE_RECHARGE, 10);
                        }
                    })
                    .create()
                    .show();
        }
    }
    /**
     * Creates a video order carrying both users' talkId, name and other details with entrance 19,
     * and on success opens VideoCallActivity4 with the returned order number and channel.
     */
    public void createVideoCallOrder(UserInfo userInfo, SpeedDatingInfo.SpeedDatingAnchors mImUserInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null,
                userInfo.getTalkId(), userInfo.getName(), userInfo.getLanguage(),
                mImUserInfo.talkId, mImUserInfo.name, mImUserInfo.country, null);
        videoOrderInfo.setCreateEntrance(19);
        RetrofitManager.getService()
                .createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo orderResultInfo) {
                        super.onSucceed(orderResultInfo);
                        VideoCallActivity4.callOut(SpeedDatingActivity.this, mImUserInfo.talkId, orderResultInfo.orderNo,
                                orderResultInfo.channelName, mImUserInfo.orderPrice, mImUserInfo.name,
                                mImUserInfo.headPortrait, 19, false);
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // Failure codes 11, 99 and 9 get no default failure handling and no call
                        // opens; other codes go through the default handling.
                        if (code == 11 || code == 99 || code == 9) {

                        } else {
                            super.onFailed(code, error);
                        }
                    }
                });
    }
}
