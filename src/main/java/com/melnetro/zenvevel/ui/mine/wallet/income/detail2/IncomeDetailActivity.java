/*
 * Shows a paged, filterable list of income records grouped under day headers, with summary totals
 * above the list. The presenter is queried with a chat type, diamond type, showType and a
 * millisecond time range, and it answers through fillIncomeDetailSucceed or
 * fillIncomeDetailFailed. Successful pages are merged into one flat list of day headers, each
 * followed by its detail rows. Cursors kept in fields let later pages continue the last day
 * without repeating its header. Each filter popup or dialog sets its field, asks for a fresh first
 * page and updates its labels, and every query reads the current fields, so the fields must be set
 * before the call.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.wallet.IncomeDetailsGroupAdapter;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.NewIncomeDay;
import com.melnetro.zenvevel.data.NewIncomeDetails;
import com.melnetro.zenvevel.data.NewIncomeTotals;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityIncomeDetailsNewBinding;
import com.melnetro.zenvevel.dialog.SelectTimeDialog;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.popup.ChatTypePopupWindow;
import com.melnetro.zenvevel.widget.popup.DiamondTypePopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeDetailActivity extends MvpActivity<ActivityIncomeDetailsNewBinding, IncomeDetailContract.IncomeDetailView, IncomeDetailPresenter>
        implements IncomeDetailContract.IncomeDetailView, View.OnClickListener {

    private int showType;  //1未提现收益 3已提现收益
    /**
     * Wraps the adapter to show empty and error states: fillData shows the empty state on each
     * refresh, and fillIncomeDetailFailed shows the error state.
     */
    private RcvLoadManger mRcvLoadManger;
    private int mSelectChatType = 0; //1 视频  2语音 3文字
    private DiamondTypePopupWindow mDiamondTypePopupWindow;
    private ChatTypePopupWindow mChatTypePopupWindow;
    /**
     * Start and end of the millisecond range sent with every query. initView and a cleared time
     * filter both reset it to the same wide default pair.
     */
    private long mBeginTime;
    private long mEndTime;
    private IncomeDetailsGroupAdapter groupAdapter;
    private int mDiamondType;//1粉钻  2蓝钻
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, added to the chosen end day so the range reaches the
     * start of the following day.
     */
    public static final long TIME_DAY_MILLS = 24 * 60 * 60 * 1000L;

    /**
     * Opens the screen; initView reads showType back and uses 3 when the extra is missing.
     */
    public static void start(Context activity, int showType, float blue) {
        Intent intent = new Intent(activity, IncomeDetailActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("hasWithdrawalBlue", blue);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityIncomeDetailsNewBinding getContentView() {
        return ActivityIncomeDetailsNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 初始化 标题栏
        mBinding.toolbar.init(this, R.string.me_details);
        mBinding.toolbar.setRightIcon(R.mipmap.icon_contact_customer_service);
        // The right icon opens a chat with the configured office contact, and does nothing while
        // that contact is not loaded.
        mBinding.toolbar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OfficeConfig.mOfficeContactPayInfo == null) {
                    return;
                }
                ChatActivity.navToChat(IncomeDetailActivity.this, OfficeConfig.mOfficeContactPayInfo, 101);
            }
        });
        String oneAll = MyApp.getInstance().getResources().getString(R.string.all_msg_count);
        mBinding.totalVideoTitle.setText(oneAll);


        String twoAll = MyApp.getInstance().getResources().getString(R.string.total_all_income);
        mBinding.tvTotalAllIncome.setText(twoAll);


        // Value 3 hides the divider and starts on diamond type 1; any other value starts on
        // diamond type 2. Both cases start with chat selection 1.
        showType = getIntent().getIntExtra("showType", 3);
        mBinding.viewDivider.setVisibility(showType == 3 ? View.GONE : View.VISIBLE);
        mBinding.llDiamondType.setVisibility(View.GONE);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        getWindow().setBackgroundDrawable(null);

        if (showType == 3) {
            mSelectChatType = 1;
            mDiamondType = 1;
            selectDiamondType(1);
        } else {
            mSelectChatType = 1;
            mDiamondType = 2;
            selectDiamondType(2);
        }
        getIntent().getFloatExtra("hasWithdrawalBlue", 0f);
        // Fills the withdrawal label from a fresh totals object so it shows an amount before the
        // first response arrives.
        showWithdrawal(new NewIncomeTotals());

        // Default range, kept until the time filter narrows it.
        mBeginTime = 1L;
        mEndTime = 9999999999999L;


        groupAdapter = new IncomeDetailsGroupAdapter(null, this);

        // Child clicks handle two views. The delete button removes a detail row and adjusts its
        // day header and the shown total. The avatar opens the profile of that row's user.
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txt_delete) {
                MultiItemEntity entity = groupAdapter.getItem(position);
                // Amount taken off the totals; it stays 0 when the clicked row is not a detail
                // row.
                int yearPrice = 0;
                if (entity instanceof NewIncomeDetails) {
                    yearPrice = ((NewIncomeDetails) entity).giftTotal;
                }
                // walk back to the day header of the deleted item and update its totals
                for (int i = position; i >= 0; i--) {
                    // Day headers come before their details in the flat list, so the first
                    // NewIncomeDay found scanning backward is the deleted row's header. Only
                    // headers of item type 4 or 3 are handled; other types let the scan continue.
                    MultiItemEntity entityGroup = groupAdapter.getData().get(i);
                    if (entityGroup instanceof NewIncomeDay) {
                        if (entityGroup.getItemType() == 4) {
                            try {
                                // The total text must parse as a whole number. If it does not, the
                                // exception is swallowed, nothing is removed, and the handler
                                // still returns.
                                long all = Long.parseLong(mBinding.textTotalPinkDia.getText().toString());
                                // For type 4 headers whose chatType is 2, the amount comes off
                                // videoTimeTotal, and otherwise off diaTotal. The keep-or-remove
                                // check below looks only at diaTotal.
                                if (((NewIncomeDay) entityGroup).chatType == 2) {
                                    ((NewIncomeDay) entityGroup).videoTimeTotal -= yearPrice;
                                } else {
                                    ((NewIncomeDay) entityGroup).diaTotal -= yearPrice;
                                }
                                mBinding.textTotalPinkDia.setText(String.valueOf(all - yearPrice));
                                // The detail row is removed before the header. Because the header
                                // index i is below position, removing the row first leaves i still
                                // pointing at the header. Example: with the header at 2 and the
                                // row at 5, remove(5) runs, then remove(2) or
                                // notifyItemChanged(2).
                                groupAdapter.remove(position);
                                // A header whose diaTotal drops to 0 or below is removed along
                                // with its last detail; otherwise it is redrawn with the new
                                // total.
                                if (((NewIncomeDay) entityGroup).diaTotal > 0) {
                                    groupAdapter.notifyItemChanged(i);
                                } else {
                                    groupAdapter.remove(i);
                                }
                            } catch (Exception e) {
                            }
                            return;
                        } else if (entityGroup.getItemType() == 3) {
                            try {
                                long all = Long.parseLong(mBinding.textTotalPinkDia.getText().toString());
                                ((NewIncomeDay) entityGroup).diaTotal -= yearPrice;
                                mBinding.textTotalPinkDia.setText(String.valueOf(all - yearPrice));
                                groupAdapter.remove(position);
                                if (((NewIncomeDay) entityGroup).diaTotal > 0) {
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
                // Reached only when no header of type 3 or 4 lies at or above position.
                LogUtils.e("-----------删除");
            } else if (view.getId() == R.id.image_avatar) {
                if (adapter.getData().get(position) instanceof NewIncomeDetails) {
                    NewIncomeDetails item= (NewIncomeDetails) adapter.getData().get(position);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setHeadPortrait(item.getHeadPortrait());
                    userInfo.setName(item.getName());
                    // The profile screen receives the talk id, a UserInfo holding only the row's
                    // portrait and name, and the clicked avatar view. The window transition for
                    // this start is then turned off.
                    PersonalInfoActivity.start(this, item.getTalkId(), 0, userInfo.getHeadPortrait(), view, userInfo, 13);

                    overridePendingTransition(0, 0);
                }
            }
        });

        // The load manager's retry action asks the swipe layout to refresh.
        mRcvLoadManger = new RcvLoadManger(groupAdapter, this, v -> {
            mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout);
        });
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        mBinding.rcv.setAdapter(groupAdapter);

        presenter.queryMineWalletInfo();

    }

    /**
     * The title depends on showType: 1 uses the can-withdraw string, and anything else uses the
     * has-withdrawn string. The title is followed by videoUsPrice with two decimals and a dollar
     * sign, so 12.5 becomes "12.50$". A null totals object leaves the label as it was.
     */
    private void showWithdrawal(NewIncomeTotals item) {
        if (item == null) {
            return;
        }
        String sourceTitle = getString(showType==1?R.string.can_withdrawal_blue_title:R.string.has_withdrawal_blue_title);
        mBinding.tvHasWithdrawal.setText(sourceTitle+":" + String.format("%.02f$", item.videoUsPrice));
    }

    @Override
    protected void initData() {
        LogUtils.e("-----------------initData");

        // Requests the first page; isRefresh true makes fillData reset its merge cursors.
        presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);

    }

    /**
     * Maps the popup selection to the value sent to the presenter: 1 to 1, 2 to 3, 3 to 4.
     * Anything else, including 4 and the initial 0, maps to 2.
     */
    private int getChatType(){
        int chatType;
        if (mSelectChatType == 1) {
            chatType = 1;
        } else if (mSelectChatType == 2) {
            chatType = 3;
        } else if (mSelectChatType == 3) {
            chatType = 4;
        } else { //默认
            chatType = 2;
        }
        return chatType;
    }


    @Override
    protected void initEvent() {
        // Load-more asks for the next page with the same filters and isRefresh false, so fillData
        // appends instead of replacing. Pull-to-refresh repeats the first-page request.
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, false);
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
            }
        });
        mBinding.llDiamondType.setOnClickListener(this);
        mBinding.llChatType.setOnClickListener(this);
        mBinding.llTimeFilter.setOnClickListener(this);
    }

    @Override
    public IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    public void fillIncomeDetailSucceed(NewIncomeTotals data, boolean isRefresh) {
        // showWithdrawal runs even when the lists are missing, but headers and rows change only
        // when both lists are present.
        showWithdrawal(data);
        if (data != null && data.incomeDetails != null && data.incomeToDays != null) {
            // Summary totals are set only from a refresh response. Diamond type 1 shows the
            // integer diaTotal, and type 2 shows videoUsPrice as dollars. Text chat (selection 3)
            // also writes productNum into the separate count view.
            if (isRefresh) {
                if (mDiamondType == 2) {
                    if (mSelectChatType == 3) {
                        mBinding.textTotalVideo.setText(String.valueOf(data.productNum));
                        mBinding.textTotalBlueDia.setText(String.format("%.2f$",data.videoUsPrice));
                    } else {
                        mBinding.textTotalPinkDia.setText(String.format("%.2f$",data.videoUsPrice));
                    }
                } else {
                    mBinding.textTotalPinkDia.setText(String.valueOf(data.diaTotal));
                }
            }
            fillData(data.incomeDetails, data.incomeToDays, isRefresh);
        }
    }

    /**
     * Accumulated pages and merge cursors shared by fillData and generateInitItemList. dayIndex
     * and detailIndex point at the next header and detail to place, and shouldAddOuter says
     * whether the header at dayIndex still has to be emitted.
     */
    List<NewIncomeDetails> incomeDetailsTotal;
    List<NewIncomeDay> incomeToDaysTotal;
    int dayIndex = 0;
    int detailIndex = 0;
    boolean shouldAddOuter;

    private void fillData(List<NewIncomeDetails> incomeDetails, List<NewIncomeDay> incomeToDays, boolean isRefresh) {

        // A refresh discards earlier pages and restarts the cursors; load-more pages build on the
        // lists the last refresh created.
        if (isRefresh) {
            incomeDetailsTotal = new ArrayList<>();
            incomeToDaysTotal = new ArrayList<>();
            dayIndex = 0;
            detailIndex = 0;
            shouldAddOuter = true;
        }
        // Detail rows get a chatType for the adapter. Every row is 4 for diamond type 1. For type
        // 2, orderType 1, 2, 3 and 4 map to 1, 4, 2 and 3, and any other value maps to 4.
        for (NewIncomeDetails item : incomeDetails) {
            if (mDiamondType == 1) {
                item.setChatType(4);
            } else {
                switch (item.orderType){
                    case 1:
                        item.setChatType(1);
                        break;
                    case 2:
                            item.setChatType(4);
                        break;
                    case 3:
                        item.setChatType(2);
                        break;
                    case 4:
                        item.setChatType(3);
                        break;
                        default:
                            item.setChatType(4);
                            break;
                }
            }
        }
        // Day headers get 4 for diamond type 1; otherwise they get the raw popup selection, not
        // the getChatType mapping.
        for (NewIncomeDay item : incomeToDays) {
            if (mDiamondType == 1) {
                item.chatType = 4;
            } else {
                item.chatType = mSelectChatType;
            }
        }
        incomeDetailsTotal.addAll(incomeDetails);
        incomeToDaysTotal.addAll(incomeToDays);
        // Only items not yet placed are produced, so on load-more the returned list is appended as
        // it is.
        List<MultiItemEntity> data = generateInitItemList();

        if (isRefresh) {
            mRcvLoadManger.showEmpty();
            // On refresh the adapter's data is replaced and the adapter is told the diamond type;
            // on load-more the new items are appended to what is shown.
            groupAdapter.setNewData(data);
            groupAdapter.setDiamondType(mDiamondType);
        } else {
            groupAdapter.addData(data);
        }
        // The count passed is the number of detail rows in this page, not headers, with 12 as the
        // page size.
        mBinding.swipeLoadLayout.endSwipeLoadWithPageSize(incomeDetails.size(), 12, isRefresh);
    }

    /**
     * Walks the day list and, under each header, takes consecutive details whose createTime
     * formats to that header's everyday string. The first mismatch moves on to the next day, so
     * both lists must be in the same day order.
     */
    private List<MultiItemEntity> generateInitItemList() {
        List<MultiItemEntity> data = new ArrayList<>();

        while (dayIndex < incomeToDaysTotal.size()) {
            if(shouldAddOuter){
                NewIncomeDay dayData = incomeToDaysTotal.get(dayIndex);
                data.add(dayData);
            }
            // Example: days D1 and D2, with details a and b of D1 and c of D2, give D1, a, b, D2,
            // c. The details then run out, so shouldAddOuter is cleared and dayIndex stays on D2.
            // If the next page adds D3 with details d of D2 and e of D3, the output is d, D3, e,
            // with no second D2 header.
            while (detailIndex < incomeDetailsTotal.size()) {
                NewIncomeDay dayData = incomeToDaysTotal.get(dayIndex);
                NewIncomeDetails detailData = incomeDetailsTotal.get(detailIndex);
                if(dayData.everyday.equals(DateUtil.getYYMMDDHorizontalLineUS(detailData.createTime))){
                    data.add(detailData);
                    // Returning here keeps dayIndex on the current day so that a later page can
                    // add more of its details.
                    if (++detailIndex >= incomeDetailsTotal.size()) {
                        shouldAddOuter = false;
                        return data;
                    }
                }else{
                    break;
                }
            }
            // Reached when the loaded details for the current day are used up or the next detail
            // belongs to a later day. When no unplaced details remain at all, every remaining day
            // is emitted as a header alone.
            dayIndex++;
            shouldAddOuter = true;
        }
        return data;
    }

    @Override
    public void fillIncomeDetailFailed(boolean isRefresh) {
        // Ends the swipe state as failed. The error state is shown only for a failed refresh, so a
        // failed load-more keeps the rows already shown.
        mBinding.swipeLoadLayout.endSwipeLoad(false, isRefresh);
        if (isRefresh) {
            mRcvLoadManger.showLoadError();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_diamond_type) {


            // The popup is created lazily with the current type and then reused; tapping the bar
            // while it is open closes it.
            if (mDiamondTypePopupWindow == null) {
                mDiamondTypePopupWindow = new DiamondTypePopupWindow(this, mDiamondType);
            }

            if (mDiamondTypePopupWindow.isShowing()) {
                mDiamondTypePopupWindow.dismiss();
            } else {
                // The listener is set again each time the popup opens. Choosing a type stores it,
                // requests a fresh first page, closes the popup and updates the labels.
                mDiamondTypePopupWindow.setOnItemClickListener(new DiamondTypePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int chatType) {
                        switch (chatType) {
                            case 1:
                                mDiamondType = 1;
                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mDiamondTypePopupWindow.dismiss();
                                selectDiamondType(1);
                                break;
                            case 2:
                                mDiamondType = 2;

                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mDiamondTypePopupWindow.dismiss();
                                selectDiamondType(2);
                                break;
                        }
                    }
                });
                mDiamondTypePopupWindow.showAsDropDown(mBinding.viewDivider);
            }

        } else if (v.getId() == R.id.ll_chat_type) {

            // Created lazily with the current selection and reused; a second tap while it is open
            // closes it.
            if (mChatTypePopupWindow == null) {
                mChatTypePopupWindow = new ChatTypePopupWindow(this, mSelectChatType);
            }

            if (mChatTypePopupWindow.isShowing()) {
                mChatTypePopupWindow.dismiss();
            } else {
                // Choices 1 to 4 are stored as they are, and getChatType converts them when
                // querying, so choice 4 is sent as 2.
                mChatTypePopupWindow.setOnItemClickListener(new ChatTypePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int chatType) {
                        switch (chatType) {
                            case 1:
                                mSelectChatType = 1;
                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(1);
                                break;
                            case 2:
                                mSelectChatType = 2;

                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(2);
                                break;
                            case 3:
                                mSelectChatType = 3;
                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(3);
                                break;
                            case 4:
                                mSelectChatType = 4;
                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                mChatTypePopupWindow.dismiss();
                                selectChatType(4);
                                break;
                        }
                    }
                });
                mChatTypePopupWindow.showAsDropDown(mBinding.viewDivider);
            }

        } else if (v.getId() == R.id.ll_time_filter) {
            // Both pickers start at the current time.
            new SelectTimeDialog.Builder(this, new Date(), new Date())
                    .setOnSelectTimeListener(new SelectTimeDialog.Builder.OnSelectTimeListener() {
                        @Override
                        public void onSelect(Date beginDate, Date endDate) {

                            if (beginDate != null && endDate != null) {
                                // Reversed picks are swapped so that begin never comes after end.
                                if (beginDate.getTime() > endDate.getTime()) {
                                    Date tempDate = beginDate;
                                    beginDate = endDate;
                                    endDate = tempDate;
                                }

                                setDateStr(beginDate, endDate);

                                // Formatting to a day string and parsing it back drops the time of
                                // day in the default time zone, giving local midnight. The end
                                // gets TIME_DAY_MILLS added so the whole end day is covered: an
                                // end at midnight T becomes T + 86,400,000.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                String dateString_begin = dateFormat.format(beginDate);
                                String dateString_end = dateFormat.format(endDate);
                                try {
                                    Date dateBegin = dateFormat.parse(dateString_begin);
                                    Date dateEnd = dateFormat.parse(dateString_end);
                                    mBeginTime = dateBegin.getTime();
                                    mEndTime = dateEnd.getTime() + TIME_DAY_MILLS;

                                    presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Without both dates, the filter label and the default range are
                                // restored and the first page is fetched again.
                                mBinding.textTimeFilter.setText(R.string.income_details_time_filter);
                                mBeginTime = 1L;
                                mEndTime = 9999999999999L;
                                presenter.queryDiamondIncomeDetail(getChatType(), mDiamondType, showType, mBeginTime, mEndTime, true);
                            }

                        }
                    })
                    .show();
        }
    }

    /**
     * All three summary blocks are hidden first, then the ones for the selection are shown.
     * Selections 1, 2 and 4 show the pink block, and 3 shows the video and blue blocks, where
     * fillIncomeDetailSucceed writes text chat totals.
     */
    private void selectChatType(int chatType) {
        mBinding.llTotalVideo.setVisibility(View.INVISIBLE);
        mBinding.llTotalBlueDia.setVisibility(View.INVISIBLE);
        mBinding.llTotalPinkDia.setVisibility(View.INVISIBLE);
        switch (chatType) {
            case 1:
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textChatType.setText(R.string.income_details_video_chat);
                break;
            case 2:
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textChatType.setText(R.string.chat_type_option_chat_audio);
                break;
            case 3:
                mBinding.llTotalVideo.setVisibility(View.VISIBLE);
                mBinding.llTotalBlueDia.setVisibility(View.VISIBLE);
                mBinding.textChatType.setText(R.string.income_details_text_chat);
                break;
            case 4:
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textChatType.setText(R.string.nomal_gift);
                break;
        }
    }

    /**
     * Diamond type 1 hides the chat type selector and type 2 shows it. Both leave only the pink
     * block visible, with a title for that type.
     */
    private void selectDiamondType(int diamondType) {
        switch (diamondType) {
            case 1:
                mBinding.llTotalVideo.setVisibility(View.INVISIBLE);
                mBinding.llTotalBlueDia.setVisibility(View.INVISIBLE);
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textDiamondType.setText(R.string.income_detail_pink_diamond);
                mBinding.llChatType.setVisibility(View.GONE);

                mBinding.tvTotalPinkDiaTitle.setText(R.string.income_details_total_dia_pink_tips);
                // initView calls this before groupAdapter is created, so the adapter may still be
                // null here; fillData pushes the type to it again on refresh.
                if (groupAdapter != null) {
                    groupAdapter.setDiamondType(1);
                }
                break;
            case 2:
                mBinding.llChatType.setVisibility(View.VISIBLE);
                mBinding.llTotalVideo.setVisibility(View.INVISIBLE);
                mBinding.llTotalBlueDia.setVisibility(View.INVISIBLE);
                mBinding.llTotalPinkDia.setVisibility(View.VISIBLE);
                mBinding.textDiamondType.setText(R.string.income_detail_blue_diamond);
                mBinding.tvTotalPinkDiaTitle.setText(R.string.total_all_income);
                if (groupAdapter != null) {
                    groupAdapter.setDiamondType(2);
                }
                break;
        }
    }


    @Override
    public void showMineWalletInfo(MineWalletInfo data) {

    }

    //设置时间
    private void setDateStr(Date beginDate, Date endDate) {
        // The label shows the begin day and the end day on two lines.
        String beginDateStr = DateUtil.getYYMMDDHorizontalLine(beginDate.getTime());
        String endDateStr = DateUtil.getYYMMDDHorizontalLine(endDate.getTime());
        mBinding.textTimeFilter.setText(beginDateStr + "\n" + endDateStr);
    }
}
