/*
 * Binds SystemMessageInfo items to item_system_message rows and keeps their read and red-point
 * state in memory. Row taps and delete requests are not handled here; they are emitted on two
 * PublishSubjects that the hosting activity subscribes to. The public methods look items up by id
 * in the adapter's data list, change or remove them in place, and notify only the affected
 * position when there is one. The bulk methods walk every item. Message text goes through
 * SystemMessageActivity.getDiamondStr, and the row icon is chosen from infoType.
 */
package com.melnetro.zenvevel.ui.chat.system;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.utils.TimeUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageInfo, BaseViewHolder> {

    /**
     * Emits the bound item when its row container is tapped. A PublishSubject delivers only to
     * subscribers present at that moment.
     */
    private final PublishSubject<SystemMessageInfo> mSubjectItem = PublishSubject.create();
    /**
     * Carries the ids of messages to delete; each hosting activity forwards them to its presenter.
     */
    private final PublishSubject<Long> mSubjectDelete = PublishSubject.create();

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageInfo item) {
        TextView textView = helper.getView(R.id.txt_content);
        textView.setText(SystemMessageActivity.getDiamondStr(item));
        // A createTime of 0 is shown as the current time.
        helper.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(item.createTime == 0 ? System.currentTimeMillis() : item.createTime));
        helper.setText(R.id.txt_title, item.title);
        // The unread marker depends on lastRedPointShowCount being above zero, not on noticeRead.
        helper.setGone(R.id.view_unread_notice, item.lastRedPointShowCount > 0);
        int iconSrc = getSystemMsgRes(item.infoType);
        helper.setImageResource(R.id.img_icon, iconSrc);
        // The listener is set again on every bind, so it captures the item now bound to this row.
        helper.setOnClickListener(R.id.cyt_container, v -> mSubjectItem.onNext(item));
    }

    /**
     * Finds the first item with this id that still has either unread flag set, clears both flags
     * and redraws only that row. A matching item that is already read with a count of 0 is passed
     * over and the search goes on. If nothing matches, nothing is notified.
     */
    public void clearUnreadWithID(long id) {
        List<SystemMessageInfo> datas = getData();
        int size = datas.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            if (datas.get(i).id == id) {
                if (!datas.get(i).noticeRead || datas.get(i).lastRedPointShowCount != 0) {
                    datas.get(i).noticeRead = true;
                    datas.get(i).lastRedPointShowCount = 0;
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Only sets noticeRead in memory. Rows are not redrawn here, and lastRedPointShowCount, which
     * drives the row marker, is left as it is.
     */
    public void clearUnreadNotice() {
        List<SystemMessageInfo> datas = getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (!datas.get(i).noticeRead) {
                datas.get(i).noticeRead = true;
            }
        }
    }

    /**
     * @return 消息类型对应的图标
     */
    private int getSystemMsgRes(int msgType) {
        // Types not listed fall back to chat_exposure_notice. For example, 221 gets
        // system_msg_icon_2 and 999 gets the default.
        int res = R.mipmap.chat_exposure_notice;
        switch (msgType) {
            case 101:
            case 102:
            case 103:
            case 300:
            case 301:
            case 310:
            case 328:
                res = R.mipmap.system_msg_icon_1;
                break;
            case 221:
                res = R.mipmap.system_msg_icon_2;
                break;
            case 19:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
                res = R.mipmap.system_msg_icon_4;
                break;
            case 231:
            case 232:
            case 318:
            case 319:
                res = R.mipmap.system_msg_icon_5;
                break;
            case 320:
            case 321:
            case 322:
            case 323:
            case 324:
                res = R.mipmap.system_msg_icon_6;
                break;
            case 302:
                res = R.mipmap.system_msg_icon_7;
                break;
            case 325:
            case 326:
            case 327:
                res = R.mipmap.system_msg_icon_8;
                break;
        }
        return res;
    }

    /**
     * Clears the backing list in place and redraws every row.
     */
    public void removeAll() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws only the first row with this id. The item itself is not changed here, so its read
     * state must already be set on it.
     */
    public void readMessage(long messageID) {
        List<SystemMessageInfo> datas = getData();
        int size = datas.size();
        int readIndex = -1;
        for (int i = 0; i < size; i++) {
            if (datas.get(i).id == messageID) {
                readIndex = i;
                break;
            }
        }
        if (readIndex != -1) {
            notifyItemChanged(readIndex);
        }


    }

    /**
     * Removes the first item with this id and animates that removal; an unknown id does nothing.
     */
    public void deleteMessage(long id) {
        List<SystemMessageInfo> datas = getData();
        int size = datas.size();
        int readIndex = -1;
        for (int i = 0; i < size; i++) {
            if (datas.get(i).id == id) {
                readIndex = i;
                break;
            }
        }

        if (readIndex != -1) {
            datas.remove(readIndex);
            notifyItemRemoved(readIndex);
        }
    }

    /**
     * @return 返回当前所有消息id
     */
    public List<Long> getCurrentAllID() {
        // Returns a new list of ids in display order, or an empty list when there is no data.
        List<SystemMessageInfo> datas = getData();
        List<Long> ids = new ArrayList<>();
        if (datas.size() > 0) {
            for (SystemMessageInfo data : datas
            ) {
                ids.add(data.id);
            }
        }
        return ids;
    }

    public PublishSubject<SystemMessageInfo> getSubjectItem() {
        return mSubjectItem;
    }

    public PublishSubject<Long> getSubjectDelete() {
        return mSubjectDelete;
    }

    /**
     * @return 未读的数量 ，通知显示
     */
    public int getUnreadCount() {
        // Counts by noticeRead, so the result can disagree with hasRedPoint, which looks at
        // lastRedPointShowCount.
        int num = 0;
        List<SystemMessageInfo> datas = getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (!datas.get(i).noticeRead) {
                ++num;
            }
        }
        return num;
    }

    /**
     * Returns true as soon as one item has a positive red-point count.
     */
    public boolean hasRedPoint() {
        List<SystemMessageInfo> data = getData();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            if (data.get(i).lastRedPointShowCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lowers each positive count by one, so a count of 2 needs two calls to reach 0. The whole
     * list is redrawn only when some count reached zero, since only then does a row's marker
     * change.
     */
    public void reduceRedPointShowCount() {
        List<SystemMessageInfo> data = getData();
        int count = data.size();
        boolean hasReduce = false;
        for (int i = 0; i < count; i++) {
            if (data.get(i).lastRedPointShowCount > 0) {
                data.get(i).lastRedPointShowCount--;
                if (data.get(i).lastRedPointShowCount == 0) {
                    hasReduce = true;
                }
            }
        }
        if (hasReduce) {
            notifyDataSetChanged();
        }
    }
}
