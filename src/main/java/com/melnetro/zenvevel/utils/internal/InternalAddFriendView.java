/*
 * A view whose add button fetches a list of users from queryAddFriendList and, for each one,
 * answers the friend request through disposeFriendRequest and then sends a new-friend IM message,
 * at most five users at a time. Every per-user chain ends in exactly one addSendCount call,
 * whether it succeeds or fails, and that call advances the shared counters mSendCount and
 * mBatchSendCount. When a batch is fully counted, the next one is scheduled after a wait chosen
 * from InternalHelloTool.printThreadSize(). When all users are counted, the info panel is hidden
 * and the listener is notified.
 */
package com.melnetro.zenvevel.utils.internal;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserinfoWrapInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rong.ISendMessageCallbackAdapter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.ImUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class InternalAddFriendView extends FrameLayout {

    /**
     * Caps how many per-user request chains are started together in one batch.
     */
    private static final int MAX_BATCH_NUM = 5;
    private RelativeLayout rlInfo;
    private TextView tvProgress, tvThread, tvWait;
    private ProgressBar progress;
    private ImageView ivAdd;
    private List<UserInfo> mUserInfos;
    /**
     * Size of the current batch, set by sendBatchRequest; a batch is complete when mBatchSendCount
     * reaches it.
     */
    private int mBatchMaxSendNum = 0;
    private int mBatchSendCount = 0;
    /**
     * Completed users over the whole run. A batch starts only after every earlier user is counted,
     * so this also serves as the start index of the next batch.
     */
    private int mSendCount = 0;
    /**
     * Read once at construction and used by the per-user calls; addFriendBatch reads the talk id
     * again on each call.
     */
    private String mTalkId;
    private OnAddBatchListener mOnAddBatchListener;

    /**
     * Called from sendFinish when a run ends and from addFriendBatch when its request succeeds.
     */
    public interface OnAddBatchListener {
        void onAddBatchSucceed();
    }

    public void setOnAddBatchListener(OnAddBatchListener onAddBatchListener) {
        this.mOnAddBatchListener = onAddBatchListener;
    }

    public InternalAddFriendView(Context context) {
        this(context, null);
    }

    public InternalAddFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalAddFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mUserInfos = new ArrayList<>();
        mTalkId = MyApp.getInstance().getTalkId();
        // With attachToRoot true, the layout's children are added to this FrameLayout, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_internal_add_friend, this, true);
        ivAdd = findViewById(R.id.iv_internal_add_friend);
        progress = findViewById(R.id.pb_internal_add_friend);
        rlInfo = findViewById(R.id.rl_internal_add_friend);
        tvProgress = findViewById(R.id.tv_internal_add_friend_progress);
        tvThread = findViewById(R.id.tv_internal_add_friend_thread);
        tvWait = findViewById(R.id.tv_internal_add_friend_wait);
        // ivAdd is hidden by showProgress and showInfo while a run is in progress and shown again
        // when it ends or the query fails.
        ivAdd.setOnClickListener(v -> {
            queryFriendBatch();
        });
    }

    /**
     * Answers the requests in one server call, using the same action code 3 that updateFriendReq
     * sends per user; a failure is handled only by RespObserver's default.
     */
    private void addFriendBatch() {
        String talkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService().disposeBatchFriendRequest(3, talkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        if (mOnAddBatchListener != null) mOnAddBatchListener.onAddBatchSucceed();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }

    private void queryFriendBatch() {
        // Resets the list and the total count before each run; the per-batch counter is reset in
        // sendBatchRequest.
        mUserInfos.clear();
        mSendCount = 0;
        showProgress(true);
        RetrofitManager.getService().queryAddFriendList(1000, 1, mTalkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<UserinfoWrapInfo>() {
                    @Override
                    public void onSucceed(UserinfoWrapInfo userinfoWrapInfo) {
                        super.onSucceed(userinfoWrapInfo);
                        // A null response or null users leaves the list empty, so
                        // sendBatchRequest(0) below finds nothing remaining and finishes at once.
                        if (userinfoWrapInfo != null && userinfoWrapInfo.users != null)
                            mUserInfos.addAll(userinfoWrapInfo.users);
                        // The order matters: showProgress(false) makes ivAdd visible, and
                        // showInfo(true) then hides it again behind the info panel.
                        showProgress(false);
                        showInfo(true);
                        sendBatchRequest(mSendCount);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // On failure only the spinner is removed; the info panel stays hidden and
                        // the listener is not called.
                        showProgress(false);
                    }
                });
    }

    /**
     * The IM message is sent only after the server accepts the request. A server failure counts
     * the user directly, so every user is counted exactly once either way.
     */
    private void updateFriendReq(final String friendTalkId, final String friendName, final String language) {
        RetrofitManager.getService().disposeFriendRequest(3, mTalkId, friendTalkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        sendIMMessage(friendTalkId, friendName, language);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        addSendCount();
                    }
                });
    }

    /**
     * Example with 12 users: batch 0–4 ends at mSendCount 5 and waits; batch 5–9 ends at 10 and
     * waits; the last batch is 10–11 with size 2, and at 12 the size check finishes the run. The
     * finish test comes first, so the final batch never schedules a wait.
     */
    private void addSendCount() {
        mSendCount++;
        mBatchSendCount++;
        // The -1 arguments leave the thread and wait labels unchanged.
        updateProgress(mSendCount, -1, -1);
        if (mSendCount >= mUserInfos.size()) {
            sendFinish();
        } else if (mBatchSendCount >= mBatchMaxSendNum) {
            delayBatchSend(InternalHelloTool.printThreadSize());
        }
    }

    /**
     * offset is always mSendCount, the first user not yet counted.
     */
    private void sendBatchRequest(int offset) {
        int remainCount = mUserInfos.size() - offset;
        // The batch size is the remaining count capped at five; for example, 7 users left gives 5,
        // and 2 left gives 2.
        mBatchMaxSendNum = remainCount <= MAX_BATCH_NUM ? remainCount : MAX_BATCH_NUM;
        if (remainCount > 0 && mBatchMaxSendNum > 0) {
            mBatchSendCount = 0;
            // Every request in the batch is started without waiting for the others, so completions
            // can reach addSendCount in any order.
            for (int i = offset; i < offset + mBatchMaxSendNum; i++) {
                UserInfo userInfo = mUserInfos.get(i);
                updateFriendReq(userInfo.getTalkId(), userInfo.getName(), userInfo.getLanguage());
            }
        } else {
            // Reached when there is nothing left to send, such as an empty list at offset 0.
            sendFinish();
        }
    }

    /**
     * Picks the wait from the reported value: below 200 it is 1100 ms, below 300 it is 2000 ms,
     * below 400 it is 5000 ms, otherwise 10000 ms. For example, 350 gives 5000 ms, shown as "5s".
     * The first assignment is always overwritten.
     */
    private void delayBatchSend(int threadSize) {
        int time = 1100;
        if (threadSize < 200) {
            time = 1100;
        } else if (threadSize < 300) {
            time = 2000;
        } else if (threadSize < 400) {
            time = 5000;
        } else {
            time = 10000;
        }
        updateProgress(mSendCount, threadSize, time);
        // System.gc() only asks the runtime to collect; it does not guarantee a collection.
        System.gc();
        final int finalTime = time;
        // Handler() with no argument binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int threadCount = InternalHelloTool.printThreadSize();
                // After the wait, a value above 400 waits again (10 s, since it is at least 400);
                // 400 or less sends the next batch starting from mSendCount.
                if (threadCount > 400) {
                    delayBatchSend(threadCount);
                } else {
                    sendBatchRequest(mSendCount);
                }
            }
        }, finalTime);
    }

    /**
     * Both outcomes count the user, so one failed IM message cannot stall the batch.
     */
    private void sendIMMessage(final String talkID, String requesterName, String language) {
        ImUtils.sendNewFriendMessage(requesterName, talkID, language, new ISendMessageCallbackAdapter() {
            @Override
            public void onSuccess(Message message) {
                addSendCount();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                addSendCount();
            }
        });
    }

    /**
     * The listener fires at the end of every run that reaches here, even when some users failed.
     */
    private void sendFinish() {
        showInfo(false);
        if (mOnAddBatchListener != null) mOnAddBatchListener.onAddBatchSucceed();
    }

    private void showProgress(boolean show) {
        ivAdd.setVisibility(show ? INVISIBLE : VISIBLE);
        progress.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    private void showInfo(boolean show) {
        ivAdd.setVisibility(show ? INVISIBLE : VISIBLE);
        rlInfo.setVisibility(show ? VISIBLE : INVISIBLE);
        // Resets the progress label to "0/size" and the wait label to "0s"; the thread label shows
        // the current value while the panel is shown and 0 when it is hidden.
        updateProgress(0, show ? InternalHelloTool.printThreadSize() : 0, 0);
    }

    private void updateProgress(int count, int threadSize, int waitTime) {
        // The denominator is read at each call, so it always reflects the current list size.
        tvProgress.setText(count + "/" + mUserInfos.size());
        if (threadSize >= 0) tvThread.setText(String.valueOf(threadSize));
        if (waitTime >= 0) tvWait.setText(waitTime / 1000+"s");
    }

}
