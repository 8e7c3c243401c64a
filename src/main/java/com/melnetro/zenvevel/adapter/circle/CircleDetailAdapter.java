/*
 * Binds the rows of a moment detail list: the constructor registers a moment layout and a comment
 * layout, and convert sends each row to convertMoment or convertComment by its view type. A moment
 * row is filled by convertMomentOther for the translation toggle, convertNewMomentMedia for media
 * and counters, and then its text. The public static helpers for the header, action bar, follow
 * button and a grid-style media layout take all their inputs as parameters, so they can be called
 * without an instance. Comment rows build a new nested adapter for their replies and route taps
 * through the two listeners set by the host, while video rows share one global mute flag in
 * GSYVideoManager that is muted inline and unmuted in fullscreen.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.banner.ImageAdapter;
import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.indicator.NumIndicator;

import java.util.List;
import java.util.Map;

/**
 * Data starts empty; each row is a CircleDetailItem whose getObject holds a MomentInfo for MOMENT
 * rows and a CommentInfo for COMMENT rows, as the casts in convert and removeComment assume.
 */
public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailItem, BaseViewHolder> {
    /**
     * Also used as the play tag for the video players set up in initVideoPlay, so the shared video
     * manager groups them under this key together with a row position.
     */
    public static final String TAG = "CircleVideoAdapter";

    /**
     * Country code to Region map, read once in the constructor and used for comment flags through
     * getCountryFlag.
     */
    private Map<String, Region> mRegionMap;
    private ForegroundColorSpan mColorSpan;
    /**
     * Passed to every nested reply adapter and called from its footer and translation taps, so it
     * must be set before those are tapped.
     */
    private CircleCommentAdapter.OnCommentClickListener mOnCommentClickListener;
    /**
     * Receives image taps and the reply tap and long-press events; the reply handlers call it
     * without a null check.
     */
    private OnMediaClickListener mOnMediaClickListener;
    /**
     * One pool shared by the nested image lists of all moment rows, so their item views can be
     * reused from one row to another.
     */
    private RecyclerView.RecycledViewPool mPoolImage = new RecyclerView.RecycledViewPool();
    /**
     * Kept for callers through getFrom and setFrom; convertMomentHead takes its own from argument
     * and treats 2 and 4 differently from other values.
     */
    private int from = 0;
    /**
     * Set only in the constructor; when true, the comment counters show 0 instead of the real
     * count.
     */
    private boolean CommentHidden = false;

    public void setOnCommentClickListener(CircleCommentAdapter.OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        mOnMediaClickListener = onMediaClickListener;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public CircleDetailAdapter(boolean commentHidden) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(null);
        addItemType(CircleDetailItem.MOMENT, R.layout.item_circle_detail);
        addItemType(CircleDetailItem.COMMENT, R.layout.item_circle_comment);

        mRegionMap = RegionUtil.getInstance().getRegionMap();
        mColorSpan = new ForegroundColorSpan(0);

        // fillSize runs on every construction, so the static sizes are refreshed from the current
        // screen width each time an adapter is created.
        fillSize();

        // Scans every ApolloConfig.CommentHidden entry without stopping early; any non-empty entry
        // equal to the current user's talk id turns hiding on, and a duplicate entry changes
        // nothing.
        boolean isGon = false;
        for (String s : ApolloConfig.CommentHidden) {
            if (!TextUtils.isEmpty(s) && s.equals(MyApp.getInstance().getTalkId())) {
                isGon = true;
            }
        }
        // Either condition is enough; nothing in this class sets the flag back to false, so a new
        // adapter is needed to pick up changed config.
        if (BanUtils.isGon() || isGon) {
            CommentHidden = true;
        }

    }

    ////////////////////////////////////////////第一张图

    private static float sWidthMainW = 0.f;    //宽图
    /**
     * These static sizes are shared by all adapters and by the static convertMomentMedia; they
     * stay 0 until fillSize runs.
     */
    private static float sWidthMainH = 0.f;
    private static float sHeightMainW = 0.f;    //高图，长图
    private static float sHeightMainH = 0.f;
    private static float sRectSize = 0.f;        //正方形

    /**
     * Derives single-image box sizes from the screen width: wide images get a box 233/360 of the
     * width with height scaled by 167/223, tall images the mirrored shape, and square images about
     * 46.3 percent of the width per side.
     */
    private static void fillSize() {
        //这里区分长图模式：宽图，长图等
        float w = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        // For a 1080 px wide screen: the wide box is 699 by about 523, the tall box 501 by 669,
        // and the square about 500 px per side; convertMomentMedia casts these to int.
        sWidthMainW = w * 233.0f / 360.0f;
        sWidthMainH = sWidthMainW * 167.0f / 223.0f;
        sHeightMainW = w * 167.0f / 360.0f;
        sHeightMainH = sHeightMainW * 223.0f / 167.0f;

        //正方形真实尺寸
        sRectSize = w * 0.46296296f;
    }

    /**
     * Counts every row after the first as a comment, assuming exactly one moment row leads the
     * data; 5 rows give 4, and an empty list gives 0 rather than -1.
     */
    public int getCommentSize() {
        int size = getData().size();
        int totalComment = size - 1;
        if (totalComment < 0)
            totalComment = 0;
        return totalComment;
    }

    ////////////////////////////////////////////第一张图

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailItem item) {
        // The view type comes from the item type registered in the constructor; any other type
        // binds nothing.
        switch (helper.getItemViewType()) {
            case CircleDetailItem.MOMENT:
                convertMoment(mContext, mRegionMap, helper, (MomentInfo) item.getObject(), mOnMediaClickListener);
                break;
            case CircleDetailItem.COMMENT:
                convertComment(helper, (CommentInfo) item.getObject());
                break;
        }
    }

    /**
     * Binds the author header of a moment: name, user flags, country, time, avatar, follow mark,
     * the badge chosen by from, and the address. It reads only its arguments and app-wide
     * singletons, so any adapter whose layout has the same ids can call it.
     */
    public static void convertMomentHead(Context context, Map<String, Region> regionMap, BaseViewHolder holder, MomentInfo item, int from) {
        TextView textView = holder.getView(R.id.tv_item_circle_name);
        String text = InputUtil.getMaxEmxLengthText(item.getName(), 14, true);
        textView.setText(text);
        UserFlagLinearLayout user_flag_layout = holder.getView(R.id.user_flag_layout);
        user_flag_layout.fillInfo(item.getSex(),item.getVip(),item.getTalkId(),item.getIdentStatus(), false, 4,item.getMedalCode());
        // Only a country found in the map sets the flag image and name; an unknown or missing code
        // leaves countryName empty, which clears the country text below.
        Region region = regionMap.get(item.getCountry());
        String countryName = "";
        if (region != null) {
            countryName = region.getName();
            holder.setImageResource(R.id.iv_item_home_flag, region.getFlag());
        }
        //时间
        String dateStr = TimeUtil.getTimeStr(item.getCreateTime(), true);
        holder.setText(R.id.tv_date, dateStr);
        //地点
        TextView countResgin = holder.getView(R.id.tv_item_circle_country);
        countResgin.setText(TextUtils.isEmpty(countryName) ? "" : countryName);
        //头像
        holder.addOnClickListener(R.id.iv_item_circle_head);
        ImageView headView = holder.getView(R.id.iv_item_circle_head);
        int headSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        GlideApp.with(context)
                .load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), headSize))
                .placeholder(UserInfo.getPlaceHolder(item.getSex()))
                .dontAnimate()
                .circleCrop()
                .into(headView);
        //关注
        boolean followed = OfficeConfig.isConcern(item.getTalkId());
        // TextUtils.equals tolerates a null talk id on either side.
        boolean isSelf = TextUtils.equals(MyApp.getInstance().getTalkId(), item.getTalkId());
        // setVisible hides with INVISIBLE rather than GONE, so the follow mark keeps its space
        // when hidden.
        holder.setVisible(R.id.iv_item_circle_status, !isSelf && followed);
        holder.setImageResource(R.id.iv_item_circle_status, R.mipmap.ic_follow_head);

        // Badge rules by from: other values show the badge when getHotDynamic() is 0, styled by
        // locale; 2 shows it for hotDynamic 0 or a pinned moment (isTop 1); 4 shows it only when
        // pinned. For example, from 4 with hotDynamic 0 and isTop 0 hides it.
        if (from != 2 && from != 4) {
            holder.setVisible(R.id.img_flag_fine, item.getHotDynamic() == 0);
            // Chinese locales draw the label text on a drawable background; other locales clear
            // the text and use an image background instead.
            if (LanguageUtils.isChinese()) {
                holder.setBackgroundRes(R.id.img_flag_fine, R.drawable.circle_fine_outside);
                holder.setText(R.id.img_flag_fine, MyApp.getInstance().getString(R.string.fine));
            } else {
                holder.setText(R.id.img_flag_fine, "");
                holder.setBackgroundRes(R.id.img_flag_fine, R.mipmap.circle_fine_inside_other);
            }
        } else {
            holder.setBackgroundRes(R.id.img_flag_fine, R.drawable.v650_circle_hot_badge);
            if (from == 2) {
                holder.setVisible(R.id.img_flag_fine, item.getHotDynamic() == 0 || item.getIsTop() == 1);
                holder.setText(R.id.img_flag_fine, "");
            } else {
                holder.setVisible(R.id.img_flag_fine,  item.getIsTop() == 1);
                holder.setText(R.id.img_flag_fine, "");
            }
        }
        String address = "";
        if (!TextUtils.isEmpty(item.getAddress())) {
            address = item.getAddress();
        }

        // The translated address is used only when translation is on and that address is
        // non-empty; otherwise the original, or an empty string, is shown.
        if (item.isShowTransContent() && !TextUtils.isEmpty(item.getTransAddress())) {
            address = item.getTransAddress();
        }
        // setGone shows a view when given true and sets it GONE when given false; both calls
        // follow the original address, so a translated address alone never makes the row visible.
        holder.setGone(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(item.getAddress()));
        holder.setGone(R.id.tv_item_circle_address, !TextUtils.isEmpty(item.getAddress()));
        holder.setText(R.id.tv_item_circle_address, address);

    }

    /**
     * Binds the moment's action bar: owner-only delete or option controls, like and comment
     * counters, up to three liker avatars, click targets, the like tint and the follow button.
     * CommentHidden here is the caller's value, not the instance field.
     */
    public static void convertMomentMath(BaseViewHolder holder, MomentInfo item, boolean showDeleteWhenIsMyself, boolean CommentHidden, Context context) {
        // The app's own talk id is the receiver of equals, so it must be non-null when this runs.
        final boolean isSelf = MyApp.getInstance().getTalkId().equals(item.getTalkId());

        // 删除按钮
        if (isSelf) {
            // For the owner, the delete controls appear and ll_option hides only when
            // showDeleteWhenIsMyself is true; other users get ll_option shown.
            if (showDeleteWhenIsMyself) {
                holder.setGone(R.id.iv_delete_moments, true);
                holder.setGone(R.id.txt_delete_word, true);
                holder.addOnClickListener(R.id.iv_delete_moments);
                holder.setGone(R.id.ll_option, false);
            }
        } else {
            holder.setGone(R.id.ll_option, true);
        }

        // When isGooglePlayMarket() is true the owner's ll_option is hidden whatever
        // showDeleteWhenIsMyself is; this runs after the branch above, so it takes precedence.
        if (UMShareManager.isGooglePlayMarket()) {
            if (isSelf) {
                holder.setGone(R.id.ll_option, false);
            }
        }

        // 点赞量和评论数
        if (MyApp.getInstance().getTalkId().equals(item.getTalkId())) {
            // The owner sees getLaudRealNum formatted by CircleAdapter.getCircleMatch; others see
            // getLaudNum inside the like_number string, and nothing when it is 0 or less.
            holder.setText(R.id.tv_item_circle_like, CircleAdapter.getCircleMatch(item.getLaudRealNum()));
        } else if (item.getLaudNum() > 0) {
            holder.setText(R.id.tv_item_circle_like, context.getString(R.string.like_number, CircleAdapter.getCircleMatch(item.getLaudNum())));
        } else {
            holder.setText(R.id.tv_item_circle_like, "");
        }

        // With comments hidden the counter shows 0 whatever getCommentNum returns.
        if (CommentHidden) {
            holder.setText(R.id.tv_item_circle_comment, "0");
        } else {
            holder.setText(R.id.tv_item_circle_comment, CircleAdapter.getCircleMatch(item.getCommentNum()));
        }


        // Lists of one, two or three avatars show that many views and hide the rest; a null or
        // empty list hides all three.
        if (item.getLaudHeadPortrait() != null && item.getLaudHeadPortrait().size() > 0) {

            if (item.getLaudHeadPortrait().size() == 1) {
                //圈子详情栏-头像
                holder.setGone(R.id.user_image_1, true);
                ImageView image_1 = holder.getView(R.id.user_image_1);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(0))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_1);
                holder.setGone(R.id.user_image_2, false);
                holder.setGone(R.id.user_image_3, false);

            } else if (item.getLaudHeadPortrait().size() == 2) {
                //圈子详情栏-头像
                ImageView image_1 = holder.getView(R.id.user_image_1);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(0))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_1);
                ImageView image_2 = holder.getView(R.id.user_image_2);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(1))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_2);
                holder.setGone(R.id.user_image_1, true);
                holder.setGone(R.id.user_image_2, true);
                holder.setGone(R.id.user_image_3, false);


            } else if (item.getLaudHeadPortrait().size() == 3) {
                ImageView image_1 = holder.getView(R.id.user_image_1);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(0))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_1);
                ImageView image_2 = holder.getView(R.id.user_image_2);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(1))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_2);

                ImageView image_3 = holder.getView(R.id.user_image_3);
                GlideApp.with(context)
                        .load(item.getLaudHeadPortrait().get(2))
                        .placeholder(R.mipmap.place_holder_home)
                        .into(image_3);

                holder.setGone(R.id.user_image_1, true);
                holder.setGone(R.id.user_image_2, true);
                holder.setGone(R.id.user_image_3, true);

            }

        } else {
            //头像
            holder.setGone(R.id.user_image_1, false);
            holder.setGone(R.id.user_image_2, false);
            holder.setGone(R.id.user_image_3, false);
        }


        //点赞
        holder.addOnClickListener(R.id.fl_item_circle_like);
        //评论
        holder.addOnClickListener(R.id.fl_item_circle_comment);
        holder.addOnClickListener(R.id.fl_item_circle_follow);
        holder.addOnClickListener(R.id.ll_option);

        // A getIsLaud() of 0 selects the liked icon with no tint; any other value selects the
        // unliked icon tinted with the inactive color. Clearing the filter matters because a
        // reused view may still carry the tint from an earlier bind.
        int likeId = item.getIsLaud() == 0 ? R.mipmap.v650_circle_liked : R.mipmap.v650_circle_like;
        ImageView likeImageView = holder.getView(R.id.iv_item_circle_like);
        likeImageView.setImageResource(likeId);
        if (item.getIsLaud() == 0) {
            likeImageView.clearColorFilter();
        } else {
            likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.v650_circle_action_inactive));
        }

        // The comment icon is tinted inactive in every case.
        ImageView binImg = holder.getView(R.id.iv_item_circle_comment);
        binImg.setColorFilter(ContextCompat.getColor(context, R.color.v650_circle_action_inactive));

        // Follow state comes from OfficeConfig.isConcern, not from any field of the moment.
        boolean followed = OfficeConfig.isConcern(item.getTalkId());
        bindFollowButton((ImageView) holder.getView(R.id.fl_item_circle_follow), item.getTalkId(), isSelf, followed);
    }

    /**
     * Shows or hides the follow button for talkId. It keeps the last bound talk id in a view tag
     * to tell a rebind of the same user from a reused row for another user, and only the first
     * case may animate. A newly followed user on a visible button plays the selected-state
     * drawable transition and hides the button when it ends; other cases jump straight to the
     * final state.
     */
    static void bindFollowButton(final ImageView button, final String talkId, boolean mySelf, boolean followed) {
        // True when this view was last bound to the same talk id; false on a fresh view with no
        // tag or a reused row for someone else.
        final boolean wasFilledSelection = TextUtils.equals(talkId, (String) button.getTag(R.id.tag_circle_follow_target));
        // The transition runs only for the same user changing from unfollowed to followed, not
        // self, on screen, and with the system animator duration scale above 0; a scale of 0,
        // meaning animations are off, hides the button at once.
        final boolean willAnimateTransition = wasFilledSelection
                && !button.isSelected() && followed && !mySelf && button.isShown()
                && Settings.Global.getFloat(button.getContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f;
        // Once followed the button is disabled and not clickable, so taps on it no longer reach
        // the row's click handler.
        button.setEnabled(!followed);
        button.setClickable(!followed);
        button.setContentDescription(button.getContext().getString(followed ?
                R.string.personal_info_friend_focused : R.string.share_focus));
        // Followed, selected and visible for the same user can only mean the transition from an
        // earlier bind is still playing; returning here leaves its end callback in place so it can
        // still hide the button.
        if (wasFilledSelection && followed && button.isSelected() && !mySelf && button.getVisibility() == View.VISIBLE) {
            return;
        }
        // Drops any end callback registered by an earlier bind before the state changes, so a
        // stale callback cannot hide the button after it is rebound.
        AnimatedVectorDrawableCompat.clearAnimationCallbacks(button.getDrawable().getCurrent());
        button.setTag(R.id.tag_circle_follow_target, talkId);
        // GONE for self or for a followed user without animation; VISIBLE while unfollowed or
        // while the transition plays. Example: a reused row for a followed user B goes GONE at
        // once.
        button.setVisibility(mySelf || (followed && !willAnimateTransition) ? View.GONE : View.VISIBLE);
        button.setSelected(followed);
        // jumpDrawablesToCurrentState skips any state transition, so a rebind without animation
        // shows the final image immediately.
        if (!willAnimateTransition) {
            button.jumpDrawablesToCurrentState();
            return;
        }
        // Read after setSelected, so it is the drawable current for the new state.
        final Drawable success = button.getDrawable().getCurrent();
        AnimatedVectorDrawableCompat.registerAnimationCallback(success, new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                AnimatedVectorDrawableCompat.unregisterAnimationCallback(success, this);
                // Checked again because the view may have been rebound while animating; it hides
                // only if it is still bound to the same talk id and still selected.
                if (TextUtils.equals(talkId, (String) button.getTag(R.id.tag_circle_follow_target)) && button.isSelected()) {
                    button.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds the media area and counters of a moment in the detail layout. All media views are
     * hidden first and only the one matching getType() is shown: 2 for images in a vertical list,
     * or a banner header beyond five images, and 3 for a video sized from the screen width.
     */
    public void convertNewMomentMedia(BaseQuickAdapter baseQuickAdapter, Context context, BaseViewHolder holder, MomentInfo item, OnMediaClickListener mOnMediaClickListener, RecyclerView.RecycledViewPool pool) {
        RecyclerView rcv = holder.getView(R.id.rv_item_circle);
        // Sharing the pool lets nested image rows reuse views across moment rows; item change
        // animations are turned off and the inner list does not take part in nested scrolling.
        rcv.setRecycledViewPool(pool);
        RcvUtils.closeItemChangeAnimations(rcv);
        rcv.setNestedScrollingEnabled(false);
        ImageView iv_full = holder.getView(R.id.rv_item_image_full);
        View txt_long = holder.getView(R.id.txt_circle_image_long);
        View ll_video = holder.getView(R.id.fyt_video_circle);
        BuriedPointGSYVideoPlayer videoPlayer = holder.getView(R.id.gsy_video_circle);
        // Resetting all four media views is needed because holders are reused; without it a reused
        // row could still show an earlier moment's video or images.
        rcv.setVisibility(View.GONE);
        ll_video.setVisibility(View.GONE);
        iv_full.setVisibility(View.GONE);
        txt_long.setVisibility(View.GONE);

        //显示点赞和评论
        int likeId = item.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like;
        // Here a getIsLaud() of 0 also means liked, but with the ic_circle icons and no tint.
        holder.setImageResource(R.id.iv_item_circle_like, likeId);
        // The owner sees getLaudRealNum and others getLaudNum; unlike convertMomentMath, a count
        // of 0 is still formatted and shown.
        if (MyApp.getInstance().getTalkId().equals(item.getTalkId())) {

            holder.setText(R.id.tv_item_circle_like, CircleAdapter.getCircleMatch(item.getLaudRealNum()));
        } else {
            holder.setText(R.id.tv_item_circle_like, CircleAdapter.getCircleMatch(item.getLaudNum()));
        }

        // Uses the instance CommentHidden flag decided in the constructor.
        if (CommentHidden) {
            holder.setText(R.id.tv_item_circle_comment, "0");
        } else {
            holder.setText(R.id.tv_item_circle_comment, CircleAdapter.getCircleMatch(item.getCommentNum()));
        }

        //------------------------------
        //点赞
        holder.addOnClickListener(R.id.fl_item_circle_like);
        //评论
        holder.addOnClickListener(R.id.fl_item_circle_comment);
        holder.addOnClickListener(R.id.fl_item_circle_follow);
        // Same address rule as convertMomentHead: the translation is preferred when shown, while
        // visibility follows the original address.
        String address = "";
        if (!TextUtils.isEmpty(item.getAddress())) {
            address = item.getAddress();
        }

        if (item.isShowTransContent() && !TextUtils.isEmpty(item.getTransAddress())) {
            address = item.getTransAddress();
        }
        holder.setGone(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(item.getAddress()));
        holder.setGone(R.id.tv_item_circle_address, !TextUtils.isEmpty(item.getAddress()));
        holder.setText(R.id.tv_item_circle_address, address);

        if (item.getType() == 2) {
            rcv.setVisibility(View.VISIBLE);
            // A reused holder keeps its adapter and only the data is replaced; more than five
            // images clears the list data because the banner header shows them.
            if (rcv.getAdapter() != null) {
                NewCircleImageAdapter circleImageAdapter = (NewCircleImageAdapter) rcv.getAdapter();
                // 图片多于5张时由header中的轮播展示，列表数据清空
                if (item.getImages().size() > 5) {
                    circleImageAdapter.setNewData(null);
                } else {
                    circleImageAdapter.setNewData(item.getImages());
                }
            } else {
                NewCircleImageAdapter circleImageAdapter;
                // For a new holder, more than five images build an adapter with no rows and a
                // banner header, and five or fewer go straight into the list. Example: 6 images
                // give a banner and no rows, 5 give five rows. getImages() must be non-null for
                // type 2.
                if (item.getImages().size() > 5) {
                    //新增header
                    circleImageAdapter = new NewCircleImageAdapter(R.layout.new_layout_image_scan_item, null);
                    circleImageAdapter.removeAllHeaderView();
                    circleImageAdapter.addHeaderView(getBannerHeaderView(mContext, item.getImages(), item));
                } else {
                    circleImageAdapter = new NewCircleImageAdapter(R.layout.new_layout_image_scan_item, item.getImages());
                    rcv.setLayoutManager(new LinearLayoutManager(context));
                }
                circleImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        ImageScanActivity.show(context, item.getImages(), item.getId(), i, true);
                    }
                });
                // Set in both cases; in the five-or-fewer case it replaces the manager set just
                // above.
                rcv.setLayoutManager(new LinearLayoutManager(context));
                rcv.setAdapter(circleImageAdapter);

            }

        } else if (item.getType() == 3 && item.getVideo() != null) {
            ll_video.setVisibility(View.VISIBLE);
            VideoInfo videoInfo = item.getVideo();
            // Portrait videos, with height greater than width, use span 2, which halves the width.
            int span = 1;
            if (videoInfo.getHeight() > videoInfo.getWidth()) {
                span = 2;
            }

            // 通过屏幕宽度计算Item宽高
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Width is the screen width minus two margin_default_s and two margin_mini offsets,
            // divided by span. Example: 1080 px wide with margins summing to 80 px gives 1000; a
            // 720x1280 video then gets 500 wide and 888 high after truncation.
            int itemWidth = (metrics.widthPixels
                    - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s)
                    - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_mini))
                    / span;
            ViewGroup.LayoutParams videoPlayerLayoutParams = videoPlayer.getLayoutParams();

            videoPlayerLayoutParams.width = itemWidth;
            // Missing or non-positive dimensions fall back to a 2:1 box, which also avoids
            // dividing by zero.
            if (videoInfo.getHeight() <= 0 || videoInfo.getWidth() <= 0) {
                videoPlayerLayoutParams.height = itemWidth / 2;
            } else {
                float ratio = 1.f;
                // ratio is 1, so the height keeps the video's aspect ratio; the float arithmetic
                // avoids truncating before the final cast. Example: 1000 wide for a 1280x720 video
                // gives 562.
                videoPlayerLayoutParams.height = (int) (itemWidth / ratio / videoInfo.getWidth() * videoInfo.getHeight());
            }


            // The layout position at bind time is passed on; initVideoPlay stores it as the play
            // position and later uses it for notifyItemChanged.
            initVideoPlay(baseQuickAdapter, videoPlayer, videoInfo, context, holder.getLayoutPosition());
        }

    }

    /**
     * Builds a header with a non-looping banner of all images and a number indicator; a tap opens
     * the viewer at that banner page. It is inflated with a null parent, so the layout_ attributes
     * on the layout's root are ignored.
     */
    private View getBannerHeaderView(Context mContext, List<ImageInfo> images, MomentInfo item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_layout_image_scan_item1, null);
        Banner banner = view.findViewById(R.id.photo_view_image_splash);
        ImageAdapter adapter = new ImageAdapter(images);
        banner.setAdapter(adapter);
        banner.isAutoLoop(false);
        // 指示器靠右显示
        banner.setIndicator(new NumIndicator(mContext))
                .setIndicatorGravity(2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                ImageScanActivity.show(mContext, images, item.getId(), position, true);
            }
        });

        return view;
    }

    /**
     * Static media binder for layouts with a three-column image grid: a single image gets one box
     * sized by aspect ratio, several go into the grid, and type 3 videos are sized as in
     * convertNewMomentMedia. Taps are reported through the given listener instead of opening a
     * viewer directly.
     */
    public static void convertMomentMedia(BaseQuickAdapter baseQuickAdapter, Context context, BaseViewHolder holder, MomentInfo item, OnMediaClickListener mOnMediaClickListener, RecyclerView.RecycledViewPool pool) {
        RecyclerView rcv = holder.getView(R.id.rv_item_circle);
        rcv.setRecycledViewPool(pool);
        RcvUtils.closeItemChangeAnimations(rcv);
        rcv.setNestedScrollingEnabled(false);
        ImageView iv_full = holder.getView(R.id.rv_item_image_full);
        View txt_long = holder.getView(R.id.txt_circle_image_long);
        View ll_video = holder.getView(R.id.fyt_video_circle);
        BuriedPointGSYVideoPlayer videoPlayer = holder.getView(R.id.gsy_video_circle);
        rcv.setVisibility(View.GONE);
        ll_video.setVisibility(View.GONE);
        iv_full.setVisibility(View.GONE);
        txt_long.setVisibility(View.GONE);

        if (item.getType() == 2) {
            // Null or empty image lists leave every media view hidden.
            if (item.getImages() == null || item.getImages().isEmpty()) {
                return;
            }

            if (item.getImages().size() == 1) {
                // Static callers may run before any adapter constructor has called fillSize, so
                // the sizes are filled on demand.
                if (sWidthMainW == 0.f)
                    fillSize();

                iv_full.setVisibility(View.VISIBLE);
                // 获取到唯一的图片
                ImageInfo imageInfo = item.getImages().get(0);
                ViewGroup.LayoutParams layoutParams = iv_full.getLayoutParams();
                // Float division: a height of 0 gives Infinity, which counts as wide, and 0x0
                // gives NaN, which fails both tests and lands in the square case.
                double scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                // Aspect ratios from 0.95 to 1.05 count as square. Example: 1080x1920 gives
                // 0.5625, a tall box; 1920x1080 gives about 1.78, a wide box.
                if (scale < 0.95) {
                    //高图
                    layoutParams.width = (int) sHeightMainW;
                    layoutParams.height = (int) sHeightMainH;
                } else if (scale > 1.05) {
                    //宽图
                    layoutParams.width = (int) sWidthMainW;
                    layoutParams.height = (int) sWidthMainH;
                } else {
                    //正方形
                    layoutParams.width = (int) sRectSize;
                    layoutParams.height = (int) sRectSize;
                }
                // The image is requested at the chosen box size; a server thumbnail replaces it
                // when one is present and the dynamicCircleUseThumbnailFromServer config equals 1.
                String finalUrl = ImageUtils.getResizedUrl(imageInfo.getUrl(), 1, layoutParams.width, layoutParams.height);
                if(!TextUtils.isEmpty(imageInfo.getThumbnail()) && ApolloConfig.dynamicCircleUseThumbnailFromServer == 1) {
                    finalUrl = imageInfo.getThumbnail();
                }
                GlideApp.with(context)
                        .load(finalUrl)
                        .placeholder(R.mipmap.place_holder_home)
                        .into(iv_full);

                // Reports image index 0 for the row's adapter position; without a listener the tap
                // does nothing.
                iv_full.setOnClickListener(v -> {
                    if (mOnMediaClickListener != null) {
                        mOnMediaClickListener.onImageClick(holder.getAdapterPosition(), 0);
                    }
                });
                // Integer division, so the long-image label needs a height at least three times
                // the width: 1000x3200 gives 3 and shows it, while 1000x2999 gives 2. The width
                // check avoids dividing by zero.
                if (imageInfo.getWidth() != 0 && (imageInfo.getHeight() / imageInfo.getWidth()) >= 3) {
                    txt_long.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                // A reused holder only refills its grid adapter; the click subscription made when
                // the adapter was created stays in place.
                if (rcv.getAdapter() != null) {
                    CircleImageAdapter circleImageAdapter = (CircleImageAdapter) rcv.getAdapter();
                    circleImageAdapter.fillImages(item.getImages());
                } else {
                    final CircleImageAdapter circleImageAdapter = new CircleImageAdapter(R.layout.item_circle_image, item.getImages());
                    // Each tap arrives through the adapter's subject; taps on an entry with an
                    // empty URL are dropped after the index adjustment.
                    circleImageAdapter.getSubject().subscribe(imageClick -> {
                        if (mOnMediaClickListener != null) {
                            int position = imageClick.mLocalPosition;
                            // When hasEmpty() is true, grid positions after index 2 are one more
                            // than the image index, so they are shifted down; for example, grid
                            // position 4 reports image 3.
                            if (circleImageAdapter.hasEmpty() && imageClick.mLocalPosition > 2) {
                                position--;
                            }
                            if (TextUtils.isEmpty(imageClick.getUrl())) {
                                return;
                            }
                            mOnMediaClickListener.onImageClick(holder.getLayoutPosition(), position);
                        }
                    });

                    // Three columns, set once per holder together with the adapter.
                    rcv.setLayoutManager(new GridLayoutManager(context, 3));
                    rcv.setAdapter(circleImageAdapter);
                }
            }
        } else if (item.getType() == 3 && item.getVideo() != null) {
            ll_video.setVisibility(View.VISIBLE);
            VideoInfo videoInfo = item.getVideo();
            int span = 1;
            if (videoInfo.getHeight() > videoInfo.getWidth()) {
                span = 2;
            }

            // 通过屏幕宽度计算Item宽高
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int itemWidth = (metrics.widthPixels
                    - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s)
                    - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_mini))
                    / span;
            ViewGroup.LayoutParams videoPlayerLayoutParams = videoPlayer.getLayoutParams();

            videoPlayerLayoutParams.width = itemWidth;
            if (videoInfo.getHeight() <= 0 || videoInfo.getWidth() <= 0) {
                videoPlayerLayoutParams.height = itemWidth / 2;
            } else {
                float ratio = 1.f;
                videoPlayerLayoutParams.height = (int) (itemWidth / ratio / videoInfo.getWidth() * videoInfo.getHeight());
            }


            initVideoPlay(baseQuickAdapter, videoPlayer, videoInfo, context, holder.getLayoutPosition());
        }

    }

    /**
     * Prepares a GSY player for lazy playback of the video URL with its cover, hides the title and
     * back controls, and installs callbacks that switch the global mute: inline playback is muted,
     * fullscreen is not. position is the row's layout position at bind time and serves both as
     * play position and for notifyItemChanged on entering fullscreen.
     */
    private static void initVideoPlay(BaseQuickAdapter baseQuickAdapter, BuriedPointGSYVideoPlayer videoPlayer, VideoInfo item, Context context, int position) {

        videoPlayer.loadCoverImage(item.getThumbnail(), R.mipmap.ic_launcher_ad);
        // setUpLazy defers preparing the source until playback starts; true turns on caching while
        // playing.
        videoPlayer.setUpLazy(item.getUrl(), true, null, null, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The back button stays GONE inline, and onClickBlank relies on that to tell an inline tap
        // apart.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //防止错位设置
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setPlayPosition(position);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        videoPlayer.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // Only onPrepared, onClickBlank, onClickBlankFullscreen, onEnterFullscreen and
        // onQuitFullscreen do anything; the other callbacks are empty.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

                // 判断播放View的状态
                CoverVideoPlayer playView = videoPlayer.getFullWindowPlayer();
                // Sound is on only when a full-window player exists and is visible; any inline
                // start is muted.
                if (playView != null && playView.isShown()) {
                    setNeedMute(false);
                } else {
                    setNeedMute(true);
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                // Only while the back button is GONE, as it is left inline, does a tap on the
                // blank area open fullscreen.
                if (videoPlayer.getBackButton().getVisibility() == View.GONE) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                LogUtils.d("点击空白全屏");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // Rebinds the inline row at the position captured at bind time.
                baseQuickAdapter.notifyItemChanged(position);
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                // While in fullscreen, a host implementing SupportRequestBackListener routes back
                // presses to leaving fullscreen; returning true consumes the press.
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(() -> {
                        videoPlayer.onBackFullscreen();
                        return true;
                    });
                }
                // Fullscreen unmutes the global manager and shows the mute button in its unmuted
                // state.
                setNeedMute(false);
                videoPlayer.getFullWindowPlayer().setMuteImg(false);
                videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);

                // A long press on the fullscreen video opens the save options for its URL.
                videoPlayer.getFullWindowPlayer().setOnVideoLongClickListener(new CoverVideoPlayer.OnVideoLongClickListener() {
                    @Override
                    public void onLongClick() {
                        SaveOptionActivity.start(context, item.getUrl(), 2, false);
                    }
                });

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Clears the back hook so back presses behave normally again, then mutes for
                // inline playback.
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(null);
                }
                setNeedMute(true);
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }
        });
    }


    /**
     * 设置静音
     */
    public static void setNeedMute(boolean needMute) {
        // The flag lives on the GSYVideoManager singleton, so it affects whichever player is
        // active, not only one row.
        GSYVideoManager.instance().setNeedMute(needMute);
    }


    /**
     * Binds the translation toggle of a moment: the label switches between see and hide, and the
     * translated text, run through OfficeCheckUtils.convertOfficeMoments, shows only when
     * translation is on and the original content is non-empty.
     */
    public static void convertMomentOther(BaseViewHolder holder, MomentInfo item) {
        final boolean showTranslation = item.isShowTransContent() && !TextUtils.isEmpty(item.getContent());
        int strId = showTranslation ? R.string.circle_item_hide_translation : R.string.circle_item_see_translation;
        TextView mTrtv = holder.getView(R.id.tv_item_circle_content_translation);
        // LinkMovementMethod makes clickable spans in the converted text respond to taps.
        mTrtv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.tv_item_circle_content_translation, TextUtils.isEmpty(item.getTransContent()) ? "" : OfficeCheckUtils.convertOfficeMoments(item.getTalkId(), holder.itemView.getContext(), item.getTransContent()));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.tv_item_circle_see_content_trans).getLayoutParams();
        // The toggle is aligned to END for right-to-left layouts and START otherwise; the params
        // object is changed in place.
        if (RTLUtils.isRight2Left()) {
            lp.gravity = Gravity.END;
        } else {
            lp.gravity = Gravity.START;
        }
        holder.setText(R.id.tv_item_circle_see_content_trans, strId);
        // 翻译内容
        holder.setGone(R.id.tv_item_circle_content_translation, showTranslation);
        // 翻译按钮
        holder.addOnClickListener(R.id.tv_item_circle_see_content_trans);
    }


    /**
     * Fills a moment row in order: translation toggle, then media and counters, then the main
     * text. Office accounts get their content converted by OfficeCheckUtils; other authors' text
     * is shown as is.
     */
    private void convertMoment(Context context, Map<String, Region> regionMap, BaseViewHolder holder, MomentInfo item, OnMediaClickListener onMediaClickListener) {
        convertMomentOther(holder, item);

        convertNewMomentMedia(this, context, holder, item, onMediaClickListener, mPoolImage);

        String content = item.getContent();

        String officeTalkID = item.getTalkId();
        CharSequence charSequence;
        if (OfficeCheckUtils.isOffice(officeTalkID)) {
            charSequence = OfficeCheckUtils.convertOfficeMoments(officeTalkID, holder.itemView.getContext(), item.getContent());
        } else {

            charSequence = item.getContent();
        }

        TextView textView = holder.getView(R.id.tv_item_circle_content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.tv_item_circle_content, charSequence);

        // 内容容器
        boolean isContentEmpty = !TextUtils.isEmpty(content);
        // isContentEmpty is true when the content is non-empty, so the text and the translation
        // toggle appear only for non-empty content.
        holder.setGone(R.id.tv_item_circle_content, isContentEmpty);
        holder.setGone(R.id.tv_item_circle_see_content_trans, isContentEmpty);
        // A long press on the text is reported through the outer adapter's child long-click
        // listener.
        holder.addOnLongClickListener(R.id.tv_item_circle_content);


    }

    private void convertComment(BaseViewHolder holder, CommentInfo item) {
        // 头像
        ImageView headView = holder.getView(R.id.iv_item_circle_comment_head);
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideApp.with(mContext)
                .load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), size))
                .circleCrop()
                .into(headView);
        holder.addOnClickListener(R.id.iv_item_circle_comment_head);
        // getCountryFlag returns 0 when the country is empty or not in the map.
        ImageView flagView = holder.getView(R.id.iv_item_circle_comment_flag);
        GlideApp.with(mContext)
                .load(getCountryFlag(item.getCountry()))
                .circleCrop()
                .into(flagView);
        // 名字
        holder.setText(R.id.tv_item_circle_comment_name, item.getName());

        // 回复：@名字 内容
        boolean isReply = item.getLevel() == 2;
        // Level 2 gets a prefix of @ plus the receiver's name and a space; other levels get an
        // empty prefix.
        String preix = isReply ? "@" + item.getReceiveName() + " " : "";
        TextView tv_comment_content = holder.getView(R.id.tv_item_circle_comment_content);
        // A level-1 comment with status 4 is shown as deleted: its content is overwritten in the
        // model, so later binds and other readers of this CommentInfo see the replacement text,
        // and the translation toggle is hidden.
        if (item.getLevel() == 1 && item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            tv_comment_content.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.setGone(R.id.tv_item_circle_comment_trans, false);
        } else {
            tv_comment_content.setTypeface(null, Typeface.NORMAL);
            holder.setGone(R.id.tv_item_circle_comment_trans, true);
        }
        boolean showTrans = item.isShowTrans();
        String content = showTrans ? item.getTransContent() : item.getContent();
        SpannableString spannableString = new SpannableString(preix + content);
        // The span covers only the prefix; with no prefix it covers 0 to 0. The same span object
        // is attached to every comment's text.
        spannableString.setSpan(mColorSpan, 0, preix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_item_circle_comment_content, spannableString);

        holder.addOnClickListener(R.id.tv_item_circle_comment_content);
        holder.addOnLongClickListener(R.id.view_all);
        holder.addOnLongClickListener(R.id.tv_item_circle_comment_content);

        holder.addOnClickListener(R.id.tv_item_circle_comment_name);

        // The toggle's selected state is the inverse of showTrans.
        holder.getView(R.id.tv_item_circle_comment_trans).setSelected(!showTrans);
        holder.addOnClickListener(R.id.tv_item_circle_comment_trans);

        // 时间
        String timeStr = TimeUtil.getTimeStr(item.getCreateTime());
        holder.setText(R.id.tv_item_circle_comment_time, timeStr);

        // Replies are rebuilt with a new nested adapter on every bind of this row.
        showSecondLevelCommend(holder, item);
    }

    public interface OnMediaClickListener {
        void onImageClick(int position, int imagePosition);

        void onVideoClick(int position);

        void prepareCommentReply(int momentPosition, CommentInfo momentItem, int position, CommentInfo item);

        void showLongClickPopupWindow(int momentPosition, View layout, CommentInfo item, int position);
    }


    /**
     * Creates a new nested reply adapter for this comment each time it binds. Replies collapse to
     * the first two with a more footer until item.isMore() is true; after that all replies in the
     * list show, with the footer added while item.isLoad() is true. Example: 5 replies with isMore
     * false show two plus the footer; once a tap sets isMore and the row rebinds, all five show.
     */
    private void showSecondLevelCommend(BaseViewHolder helper, CommentInfo item) {
        RecyclerView rcv = helper.getView(R.id.rv_item_circle_comment);
        // Receives the parent comment and its outer adapter position at bind time.
        NewCircleCommentAdapter newCircleCommentAdapter = new NewCircleCommentAdapter(R.layout.new_item_circle_comment_outside, null, item, helper.getAdapterPosition());
        newCircleCommentAdapter.setOnCommentClickListener(mOnCommentClickListener);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(newCircleCommentAdapter);
        rcv.setHasFixedSize(true);

        newCircleCommentAdapter.removeAllFooterView();
        if (!item.isMore() && item.getReceiveContentList() != null && item.getReceiveContentList().size() > 2) {
            // subList returns a view backed by the reply list, so later changes to that list show
            // through it.
            newCircleCommentAdapter.setNewData(item.getReceiveContentList().subList(0, 2));
            newCircleCommentAdapter.addFooterView(getFooterView(mContext, 0));
            newCircleCommentAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before asking the host to load, so the next bind takes the
                    // full-list branch.
                    item.setMore(true);
                    mOnCommentClickListener.onLoadsecondary(helper.getAdapterPosition(), item);
                }
            });

        } else {
            // Even with the full list shown, the footer is added when item.isLoad() is true.
            if (item.isLoad()) {
                newCircleCommentAdapter.addFooterView(getFooterView(mContext, 0));
                newCircleCommentAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setMore(true);
                        mOnCommentClickListener.onLoadsecondary(helper.getAdapterPosition(), item);
                    }
                });
            }
            newCircleCommentAdapter.setNewData(item.getReceiveContentList());
        }

        newCircleCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Translation taps pass the reply, its parent comment, the parent's position and
                // the reply index to the comment listener.
                if (view.getId() == R.id.tv_item_circle_comment_trans) {
                    mOnCommentClickListener.onCommentClicked(
                            newCircleCommentAdapter.getItem(i),
                            item, helper.getAdapterPosition(), i);
                } else if (view.getId() == R.id.iv_item_circle_comment_head) {
                    CommentInfo selectItem = newCircleCommentAdapter.getItem(i);

                    // The profile screen receives a UserInfo built from the reply's own fields,
                    // along with its avatar URL at comment head size.
                    UserInfo userinfo = new UserInfo();
                    userinfo.setHeadPortrait(selectItem.getHeadPortrait());
                    userinfo.setName(selectItem.getName());
                    userinfo.setCountry(selectItem.getCountry());
                    userinfo.setTalkId(selectItem.getTalkId());

                    int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
                    // The cast below requires this adapter to be hosted in CircleDetailActivity;
                    // it turns off the transition after starting the profile screen.
                    PersonalInfoActivity.start(mContext, selectItem.getTalkId(), 8, ImageUtils.getSmallSizeAvatar(userinfo.getHeadPortrait(), size), view, userinfo, 3);
                    ((CircleDetailActivity) mContext).overridePendingTransition(0, 0);
                }
            }
        });

        // The long-press and tap handlers call mOnMediaClickListener without a null check, so it
        // must be set before replies can be tapped.
        newCircleCommentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommentInfo info = newCircleCommentAdapter.getItem(i);
                mOnMediaClickListener.showLongClickPopupWindow(helper.getAdapterPosition(), view, info, i);
                // Returning true consumes the long press after the popup is requested.
                return true;
            }
        });
        newCircleCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LogUtils.e("---------------->>>");
                // The same reply is passed as both comment arguments, with its index in the nested
                // list.
                mOnMediaClickListener.prepareCommentReply(helper.getAdapterPosition(),
                        newCircleCommentAdapter.getItem(i), i, newCircleCommentAdapter.getItem(i));
            }
        });

    }

    /**
     * Each call inflates a new footer view with no parent, so every nested adapter gets its own.
     */
    private View getFooterView(Context mContext, int size) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_circle_comment_outside_more, null);
    }

    /**
     * Returns the flag resource for a country code, or 0 when the code is empty or not in the map.
     */
    private int getCountryFlag(String CountryCode) {
        if (!TextUtils.isEmpty(CountryCode)) {
            Region region = mRegionMap.get(CountryCode);
            if (region != null) {
                return region.getFlag();
            }
        }
        return 0;
    }

    /**
     * Removes the first comment row matching both ids and lowers the preceding moment's count by
     * one plus the number of replies of that comment; when nothing matches, nothing changes.
     */
    public void removeComment(Long dynamicID, Long commentID) {
        List<CircleDetailItem> data = getData();
        int size = data.size();
        MomentInfo momentInfo = null;
        for (int i = 0; i < size; i++) {
            CircleDetailItem circleDetailItem = data.get(i);
            if (circleDetailItem.getObject() instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) circleDetailItem.getObject();
                // Long.equals compares values; == on boxed Longs would compare references and fail
                // for values outside the small cached range. dynamicID and commentID must not be
                // null.
                if (dynamicID.equals(commentInfo.getDynamicId()) && commentID.equals(commentInfo.getId())) {
                    // If no moment row precedes the comment, the count is not changed.
                    if (momentInfo != null) {
                        momentInfo.setCommentNum(momentInfo.getCommentNum() - 1);
                    }
                    // A null reply list subtracts nothing more.
                    if (momentInfo != null && commentInfo.getReceiveContentList() != null) {
                        // 动态Item减去二级评论数量
                        momentInfo.setCommentNum(momentInfo.getCommentNum() - commentInfo.getReceiveContentList().size());
                    }

                    // remove updates the list and notifies the removal; breaking right after keeps
                    // the loop from using indices that shift once a row is gone.
                    remove(i);
                    break;
                }


            } else if (circleDetailItem.getObject() instanceof MomentInfo) {
                momentInfo = (MomentInfo) circleDetailItem.getObject();
                // The moment row comes before its comments. Its count loses 1 only when a comment
                // matches, and the replies of the matched comment are subtracted as well. For
                // example, 10 comments minus the deleted one and its 3 replies gives 6.
            }

        }
    }
}
