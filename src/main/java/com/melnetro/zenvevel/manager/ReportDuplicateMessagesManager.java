/*
 * Keeps per-cid message entries in a row while they share the same text; an entry with different
 * text clears the record and starts over with itself. The map is access ordered and capped at the
 * people_counting value from ApolloConfig.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 重复消息
 */
public class ReportDuplicateMessagesManager {

    private static ReportDuplicateMessagesManager manager;

    /**
     * accessOrder true means gets and puts move an entry to the end, so the first key is the least
     * recently used. After a put, once size exceeds people_counting the eldest entry is evicted.
     */
    public Map<String, NumberMofMpeopleBean> numberMofMpeopleMap = new LinkedHashMap<String, NumberMofMpeopleBean>(10, 0.75f, true) {

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, NumberMofMpeopleBean> eldest) {
            if (size() > ApolloConfig.reportDuplicateMessagesInfo.people_counting) {
                numberMofMpeopleMap.remove(eldest.getKey());
                return true;
            } else {
                return false;
            }
        }
    };


    public static ReportDuplicateMessagesManager getInstance() {
        if (manager == null) {
            synchronized (ReportDuplicateMessagesManager.class) {
                if (manager == null) {
                    manager = new ReportDuplicateMessagesManager();
                }
            }
        }
        return manager;
    }

    private ReportDuplicateMessagesManager() {
    }

    public void addNumberMofMpeop(String cid, NumberMofMpeopleBean mofMpeopleBean) {
        // Users ApolloManager flags as special are not tracked.
        if (ApolloManager.isCurrentUserSpecial()) {
            return;
        }

        //先移除
        numberMofMpeopleMap.remove(cid);
        if (!numberMofMpeopleMap.isEmpty()) {
            Object[] objects = numberMofMpeopleMap.keySet().toArray();
            String[] keys = Arrays.copyOf(objects, objects.length, String[].class);

            // Compares with the first key's message; in an access-ordered map this get also moves
            // that entry to the end. Example: A then B with "hi" leaves {A, B}; C with "yo" clears
            // it, leaving {C}.
            NumberMofMpeopleBean numberMofMpeopleBean0 = numberMofMpeopleMap.get(keys[0]);

            if (numberMofMpeopleBean0 == null
                    || TextUtils.isEmpty(numberMofMpeopleBean0.getMessage())
                    || !numberMofMpeopleBean0.getMessage().equals(mofMpeopleBean.getMessage())
            ) {
                //判断如果和之前的消息不相同
                numberMofMpeopleMap.clear();
            }
        }
        //将最新数据添加
        numberMofMpeopleMap.put(cid, mofMpeopleBean);
    }


}
