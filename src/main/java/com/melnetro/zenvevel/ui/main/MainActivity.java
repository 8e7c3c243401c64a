package com.melnetro.zenvevel.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.android.hms.common.IapRequestHelper;
import com.luck.picture.lib.utils.SpUtils;
import com.calsarix.openset.ADManager;
import com.belnofen.key.login.OneKeyLoginManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.MainOnLineAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.FuncSwitchModel;
import com.melnetro.zenvevel.apollo.OfficeModel;
import com.melnetro.zenvevel.apollo.ShieldModel;
import com.melnetro.zenvevel.apollo.TranslateSwitchModel;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.AnnouncementEvent;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.MessageListBean;
import com.melnetro.zenvevel.data.OfficialEventInfo;
import com.melnetro.zenvevel.data.OnlineReminderInfo;
import com.melnetro.zenvevel.data.ReSelectHomeTabEvent;
import com.melnetro.zenvevel.data.ReSelectMessageTabEvent;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.data.SaveAutomaticInfo;
import com.melnetro.zenvevel.data.SystemNoticeInfo;
import com.melnetro.zenvevel.data.UpdateApolloConfigEvent;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.databinding.ActivityMainBinding;
import com.melnetro.zenvevel.dialog.AdolescentDialog;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.dialog.NewbiePackShowDayDialog;
import com.melnetro.zenvevel.dialog.officials.OfficialEventDialog;
import com.melnetro.zenvevel.dialog.officials.OfficialEventUtil;
import com.melnetro.zenvevel.eventbus.BecomeChatterEvent;
import com.melnetro.zenvevel.eventbus.BiePackEvent;
import com.melnetro.zenvevel.eventbus.BindAccountEvent;
import com.melnetro.zenvevel.eventbus.CheckBanStateEvent;
import com.melnetro.zenvevel.eventbus.CheckBanStateEvent1;
import com.melnetro.zenvevel.eventbus.ForceOfflineEvent;
import com.melnetro.zenvevel.eventbus.GiftBagsEvent;
import com.melnetro.zenvevel.eventbus.GrapChatEvent;
import com.melnetro.zenvevel.eventbus.HwSupplementOrderEvent;
import com.melnetro.zenvevel.eventbus.InstallApkEvent;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.MainBecomeChatterEvent;
import com.melnetro.zenvevel.eventbus.NetReConnectionEvent;
import com.melnetro.zenvevel.eventbus.OrderStatusEvent;
import com.melnetro.zenvevel.eventbus.QueryCmdUserInfoEvent;
import com.melnetro.zenvevel.eventbus.QueryUserInfoEvent;
import com.melnetro.zenvevel.eventbus.ScrollToTopEvent;
import com.melnetro.zenvevel.eventbus.SystemNoticeMainEvent;
import com.melnetro.zenvevel.eventbus.TabSelectEvent;
import com.melnetro.zenvevel.eventbus.UpdateAppVersionEvent;
import com.melnetro.zenvevel.eventbus.VerifyImageEvent;
import com.melnetro.zenvevel.eventbus.VideoPaySucceedEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.im.push.OfflinePushUtil;
import com.melnetro.zenvevel.manager.BaiduAsrManager;
import com.melnetro.zenvevel.manager.BindAccountManager;
import com.melnetro.zenvevel.manager.DayTaskManager;
import com.melnetro.zenvevel.manager.GrapChatPopWindowManager;
import com.melnetro.zenvevel.manager.HighFrequencyChatLimitManager;
import com.melnetro.zenvevel.manager.MessageManager;
import com.melnetro.zenvevel.manager.ProcessSystemNotifyManager;
import com.melnetro.zenvevel.manager.TicketManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.ui.chat.video.recommend.util.AnchorRecomendUtil;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.zenvevel.ui.enotion.util.UpdateEmotionUtil;
import com.melnetro.zenvevel.ui.floatview.VideoFloatView;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;
import com.melnetro.zenvevel.ui.review.UploadAvatarActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.AnimatUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BeautyMaterials;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.IMMenuListUnreadUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.utils.StatisticsTimeUtil;
import com.melnetro.zenvevel.utils.ToolDateTime;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.utils.permission.PermissionInterceptor;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;
import com.melnetro.zenvevel.utils.version.UpdateManager;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.badgeview.QBadgeView;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.swipe.CardConfig;
import com.melnetro.zenvevel.widget.swipe.SwipeCardLayoutManager;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class MainActivity extends MvpActivity<ActivityMainBinding, MainContract.MainView, MainPresenter> implements MainContract.MainView,
    SupportRequestBackListener, OfficialEventDialog.OnOfficialEventListener, ILoginView {

  public static final String BUNDLE_FROM = "bundle_from";
  public static final int BUNDLE_FROM_MESSAGE = 1001;
  public static final String BUNDLE_TO_PAGE = "bundle_to_page";
  public static final int BUNDLE_TO_PAGE_CHAT = 2;
  private static final int INDEX_CIRCLE = 2;
  private static final int INDEX_HOME = 0;
  private static final int INDEX_MESSAGE = 1;
  private static final int REQ_CODE_VIP = 12345;
  private AdolescentDialog.Builder builder;
  private Dialog curDialog;
  private ImageView downImage;
  private IMUserInfo grapUserInfo;
  boolean isOpen;
  private View lineView;
  private QBadgeView mBadgeView;
  private ImageVerifyInfo mImageVerifyInfo;
  private boolean mInForeGround;
  private MainFragmentPagerAdapter mMainFragmentPagerAdapter;
  private volatile boolean mMessageListenerActive;
  private RequestBackListener mRequestBackListener;
  private boolean mRestoringMainState;
  private VerifyImageDialog mVerifyImageDialog;
  private VideoFloatView mVideoFloatView;
  private MessageViewModel messageViewModel;
  private MainOnLineAdapter onLineAdapter;


  private RecyclerView recyclerView;


  public int sysMessageNumber;
  private int mCurTabIndex = 0;
  private boolean isShowUpdateDialog = false;
  private Handler handler = new Handler();

  private final RongIMClient.OnReceiveMessageWrapperListener mReceiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
    @Override
    public boolean onReceived(Message message, int nLeft, boolean hasPackage, boolean offline) {
      if (mMessageListenerActive) {
        onUnreadCountChanged();
      }
      return false;
    }
  };
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  private void registerMessageListener() {
    mMessageListenerActive = true;
    IMCenter.getInstance().addOnReceiveMessageListener(mReceiveMessageListener);
  }

  private void releaseMessageListener() {
    mMessageListenerActive = false;
    IMCenter.getInstance().removeOnReceiveMessageListener(mReceiveMessageListener);
  }

  @Override
  protected ActivityMainBinding getContentView() {
    return ActivityMainBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initView() {
    LogUtils.e("---:::" + ImmersionBar.hasNavigationBar(this));
    EventBus.getDefault().register(this);
    FuncSwitchModel.updateAdSwitch();

    if (MyApp.getInstance().getUserInfo().isNotShowCircle()) {
      tabImgIdArr = new int[]{
          R.drawable.selector_tab_main_home,
          R.drawable.selector_tab_main_chat,
          R.drawable.selector_tab_main_match,
          R.drawable.selector_tab_main_me};
    } else {
      tabImgIdArr = new int[]{
          R.drawable.selector_tab_main_home,
          R.drawable.selector_tab_main_chat,
          R.drawable.selector_tab_main_circle,
          R.drawable.selector_tab_main_match,
          R.drawable.selector_tab_main_me};
    }


    isOpen = (boolean) SPUtil.get(MyApp.getInstance(), "OPEN_AD_OPEN", false);


    mBinding.tabLayoutMain.setOpen(isOpen);

    mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), isOpen);
    mCurTabIndex = validMainTab(mCurTabIndex, mMainFragmentPagerAdapter.getCount());
    mBinding.viewPagerMain.setPadding(0, MyApp.getStatusBarBgHeight(), 0, 0);
    mBinding.viewPagerMain.setAdapter(mMainFragmentPagerAdapter);
    mBinding.viewPagerMain.setOffscreenPageLimit(tabImgIdArr.length);
    mBinding.tabLayoutMain.setupWithViewPager(mBinding.viewPagerMain);
    mBinding.tabLayoutMain.setEnabled(!isOpen);
    mBinding.tabLayoutMain.clearOnTabSelectedListeners();
    for (int i = 0; i < mBinding.tabLayoutMain.getTabCount(); i++) {
      TabLayout.Tab tab = mBinding.tabLayoutMain.getTabAt(i);
      tab.setCustomView(R.layout.tab_main_item);
      View customView = tab.getCustomView();
      if (customView != null) {
        ImageView imgTab = customView.findViewById(R.id.tab_main_image);
        TextView tvTab = customView.findViewById(R.id.tab_main_text);
        if (LanguageUtils.isChinese()) {
          tvTab.setText(mMainFragmentPagerAdapter.getTabTextId(i));
        } else {
          tvTab.setVisibility(View.GONE);
        }
        imgTab.setImageResource(tabImgIdArr[i]);
      }
    }

    SplashUtil.getBannerInfo();


    checkNotification();

    if (!mRestoringMainState) {
      ActivityUtils.finishAllActivityWithOutMainActivity();
    }

    if (!mRestoringMainState && ApolloConfig.isScreenOpenAdSwitchOpen && SplashActivity.isOldUer) {
      StatisticsTimeUtil.showDiffTime("MainActivity showWelcomeActivity");
      ADManager.getSharedInstance().showWelcomeActivity(this);
    }


    ADManager.getSharedInstance().preloadRewardedAd(this);

    initAdolescent();


    findViewById(R.id.migrateView).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        CommandMessage commandMessage = CommandMessage.obtain("UPDATE_FUNCTION_CONFIG", "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "31664816",
            commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
              @Override
              public void onAttached(Message message) {

              }

              @Override
              public void onSuccess(Message message) {

              }

              @Override
              public void onError(Message message, RongIMClient.ErrorCode errorCode) {

              }
            });
      }
    });
  }

  private void loadResource() {
    Disposable disposable = prepareMaterial()
        .subscribe(path -> {
        }, throwable -> {
          Log.e(TAG, "Beauty material preparation failed", throwable);
          if (!isFinishing() && !isDestroyed()) {
            showToast("美颜资源加载失败");
          }
        });
    compositeDisposable.add(disposable);
  }

  private Maybe<String> prepareMaterial() {
    Context context = getApplicationContext();
    return BeautyMaterials.ready(context);
  }

  private void checkNotification() {
    Looper.myQueue().addIdleHandler(() -> {
      try {
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .interceptor(new PermissionInterceptor())
            .request(new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
              }
            });
        loadResource();
      } catch (Exception e) {

      }
      initFromData();
      checkUpdate();
      // 更新用户信息
      presenter.queryUserInfo(MyApp.getInstance().getTalkId(), false);
      // 审核中的头像昵称 进行审核结果查询
      presenter.getReviewIconNickNameResult();
      // 官方活动接口
      presenter.getOfficialEventInfo();
      // 初始化imei号，供充值等功能时使用
      MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
      //根据国家将用户IP绑定到对应的服务器
      IpTool.bindIP(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(), "");
      //获取百度语音识别token
      BaiduAsrManager.getSharedInstance().refrshToken();
      //检查是否在屏蔽名单之内
      ShieldModel.updateShield();
      TicketManager.getSharedInstance().check(true);

      //保存自动上报事件
      String SaveAutomaticReport = SpUtils.getString(MyApp.getInstance(), "SaveAutomaticReport");
      if (!TextUtils.isEmpty(SaveAutomaticReport)) {
        SaveAutomaticInfo saveAutomaticInfo = MyApp.getInstance().getGson().fromJson(SaveAutomaticReport, SaveAutomaticInfo.class);
        if (saveAutomaticInfo != null) {
          RetrofitManager.getService().saveAutomaticReport(MyApp.getInstance().getTalkId(),
              saveAutomaticInfo.getTargetIds(), saveAutomaticInfo.getCount(), saveAutomaticInfo.getNumber(),
              Integer.parseInt(saveAutomaticInfo.getType()), saveAutomaticInfo.getName(), "0", saveAutomaticInfo.getStartCount(), saveAutomaticInfo.getCorrelationId(),
              ApolloConfig.numberOfPeopleTime)
              .compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject respData) {
                  super.onSucceed(respData);
                  SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", "");
                  //保存上报的id
                  SpUtils.putString(MyApp.getInstance(), "isVerifyImageId", respData.getString("id"));
                  if ("7".equals(saveAutomaticInfo.getType()) && ApolloConfig.SLIDING_POPUP == 1) {
                    getVerifyImage(respData.getString("id"));
                  }

                }

                @Override
                public void onError(Throwable e) {
                  super.onError(e);
                }
              });
        }
      } else {
        boolean isVerifyImage = SpUtils.getBoolean(MyApp.getInstance(), "isVerifyImage", false);

        if (ApolloConfig.SLIDING_POPUP == 1 && isVerifyImage) {
          getVerifyImage(SpUtils.getString(MyApp.getInstance(), "isVerifyImageId"));
        }
      }
      initWorlds();

      queryUserBlockStatus();
      checkEmulatorFromCache();

      IMCenter.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, "16202903", new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {

        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
      });


      onUnreadCountChanged();

      OfficeModel officeModel = new OfficeModel();
      officeModel.getOfficeInfo();
      officeModel.getFollowIds();
      if (MyApp.getInstance().getUserInfo() != null) {
        UpdateEmotionUtil.updateEmotionFromInternrt();
      }

      AnchorRecomendUtil.startTimer();

      if (MyApp.getInstance().getUserInfo() != null) {
        TranslateSwitchModel translateSwitchModel = new TranslateSwitchModel();
        translateSwitchModel.init();
        translateSwitchModel.getFuncSwitch();
      }
      supplementHwOrder();
      DayTaskManager.getSharedInstance().init();
      if (MyApp.getInstance().getUserInfo() != null) {
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
          presenter.getOrderStatus();
        }
      }

      if (ApolloConfig.UploadLog != null) {
        boolean uploadlog = false;
        for (String talkId : ApolloConfig.UploadLog) {
          if (MyApp.getInstance().getTalkId().equals(talkId)) {
            uploadlog = true;
            break;
          }
        }
        SpUtils.putBoolean(MyApp.getInstance(), "uploadLog", uploadlog);
      } else {
        SpUtils.putBoolean(MyApp.getInstance(), "uploadLog", false);
      }

      ApolloConfig.UPLOAD_TEXT_MESAGE_LOG = SpUtils.getBoolean(this, "TEXT_MESAGE_LOG", false);


      VisitorsManager.getInstance().queryTaskGift(false);


      onlineReminderSubscription.set(AppDatabase.getInstance().getOnLineDao().getOnLineList(MyApp.getInstance().getTalkId())
          .subscribeOn(Schedulers.io()).observeOn(
              AndroidSchedulers.mainThread()).subscribe(new Consumer<List<OnlineReminderInfo>>() {
            @Override
            public void accept(List<OnlineReminderInfo> onLineRemindInfos) throws Exception {
              if (onLineRemindInfos == null || onLineRemindInfos.size() == 0) {
                if (lineView != null) {
                  mBinding.containerView.removeView(lineView);
                }
                lineView = null;
                onLineAdapter = null;
              } else {
                if (lineView == null) {
                  mBinding.containerView.addView(getLineLayout());
                }

                if (onLineAdapter != null) {
                  if (onLineRemindInfos.size() == 1) {
                    if (recyclerView != null) {
                      recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(MainActivity.this, 85)));
                      recyclerView.setLayoutManager(new SwipeCardLayoutManager());
                      onLineAdapter.setOpen(true);
                    }
                    if (downImage != null) {
                      downImage.setVisibility(View.GONE);
                    }
                    if (topCloseImage != null) {
                      topCloseImage.setVisibility(View.INVISIBLE);
                    }

                  } else {
                    if (downImage != null) {
                      downImage.setVisibility(View.VISIBLE);
                    }
                    if (topCloseImage != null) {
                      topCloseImage.setVisibility(View.VISIBLE);
                    }
                    if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                      onLineAdapter.setOpen(true);
                    } else {
                      int line = 0;
                      int number = onLineRemindInfos.size();
                      if (number > 2) {
                        line = 2;
                      } else if (number > 1) {
                        line = 1;
                      }

                      recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(MainActivity.this, 90) + CardConfig.TRANS_Y_GAP * line));
                      onLineAdapter.setOpen(false);
                    }
                  }
                  onLineAdapter.setNewData(onLineRemindInfos);
                }
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              LogUtils.e("----throwable:" + throwable.getMessage());
            }
          }));

      VisitorsManager.getInstance().init();
      MessageManager.getInstance().getHistoryMessageList();


      homePageTrigger();

      return false;
    });

  }


  private void homePageTrigger() {
    RetrofitManager.getService().homePageTrigger().compose(RxCommon.rxCommon()).subscribe(new RespObserver<Void>() {
    });
  }


  private void queryUserBlockStatus() {
    RetrofitManager.getService()
        .ipJson(true)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            queryUserBlockStatus(o);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            queryUserBlockStatus("");
          }
        });

  }

  private void queryUserBlockStatus(Object ipJson) {
    RetrofitManager.getService()
        .queryUserBlockStatus(MyApp.getInstance().getTalkId(),
            MyApp.getInstance().getUserInfo() == null ? "" : MyApp.getInstance().getUserInfo().getPhone(),
            ipJson)
        .compose(RxCommon.rxCommon())
        .subscribeWith(new RespObserver<JSONObject>() {
          @Override
          public void onSucceed(JSONObject respData) {
            super.onSucceed(respData);
            final int userBlockStatus = respData.getIntValue("userBlockStatus");
            ApolloConfig.SHIELD = userBlockStatus == 2;
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            super.onFailed(errorCode, errorMsg);
          }
        });

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHwSupplementOrderEvent(HwSupplementOrderEvent hwSupplementOrderEvent) {

    if (hwSupplementOrderEvent.isStop) {
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
      }

    } else {
      if (PayUtils.getInstance(this).isHWPay()) {
        supplementtime = 0;
        if (handler != null) {
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              supplementtime++;
              supplementHwOrder();
              if (supplementtime >= 5) {
                if (handler != null) {
                  handler.removeCallbacksAndMessages(null);
                }
              }
            }
          }, 20000);
        }
      }

    }

  }

  int supplementtime = 0;

  public void supplementHwOrder() {
    if (PayUtils.getInstance(this).isHWPay()) {
      IapRequestHelper.initIap(this, new IapRequestHelper.SupplementHwOrderInterface() {
        @Override
        public void onSupplementHwOrder(String inAppPurchaseData, String inAppSignature) {
          new SelectPayTypePresenter(null, null, null).supplementHwOrder(MainActivity.this, inAppPurchaseData, inAppSignature);
        }
      });
    }

  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateApolloConfigEvent(UpdateApolloConfigEvent updateApolloConfigEvent) {
    AnchorRecomendUtil.startTimer();
  }

  public void checkEmulatorFromCache() {
    if (ApolloConfig.ANDROID_IMITATE == 0) {
      return;
    }
  }


  @Override
  protected void initData() {
    mBadgeView = new QBadgeView(this);
    mBadgeView.setShowShadow(false);
    mBadgeView.setBadgeTextSize(10, true);
    mBadgeView.setBadgeGravity(RTLUtils.isRight2Left() ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
    mBadgeView.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.red_common));
    mBadgeView.bindTarget(findViewById(R.id.main_tab_badge_chat));

    mBadgeView.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {

      @Override
      public void onDragStateChanged(int dragState, Badge badge, View targetView) {
        if (dragState == STATE_SUCCEED) {
          if (messageViewModel == null) {
            messageViewModel = new ViewModelProvider(MainActivity.this).get(MessageViewModel.class);
          }
          messageViewModel.getUnreadConversationList();
        }
      }
    });

    if (MyApp.getInstance().getUserInfo().isNotShowCircle()) {
      mBinding.guideLineMainTabBadgeChat.setGuidelinePercent(0.37f);
    }
    registerMessageListener();
    presenter.getShareEntrance();
  }

  @Override
  protected void initEvent() {
    mBinding.tabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (isOpen) {
          return;
        }
        mCurTabIndex = tab.getPosition();
        if (tab.getCustomView() != null) {
          AnimatUtils.addSpringAnim(tab.getCustomView().findViewById(R.id.tab_main_image));
        }
        switch (mCurTabIndex) {
          case 0:
            UMStatisticsManager.addHome();
            if (VisitorsManager.getInstance().showPackDialog()) {
              if (mCurTabIndex == 0 || VisitorsManager.getInstance().showMainPackDialog()) {
                VisitorsManager.getInstance().showPackDialog(MainActivity.this);
              }
            }
            break;
          case 1:
            if (isOpen) {
              return;
            }
            MessageListBean messageListBean = new MessageListBean();
            EventBus.getDefault().post(messageListBean);
            UMStatisticsManager.addChatPage();
            checkShowCircleEventDialog();
            if (MyApp.getInstance().getUserInfo().getUserType() == 6) {
              if (!ApolloConfig.isAuthActivity) {
                ApolloConfig.isAuthActivity = true;
                if (TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                  AskForBecomeChatterActivity.start(MainActivity.this, 1002, true);
                } else {
                  FaceAuthActivity.start(MainActivity.this, 1002, null, 2, true);
                }
              }
            }
            break;
          case INDEX_CIRCLE:
            if (isOpen) {
              return;
            }
            UMStatisticsManager.addSquarePage();
            if (MyApp.getInstance().getUserInfo().getUserType() == 6) {
              if (!ApolloConfig.isAuthActivity) {
                ApolloConfig.isAuthActivity = true;
                if (TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                  AskForBecomeChatterActivity.start(MainActivity.this, 1002, true);
                } else {
                  FaceAuthActivity.start(MainActivity.this, 1002, null, 2, true);
                }
              }
            }
            break;
          case 3:
            if (isOpen) {
              return;
            }
            UMStatisticsManager.addFatePage();
            if (MyApp.getInstance().getUserInfo().getUserType() == 6) {
              if (!ApolloConfig.isAuthActivity) {
                ApolloConfig.isAuthActivity = true;
                if (TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                  AskForBecomeChatterActivity.start(MainActivity.this, 1002, true);
                } else {
                  FaceAuthActivity.start(MainActivity.this, 1002, null, 2, true);
                }
              }
            }
            break;
          case 4:
            if (isOpen) {
              return;
            }
            UMStatisticsManager.addMyPage();
            if (MyApp.getInstance().getUserInfo().getUserType() == 6) {
              if (!ApolloConfig.isAuthActivity) {
                ApolloConfig.isAuthActivity = true;
                if (TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                    || TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                  AskForBecomeChatterActivity.start(MainActivity.this, 1002, true);
                } else {
                  FaceAuthActivity.start(MainActivity.this, 1002, null, 2, true);
                }
              }
            }
            break;
        }
        mBinding.viewPagerMain.setCurrentItem(mCurTabIndex, false);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        if (mBinding.viewPagerMain.getCurrentItem() == 2) {
          EventBus.getDefault().post(new ScrollToTopEvent());
        } else if (mBinding.viewPagerMain.getCurrentItem() == 0) {
          EventBus.getDefault().post(new ReSelectHomeTabEvent());
        }

        if (mBinding.viewPagerMain.getCurrentItem() == 1) {
          EventBus.getDefault().post(new ReSelectMessageTabEvent());
        }
      }
    });

    if (ProcessSystemNotifyManager.sharedInstance().getSystemNotifyInfo() != null) {
      try {
        ProcessSystemNotifyManager.sharedInstance().openActivity(ProcessSystemNotifyManager.sharedInstance().getSystemNotifyInfo());
        ProcessSystemNotifyManager.sharedInstance().resetSystemNotifyInfo();
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTabSelectEvent(TabSelectEvent tabSelectEvent) {
    if (mCurTabIndex == tabSelectEvent.index) {
      return;
    }
    mCurTabIndex = tabSelectEvent.index;
    TabLayout.Tab tab = mBinding.tabLayoutMain.getTabAt(mCurTabIndex);
    tab.getCustomView().setSelected(true);
    mBinding.viewPagerMain.setCurrentItem(mCurTabIndex, false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    mRestoringMainState = savedInstanceState != null;
    int initMainTab = savedInstanceState != null
        ? savedInstanceState.getInt("curTabIndex", INDEX_HOME)
        : getIntent().getIntExtra(BUNDLE_TO_PAGE, INDEX_HOME);
    mCurTabIndex = initMainTab;
    super.onCreate(savedInstanceState);
    selectMainTab(initMainTab, false);
    if (Config.getForceOfflineCode() != 0) {
      forceOffline(Config.getForceOfflineCode(), Config.getForceOfflineMsg());
      return;
    }
    AppCountInfoManage.addHomeFragmentShowCount();
    doubleClickBack();

    // 请求推送 Token
    OfflinePushUtil.requestPushToken(this);

    OneKeyLoginManager.getSharedInstance().preLogin(MyApp.getInstance(), null);

    onQueryUserPayStatus();

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetReConnectionEvent(NetReConnectionEvent netReConnectionEvent) {
    TicketManager.getSharedInstance().check(false);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    int selectTab = intent.getIntExtra(BUNDLE_TO_PAGE, INDEX_HOME);
    selectMainTab(selectTab, true);
  }

  private void selectMainTab(int pageIndex, boolean smoothScroll) {
    mCurTabIndex = validMainTab(pageIndex, mMainFragmentPagerAdapter.getCount());
    mBinding.viewPagerMain.setCurrentItem(mCurTabIndex, smoothScroll);
    TabLayout.Tab tab = mBinding.tabLayoutMain.getTabAt(mCurTabIndex);
    if (tab != null) {
      tab.select();
      if (tab.getCustomView() != null) {
        tab.getCustomView().setSelected(true);
      }
    }
  }

  private void initFromData() {
    int from = getIntent().getIntExtra(BUNDLE_FROM, 0);
    if (BUNDLE_FROM_MESSAGE == from) {
      AppCountInfoManage.addMessagePushClickCount();
    }
  }

  public void setCurrentTab(int tab) {
    mBinding.viewPagerMain.setCurrentItem(tab);
  }

  @Override
  protected void onDestroy() {
    onlineReminderSubscription.dispose();
    releaseMessageListener();
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
    compositeDisposable.dispose();
    EventBus.getDefault().unregister(this);
    AnchorRecomendUtil.stopTimer();
    DayTaskManager.getSharedInstance().reset();
    if (mMainFragmentPagerAdapter != null) {
      mMainFragmentPagerAdapter.clear();
    }
    GSYVideoManager.releaseAllVideos();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onForceOffline(ForceOfflineEvent forceOfflineEvent) {
    forceOffline(forceOfflineEvent.getCode(), forceOfflineEvent.getMsg());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLogout(LogoutEvent logoutEvent) {
    logout();
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInstallApk(InstallApkEvent installApkEvent) {
    UpdateManager.installApk(this, UpdateManager.getApkFilePath(this, Config.getApkDownloadId()));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderStatusChanged(OrderStatusEvent orderStatus) {
    if (mVideoFloatView != null) {
      mVideoFloatView.setStatus(orderStatus.getStatus(), false);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("curTabIndex", mCurTabIndex);
  }

  @Override
  public MainPresenter createPresenter() {
    return new MainPresenter(this);
  }

  private void forceOffline(int code, String msg) {
    Config.setForceOffline(0, "");
    switch (code) {
      case MyApp.FORCE_OFFLINE_KICKED:
        if (!Config.isUserLogout) {
          ToastUtil.showShortMessage(R.string.login_im_force_offline);
        }
        Config.isUserLogout = false;
        break;
      case 8051:
        ToastUtil.showShortMessage(R.string.login_im_sig_expired);
        break;
      default:
        ToastUtil.showShortMessage("Force Offline Code:" + code + " Msg:" + msg);
        break;
    }
    logout();
  }

  private void logout() {
    GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(3);
    ImUtils.logoutIM();
    IMMenuListUnreadUtils.reset();
    UserUtil.clearUserInfo(false);
    EnterActivityUtils.toNextStep(this);
  }


  private void logout(String msg) {
    GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(3);
    ImUtils.logoutIM();
    UserUtil.clearUserInfo(false);
    ActivityUtils.finishAllActivity();
    Intent intent = new Intent(this, LoginUmengActivity.class);
    intent.putExtra("bundle_tip", msg);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();

  }

  private void checkUpdate() {
    isShowUpdateDialog = AppVersionUpdateHelper.showCachedUpdate(this, true);
    if (UserUtil.shouldUpdateSystemInfo(MyApp.getInstance().getUserInfo())) {
      FlagAdnInterestingManager.clearData();
      presenter.updateUserVersionInfo();
    }
  }


  @Override
  public void shouldReUploadIconNickName() {
    UploadAvatarActivity.start(this, 1);
  }

  @Override
  public void shouldBannedDialog(int bannedChatStatus, String bannedChatReasion, long bannedChatEndTime) {
    String message = "";
    //判断封禁期限
    if (bannedChatStatus == 99) {
      message = getString(R.string.banned_result_permanent);
    } else {
      message = getString(R.string.banned_result_has_date, DateUtil.getYYMMDDHHMMHorizontalLine(bannedChatEndTime));
    }
    if (mInForeGround) {
      new CommonDialog.Builder(this)
          .setTitle(message)
          .setNegativeButton("", dialog -> {
          })
          .setPositiveClickListener(dialog -> {
            dialog.dismiss();
            logout();
          })
          .setCancelAble(false)
          .create()
          .show();
    } else {
      logout(message);
    }
  }

  @Override
  public void showWarningDialog(ReviewResultInfo reviewResultInfo) {
    new CommonDialog.Builder(this)
        .setTitle(getString(R.string.warning_title))
        .setDes(TextUtils.isEmpty(reviewResultInfo.banned.translateReason) ? getString(R.string.your_account_has_problem) : reviewResultInfo.banned.translateReason)
        .setIKnowButton(R.string.common_dialog_phone_registered_negative, new CommonDialog.OnDialogOptionClickListener() {
          @Override
          public void onClick(Dialog dialog) {
            if (ClickUtil.cantClick()) {
              return;
            }
            curDialog = dialog;
            presenter.updateUserStatus();
          }
        })
        .setCancelAble(false)
        .create()
        .show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void checkBanned(CheckBanStateEvent checkBanStateEvent) {
    presenter.getReviewIconNickNameResult();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void checkBanned1(CheckBanStateEvent1 checkBanStateEvent) {
    logout();
  }

  @Override
  public void onBackPressed() {
    if (null != mRequestBackListener && mRequestBackListener.requestBack()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void setRequestBackListener(RequestBackListener listener) {
    mRequestBackListener = listener;
  }

  public void setMsgUnread(int count) {
    if (mBadgeView != null) {
      mBadgeView.setBadgeNumber(count + sysMessageNumber);
    }
  }

  public void setSysMessageNumber(int msg) {
    sysMessageNumber = msg;
    onUnreadCountChanged();
  }

  @Override
  public void showOfficialEventDialog(OfficialEventInfo info) {
    if (isShowUpdateDialog) {
      return;
    }

    OfficialEventDialog dialog = new OfficialEventDialog(this, "official");
    dialog.setCancelable(false, false);
    dialog.show(info, this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBecomeChatterEvent(BecomeChatterEvent becomeChatterEvent) {
    if (becomeChatterEvent.isBecomeChatter) {
      presenter.getOrderStatus();
    } else {
      if (mVideoFloatView != null) {
        mVideoFloatView.setVisibility(View.GONE);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBecomeChatterEvent(MainBecomeChatterEvent mainBecomeChatterEvent) {
    int identStatus = MyApp.getInstance().getUserInfo().getIdentStatus();
    LogUtils.e("------->>> MainActivity identtatus:" + identStatus);
    if (mainBecomeChatterEvent.isBecomeChatter || identStatus == 0 || identStatus == 4
        || identStatus == 5 || identStatus == 7) {
      FaceAuthActivity.start(this, 1003, null, 1, mainBecomeChatterEvent.isBecomeChatter);
    }
  }

  @Override
  public void getOrderStatusSucceed(int status) {
    if (mVideoFloatView == null) {
      mVideoFloatView = new VideoFloatView(this);
      mVideoFloatView.setStatus(status, true);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
      mVideoFloatView.setLayoutParams(layoutParams);
      mVideoFloatView.setChangeStatusListener(new VideoFloatView.ChangeStatusListener() {
        @Override
        public void onChangeStatus() {
          presenter.setOrderStatus(VideoFloatView.mStatus == 0 ? 1 : 0);
        }
      });
      mBinding.rlContainer.addView(mVideoFloatView);
    } else {
      mVideoFloatView.setStatus(status, false);
    }
    mVideoFloatView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setOrderStatusSucceed(int status) {
    mVideoFloatView.setStatus(status, false);
  }

  @Override
  public void updateUserStatusSucceed() {
    if (curDialog != null && curDialog.isShowing()) {
      curDialog.dismiss();
      curDialog = null;
    }
  }

  @Override
  public void userNeedTicket() {
    TicketManager.getSharedInstance().startTicketActivity();
  }

  @Override
  public void onOfficialEvent(OfficialEventDialog officialEventDialog, OfficialEventInfo event) {
    if ("at_01".equals(event.getType())) {
      AppCountInfoManage.addActivityClickCount();
      OpenVipActivity.start(this, this, REQ_CODE_VIP, 0);
      officialEventDialog.dismiss();
    }
  }

  private void checkShowCircleEventDialog() {

    OfficialEventInfo officialEventInfo = OfficialEventUtil.getPromptDialog("st_03");
    if (officialEventInfo != null) {
      showOfficialEventDialog(officialEventInfo);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    BaiDuStatUtils.onEnd(this, mMainFragmentPagerAdapter.getName(mCurTabIndex));
    mInForeGround = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    FaceAuthActivity.isStartActivity = false;
    BaiDuStatUtils.onStart(this, mMainFragmentPagerAdapter.getName(mCurTabIndex));
    mInForeGround = true;
    ActivityUtils.finishActivityWithClass(ChatActivity.class);
    onUnreadCountChanged();

    if (VisitorsManager.getInstance().showPackDialog()) {
      if (mCurTabIndex == 0 || VisitorsManager.getInstance().showMainPackDialog()) {
        VisitorsManager.getInstance().showPackDialog(MainActivity.this);
      }
    }

    if (!TextUtils.isEmpty(ApolloConfig.ANNOUNCEMENT)) {
      initMarquee();
    }


  }

  private void initMarquee() {
    if (TextUtils.isEmpty(mBinding.tvMarquee.getText())) {
      mBinding.tvMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      mBinding.tvMarquee.setSingleLine(true);
      mBinding.tvMarquee.setMarqueeRepeatLimit(-1);
      mBinding.tvMarquee.setFocusable(true);
      mBinding.tvMarquee.setFocusableInTouchMode(true);
      mBinding.tvMarquee.requestFocus();
      mBinding.tvMarquee.setText(ApolloConfig.ANNOUNCEMENT);
      ImmersionBar.with(this).titleBar(mBinding.errorLayout).init();
      mBinding.tvMarquee.setSelected(true);
      mBinding.errorLayout.setVisibility(View.VISIBLE);
      mBinding.closeImage.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          mBinding.errorLayout.setVisibility(View.GONE);
          mBinding.tvMarquee.setText("");
          ApolloConfig.ANNOUNCEMENT = "";
          mBinding.tvMarquee.setSelected(false);
          mBinding.tvMarquee.setFocusable(false);
          mBinding.tvMarquee.setFocusableInTouchMode(false);
        }
      });
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBindAccountEvent(BindAccountEvent bindAccountEvent) {
    BindAccountManager.getInstance().checkBind();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnnouncementEvent(AnnouncementEvent announcementEvent) {
    if (!TextUtils.isEmpty(ApolloConfig.ANNOUNCEMENT)) {
      initMarquee();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      EventBus.getDefault().post(new VideoPaySucceedEvent());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGrapChatEvent(GrapChatEvent grapChatEvent) {
    if (grapChatEvent.isShowGrapChatView) {
      if (ActivityUtils.containsActivity(Audio1CallActivity.class) || ActivityUtils.containsActivity(AudioCallActivity.class) || ActivityUtils.containsActivity(
          VideoCallActivity4.class) || ActivityUtils.containsActivity((VideoCallActivity5.class)) || GrapChatPopWindowManager.getInstance().isGrapChatViewVisible()) {
        return;
      }
      GrapChatPopWindowManager.getInstance().setGrapChatViewVisible(true);

      if (grapChatEvent.userInfo != null) {
        grapUserInfo = grapChatEvent.userInfo;
      }
      if (GrapChatPopWindowManager.getInstance().canDrawOverlays(this)) {
        showGrapChatBottomView(grapUserInfo);
      } else {
        new CommonDialog.Builder(ActivityUtils.currentActivity())
            .setTitle(getString(R.string.need_open_float_permission))
            .setPositiveButton(R.string.open_permission, new CommonDialog.OnDialogOptionClickListener() {
              @Override
              public void onClick(Dialog dialog) {
                showGrapChatBottomView(grapUserInfo);
                dialog.dismiss();
              }
            }).setNegativeButton(R.string.not_open_permission, new CommonDialog.OnDialogOptionClickListener() {
          @Override
          public void onClick(Dialog dialog) {
            dialog.dismiss();
            GrapChatPopWindowManager.getInstance().setGrapChatViewVisible(false);
          }
        })
            .setCancelAble(false)
            .show();
      }
    } else {
      GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(3);
    }

  }

  private void showGrapChatBottomView(IMUserInfo userInfo) {
    GrapChatPopWindowManager.getInstance().showGrapChatBottomView(ActivityUtils.currentActivity(), new OnClickListener() {
      @Override
      public void onClick(View view) {
        GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(2);
        presenter.createGrapChatVideoCallOrder(userInfo);
      }
    });
  }


  @Override
  public void createVideoCallOrderSuccess(VideoOrderResultInfo data) {
    if (data.userInfo != null) {
      GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(2);
      VideoOrderGrapChatInfo videoOrderInfo = new VideoOrderGrapChatInfo();
      videoOrderInfo.orderNum = data.orderNo;
      videoOrderInfo.channelName = data.channelName;
      videoOrderInfo.userInfo = data.userInfo;
      VideoCallUtil3.sendGrapChatMsg(data.userInfo.getTalkId(), videoOrderInfo);
    } else {
      GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(3);
      showToast(MyApp.getInstance().getString(R.string.cant_grap_chat_please_go_on));
    }

  }

  @Override
  public void createVideoCallOrderFailed(int errorCode) {
    GrapChatPopWindowManager.getInstance().updateGrapChatBottomView(3);
    if (errorCode == 135) {
      showToast(MyApp.getInstance().getString(R.string.cant_grap_chat_please_go_on));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showSystemNoticeDialog(SystemNoticeMainEvent systemNoticeMainEvent) {
    String SYSTEM_NOTICE_EVENT = (String) SPUtil.get(MainActivity.this, "SYSTEM_NOTICE_EVENT", "");
    if (TextUtils.isEmpty(SYSTEM_NOTICE_EVENT) || !DateUtil.isToday(SYSTEM_NOTICE_EVENT)) {
      SPUtil.put(MainActivity.this, "SYSTEM_NOTICE_EVENT", DateUtil.getNowDateFormat("yyyy-MM-dd HH:mm:ss"));
      new CommonDialog.Builder(this)
          .setTitle(getString(R.string.video_violation_warning))
          .setDes(R.string.you_are_suspected)
          .setIKnowButton(R.string.common_dialog_phone_registered_negative, new CommonDialog.OnDialogOptionClickListener() {
            @Override
            public void onClick(Dialog dialog) {
              SystemNoticeInfo.isDialog = false;
              dialog.dismiss();
            }
          })
          .setCancelAble(false)
          .create()
          .show();
    }

  }

  @Override
  public void fillUserInfo(UserInfo data) {
    if (data.getIdentStatus() == 4) {
      LogUtils.e("------------>>>>MainActivity   fillUserInfo.getIdentStatus：" + data.getIdentStatus());
      FaceAuthActivity.start(this, 1003, null, 1, true);
    } else if (data.getIdentStatus() == 7) {
      LogUtils.e("------------>>>>MainActivity   fillUserInfo.getIdentStatus：" + data.getIdentStatus());
      FaceAuthActivity.start(this, 1003, null, 1, true);
    }
    HighFrequencyChatLimitManager.getInstance().syncFromUserInfo(data);
    UserUtil.updateUserInfo(data);
  }

  @Override
  public void checkVersionSucceed(String data) {
    UpdateManager.saveVersionInfo(this, data);
    if (!isFinishing()) {
      isShowUpdateDialog = AppVersionUpdateHelper.showCachedUpdate(this, true);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVerifyImageEvent(VerifyImageEvent verifyImageEvent) {
    getVerifyImage(verifyImageEvent.id);
  }

  public void getVerifyImage(String id) {
    SpUtils.putBoolean(MyApp.getInstance(), "isVerifyImage", true);
    showProgressView();
    RetrofitManager.getService().getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(),
        MyApp.getInstance().getTalkId(), 11)
        .compose(RxCommon.rxCommon())
        .subscribeWith(new RespObserver<JSONObject>() {
          @Override
          public void onSucceed(JSONObject respData) {
            super.onSucceed(respData);
            hideProgressView();
            mImageVerifyInfo = RespUtil.getObject(respData, "imageVerify", ImageVerifyInfo.class);
            mVerifyImageDialog = new VerifyImageDialog.Builder(ActivityUtils.currentActivity())
                .setCutOutImage(mImageVerifyInfo.cutoutImage)
                .setOriginImage(mImageVerifyInfo.originImage)
                .setShadeImage(mImageVerifyInfo.shadeImage)
                .setCancelAble(false)
                .setY(Float.valueOf(mImageVerifyInfo.y))
                .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                  @Override
                  public void onRefreshClick() {
                    showProgressView();
                    RetrofitManager.getService().getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(),
                        MyApp.getInstance().getTalkId(), 11)
                        .compose(RxCommon.rxCommon())
                        .subscribeWith(new RespObserver<JSONObject>() {
                          @Override
                          public void onSucceed(JSONObject respData) {


                            mImageVerifyInfo = RespUtil.getObject(respData, "imageVerify", ImageVerifyInfo.class);
                            mVerifyImageDialog.refresh(mImageVerifyInfo);
                            hideProgressView();
                          }

                          @Override
                          public void onFailed(int errorCode, String errorMsg) {
                            super.onFailed(errorCode, errorMsg);
                            hideProgressView();
                          }
                        });

                  }
                }).setDragListener(x -> {
                  showProgressView();
                  RetrofitManager.getService().checkVerifyImage1(MyApp.getInstance().getUserInfo().getNationCode(),
                      MyApp.getInstance().getTalkId(), String.valueOf(x), mImageVerifyInfo == null ? "0" : mImageVerifyInfo.y, id, 11)
                      .compose(RxCommon.rxCommon())
                      .subscribeWith(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject respData) {
                          super.onSucceed(respData);
                          hideProgressView();
                          mVerifyImageDialog.succeed();


                          SpUtils.putBoolean(MyApp.getInstance(), "isVerifyImage", false);
                          SpUtils.putString(MyApp.getInstance(), "isVerifyImageId", "");
                        }

                        @Override
                        public void onFailedWithData(int code, String errorMsg, JSONObject respData) {
                          hideProgressView();
                          mVerifyImageDialog.fail();
                          if (code == 107 || code == 127) {
                            mImageVerifyInfo = RespUtil.getObject(respData, "imageVerify", ImageVerifyInfo.class);
                            mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                          }
                        }
                      });
                })
                .create();
            hideProgressView();
            mVerifyImageDialog.show();
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            super.onFailed(errorCode, errorMsg);
            hideProgressView();
          }
        });
  }

  public void onQueryUserPayStatus() {
    RetrofitManager.getService().queryUserPayStatus(MyApp.getInstance().getUserInfo().getTalkId())
        .compose(RxCommon.rxCommon())
        .subscribeWith(new RespObserver<JSONObject>() {
          @Override
          public void onSucceed(JSONObject respData) {
            super.onSucceed(respData);
            int userPayStatus = respData.getIntValue("userPayStatus");
            MyApp.getInstance().setUserPayStatus(userPayStatus);
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            super.onFailed(errorCode, errorMsg);
          }
        });
  }


  private void initWorlds() {
    RetrofitManager.getService().getChatWords()
        .compose(RxCommon.rxCommon())
        .subscribeWith(new RespObserver<JSONObject>() {
          @Override
          public void onSucceed(JSONObject respData) {
            super.onSucceed(respData);
            String data = respData.getString("words");
            if (TextUtils.isEmpty(data)) {
              return;
            }
            ApolloConfig.worlds = Arrays.asList(data.split(","));
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            super.onFailed(errorCode, errorMsg);
          }
        });
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQueryUserInfo(QueryUserInfoEvent queryUserInfoEvent) {
    LogUtils.e("------------>>>>MainActivity   QueryUserInfoEvent");
    presenter.queryUserInfo(MyApp.getInstance().getTalkId(), false);
  }

  // ---RongIMKit start

  public void onUnreadCountChanged() {
    if (RongCoreClient.getInstance().getCurrentConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
      String token = MyApp.getInstance().getToken();
      IMCenter.getInstance().connect(token, 15 * 1000, null);
    }

    RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{
        Conversation.ConversationType.PRIVATE}, new RongIMClient.ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer integer) {
        setMsgUnread(integer);
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {

      }
    });
  }

  // ---RongIMKit end

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQueryUserInfo(QueryCmdUserInfoEvent queryCmdUserInfoEvent) {
    MyApp.getInstance().getUserInfo().setBannedChat(2);
    UserUtil.updateUserInfo(MyApp.getInstance().getUserInfo());
    FaceAuthActivity.start(this, 1003, null, 1, true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGiftBagsEvent(GiftBagsEvent giftBagsEvent) {

    Activity activity = ActivityUtils.currentActivity();

    if (activity == null || !(activity instanceof FragmentActivity)) {
      return;
    }
    NewbiePackShowDayDialog.Builder builder = new NewbiePackShowDayDialog.Builder((FragmentActivity) activity, giftBagsEvent);
    builder.show();
  }

  public void initAdolescent() {
    if (PayUtils.getInstance(this).isGoogle()) {
      return;
    }

    long data_time = (long) SPUtil.get(MainActivity.this, "data_time", 0L);
    boolean isopen = (boolean) SPUtil.get(MainActivity.this, "OPEN_AD_OPEN", false);
    long timeStamp = ToolDateTime.date2TimeStamp(ToolDateTime.getNowDateFormat("yyyy-MM-dd"));
    if (data_time == 0 || data_time < timeStamp || isopen) {
      builder = new AdolescentDialog.Builder(MainActivity.this, isopen);
      builder.show().addOnDismissListener(new BaseDialog.OnDismissListener() {
        @Override
        public void onDismiss(BaseDialog dialog) {
          long timeStamp = ToolDateTime.date2TimeStamp(ToolDateTime.getNowDateFormat("yyyy-MM-dd"));
          SPUtil.put(MainActivity.this, "data_time", timeStamp);
        }
      });
    }

  }

  private void closLine(OnlineReminderInfo onlineReminderInfo, boolean chat) {
    if (onlineReminderInfo != null) {
      if (chat) {
        // 进入聊天
        ChatActivity.navToChat(this, onlineReminderInfo.remindTalkId, onlineReminderInfo.name,
            MyApp.getInstance().getTalkId(), null, null, 0, 0, Conversation.ConversationType.PRIVATE);
      }
      AppDatabase.getInstance().getOnLineDao().deleteOnLineById(onlineReminderInfo.id).subscribeOn(
          Schedulers.io()).observeOn(
          AndroidSchedulers.mainThread()).subscribe(new Action() {

        @Override
        public void run() throws Exception {
          LogUtils.e("----------->>>");
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
      });

    }

  }


  private ImageView topCloseImage;

  private View getLineLayout() {

    lineView = LayoutInflater.from(this).inflate(R.layout.main_line_layout, null);

    lineView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
        , ConstraintLayout.LayoutParams.WRAP_CONTENT));

    recyclerView = lineView.findViewById(R.id.recycler_view);

    topCloseImage = lineView.findViewById(R.id.top_close_image);

    topCloseImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDatabase.getInstance().getOnLineDao().deleteOnLineByTailkId(MyApp.getInstance().getTalkId()).subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(new Action() {

          @Override
          public void run() throws Exception {
            LogUtils.e("----------->>>");
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {

          }
        });
      }
    });

    downImage = lineView.findViewById(R.id.down_image);

    downImage.setSelected(false);

    recyclerView.setLayoutManager(new SwipeCardLayoutManager());
    onLineAdapter = new MainOnLineAdapter();

    CardConfig.initConfig(this);
    recyclerView.setAdapter(onLineAdapter);

    recyclerView.addItemDecoration(new
        DividerItemDecoration(this, 1, R.drawable.divider_10));

    onLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.close) {
          // 关闭

          closLine(onLineAdapter.getItem(position), false);

        } else if (view.getId() == R.id.click) {
          // 点击聊天
          closLine(onLineAdapter.getItem(position), true);
        }

      }
    });


    downImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        downImage.setSelected(!downImage.isSelected());
        onLineAdapter.setOpen(downImage.isSelected());

        if (downImage.isSelected()) {
          downImage.setImageResource(R.mipmap.main_line_close);
          recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

          recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        } else {
          int line = 0;
          int number = onLineAdapter.getItemCount();
          if (number > 2) {
            line = 2;
          } else if (number > 1) {
            line = 1;
          }

          recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(MainActivity.this, 90) + CardConfig.TRANS_Y_GAP * line));

          recyclerView.setLayoutManager(new SwipeCardLayoutManager());
          downImage.setImageResource(R.mipmap.main_line_down);

        }


      }
    });

    return lineView;
  }


  private final SerialDisposable onlineReminderSubscription = new SerialDisposable();

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBiePackEvent(BiePackEvent biePackEvent) {

    if (biePackEvent == null) {
      return;
    }

    if (biePackEvent.isShowView == 0) {
      mBinding.bottomLayout.setVisibility(View.GONE);
    } else if (biePackEvent.isShowView == 1) {
      mBinding.bottomLayout.setVisibility(View.VISIBLE);
      mBinding.bottomLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          mBinding.bottomLayout.setVisibility(View.GONE);
          startActivity(new Intent(MainActivity.this, NewbiePackActivity.class));
          VisitorsManager.getInstance().biePack(0);
        }
      });
    } else if (biePackEvent.isShowView == 2) {
      if (ActivityUtils.currentActivity() instanceof MainActivity) {
        VisitorsManager.getInstance().showPackDialog(MainActivity.this);
      }
    }
  }

  @Override
  public void onLoginSDKSuccess() {

  }

  @Override
  public void onLoginSDKFailed(String module, int errorCode, String errMsg) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateAppVersionEvent(UpdateAppVersionEvent updateAppVersionEvent) {
    AppVersionUpdateHelper.requestVersionInfo(this, true);
  }

  private int[] tabImgIdArr;

  private static int validMainTab(int tab, int total) {
    if (tab < 0 || tab >= total) {
      return 0;
    }
    return tab;
  }
}
