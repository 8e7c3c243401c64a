/*
 * Shows an option list for either a moment or a user profile; the rows are built in
 * queryShieldSuccess from the result of a shield or blacklist lookup on the other user's talk ID.
 * A start overload packs the moment or user as Gson JSON. initData parses it back and runs
 * queryBackList for user launches or queryShield otherwise. Share and follow choices go back to
 * the caller as RESULT_OK data, while report, shield, blacklist, delete, ban and reminder choices
 * go to the presenter or to other screens. Success callbacks post EventBus events carrying the
 * talk ID, then close with no transition.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.ShieldModel;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.MyServiceInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCicleOptionBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CommitFinishedEvent;
import com.melnetro.zenvevel.eventbus.OneLineOneCircleListEvent;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.shield.ShieldContract;
import com.melnetro.zenvevel.ui.circle.shield.ShieldPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class CircleOptionActivity extends MvpActivity<ActivityCicleOptionBinding, ShieldContract.ShieldView, ShieldPresenter>
        implements ShieldContract.ShieldView {

    public static final String BUNDLE_FROM = "bundle_from";
    public static final String BUNDLE_MOMENTS_INFO = "bundle_moments_info_info";
    public static final String BUNDLE_USER_INFO = "bundle_moments_user_info";
    public static final String BUNDLE_MOMENTS_INFO_TAG = "bundle_moments_info_tab";
    /**
     * Result extra naming the chosen row: 0 for share and 1 for follow, the same values as
     * CIRCLE_OPTION_SHARE and CIRCLE_OPTION_FOLLOW.
     */
    public static final String BUNDLE_RESULT_REQUEST = "bundle_result_request";
    /**
     * Boolean extra set only by the user overload; it selects the blacklist lookup and the
     * blacklist row instead of the shield row.
     */
    public static final String BUNDLE_USER = "bundle_user";
    public static final int CIRCLE_OPTION_SHARE = 0;
    public static final int CIRCLE_OPTION_FOLLOW = 1;
    public static final int CIRCLE_OPTION_BLOCK = 2;
    /**
     * The BUNDLE_FROM value that adds the follow row; launches without BUNDLE_FROM read -1 and get
     * no follow row.
     */
    public static final int FROM_PERSONAL_INFO = 0;
    /**
     * initData fills mMomentInfo when moment JSON is present and mUserInfo otherwise, so the other
     * one stays null.
     */
    private MomentInfo mMomentInfo;
    private UserInfo mUserInfo;
    private int mFrom;


    /**
     * Each overload serializes its model with the app Gson and launches for a result, so share and
     * follow choices come back through the caller's onActivityResult.
     */
    public static void start(Activity activity, int requestCode, MomentInfo momentInfo) {
        Intent intent = new Intent(activity, CircleOptionActivity.class);
        intent.putExtra(BUNDLE_MOMENTS_INFO, MyApp.getInstance().getGson().toJson(momentInfo));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode, MomentInfo momentInfo) {
        Intent intent = new Intent(context, CircleOptionActivity.class);
        intent.putExtra(BUNDLE_MOMENTS_INFO, MyApp.getInstance().getGson().toJson(momentInfo));
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode, MomentInfo momentInfo, String from) {
        Intent intent = new Intent(context, CircleOptionActivity.class);
        intent.putExtra(BUNDLE_MOMENTS_INFO_TAG, from);
        intent.putExtra(BUNDLE_MOMENTS_INFO, MyApp.getInstance().getGson().toJson(momentInfo));
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, MomentInfo momentInfo, String from) {
        Intent intent = new Intent(activity, CircleOptionActivity.class);
        intent.putExtra(BUNDLE_MOMENTS_INFO, MyApp.getInstance().getGson().toJson(momentInfo));
        intent.putExtra(BUNDLE_MOMENTS_INFO_TAG, from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launch path for a user: it sets BUNDLE_USER and BUNDLE_FROM, so passing
     * FROM_PERSONAL_INFO adds the follow row.
     */
    public static void start(Activity activity, int requestCode, UserInfo userInfo, int from) {
        Intent intent = new Intent(activity, CircleOptionActivity.class);
        intent.putExtra(BUNDLE_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo));
        intent.putExtra(BUNDLE_FROM, from);
        intent.putExtra(BUNDLE_USER, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ShieldPresenter createPresenter() {
        return new ShieldPresenter(this);
    }

    @Override
    protected ActivityCicleOptionBinding getContentView() {
        return ActivityCicleOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));

        // Slides the list up from 200 px below its place while fading it from 0.6 to full opacity,
        // both over 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.rcv, "translationY", 200, 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBinding.rcv, "alpha", (float) 0.6, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(objectAnimator2);
        animatorSet.setDuration(200).start();

        // Defaults to -1 when absent, which never equals FROM_PERSONAL_INFO.
        mFrom = getIntent().getIntExtra(BUNDLE_FROM, -1);
    }

    @Override
    protected void initData() {
        String momentInfo = getIntent().getStringExtra(BUNDLE_MOMENTS_INFO);
        // Moment JSON takes priority; the user JSON is parsed only when no moment was passed.
        if (!TextUtils.isEmpty(momentInfo)) {
            mMomentInfo = MyApp.getInstance().getGson().fromJson(momentInfo, MomentInfo.class);
        } else {
            mUserInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_USER_INFO), UserInfo.class);
        }
        // User launches check the blacklist and every other launch checks the shield list, both
        // for the talk ID from getOtherTalkID.
        boolean isFromUser = getIntent().getBooleanExtra(BUNDLE_USER, false);
        if (isFromUser) {
            presenter.queryBackList(getOtherTalkID());
        } else {
            presenter.queryShield(getOtherTalkID());
        }
    }

    @Override
    protected void initEvent() {
        // Tapping the background view closes the screen without choosing an option.
        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    public void hide() {
        finishSelf();
    }

    private void finishSelf() {
        finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void shieldSuccess() {
        ShieldModel.addToShieldList(getOtherTalkID());
        ToastUtil.showShortMessage(R.string.Blacklisted_successfully);
        EventBus.getDefault().post(new BlockOneCircleListEvent(getOtherTalkID()));
        finishSelf();
    }

    @Override
    public void noShieldSuccess() {
        showToast(getString(R.string.lin_Success));
        // Unshield and reminder success both post OneLineOneCircleListEvent with the other user's
        // talk ID.
        EventBus.getDefault().post(new OneLineOneCircleListEvent(getOtherTalkID()));
        finishSelf();
    }

    @Override
    public void noremindSuccess() {
        showToast(getString(R.string.lin_Success));
        EventBus.getDefault().post(new OneLineOneCircleListEvent(getOtherTalkID()));
        finishSelf();
    }


    @Override
    public void commitFinished(boolean isToast) {
        // With isToast true no toast is shown here and a CommitFinishedEvent is posted instead;
        // with false the report-finished toast shows. Either way the screen closes with the
        // default transition, unlike finishSelf.
        if (isToast) {
            EventBus.getDefault().post(new CommitFinishedEvent());
        } else {
            ToastUtil.showShortMessage(R.string.report_commit_finished);
        }
        finish();
    }

    @Override
    public void queryShieldSuccess(List<BlackListInfo> list) {
        List<MyServiceInfo> infos = new ArrayList<>();
        boolean isSpecial = ApolloManager.isCurrentUserSpecial(); //是否是特殊用户,有些特权(举报强制删除和封禁)

        // A null or empty lookup result sets isShield, so the rows offer to add to the blacklist
        // or to shield; a non-empty result offers removal instead. Cases 4 and 5 reuse this flag
        // to pick the presenter call.
        boolean isShield = list == null || list.size() == 0;
        // hot starts at 1, so user launches, which have no moment, still get the report row.
        Integer hot = 1;
        boolean isFollowed = false;
        // isSelf can become true only for moments, when the viewer's talk ID matches the moment
        // author's.
        boolean isSelf = false;
        if (mMomentInfo != null) {
            isSelf = TextUtils.equals(MyApp.getInstance().getTalkId(), mMomentInfo.getTalkId());
            isFollowed = mMomentInfo.isConcern();
            hot = mMomentInfo.getHotDynamic();
        } else {
            isFollowed = mUserInfo.getIsConcern() == 0;
        }

        // Whether moment JSON is in the launch intent decides if a special user gets delete or
        // ban.
        boolean isHasMomentInfo = !TextUtils.isEmpty(getIntent().getStringExtra(BUNDLE_MOMENTS_INFO));

        // Share is offered only for moments, and only when UMShareManager.isGooglePlayMarket is
        // false.
        if (!UMShareManager.isGooglePlayMarket()) {
            if (mMomentInfo != null) {
                infos.add(new MyServiceInfo(0, R.string.share_title, 1));
            }
        }
        if (mFrom == FROM_PERSONAL_INFO) {
            infos.add(new MyServiceInfo(0, isFollowed ? R.string.share_un_focus : R.string.share_focus, 2));
        }

        // Report needs a non-zero hot value and content from someone else; for example, a moment
        // with hot 0 gets no report row.
        if (hot != 0 && !isSelf) {
            infos.add(new MyServiceInfo(0, R.string.share_report, 3));
        }

        // Reminder rows appear only for users: remind state 2 gives the cancel row (type 9), and
        // any other state gives the add row (type 8).
        if (!isSelf) {
            if (mUserInfo != null) {
                infos.add(mUserInfo.getIsRemind() == 2 ? new MyServiceInfo(0, R.string.Cancel_reminder, 9)
                        : new MyServiceInfo(0, R.string.Online_reminder, 8));
            }
        }

        if (!isSelf) {
            // User launches get the blacklist row (type 4) and moment launches the shield row
            // (type 5); neither appears on the viewer's own moment.
            if (getIntent().getBooleanExtra(BUNDLE_USER, false)) {
                infos.add(new MyServiceInfo(0, isShield ? R.string.chat_setting_add_to_black_list : R.string.chat_setting_remove_from_black_list, 4));
            } else {
                infos.add(new MyServiceInfo(0, isShield ? R.string.circle_option_shield : R.string.circle_option_un_shield, 5));
            }
        }

        // Special users get delete (type 6) for moments or ban (type 7) for users.
        if (isSpecial) {
            if (isHasMomentInfo) {
                infos.add(new MyServiceInfo(0, R.string.system_message_delete, 6));
            } else {
                infos.add(new MyServiceInfo(0, R.string.ban, 7));
            }
        }

        // Cancel is always the last row and the only one built with a non-zero first argument, a
        // color resource.
        infos.add(new MyServiceInfo(R.color.colorAccent1, R.string.cancel, 0));

        DialogCircleOptionAdapter dialogCircleOptionAdapter = new DialogCircleOptionAdapter();
        dialogCircleOptionAdapter.setNewData(infos);
        mBinding.rcv.setAdapter(dialogCircleOptionAdapter);
        mBinding.rcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_f5f5f9));
        dialogCircleOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks dispatch on the row's type code, not its position, so rows can be added
                // or reordered above without breaking the handling.
                MyServiceInfo myServiceInfo = dialogCircleOptionAdapter.getItem(position);
                if (myServiceInfo == null) {
                    return;
                }
                switch (myServiceInfo.type) {
                    case 0:
                        finishSelf();
                        break;
                    case 1:
                        // Share and follow are not performed here: the original JSON goes back to
                        // the caller with BUNDLE_RESULT_REQUEST 0 or 1.
                        Intent intent = new Intent();
                        intent.putExtra(BUNDLE_MOMENTS_INFO, getIntent().getStringExtra(BUNDLE_MOMENTS_INFO));
                        intent.putExtra(BUNDLE_RESULT_REQUEST, 0);
                        setResult(RESULT_OK, intent);
                        finishSelf();
                        break;
                    case 2:
                        Intent intent2 = new Intent();
                        intent2.putExtra(BUNDLE_MOMENTS_INFO, getIntent().getStringExtra(BUNDLE_MOMENTS_INFO));
                        intent2.putExtra(BUNDLE_USER_INFO, getIntent().getStringExtra(BUNDLE_USER_INFO));
                        intent2.putExtra(BUNDLE_RESULT_REQUEST, 1);
                        setResult(RESULT_OK, intent2);
                        finishSelf();
                        break;
                    case 3:
                        if (mMomentInfo != null) {
                            BaiDuStatUtils.addMomentsOptionClickReport();
                            // The option list is hidden while the confirm dialog shows, and any
                            // dismissal of that dialog closes this screen.
                            mBinding.viewContent.setVisibility(View.GONE);
                            Dialog dialog = DialogUtils.showConfirmDialog(CircleOptionActivity.this, getString(R.string.report_moments),
                                    confirmDialog -> presenter.commit(mMomentInfo),
                                    cancelDialog -> cancelDialog.dismiss());
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finishSelf();
                                }
                            });
                        } else {
                            // Without a moment, the user is reported through ReportActivity by
                            // talk ID.
                            ReportActivity.report(CircleOptionActivity.this, mUserInfo.getTalkId());
                            finishSelf();
                        }

                        break;

                    case 4:
                        if (isShield) {
                            presenter.backOne(getOtherTalkID());
                        } else {
                            presenter.noBackOne(getOtherTalkID());
                        }
                        break;

                    case 5:
                        if (isShield) {
                            presenter.shieldOne(getOtherTalkID());
                        } else {
                            presenter.noShieldOne(getOtherTalkID());
                        }
                        break;

                    case 6:
                        presenter.deleteCircleItem(mMomentInfo);
                        break;

                    case 7:
                        new BanDialog.Builder(CircleOptionActivity.this).setOnClickListener(new BanDialog.BanOnClickListener() {
                            @Override
                            public void onClick(int date, int reasonPosition, String content) {
                                // Reason index 5 sends "reason-other" with the typed text; any
                                // other index maps to "reason-" plus (100 + index) with empty
                                // text, so index 2 gives "reason-102".
                                presenter.insertImpeachrecord(mUserInfo, MyApp.getInstance().getTalkId(), date,
                                        reasonPosition == 5 ? "reason-other" : ("reason-" + (100 + reasonPosition)),
                                        reasonPosition == 5 ? content : "");
                            }
                        }).create().show();
                        break;

                    case 8:
                        // Adding an online reminder requires a vip value above 0; otherwise the
                        // VIP dialog opens with request code 1002.
                        if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                            presenter.addStartRemind(mUserInfo.getTalkId());
                        } else {
                            OpenVipDialogActivity.start(CircleOptionActivity.this, CircleOptionActivity.this, 1002, 7);
                        }
                        break;

                    case 9:
                        presenter.deleteStartRemind(mUserInfo.getTalkId());
                        break;
                }
            }
        });

    }

    /**
     * Needs mMomentInfo or mUserInfo to be set; when a moment is present, its author's ID is used.
     */
    private String getOtherTalkID() {
        return mMomentInfo != null ? mMomentInfo.getTalkId() : mUserInfo.getTalkId();
    }
}
