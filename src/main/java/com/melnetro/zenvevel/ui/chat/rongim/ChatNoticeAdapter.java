/*
 * Feeds a list of notice banners, one per notice type, that appears to loop without end: the item
 * count is huge, and each position maps back onto the short notices list by modulo. Counts arrive
 * through incrementCount, setCount, setAllCounts and removeByType. Each of these edits notices and
 * calls notifyDataSetChanged, and most of them also show or hide headerView inside baseAdapter
 * depending on whether any notice remains. setCount also reorders notices so that a changed entry
 * sits right after the banner now shown. Taps on a banner are pushed to noticeSubject for a
 * subscriber to handle.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.IMNoticeInfo;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ChatNoticeAdapter extends RecyclerView.Adapter<ChatNoticeAdapter.ViewHolder> {
    /**
     * Emits the IMNoticeInfo of a tapped banner; being a PublishSubject, it gives subscribers only
     * the taps made after they subscribe.
     */
    public PublishSubject<IMNoticeInfo> noticeSubject = PublishSubject.create();
    //手动管理head的显示与隐藏
    private BaseQuickAdapter baseAdapter;
    /**
     * Header view that is added to or removed from baseAdapter as notices becomes non-empty or
     * empty.
     */
    private View headerView;
    /**
     * List hosting baseAdapter; used to check whether it sits at its first item and to scroll back
     * there.
     */
    private RecyclerView recyclerView;
    private List<IMNoticeInfo> notices = new ArrayList<>();
    /**
     * Layout manager of the list this adapter backs; setCount reads its visible positions to find
     * the banner now shown.
     */
    private LinearLayoutManager layoutManager;

    public ChatNoticeAdapter(List<IMNoticeInfo> list, LinearLayoutManager layoutManager, BaseQuickAdapter baseAdapter, View headerView, RecyclerView rcvFriend) {
        // Copies the entries into its own list, so adding to or removing from the caller's list
        // later has no effect here; the IMNoticeInfo objects themselves are shared, so count
        // changes reach both.
        notices.addAll(list);
        this.layoutManager = layoutManager;
        this.baseAdapter = baseAdapter;
        this.headerView = headerView;
        this.recyclerView = rcvFriend;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_circle_notice, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int count = getNoticeCount();
        // Guards the modulo below against a zero divisor.
        if (count == 0) return;

        Context context = viewHolder.itemView.getContext();
        // Positions run far past the list size, so they wrap: with 3 notices, position 7 shows
        // notices[7 % 3] = notices[1].
        IMNoticeInfo imNoticeInfo = notices.get(i % count);
        String msgTip;
        // Type 1 uses the add-you text, type 4 the like text, and every other type the visit text;
        // the icon below follows the same split.
        if (imNoticeInfo.type == 1) {
            msgTip = context.getString(R.string.chat_user_add_you, String.valueOf(imNoticeInfo.count));
        } else if (imNoticeInfo.type == 4) {
            msgTip = context.getString(R.string.chat_user_like_you, String.valueOf(imNoticeInfo.count));
        } else {
            msgTip = context.getString(R.string.chat_user_visit_you, String.valueOf(imNoticeInfo.count));
        }

        String count_str = String.valueOf(imNoticeInfo.count);
        // Finds where the number sits in the formatted text so that only those digits get the
        // unread colour; for count 12, the span covers the two characters of "12" at their first
        // occurrence.
        int start = msgTip.indexOf(count_str);
        SpannableString spannable = new SpannableString(msgTip);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.system_message_unread));
        spannable.setSpan(foregroundColorSpan, start, start + count_str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        viewHolder.mImgType.setImageResource(imNoticeInfo.type == 1 ? R.mipmap.chat_exposure_friend_circle_notice : imNoticeInfo.type == 4 ? R.mipmap.chat_exposure_like_circle_notice : R.mipmap.chat_exposure_visitor_circle_notice);
        viewHolder.mTxtCount.setText(spannable);
        // The listener is replaced on every bind, so a recycled holder reports the notice it shows
        // now, not an earlier one.
        viewHolder.mViewAll.setOnClickListener(v -> {
            noticeSubject.onNext(imNoticeInfo);
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE items let the user keep scrolling through the banners, which repeat
        // through the modulo in onBindViewHolder.
        return getNoticeCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public int getNoticeCount() {
        return notices.size();
    }

    public void clearType(int type) {
        removeByType(type);
    }

    /**
     * Removes only the first notice of the given type. When it is the last one left, the list is
     * replaced and the header hidden; otherwise the header stays as it is. If no notice has that
     * type, nothing happens, not even a refresh.
     */
    public void removeByType(int type) {
        for (int i = 0; i < notices.size(); i++) {
            IMNoticeInfo info = notices.get(i);
            if (info.type == type) {
                if (notices.size() == 1) {
                    notices = new ArrayList<>();
                    updateHeaderView(false);
                } else {
                    notices.remove(info);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    //隐藏/显示首部控件
    private void updateHeaderView(boolean visible) {
        // Adds headerView only when baseAdapter has no header yet and removes it only when it has
        // one, so repeated calls with the same flag change nothing; a null baseAdapter makes this
        // a no-op.
        if (baseAdapter == null) return;

        if (visible) {
            if (baseAdapter.getHeaderLayoutCount() == 0) {
                baseAdapter.addHeaderView(headerView);
                //if at top of recyclerView
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // If the list was at its first item when the header went in, the scroll to
                // position 0 is posted to a later turn of the main loop, after the insertion, so
                // that the new header comes into view. The layout manager is cast to
                // LinearLayoutManager here.
                if (layoutManager != null && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    recyclerView.post(this::scrollToTop);
                }
            }
        } else {
            if (baseAdapter.getHeaderLayoutCount() != 0) {
                baseAdapter.removeHeaderView(headerView);
            }
        }
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Adds one to the count of the given type, creating its notice at 1 when it is absent.
     */
    public void incrementCount(int type, int visitorViewPosition) {
        addCount(type, 1, visitorViewPosition);
    }

    private void addCount(int type, int count, int visitor_position) {
        // Only types 1, 3 and 4 are accepted here; other types are dropped without effect.
        if (type != 3 && type != 4 && type != 1) return;

        int allNoticeCount = getNoticeCount();
        int targetCount = 0;//目标通知数量
        for (int i = 0; i < allNoticeCount; i++) {
            IMNoticeInfo info = notices.get(i);
            if (info.type == type) {
                // Starts from the count of the first notice with that type, or 0 if there is none:
                // type 4 at 2, plus 1, becomes setCount(4, 3, ...).
                targetCount = info.count;
                break;
            }
        }
        setCount(type, targetCount + count, visitor_position);
    }

    public void setCount(int type, int count, int visitor_position) {
        // Negative counts clamp to 0, and a count of 0 removes the notice of that type.
        if (count <= 0) count = 0;
        int sourceIndex = -1;//需要处理的源索引
        //查找目标通知是否在notices中存在,并重置计数
        int allCount = getNoticeCount();
        for (int i = 0; i < allCount; i++) {
            IMNoticeInfo info = notices.get(i);
            if (info.type == type) {
                info.count = count;
                sourceIndex = i;
                break;
            }
        }
        // A missing type with count 0 adds nothing and leaves sourceIndex at -1, so no swap
        // happens below.
        if (sourceIndex == -1) {
            //不存在
            if (count != 0) {   //数量为0时，不需要创建新的通知实例
                //添加入notices
                IMNoticeInfo imNoticeInfo = new IMNoticeInfo(type, count);
                notices.add(imNoticeInfo);
                sourceIndex = notices.size() - 1;
            }
        } else if (count == 0) {
            // Removal refreshes and updates the header at once, skipping the reordering below.
            notices.remove(sourceIndex);
            notifyDataSetChanged();
            refreshHeader(visitor_position);
            return;
        }

        //视觉上发生改变的只有当前显示的通知条目和下一个隐藏的通知条目
        int count_item = getNoticeCount();
        // With 0 or 1 notices there is nothing to reorder, so only a refresh is needed.
        if (count_item != 1 && count_item != 0) {
            //查找当前显示的通知索引
            int index = layoutManager.findFirstCompletelyVisibleItemPosition();
            int presentShowTopIndex;
            // Falls back to the last partly visible item when none is fully visible. If nothing is
            // visible, both calls give -1; -1 % n is -1 in Java, and nextShowTopIndex then becomes
            // 0.
            if (index == -1) {
                index = layoutManager.findLastVisibleItemPosition();
                presentShowTopIndex = index % count_item;
            } else {
                presentShowTopIndex = index % count_item;
            }
            // The next index wraps: with 3 notices and item 5 fully visible, present is 5 % 3 = 2,
            // the last index, so next is 0.
            int nextShowTopIndex = presentShowTopIndex == notices.size() - 1 ? 0 : presentShowTopIndex + 1;

            if (nextShowTopIndex != -1 && sourceIndex != -1 && sourceIndex != nextShowTopIndex) {
                //把需要处理的通知换到下一个显示的位置
                Collections.swap(notices, nextShowTopIndex, sourceIndex);
                notifyDataSetChanged();//必须的刷新
            }
        } else {
            notifyDataSetChanged();
        }
        refreshHeader(visitor_position);
    }

    private void refreshHeader(int visitor_position) {
        //更新头部
        updateHeaderView(notices.size() != 0);
    }

    /**
     * Rebuilds notices from three counts. The list is cleared first, and the header is shown if
     * any count is non-zero. Then, for each type in the set from IMNoticeInfo.getAllType(), types
     * 1, 2 and 3 get an entry when their count is non-zero; other values fall through the switch
     * unused.
     */
    public void setAllCounts(int friendCount, int visitorCount, int sayHiCount, int visitor_position) {
        if (notices != null) {
            notices.clear();
        }
        updateHeaderView(sayHiCount != 0 || visitorCount != 0 || friendCount != 0);

        //reset existed types
        Set<Integer> allTypes = IMNoticeInfo.getAllType();
        for (IMNoticeInfo info : notices) {
            allTypes.remove(info.type);
            switch (info.type) {
                case 1:
                    info.count = friendCount;
                    break;
                case 2:
                    info.count = visitorCount;
                    break;
                case 3:
                    info.count = sayHiCount;
                    break;
            }
        }

        //add non existed type
        for (Integer nonExistedType : allTypes) {
            switch (nonExistedType) {
                case 1:
                    if (friendCount != 0) {
                        notices.add(new IMNoticeInfo(nonExistedType, friendCount));
                    }
                    break;
                case 2:
                    if (visitorCount != 0) {
                        notices.add(new IMNoticeInfo(nonExistedType, visitorCount));
                    }
                    break;
                case 3:
                    if (sayHiCount != 0) {
                        notices.add(new IMNoticeInfo(nonExistedType, sayHiCount));
                    }
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder whose three fields ButterKnife's generated binding for this class sets by id.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_type)
        ImageView mImgType;
        @BindView(R.id.txt_count)
        TextView mTxtCount;
        @BindView(R.id.view_all)
        LinearLayout mViewAll;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the same subject as the public noticeSubject field.
     */
    public PublishSubject<IMNoticeInfo> getNoticeSubject() {
        return noticeSubject;
    }
}
