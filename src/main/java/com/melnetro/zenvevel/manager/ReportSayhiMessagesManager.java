/*
 * Watches outgoing greetings and files automatic reports when one text goes to many recipients
 * quickly or when greetings follow each other at a steady pace. Each message enters through
 * addNumberMofMpeop. That method feeds two access-ordered maps. In numberMofMpeopleMap,
 * consecutive recipients of one identical text are checked by report(), which files a type 12
 * report. In sayhiMap, together with triggerNumber and mpeopleBean, greetings spaced within a
 * configured gap are counted until reportSayHi() files a type 13 report. Both reports go through
 * saveAutomaticReport. The maps and counters are plain shared fields with no locking.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.eventbus.VerifyImageEvent;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReportSayhiMessagesManager {
    
    private static ReportSayhiMessagesManager manager;
    /**
     * Counts greetings in the current run of evenly spaced ones; restarts at 1 when a gap falls
     * outside the window or after a report.
     */
    private int triggerNumber = 1;//触发次数
    /**
     * Previous message passed to addNumberMofMpeop; its time is the base for measuring the next
     * gap.
     */
    private NumberMofMpeopleBean mpeopleBean;//用来对比时间的存储对象
    
    private ReportSayhiMessagesManager() {
    
    }
    
    public static ReportSayhiMessagesManager getInstance() {
        if (manager == null) {
            synchronized (ReportSayhiMessagesManager.class) {
                if (manager == null) {
                    manager = new ReportSayhiMessagesManager();
                }
            }
        }
        return manager;
    }
    
    /** 记录人数时间内 */
    public Map<String, NumberMofMpeopleBean> numberMofMpeopleMap = new LinkedHashMap<String, NumberMofMpeopleBean>(10, 0.75f, true) {
        
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, NumberMofMpeopleBean> eldest) {
            if (size() > ApolloConfig.reportSayhiMessages.people_counting) {
                numberMofMpeopleMap.remove(eldest.getKey());
                return true;
            } else {
                return false;
            }
        }
    };
    
    /** 打招呼人数 */
    public Map<String, NumberMofMpeopleBean> sayhiMap = new LinkedHashMap<String, NumberMofMpeopleBean>(10, 0.75f, true) {
        
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, NumberMofMpeopleBean> eldest) {
            if (size() > ApolloConfig.sayHiNumber) {
                sayhiMap.remove(eldest.getKey());
                return true;
            } else {
                return false;
            }
        }
    };
    
    /** 添加打招呼人数信息 */
    public void addNumberMofMpeop(String messageId, NumberMofMpeopleBean numberMofMpeopleBean) {
    
        if (ApolloManager.isCurrentUserSpecial())
            return;
    
        // Removing first makes a repeat id re-enter at the end instead of keeping its old slot,
        // and makes the last entry read below the latest other recipient.
        numberMofMpeopleMap.remove(messageId);
        if (!numberMofMpeopleMap.isEmpty()) {
            String[] keys = numberMofMpeopleMap.keySet().toArray(new String[0]);
            NumberMofMpeopleBean bean = numberMofMpeopleMap.get(keys[keys.length - 1]);
        
            // Any change of text, or an empty previous text, starts a new run, so report() then
            // sees an empty map and does nothing; hence all entries in the map share one text.
            if (bean == null || TextUtils.isEmpty(bean.getMessage()) || !bean.getMessage().equals(numberMofMpeopleBean.getMessage())) {
                numberMofMpeopleMap.clear();
            }
            // Runs before the new entry is put, so only earlier recipients are counted. Example:
            // people_counting 3, time_interval 60, same text to A at 0 s, B at 20 s, C at 50 s.
            // When D arrives, report() sees 3 entries spanning 50 s and files "A,B,C". It then
            // clears the map, and D starts the next run.
            report();
        }
        numberMofMpeopleMap.put(messageId, numberMofMpeopleBean);
    
        //记录打招呼的时间差
        if (mpeopleBean != null) {
            // Gap in milliseconds; the config values are seconds, hence * 1000L. A negative gap
            // falls into the reset branch.
            long time = numberMofMpeopleBean.getTime() - mpeopleBean.getTime();
            LogUtils.e("--time:" + time + "sayHiTimeDifference：" + ApolloConfig.sayHiTimeDifference * 1000L + "sayHiDifferenceNumber" + ApolloConfig.sayHiDifferenceNumber * 1000L + "--:" + (time > ApolloConfig.sayHiTimeDifference * 1000L && time < ApolloConfig.sayHiDifferenceNumber * 1000L));
        
            // Example: sayHiTimeDifference 2, sayHiDifferenceNumber 10, sayHiNumber 3, messages at
            // 0 s, 5 s, 9 s. The gaps 5000 and 4000 ms both lie strictly inside (2000, 10000), so
            // triggerNumber goes 2 then 3 and reportSayHi fires.
            if (time > ApolloConfig.sayHiTimeDifference * 1000L && time < ApolloConfig.sayHiDifferenceNumber * 1000L) {
                sayhiMap.put(messageId, numberMofMpeopleBean);
                triggerNumber += 1;
            } else {
                sayhiMap.clear();
                triggerNumber = 1;
                sayhiMap.put(messageId, numberMofMpeopleBean);
            }
        
            if (triggerNumber >= ApolloConfig.sayHiNumber) {
                triggerNumber = 1;
                reportSayHi();
            }
            mpeopleBean = numberMofMpeopleBean;
        } else {
            // The very first message only sets the base time and is not put into sayhiMap, so a
            // run's first greeting is missing from the reported ids.
            mpeopleBean = numberMofMpeopleBean;
            triggerNumber = 1;
        }
    }
    
    /** 人数触发 */
    private void report() {
        // Fires only when the map is full and the span from eldest to newest is within
        // time_interval seconds; otherwise the entries stay and the cap drops the eldest as more
        // arrive.
        if (numberMofMpeopleMap.size() >= ApolloConfig.reportSayhiMessages.people_counting) {
            String[] keys = numberMofMpeopleMap.keySet().toArray(new String[0]);
            NumberMofMpeopleBean[] beans = numberMofMpeopleMap.values().toArray(new NumberMofMpeopleBean[0]);
            long firstTime = beans[0].getTime();
            long lastTime = beans[beans.length - 1].getTime();
        
            // report_des gets the newest entry's text and talk_message the eldest's, which match
            // since the map holds one text.
            String firstMessage = beans[beans.length - 1].getMessage();
            String lastMessage = beans[0].getMessage();
        
            if (lastTime - firstTime <= ApolloConfig.reportSayhiMessages.time_interval * 1000L) {
            
                saveAutomaticReport(12, firstMessage, TextUtils.join(",", keys), lastMessage);
            
                numberMofMpeopleMap.clear();
            }
        }
    }
    
    
    /** 打招呼触发 */
    private void reportSayHi() {
    
        // Relies on sayhiMap holding at least the entry just put before the call.
        String[] keys = sayhiMap.keySet().toArray(new String[0]);
    
        String firstMessage = sayhiMap.get(keys[keys.length - 1]).getMessage();
        String lastMessage = sayhiMap.get(keys[0]).getMessage();
    
        saveAutomaticReport(13, firstMessage, TextUtils.join(",", keys), lastMessage);
    
        sayhiMap.clear();
    }
    
    /**
     * Sends the report under the current user's talk id, with report_des passed both as the
     * description and again as a later argument. On success, when SLIDING_POPUP is 1, the returned
     * id is posted in a VerifyImageEvent; errors only reach the base observer.
     */
    private void saveAutomaticReport(int report_type, String report_des, String user_ids
            , String talk_message) {
        RetrofitManager.getService().saveAutomaticReport(MyApp.getInstance().getTalkId(), user_ids, report_des, ApolloConfig.numberOfPeople
                , report_type, "", "0", talk_message, report_des, ApolloConfig.sayHiTimeDifference * 1000L)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject result) {
                        super.onSucceed(result);
                        if (ApolloConfig.SLIDING_POPUP == 1)
                            EventBus.getDefault().post(new VerifyImageEvent(result.getString("id")));
                        
                    }
                    
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
