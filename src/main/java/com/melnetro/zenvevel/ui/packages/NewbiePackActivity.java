/*
 * Drives a reward screen with a seven-column header grid of daily rewards above a list of tasks,
 * both filled from the queryTaskGift service. When the reply reports claimStatus 1, a dialog is
 * shown instead, and its button posts insertTaskGift and then reloads the page. Tapping an
 * unfinished task either posts a TabSelectEvent and closes the screen, or starts a rewarded video
 * ad whose reward triggers a refresh of the task list only. Every asynchronous callback is checked
 * against isTaskPageCurrent and a shared generation counter, so a reply that arrives after a newer
 * load, a change of account or session, or destruction is dropped. The taskAd and
 * taskRefreshPending fields keep more than one ad, or more than one post-ad refresh, from running
 * at once.
 */
package com.melnetro.zenvevel.ui.packages;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.calsarix.openset.ADManager;
import com.calsarix.openset.AdSDKInitUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.NewBiePackInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityNewbiePackBinding;
import com.melnetro.zenvevel.dialog.NewbiePackDialog;
import com.melnetro.zenvevel.dialog.NewbiePackNumberDialog;
import com.melnetro.zenvevel.eventbus.TabSelectEvent;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipContract;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipPresenter;
import com.melnetro.zenvevel.ui.publish.PublishActivity;
import com.melnetro.zenvevel.utils.AdEligibilityRequest;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.OwnedAdRewardListener;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.widget.ToolbarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity implements the view side of OpenVipContract, but both view callbacks are empty, so
 * only the presenter creation ties it to that contract; all screen data comes from direct service
 * calls.
 */
public class NewbiePackActivity extends MvpActivity<ActivityNewbiePackBinding, OpenVipContract.OpenVipView, OpenVipPresenter> implements OpenVipContract.OpenVipView {
    NewBiePackAdapter newBiePackAdapter;
    NewBiePackHeadAdapter newBiePackHeadAdapter;
    RecyclerView recyclerView;
    private ToolbarView toolbarView;
    NewBiePackInfo newBiePackInfo;
    private TextView headNumberView;
    private SwitchButton switchButton;
    /**
     * The account and session key are captured once, when the activity is constructed;
     * isTaskPageCurrent compares them with the live values to detect a logout or session switch
     * while this page is open.
     */
    private final String pageAccount = MyApp.getInstance().getTalkId();
    private final String pageSession = FollowAction.sessionKey();
    /**
     * The ad request currently in progress; it is non-null from the start of likeSeeVideo until
     * finishTaskAd, and while set it blocks further ad taps.
     */
    private AdEligibilityRequest taskAd;
    /**
     * Only the post-ad refresh subscription is kept here, so that initData and onDestroy can
     * dispose it; replies from initData's own load are filtered by generation instead.
     */
    private Disposable taskRefresh;
    /**
     * Incremented by initData, refreshTaskAfterAd and onDestroy. Each request saves the value it
     * produced and ignores its reply once the field has moved on. For example, if initData takes
     * generation 3 and an ad refresh then takes 4, the later reply to request 3 is dropped.
     */
    private int taskDataGeneration;
    /**
     * True from the start of a post-ad refresh until its reply is handled; likeSeeVideo refuses to
     * start another ad while it is set.
     */
    private boolean taskRefreshPending;
    /**
     * False once the activity is finishing or destroyed, when no account was captured, or when the
     * current account or session key differs from the captured one. Every callback checks this
     * before it touches views or fields.
     */
    private boolean isTaskPageCurrent() {
        return !isFinishing() && !isDestroyed()
                && pageAccount != null
                && !pageAccount.isEmpty()
                && pageAccount.equals(MyApp.getInstance().getTalkId())
                && pageSession.equals(FollowAction.sessionKey());
    }

    private int type = 0;


    @Override
    protected ActivityNewbiePackBinding getContentView() {
        return ActivityNewbiePackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        newBiePackAdapter = new NewBiePackAdapter();
        // The header must exist before it is added, because getHeaderView assigns switchButton,
        // headNumberView and newBiePackHeadAdapter, which initData uses later.
        View header = getHeaderView();
        newBiePackAdapter.addHeaderView(header);
        // The empty footer only draws the rounded bottom background under the task list; its
        // margins are set further down, once the adapter has given it layout params.
        TextView bottom = new TextView(this);
        bottom.setBackgroundResource(R.drawable.becom_chatter_application_progress_bottom_16);
        newBiePackAdapter.addFooterView(bottom);
        // Only tasks with status 1 react to a tap, and that is the status that the list adapter
        // labels as still to do. Each known task name selects a tab by index through EventBus and
        // closes this screen; dynamicState also opens the publish screen first, and ad tasks stay
        // on this page.
        newBiePackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewBiePackInfo.TasksDTO item = newBiePackAdapter.getItem(position);
            if(item!=null){
                if(item.status==1){
                    if("laud".equals(item.taskName)){
                        EventBus.getDefault().post(new TabSelectEvent(2));
                        finish();
                    }else if("comment".equals(item.taskName)){
                        EventBus.getDefault().post(new TabSelectEvent(2));
                        finish();
                    }else if("dynamicState".equals(item.taskName)){
                        EventBus.getDefault().post(new TabSelectEvent(2));
                        startActivity(new Intent(NewbiePackActivity.this, PublishActivity.class));
                        finish();
                    }else if("voice".equals(item.taskName)){
                        EventBus.getDefault().post(new TabSelectEvent(0));
                        finish();
                    }else if("video".equals(item.taskName)){
                        EventBus.getDefault().post(new TabSelectEvent(0));
                        finish();
                    }else if (NewBiePackAdapter.isAdvertisementTask(item.taskName)) {
                        likeSeeVideo();
                    }
                }
            }
            }
        });
        recyclerView.setAdapter(newBiePackAdapter);
        toolbarView = findViewById(R.id.toolbar);
        toolbarView.init(this, "任务奖励", true, true);
        toolbarView.setRightText("奖品");
        toolbarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewbiePackActivity.this, NewbiePackListActivity.class));
            }
        });
        toolbarView.setBackground(null);
        // Content is laid out under a transparent status bar, so the toolbar gets 35dp of top
        // padding to keep its controls below it. The footer margins are set after addFooterView,
        // because the cast relies on the view already holding LinearLayout params from the
        // adapter's footer container.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        toolbarView.setPadding(0, QMUIDisplayHelper.dp2px(this,35),0,0);
        ((LinearLayout.LayoutParams)bottom.getLayoutParams()).setMargins(QMUIDisplayHelper.dp2px(this,15),0,QMUIDisplayHelper.dp2px(this,15),QMUIDisplayHelper.dp2px(this,15));
         }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Loading stops at once if the page no longer belongs to the captured account and session.
        if (!isTaskPageCurrent()) {
            return;
        }
        // A new full load replaces any post-ad refresh still in flight. Disposing it and clearing
        // the pending flag lets ads be tapped again, and the generation increment drops any reply
        // the old refresh may still deliver.
        if (taskRefresh != null) {
            taskRefresh.dispose();
        }
        taskRefreshPending = false;
        final int generation = ++taskDataGeneration;
        RetrofitManager.getService().queryTaskGift(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getSex())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new RespObserver<NewBiePackInfo>() {
            @Override
            public void onError(Throwable t) {
                // All three callbacks drop stale replies before calling the base RespObserver
                // handling, so errors from an older request never reach the user.
                if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                    return;
                }
                super.onError(t);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                    return;
                }
                super.onFailed(code, msg);
                // A failed load hides the root image view, the same as a successful load that
                // lists the tasks.
                findViewById(R.id.root_image_view).setVisibility(View.GONE);
            }

            @Override
            public void onNext(BaseResponse<NewBiePackInfo> newBiePackInfo) {
                if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                    return;
                }
                super.onNext(newBiePackInfo);
                // Replies without code 0, data, or a giftBags object change nothing, so the screen
                // keeps whatever it last showed.
                if(newBiePackInfo.getCode()==0&&newBiePackInfo.getData()!=null
                      &&newBiePackInfo.getData().giftBags!=null ){
                    NewbiePackActivity.this.newBiePackInfo=newBiePackInfo.getData();
                    // With claimStatus 1 only the claim dialog is shown; the header, list and day
                    // count are filled on the next load, which runs after the claim request
                    // finishes.
                    if(newBiePackInfo.getData().giftBags.claimStatus==1){
                        //领取奖励
                        NewbiePackDialog.Builder builder = new NewbiePackDialog.Builder(NewbiePackActivity.this,newBiePackInfo.getData().giftBags,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog can be tapped long after it opened, so the generation
                                // check is repeated here; a tap after a newer load has started
                                // sends no claim.
                                if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                                    return;
                                }
                                Map<String,Object> params=new HashMap<>();
                                params.put("talkId", MyApp.getInstance().getTalkId());
                                params.put("sex", MyApp.getInstance().getUserInfo().getSex());
                                RetrofitManager.getService().insertTaskGift(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RespObserver<JSONObject>() {

                                    @Override
                                    public void onNext(BaseResponse<JSONObject> objects) {
                                        if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                                            return;
                                        }
                                        super.onNext(objects);
                                        // With TASK_REMINDER at 1, a successful claim turns the
                                        // reminder on and broadcasts it. Any other value switches
                                        // the reminder display off after a successful claim.
                                        if(objects.getCode()==0){
                                        if(ApolloConfig.TASK_REMINDER==1){
                                            VisitorsManager.getInstance().biePack(1);
                                            VisitorsManager.getInstance().showBiePack(1);
                                            VisitorsManager.getInstance().sendBiePackEvent();
                                        }else{
                                            VisitorsManager.getInstance().showBiePack(0);
                                        }
                                        }
                                        // The page is reloaded whether or not the claim returned
                                        // code 0, so the dialog or the lists always reflect the
                                        // server's current state.
                                        initData();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                                            return;
                                        }
                                        super.onError(t);
                                        // A network error on the claim also reloads, which shows
                                        // the claim dialog again if the server still reports
                                        // claimStatus 1.
                                        initData();
                                    }
                                });

                            }
                        });
                        builder.show();
                    }else{
                        // Both adapters and the day count are refreshed together here. The post-ad
                        // refresh, by contrast, replaces only the task list.
                        findViewById(R.id.root_image_view).setVisibility(View.GONE);
                        newBiePackHeadAdapter.setNewData(newBiePackInfo.getData().reward);

                        newBiePackAdapter.setNewData(newBiePackInfo.getData().tasks);
                        headNumberView.setText(String.valueOf(newBiePackInfo.getData().continuousDay));
                    }

                }

            }
        });
    }

    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> list) {

    }



    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }
    private View getHeaderView(){
        // The header is inflated without a parent, and the adapter places it inside its own header
        // container.
        View headView = LayoutInflater.from(this).inflate(R.layout.new_big_pack_layout1, null);
        RecyclerView head_recycler_view=headView.findViewById(R.id.head_recycler_view);
        // Seven columns match the seven-column spacing decoration added below, with 4dp between
        // cells and no outer edge spacing.
        head_recycler_view.setLayoutManager(new GridLayoutManager(this, 7));
        switchButton = headView.findViewById(R.id.switch_button);
        // The switch starts from the stored reminder flag. Toggling it saves 1 or 0 through
        // showBiePack and changes the track colour to match.
        boolean userBiePack = VisitorsManager.getInstance().getUserBiePack();
        switchButton.setChecked(userBiePack);
        switchButton.setBackColorRes(userBiePack ? R.color.splash_bg : R.color.text_light);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchButton.setBackColorRes(isChecked ? R.color.splash_bg : R.color.text_light);
                VisitorsManager.getInstance().showBiePack(isChecked?1:0);
            }
        });
        headNumberView = headView.findViewById(R.id.head_number_view);
        newBiePackHeadAdapter = new NewBiePackHeadAdapter();
        head_recycler_view.setAdapter(newBiePackHeadAdapter);
        newBiePackHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cell whose rewardCode is giftBags opens the detail dialog; taps on
                // other reward cells are ignored.
                boolean b = newBiePackHeadAdapter.getItem(position) != null
                        &&  ("giftBags".equals(newBiePackHeadAdapter.getItem(position).rewardCode));
                if(b){
                    NewbiePackNumberDialog.Builder builder = new NewbiePackNumberDialog.Builder(NewbiePackActivity.this,newBiePackHeadAdapter.getItem(position));
                    builder.show();
                }
            }
        });
        head_recycler_view.addItemDecoration(new GridSpacingItemDecoration(7, QMUIDisplayHelper.dp2px(this,4),false));
        headView.findViewById(R.id.gz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewbiePackActivity.this,ActivityRulesActivity.class));
            }
        });
        return headView;
    }
    /**
     * Binds one reward cell from status and rewardCode. Status 2 marks the cell as selected and
     * shows the overlay image, status 1 shows the plain reward, and any other status shows a
     * single generic image.
     */
    public static class NewBiePackHeadAdapter extends BaseQuickAdapter<NewBiePackInfo.RewardDTO, BaseViewHolder> {
        public NewBiePackHeadAdapter() {
            super(R.layout.new_bie_pack_head_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBiePackInfo.RewardDTO item) {
            // Status 2 cells with a code other than dia, blueDia, giftBags or unknown keep
            // whatever the recycled view holder last showed, because none of the branches below
            // match them.
            if(item.status == 2){
                if("dia".equals(item.rewardCode)){
                    helper.setImageResource(R.id.new_big_pack_b_icon,R.mipmap.new_bie_pack_dia_icon_1);
                    helper.setVisible(R.id.constraint_image,true);
                    helper.setVisible(R.id.new_big_pack_b_icon,true);
                    helper.setVisible(R.id.number_view,true);
                    helper.getView(R.id.constraint).setSelected(true);
                    helper.setVisible(R.id.close_image,false);
                    helper.setText(R.id.number_view,item.rewardNumber);
                }else if("blueDia".equals(item.rewardCode)){
                    helper.setImageResource(R.id.new_big_pack_b_icon,R.mipmap.new_bie_pack_blue_icon_1);
                    helper.setVisible(R.id.constraint_image,true);
                    helper.setVisible(R.id.new_big_pack_b_icon,true);
                    helper.setVisible(R.id.number_view,true);
                    helper.getView(R.id.constraint).setSelected(true);
                    helper.setVisible(R.id.close_image,false);
                    helper.setText(R.id.number_view,item.rewardNumber);
                }else if("giftBags".equals(item.rewardCode)){
                    helper.setVisible(R.id.new_big_pack_b_icon,false);
                    helper.setVisible(R.id.number_view,false);
                    helper.setVisible(R.id.constraint_image,item.status==2);
                    // The item.status tests in the giftBags branches repeat the outer check, so
                    // under status 2 this branch always picks the second icon, and the first icon
                    // under status 1.
                    helper.setImageResource(R.id.close_image,item.status==1?R.mipmap.new_bie_pack_7_icon:R.mipmap.new_bie_pack_7_icon_2);
                    helper.getView(R.id.constraint).setSelected(item.status==2?true:false);
                }else if("unknown".equals(item.rewardCode)){
                    helper.setVisible(R.id.new_big_pack_b_icon,false);
                    helper.setVisible(R.id.number_view,false);
                    helper.setVisible(R.id.constraint_image,false);
                    helper.setImageResource(R.id.close_image,R.mipmap.new_bie_pack_8_icon);
                    helper.setVisible(R.id.close_image,true);
                    helper.getView(R.id.constraint).setSelected(false);
                    helper.setBackgroundRes(R.id.constraint,R.mipmap.new_bie_pack_item_bg);
                }
            }else if(item.status == 1){
                if("dia".equals(item.rewardCode)){
                    helper.setImageResource(R.id.new_big_pack_b_icon,R.mipmap.new_bie_pack_dia_icon_2);
                    helper.setVisible(R.id.constraint_image,false);
                    helper.setVisible(R.id.new_big_pack_b_icon,true);
                    helper.setVisible(R.id.number_view,true);
                    helper.getView(R.id.constraint).setSelected(false);
                    helper.setText(R.id.number_view,item.rewardNumber);
                    helper.setVisible(R.id.close_image,false);
                }else if("blueDia".equals(item.rewardCode)){
                    helper.setImageResource(R.id.new_big_pack_b_icon,R.mipmap.new_bie_pack_blue_icon_2);
                    helper.setVisible(R.id.constraint_image,false);
                    helper.setVisible(R.id.new_big_pack_b_icon,true);
                    helper.setVisible(R.id.number_view,true);
                    helper.setVisible(R.id.close_image,false);
                    helper.getView(R.id.constraint).setSelected(false);
                    helper.setText(R.id.number_view,item.rewardNumber);
                }else if("giftBags".equals(item.rewardCode)){
                    helper.setVisible(R.id.new_big_pack_b_icon,false);
                    helper.setVisible(R.id.number_view,false);
                    helper.setVisible(R.id.constraint_image,item.status==2);
                    helper.getView(R.id.constraint).setSelected(item.status==2);
                    helper.setImageResource(R.id.close_image,item.status==1?R.mipmap.new_bie_pack_7_icon:R.mipmap.new_bie_pack_7_icon_2);
                    helper.getView(R.id.constraint).setSelected(item.status==2?true:false);
                    helper.setVisible(R.id.close_image,true);
                }else if("unknown".equals(item.rewardCode)){
                    helper.setVisible(R.id.new_big_pack_b_icon,false);
                    helper.setVisible(R.id.number_view,false);
                    helper.setVisible(R.id.constraint_image,false);
                    helper.setImageResource(R.id.close_image,R.mipmap.new_bie_pack_8_icon);
                    helper.setVisible(R.id.close_image,true);
                    helper.getView(R.id.constraint).setSelected(false);
                    helper.setBackgroundRes(R.id.constraint,R.mipmap.new_bie_pack_item_bg);
                }
            }
            else {
                helper.setVisible(R.id.constraint_image,false);
                helper.setVisible(R.id.new_big_pack_b_icon,false);
                helper.setVisible(R.id.number_view,false);
                helper.setVisible(R.id.constraint_image,false);
                helper.setVisible(R.id.close_image,true);
                helper.getView(R.id.constraint).setSelected(false);
                helper.setImageResource(R.id.close_image,R.mipmap.new_bie_pack_c);
            }
            // When isToDay equals 1 the label shows showDay as text; any other value shows the
            // today string and uses the second text colour.
            helper.setText(R.id.number_index,item.isToDay==1? String.valueOf(item.showDay):mContext.getString(R.string.today));
            helper.setTextColor(R.id.number_index, ContextCompat.getColor(mContext,item.isToDay == 1?R.color.tip_text_color:R.color.new_bie_pack_text_color));
        }
    }
    /**
     * Binds one task row, showing the title and icon chosen by task name, a completedNum over
     * taskNum progress count, and a status button.
     */
    public static class NewBiePackAdapter extends BaseQuickAdapter<NewBiePackInfo.TasksDTO, BaseViewHolder> {
        public NewBiePackAdapter(){
            super(R.layout.new_bie_pack_info_item);
        }


        /**
         * The same match decides both the title and icon chosen in bindTaskTitleAndIcon and
         * whether a tap starts a rewarded video.
         */
        static boolean isAdvertisementTask(String taskName) {
            return "adver".equals(taskName)
                    || "advert".equals(taskName)
                    || "advertisement".equals(taskName)
                    || "ad".equals(taskName);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBiePackInfo.TasksDTO item) {
            // This chain sets literal titles and icons, but bindTaskTitleAndIcon runs right after
            // and sets the title and icon again for every task, so the resource strings are what
            // appear.
            if("laud".equals(item.taskName)){
                helper.setText(R.id.title_view, "对他人作品点赞"+item.taskNum+"次");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_laud_icon);
            }else if("comment".equals(item.taskName)) {
                helper.setText(R.id.title_view, "对他人作品评论" + item.taskNum + "次");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_comment_icon);
            }else if("dynamicState".equals(item.taskName)) {
                helper.setText(R.id.title_view, "创作" + item.taskNum + "条动态");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_dynamicstate_icon);
            }else if("voice".equals(item.taskName)) {
                helper.setText(R.id.title_view, "成功拨通" + item.taskNum + "次语音电话");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_voice_icon);
            }else if ("video".equals(item.taskName)) {
                helper.setText(R.id.title_view, "成功拨通" + item.taskNum + "次视频电话");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_video_icon);
            }else if ("adver".equals(item.taskName)) {
                helper.setText(R.id.title_view, "观看视频" + item.taskNum + "次");
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_video_icon);
            }
            bindTaskTitleAndIcon(helper, item);
            helper.setText(R.id.taskNum,"/"+item.taskNum);
            helper.setText(R.id.number_view,String.valueOf(item.completedNum));
            if(item.status == 1){
                helper.setBackgroundRes(R.id.status_view,R.drawable.becom_chatter_application_progress_c4aff6)
                      .setText(R.id.status_view,"未完成");
            }else{
                helper.setBackgroundRes(R.id.status_view,R.drawable.bg_chat_friend_request_button_45)
                      .setText(R.id.status_view,"已完成");
            }
            // The status text set with each background is replaced here by a string resource,
            // chosen by the same status test; only the background from that branch remains.
            helper.setText(R.id.status_view, item.status == 1
                    ? R.string.newbie_pack_task_go_finish
                    : R.string.newbie_pack_task_finished);
        }

        private void bindTaskTitleAndIcon(BaseViewHolder helper, NewBiePackInfo.TasksDTO item) {
            // Negative counts are clamped to 0 before formatting. For example, taskNum -2 renders
            // the count as 0, while the progress text still shows "/-2".
            int count = Math.max(item.taskNum, 0);
            if ("laud".equals(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_like, count));
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_laud_icon);
            } else if ("comment".equals(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_comment, count));
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_comment_icon);
            } else if ("dynamicState".equals(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_publish_moment, count));
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_dynamicstate_icon);
            } else if ("voice".equals(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_voice_call, count));
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_voice_icon);
            } else if ("video".equals(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_video_call, count));
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_video_icon);
            } else if (isAdvertisementTask(item.taskName)) {
                helper.setText(R.id.title_view, mContext.getString(R.string.newbie_pack_task_watch_ad, count));
                helper.setImageResource(R.id.start_image,R.drawable.ic_newbie_pack_ad);
            } else {
                // Unknown task names are shown as they are, with the like icon; a null name
                // becomes an empty title.
                helper.setText(R.id.title_view, item.taskName == null ? "" : item.taskName);
                helper.setImageResource(R.id.start_image,R.mipmap.new_bie_pack_laud_icon);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }
    private void likeSeeVideo() {
        // Only one ad runs at a time, and no new ad starts while the refresh after the previous
        // reward is still pending.
        if (!isTaskPageCurrent() || taskAd != null || taskRefreshPending) {
            return;
        }
        // The request is stored before loading starts, so the callbacks can tell whether they
        // still belong to the current ad.
        final AdEligibilityRequest request = new AdEligibilityRequest(8);
        taskAd = request;
        showProgressView();
        request.load(() -> {
            // The eligibility callback is ignored if the page changed or finishTaskAd already
            // replaced this request.
            if (!isTaskPageCurrent() || taskAd != request) {
                return;
            }
            // When the ad is not allowed, the request is released and the progress view is hidden,
            // leaving no ad state behind.
            if (!request.canShow()) {
                finishTaskAd(request);

                return;
            }
            // The ad is shown for the captured account rather than the live one, matching the
            // account that isTaskPageCurrent checks.
            ADManager.getSharedInstance().showVideoAd(this,
                    AdSDKInitUtil.getPosId(AdSDKInitUtil.TYPE_NEWBIE_TASK_REWARD),
                    pageAccount,
                    new OwnedAdRewardListener(this) {
                        @Override
                        protected void onRewardResult(String voucherKey) {
                            // A reward refreshes tasks only while this request is still the
                            // current ad; a reward that arrives after the ad was closed or failed
                            // is ignored.
                            if (NewbiePackActivity.this.taskAd == request) {
                                NewbiePackActivity.this.refreshTaskAfterAd();
                            }
                        }

                        @Override
                        protected void onShown() {
                            // The progress view is hidden once the ad appears, while taskAd stays
                            // set until close or failure.
                            NewbiePackActivity.this.hideProgressView();
                        }

                        @Override
                        protected void onClosed() {
                            NewbiePackActivity.this.finishTaskAd(request);
                        }

                        @Override
                        protected void onFailed() {
                            NewbiePackActivity.this.finishTaskAd(request);
                        }
                    });
        });
    }

    /**
     * Calls for an older or already finished request return without doing anything, so close and
     * failure callbacks that fire more than once cannot cancel a newer ad.
     */
    private void finishTaskAd(AdEligibilityRequest request) {
        if (taskAd != request) {
            return;
        }
        request.cancel();
        taskAd = null;
        hideProgressView();
    }

    /**
     * Runs on reward delivery, and the pending flag limits it to one refresh until that refresh's
     * reply is handled.
     */
    private void refreshTaskAfterAd() {
        if (!isTaskPageCurrent() || taskRefreshPending) {
            return;
        }
        taskRefreshPending = true;
        // Taking a new generation means a full initData load that is still in flight will now drop
        // its reply, and this lighter refresh wins.
        final int generation = ++taskDataGeneration;
        taskRefresh = RetrofitManager.getService()
                .queryTaskGift(pageAccount, MyApp.getInstance().getUserInfo().getSex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBiePackInfo -> {
                    if (!isTaskPageCurrent() || generation != taskDataGeneration) {
                        return;
                    }
                    // The pending flag is cleared before the data checks, so an empty or failed
                    // reply still allows the next ad tap.
                    taskRefreshPending = false;
                    if (newBiePackInfo == null
                            || newBiePackInfo.getCode() != 0
                            || newBiePackInfo.getData() == null
                            || newBiePackInfo.getData().tasks == null
                            || newBiePackAdapter == null) {
                        return;
                    }
                    // Only the task list is replaced; the reward header and day count keep their
                    // values until the next full load.
                    newBiePackAdapter.setNewData(newBiePackInfo.getData().tasks);
                }, throwable -> {
                    // If the generation moved on, the newer load that moved it is responsible for
                    // the flag, so it is cleared here only for the current request.
                    if (isTaskPageCurrent() && generation == taskDataGeneration) {
                        taskRefreshPending = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Advancing the generation makes any reply or dialog tap still pending return early after
        // destruction; the ad and refresh subscription are then cancelled and disposed.
        taskDataGeneration++;
        if (taskAd != null) {
            taskAd.cancel();
        }
        if (taskRefresh != null) {
            taskRefresh.dispose();
        }
        taskAd = null;
        super.onDestroy();
    }

}
