/*
 * Binds second-level comments (replies) into rows whose content is one TextView built from
 * clickable spans. Each row shows avatar, flag, name and time, then a span chain of commenter
 * name, an optional reply-target name and the content or its translation. Taps on the spans go
 * straight to the comment listener, while header and toggle taps are registered as child clicks
 * for the owning adapter to handle. The parent comment and its position, given at construction,
 * are passed along with comment clicks so the listener knows which top-level comment the reply
 * belongs to.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;

import java.util.List;
import java.util.Map;

public class NewCircleCommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> implements View.OnClickListener {
    /**
     * When true, the reply-target and content spans take the immersion colours instead of the dark
     * text colour.
     */
    private boolean isImmcircle = false;
    private CircleCommentAdapter.OnCommentClickListener mOnCommentClickListener;
    private Map<String, Region> mRegionMap;
    private CommentInfo mParentCommentInfo; //父级评论
    private int mParentPosition; //父级评论在列表中的Position

    public NewCircleCommentAdapter(int layoutResId, @Nullable List<CommentInfo> data) {
        super(layoutResId, data);
        mRegionMap = RegionUtil.getInstance().getRegionMap();
    }

    public NewCircleCommentAdapter(int layoutResId, @Nullable List<CommentInfo> data, CommentInfo parentCommentInfo, int parentPosition) {
        super(layoutResId, data);
        mParentCommentInfo = parentCommentInfo;
        mParentPosition = parentPosition;
        mRegionMap = RegionUtil.getInstance().getRegionMap();
    }

    /**
     * Constructor used by the immersion screen; the other two leave isImmcircle false, and the
     * two-argument one leaves the parent comment null and the parent position 0.
     */
    public NewCircleCommentAdapter(boolean isImmcircle, int layoutResId, @Nullable List<CommentInfo> data, CommentInfo parentCommentInfo, int parentPosition) {
        super(layoutResId, data);
        this.isImmcircle = isImmcircle;
        mParentCommentInfo = parentCommentInfo;
        mParentPosition = parentPosition;
        mRegionMap = RegionUtil.getInstance().getRegionMap();
    }



    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {

        helper.addOnClickListener(R.id.tv_item_circle_comment_trans);
        TextView comment_trans = helper.getView(R.id.tv_item_circle_comment_trans);
        boolean isTrans = item.isShowTrans();
        // Selected while the original text shows, unselected while the translation does.
        comment_trans.setSelected(!isTrans);
        helper.addOnClickListener(R.id.iv_item_circle_comment_head);
        int pos = helper.getAdapterPosition();
        //头像
        ImageView headPortrait = helper.getView(R.id.iv_item_circle_comment_head);
        GlideApp.with(mContext)
                .load(item.getHeadPortrait()).into(headPortrait);
        //名字
        helper.setText(R.id.tv_item_circle_comment_name, item.getName());
        //时间
        String time = TimeUtil.getTimeStr(item.getCreateTime());
        helper.setText(R.id.tv_item_circle_comment_time, time);
        // 评论内容
        TextView tvContent = helper.getView(R.id.tv_comment_outside_content);
        // The bind-time adapter position is stored as the tag, and onClick reads it back as an
        // int.
        tvContent.setTag(pos);
        // Unlike the top-level adapter, any reply with status 4 has its model content replaced by
        // the deleted-comment string, whatever its level.
        if (item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
        }

        ImageView flagView = helper.getView(R.id.iv_item_circle_comment_flag);
        GlideApp.with(mContext)
                .load(getCountryFlag(item.getCountry()))
                .circleCrop()
                .into(flagView);

        // Spans are appended in a fixed order: commenter name, then reply target when present,
        // then the content.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 创建评论者名字ClickableSpan
        SpannableString spannableStringName = getSpannableString(item, tvContent);

        // 回复对象
        SpannableString spannableStringShowReportredName = null;
        // Only level 2 replies with a non-empty receiver name get a target; for receiver "xy" the
        // text is "回复\txy\t", and tapping it reports the receiver's talk id.
        if (item.getLevel() == 2 && !TextUtils.isEmpty(item.getReceiveName())) {
            spannableStringShowReportredName = new SpannableString("回复\t" + item.getReceiveName() + "\t");
            ClickableSpan clickableSpanName = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    mOnCommentClickListener.onUserClicked(item.getReceiveTalkId(), item);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The reply target is drawn in the divider colour on the immersion screen and
                    // in dark text elsewhere, without underline.
                    ds.setColor(ContextCompat.getColor(tvContent.getContext(), isImmcircle ? R.color.ti_divider_full_99 : R.color.text_dark));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringShowReportredName.setSpan(clickableSpanName, 0, spannableStringShowReportredName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        SpannableString spString = getString(item, tvContent);
        ssb.append(spannableStringName);
        if (null != spannableStringShowReportredName)
            ssb.append(spannableStringShowReportredName);
        ssb.append(spString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it their onClick
        // would never run.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb);
    }

    private SpannableString getString(CommentInfo item, TextView tvContent) {
        // Uses the translated text when the item's translation flag is set, otherwise the stored
        // content.
        String content = item.isShowTrans() ? item.getTransContent() : item.getContent();
        SpannableString spString = new SpannableString(content);

        // 评论内容
        ClickableSpan contentClick = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Both listener overloads fire for one tap: the single-comment one and the one
                // that also carries the parent comment and its position.
                mOnCommentClickListener.onCommentClicked(item);
                mOnCommentClickListener.onCommentClicked(item, mParentCommentInfo, mParentPosition);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tvContent.getContext(), isImmcircle ? R.color.video_call_dialing_text : R.color.text_dark));
                ds.setUnderlineText(false);
            }
        };
        spString.setSpan(contentClick, 0, spString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spString;
    }

    /**
     * Wraps the name string in a bold, dark, non-underlined click span that reports the comment
     * author's talk id when tapped.
     */
    private SpannableString getSpannableString(CommentInfo item, TextView tvContent) {
        String name = "";
        SpannableString spannableStringName = new SpannableString(name);
        ClickableSpan clickableSpanName = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                mOnCommentClickListener.onUserClicked(item.getTalkId(), item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tvContent.getContext(), R.color.text_dark));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        spannableStringName.setSpan(clickableSpanName, 0, spannableStringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringName;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The tag must have been set as an Integer in convert; this cast reads the row position
        // stored there.
        int position = (int) view.getTag();
        if (id == R.id.tv_comment_outside_content) {
            onCommentClicked(position);
        }
    }



    /**
     * A position at or past the end of the data leaves the comment null, and the listener, when
     * set, still receives that null.
     */
    private void onCommentClicked(int position) {
        CommentInfo comment = null;
        if (position < getData().size()) {
            comment = getData().get(position);
        }

        if (mOnCommentClickListener != null) {
            mOnCommentClickListener.onCommentClicked(comment);
            mOnCommentClickListener.onCommentClicked(comment, mParentCommentInfo, mParentPosition);
        }
    }

    /**
     * fromReply selects the receiver's talk id instead of the author's; positions past the end, or
     * a missing listener, report nothing.
     */
    private void onUserClicked(int position, boolean fromReply) {
        if (position < getData().size()) {
            CommentInfo comment = getData().get(position);
            if (mOnCommentClickListener != null) {
                if (fromReply) {
                    mOnCommentClickListener.onUserClicked(comment.getReceiveTalkId(), comment);
                } else {
                    mOnCommentClickListener.onUserClicked(comment.getTalkId(), comment);
                }
            }
        }
    }

    /**
     * Same lookup as the top-level adapter: an empty or unknown country code gives resource 0.
     */
    private int getCountryFlag(String code) {
        int res = 0;
        if (!TextUtils.isEmpty(code)) {
            Region region = mRegionMap.get(code);
            if (region != null) {
                res = region.getFlag();
            }
        }
        return res;
    }

    public void setOnCommentClickListener(CircleCommentAdapter.OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }
}
