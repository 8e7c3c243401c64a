/*
 * Shows a paged list of either the user's fans or the users they follow, with two header tabs to
 * switch between the modes. mType picks the mode, and updateView restyles the tabs and asks the
 * presenter for the first page. The presenter answers through fillListSucceed or fillListFailed,
 * which replace or append rows and end the swipe loading. A scroll listener preloads the next page
 * near the end of the list, guarded by mInPreload. Row child clicks follow or unfollow through
 * CircleModel, delete a fan after a dialog, or open the profile screen for a result that can
 * update follow state.
 */
package com.melnetro.zenvevel.ui.fans;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.FansInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityFansListBinding;
import com.melnetro.zenvevel.eventbus.FansChangeEvent;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleModel;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.dialog.DeleteFansDialog;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

/**
 * 粉丝列表
 */
public class FansListActivity extends MvpActivity<ActivityFansListBinding, FansListContract.FansListView, FansListPresenter> implements FansListContract.FansListView, OnRefreshLoadListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The mode values that FansListAdapter also checks when binding rows.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_FOLLOWS = 2;
    /**
     * onActivityResult matches this code to recognise a return from the profile screen.
     */
    public static final int REQUEST_CODE_TO_PERSONALINFO_CODE = 1001;
    /**
     * Set after the scroll listener asks for the next page. While it is true onLoadMore does
     * nothing, and both fill callbacks clear it.
     */
    private boolean mInPreload;

    private RcvLoadManger mRcvLoadManger;

    /**
     * Current list mode, TYPE_FANS or TYPE_FOLLOWS; every query, refresh and click path reads it.
     */
    private int mType;

    private FansListAdapter mAdapter;

    private CircleModel mCircleModel;
    /**
     * Created on first use and then reused; each deleteFans call replaces its click listener with
     * one bound to the new fan.
     */
    private DeleteFansDialog deleteFansDialog = null;

    /**
     * Passes the mode as the "type" extra, which initView reads and defaults to TYPE_FANS.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, FansListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else if (id == R.id.tv_follow) {
            mType = TYPE_FOLLOWS;
            updateView();
        } else if (id == R.id.tv_fans) {
            mType = TYPE_FANS;
            updateView();
        }
    }

    @Override
    protected ActivityFansListBinding getContentView() {
        return ActivityFansListBinding.inflate(getLayoutInflater());
    }

    /**
     * First resets both tabs to unselected, 14sp, plain and without an underline drawable. It then
     * marks the chosen tab as selected, bold and 18sp with the underline, and sets the adapter
     * mode before the query so new rows bind in that mode. An unknown type shows an error and
     * finishes without querying.
     */
    private void updateView() {
        mBinding.tvFollow.setSelected(false);
        mBinding.tvFans.setSelected(false);
        mBinding.tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBinding.tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBinding.tvFans.getPaint().setFakeBoldText(false);
        mBinding.tvFollow.getPaint().setFakeBoldText(false);
        mBinding.tvFans.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mAdapter.setType(mType);
        if (mType == TYPE_FANS) {
            mBinding.tvFans.setSelected(true);
            mBinding.tvFans.getPaint().setFakeBoldText(true);
            mBinding.tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvFans.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.fans_under_select_flag);
        } else if (mType == TYPE_FOLLOWS) {
            mBinding.tvFollow.setSelected(true);
            mBinding.tvFollow.getPaint().setFakeBoldText(true);
            mBinding.tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.fans_under_select_flag);
        } else {
            ToastUtil.showShortMessage(R.string.error_data);
            finish();
        }
        // init true asks for the first page, which replaces the current rows in fillListSucceed.
        if (mType == TYPE_FANS) {
            presenter.queryFansList(true);
        } else if (mType == TYPE_FOLLOWS) {
            presenter.queryFollowList(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mType = getIntent().getIntExtra("type", TYPE_FANS);
        // Used only for the follow and delete requests made from row clicks.
        mCircleModel = new CircleModel();

        LineItemDecoration lineItemDecoration = new LineItemDecoration(this);
        lineItemDecoration.setDrawLastItemLine(true);

        mAdapter = new FansListAdapter(R.layout.item_fans_list, mType);
        mAdapter.setEmptyView(new EmptyContentView(this));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // The load manager's retry action reloads the first page through onRefresh.
        mRcvLoadManger = new RcvLoadManger(mAdapter, this, v -> onRefresh(mBinding.swipeLoadFansList));
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        // Shows a loading state until the first response calls showEmpty or showLoadError.
        mRcvLoadManger.showLoading();
        mBinding.rvFansList.setLayoutManager(new LinearLayoutManager(this));
        mRcvLoadManger.setColorBG(R.color.colorPrimaryDark);
        mBinding.rvFansList.setAdapter(mAdapter);
        mBinding.rvFansList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll moved down (dy > 0), so preloading fires only when
            // the user scrolls toward the end.
            boolean mScrollVertical = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollVertical = dy > 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mScrollVertical) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Preloads once the item count is within six of the last visible position.
                        // For example, with 20 items and position 14 visible, 20 <= 20 triggers a
                        // load.
                        if (recyclerView.getAdapter().getItemCount() <= lastVisibleItemPosition + 6) {
                            // onLoadMore runs before the flag is set, so this first call passes
                            // its guard. Later calls are skipped until a fill callback clears the
                            // flag.
                            FansListActivity.this.onLoadMore(null);
                            FansListActivity.this.mInPreload = true;
                        }
                    }
                }
            }
        });
        // Runs last because it needs mAdapter and starts the first query.
        updateView();
    }

    @Override
    protected void initEvent() {
        mBinding.swipeLoadFansList.setOnRefreshLoadListener(this);
        mBinding.ivToolbarBack.setOnClickListener(this);
        mBinding.tvFollow.setOnClickListener(this);
        mBinding.tvFans.setOnClickListener(this);
    }

    @Override
    public FansListPresenter createPresenter() {
        return new FansListPresenter(this);
    }

    @Override
    public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
        // Skipped while a preload is still pending, so a swipe load-more does not ask for the same
        // page twice.
        if (mInPreload) {
            return;
        }
        if (mType == TYPE_FANS) {
            presenter.queryFansList(false);
        } else if (mType == TYPE_FOLLOWS) {
            presenter.queryFollowList(false);
        }

    }

    @Override
    public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
        if (mType == TYPE_FANS) {
            // A fans refresh also asks the presenter to clear unread messages of type 21 before
            // reloading.
            presenter.clearUnreadMessage(21);
            presenter.queryFansList(true);
        } else if (mType == TYPE_FOLLOWS) {
            presenter.queryFollowList(true);
        }
    }

    /**
     * Copies the fan's fields into a UserInfo and opens the profile screen for a result. The
     * source flag and the trailing 11 or 8 depend on the mode, and the transition animation is
     * turned off.
     */
    private void goPersonalInfo(FansInfo info, View view) {
        UserInfo userInfo = new UserInfo();
        userInfo.setHeadPortrait(info.getHeadPortrait());
        userInfo.setSex(info.getSex());
        userInfo.setName(info.getName());
        userInfo.setCountry(info.getCountry());
        userInfo.setBirthday(info.getBirthday());
        userInfo.setTalkId(info.getTalkId());
        PersonalInfoActivity.startForResult(this, info.getTalkId(),
                mType == TYPE_FANS ? PersonalInfoActivity.FROM_FANS : PersonalInfoActivity.FROM_FOLLOWS,
                UserUtil.getHeadPortraitSmallDefault(info.getHeadPortrait()), view, userInfo, REQUEST_CODE_TO_PERSONALINFO_CODE,mType == TYPE_FANS? 11 : 8);
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the profile screen started by goPersonalInfo is handled.
        if (requestCode == REQUEST_CODE_TO_PERSONALINFO_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The result counts only if it carries IsConcern and its session extra equals
                // FollowAction.sessionKey(). It changes rows only in follows mode and when a
                // target id is present.
                if (data.hasExtra("IsConcern") && FollowAction.sessionKey().equals(data.getStringExtra("wt.follow.result.session"))) {
                    String target = data.getStringExtra("wt.follow.result.target");
                    if (target != null && mType == TYPE_FOLLOWS) {
                        boolean isConnern = data.getBooleanExtra("IsConcern", false);
                        // true becomes 1 and false becomes 0, the same encoding the adapter uses
                        // to select the follow icon.
                        int index = isConnern ? 1 : 0;
                        List<FansInfo> itemList = mAdapter.getData();
                        for (int i = 0; i < itemList.size(); i++) {
                            FansInfo item = mAdapter.getItem(i);
                            if (item != null && target.equals(item.getTalkId())) {
                                item.setIsConcern(index);
                                // Adapter positions are offset by the header count. Every row with
                                // the target id is updated.
                                mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item may be null; each branch returns before using it.
        FansInfo info = (FansInfo) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.iv_item_simple_user_act) {
            if (info == null) {
                return;
            }

            // Toggles follow state. A row at 0 sends action 2 and becomes 1; any other value sends
            // action 1 and becomes 0.
            int connernIndex = info.getIsConcern() == 0 ? 1 : 0;
            int action = info.getIsConcern() == 0 ? 2 : 1;
            String target = info.getTalkId();
            addSubscribe(mCircleModel.concern(target, action, new RespObserver<Void>() {
                @Override
                public void onSucceed(Void result) {

                    // target was captured at click time. If the row now holds another user, the
                    // reply is ignored.
                    if (!target.equals(info.getTalkId())) {
                        return;
                    }

                    info.setIsConcern(connernIndex);
                    // Updates every row sharing the target id, not only the clicked one. Redraws
                    // are skipped once the activity is finishing or destroyed.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        Object item = adapter.getItem(i);

                        if (item instanceof FansInfo) {
                            if (target.equals(((FansInfo) item).getTalkId())) {
                                ((FansInfo) item).setIsConcern(connernIndex);
                                if (!isFinishing() && !isDestroyed()) {
                                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                                }
                            }
                        }
                    }

                    // A new value of 1 records the target with addConcernId; 0 removes it with
                    // deleteConcernId.
                    if (connernIndex == 1) {
                        ToastUtil.showShortMessage(R.string.personal_info_friend_focused);
                        OfficeConfig.addConcernId(target);
                    } else {
                        ToastUtil.showShortMessage(R.string.share_un_focus);
                        OfficeConfig.deleteConcernId(target);
                    }
                }
            }));


        } else if (viewId == R.id.iv_delete_fans) {
            if (info == null) {
                return;
            }
            deleteFans(adapter, info, position);
        } else if (viewId == R.id.iv_item_simple_user_head) {
            if (info == null) {
                return;
            }
            goPersonalInfo(info, view);
        }

    }

    /**
     * 删除粉丝
     */
    private void deleteFans(BaseQuickAdapter adapter, FansInfo info, int position) {
        // The dialog cannot be cancelled, so it closes only through its own buttons.
        if (deleteFansDialog == null) {
            deleteFansDialog = new DeleteFansDialog.Builder(this).setCancelable(false).create();
        }
        deleteFansDialog.setOnClickLisenter(new DeleteFansDialog.OnClickLisenter() {
            @Override
            public void onSureBtnClick() {
                // The fan is removed from the list only after the server confirms the deletion.
                addSubscribe(mCircleModel.deleteFans(info.getTalkId(), new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void result) {
                        // Removes the row that currently holds this fan, if it is still listed.
                        int index = adapter.getData().indexOf(info);
                        if (index >= 0) {
                            adapter.getData().remove(index);
                            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + index);
                        }
                    }
                }));
            }
        });
        deleteFansDialog.setAwardDes(getString(R.string.remove_fans_dialog_title));
        deleteFansDialog.setHeadPortait(info.getHeadPortrait());
        deleteFansDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void fillListSucceed(List<FansInfo> list, boolean init, int type) {
        // A first page calls showEmpty and replaces all rows; a later page is appended. The page
        // size is passed on so the swipe helper can end loading.
        if (init) {
            mRcvLoadManger.showEmpty();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Cleared so the next downward scroll can preload again.
        mInPreload = false;
        mBinding.swipeLoadFansList.endSwipeLoadWithDataSize(init, list.size());
    }

    @Override
    public void fillListFailed(boolean init) {
        // Failure also clears the flag, or preloading would stay blocked.
        mInPreload = false;
        mRcvLoadManger.showLoadError();
        mBinding.swipeLoadFansList.endSwipeLoad(false, init);
    }

    @Override
    public void fillUnreadMessage(int type, int count) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // In fans mode, leaving the screen clears unread state both through the presenter and in
        // the adapter's rows.
        if (mType == TYPE_FANS) {
            presenter.clearUnreadMessage(21);
            mAdapter.clearUnRead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted each time the screen is destroyed, whatever changed.
        EventBus.getDefault().post(new FansChangeEvent());
    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo data) {

    }
}
