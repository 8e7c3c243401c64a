/*
 * Shows one user's gift records in three collapsible sections, chat, circle and video, for either
 * received or sent gifts as set by newInstance; each section has its own list, adapter and page
 * counter. Tapping a section header toggles it and deselects the other two, and toggleState shows
 * only the selected section and starts its refresh while its counter is still 1. Refresh and
 * load-more listeners reset or advance the counter and ask the presenter for that page. The
 * presenter calls fillRecord, fillRecordBlue or fillAllCount back, which push records into the
 * matching adapter and end the swipe state. Chat and circle totals are loaded once in initData.
 */
package com.melnetro.zenvevel.ui.mine.present.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.GiftTradeAllInfo;
import com.melnetro.zenvevel.data.GiftTradeInfo;
import com.melnetro.zenvevel.databinding.FragmentMyPresentRecordBinding;
import com.melnetro.zenvevel.ui.MvpFragment;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

public class MyPresentRecordFragment extends MvpFragment<FragmentMyPresentRecordBinding
        , MyPresentRecordContract.MyPresentRecordView, MyPresentRecordPresenter>
        implements MyPresentRecordContract.MyPresentRecordView {

    private static final String BUNDLE_IS_RECEIVER = "bundle_is_receiver";

    /**
     * Next page per section: each starts at 1, is reset to 1 on refresh and raised by 1 on load
     * more. It is read again when the response arrives to decide between replacing and appending.
     */
    private int mPageChat = 1;
    private int mPageCircle = 1;
    private int mPageVideo = 1;

    private MyPresentRecordAdapter mAdapterChat;
    private MyPresentRecordAdapter mAdapterCircle;
    private MyPresentRecordAdapter mAdapterVideo;

    private String mDateRange;

    private boolean mIsReceiver = false;

    /**
     * The receiver flag travels in the arguments bundle, so initView can read it again after the
     * fragment is recreated.
     */
    public static MyPresentRecordFragment newInstance(boolean isReceiver) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_IS_RECEIVER, isReceiver);
        MyPresentRecordFragment fragment = new MyPresentRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // initData builds its adapters and count query from mIsReceiver, so it must run after this
        // line.
        mIsReceiver = getArguments().getBoolean(BUNDLE_IS_RECEIVER, false);
        if (mIsReceiver) {
            mBinding.txtChatTip.setText(R.string.my_present_receiver_tip_chat);
            mBinding.txtCircleTip.setText(R.string.my_present_receiver_tip_circle);
            mBinding.txtVideoTip.setText(R.string.my_present_receive_video_tip);
        } else {
            mBinding.txtChatTip.setText(R.string.my_present_give_tip_chat);
            mBinding.txtCircleTip.setText(R.string.my_present_give_tip_circle);
            mBinding.txtVideoTip.setText(R.string.my_present_give_video_tip);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rcvChat.setLayoutManager(linearLayoutManager);

        LinearLayoutManager circleLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rcvCircle.setLayoutManager(circleLayoutManager);

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rcvVideo.setLayoutManager(videoLayoutManager);

        mBinding.rcvChat.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.divider_f5f5f9));
        mBinding.rcvCircle.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.divider_f5f5f9));
        mBinding.rcvVideo.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.divider_f5f5f9));
    }

    @Override
    public void initEvent() {
        mBinding.swipeLoadLayoutChat.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // The counter is advanced before the query because queryRecord reads it to choose
                // the page.
                mPageChat++;
                queryRecord();
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPageChat = 1;
                queryRecord();
            }
        });

        // Chat and circle share queryRecord, which picks its section from whether the chat header
        // is selected, not from which listener fired; with the circle section selected, chat is
        // deselected, so mPageCircle is used.
        mBinding.swipeLoadLayoutCircle.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                mPageCircle++;
                queryRecord();
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPageCircle = 1;
                queryRecord();
            }
        });

        mBinding.swipeLoadLayoutVideo.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                mPageVideo++;
                // The video section has its own endpoint; 1 asks for received and 2 for sent
                // records, matching getType.
                presenter.queryGiftTradeBlue(mIsReceiver ? 1 : 2, mPageVideo);
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPageVideo = 1;
                presenter.queryGiftTradeBlue(mIsReceiver ? 1 : 2, mPageVideo);
            }
        });
    }

    @Override
    public void initData() {
        // Type 1 gives chat and circle rows the red drill icon and type 2 gives video rows the
        // blue one. The adapter inverts mIsReceiver itself.
        mAdapterChat = new MyPresentRecordAdapter(mIsReceiver, 1);
        mAdapterCircle = new MyPresentRecordAdapter(mIsReceiver, 1);
        mAdapterVideo = new MyPresentRecordAdapter(mIsReceiver, 2);
        mBinding.rcvChat.setAdapter(mAdapterChat);
        mBinding.rcvCircle.setAdapter(mAdapterCircle);
        mBinding.rcvVideo.setAdapter(mAdapterVideo);

        // Totals for the chat and circle headers are fetched once here, whichever section is open.
        presenter.queryAllCount(presenter.getType(mIsReceiver));

        mBinding.lytChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChat();
            }
        });
        mBinding.lytCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCircle();
            }
        });
        mBinding.lytVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVideo();
            }
        });
    }

    /**
     * Every request from this fragment passes null as the date.
     */
    private void queryRecord() {
        int page = 1;
        boolean isChat = false;
        if (mBinding.lytChat.isSelected()) {
            isChat = true;
            page = mPageChat;
        } else {
            page = mPageCircle;
        }

        presenter.queryRecord(page, presenter.getType(mIsReceiver), isChat, null);
    }

    public void toggleChat() {
        // Selecting one header clears the other two, so at most one section is selected at a time.
        // Tapping the selected header again deselects it and leaves all three collapsed.
        mBinding.lytChat.setSelected(!mBinding.lytChat.isSelected());
        if (mBinding.lytChat.isSelected()) {
            mBinding.lytCircle.setSelected(false);
            mBinding.lytVideo.setSelected(false);
        }
        toggleState();
    }

    public void toggleCircle() {
        mBinding.lytCircle.setSelected(!mBinding.lytCircle.isSelected());
        if (mBinding.lytCircle.isSelected()) {
            mBinding.lytChat.setSelected(false);
            mBinding.lytVideo.setSelected(false);
        }
        toggleState();
    }

    public void toggleVideo() {
        mBinding.lytVideo.setSelected(!mBinding.lytVideo.isSelected());
        if (mBinding.lytVideo.isSelected()) {
            mBinding.lytChat.setSelected(false);
            mBinding.lytCircle.setSelected(false);
        }
        toggleState();
    }

    private void toggleState() {
        if (mBinding.lytChat.isSelected()) {
            mBinding.swipeLoadLayoutChat.setVisibility(View.VISIBLE);
            // Only a section still on page 1 is refreshed when opened, so a section that has
            // loaded further pages keeps its rows. Reopening a page-1 section refreshes it again.
            if (mPageChat == 1) {
                mBinding.swipeLoadLayoutChat.startRefresh();
            }
        } else {
            mBinding.swipeLoadLayoutChat.setVisibility(View.GONE);
        }

        if (mBinding.lytCircle.isSelected()) {
            mBinding.swipeLoadLayoutCircle.setVisibility(View.VISIBLE);
            if (mPageCircle == 1) mBinding.swipeLoadLayoutCircle.startRefresh();
        } else {
            mBinding.swipeLoadLayoutCircle.setVisibility(View.GONE);
        }

        if (mBinding.lytVideo.isSelected()) {
            mBinding.swipeLoadLayoutVideo.setVisibility(View.VISIBLE);
            if (mPageVideo == 1) mBinding.swipeLoadLayoutVideo.startRefresh();
        } else {
            mBinding.swipeLoadLayoutVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public MyPresentRecordPresenter createPresenter() {
        return new MyPresentRecordPresenter(this);
    }

    @Override
    protected FragmentMyPresentRecordBinding onLayoutResId() {
        return FragmentMyPresentRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void fillRecord(boolean isChat, List<GiftTradeInfo> giftTradeInfo, int nextPage) {
        // isChat is the value captured when the request was made, so a chat response lands in the
        // chat adapter even if the user has switched sections since. fillData gets the current
        // counter, not the page that was requested.
        if (isChat) {
            mAdapterChat.fillData(giftTradeInfo, mPageChat);
            mBinding.swipeLoadLayoutChat.endSwipeLoadWithNextPage(mPageChat == 1, nextPage);
        } else {
            mAdapterCircle.fillData(giftTradeInfo, mPageCircle);
            mBinding.swipeLoadLayoutCircle.endSwipeLoadWithNextPage(mPageCircle == 1, nextPage);
        }
    }

    @Override
    public void fillRecordBlue(List<GiftTradeInfo> giftTradeInfo, int nextPage) {
        mAdapterVideo.fillData(giftTradeInfo, mPageVideo);
        mBinding.swipeLoadLayoutVideo.endSwipeLoadWithNextPage(mPageVideo == 1, nextPage);
    }

    @Override
    public void fillAllCount(List<GiftTradeAllInfo> datas) {
        //聊天收集、秀圈收集
        int chatCount = 0;
        int circleCount = 0;

        // Channel 15 or 14 adds to the chat total and channel 12 to the circle total; other
        // channels are ignored. For example, (15, 100), (14, 50) and (12, 30) show 150 and 30.
        for (GiftTradeAllInfo info : datas) {
            if (info.channel == 15 || info.channel == 14) {
                chatCount += info.totalPrice;
            } else if (info.channel == 12)
                circleCount += info.totalPrice;
        }

        mBinding.txtChatCount.setText(String.valueOf(chatCount));
        mBinding.txtCircleCount.setText(String.valueOf(circleCount));
    }
}
