/*
 * Shows the lucky gift package screen: a seven-slot grid of package days, the claimable diamond
 * and translation packages, and a list of daily tasks with a progress bar. onCreate registers with
 * EventBus, builds both lists, then initData asks the presenter for the user's current package and
 * the list of claimable ones. Results come back through the LuckyContract.View callbacks, which
 * fill the texts, visibilities and grid data. The allTaskInfo field, set by the first callback,
 * gates the two claim buttons, and a successful claim resets DayTaskManager and repeats both
 * queries. Daily task progress is redrawn from DayTaskManager's list, both at start and when
 * either EventBus event arrives.
 */
package com.melnetro.zenvevel.ui.market.lucky;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.DayTaskAdapter;
import com.melnetro.zenvevel.adapter.LuckAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AllTaskInfo;
import com.melnetro.zenvevel.data.DayTaskInfo;
import com.melnetro.zenvevel.data.ReceiveTaskInfo;
import com.melnetro.zenvevel.data.TaskInfo;
import com.melnetro.zenvevel.databinding.ActivityLuckyBinding;
import com.melnetro.zenvevel.eventbus.DayTaskProgressInfoEvent;
import com.melnetro.zenvevel.eventbus.LuckyDayTaskDoneEvent;
import com.melnetro.zenvevel.eventbus.TabSelectEvent;
import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.zenvevel.manager.DayTaskManager;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.market.lucky.record.LuckyRecordActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.dialog.PreviewRwardLuckDayTaskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class LuckyActivity extends BaseMvpActivity<ActivityLuckyBinding, LuckyPresenter> implements LuckyContract.View, View.OnClickListener {

    private static final int REQUEST_SHARED = 1001;

    private static final String BUNDLE_KEY = "bundle_key";

    private static final String BUNDLE_KEY_INDEX = "bundle_index";
    private LuckAdapter adapter;
    private AllTaskInfo allTaskInfo;


    private DayTaskAdapter dayTaskAdapter;

    /**
     * Opens the screen with no extras, so callers only need a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LuckyActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before setDayTaskAdapter or any query callback, since it creates both
        // adapters those methods write into.
        initView();
        init();
        initStatusBar();
        initData();
        initListener();
    }

    private void initListener() {
        mBinding.ivToolbarBack.setOnClickListener(this);
        mBinding.tvRevZhuanshi.setOnClickListener(this);
        mBinding.tvRevFanyi.setOnClickListener(this);
        mBinding.tvAward.setOnClickListener(this);
        mBinding.tvGoToRule.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the reward text with addAwards and no image view, then shows it in a dialog that
     * cannot be cancelled and has its button hidden, so it is only a preview.
     */
    public void showSevenDayDialog(ArrayList<TaskInfo> rewardList) {
        PreviewRwardLuckDayTaskDialog dialog = new PreviewRwardLuckDayTaskDialog.Builder(this).setCancelable(false).create();
        StringBuilder strBuilder = new StringBuilder();
        DayTaskManager.getSharedInstance().addAwards(strBuilder, rewardList, null);
        dialog.setAwardDes("礼包详情", strBuilder.toString());
        dialog.setShowBtn(false);
        dialog.show();
    }


    protected void initView() {
        // Seven empty placeholders fill the seven-column grid until queryUserGiftTaskSuccess
        // replaces them through setNewData.
        ArrayList<DayTaskInfo> infos = new ArrayList<DayTaskInfo>(7);
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        infos.add(new DayTaskInfo());
        adapter = new LuckAdapter(infos);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        mBinding.rvDay.setLayoutManager(layoutManager);
        mBinding.rvDay.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.cantClick()) {
                    return;
                }
                DayTaskInfo item = (DayTaskInfo) adapter.getData().get(position);
                // Only the slot whose day number is 7 reacts to a tap, by previewing its rewards;
                // taps on other days are ignored.
                if (item.getDayNum() == 7) {
                    showSevenDayDialog(item.getRewards());
                }
            }
        });

        dayTaskAdapter = new DayTaskAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvDayTask.setLayoutManager(linearLayoutManager);
        mBinding.rvDayTask.setAdapter(dayTaskAdapter);
        // DayTaskManager is initialised before its list is read; a null list leaves the task list
        // empty until a progress event arrives.
        DayTaskManager.getSharedInstance().init();
        List<DayTaskProgressInfo> dayTaskProgressInfos = DayTaskManager.getSharedInstance().getDayTaskProgressInfos();
        if (dayTaskProgressInfos != null) {
            setDayTaskAdapter(dayTaskProgressInfos);
        }
        dayTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.cantClick()) {
                    return;
                }
                DayTaskProgressInfo item = (DayTaskProgressInfo) adapter.getData().get(position);
                // A task whose done count has reached its target ignores taps.
                if(item.getNumber() == item.getAlreadyDoneNum()){
                    return;
                }
                // Like, comment and share tasks switch to tab 2, chat tasks to tab 0, and publish
                // tasks also open PublishActivity; each then closes this screen.
                if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Zan.getValue() || item.getType() == DayTaskManager.LuckTaskTypeEnum.Comment.getValue()
                        || item.getType() == DayTaskManager.LuckTaskTypeEnum.Shared.getValue()) {
                    EventBus.getDefault().post(new TabSelectEvent(2));
                    finish();
                } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.ChatWithNewUser.getValue() || item.getType() == DayTaskManager.LuckTaskTypeEnum.VideoChatWithAnchor.getValue()) {
                    EventBus.getDefault().post(new TabSelectEvent(0));
                    finish();
                } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Publish.getValue()) {
                    EventBus.getDefault().post(new TabSelectEvent(2));
                    startActivity(new Intent(LuckyActivity.this, PublishActivity.class));
                    finish();
                } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.SeeAdVideo.getValue()) {
                    //观看广告
                    if (ApolloConfig.isMsgLuckyGiftAdOpen) {
                        showProgressView();
                        ADManager.getSharedInstance().showVideoLuckyPan(LuckyActivity.this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
                            @Override
                            public void onShow() {
                                hideProgressView();
                            }

                            @Override
                            public void onError() {
                                hideProgressView();
                                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
                            }

                            @Override
                            public void close() {

                            }

                            @Override
                            public void onVideoEnd(String verification) {
                                // Task progress is credited only when the video ends, not when it
                                // shows or closes.
                                DayTaskManager.getSharedInstance().addLuckTaskTimes(DayTaskManager.LuckTaskTypeEnum.SeeAdVideo);
                            }
                        });
                    } else {
                        ToastUtil.showShortMessage("视频库更新中，暂时无法观看~");
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so it can write to the adapter and views directly; a null list
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayTaskProgressInfoEvent(DayTaskProgressInfoEvent event) {
        if (event.dayTaskProgressInfos != null) {
            setDayTaskAdapter(event.dayTaskProgressInfos);
        }
    }

    /**
     * Replaces the task list and counts tasks whose done count equals their target. Example: 5
     * tasks with 2 done gives a bar of max 5 and progress 2, text "2" and "/5", left dot red,
     * right dot gray; with all 5 done both dots are red. An empty list gives max 0, a gray left
     * dot and a red right dot, because 0 equals the size.
     */
    public void setDayTaskAdapter(List<DayTaskProgressInfo> dayTaskProgressInfos) {
        dayTaskAdapter.setNewData(dayTaskProgressInfos);
        int doneNum = 0;
        for (DayTaskProgressInfo item : dayTaskProgressInfos) {
            if (item.getNumber() == item.getAlreadyDoneNum()) {
                doneNum++;
            }
        }
        mBinding.progressbar2.setMax(dayTaskProgressInfos.size());
        mBinding.progressbar2.setProgress(doneNum);
        mBinding.tvDayProgress.setText(doneNum + "");
        mBinding.tvAllDayNum.setText("/" + dayTaskProgressInfos.size());
        if (doneNum == 0) {
            mBinding.ivLeftCircle.setBackgroundResource(R.drawable.lcuk_day_dot_light_gray);
        } else {
            mBinding.ivLeftCircle.setBackgroundResource(R.drawable.lcuk_day_dot_red);
        }
        if (doneNum == dayTaskProgressInfos.size()) {
            mBinding.ivRightCircle.setBackgroundResource(R.drawable.lcuk_day_dot_red);
        } else {
            mBinding.ivRightCircle.setBackgroundResource(R.drawable.lcuk_day_dot_light_gray);
        }
    }

    /**
     * Issues both presenter queries; runs at creation and again on LuckyDayTaskDoneEvent.
     */
    protected void initData() {
        mPresenter.queryUserGiftTask();
        mPresenter.queryGiftTaskList();
    }

    private void initStatusBar() {
        View decorView = getWindow().getDecorView();
        // Lay content out behind a transparent status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected ActivityLuckyBinding onBindingView() {
        return ActivityLuckyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LuckyPresenter onCreatePresenter() {
        return new LuckyPresenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        mBinding.tvToolbarTitle.setText("幸运礼包");
        // Clearing the window background leaves the layout to paint the whole screen.
        getWindow().setBackgroundDrawable(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyDayTaskDoneEvent(LuckyDayTaskDoneEvent event) {
        initData();
        DayTaskManager.getSharedInstance().init();
        List<DayTaskProgressInfo> dayTaskProgressInfos = DayTaskManager.getSharedInstance().getDayTaskProgressInfos();
        if (dayTaskProgressInfos != null) {
            setDayTaskAdapter(dayTaskProgressInfos);
        }
    }


    @Override
    public void onClick(View v) {
        // Shared tap guard: when ClickUtil.cantClick() is true the tap is dropped for every
        // button.
        if (ClickUtil.cantClick()) {
            return;
        }

        int i = v.getId();
        if (i == R.id.iv_toolbar_back) {
            finish();
        } else if (i == R.id.tv_rev_zhuanshi) {
            // allTaskInfo stays null until the first query returns (or if it returned null), so
            // claim taps before then do nothing; a claim is only sent once the completed days
            // reach the package's required days.
            if (allTaskInfo == null) return;
            if (allTaskInfo.getDayNum() == allTaskInfo.getTaskDayNum()) {
                // taskType 2 钻石 3 翻译
                mPresenter.addUserGiftTask(2);
            }
        } else if (i == R.id.tv_rev_fanyi) {
            if (allTaskInfo == null) return;
            if (allTaskInfo.getDayNum() == allTaskInfo.getTaskDayNum()) {
                // taskType 2 钻石 3 翻译
                mPresenter.addUserGiftTask(3);
            }
        } else if (i == R.id.tv_award) {
            LuckyRecordActivity.start(this);
        } else if (i == R.id.tv_go_to_rule) {
            LuckyRuleActivity.start(this);
        }
    }

    /**
     * Stores the result even when null, which keeps the claim buttons inert. When dayNum equals
     * taskDayNum the day counters are hidden and the title names the finished package by taskType
     * 1, 2 or 3; any other type leaves the previous title. Example: taskDayNum 7 and dayNum 3 show
     * counter "3", a hint built around 7 days, and both buttons unselected with the pending text.
     */
    @Override
    public void queryUserGiftTaskSuccess(AllTaskInfo allTaskInfo) {
        this.allTaskInfo = allTaskInfo;
        if (allTaskInfo == null) return;
        if (allTaskInfo.getObtain() != null && allTaskInfo.getObtain().size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("累计获得：");
            DayTaskManager.getSharedInstance().addAwards(sb, allTaskInfo.getObtain(), null);
            mBinding.tvDoneDetaile.setText(sb.toString());
        } else {
            mBinding.tvDoneDetaile.setText("未获得奖励");
        }
        if (allTaskInfo.getDayNum() == allTaskInfo.getTaskDayNum()) {
            mBinding.tvHasDoneDays.setVisibility(View.GONE);
            mBinding.tvDay.setVisibility(View.GONE);
            if (allTaskInfo.getTaskType() == 1) {
                mBinding.tvHasAlreadyDoneTitle.setText("已完成“新人礼包”任务");
            } else if (allTaskInfo.getTaskType() == 2) {
                mBinding.tvHasAlreadyDoneTitle.setText("已完成“钻石礼包”任务");
            } else if (allTaskInfo.getTaskType() == 3) {
                mBinding.tvHasAlreadyDoneTitle.setText("已完成“翻译礼包”任务");
            }
        } else if (allTaskInfo.getDayNum() == 0) {
            mBinding.tvHasDoneDays.setText(allTaskInfo.getDayNum() + "");
            mBinding.tvHasDoneDays.setVisibility(View.VISIBLE);
            mBinding.tvHasAlreadyDoneTitle.setText("已累计达成任务");
            mBinding.tvDay.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvHasAlreadyDoneTitle.setText("已累计达成任务");
            mBinding.tvHasDoneDays.setText(allTaskInfo.getDayNum() + "");
            mBinding.tvHasDoneDays.setVisibility(View.VISIBLE);
            mBinding.tvDay.setVisibility(View.VISIBLE);
        }
        // Done-day and current-day values are set before setNewData so the rebind it triggers
        // draws the grid with the new values.
        adapter.setHasDoneDay(allTaskInfo.getDayNum());
        adapter.setCurDay(allTaskInfo.getCurDayNum());
        adapter.setNewData(allTaskInfo.getGiftTask());
        String text = "*累计" + allTaskInfo.getTaskDayNum() + "天完成任务可选择领取下个礼包";
        mBinding.tvAllDayTitle.setText(text);
        if (allTaskInfo.getDayNum() == allTaskInfo.getTaskDayNum()) {
            mBinding.tvRevZhuanshi.setText("可领取");
            mBinding.tvRevFanyi.setText("可领取");
            mBinding.tvRevFanyi.setSelected(true);
            mBinding.tvRevZhuanshi.setSelected(true);
        } else {
            mBinding.tvRevZhuanshi.setText("待领取");
            mBinding.tvRevFanyi.setText("待领取");
            mBinding.tvRevFanyi.setSelected(false);
            mBinding.tvRevZhuanshi.setSelected(false);
        }
    }

    @Override
    public void queryGiftTaskListSuccess(ArrayList<ReceiveTaskInfo> taskInfos) {
        // Starts from the empty state, hiding both package containers and showing the no-more
        // hint; only items of type 2 or 3 reveal their container, so a null or empty list, or one
        // with only other types, keeps the hint.
        mBinding.tvNoMore.setVisibility(View.VISIBLE);
        mBinding.llDiamondContainer.setVisibility(View.GONE);
        mBinding.llTranslateContainer.setVisibility(View.GONE);
        if (taskInfos != null && taskInfos.size() > 0) {
            for (ReceiveTaskInfo item : taskInfos) {
                if (item.getTaskType() == 2) {
                    mBinding.tvNoMore.setVisibility(View.GONE);
                    mBinding.llDiamondContainer.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("累计完成");
                    sb.append(item.getTaskDayNum());
                    sb.append("天任务可获得 ");
                    // addAwards appends the reward text and also receives the medal image view; a
                    // second item of the same type overwrites the first one's text.
                    DayTaskManager.getSharedInstance().addAwards(sb, item.getRewardList(), mBinding.ivMedalZhuanshi);
                    mBinding.tvZuanshiDetail.setText(sb.toString());
                } else if (item.getTaskType() == 3) {
                    mBinding.tvNoMore.setVisibility(View.GONE);
                    mBinding.llTranslateContainer.setVisibility(View.VISIBLE);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("累计完成");
                    sb2.append(item.getTaskDayNum());
                    sb2.append("天任务可获得 ");
                    DayTaskManager.getSharedInstance().addAwards(sb2, item.getRewardList(), mBinding.ivMedalFanyi);
                    mBinding.tvFanyiDetail.setText(sb2.toString());
                }
            }
        }
    }

    @Override
    public void addUserGiftTaskSuccess(int retcode) {
        // Code 0 means the claim went through: the local task state is reset and rebuilt and both
        // queries repeat to redraw the screen; code 4 shows a come-back-tomorrow toast, and other
        // codes are silent.
        if (retcode == 0) {
            DayTaskManager.getSharedInstance().reset();
            DayTaskManager.getSharedInstance().init();
            mPresenter.queryUserGiftTask();
            mPresenter.queryGiftTaskList();
        } else if (retcode == 4) {
            ToastUtil.showShortMessage("今日已完成任务，请明天再来领取！");
        }
    }
}
