/*
 * Binds the rows of a moment-detail list of CircleDetailItem entries, and offers static helpers
 * that bind a moment's header, counters, media and translation row into any BaseViewHolder. The
 * instance path runs from convert, which chooses one of two comment layouts by view type and fills
 * avatar, flag, name, content, translation button and time. The static media helper sizes a single
 * image by aspect ratio, fills a three-column grid for several images, or sets up a lazily loaded
 * video that handles fullscreen, the back key and muting. Single-image sizes live in static fields
 * derived from the screen width, and muting goes through the global GSYVideoManager, so both are
 * shared by every caller. removeComment and removeAllComment change the data list in place and
 * lower the comment count held by the MomentInfo row.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.zenvevel.R;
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
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SecondCircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailItem, BaseViewHolder> {
    /**
     * Used as the play tag given to every video player set up in initVideoPlay, so all players
     * bound through this class carry the same tag.
     */
    public static final String TAG = "CircleVideoAdapter";
    private RecyclerView.RecycledViewPool mPoolImage;
    /**
     * A single transparent span instance, reused for every comment's SpannableString, so the
     * hidden prefix text is painted invisible rather than removed.
     */
    private ForegroundColorSpan mColorSpan;
    /**
     * Loaded once in the constructor from RegionUtil; getCountryFlag resolves comment country
     * codes against it.
     */
    private Map<String, Region> mRegionMap;
    private OnMediaClickListener mOnMediaClickListener;

    public SecondCircleDetailAdapter() {
        // Starts with no data; rows are supplied later through the base adapter's data methods.
        super(null);
        mPoolImage = new RecyclerView.RecycledViewPool();
        // Each view type is tied to its own layout, and convert switches on the same two
        // constants, so a new type needs both a layout here and a case there.
        addItemType(CircleDetailItem.SECONT_COMMENT, R.layout.item_second_circle_detail);
        addItemType(CircleDetailItem.COMMENT, R.layout.item_circle_second_comment);
        mRegionMap = RegionUtil.getInstance().getRegionMap();
        mColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        // Fills the static single-image sizes, which convertMomentMedia reads; that method also
        // refills them if they are still zero when it runs before any instance exists.
        fillSize();
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    //-----------------------------动态中使用的-----------------------------------
    //单图显示的宽高：横图、竖图、接近正方形的图
    private static float sWidthMainW = 0;
    private static float sWidthMainH = 0;
    private static float sHeightMainW = 0;
    private static float sHeightMainH = 0;
    private static float sRectSize = 0;

    /**
     * Single-image sizes are fractions of the screen width: on a 1080 px screen a landscape image
     * gets 699 x about 523, a portrait one 501 x 669, and a near-square one about 500 on each
     * side. The landscape height scales its width by 167/223 and the portrait height scales its
     * width by 223/167, so the two boxes are transposed shapes of each other.
     */
    private static void fillSize() {
        float screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        sWidthMainW = screenWidth * 233 / 360;
        sWidthMainH = sWidthMainW * 167 / 223;
        sHeightMainW = screenWidth * 167 / 360;
        sHeightMainH = sHeightMainW * 223 / 167;
        sRectSize = screenWidth * 0.46296296f;
    }

    /**
     * 获取评论数量
     */
    public int getCommentSize() {

        // Counts every row except one, treating one row as the moment head; 6 rows give 5, and an
        // empty list would give -1, which is clamped to 0.
        int num = getData().size() - 1;
        return num < 0 ? 0 : num;
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleDetailItem item) {
        // Both view types carry a CommentInfo in the item's object; any other type is left
        // unbound.
        int type = helper.getItemViewType();
        switch (type) {
            case CircleDetailItem.COMMENT:
                convertComment(helper, (CommentInfo) item.getObject());
                break;
            case CircleDetailItem.SECONT_COMMENT:
                convertMoment(helper, (CommentInfo) item.getObject());
                break;
            default:
                break;
        }
    }


    /**
     * The name is cut to 14 with InputUtil before display. A missing region leaves the flag
     * drawable at 0 and the country text empty, so unknown codes show no flag instead of failing.
     */
    public static void convertMomentHead(Context context, Map<String, Region> regionMap, BaseViewHolder helper, MomentInfo item) {
        //文字描述
        ((TextView) helper.getView(R.id.tv_item_circle_name)).setText(InputUtil.getMaxEmxLengthText(item.getName(), 14, true));
        //标签
        UserFlagLinearLayout flagLinearLayout = helper.getView(R.id.user_flag_layout);
        flagLinearLayout.fillInfo(item.getSex(), item.getVip(), item.getTalkId()
                , item.getIdentStatus(), false, 4, item.getMedalCode());
        LogUtils.d("--初始化标签", "IdentStatus:" + item.getIdentStatus());


        Region region = regionMap.get(item.getCountry());
        int countryFlag = 0;
        String countryName = "";
        if (null != region) {
            countryFlag = region.getFlag();
            countryName = region.getName();
        }
        String date = TimeUtil.getTimeStr(item.getCreateTime(), true);
        helper.setText(R.id.tv_date, date);
        //国旗
        TextView tvFlag = helper.getView(R.id.tv_item_circle_country);
        tvFlag.setText(TextUtils.isEmpty(countryName) ? "" : (countryName));
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(tvFlag, countryFlag, 0, 0, 0);
        //头像
        helper.addOnClickListener(R.id.iv_item_circle_head);
        // The avatar is fetched at the small size matching circle_item_head_size, with a
        // placeholder chosen by the user's sex and no fade, so recycled rows do not flash the
        // previous image.
        ImageView headImg = helper.getView(R.id.iv_item_circle_head);
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        GlideApp.with(context).load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), size))
                .placeholder(UserInfo.getPlaceHolder(item.getSex()))
                .dontAnimate()
                .circleCrop().into(headImg);

        int isFriend = 0;
        if (null != item.getIsFriend()) {
            isFriend = item.getIsFriend();
        }
        boolean isConcern = OfficeConfig.isConcern(item.getTalkId());


        // The follow badge appears only on other users' posts whose talk id OfficeConfig reports
        // as concerned.
        boolean mySelf = TextUtils.equals(MyApp.getInstance().getTalkId(), item.getTalkId());
        helper.setVisible(R.id.iv_item_circle_status, !mySelf && isConcern);
        int followDrawableResId = R.mipmap.ic_follow_head;
        helper.setImageResource(R.id.iv_item_circle_status, followDrawableResId);
        //显示定位
        String addressFinal = "";
        if (!TextUtils.isEmpty(item.getAddress())) {
            addressFinal = item.getAddress();
        }
        // The translated address replaces the original only when translation is on and a
        // translated address exists. Visibility still depends on the original address, so a post
        // with only a translated address shows no address row.
        if (item.isShowTransContent() && !TextUtils.isEmpty(item.getTransAddress())) {
            addressFinal = item.getTransAddress();
        }
        helper.setGone(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(item.getAddress()));
        helper.setGone(R.id.tv_item_circle_address, !TextUtils.isEmpty(item.getAddress()));
        helper.setText(R.id.tv_item_circle_address, addressFinal);
    }

    /**
     * For the user's own post, the delete button is shown only when isShowDelete is true, and the
     * option button is then hidden; otherwise the option and follow views are made visible here.
     */
    public static void convertMomentMath(BaseViewHolder helper, MomentInfo item, boolean isShowDelete) {
        //自己的动态，自己就不许关注了
        if (MyApp.getInstance().getTalkId().equals(item.getTalkId())) {

            if (isShowDelete) {
                helper.setGone(R.id.iv_delete_moments, true);
                helper.addOnClickListener(R.id.iv_delete_moments);
                helper.setGone(R.id.ll_option, false);
            }
            helper.setGone(R.id.fl_item_circle_follow, false);
        } else {
            helper.setGone(R.id.ll_option, true);
            helper.setGone(R.id.fl_item_circle_follow, true);
        }

        // The owner sees the real like count (getLaudRealNum), while others see getLaudNum; both
        // are formatted by CircleAdapter.getCircleMatch.
        if (MyApp.getInstance().getTalkId().equals(item.getTalkId())) {
            helper.setText(R.id.tv_item_circle_like, CircleAdapter.getCircleMatch(item.getLaudRealNum()));
        } else {
            helper.setText(R.id.tv_item_circle_like, CircleAdapter.getCircleMatch(item.getLaudNum()));
        }
        helper.setText(R.id.tv_item_circle_comment, CircleAdapter.getCircleMatch(item.getCommentNum()));
        helper.addOnClickListener(R.id.fl_item_circle_like);
        helper.addOnClickListener(R.id.fl_item_circle_comment);
        helper.addOnClickListener(R.id.fl_item_circle_follow);
        helper.addOnClickListener(R.id.ll_option);
        // An isLaud value of 0 picks ic_circle_liked and any other value picks ic_circle_like.
        int resId = item.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like;
        helper.setImageResource(R.id.iv_item_circle_like, resId);
        TextView tvLike = helper.getView(R.id.tv_item_circle_like);

        boolean isConcern = OfficeConfig.isConcern(item.getTalkId());
        // This last call decides the follow button: it is gone whenever isConcern is true or the
        // post is the user's own.
        helper.setGone(R.id.fl_item_circle_follow, !isConcern && !MyApp.getInstance().getTalkId().equals(item.getTalkId()));
    }


    public static void convertMomentMedia(@NonNull BaseQuickAdapter baseQuickAdapter, Context context, @NonNull BaseViewHolder helper, MomentInfo item, OnMediaClickListener listener, RecyclerView.RecycledViewPool rcvImagePool) {
        // The inner grid shares the pool passed in, has change animations off and nested scrolling
        // disabled, so it lays out fully inside the outer list instead of scrolling on its own.
        RecyclerView recycleView = helper.getView(R.id.rv_item_circle);
        recycleView.setRecycledViewPool(rcvImagePool);
        RcvUtils.closeItemChangeAnimations(recycleView);
        recycleView.setNestedScrollingEnabled(false);
        //单图
        ImageView ivFullImage = helper.getView(R.id.rv_item_image_full);
        View tvLongImageTxt = helper.getView(R.id.txt_circle_image_long);
        View flVideoHolder = helper.getView(R.id.fyt_video_circle);
        BuriedPointGSYVideoPlayer videoPlayer = helper.getView(R.id.gsy_video_circle);
        // Every media view is hidden first, so the switch only has to show the one it needs; type
        // 1, unknown types, and an image post with no images all end up with nothing shown.
        recycleView.setVisibility(View.GONE);
        flVideoHolder.setVisibility(View.GONE);
        ivFullImage.setVisibility(View.GONE);
        tvLongImageTxt.setVisibility(View.GONE);
        switch (item.getType()) {

                case 1:
                break;
            case 2:

                if (item.getImages() == null || item.getImages().isEmpty()) {
                    break;
                } else if (item.getImages().size() == 1) {
                    // Refilled here because these static helpers can be called before any adapter
                    // instance has run fillSize.
                    if (sWidthMainW == 0) {
                        fillSize();
                    }
                    ivFullImage.setVisibility(View.VISIBLE);
                    //单图按宽高比例选择显示尺寸
                    ImageInfo info = item.getImages().get(0);
                    ViewGroup.LayoutParams layoutParams = ivFullImage.getLayoutParams();
                    // Aspect ratio picks the box: for example 1080 x 1920 gives 0.5625, below
                    // 0.95, so the portrait size is used; 1920 x 1080 gives 1.78, above 1.05, so
                    // the landscape size is used; 1000 x 1000 gets the square.
                    double ratio = info.getWidth() / 1.0f / info.getHeight();
                    if (ratio < 0.95) {//1.宽小于高
                        layoutParams.width = (int) sHeightMainW;
                        layoutParams.height = (int) sHeightMainH;
                    } else if (ratio > 1.05) {//2.宽大于高
                        layoutParams.width = (int) sWidthMainW;
                        layoutParams.height = (int) sWidthMainH;
                    } else {//3.宽高差不多，一个正方形
                        layoutParams.width = (int) sRectSize;
                        layoutParams.height = (int) sRectSize;
                    }
                    //加载图片
                    String url = ImageUtils.getResizedUrl(info.getUrl(), 1, layoutParams.width, layoutParams.height);
                    // The server thumbnail replaces the resized URL only when one exists and the
                    // remote switch dynamicCircleUseThumbnailFromServer equals 1.
                    if(!TextUtils.isEmpty(info.getThumbnail()) && ApolloConfig.dynamicCircleUseThumbnailFromServer == 1){
                        url = info.getThumbnail();
                    }
                    GlideApp.with(context).load(url).centerCrop().placeholder(R.mipmap.place_holder_home).into(ivFullImage);
                    ivFullImage.setOnClickListener(v -> {
                        if (null != listener) {
                            listener.onImageClick(helper.getAdapterPosition(), 0);
                        }
                    });
                    // Marks tall images, such as 1000 wide by 3200 high, where height over width
                    // is at least 3. The width check keeps a zero width from being used as a
                    // divisor.
                    if (info.getWidth() != 0 && (info.getHeight() / info.getWidth()) >= 3) {
                        tvLongImageTxt.setVisibility(View.VISIBLE);
                    }
                    break;
                } else {
                    recycleView.setVisibility(View.VISIBLE);
                    // A recycled holder keeps its grid adapter, so only the image list is
                    // replaced. The click subscription below is made once, when the adapter is
                    // first created.
                    if (recycleView.getAdapter() != null) {

                        CircleImageAdapter circleImageAdapter = (CircleImageAdapter) recycleView.getAdapter();
                        circleImageAdapter.fillImages(item.getImages());
                    } else {
                        CircleImageAdapter circleImageAdapter = new CircleImageAdapter(R.layout.item_circle_image, item.getImages());
                        circleImageAdapter.getSubject().subscribe(imageInfo -> {
                            if (null != listener) {
                                //有空位时，空位之后的位置要减一
                                int realPosition = imageInfo.mLocalPosition;
                                // When the grid adapter reports an empty slot, local positions
                                // after index 2 are shifted back one, so tapping local slot 4
                                // reports image 3. Slots with an empty URL report nothing.
                                if (circleImageAdapter.hasEmpty() && imageInfo.mLocalPosition > 2) {
                                    realPosition--;
                                }
                                if (TextUtils.isEmpty(imageInfo.getUrl())) {
                                    return;
                                }
                                // The layout position is read at tap time, so the reported row
                                // follows the holder's current binding, not the one that created
                                // the grid.
                                listener.onImageClick(helper.getLayoutPosition(), realPosition);
                            }
                        });
                        recycleView.setLayoutManager(new GridLayoutManager(context, 3));
                        recycleView.setAdapter(circleImageAdapter);
                    }
                    break;
                }
            case 3:
                // A video post without video info returns with every media view still hidden.
                if (item.getVideo() == null) {
                    return;
                }
                flVideoHolder.setVisibility(View.VISIBLE);
                VideoInfo video = item.getVideo();
                //获得封面的规格
                int spanCount = 1;
                if (video.getHeight() > video.getWidth()) {
                    //如果是竖屏的，规定只可占屏幕的一半
                    spanCount = 2;
                }
                // Width is the screen minus two default and two mini margins, halved for portrait
                // video. For example 1080 px with margins of 30 and 10 gives 1000, or 500 for
                // portrait; a 720 x 1280 video then gets a height of about 888. Unknown dimensions
                // fall back to half the width.
                int videoWidth = (context.getResources().getDisplayMetrics().widthPixels
                        - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s)
                        - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_mini)) / spanCount;
                ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
                params.width = videoWidth;
                if (video.getHeight() > 0 && video.getWidth() > 0) {
                    params.height = (int) (videoWidth / 1.0f / video.getWidth() * video.getHeight());
                } else {
                    params.height = videoWidth / 2;
                }
                initVideoPlay(baseQuickAdapter, videoPlayer, video, context, helper.getLayoutPosition());
                break;
        }
    }

    /**
     * 初始化视频播放
     */
    private static void initVideoPlay(@NonNull BaseQuickAdapter baseQuickAdapter, BuriedPointGSYVideoPlayer videoPlayer, VideoInfo videoInfo, Context context, int pos) {
        // setUpLazy records the URL without preparing it, so nothing loads until play starts. The
        // title and back button are hidden, and onClickBlank relies on the hidden back button to
        // tell the list player apart.
        videoPlayer.loadCoverImage(videoInfo.getThumbnail(), R.mipmap.ic_launcher_ad);
        videoPlayer.setUpLazy(videoInfo.getUrl(), true, null, null, "");
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The tag and adapter position identify this player to GSY's list playback, so a row must
        // be rebound if its position changes.
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setPlayPosition(pos);
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);//不需滑动调整
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // When playback becomes ready in the list, sound is muted; it stays on only if the
                // full-window player is already showing.
                CoverVideoPlayer fullPlayer = videoPlayer.getFullWindowPlayer();
                if (fullPlayer == null || !fullPlayer.isShown()) {
                    setNeedMute(true);
                } else {
                    setNeedMute(false);
                }
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // On entering fullscreen the row is refreshed, and a host activity implementing
                // SupportRequestBackListener gets a back handler that leaves fullscreen and
                // consumes the key. The full-window player is then unmuted, shows its mute icon,
                // and opens SaveOptionActivity on long press.
                baseQuickAdapter.notifyItemChanged(pos);
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if (null != activity && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    SupportRequestBackListener listener = (SupportRequestBackListener) activity;
                    listener.setRequestBackListener(() -> {
                        videoPlayer.onBackFullscreen();
                        return true;
                    });
                }

                setNeedMute(false);
                videoPlayer.getFullWindowPlayer().setMuteImg(false);
                videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
                videoPlayer.getFullWindowPlayer().setOnVideoLongClickListener(new CoverVideoPlayer.OnVideoLongClickListener() {
                    @Override
                    public void onLongClick() {
                        SaveOptionActivity.start(context, videoInfo.getUrl(), 2,false);
                    }
                });
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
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
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen clears the back handler set above and mutes again, matching
                // the muted state list playback starts in.
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if (null != activity && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    SupportRequestBackListener listener = (SupportRequestBackListener) activity;
                    listener.setRequestBackListener(null);
                }
                setNeedMute(true);
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onComplete(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                // Only the list player has its back button hidden, so a blank tap there opens
                // fullscreen, while the fullscreen player logs the tap instead.
                if (videoPlayer.getBackButton().getVisibility() == View.GONE) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                LogUtils.d("点击空白全屏");
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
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
        });
    }

    /**
     * Sets muting on the shared GSYVideoManager, so it affects whichever player is active, not one
     * row.
     */
    public static void setNeedMute(boolean mute) {
        GSYVideoManager.instance().setNeedMute(mute);
    }

    //---------------------------------------动态中的通用部分--------------------------------------------
    public static void convertMomentOther(BaseViewHolder helper, MomentInfo item) {
        // The translation text is shown only when translation is on and the original content is
        // non-empty; the button label toggles between hide and see translation to match.
        boolean hasContent = item.isShowTransContent() && !TextUtils.isEmpty(item.getContent());
        int showTransContentResId = hasContent ? R.string.circle_item_hide_translation : R.string.circle_item_see_translation;
        //翻译的文字
        TextView contentTranslationView = helper.getView(R.id.tv_item_circle_content_translation);//显示翻译的文字
        // LinkMovementMethod makes clickable spans in the text returned by OfficeCheckUtils
        // respond to taps.
        contentTranslationView.setMovementMethod(LinkMovementMethod.getInstance());
        helper.setText(R.id.tv_item_circle_content_translation,
                TextUtils.isEmpty(item.getTransContent()) ? "" : OfficeCheckUtils.convertOfficeMoments(item.getTalkId(), helper.itemView.getContext(), item.getTransContent()));
        //翻译按钮
        TextView officeTrans = helper.getView(R.id.tv_item_circle_see_content_trans);
        LinearLayout.LayoutParams transLP = (LinearLayout.LayoutParams) officeTrans.getLayoutParams();
        // The translate button is aligned to the reading-start side: END under right-to-left
        // layouts, START otherwise.
        if (RTLUtils.isRight2Left()) {
            transLP.gravity = Gravity.END;
        } else {
            transLP.gravity = Gravity.START;
        }
        helper.setText(R.id.tv_item_circle_see_content_trans, showTransContentResId);
        helper.setGone(R.id.tv_item_circle_content_translation, hasContent);
        helper.addOnClickListener(R.id.tv_item_circle_see_content_trans);
    }


    //---------------------------------------评论列表内使用-----------------------------------------------

    private void convertMoment(BaseViewHolder helper, CommentInfo item) {
        //设置头像
        ImageView headImg = helper.getView(R.id.iv_item_circle_comment_head);
        // Binds the SECONT_COMMENT layout. It follows the same steps as convertComment but never
        // shows a reply name, and it marks a comment deleted on status 4 alone, at any level.
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideApp.with(mContext).load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), size))
                .circleCrop().into(headImg);
        helper.addOnClickListener(R.id.iv_item_circle_comment_head);
        //设置国旗
        ImageView flagImg = helper.getView(R.id.iv_item_circle_comment_flag);
        GlideApp.with(mContext).load(getCountryFlag(item.getCountry()))
                .circleCrop().into(flagImg);
        //设置用户名
        helper.setText(R.id.tv_item_circle_comment_name, item.getName());

        //已删除的评论用粗斜体显示
        TextView commentContent = helper.getView(R.id.tv_item_circle_comment_content);
        // Status 4 overwrites the model's content with the deleted text, so later binds and
        // anything else holding this CommentInfo see that text too. The translate button is hidden
        // for deleted comments.
        if (item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            commentContent.setTypeface(null, Typeface.BOLD_ITALIC);
            helper.setGone(R.id.tv_item_circle_comment_trans, false);
        } else {
            commentContent.setTypeface(null, Typeface.NORMAL);
            helper.setGone(R.id.tv_item_circle_comment_trans, true);
        }

        //设置翻译
        boolean isShowTransContent = item.isShowTrans();
        // With translation on, the translated text replaces the original in the same view.
        String content = isShowTransContent ? item.getTransContent() : item.getContent();

        //是否有@
        helper.setText(R.id.tv_item_circle_comment_reply, "");
        helper.setGone(R.id.tv_item_circle_comment_reply, false);
        helper.addOnClickListener(R.id.tv_item_circle_comment_reply);
        //显示的评论
        SpannableString spannableString = new SpannableString("" + content);
        spannableString.setSpan(mColorSpan, 0, "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_circle_comment_content, spannableString);
        helper.addOnClickListener(R.id.tv_item_circle_comment_content);
        helper.addOnLongClickListener(R.id.view_all);
        helper.addOnLongClickListener(R.id.tv_item_circle_comment_content);
        //设置翻译按钮
        int transResId = isShowTransContent ? R.string.circle_item_see_original : R.string.circle_item_see_translation;
        // The translate button is selected while the original text is showing, so its drawable
        // state reflects which text is displayed.
        helper.getView(R.id.tv_item_circle_comment_trans).setSelected(!isShowTransContent);
        helper.addOnClickListener(R.id.tv_item_circle_comment_trans);
        //设置时间
        String month = TimeUtil.getTimeStr(item.getCreateTime());
        helper.setText(R.id.tv_item_circle_comment_time, month);
    }


    private void convertComment(BaseViewHolder helper, CommentInfo item) {
        //设置头像
        ImageView headImg = helper.getView(R.id.iv_item_circle_comment_head);
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideApp.with(mContext).load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), size))
                .circleCrop().into(headImg);
        helper.addOnClickListener(R.id.iv_item_circle_comment_head);
        //设置国旗
        ImageView flagImg = helper.getView(R.id.iv_item_circle_comment_flag);
        GlideApp.with(mContext).load(getCountryFlag(item.getCountry()))
                .circleCrop().into(flagImg);

        //设置用户名
        helper.setText(R.id.tv_item_circle_comment_name, item.getName());

        //已删除的评论用粗斜体显示
        TextView commentContent = helper.getView(R.id.tv_item_circle_comment_content);
        // Only a level-1 comment with status 4 is treated as deleted here; a deleted comment at
        // another level keeps its content and normal style.
        if (item.getLevel() == 1 && item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            commentContent.setTypeface(null, Typeface.BOLD_ITALIC);
            helper.setGone(R.id.tv_item_circle_comment_trans, false);
        } else {
            commentContent.setTypeface(null, Typeface.NORMAL);
            helper.setGone(R.id.tv_item_circle_comment_trans, true);
        }

        //设置翻译
        boolean isShowTransContent = item.isShowTrans();
        String content = isShowTransContent ? item.getTransContent() : item.getContent();

        //是否有@		//谁评论的那条
        boolean hasReplyName = !TextUtils.isEmpty(item.getReceiveName());
        String replayText = "";
        if (hasReplyName) {
            replayText = "@" + item.getReceiveName() + " ";
        }
        helper.setText(R.id.tv_item_circle_comment_reply, replayText);
        helper.setGone(R.id.tv_item_circle_comment_reply, hasReplyName);
        helper.addOnClickListener(R.id.tv_item_circle_comment_reply);
        //显示的评论
        SpannableString spannableString = new SpannableString(replayText + content);
        spannableString.setSpan(mColorSpan, 0, replayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_circle_comment_content, spannableString);
        helper.addOnClickListener(R.id.tv_item_circle_comment_content);
        // Unlike convertMoment, this layout also makes the commenter's name clickable.
        helper.addOnClickListener(R.id.tv_item_circle_comment_name);
        helper.addOnLongClickListener(R.id.view_all);
        helper.addOnLongClickListener(R.id.tv_item_circle_comment_content);
        //设置翻译按钮
        int transResId = isShowTransContent ? R.string.circle_item_see_original : R.string.circle_item_see_translation;
        helper.getView(R.id.tv_item_circle_comment_trans).setSelected(!isShowTransContent);
        helper.addOnClickListener(R.id.tv_item_circle_comment_trans);
        //设置时间
        String month = TimeUtil.getTimeStr(item.getCreateTime());
        helper.setText(R.id.tv_item_circle_comment_time, month);
    }


    /**
     * An empty code, or one missing from the region map, returns 0, which is handed to Glide as
     * the flag to load.
     */
    private int getCountryFlag(String country) {
        if (!TextUtils.isEmpty(country)) {
            Region region = mRegionMap.get(country);
            if (null != region) {
                return region.getFlag();
            }
        }
        return 0;
    }

    /**
     * 删除评论,更新评论数量
     * @param commentID
     * @param dynamicID
     */
    public void removeComment(Long dynamicID, Long commentID) {
        // Walks the rows until the first matching comment, removes it through the adapter and
        // stops; stopping also avoids reading past the cached size after the list shrinks. Each
        // MomentInfo row met before the match loses one from its comment count and is refreshed,
        // so with the head at 0 and the comment at 3 the head count drops by 1.
        List<CircleDetailItem> list = getData();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            CircleDetailItem circleDetailItem = list.get(index);
            if(circleDetailItem.getObject() instanceof CommentInfo){
                CommentInfo commentInfo = (CommentInfo) circleDetailItem.getObject();
                if(dynamicID.equals(commentInfo.getDynamicId()) && commentID.equals(commentInfo.getId())){
                    remove(index);
                    break;
                }
            } else if (circleDetailItem.getObject() instanceof MomentInfo){
                MomentInfo momentInfo = (MomentInfo) circleDetailItem.getObject();
                momentInfo.setCommentNum(momentInfo.getCommentNum()-1);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 删除评论及其回复,更新评论数量
     */
    public void removeAllComment(Long dynamicId, Long commentId) {
        // Scans every row without stopping, so each matching comment is removed. A MomentInfo row
        // loses 1 when reached, and a match met after it also subtracts its reply count. For
        // example, a head at 10 and a comment with 3 replies ends at 6.
        MomentInfo head = null;

        Iterator<CircleDetailItem> iterator = getData().iterator();
        while (iterator.hasNext()) {
            CircleDetailItem item = iterator.next();
            if (item.getObject() instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) item.getObject();
                if (dynamicId.equals(commentInfo.getDynamicId()) && commentId.equals(commentInfo.getId())) {
                      // Reply counts are subtracted only when the head row came earlier in the
                      // list; notifyItemChanged(0) assumes that head sits at position 0.
                      if(head!=null&&commentInfo.getReceiveContentList()!=null){
                          head.setCommentNum(head.getCommentNum()-commentInfo.getReceiveContentList().size());
                          notifyItemChanged(0);
                      }
                    // Removal goes through the iterator on the data list itself, so the adapter is
                    // not told per item; notifyDataSetChanged redraws the whole list instead.
                    iterator.remove();
                    notifyDataSetChanged();
                }
            }else if(item.getObject() instanceof MomentInfo){
                head = (MomentInfo) item.getObject();
                head.setCommentNum(head.getCommentNum()-1);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Callback for media taps: onImageClick receives the row position and the image index after
     * empty-slot correction.
     */
    public interface OnMediaClickListener {
        void onImageClick(int dynamicPosition, int imagePosition);

        void onVideoClick(int position);
    }
}
