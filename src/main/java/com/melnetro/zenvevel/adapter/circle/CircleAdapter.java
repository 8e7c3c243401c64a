/*
 * Binds a mixed feed of moments, ad slots and horizontal anchor-recommendation strips into one
 * list, picking layout and binder from each MomentInfo's item type. Pages enter through addData,
 * which on the pattern-2 path splices recommendation cards into the page at their pageIndex before
 * handing it to the base adapter. At bind time convert delegates a moment's header, media, stats
 * and extras to CircleDetailAdapter's static helpers. This class keeps the state that must outlive
 * recycled rows: per-position expand flags, a shared image view pool and a comment-hiding flag
 * fixed at construction.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.speed.SpeedDatingActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.widget.expandle.ExpandableTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CircleAdapter extends BaseMultiItemQuickAdapter<MomentInfo, BaseViewHolder> {

    private int showAdNumber=0;
    private int adIndex = 0;

    /**
     * Expanded state of the moment text keyed by adapter position; missing keys read as false, so
     * rows start collapsed and a recycled holder takes whatever its new position last had.
     */
    private SparseBooleanArray mExpand;
    private CircleCommentAdapter.OnCommentClickListener mOnCommentClickListener;
    private CircleDetailAdapter.OnMediaClickListener mOnMediaClickListener;
    private Map<String, Region> mRegionMap;
    /**
     * Width available to the moment text, screen width minus twice margin_default_s, e.g. 1080 -
     * 2*24 = 1032 pixels; also passed to the ad loader.
     */
    private int mTxtWidth;

    private int mFrom;

    private RecyclerView.RecycledViewPool mPoolImage = new RecyclerView.RecycledViewPool();

    /**
     * True when comments must be hidden for the current user; set once in the constructor, so
     * later config changes do not reach an existing adapter.
     */
    private boolean CommentHidden = false;
    private BannerInfo bannerInfo;
    public CircleAdapter(CircleDetailAdapter.OnMediaClickListener onMediaClickListener,int from) {
        // Starts empty and is filled through addData; the type-0 moment layout depends on from,
        // with from 3 using the user variant.
        super(new ArrayList<>());
        // 0: 动态, 2: 广告, 1: 主播推荐
        addItemType(0, from == 3 ? R.layout.item_circle_user : R.layout.item_circle);
        addItemType(2, R.layout.item_circle_ad_banner);
        addItemType(1, R.layout.rv_item_recomment_auchor);
        bannerInfo = SplashUtil.getFeedInfo();

        mOnMediaClickListener = onMediaClickListener;
        mRegionMap = RegionUtil.getInstance().getRegionMap();
        mFrom = from;
        mExpand = new SparseBooleanArray();
        mTxtWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels
                - 2 * MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_default_s);
        // Scans the configured hidden list for the current user's talk id; empty entries are
        // skipped and any match sets the flag.
        boolean girlhidden = false;//当前用户在隐藏评论名单中
        List<String> commentHiddenStr = ApolloConfig.CommentHidden;
        for (String md5Talk : commentHiddenStr) {
            if (!TextUtils.isEmpty(md5Talk)){
                if (md5Talk.equals(MyApp.getInstance().getTalkId())){
                    girlhidden = true;
                }
            }
        }

        // Comments are also hidden whenever BanUtils.isGon() reports true.
        CommentHidden = BanUtils.isGon()||girlhidden;


    }

    /**
     * Pattern 1 matches neither the 2 nor the 4 branch, so the page goes straight to the base
     * adapter with no recommendation cards.
     */
    public void addData(List<MomentInfo> data, boolean isRefresh) {
        addData(data,isRefresh,1,null,1);
    }

    /**
     * Replaces the data when isRefresh is set and appends otherwise. Pattern 2 copies the page and
     * inserts one type-1 card per recommendation, pattern 4 only copies, any other pattern passes
     * the caller's list through. Each inserted recommendation is removed from the caller's list,
     * so leftovers stay for a later page.
     */
    public void addData(List<MomentInfo> data, boolean isRefresh, int pattern, ArrayList<AnchorRecomendInfo> anchorRecomendInfos,int AnchorShouwStatus) {
        if (isRefresh) {
            if (data != null && (pattern == 2 || pattern == 4)) {
                ArrayList<MomentInfo> momentInfos = new ArrayList<>(data);
                if (pattern == 2 && anchorRecomendInfos != null && !anchorRecomendInfos.isEmpty()) {
                    Iterator<AnchorRecomendInfo> iterator = anchorRecomendInfos.iterator();
                    while (iterator.hasNext()) {
                        AnchorRecomendInfo anchorRecomendInfo = iterator.next();
                        // pageIndex indexes the new page and ArrayList.add accepts at most size,
                        // so the first recommendation past the end stops the loop and it and all
                        // later ones wait. Example: 10 moments, pageIndex 3 then 15: a card goes
                        // in at 3 (size 11), then 15 > 11 breaks.
                        if (momentInfos.size() < anchorRecomendInfo.getPageIndex()) {
                            break;
                        }
                        MomentInfo momentInfo = new MomentInfo();
                        momentInfo.setItemType(1);
                        momentInfo.setAnchors(anchorRecomendInfo.getUserInfos());
                        momentInfo.setAnchorShouwStatus(AnchorShouwStatus);
                        momentInfos.add(anchorRecomendInfo.getPageIndex(), momentInfo);
                        iterator.remove();
                    }
                }
                super.setNewData(momentInfos);
            } else {
                super.setNewData(data);
            }
        } else {
            // Load-more with a null page does nothing.
            if (data == null) return;
            if (pattern == 2 || pattern == 4) {
                ArrayList<MomentInfo> momentInfos = new ArrayList<>(data);
                if (pattern == 2 && anchorRecomendInfos != null && !anchorRecomendInfos.isEmpty()) {
                    Iterator<AnchorRecomendInfo> iterator = anchorRecomendInfos.iterator();
                    while (iterator.hasNext()) {
                        AnchorRecomendInfo anchorRecomendInfo = iterator.next();
                        // When appending, pageIndex counts rows across the whole feed, so it is
                        // shifted by the rows already present, read before super.addData runs.
                        // Example: 20 rows shown, pageIndex 25 goes in at 5 of the new page and
                        // ends up at overall row 25; pageIndex must not be below the current row
                        // count.
                        if (momentInfos.size() < (anchorRecomendInfo.getPageIndex() - getDataSize())) {
                            break;
                        }
                        MomentInfo momentInfo = new MomentInfo();
                        momentInfo.setItemType(1);
                        momentInfo.setAnchors(anchorRecomendInfo.getUserInfos());
                        momentInfo.setAnchorShouwStatus(AnchorShouwStatus);
                        momentInfos.add(anchorRecomendInfo.getPageIndex() - getDataSize(), momentInfo);
                        iterator.remove();
                    }
                }
                super.addData(momentInfos);
            } else {
                super.addData(data);
            }
        }
    }

    public int getDataSize() {
        return getData().size();
    }
    @Override
    protected void convert(BaseViewHolder helper, MomentInfo item) {
        // Ad rows hand their container and absolute position to ADManager; on failure the row at
        // the reported index is removed, guarded by the current size so a stale index is ignored.
        if (item.getItemType() == 2){
            showAdNumber++;
            FrameLayout v = helper.getView(R.id.fl_ad_banner);
            ADManager.getSharedInstance().showInfo(helper.getAbsoluteAdapterPosition(), ActivityUtils.getActivityFromView(v), v, mTxtWidth, ApolloConfig.AndroidMomentsAds, ApolloConfig.ADS_DISPLAYMODE, item, new ADManager.OnADInfoListener() {
            @Override
            public void loadSuccess(View view) {

            }

            @Override
            public void error(int index) {
                if(index<getData().size()) {
                    remove(index);
                }
            }

                @Override
                public void close(View view) {

                }
            });
            return;
        }
        if (item.getItemType() == 0) {
            // The in-review badge shows only on the current user's own moment while
            // PersonalInfoActivity is on top and auditStatus is 0; every other case hides it,
            // which also clears it on recycled holders.
            if (TextUtils.equals(item.getTalkId(), MyApp.getInstance().getTalkId())
                    && ActivityUtils.currentActivity() instanceof PersonalInfoActivity) {
                helper.setGone(R.id.iv_in_review, item.getAuditStatus() == 0);
            } else {
                helper.setGone(R.id.iv_in_review, false);
            }
            // Overwrites the moment's follow flag from locally held follow state before the header
            // is bound: followed gives 0, not followed 1.
            item.setIsConcern(OfficeConfig.isConcern(item.getTalkId()) ? 0 : 1);
            CircleDetailAdapter.convertMomentHead(mContext, mRegionMap, helper, item, mFrom);
            CircleDetailAdapter.convertMomentMedia(this,mContext, helper, item, mOnMediaClickListener, mPoolImage);
            CircleDetailAdapter.convertMomentMath(helper, item, mFrom == 3 ? true : false, CommentHidden, mContext);
            CircleDetailAdapter.convertMomentOther(helper, item);
            ExpandableTextView expandableTextView = helper.getView(R.id.expandable_text_view);
            // Reads the saved state for this position; the listener below records changes under
            // the holder's position at tap time, not bind time.
            boolean expand = mExpand.get(helper.getAdapterPosition());
            helper.addOnLongClickListener(R.id.expandable_text_view);
            expandableTextView.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    mExpand.put(helper.getAdapterPosition(), true);
                }

                @Override
                public void onShrink(ExpandableTextView view) {
                    mExpand.put(helper.getAdapterPosition(), false);
                }
            });
            // Passes 1 for expanded and 0 for collapsed along with the text width.
            expandableTextView.updateForRecyclerView(item.getContent(), mTxtWidth, expand ? 1 : 0);
            boolean content = !TextUtils.isEmpty(item.getContent());
            helper.setGone(R.id.expandable_text_view, content);
            helper.setGone(R.id.tv_item_circle_see_content_trans, content);
            convertComments(helper, item);
        } else {
            // The nested horizontal list keeps its adapter across recycling: the first bind
            // creates it with a horizontal layout manager, later binds only swap in this card's
            // anchors.
            RecyclerView recyclerView = helper.getView(R.id.rc_auchor_recommend);
            final CircleAnchorRecommedAdapter circleAnchorRecommedAdapter ;
            if (recyclerView.getAdapter()==null){
                circleAnchorRecommedAdapter=new CircleAnchorRecommedAdapter(item.getAnchors());
                recyclerView.setAdapter(circleAnchorRecommedAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            }else {
                circleAnchorRecommedAdapter= (CircleAnchorRecommedAdapter) recyclerView.getAdapter();
                circleAnchorRecommedAdapter.setNewData(item.getAnchors());
            }
            circleAnchorRecommedAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AnchorInfo anchorInfo = circleAnchorRecommedAdapter.getItem(position);
                    // A type-1 anchor is the footer entry and opens the speed-dating screen
                    // instead of a profile; requireNonNull throws if the position has no item.
                    if (Objects.requireNonNull(anchorInfo).itemType==1){
                        mContext.startActivity(new Intent(mContext, SpeedDatingActivity.class));
                        return;
                    }
                    // Other entries are counted as recommendation-card clicks and open that
                    // anchor's profile from the current activity.
                    UMStatisticsManager.addRecommendedCardClicks();
                    Activity activity = ActivityUtils.currentActivity();
                    CircleAnchorRecommedAdapter madapter= (CircleAnchorRecommedAdapter) adapter;
                    AnchorInfo anchorInfo1= madapter.getData().get(position);
                    PersonalInfoActivity.start(activity, anchorInfo1.getTalkId(), 11, "", null, anchorInfo1, 3);
                }
            });

        }
    }

    private View getAdView(int absoluteAdapterPosition, BannerInfo bannerInfo){
        View view = LayoutInflater.from(mContext).inflate(R.layout.circle_ad_view, null);
        ImageView imgAd = view.findViewById(R.id.ad_image);
        GlideApp.with(imgAd).load(bannerInfo.cnImage).into(imgAd);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketUtils.getTools().startMarket(mContext,bannerInfo);
            }
        });
        view.findViewById(R.id.ad_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(absoluteAdapterPosition<getData().size()-1) {
                    remove(absoluteAdapterPosition);
                }
            }
        });
        return view;
    }

    private Region getRegion(String country) {
        return mRegionMap.get(country);
    }

    /**
     * Formats a count: 0 gives an empty string, counts from 10000 up are divided by 10000 with two
     * decimals and a w suffix (15000 becomes 1.50w), smaller or negative values print as is.
     */
    public static String getCircleMatch(int like) {
        String str = "";
        if (like == 0) {
            str = "";
        } else if (like >= 10000) {
            str = String.format("%.2fw", (float) like * 1.0f / 10000.0f);
        } else {
            str = String.valueOf(like);
        }

        return str;
    }
    /**
     * Same as getCircleMatch except that zero shows as "0" instead of blank.
     */
    public static String getCircleMatch1(int like) {
        String str = "";
        if (like == 0) {
            str = "0";
        } else if (like >= 10000) {
            str = String.format("%.2fw", (float) like * 1.0f / 10000.0f);
        } else {
            str = String.valueOf(like);
        }

        return str;
    }

    public void setOnCommentClickListener(CircleCommentAdapter.OnCommentClickListener onCommentClickListener) {
        this.mOnCommentClickListener = onCommentClickListener;
    }
    /**
     * Hidden-comment users never see the block; otherwise it shows only when the moment has
     * comments. The view-more footer is requested when there are comments and the total count
     * exceeds 3.
     */
    private void convertComments(BaseViewHolder helper, MomentInfo item) {
        boolean hasComment = (item.getDynamicComments() != null && item.getDynamicComments().size() > 0);
        if (CommentHidden){
            helper.setGone(R.id.rv_item_circle_comment,false);
            helper.setGone(R.id.rv_item_circle_comment_container,false);
        }else {
            helper.setGone(R.id.rv_item_circle_comment,hasComment);
            helper.setGone(R.id.rv_item_circle_comment_container,hasComment);
        }
        boolean viewmore = false;
        if (hasComment) {
            if (item.getCommentNum() > 3)
                viewmore = true;
        }
        // A new comment adapter and layout manager are attached on every bind, so nothing from the
        // holder's previous moment carries over.
        RecyclerView recyclerView = helper.getView(R.id.rv_item_circle_comment);
        CircleCommentAdapter circleCommentAdapter = getCircleCommentAdapter(item, recyclerView,viewmore);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(circleCommentAdapter);
        recyclerView.setHasFixedSize(true);

    }
    /**
     * A row click is forwarded as that row's CommentInfo to this adapter's comment listener, and
     * dropped if none is set.
     */
    private CircleCommentAdapter getCircleCommentAdapter(MomentInfo item, RecyclerView recyclerView,boolean viewmore) {
        CircleCommentAdapter circleCommentAdapter;
            circleCommentAdapter = new CircleCommentAdapter(R.layout.item_circle_comment_outside, item.getDynamicComments(),viewmore);
        circleCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mOnCommentClickListener != null) {
                    CommentInfo commentInfo = (CommentInfo) baseQuickAdapter.getItem(i);
                    mOnCommentClickListener.onCommentClicked(commentInfo);
                }
            }
        });
        return circleCommentAdapter;
    }

}
