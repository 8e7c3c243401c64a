/*
 * Renders each comment as one TextView whose text joins a clickable author name, an optional
 * clickable @reply target and the clickable content, each span with its own color and no
 * underline. Span clicks go straight to the listener set through setOnCommentClickListener. One
 * constructor serves a flat list under a moment with an optional view-more footer on the last row;
 * the other serves replies and carries the parent comment and its position into the content-click
 * callback.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;

import java.util.List;

public class CircleCommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> implements View.OnClickListener {

    private OnCommentClickListener mOnCommentClickListener;
    /**
     * Set only by the flat-list constructor; the reply constructor leaves it false, so those lists
     * never show the footer.
     */
    private boolean viewMore;
    /**
     * Parent comment and its position, set only by the reply constructor and passed back on
     * content clicks; null and 0 for flat lists.
     */
    private CommentInfo mParentCommentInfo;

    private int mParentPosition;

    public CircleCommentAdapter(int layoutResId, @Nullable List<CommentInfo> data,boolean ViewMore) {
            super(layoutResId, data);
        this.viewMore=ViewMore;
    }

    public CircleCommentAdapter(int layoutResId, @Nullable List<CommentInfo> data,
                                CommentInfo parentCommentInfo, int parentPosition) {
        super(layoutResId, data);
        this.mParentCommentInfo = parentCommentInfo;
        this.mParentPosition = parentPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        TextView tvContent = helper.getView(R.id.tv_comment_outside_content);
        //整条评论
        if (item.getStatus() == 4){
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A space and a tab separate the name from what follows; the user span covers both, so the
        // gap clicks as part of the name.
        SpannableString postUser = new SpannableString(item.getName() + " \t");
        //评论人
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mOnCommentClickListener.onUserClicked(item.getTalkId(), item);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tvContent.getContext(), R.color.text_dark1));
                ds.setUnderlineText(false);
            }
        };



        postUser.setSpan(clickableSpanUser, 0, postUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString receiveUser =null;
        // The @name prefix is added only for level-2 comments with a non-empty receiver name; its
        // click reports the receiver's talk id instead of the author's.
        if (item.getLevel()==2&&!TextUtils.isEmpty(item.getReceiveName())){
            //一级评论人
            receiveUser = new SpannableString("@" + item.getReceiveName() + " ");
            receiveUser.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    mOnCommentClickListener.onUserClicked(item.getReceiveTalkId(), item);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(tvContent.getContext(), R.color.circle_comment_replay_name));
                    ds.setUnderlineText(false);

                }
            }, 0, receiveUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        SpannableString postContent = new SpannableString(item.getContent());
        //评论内容
        ClickableSpan clickableSpanContent = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mOnCommentClickListener.onCommentClicked(item);
                // A content tap fires both overloads, the one-argument form and the parent-aware
                // form, so a listener can handle whichever it needs.
                mOnCommentClickListener.onCommentClicked(item, mParentCommentInfo, mParentPosition);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tvContent.getContext(), R.color.text_dark));
                ds.setUnderlineText(false);
            }
        };
        postContent.setSpan(clickableSpanContent, 0, postContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Order in the text is name, then optional reply target, then content.
        stringBuilder.append(postUser);
        if (receiveUser != null) {
            stringBuilder.append(receiveUser);
        }
        stringBuilder.append(postContent);
        tvContent.setText(stringBuilder);
        // The footer shows only when view-more was requested and this holder is the last row; with
        // 3 comments it appears under index 2 alone.
        helper.setGone(R.id.moreView,(viewMore&&helper.getAdapterPosition()==getData().size()-1)?true:false);



    }
    private void onCommentClicked(int position) {
        CommentInfo commentInfo = null;
        if (position < getData().size()) {
            commentInfo = getData().get(position);

        }
        if (mOnCommentClickListener != null) {
            mOnCommentClickListener.onCommentClicked(commentInfo);
            mOnCommentClickListener.onCommentClicked(commentInfo, this.mParentCommentInfo, mParentPosition);
        }
    }
    private void onUserClicked(int position, boolean isReceiveUser) {
        if (position < getData().size()) {
            CommentInfo commentInfo = getData().get(position);
            if (mOnCommentClickListener != null)
                if (isReceiveUser)
                    mOnCommentClickListener.onUserClicked(commentInfo.getReceiveTalkId(), commentInfo);
                else
                    mOnCommentClickListener.onUserClicked(commentInfo.getTalkId(), commentInfo);
        }
    }
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Implementers must provide all five methods, including the paged and load-replies forms this
     * adapter never calls itself.
     */
    public interface OnCommentClickListener {
        void onCommentClicked(CommentInfo commentInfo);

        /**
         * 二级评论的点击
         *
         * @param commentInfo           被点击的Info
         * @param parentCommentInfo     父类的Info
         * @param parentCommentPosition 父类的位置
         */
        void onCommentClicked(CommentInfo commentInfo, CommentInfo parentCommentInfo,
                              int parentCommentPosition);

        /**
         * 加载二级评论的点击
         */
        void onLoadsecondary(int parentCommentPosition, CommentInfo parentCommentInfo);

        void onCommentClicked(CommentInfo commentInfo, CommentInfo parentCommentInfo,
                              int parentCommentPosition, int pageIndex);

        /**
         * 用户被点击
         */
        void onUserClicked(String talkId, CommentInfo commentInfo);


    }
}
