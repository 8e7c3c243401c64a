/*
 * Shows the current user's system messages as a paged, pull-to-refresh list and lets the user
 * delete one message or all of them. The lifecycle hooks build the toolbar and list. initData then
 * shows a loading state and asks the presenter for page 1. The presenter answers through the
 * SystemMessageView callbacks, which replace, append to or prune the contents of
 * SystemMessageAdapter. mPage is shared by the refresh/load-more listener and
 * fillSystemMessageData, which reads it to choose between replacing and appending. The static
 * getDiamondStr helpers, which the adapter also calls, turn a text placeholder into a diamond
 * image.
 */
package com.melnetro.zenvevel.ui.chat.system;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.databinding.ActivitySystemMessageBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends MvpActivity<ActivitySystemMessageBinding, SystemMessageContract.SystemMessageView
        , SystemMessagePresenter> implements SystemMessageContract.SystemMessageView {
    /**
     * Marker in message text that getDiamondStr draws over with a diamond image span.
     */
    private static final String DIAMOND_STR_PLACE_HOLDER = "{T}";
    /**
     * Page last requested: 1 means the next result replaces the list, and higher values append. It
     * is reset on refresh and incremented on load more.
     */
    private int mPage = 1;
    private SystemMessageAdapter mSystemMessageAdapter;
    private RcvLoadManger mRcvLoadManger;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }


    @Override
    protected ActivitySystemMessageBinding getContentView() {
        return ActivitySystemMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.system_message_title);
        mBinding.toolbar.toggleRightIconVisible(true);
        mBinding.toolbar.setRightIcon(R.mipmap.system_message_delete);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mSystemMessageAdapter = new SystemMessageAdapter();
        // The adapter gets a retry action that asks the swipe layout to refresh.
        mRcvLoadManger = new RcvLoadManger(mSystemMessageAdapter, this, v -> mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout));
        mRcvLoadManger.showLoading();
        mBinding.recyclerView.setAdapter(mSystemMessageAdapter);
        // First load; the answer comes back in fillSystemMessageData or
        // fillSystemMessageDataError.
        presenter.queryMessage(mPage);
    }

    @Override
    protected void initEvent() {
        // The delete icon asks for confirmation first. The list itself is cleared only when
        // deleteAllSystemMessageSuccess is called back after the server call succeeds.
        mBinding.toolbar.setRightIconClickListener(v -> {
            DialogUtils.showConfirmDialog(SystemMessageActivity.this, getString(R.string.system_message_delete_all_confirm)
                    , dialog -> {
                        presenter.deleteMessage();
                        dialog.dismiss();
                    });
        });
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPage = 1;
                presenter.queryMessage(mPage);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // Incremented before the query, so fillSystemMessageData sees the new page number
                // and appends rather than replaces.
                mPage++;
                presenter.queryMessage(mPage);
            }
        });
        addSubscribe(mSystemMessageAdapter.getSubjectItem().subscribe(item -> {

        }));
        // A per-item delete goes to the server first; the row is removed later, in
        // deleteSystemMessageSuccess.
        addSubscribe(mSystemMessageAdapter.getSubjectDelete().subscribe(id -> {
            presenter.deleteMessage(id);
        }));
    }


    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    public void deleteAllSystemMessageSuccess() {

        // Empties the list locally before the swipe layout starts its refresh.
        mSystemMessageAdapter.removeAll();
        mBinding.swipeLoadLayout.startRefresh();
    }

    @Override
    public void readSystemMessageSuccess(Long messageID) {
        mSystemMessageAdapter.readMessage(messageID);
    }

    @Override
    public void deleteSystemMessageSuccess(Long id) {
        mSystemMessageAdapter.deleteMessage(id);
    }

    @Override
    public void fillSystemMessageData(List<SystemMessageInfo> datas, int pageSize) {
        // Page 1 replaces the adapter contents; any later page is appended below.
        if (mPage == 1) {
            mRcvLoadManger.showEmpty();
            mSystemMessageAdapter.setNewData(datas);
        } else {
            mSystemMessageAdapter.addData(datas);
        }
        // Ends the swipe refresh or load-more. The third argument says which of the two was
        // running, and the received count goes with pageSize, which is 20 from the presenter.
        mBinding.swipeLoadLayout.endSwipeLoadWithPageSize(datas.size(), pageSize, mPage == 1);
    }

    @Override
    public void fillSystemMessageDataError() {
        mRcvLoadManger.showLoadError();
    }

    /**
     * Entry point for the adapter: logs the type and title, then renders the body with the default
     * placeholder and the item's infoType.
     */
    public static SpannableString getDiamondStr(SystemMessageInfo item) {

        LogUtils.d(item.infoType+";;;"+item.title);
        return getDiamondStr(item.info, item.infoType, DIAMOND_STR_PLACE_HOLDER);
    }

    public static SpannableString getDiamondStr(String content, int infoType) {
        return getDiamondStr(content, infoType, DIAMOND_STR_PLACE_HOLDER);
    }

    /**
     * Covers only the first occurrence of placeholder, always with ic_complete_diamond whatever
     * the type. For example, in "Got {T} 5" indexOf gives 4, so span 4..7 shows the three
     * placeholder characters as the image. Empty content returns an empty span with no image.
     */
    public static SpannableString getDiamondStr(String content, String placeHolder) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) {
            return spannableString;
        }
        if (content.contains(placeHolder)) {

            int start = content.indexOf(placeHolder);

            ImageSpan imageSpan = new ImageSpan(MyApp.getInstance(), R.mipmap.ic_complete_diamond, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, start, start + placeHolder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取 带钻石 图标的String
     *
     * @param type        消息类型  301蓝钻
     */
    public static SpannableString getDiamondStr(String content, int type, String placeHolder) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) {
            return spannableString;
        }
        if (content.contains(placeHolder)) {
            int start = content.indexOf(placeHolder);
            ImageSpan imageSpan;
            // Type 301 gets the bg_system_message_blue_diamond image, and every other type gets
            // ic_complete_diamond. Start, end and span flags are the same as in the two-argument
            // overload.
            if (type==301) {
                imageSpan = new ImageSpan(MyApp.getInstance(), R.mipmap.bg_system_message_blue_diamond, ImageSpan.ALIGN_BASELINE);
            }else {
                imageSpan = new ImageSpan(MyApp.getInstance(), R.mipmap.ic_complete_diamond, ImageSpan.ALIGN_BASELINE);
            }

            spannableString.setSpan(imageSpan, start, start + placeHolder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
