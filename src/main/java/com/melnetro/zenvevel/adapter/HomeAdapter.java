/*
 * Binds a multi-type home feed: user cards in a three-column grid, auto-scrolling banner
 * carousels, ad slots and empty fillers. Banner items kept in banners are spliced into the data at
 * their own index, shifted by the banner and ad items already present, both when the list is set
 * and as each page is appended. User cards get a one-shot bubble entrance: attaching registers a
 * pre-draw listener, the first visible pre-draw starts a keyframe animator, and three view-keyed
 * maps track pending, running and bound state so detach, recycle and rebind can cancel and reset
 * it. The middle column rests 64dp lower, reapplied after every layout, while banner carousels
 * advance through posted ScrollRunnables and ad containers are tracked for cancellation.
 */
package com.melnetro.zenvevel.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.HomeAvatarView;
import com.melnetro.zenvevel.widget.HomeIndicatorView;
import com.melnetro.zenvevel.widget.banner.ControlScrollSpeedLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeUserInfo, BaseViewHolder> {
    /**
     * Banner items kept after setBanners so addData can insert those whose target index falls
     * inside each newly appended page.
     */
    private ArrayList<HomeUserInfo> banners;
    /**
     * Milliseconds between automatic carousel advances; each banner bind overwrites it from the
     * first banner's frequency, and every carousel and ScrollRunnable reads this one field.
     */
    private long BANNER_DURATION = 2000;

    /**
     * Counts only TYPE_BANNER entries in the current data; TYPE_BANNER_AD items are not included
     * here.
     */
    public int getPreBannerCount() {
        int index = 0;
        for (HomeUserInfo items : getData()) {
            if (items.getItemType() == HomeUserInfo.TYPE_BANNER) {
                index++;
            }
        }
        return index;
    }

    public ArrayList<HomeUserInfo> getBanners() {
        return banners;
    }

    /**
     * Inserts each banner through addBannerData against the data present now; passing null clears
     * the stored list but leaves already inserted banners in the data.
     */
    public void setBanners(ArrayList<HomeUserInfo> banners) {
        this.banners = banners;
        if (banners == null) {
            return;
        }
        for (HomeUserInfo item : banners) {
            addBannerData(item);
        }
    }

    /**
     * Avatar diameter: screen width minus 66dp, split over three columns, e.g. 1080px at density 3
     * gives (1080 - 198) / 3 = 294px; half of it is the badge circle radius.
     */
    private int mSize;
    private int mScreenWidth;
    /**
     * Banner card height from a 336:96 aspect ratio applied to the screen width minus two default
     * margins.
     */
    private int mBannerHeight;

    /**
     * Region lookup keyed by the country string of each user item; unknown keys yield null.
     */
    private Map<String, Region> mRegionMap;
    /**
     * One runnable per banner RecyclerView, found again by identity on rebind so its earlier post
     * can be removed before a new one.
     */
    private List<ScrollRunnable> mScrollRunnables;
    /**
     * Keyframe times as fractions of the 780ms entrance; every bubbleProperty call passes nine
     * values in this order, e.g. 0.24 is about 187ms, the contact frame.
     */
    private static final float[] BUBBLE_PHASES = {0.0f, 0.10f, 0.19f, 0.24f, 0.34f, 0.42f, 0.50f, 0.82f, 1.0f};
    /**
     * Shared by every keyframe so each segment between phases eases in and out while the animator
     * itself runs linearly.
     */
    private static final AccelerateDecelerateInterpolator BUBBLE_EASE = new AccelerateDecelerateInterpolator();

    /**
     * Views whose pre-draw listener is registered and still waiting for a visible frame to start
     * the entrance.
     */
    private final Map<View, ViewTreeObserver.OnPreDrawListener> pendingEntrances = new HashMap<>();
    /**
     * Last item bound to each item view, compared by reference in convert so rebinding the same
     * object does not restart a running entrance.
     */
    private final Map<View, HomeUserInfo> boundEntranceItems = new HashMap<>();
    /**
     * Running entrance per view; while present, alignCenterColumn leaves translation alone and the
     * view is not used as a lean target.
     */
    private final Map<View, ObjectAnimator> activeEntrances = new HashMap<>();
    /**
     * Set from outside through setScrollingUp; when true, cards that reach the screen are shown at
     * rest without an entrance.
     */
    private boolean isScrollingUp;

    /**
     * Reapplies the resting offset after every layout so a view that lands in another column gets
     * the right height; skipped during a pending or running entrance, which drives translationY
     * itself.
     */
    private final View.OnLayoutChangeListener alignCenterColumn = (view, left, top, right, bottom,
                                                                    oldLeft, oldTop, oldRight, oldBottom) -> {
        if (!pendingEntrances.containsKey(view) && !activeEntrances.containsKey(view)) {
            view.setTranslationY(getRestingY(view));
        }
    };

    /**
     * Left, center, right and anchor items share one card layout; column placement comes from
     * layout position, not from the type.
     */
    public HomeAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(HomeUserInfo.TYPE_LEFT, R.layout.item_home);
        addItemType(HomeUserInfo.TYPE_CENTER, R.layout.item_home);
        addItemType(HomeUserInfo.TYPE_RIGHT, R.layout.item_home);
        addItemType(HomeUserInfo.TYPE_BANNER, R.layout.item_home_banner);
        addItemType(HomeUserInfo.TYPE_EMPTY, R.layout.item_home_empty);
        addItemType(HomeUserInfo.TYPE_ANCHOR, R.layout.item_home);
        addItemType(HomeUserInfo.TYPE_BANNER_AD, R.layout.item_home_banner_ad);
        mRegionMap = RegionUtil.getRegionMap(context);
        Resources resources = context.getResources();
        mScreenWidth = resources.getDisplayMetrics().widthPixels;
        mSize = (int) ((mScreenWidth - DensityUtil.dp2px(context, 66.0f)) / 3.0f);
        mBannerHeight = (int) ((mScreenWidth - resources.getDimensionPixelOffset(R.dimen.margin_default_s) * 2) * 96.0f
                / 336.0f);
        mScrollRunnables = new ArrayList<>();
    }

    /**
     * The layout listener is added on each attach and removed on each detach, so a view carries it
     * at most once while attached.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.addOnLayoutChangeListener(alignCenterColumn);
        prepareEntrance(holder);
    }

    /**
     * Resets first so any earlier pending or running entrance on this recycled view is dropped;
     * non-user types stop there at rest.
     */
    private void prepareEntrance(BaseViewHolder holder) {
        View view = holder.itemView;
        resetEntrance(view);
        int itemType = holder.getItemViewType();
        if (itemType != HomeUserInfo.TYPE_LEFT
                && itemType != HomeUserInfo.TYPE_CENTER
                && itemType != HomeUserInfo.TYPE_RIGHT
                && itemType != HomeUserInfo.TYPE_ANCHOR) {
            return;
        }
        AccessibilityManager accessibility = (AccessibilityManager) view.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A global animator scale of 0 or touch exploration skips the entrance and leaves the card
        // fully visible at rest.
        float scale = Settings.Global.getFloat(view.getContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        if (scale == 0.0f || (accessibility != null && accessibility.isTouchExplorationEnabled())) {
            return;
        }

        // Keep the card hidden until its entrance starts.
        view.setAlpha(0.0f);
        // Always returns true so no frame is held back; it keeps waiting until the card sits in a
        // RecyclerView, is shown, has a position and is at least partly on screen.
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            private final Rect visibleBounds = new Rect();

            @Override
            public boolean onPreDraw() {
                // No RecyclerView parent means the view left the list; resetting also unregisters
                // this listener.
                if (!(view.getParent() instanceof RecyclerView)) {
                    resetEntrance(view);
                    return true;
                }
                // Not yet visible or not bound; the listener stays registered and checks again on
                // the next frame.
                if (!view.isShown() || holder.getAdapterPosition() == RecyclerView.NO_POSITION
                        || !view.getGlobalVisibleRect(visibleBounds)) {
                    return true;
                }

                // No entrance while scrolling upward; the card is shown in place.
                if (isScrollingUp) {
                    resetEntrance(view);
                    return true;
                }

                // Unregistered before starting so the entrance runs only once per preparation.
                removePendingEntrance(view);
                startEntrance(view, (RecyclerView) view.getParent());
                return true;
            }
        };
        pendingEntrances.put(view, listener);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Builds a 780ms path that rises from the list's visible bottom to the resting offset, passing
     * a contact point where the card squashes, optionally leaning toward the nearest settled
     * neighbour avatar.
     */
    private void startEntrance(View view, RecyclerView recyclerView) {
        int visibleBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        float restY = getRestingY(view);
        float density = view.getResources().getDisplayMetrics().density;
        // Start translation puts the card's vertical center at the visible bottom, never above
        // rest; e.g. bottom 2000, top 1500, height 400, rest 0 gives 300, a rise of 300.
        float startY = Math.max(restY, visibleBottom - view.getTop() - view.getHeight() * 0.5f);
        float riseDistance = startY - restY;
        // Default contact is 30% of the rise capped at 48dp: rise 300 at density 3 gives min(144,
        // 90) = 90.
        float contactY = restY + Math.min(48f * density, Math.max(0f, riseDistance) * 0.30f);
        float contactX = 0f;
        float contactStrength = 0.24f;
        boolean contactHorizontal = false;

        View sourceAvatar = view.findViewById(R.id.iv_item_home_head);
        if (sourceAvatar != null) {
            float sourceCenterX = view.getLeft() + sourceAvatar.getLeft() + sourceAvatar.getWidth() * 0.5f;
            // The source center includes restY so it is compared in resting coordinates, while
            // candidates use their current translation.
            float sourceCenterY = view.getTop() + sourceAvatar.getTop() + sourceAvatar.getHeight() * 0.5f + restY;

            // Lean toward the closest settled avatar that is not clearly below this one.
            float closestDistance = Float.MAX_VALUE;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View candidate = recyclerView.getChildAt(i);
                View candidateAvatar = candidate.findViewById(R.id.iv_item_home_head);
                // Skips itself, views without an avatar, cards still animating, and cards below
                // 0.95 alpha, which covers cards hidden while waiting.
                if (candidate == view || candidateAvatar == null
                        || activeEntrances.containsKey(candidate)
                        || candidate.getAlpha() < 0.95f) {
                    continue;
                }
                float avatarX = candidate.getLeft() + candidate.getTranslationX()
                        + candidateAvatar.getLeft() + candidateAvatar.getWidth() * 0.5f;
                float avatarY = candidate.getTop() + candidate.getTranslationY()
                        + candidateAvatar.getTop() + candidateAvatar.getHeight() * 0.5f;
                float dx = avatarX - sourceCenterX;
                float dy = avatarY - sourceCenterY;
                float distance = (float) Math.hypot(dx, dy);
                // Rejects neighbours more than a quarter avatar height below, overlapping within
                // 1px, no closer than the best so far, or beyond 2.5 avatar widths.
                if (dy > sourceAvatar.getHeight() * 0.25f || distance < 1f || distance >= closestDistance
                        || distance > sourceAvatar.getWidth() * 2.5f) {
                    continue;
                }
                // Share of the offset travelled before the avatars touch at 0.85 widths apart;
                // width 300 and distance 600 give 1 - 255/600 = 0.575, and dx 600 makes 345,
                // clamped to 24dp (72px at density 3).
                float pathShare = Math.max(0f, 1f - sourceAvatar.getWidth() * 0.85f / distance);
                contactX = Math.max(-24f * density, Math.min(24f * density, dx * pathShare));
                contactY = restY + pathShare * dy;
                contactHorizontal = Math.abs(dx) > Math.abs(dy);
                // Strength grows from 0.20 toward 0.30 as the neighbour gets closer; distance 600
                // against a 750 limit gives 0.22.
                contactStrength = 0.20f + (1f - distance / (sourceAvatar.getWidth() * 2.5f)) * 0.10f;
                closestDistance = distance;
            }
        }

        // When the card rises, contact is kept at least 55% of the rise below rest and never past
        // the start; rise 300 turns a contact of 90 into 165.
        if (startY > restY) {
            contactY = Math.min(startY, Math.max(contactY, restY + riseDistance * 0.55f));
        }

        // Stretch along the contact axis and squash across it.
        float contactScaleX = contactHorizontal ? 1f + contactStrength : 1f - contactStrength * 0.75f;
        float contactScaleY = contactHorizontal ? 1f - contactStrength * 0.75f : 1f + contactStrength;

        // Centered pivot so the growth from 0.28 and the squash happen around the card's middle.
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setTranslationX(0f);
        // Starting values match the first keyframes so nothing jumps before the first animation
        // frame.
        view.setTranslationY(startY);
        view.setScaleX(0.28f);
        view.setScaleY(0.28f);
        view.setAlpha(0.78f);

        // Drifts to the contact offset, overshoots the other way by 12%, and is back at 0 by phase
        // 0.50.
        PropertyValuesHolder translateX = bubbleProperty("translationX",
                0f, contactX * 0.20f, contactX * 0.90f, contactX,
                -contactX * 0.12f, contactX * 0.035f, 0f, 0f, 0f);
        // Approaches contact by phase 0.24, eases back toward rest, dips up to 2dp past it at
        // phase 0.82 (never more than the rise), then lands on rest.
        PropertyValuesHolder translateY = bubbleProperty("translationY",
                startY, startY * 0.92f + contactY * 0.08f,
                startY * 0.70f + contactY * 0.30f, contactY,
                contactY * 0.65f + restY * 0.35f, contactY * 0.35f + restY * 0.65f,
                contactY * 0.15f + restY * 0.85f,
                Math.min(density * 2f, Math.max(0f, riseDistance)) + restY, restY);
        // Grows, deforms at contact, rebounds to the mirrored scale 2 - contactScale, wobbles
        // slightly and settles at 1.
        PropertyValuesHolder scaleX = bubbleProperty("scaleX",
                0.28f, 0.64f, contactScaleX * 0.84f,
                contactScaleX, 2f - contactScaleX, 1.045f, 0.985f, 1f, 1f);
        PropertyValuesHolder scaleY = bubbleProperty("scaleY",
                0.28f, 0.58f, contactScaleY * 0.84f,
                contactScaleY, 2f - contactScaleY, 0.955f, 1.015f, 1f, 1f);
        // Fully opaque by phase 0.19 and held there.
        PropertyValuesHolder alpha = bubbleProperty("alpha",
                0.78f, 0.92f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);

        // A one-element array lets the end listener refer to its own animator, so it only removes
        // the map entry if that entry still points to it.
        final ObjectAnimator[] holder = new ObjectAnimator[1];
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translateX,
                translateY, scaleX, scaleY, alpha);
        holder[0] = animator;
        animator.setDuration(780L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel, when resetEntrance has already removed the entry, so the
                // two-argument remove then does nothing.
                activeEntrances.remove(view, holder[0]);
                // After entrance, alignCenterColumn keeps the center column offset.
                if (view.isAttachedToWindow()) {
                    view.setTranslationY(getRestingY(view));
                }
            }
        });
        // Registered before start so alignCenterColumn and neighbour lookups see it as running
        // from the first frame.
        activeEntrances.put(view, animator);
        animator.start();
    }

    /**
     * Pairs values with BUBBLE_PHASES by index; fewer than nine values throws an index error and
     * extra ones are ignored.
     */
    private static PropertyValuesHolder bubbleProperty(String property, float... values) {
        Keyframe[] keyframes = new Keyframe[BUBBLE_PHASES.length];
        for (int i = 0; i < keyframes.length; i++) {
            keyframes[i] = Keyframe.ofFloat(BUBBLE_PHASES[i], values[i]);
            keyframes[i].setInterpolator(BUBBLE_EASE);
        }
        return PropertyValuesHolder.ofKeyframe(property, keyframes);
    }

    /**
     * ViewTreeObserver throws when used after it is no longer alive, so removal happens only on a
     * live observer; the map entry is dropped either way.
     */
    private void removePendingEntrance(View view) {
        ViewTreeObserver.OnPreDrawListener listener = pendingEntrances.remove(view);
        if (listener != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    /**
     * Returns a card to rest: listener removed, animator cancelled, no scale, full alpha, and the
     * column's resting offset; works on views with nothing pending.
     */
    private void resetEntrance(View view) {
        removePendingEntrance(view);
        ObjectAnimator animator = activeEntrances.remove(view);
        if (animator != null) {
            animator.cancel();
        }
        view.setTranslationX(0f);
        view.setTranslationY(getRestingY(view));
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }

    /**
     * Gives 64dp when the card's horizontal center lies strictly inside the middle third of the
     * list width, e.g. width 1080 and center 540 against limits 360 and 720; otherwise 0.
     */
    private float getRestingY(View view) {
        // Center column moves down relative to left and right.
        View avatar = view.findViewById(R.id.iv_item_home_head);
        if (avatar != null && view.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            float centerX = view.getLeft() + view.getWidth() * 0.5f;
            float leftLimit = recyclerView.getWidth() / 3f;
            float rightLimit = recyclerView.getWidth() * 2f / 3f;
            if (centerX > leftLimit && centerX < rightLimit) {
                return DensityUtil.dp2px(mContext, 64.0f);
            }
        }
        return 0f;
    }

    /**
     * A card that leaves the window mid-entrance is put at rest, and re-attaching prepares a new
     * entrance.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.itemView.removeOnLayoutChangeListener(alignCenterColumn);
        resetEntrance(holder.itemView);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Target index is the item's own banner index plus banner and ad items already present; with
     * 10 items, one banner and index 4, it goes in at 5, while targets at or past the last row are
     * dropped.
     */
    public void addBannerData(HomeUserInfo data) {
        // 插入位置不能是列表的最后一条或更后
        if ((data.getItemType() == HomeUserInfo.TYPE_BANNER || data.getItemType() == HomeUserInfo.TYPE_BANNER_AD) && getData() != null && getData().size() > 0) {
            int bannerSum = 0;
            final int totalSize = getData().size();
            for (HomeUserInfo items : getData()) {
                if (items.getItemType() == HomeUserInfo.TYPE_BANNER || items.getItemType() == HomeUserInfo.TYPE_BANNER_AD) {
                    bannerSum++;
                }
            }
            int insertIndex = data.getNomalBannerIndex() + bannerSum;
            if (insertIndex < totalSize - 1) {
                addData(insertIndex, data);
            }
        }
    }

    /**
     * Splices stored banners into the incoming page. With 20 items holding 2 banners and a 10-item
     * page, a banner index of 19 becomes 21, inside 20 to 29, so it goes in at page offset 1.
     */
    @Override
    public void addData(Collection<? extends HomeUserInfo> newData) {
        // An empty list means a fresh load, so the scroll-up flag is cleared and the first page
        // gets entrances.
        if (getData().isEmpty()) {
            isScrollingUp = false;
        }
        List<HomeUserInfo> adNewData = new ArrayList<>();
        adNewData.addAll(newData);
        int size = 0;
        int totalSize = 0;
        if (getData() != null) {
            totalSize = getData().size();
            for (HomeUserInfo items : getData()) {
                if (items.getItemType() == HomeUserInfo.TYPE_BANNER || items.getItemType() == HomeUserInfo.TYPE_BANNER_AD) {
                    size++;
                }
            }
        }
        // 把位置落在新一页数据范围内的banner插入进去
        if (banners != null) {
            for (HomeUserInfo infos : banners) {
                int index = infos.getNomalBannerIndex() + size;
                if (index >= totalSize && index < (totalSize + adNewData.size())) {
                    adNewData.add(index - totalSize, infos);
                    // Each insertion shifts later banner targets by one and also widens the
                    // accepted range, since the page list has grown.
                    size++;
                }
            }
        }
        super.addData(adNewData);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserInfo item) {
        // put returns the previous item; a different object restarts the entrance, and only
        // attached views prepare here because attaching prepares the others.
        if (boundEntranceItems.put(helper.itemView, item) != item) {
            resetEntrance(helper.itemView);
            if (helper.itemView.isAttachedToWindow()) {
                prepareEntrance(helper);
            }
        }
        if (item.getItemType() == HomeUserInfo.TYPE_BANNER) {
            ViewGroup bannerFrame = helper.getView(R.id.fyt_banner);
            ViewGroup homeCard = helper.getView(R.id.home_card);
            if (item.mBannerInfos == null || item.mBannerInfos.size() == 0) {
                bannerFrame.setVisibility(View.GONE);
            } else {
                bannerFrame.setVisibility(View.VISIBLE);
                // Frequency is in seconds, e.g. 3 becomes 3000ms.
                BANNER_DURATION = item.mBannerInfos.get(0).frequency * 1000;
                ViewGroup.LayoutParams params = homeCard.getLayoutParams();
                params.height = mBannerHeight;
                RecyclerView rcvBanner = helper.getView(R.id.rcv_banner);
                HomeIndicatorView indicator = helper.getView(R.id.indicator_banner);
                indicator.setCount(item.mBannerInfos.size());
                HomeIndicatorAdapter adapter;
                // Adapter and snap helper are created once per banner RecyclerView; a snap helper
                // cannot be attached to a view that already has a fling listener.
                if (rcvBanner.getAdapter() == null) {
                    adapter = new HomeIndicatorAdapter(item.mBannerInfos);
                    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                    pagerSnapHelper.attachToRecyclerView(rcvBanner);
                    rcvBanner.setAdapter(adapter);
                } else {
                    adapter = (HomeIndicatorAdapter) rcvBanner.getAdapter();
                    adapter.setData(item.mBannerInfos);
                }
                // banner广告曝光
                UMStatisticsManager.addHomepageAdImpressions(item.mBannerInfos.get(0).bannerIndex, 0);
                adapter.setIndex(helper.getAdapterPosition());
                // A fresh layout manager with slowed scrolling is installed on every bind and is
                // the one the scroll listener below reads positions from.
                ControlScrollSpeedLayoutManager manager = new ControlScrollSpeedLayoutManager(helper.itemView.getContext(), RecyclerView.HORIZONTAL, false);
                manager.setSpeed(0.25f); // 设置滚动速度
                rcvBanner.setLayoutManager(manager);
                ScrollRunnable runnable = null;
                for (ScrollRunnable mScrollRunnable : mScrollRunnables) {
                    if (mScrollRunnable.mRcv.get() != null && mScrollRunnable.mRcv.get() == rcvBanner) {
                        runnable = mScrollRunnable;
                        break;
                    }
                }
                if (runnable == null) {
                    runnable = new ScrollRunnable(rcvBanner);
                    mScrollRunnables.add(runnable);
                }
                final ScrollRunnable finalRunnable = runnable;
                // Removing before posting keeps repeated binds from stacking several advance ticks
                // on one carousel.
                rcvBanner.removeCallbacks(finalRunnable);
                rcvBanner.postDelayed(finalRunnable, BANNER_DURATION);
                // Cleared so only the listener from the latest bind reacts to scroll changes.
                rcvBanner.clearOnScrollListeners();
                rcvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        ScrollRunnable runnable = null;
                        for (ScrollRunnable mScrollRunnable : mScrollRunnables) {
                            if (mScrollRunnable.mRcv.get() != null && mScrollRunnable.mRcv.get() == rcvBanner) {
                                runnable = mScrollRunnable;
                                break;
                            }
                        }
                        if (runnable != null) {
                            rcvBanner.removeCallbacks(runnable);
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Adapter position is reduced modulo the banner count, e.g. position 7
                            // with 3 banners selects indicator 1.
                            int position = manager.findFirstVisibleItemPosition() % item.mBannerInfos.size();
                            indicator.setCurrentSelected(position);
                            // banner广告曝光
                            UMStatisticsManager.addHomepageAdImpressions(item.mBannerInfos.get(0).bannerIndex, position);
                            if (runnable != null) {
                                rcvBanner.postDelayed(runnable, BANNER_DURATION);
                            }
                        }
                    }
                });
            }
        } else if (item.getItemType() == HomeUserInfo.TYPE_EMPTY) {
            // 空白条目无需绑定
        } else if (item.getItemType() == HomeUserInfo.TYPE_BANNER_AD) {
            try {
                FrameLayout bannerContainer = helper.getView(R.id.fyt_banner);
                bannerContainer.setTag(R.string.home_tag, this);
                // Tracked so onViewRecycled and releaseHomeAds can cancel the ad shown in this
                // container.
                homeAdContainers.add(bannerContainer);
                // takeIndex finds the ad item's current index in the data at removal time; a
                // negative result means nothing is removed.
                HomeAdItemRemoval<HomeUserInfo> adItemRemoval = new HomeAdItemRemoval<>(item);
                ADManager.getSharedInstance().showHomeInfoFlowAd(helper.getAdapterPosition(), ActivityUtils.getActivityFromView(bannerContainer), bannerContainer, new ADManager.OnADInfoListener() {
                    @Override
                    public void error(int i) {
                        // A failed or closed ad removes its row from the list.
                        removeBoundAd();
                    }

                    @Override
                    public void loadSuccess(View view) {
                    }

                    @Override
                    public void close(View view) {
                        removeBoundAd();
                    }
                    private void removeBoundAd(){
                        int removeIndex = adItemRemoval.takeIndex(getData());
                        if (removeIndex>=0){
                            remove(removeIndex);
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            ImageView state = helper.getView(R.id.iv_item_home_state);
            ((ConstraintLayout.LayoutParams) state.getLayoutParams()).circleRadius = mSize / 2;
            if (item.getVip() > 0) {
                state.setVisibility(View.VISIBLE);
                state.setImageResource(R.mipmap.ic_new_vip_user_flag_normal);
                // A value of 12 or more replaces the regular badge with the yearly one.
                if (item.getVip() >= 12) {
                    state.setImageResource(R.mipmap.ic_vip_user_flag_year);
                }
            } else {
                state.setVisibility(View.GONE);
            }

            ImageView online = helper.getView(R.id.iv_item_home_online);
            ((ConstraintLayout.LayoutParams) online.getLayoutParams()).circleRadius = mSize / 2 + 4;
            // The online dot shows when getIsLogin() returns 0.
            online.setVisibility(item.getIsLogin() == 0 ? View.VISIBLE : View.GONE);

            ImageView auth = helper.getView(R.id.iv_item_home_auth);
            ((ConstraintLayout.LayoutParams) auth.getLayoutParams()).circleRadius = mSize / 2;
            auth.setVisibility(item.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);

            ImageView flag = helper.getView(R.id.iv_item_home_flag);
            Region region = getRegion(item.getCountry());
            if (region != null) {
                helper.setImageResource(R.id.iv_item_home_flag, region.getFlag());
            } else {
                flag.setImageDrawable(null);
            }

            TextView name = helper.getView(R.id.tv_item_home_name);
            // Name cut to 12 units; a trailing ellipsis is recorded on the item and decides the
            // flag's margin side.
            String maxEmxLengthText = InputUtil.getMaxEmxLengthText(item.getName(), 12, true);
            name.setText(maxEmxLengthText);
            item.mHasEllipsis = maxEmxLengthText.endsWith("...");
            fillMargin(item, flag);

            helper.addOnClickListener(R.id.iv_item_home_head);
            helper.addOnClickListener(R.id.home_video_button);
            HomeAvatarView head = helper.getView(R.id.iv_item_home_head);
            // Position inside the data, excluding header rows, clamped at 0 when no position is
            // available.
            int adapterPosition = Math.max(0, helper.getAdapterPosition() - getHeaderLayoutCount()); // 列表里的position，不算header
            int typeIndex = 0; // 前面的用户条目数，不算banner|空view
            // Counts user cards before this one, skipping banners, ads and empty fillers.
            for (int i = 0; i < Math.min(adapterPosition, getData().size()); i++) {
                int itemType = getData().get(i).getItemType();
                if (itemType != HomeUserInfo.TYPE_BANNER && itemType != HomeUserInfo.TYPE_BANNER_AD && itemType != HomeUserInfo.TYPE_EMPTY) {
                    typeIndex++;
                }
            }
            int color;
            int itemViewType;
            if (item.getItemType() == HomeUserInfo.TYPE_ANCHOR) {
                // Anchor items take a column value from their user-card count modulo 3; other
                // types use their own type value.
                itemViewType = typeIndex % 3;
            } else {
                itemViewType = item.getItemType();
            }
            // Within the first three cards the ring is aqua unless the value is 2; after them only
            // value 2 is aqua, e.g. the sixth card as an anchor gives 5 % 3 = 2, aqua.
            if ((typeIndex < 3 && itemViewType != 2) || (typeIndex >= 3 && itemViewType == 2)) {
                color = mContext.getResources().getColor(R.color.v650_brand_aqua);
            } else {
                color = mContext.getResources().getColor(R.color.v650_brand_coral_soft);
            }
            head.setRingColor(color);
            String headUrl;
            // The server thumbnail is used only when present and enabled by config; otherwise the
            // sized URL is used and written back as the thumbnail.
            if (!TextUtils.isEmpty(item.getHeadPortraitThumb()) && ApolloConfig.isUserHeadPortraitThumbFromServer) {
                headUrl = item.getHeadPortraitThumb();
            } else {
                headUrl = item.getHeadPortraitWithSize();
                item.setHeadPortraitThumb(headUrl);
            }
            GlideApp
                    .with(mContext)
                    .load(ImageUtils.getLoadUrl(headUrl))
                    .placeholder(item.getPlaceHolder())
                    .into(head);
        }
    }

    /**
     * With an ellipsized name the flag keeps a gap at its end only; otherwise the gap sits at its
     * start.
     */
    private void fillMargin(HomeUserInfo item, ImageView flag) {
        int margin = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_mini_l);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flag.getLayoutParams();
        if (item.mHasEllipsis) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(margin);
        } else {
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(0);
        }
        flag.setLayoutParams(layoutParams);

    }

    /**
     * Returns null for unknown or missing codes, which clears the flag image.
     */
    private Region getRegion(String country) {
        return mRegionMap.get(country);
    }

    /**
     * Holds the carousel weakly so a pending post does not keep the view alive; each run scrolls
     * one page forward and reposts itself until the reference clears.
     */
    private class ScrollRunnable implements Runnable {

        private WeakReference<RecyclerView> mRcv;

        public ScrollRunnable(RecyclerView rcv) {
            mRcv = new WeakReference<>(rcv);
        }

        @Override
        public void run() {
            if (mRcv.get() != null) {
                RecyclerView rcv = mRcv.get();
                // Next page after the first visible one, scrolled smoothly with the slowed layout
                // manager.
                int position = ((LinearLayoutManager) rcv.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                rcv.smoothScrollToPosition(position);
                rcv.postDelayed(this, BANNER_DURATION);
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        resetEntrance(holder.itemView);
        boundEntranceItems.remove(holder.itemView);
        holder.itemView.removeOnLayoutChangeListener(alignCenterColumn);
        // resetEntrance may leave the 64dp center offset, so pooled views go back with no
        // translation.
        holder.itemView.setTranslationY(0f);
        if (holder.getItemViewType() == HomeUserInfo.TYPE_BANNER_AD) {
            FrameLayout bannerContainer = holder.getView(R.id.fyt_banner);
            ADManager.getSharedInstance().cancelHomeInfoFlowAd(bannerContainer);
            homeAdContainers.remove(bannerContainer);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Ad containers with a shown or loading ad, added in convert and removed on recycle or
     * release.
     */
    private final Set<FrameLayout> homeAdContainers = new HashSet<>();

    /**
     * Iterates a copy so the set is not changed while looping, then empties it.
     */
    public void releaseHomeAds() {
        for (FrameLayout container : new ArrayList<>(homeAdContainers)) {
            ADManager.getSharedInstance().cancelHomeInfoFlowAd(container);
        }
        homeAdContainers.clear();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (View view : new ArrayList<>(pendingEntrances.keySet())) {
            resetEntrance(view);
        }
        for (View view : new ArrayList<>(activeEntrances.keySet())) {
            resetEntrance(view);
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            child.removeOnLayoutChangeListener(alignCenterColumn);
            resetEntrance(child);
        }
        boundEntranceItems.clear();
        releaseHomeAds();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Read on each pre-draw of a waiting card; set true to show cards in place while the list
     * scrolls upward.
     */
    public void setScrollingUp(boolean scrollingUp) {
        this.isScrollingUp = scrollingUp;
    }

    public static class Data {
        public HomeAdapter adapter;
        public int pos;

    }

    private HomeAdapter curHomeAdapter = this;
}
