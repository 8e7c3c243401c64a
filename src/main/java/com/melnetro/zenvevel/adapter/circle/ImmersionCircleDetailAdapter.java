/*
 * Binds top-level comments of the immersion circle screen and nests each comment's replies in a
 * per-row child list. convert fills avatar, flag, name, time and the content text (with a hidden
 * reply prefix and optional translation), then builds a fresh NewCircleCommentAdapter for the
 * replies. Events from those reply rows are forwarded to the comment and media listeners set
 * through the two setters. These listeners are read only when a click happens, so they should be
 * set before rows can be tapped. The region map is fetched once in the constructor and used for
 * every flag lookup.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.circle.immersion.ImmersionCircleActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;

import java.util.List;
import java.util.Map;

public class ImmersionCircleDetailAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

    private CircleCommentAdapter.OnCommentClickListener mOnCommentClickListener;
    private CircleDetailAdapter.OnMediaClickListener mOnMediaClickListener;
    private ForegroundColorSpan mColorSpan;
    private Map<String, Region> mRegionMap;
    /**
     * Fixed once in the constructor: true when BanUtils.isGon() is true, or when any non-empty
     * entry of ApolloConfig.CommentHidden equals the current user's talk id.
     */
    private boolean CommentHidden = false;

    /**
     * Returns the flag resource of the region keyed by the country code; an empty code or a code
     * missing from the map yields 0, which is then handed to Glide as is.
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

    public ImmersionCircleDetailAdapter(List<CommentInfo> data) {
        super(R.layout.item_imm_circle_comment, data);
        mRegionMap = RegionUtil.getInstance().getRegionMap();
        // Fully transparent colour, laid over the "@name " reply prefix in convert so the prefix
        // keeps its place in the text but is not visible.
        mColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        boolean hasId = false;
        for (String s : ApolloConfig.CommentHidden) {
            if (!TextUtils.isEmpty(s) && s.equals(MyApp.getInstance().getTalkId()))
                hasId = true;
        }
        CommentHidden = BanUtils.isGon() ? true : hasId;
    }


    public void setOnCommentClickListener(CircleCommentAdapter.OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    public void setOnMediaClickListener(CircleDetailAdapter.OnMediaClickListener onMediaClickListener) {
        mOnMediaClickListener = onMediaClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        //头像
        ImageView headPortrait = helper.getView(R.id.iv_item_circle_comment_head);
        // Avatar URL is asked for at the pixel size of the head dimension, so a smaller image is
        // fetched than the original.
        int commentHeadSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideApp.with(mContext)
                .load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(),commentHeadSize))
                .circleCrop()
                .into(headPortrait);
        helper.addOnClickListener(R.id.iv_item_circle_comment_head);
        //国家
        ImageView flagView = helper.getView(R.id.iv_item_circle_comment_flag);
        GlideApp.with(mContext)
                .load(getCountryFlag(item.getCountry()))
                .circleCrop()
                .into(flagView);

        //名字
        helper.setText(R.id.tv_item_circle_comment_name, item.getName());
        //评论内容
        boolean reply = item.getLevel() == 2;
        // Only level 2 comments get a prefix; for a receiver named "xy" it is "@xy ", four
        // characters, and the transparent span then covers offsets 0 to 4.
        String replyName = reply ? ("@" + item.getReceiveName() + " ") : "";
        TextView mTextView = helper.getView(R.id.tv_item_circle_comment_content);

        // A deleted top-level comment (level 1, status 4) has its model content overwritten with
        // the deleted-comment string and is styled bold italic, and its translate toggle is
        // hidden.
        if (item.getLevel() == 1 && item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            mTextView.setTypeface(null, Typeface.BOLD_ITALIC);
            helper.setGone(R.id.tv_item_circle_comment_trans, false);
        } else {
            // Style and toggle visibility are reset here because a recycled row may still carry
            // the bold-italic deleted style.
            mTextView.setTypeface(null, Typeface.NORMAL);
            helper.setGone(R.id.tv_item_circle_comment_trans, true);
        }

        // When the translation flag is set, the translated text replaces the content; the reply
        // prefix is added in either case.
        boolean transed = item.isShowTrans();
        String shouldShowContent = item.getContent();
        if (transed)
            shouldShowContent = item.getTransContent();
        SpannableString spanString = new SpannableString(replyName + shouldShowContent);
        spanString.setSpan(mColorSpan, 0, replyName.length(), 33);
        mTextView.setText(spanString);
        helper.addOnClickListener(R.id.tv_item_circle_comment_content);
        helper.addOnLongClickListener(R.id.view_all);
        helper.addOnLongClickListener(R.id.tv_item_circle_comment_content);
        helper.addOnClickListener(R.id.tv_item_circle_comment_name);
        // The toggle is selected while the original text is shown and unselected while the
        // translation is.
        helper.getView(R.id.tv_item_circle_comment_trans).setSelected(!transed);
        helper.addOnClickListener(R.id.tv_item_circle_comment_trans);
        //时间
        String time = TimeUtil.getTimeStr(item.getCreateTime());
        helper.setText(R.id.tv_item_circle_comment_time, time);
        // 二级评论
        showSecondLevelCommend(helper, item);
    }

    private void showSecondLevelCommend(BaseViewHolder helper, CommentInfo item) {
        RecyclerView rv = helper.getView(R.id.rv_item_circle_comment);
        // A new child adapter is made on every bind; it receives the parent comment and the row
        // position as of this bind, and the true flag selects the immersion colours.
        NewCircleCommentAdapter newCircleCommentAdapter = new NewCircleCommentAdapter(true, R.layout.new_item_imm_circle_comment_outside, null, item, helper.getAdapterPosition());
        newCircleCommentAdapter.setOnCommentClickListener(mOnCommentClickListener);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(newCircleCommentAdapter);
        rv.setHasFixedSize(true);


        newCircleCommentAdapter.removeAllFooterView();
        //如果当前评论的二级评论大于2 则只显示2条并加载更多
        if (!item.isMore() && item.getReceiveContentList() != null && item.getReceiveContentList().size() > 2) {
            newCircleCommentAdapter.setNewData(item.getReceiveContentList().subList(0, 2));
            newCircleCommentAdapter.addFooterView(getFooterView(mContext, 0));
            // Tapping the footer marks the comment expanded and asks the listener to load replies,
            // using the row position at tap time rather than at bind time.
            newCircleCommentAdapter.getFooterLayout().setOnClickListener(v -> {
                item.setMore(true);
                mOnCommentClickListener.onLoadsecondary(helper.getAdapterPosition(), item);
            });
        } else {
            // Even when all replies fit or the comment is expanded, an isLoad comment still gets
            // the footer so more replies can be requested.
            if (item.isLoad()) {
                newCircleCommentAdapter.addFooterView(getFooterView(mContext, 0));
                newCircleCommentAdapter.getFooterLayout().setOnClickListener(v -> {
                    item.setMore(true);
                    mOnCommentClickListener.onLoadsecondary(helper.getAdapterPosition(), item);
                });
            }
            newCircleCommentAdapter.setNewData(item.getReceiveContentList());
        }


        //评论译文点击事件
        newCircleCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Translate toggles in reply rows go to the listener with the reply, its parent, the
            // parent row position and the reply position.
            if (view.getId() == R.id.tv_item_circle_comment_trans) {
                mOnCommentClickListener.onCommentClicked(newCircleCommentAdapter.getItem(position), item, helper.getAdapterPosition(), position);
            } else if (view.getId() == R.id.iv_item_circle_comment_head) {
//              二级评论的头像
                CommentInfo selectComment = newCircleCommentAdapter.getItem(position);
                UserInfo user = new UserInfo();
                user.setHeadPortrait(selectComment.getHeadPortrait());
                user.setName(selectComment.getName());
                user.setCountry(selectComment.getCountry());
                user.setTalkId(selectComment.getTalkId());
                int commentHeadSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
                // Opens the reply author's profile from a UserInfo built out of the reply's
                // fields; the following cast means the adapter's context has to be an
                // ImmersionCircleActivity.
                PersonalInfoActivity.start(mContext, selectComment.getTalkId(), 8, ImageUtils.getSmallSizeAvatar(user.getHeadPortrait(),commentHeadSize), view, user, 3);
                ((ImmersionCircleActivity)mContext).overridePendingTransition(0, 0);
            }
        });

        newCircleCommentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                    CommentInfo selectComment = newCircleCommentAdapter.getItem(position);
                        // Returns false, so the long press is reported as not consumed after the
                        // popup request.
                        mOnMediaClickListener.showLongClickPopupWindow(helper.getAbsoluteAdapterPosition(), view, selectComment, position);
                    return false;
                }
        );

        newCircleCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.e("---------------->>>");
            // A tap on a reply row starts a reply to that reply; the same reply object is passed
            // in both comment arguments.
            mOnMediaClickListener.prepareCommentReply(helper.getAbsoluteAdapterPosition(), newCircleCommentAdapter.getItem(position), position, newCircleCommentAdapter.getItem(position));
        });
    }

    /**
     * Inflates the "more replies" footer without a parent view.
     */
    private View getFooterView(Context mContext, int number) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_circle_comment_outside_more, null);
    }
}
