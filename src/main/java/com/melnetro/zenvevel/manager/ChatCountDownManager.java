/*
 * Keeps per-chat countdowns in a map keyed by the current user's talk id plus the peer's, and
 * ticks every entry down once a second on the main thread. Nothing counts down until startTimer is
 * called. stopTime halts the ticking but keeps the map. A single observer, registered through
 * setOberver, is told on each tick only about the chat it registered for.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ChatCountDownManager {


    /**
     * A ConcurrentHashMap lets the tick loop iterate while entries are added or removed without
     * throwing.
     */
    private ConcurrentHashMap<String, ChatCountDownBean> leftTimeMap = new ConcurrentHashMap<>();

    private Iterator<Map.Entry<String, ChatCountDownBean>> leftTimeMapEntries;

    private OnTimerCountDown onTimerCountDown;

    private Disposable disposable;

    /**
     * Stored already prefixed by getKey, so it compares directly with the map keys.
     */
    private String curTalkId;

    private static class SingleTonHoler {
        private static ChatCountDownManager INSTANCE = new ChatCountDownManager();
    }

    private ChatCountDownManager() {

    }

    public static ChatCountDownManager getSharedInstance() {
        return SingleTonHoler.INSTANCE;
    }


    public void startTimer() {
        if (disposable == null) {
            // The ticker is created only when none exists, so repeated calls do not start a second
            // one.
            disposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    LogUtils.e("ChatCountDownManager aLong:" + aLong);

                    leftTimeMapEntries = leftTimeMap.entrySet().iterator();

                    while (leftTimeMapEntries.hasNext()) {
                        Map.Entry<String, ChatCountDownBean> mapEntry = leftTimeMapEntries.next();

                        ChatCountDownBean chatCountDownBean = mapEntry.getValue();

                        chatCountDownBean.leftTime--;
                        // The value is clamped at zero. An entry at 0 stays at 0 and stays in the
                        // map until removeUser is called.
                        chatCountDownBean.leftTime = chatCountDownBean.leftTime < 0 ? 0 : chatCountDownBean.leftTime;
                        // This writes back the same object that was just changed in place.
                        mapEntry.setValue(chatCountDownBean);

                        // Only the observed chat is reported, and the other entries keep counting
                        // down silently.
                        if (TextUtils.equals(mapEntry.getKey(), curTalkId)) {
                            if (onTimerCountDown != null) {
                                onTimerCountDown.onCountDown(chatCountDownBean);
                            }
                        }
                    }

                }
            });
        }

    }

    private String getKey(String talkId) {
        return MyApp.getInstance().getTalkId() + talkId;
    }


    public interface OnTimerCountDown {
        void onCountDown(ChatCountDownBean chatCountDownBean);
    }

    public void stopTime() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Cleared so that a later startTimer can create a fresh ticker.
            disposable = null;
        }
    }

    public void setOberver(String talkId, OnTimerCountDown onTimerCountDown) {
        // The observer replaces any earlier one, so only the last registered chat is reported.
        this.curTalkId = getKey(talkId);
        this.onTimerCountDown = onTimerCountDown;
    }

    public void removeObserver() {
        this.onTimerCountDown = null;
    }


    public void addUserAndLeftTime(String talkId, ChatCountDownBean chatCountDownBean) {

        String curKey = getKey(talkId);
        // Replaces any existing bean for the chat, so its countdown starts over from the new
        // leftTime.
        leftTimeMap.put(curKey, chatCountDownBean);
    }


    public boolean isHasAddUser(String talkId) {

        String curKey = getKey(talkId);
        return leftTimeMap.containsKey(curKey);
    }

    public void removeUser(String talkId) {

        String curKey = getKey(talkId);

        if (leftTimeMap.containsKey(curKey)) {
            leftTimeMap.remove(curKey);
        }
    }


    public int getUserLeftTime(String talkId) {

        String curKey = getKey(talkId);

        if (!leftTimeMap.containsKey(curKey)) {
            return 0;
        } else {
            // Returns 0 both for an unknown chat and for one whose countdown has run out.
            return leftTimeMap.get(curKey).leftTime;
        }
    }

    public ChatCountDownBean getUserBean(String talkId) {

        String curKey = getKey(talkId);

        if (!leftTimeMap.containsKey(curKey)) {
            // An unknown chat gets a new zero bean that is not put in the map, so the timer never
            // updates it.
            return new ChatCountDownBean(0, "");
        } else {
            return leftTimeMap.get(curKey);
        }
    }


    /**
     * A mutable holder shared by reference. The timer decrements leftTime in place, so callers
     * holding the bean see it change.
     */
    public static class ChatCountDownBean {
        public String orderNo;
        public int leftTime;

        public ChatCountDownBean(int leftTime, String orderNo) {
            this.leftTime = leftTime;
            this.orderNo = orderNo;
        }
    }

}
