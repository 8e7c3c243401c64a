/*
 * A floating panel that sends the text typed in it to many chat partners, each in their own
 * language. Tapping send switches the buttons to cancel/confirm. Confirm loads the server friend
 * list, then the RongIM private conversations, building mUserMap from talk id to language, and
 * then passes the map and text to a new InternalHelloTool. The tool's callbacks then drive the
 * button labels, and its finish resets the panel and posts a ConversationRefreshEvent on success.
 * While loading or sending, both buttons are made unclickable.
 */
package com.melnetro.zenvevel.utils.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.UserinfoWrapInfo;
import com.melnetro.zenvevel.eventbus.ConversationRefreshEvent;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InternalFloatView extends LinearLayout implements View.OnClickListener, InternalHelloTool.OnInternalHelloListener {

    private RelativeLayout mExpandLayout;
    private EditText etInput;
    private TextView tvLeft, tvRight, tvError;
    private ImageView ivExit, ivExpand;
    /**
     * Insertion-ordered, with friends added first and conversations after. A conversation entry
     * overwrites a friend entry with the same id, and the map is never cleared, so entries from
     * earlier sends stay in it.
     */
    private Map<String, String> mUserMap; //对方的语言类型

    public InternalFloatView(Context context) {
        this(context, null);
    }

    public InternalFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate with a non-null root attaches the layout's children to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_internal_float_view, this);
        mExpandLayout = findViewById(R.id.rl_internal_float_view);
        etInput = findViewById(R.id.et_internal_float_input);
        tvLeft = findViewById(R.id.tv_internal_send);
        tvRight = findViewById(R.id.tv_internal_send_confirm);
        tvError = findViewById(R.id.tv_internal_warning);
        ivExit = findViewById(R.id.iv_internal_close);
        ivExpand = findViewById(R.id.iv_internal_expand);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivExpand.setOnClickListener(this);
        ivExit.setOnClickListener(this);

        mUserMap = new LinkedHashMap<>();
    }

    @Override
    public void onClick(View v) {
        // tvLeft has two roles: while the confirm button is visible it acts as cancel, and
        // otherwise it starts a send.
        if (v == tvLeft) {
            if (tvRight.getVisibility() == VISIBLE) {
                changeToStandard();
            } else {
                send();
            }
        } else if (v == tvRight) {
            queryFriendsList();
        } else if (v == ivExit) {
            changeToExpandMode(false);
        } else if (v == ivExpand) {
            changeToExpandMode(true);
        }
    }

    /**
     * Restores the clickability that the loading and sending states turned off.
     */
    private void changeToStandard() {
        tvLeft.setText("发送");
        tvRight.setVisibility(INVISIBLE);
        ivExit.setVisibility(VISIBLE);
        tvLeft.setClickable(true);
        tvRight.setClickable(true);
    }

    private void changeToSendConfirm() {
        tvLeft.setText("取消");
        tvRight.setText("确认");
        tvRight.setVisibility(VISIBLE);
        ivExit.setVisibility(INVISIBLE);
    }

    /**
     * Each expand or collapse refreshes the language warning and hides the soft keyboard.
     */
    private void changeToExpandMode(boolean expand) {
        mExpandLayout.setVisibility(expand ? VISIBLE : INVISIBLE);
        ivExpand.setVisibility(expand ? INVISIBLE : VISIBLE);
        checkUserLanguage();
        closeKeyboard();
    }

    private void changeToSendProgress() {
        tvLeft.setText("发送中...");
        // Starts the counter at 0/100; onHelloProgress updates it from there.
        tvRight.setText("0/100");
        tvLeft.setClickable(false);
        tvRight.setClickable(false);
    }

    private void changeToLoadFriends() {
        tvLeft.setText("拉取好友...");
        tvRight.setText("");
        tvLeft.setClickable(false);
        tvRight.setClickable(false);
    }

    private void changeToLoadHistory() {
        tvLeft.setText("拉取聊天历史...");
        tvRight.setText("");
        tvLeft.setClickable(false);
        tvRight.setClickable(false);
    }

    //点击左侧发送按钮 转为取消并且显示确认按钮
    private void send() {
        String content = etInput.getText().toString();
        // Empty input is ignored, and so is any tap for which ClickUtil.cantClick() returns true.
        if (TextUtils.isEmpty(content)) return;
        if (ClickUtil.cantClick()) return;
        changeToSendConfirm();
        checkUserLanguage();
    }

    private void checkUserLanguage() {
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        // The warning appears only when the account language is exactly "zh-CN"; GONE otherwise
        // removes it from the layout entirely.
        if ("zh-CN".equals(language)) {
            tvError.setVisibility(VISIBLE);
        } else {
            tvError.setVisibility(GONE);
        }
    }

    private void closeKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * A fresh tool is created for each send, with this view as its listener and the accumulated
     * map as its recipients.
     */
    private void sendInternalHello(String content) {
        String userLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        InternalHelloTool tool = new InternalHelloTool();
        tool.setOnInternalHelloListener(this);
        tool.initFromUserLanguageMap(mUserMap);
        tool.start(userLanguage, content);
    }

    @Override
    public void onHelloMessage(String msg) {
        // An empty message falls back to the default "sending" label.
        if (TextUtils.isEmpty(msg)) {
            tvLeft.setText("发送中...");
        } else {
            tvLeft.setText(msg);
        }
    }

    @Override
    public void onHelloProgress(int progress) {
        tvRight.setText(progress + "/100");
    }

    @Override
    public void onHelloFinished(boolean isSucceed) {
        // Clears the input, restores the standard buttons and collapses the panel; the list
        // refresh event is posted only on success.
        etInput.setText("");
        changeToStandard();
        changeToExpandMode(false);
        if (isSucceed){
            //事件提醒更新列表
            EventBus.getDefault().post(new ConversationRefreshEvent(true));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus collapses the panel.
        if (!hasWindowFocus){
            changeToExpandMode(false);
        }
    }

    private void queryFriendsList() {
        changeToLoadFriends();
        String talkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService().queryFriendList(10000, 1, talkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<UserinfoWrapInfo>() {

                    @Override
                    public void onSucceed(UserinfoWrapInfo userinfoWrapInfo) {
                        super.onSucceed(userinfoWrapInfo);
                        initFromUserFriendList(userinfoWrapInfo);
                        queryChatHistoryList();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure the buttons return to standard and nothing is sent.
                        super.onFailed(code, message);
                        changeToStandard();
                    }
                });
    }

    private void queryChatHistoryList() {
        changeToLoadHistory();
        // Sending continues on both outcomes; after an error the map holds only the friend-list
        // entries. In both cases the text is read from the input at this moment.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                initFromChatHistoryList(conversations);
                sendInternalHello(etInput.getText().toString());
                changeToSendProgress();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.e("InternalFloatView", "拉取聊天历史失败：" + e);
                sendInternalHello(etInput.getText().toString());
                changeToSendProgress();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Adds only conversations whose user is in the local cache and whose extra info carries a
     * non-empty language.
     */
    private void initFromChatHistoryList(List<Conversation> conversations) {
        if (conversations == null || conversations.isEmpty()) return;
        for (Conversation conversation : conversations) {
            UserInfo userInfo = ImUtils.getUserInfoFromCache(conversation.getTargetId());
            if (userInfo != null) {
                RongUserInfoExtraInfo extraInfo = ImUtils.getExtraInfo(userInfo);
                if (extraInfo != null && !TextUtils.isEmpty(extraInfo.language)) {
                    mUserMap.put(conversation.getTargetId(), extraInfo.language);
                }
            }
        }
    }

    /**
     * Adds every friend, even one whose language is null or empty.
     */
    private void initFromUserFriendList(UserinfoWrapInfo userinfoWrapInfo) {
        if (userinfoWrapInfo == null || userinfoWrapInfo.users == null) return;
        for (com.melnetro.zenvevel.data.UserInfo userInfo : userinfoWrapInfo.users) {
            mUserMap.put(userInfo.getTalkId(), userInfo.getLanguage());
        }
    }

}
