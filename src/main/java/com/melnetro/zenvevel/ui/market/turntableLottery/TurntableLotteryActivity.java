/*
 * Runs a prize-wheel screen: the presenter's callbacks deliver the wheel activity, its segments,
 * the user's own and everyone's prize records, a prize fetched ahead of time and a paid offer, and
 * this activity turns them into view state. A spin starts only when the remaining-chance count is
 * positive and a prize is already held; the wheel then turns to that prize's slot. When it stops,
 * the send status is updated, and only that success shows the award dialog and re-queries. The
 * task buttons let the user earn more chances, and their enabled state comes from the activity's
 * action list.
 */
package com.melnetro.zenvevel.ui.market.turntableLottery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.TurntableLotteryAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.LotteryRecordInfo;
import com.melnetro.zenvevel.data.PanInfo;
import com.melnetro.zenvevel.data.PanSingleInfo;
import com.melnetro.zenvevel.data.PayactivitysInfo;
import com.melnetro.zenvevel.data.PrizeInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.loActionsInfo;
import com.melnetro.zenvevel.databinding.ActivityTurnableLotteryBinding;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.eventbus.TabSelectEvent;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.share.PanSharedActivity;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.dialog.ActivityBagDialog;
import com.melnetro.zenvevel.widget.dialog.AwardSuccessDialog;
import com.melnetro.zenvevel.widget.luckpan.LuckPan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class TurntableLotteryActivity extends BaseMvpActivity<ActivityTurnableLotteryBinding, TurntableLotteryPresenter> implements TurntableLotteryContract.View, View.OnClickListener {

    /**
     * Extra key under which start stores the wheel info as a fastjson string.
     */
    private static final String BUNDLE_KEY = "bundle_key";
    private static final String BUNDLE_KEY_INDEX = "bundle_index";
    /**
     * Wheel segments; the size sets the slice count and bounds the target slot in rotateBefore.
     * Replaced only when queryLotteryActivitySuccess gets a non-null list.
     */
    private final ArrayList<PanSingleInfo> panSingleInfos = new ArrayList<>();
    private final static int REQUEST_SHARED = 1001;
    private static final int REQUEST_CODE_RECHARGE = 1001;
    /**
     * Prize fetched before the spin by getLottery; a spin needs it non-null with a name.
     * updatePrize clears it and asks for the next one.
     */
    private PrizeInfo prizeInfo;
    /**
     * Current wheel activity, null until queryLotteryActivitySuccess; while null, updateView and
     * onClick return at once.
     */
    private PanInfo curPaninfo;

    public static void start(Context context, PanInfo curPaninfo) {
        Intent intent = new Intent(context, TurntableLotteryActivity.class);
        intent.putExtra(BUNDLE_KEY, JSONObject.toJSONString(curPaninfo));
        context.startActivity(intent);
    }
    private TurntableLotteryAdapter adapter;

    /**
     * True only when the single remaining action is the type-1 one and it has status 2; picks the
     * toast in rotateBefore.
     */
    private boolean isOnlyFreeTimesOver = false;
    /**
     * Set in updateView when no chances remain and the action list has its full expected length.
     */
    private boolean isAllTimesOver = false;
    /**
     * Remaining spins: the number of actions with status 1, recounted from zero on each
     * updateView.
     */
    private int times;
    /**
     * Blocks a second startRotate while the wheel turns; set just before startRotate and cleared
     * in rotateEnd.
     */
    private boolean isRolling = false;
    /**
     * Offer shown in the bag dialog; until it arrives a tap on tvJoin3 does nothing.
     */
    private PayactivitysInfo payactivitysInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before getMyLotteryRecord can call setNewData, and the rotate
        // listener is set before any spin. updateView returns at once unless curPaninfo is already
        // set.
        initView();
        init();
        initStatusBar();
        initData();
        updateView();
        initListener();
    }
    private void initListener() {

        mBinding.tvShared.setOnClickListener(this);
        mBinding.tvJoin1.setOnClickListener(this);
        mBinding.tvJoin2.setOnClickListener(this);
        mBinding.tvJoin3.setOnClickListener(this);
        mBinding.tvSeeVideo.setOnClickListener(this);

        mBinding.ivToolbarBack.setOnClickListener(view -> onBack());
    }

    private final ArrayList<LotteryRecordInfo> lotteryRecordInfos = new ArrayList<>();

    protected void initView() {

        adapter = new TurntableLotteryAdapter(lotteryRecordInfos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mBinding.rvGetAward.setLayoutManager(linearLayoutManager);
        mBinding.rvGetAward.setAdapter(adapter);
        // Only records with send status 1 reopen the award dialog, always as a real item; other
        // taps are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LotteryRecordInfo giftLotteryRecord = (LotteryRecordInfo) adapter.getData().get(position);
                if(giftLotteryRecord.getSendStatus() == 1){
                    showAwardSuccessDialog(giftLotteryRecord.getGiftName(),true);
                }
            }
        });
    }

    protected void initData() {
        // Four independent requests whose results come back through the View callbacks in any
        // order. onResume queries the activity again, so on first launch it runs twice.
        mPresenter.queryLotteryActivity();
        mPresenter.getMyLotteryRecord();
        mPresenter.getAllLotteryRecord();
        mPresenter.queryPayActivity();
    }
    private void updateView(){
        // First resets all four task buttons to selected and clickable and times to zero. If
        // loActions is null it stops there, so the buttons stay enabled and times stays zero.
        if(curPaninfo == null)return;
        mBinding.tvJoin1.setSelected(true);
        mBinding.tvJoin2.setSelected(true);
        mBinding.tvJoin3.setSelected(true);
        mBinding.tvSeeVideo.setSelected(true);
        mBinding.tvJoin1.setClickable(true);
        mBinding.tvJoin2.setClickable(true);
        mBinding.tvJoin3.setClickable(true);
        mBinding.tvSeeVideo.setClickable(true);
        times = 0;
        ArrayList<loActionsInfo> loActions = curPaninfo.getLoActions();
        if(loActions == null)return;
        mBinding.llAdContainer.setVisibility(ApolloConfig.isMsgLuckyPanAdOpen ? View.VISIBLE : View.GONE);
        // With no segments yet the wheel keeps its previous slice count.
        if(panSingleInfos.size() > 0){
            mBinding.wheelSurfView.setPanNum(panSingleInfos.size());
        }
        if(!TextUtils.isEmpty(curPaninfo.getDescribe())){
            mBinding.tvRuleDes.setText(curPaninfo.getDescribe());
        }
        if(!TextUtils.isEmpty(curPaninfo.getHomeImage())){
            // Glide loads asynchronously; the wheel's centre image changes only when the bitmap is
            // ready.
            Glide.with(this).asBitmap().load(curPaninfo.getHomeImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mBinding.wheelSurfView.setMainBitmap(resource);
                }
            });
        }
        // Both times must be positive; otherwise the time label is hidden.
        if (curPaninfo.getBegin_time() > 0 && curPaninfo.getEnd_time() > 0) {
            mBinding.tvActivityTime.setVisibility(View.VISIBLE);
            String str = "活动时间："+DateUtil.getYYMMDDHHMMActivityHorizontalLine(curPaninfo.getBegin_time())+"-"+DateUtil.getYYMMDDHHMMActivityHorizontalLine(curPaninfo.getEnd_time());
            mBinding.tvActivityTime.setText(str);
        } else {
            mBinding.tvActivityTime.setVisibility(View.GONE);
        }

        // For example [{type 1, status 2}] gives true, while adding any second action gives false.
        isOnlyFreeTimesOver = loActions.size() == 1 && loActions.get(0).getStatus() == 2 && loActions.get(0).getActionType() == 1;
        // Each action other than type 1 disables one task button: type 3 tvJoin1, 2 tvJoin2, 4
        // tvJoin3, 5 tvSeeVideo; other types change none. Every status-1 action adds a chance
        // whatever its type. Example: [{1,1},{3,2},{2,1}] gives times 2 and disables tvJoin1 and
        // tvJoin2.
        for (loActionsInfo loActionsInfo : loActions) {
            if(loActionsInfo.getActionType() != 1){
                if(loActionsInfo.getActionType() == 3){
                    mBinding.tvJoin1.setSelected(false);
                    mBinding.tvJoin1.setText("已获得");
                    mBinding.tvJoin1.setClickable(false);
                }else if(loActionsInfo.getActionType() == 2){
                    mBinding.tvJoin2.setSelected(false);
                    mBinding.tvJoin2.setText("已获得");
                    mBinding.tvJoin2.setClickable(false);
                }else if(loActionsInfo.getActionType() == 4){
                    mBinding.tvJoin3.setSelected(false);
                    mBinding.tvJoin3.setText("已获得");
                    mBinding.tvJoin3.setClickable(false);
                }else if(loActionsInfo.getActionType() == 5){
                    mBinding.tvSeeVideo.setSelected(false);
                    mBinding.tvSeeVideo.setText("已获得");
                    mBinding.tvSeeVideo.setClickable(false);
                }
            }
            if(loActionsInfo.getStatus() == 1){
                times ++;
            }
            // Set inside the loop, so the label ends on the total; an empty list leaves it as it
            // was.
            mBinding.tvLastTimes.setText(""+times);
        }
        // Expected action count is 5 when the ad task exists and 4 otherwise. Example: ad open,
        // five actions none with status 1, gives isAllTimesOver true.
        int size = ApolloConfig.isMsgLuckyPanAdOpen ? 5 : 4;
        if(times == 0 && loActions.size() == size){
            isAllTimesOver = true;
        }
    }

    private void initStatusBar() {
        // Lays content under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected ActivityTurnableLotteryBinding onBindingView() {
        return ActivityTurnableLotteryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TurntableLotteryPresenter onCreatePresenter() {
        return new TurntableLotteryPresenter(this);
    }

    private AwardSuccessDialog awardSuccessDialog = null;

    /**
     * Built once, not cancelable, and reused; each call only swaps the text and the real-item
     * flag.
     */
    private void showAwardSuccessDialog(String des, boolean isReal) {
        if (awardSuccessDialog == null) {
            awardSuccessDialog = new AwardSuccessDialog.Builder(TurntableLotteryActivity.this)
                    .setCancelable(false)
                    .create();
        }
        awardSuccessDialog.setAwardDes(des, isReal);
        awardSuccessDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Debounced first, so rapid taps on any button are dropped.
        if(ClickUtil.cantClick())return;
        if(curPaninfo == null)return;
        int id = view.getId();
        // Share and tvJoin1 both open the share screen with the wheel info as Gson JSON; when
        // isGooglePlayMarket is true only a toast is shown.
        if (id == R.id.tv_shared || id == R.id.tv_join1 ) {
            if(UMShareManager.isGooglePlayMarket() || curPaninfo == null){
                ToastUtil.showShortMessage(R.string.cant_shared_title);
                return;
            }
            PanSharedActivity.start(this, REQUEST_SHARED, MyApp.getInstance().getGson().toJson(curPaninfo));
        } else if (id == R.id.tv_join2) {
            // Posts TabSelectEvent(2) on the default EventBus, then closes this screen.
            EventBus.getDefault().post(new TabSelectEvent(2));
            finish();
        } else if (id == R.id.tv_join3) {
            // Any exception while building or showing the bag dialog is logged, and the tap has
            // no other effect.
            try {
                showActivityBag();
            }catch (Exception e){
                LogUtils.e("TurntableLottery", "showActivityBag error: " + e);
            }
        } else if(id == R.id.tv_see_video){
            // The progress view stays until the ad shows or fails; close and onVideoEnd leave this
            // screen unchanged, so its counts refresh through onResume's queries.
            showProgressView();
            ADManager.getSharedInstance().showVideoLuckyGift(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
                @Override
                public void onShow() {
                    hideProgressView();
                }

                @Override
                public void close() {
                }

                @Override
                public void onVideoEnd(String str) {
                }

                @Override
                public void onError() {
                    hideProgressView();
                    ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
                }
            });
        }
    }
    private BaseDialog activityBagDialog;
    /**
     * The dialog is built once, on the first tap after the offer arrives, with the popup image of
     * that offer. The click handler reads payactivitysInfo when tapped, so price and product code
     * follow the latest offer while the image stays fixed.
     */
    private void showActivityBag() {
        if(activityBagDialog == null){
            if(payactivitysInfo == null)return;
            activityBagDialog = new ActivityBagDialog.Builder(this, MyApp.getInstance().getUserInfo().getSex() == 1,payactivitysInfo.getPopupImage(),null)
                    .setCancelable(true)
                    .setOnClickLisenter(new ActivityBagDialog.OnClickLisenter() {
                        @Override
                        public void onClick() {
                            if (ClickUtil.cantClick()) return;
                            if(payactivitysInfo != null){
                                RechargeSortInfo info = new RechargeSortInfo();
                                info.usPrice = payactivitysInfo.getUsPrice();
                                info.price = payactivitysInfo.getPrice();
                                info.code = payactivitysInfo.getProductCode();
                                info.orderType = 6;
                                info.type = 6;
                                info.channelLocal = 26;
                                SelectPayTypeActivity.start(TurntableLotteryActivity.this, info,REQUEST_CODE_RECHARGE);
                            }
                        }
                    })
                    .create();
        }
        activityBagDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the activity and fetches a fresh prize each time the screen returns, so a spin
        // is ready.
        mPresenter.queryLotteryActivity();
        mPresenter.getLottery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the share and recharge screens go only to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //根据不同的抽中商品改变UI
    private void updatePrize() {
        // isReal is true when the prize code contains "goods"; an empty code gives false.
        // prizeInfo is cleared before the refetch so no spin can reuse the old prize.
        if(prizeInfo == null)return;
        boolean isReal = false;
        if(!TextUtils.isEmpty(prizeInfo.getPrizeCode())){
            isReal = prizeInfo.getPrizeCode().contains("goods");
        }
        showAwardSuccessDialog(prizeInfo.getPrizeName(),isReal);
        prizeInfo = null;
        mPresenter.getLottery();
        mPresenter.queryLotteryActivity();
        mPresenter.getMyLotteryRecord();
    }
    private void init() {
        mBinding.tvToolbarTitle.setText(R.string.luck_pan_title);
        mBinding.tvToolbarTitle.setTextColor(Color.WHITE);
        getWindow().setBackgroundDrawable(null);
        mBinding.wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateEnd(int position, String des) {
                // Lights are reset and, when a prize is held, its send status is updated; the
                // award dialog waits for that success.
                isRolling = false;
                LogUtils.e("rotating", "rotateEnd position:" + position + "  des:" + des);
                mBinding.flLuckPan.resetLight();
                if(prizeInfo != null){
                    mPresenter.updateSendStatus(prizeInfo.getId());
                }
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
                LogUtils.e("rotating", "rotating:" + valueAnimator.getAnimatedValue());
                // The float is cut to an int before the modulo, then divided by the segment angle
                // to get the slice to light. Example: 770.5 becomes 770, 770 % 360 = 50, and with
                // a 45-degree angle index 1 lights.
                float curValue = (float) valueAnimator.getAnimatedValue();
                LogUtils.e("rotating", "curValue:" + curValue);
                int value = (int) curValue % 360;
                LogUtils.e("rotating", "value:" + value);
                int index = value / LuckPan.mAngle;
                LogUtils.e("rotating", "index:" + index);
                mBinding.flLuckPan.setLight(index);
            }

            @Override
            public void rotateBefore(ImageView goImg) {
                // With no chances a toast is chosen in order: isOnlyFreeTimesOver, then
                // isAllTimesOver, else a general one; no spin starts.
                if(times<=0){
                    if(isOnlyFreeTimesOver){
                        ToastUtil.showShortMessage("您的免费抽奖机会已用完，完成下方任务可获得更多机会");
                    }else if(isAllTimesOver){
                        ToastUtil.showShortMessage("您今天的抽奖机会已用完，请明天再来使用吧！");
                    }else {
                        ToastUtil.showShortMessage("您的抽奖机会已用完，完成下方任务可获得更多机会");
                    }
                    return;
                }
                // The slot is the prize index plus one and wraps to 1 past the segment count.
                // Example: 8 segments, index 7 gives slot 8, index 8 gives 9, which wraps to 1.
                // Without a prize or segments a toast is shown and a prize is fetched again.
                if(prizeInfo != null  && !TextUtils.isEmpty(prizeInfo.getPrizeName()) && panSingleInfos.size() > 0){
                    try {
                        int index = prizeInfo.getIndex() + 1;
                        if(index >= panSingleInfos.size() + 1){
                            index = 1;
                        }
                        // A tap while spinning is dropped after the slot is computed but before
                        // any state changes.
                        if (isRolling) {
                            return;
                        }
                        isRolling = true;
                        mBinding.wheelSurfView.startRotate(index);
                    }catch (Exception e){
                        // Any failure starting the spin just fetches a new prize.
                        mPresenter.getLottery();
                    }

                }else{
                    ToastUtil.showShortMessage("网络异常，请重试!");
                    mPresenter.getLottery();
                }
            }
        });
    }

    public void onBack(){
        finish();
    }

    @Override
    public void getMyLotteryRecord(List<LotteryRecordInfo> lotteryRecordInfos) {
        this.lotteryRecordInfos.clear();
        this.lotteryRecordInfos.addAll(lotteryRecordInfos);
        adapter.setNewData(this.lotteryRecordInfos);
        if(this.lotteryRecordInfos.size() > 0){
            mBinding.rcEmpty.setVisibility(View.GONE);
        }else {
            mBinding.rcEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAllLotteryRecord(List<LotteryRecordInfo> lotteryRecordInfos) {
        // Records with an empty name are skipped; each named one adds a congratulation phrase with
        // its name and gift, then a wide gap of spaces, forming one scrolling line.
        StringBuilder messageStr = new StringBuilder();
        for (LotteryRecordInfo lotteryRecordInfo : lotteryRecordInfos) {
            String usName = lotteryRecordInfo.getName();
            if(!TextUtils.isEmpty(usName)){
                messageStr.append("恭喜");
                messageStr.append(usName);
                messageStr.append("  获得");
                messageStr.append(lotteryRecordInfo.getGiftName());
                messageStr.append("          ");
            }
        }
        mBinding.hitUserTv.setText(messageStr.toString());
    }

    @Override
    public void getLottery(PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    @Override
    public void queryLotteryActivitySuccess(PanInfo info, List<PanSingleInfo> list) {
        // A null list keeps the old segments, but updateView always runs on the new activity info.
        this.curPaninfo = info;
        if(list != null){
            panSingleInfos.clear();
            panSingleInfos.addAll(list);
        }
        updateView();
    }

    @Override
    public void updateSendStatusSuccess() {
        updatePrize();
    }

    @Override
    public void queryPayActivitySuccess(PayactivitysInfo payactivitysInfo) {
        this.payactivitysInfo = payactivitysInfo;
    }
}
