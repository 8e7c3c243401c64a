/*
 * Lists spending records for a chosen diamond type and chat type, grouped under day headers in one
 * RecyclerView. The two filter popups and the swipe layout all call
 * presenter.queryDiamondConsumeDetails with the current filters; a refresh starts over and a
 * load-more appends. Each page that arrives through fillIncomeDetailSucceed is added to
 * incomeDetailsTotal and incomeToDaysTotal. generateInitItemList then resumes from the dayIndex
 * and detailIndex cursors, so only newly grouped rows reach the adapter. Deleting a row subtracts
 * its giftTotal from the nearest type 3 or 4 header above it and drops that header when its
 * diaTotal is no longer above zero.
 */
package com.melnetro.zenvevel.ui.mine.wallet.consume;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.wallet.ConsumeDetailsGroupAdapter;
import com.melnetro.zenvevel.data.IncomeDay;
import com.melnetro.zenvevel.data.IncomeDetails;
import com.melnetro.zenvevel.data.IncomeTotals;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityIncomeDetailsBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.popup.ConsumeChatTypePopupWindow;
import com.melnetro.zenvevel.widget.popup.DiamondTypePopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出详情
 */
public class ConsumeDetailActivity extends MvpActivity<ActivityIncomeDetailsBinding, ConsumeDetailContract.ConsumeDetailView, ConsumeDetailPresenter> implements ConsumeDetailContract.ConsumeDetailView, View.OnClickListener {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000. It is computed in int and fits well
     * below Integer.MAX_VALUE before widening to long.
     */
    public static final long TIME_DAY_MILLS = 24 * 60 * 60 * 1000;

    /**
     * basicUserType 1 or 2 becomes the initial diamond type in initView; any other value leaves
     * mDiamondType at 0 and its label unset.
     */
    public static void start(Context context, int basicUserType) {
        Intent starter = new Intent(context, ConsumeDetailActivity.class);
        starter.putExtra("userType", basicUserType);
        context.startActivity(starter);
    }

    private RcvLoadManger mRcvLoadManger;
    private int mUserType;
    private int mDiamondType; //钻石类型：1粉钻，2蓝钻
    /**
     * 1 selects the chat label and 2 the gift label in selectChatType; the value is sent as-is
     * with every query.
     */
    private int mSelectChatType = 1;
    /**
     * Set once in initView to the range 1 through 9,999,999,999,999 ms and never narrowed in this
     * class, so every query uses the same bounds.
     */
    private long mBeginTime;
    private long mEndTime;
    private ConsumeChatTypePopupWindow mChatTypePopupWindow;
    private DiamondTypePopupWindow mDiamondTypePopupWindow;


    @Override
    protected ActivityIncomeDetailsBinding getContentView() {
        return ActivityIncomeDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.me_consumer_details);
        // The video and blue totals stay hidden; selectChatType later shows only the pink total.
        mBinding.llTotalVideo.setVisibility(View.INVISIBLE);
        mBinding.llTotalBlueDia.setVisibility(View.INVISIBLE);

        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        Window window = getWindow();
        window.setBackgroundDrawable(null);

        //选择客户类型
        int userType = getIntent().getIntExtra("userType", 1);
        mUserType = userType;
        switch (userType) {
            case 1:
                mDiamondType = 1;
                selectDiamondType(mDiamondType);
                break;
            case 2:
                mDiamondType = 2;
                selectDiamondType(mDiamondType);
                break;
        }

        mBeginTime = 1;
        mEndTime = 9999999999999L;

        groupAdapter = new ConsumeDetailsGroupAdapter(null, this);
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txt_delete) {
                MultiItemEntity multiItemEntity = groupAdapter.getItem(position);
                // totalDia stays 0 when the clicked row is not an IncomeDetails.
                int totalDia = 0;
                if (multiItemEntity instanceof IncomeDetails) {
                    totalDia = ((IncomeDetails) multiItemEntity).giftTotal;
                }
                // Walks upward from the clicked row to the nearest IncomeDay whose item type is 4
                // or 3; headers of other types are passed over.
                for (int i = position; i >= 0; i--) {
                    MultiItemEntity multiItemEntity1 = groupAdapter.getData().get(i);
                    if (multiItemEntity1 instanceof IncomeDay) {
                        if (multiItemEntity1.getItemType() == 4) {
                            try {
                                // Worked case: a header with diaTotal 30 and a deleted giftTotal
                                // of 10 leaves 20, so the header is refreshed; with a giftTotal of
                                // 30 it drops to 0 and the header is removed as well. A chatType 2
                                // header takes the subtraction on videoTimeTotal instead.
                                if (((IncomeDay) multiItemEntity1).chatType == 2) {
                                    ((IncomeDay) multiItemEntity1).videoTimeTotal = ((IncomeDay) multiItemEntity1).videoTimeTotal - totalDia;
                                } else {
                                    ((IncomeDay) multiItemEntity1).diaTotal = ((IncomeDay) multiItemEntity1).diaTotal - totalDia;
                                }
                                // The detail row goes first; when the header lies above the
                                // clicked row, removing that row does not shift index i.
                                groupAdapter.remove(position);
                                if (((IncomeDay) multiItemEntity1).diaTotal > 0) {
                                    groupAdapter.notifyItemChanged(i);
                                } else {
                                    groupAdapter.remove(i);
                                }
                            } catch (Exception e) {
                            }
                            // Only the first matching header is updated; exceptions inside are
                            // swallowed and the handler still returns here.
                            return;
                        } else if (multiItemEntity1.getItemType() == 3) {
                            try {
                                ((IncomeDay) multiItemEntity1).diaTotal = ((IncomeDay) multiItemEntity1).diaTotal - totalDia;
                                groupAdapter.remove(position);
                                if (((IncomeDay) multiItemEntity1).diaTotal > 0) {
                                    groupAdapter.notifyItemChanged(i);
                                } else {
                                    groupAdapter.remove(i);
                                }
                            } catch (Exception e) {
                            }
                            return;
                        }
                    }
                }
                // Logged only when no type 3 or 4 header was found at or above the clicked row.
                LogUtils.e("-----------删除");

            } else if (view.getId() == R.id.image_avatar) {
                //打开用户详情
                if (adapter.getData().get(position) instanceof IncomeDetails) {
                    IncomeDetails item = (IncomeDetails) adapter.getData().get(position);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setHeadPortrait(item.getHeadPortrait());
                    userInfo.setName(item.getName());
                    PersonalInfoActivity.start(this, item.getTalkId(), 0, item.getHeadPortrait(), view, userInfo, 9);
                    // Zero animation ids turn off the activity transition.
                    overridePendingTransition(0, 0);
                }

            }
        });
        // The click callback given here triggers the swipe layout's refresh, which reaches
        // onRefresh and queries again.
        mRcvLoadManger = new RcvLoadManger(groupAdapter, this, v -> mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout));
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        mBinding.rcv.setAdapter(groupAdapter);
        // Applies the default chat type 1, which shows the pink total and the chat label.
        selectChatType(mSelectChatType);
    }


    @Override
    protected void initData() {
        // The first load is a refresh, so fillData starts the accumulated lists from scratch.
        presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
    }


    @Override
    protected void initEvent() {
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper loadHelper) {
                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, false);
            }

            @Override
            public void onRefresh(SwipeLoadHelper loadHelper) {
                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
            }
        });
        mBinding.llDiamondType.setOnClickListener(this);
        mBinding.llChatType.setOnClickListener(this);
    }

    @Override
    public ConsumeDetailPresenter createPresenter() {
        return new ConsumeDetailPresenter(this);
    }

    @Override
    public void fillIncomeDetailSucceed(IncomeTotals incomeTotals, boolean isRefresh) {
        fillData(incomeTotals.incomeDetails, incomeTotals.incomeToDays, isRefresh);
    }

    List<IncomeDetails> incomeDetailsTotal;
    List<IncomeDay> incomeToDaysTotal;

    private void fillData(List<IncomeDetails> incomeDetails, List<IncomeDay> incomeToDays, boolean isRefresh) {
        // Passed, together with this page's detail count, to endSwipeLoadWithPageSize at the end.
        int pageSize = 12;
        // A refresh resets the totals and both cursors and re-enables the day header, so grouping
        // restarts from the first day; a load-more keeps them and continues.
        if (isRefresh) {
            incomeDetailsTotal = new ArrayList();
            incomeToDaysTotal = new ArrayList();
            dayIndex = 0;
            detailIndex = 0;
            shouldAddOuter = true;
        }
        for (IncomeDetails d : incomeDetails) {
            // Detail rows get chatType 1 only for blue diamonds with chat type 1, and 4 in every
            // other combination.
            if (mDiamondType == 2 && mSelectChatType == 1) {
                d.setChatType(1);
            } else {
                d.setChatType(4);
            }
        }
        for (IncomeDay d : incomeToDays) {
            // Every day header gets chatType 4, whatever the selected filters.
            d.chatType = getmDiamondType();
        }

        // The page is added to the totals before regrouping, because the cursors index into the
        // combined lists.
        incomeDetailsTotal.addAll(incomeDetails);
        incomeToDaysTotal.addAll(incomeToDays);
        List<MultiItemEntity> list = generateInitItemList();
        if (isRefresh) {
            mRcvLoadManger.showEmpty();
            // A refresh replaces the adapter data; a load-more appends only the rows produced from
            // the new page.
            groupAdapter.setNewData(list);
            groupAdapter.setDiamondType(mDiamondType);
        } else {
            groupAdapter.addData(list);
        }
        groupAdapter.setDiamondType(mDiamondType);
        mBinding.swipeLoadLayout.endSwipeLoadWithPageSize(incomeDetails.size(), pageSize, isRefresh);
    }

    int dayIndex = 0;
    int detailIndex = 0;
    boolean shouldAddOuter;

    /**
     * Resumes at dayIndex and detailIndex and emits a day header unless shouldAddOuter is false.
     * It then emits the following details whose createTime, formatted by
     * DateUtil.getYYMMDDHorizontalLineUS, equals that day's everyday. Worked case: page one with
     * days A,B and details a1,a2,b1 yields A,a1,a2,B,b1 and stops at B with shouldAddOuter false;
     * page two, adding day C and details b2,c1, yields b2,C,c1.
     */
    private List<MultiItemEntity> generateInitItemList() {
        List<MultiItemEntity> infos = new ArrayList<>();
        while (dayIndex < incomeToDaysTotal.size()) {
            if (shouldAddOuter) {
                infos.add(incomeToDaysTotal.get(dayIndex));
            }

            while (detailIndex < incomeDetailsTotal.size()) {
                if (incomeToDaysTotal.get(dayIndex).everyday.equals(DateUtil.getYYMMDDHorizontalLineUS(incomeDetailsTotal.get(detailIndex).createTime))) {
                    infos.add(incomeDetailsTotal.get(detailIndex));
                    detailIndex++;
                    if (detailIndex >= incomeDetailsTotal.size()) {
                        // the current day may continue on the next page, so keep it without a new header
                        shouldAddOuter = false;
                        return infos;
                    }
                    continue;
                }
                // The first detail from another day ends the current day; it is matched again
                // against the next header.
                break;
            }
            // Days with no matching detail still get a header, and details that match no remaining
            // day stay behind the cursor.
            dayIndex++;
            shouldAddOuter = true;
        }
        return infos;
    }

    @Override
    public void fillIncomeDetailFailed(boolean isRefresh) {
        // Only a failed refresh shows the error view; a failed load-more keeps the rows already
        // listed.
        mBinding.swipeLoadLayout.endSwipeLoad(false, isRefresh);
        if (isRefresh) {
            mRcvLoadManger.showLoadError();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_diamond_type) {
            // Built once, with the diamond type that is current at the first tap.
            if (mDiamondTypePopupWindow == null) {
                mDiamondTypePopupWindow = new DiamondTypePopupWindow(this, mDiamondType);
            }
            // The same button opens and closes the popup.
            if (mDiamondTypePopupWindow.isShowing()) {
                mDiamondTypePopupWindow.dismiss();
            } else {
                mDiamondTypePopupWindow.setOnItemClickListener(new DiamondTypePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int chatTypePink) {
                        switch (chatTypePink) {
                            case 1:
                                mDiamondType = 1;
                                // Querying with refresh true makes fillData reset the grouping
                                // before the new type's rows arrive.
                                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
                                mDiamondTypePopupWindow.dismiss();
                                selectDiamondType(1);
                                break;
                            case 2:
                                mDiamondType = 2;
                                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
                                mDiamondTypePopupWindow.dismiss();
                                selectDiamondType(2);
                                break;
                        }

                    }
                });
                // Both popups drop down from viewDivider.
                mDiamondTypePopupWindow.showAsDropDown(mBinding.viewDivider);
            }


        } else if (id == R.id.ll_chat_type) {
            // Like the diamond popup, built once with the chat type that is current at the first
            // tap.
            if (mChatTypePopupWindow == null) {
                mChatTypePopupWindow = new ConsumeChatTypePopupWindow(this, mSelectChatType);
            }
            if (mChatTypePopupWindow.isShowing()) {
                mChatTypePopupWindow.dismiss();
            } else {
                mChatTypePopupWindow.setOnItemClickListener(new ConsumeChatTypePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int chatTypeVideo) {
                        switch (chatTypeVideo) {
                            case 1:
                                mSelectChatType = 1;
                                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(1);
                                break;
                            case 2:
                                mSelectChatType = 2;
                                presenter.queryDiamondConsumeDetails(mDiamondType, mSelectChatType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(2);
                                break;
                        }

                    }
                });
                mChatTypePopupWindow.showAsDropDown(mBinding.viewDivider);
            }
        }
    }

    /**
     * Always 4; fillData uses it as the chatType of every day header.
     */
    private int getmDiamondType() {
        return 4;
    }

    /**
     * All three totals are hidden first. Types 1 and 2 show only the pink total, and any other
     * value leaves everything hidden and the label unchanged.
     */
    private void selectChatType(int chatTypeFace) {
        mBinding.llTotalVideo.setVisibility(View.INVISIBLE);
        mBinding.llTotalBlueDia.setVisibility(View.INVISIBLE);
        mBinding.llTotalPinkDia.setVisibility(View.INVISIBLE);

        switch (chatTypeFace) {
            case 1:
                mBinding.textChatType.setText(R.string.tab_main_chat);
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textChatType.setText(R.string.me_gift);
                break;
            default:
                break;
        }
    }

    private ConsumeDetailsGroupAdapter groupAdapter;

    /**
     * Only sets the label; callers update mDiamondType themselves, and values other than 1 or 2
     * change nothing.
     */
    private void selectDiamondType(int diamondTypePink) {
        switch (diamondTypePink) {
            case 1:
                mBinding.textDiamondType.setText(R.string.income_detail_pink_diamond);
                break;
            case 2:
                mBinding.textDiamondType.setText(R.string.income_detail_blue_diamond);
                break;
            default:
                break;
        }
    }
}
