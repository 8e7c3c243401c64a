/*
 * Keeps the list of exposed users shown beside the chat and updates it in place. fillData merges
 * each new list into the stored one. Rows on screen are refreshed one at a time, every 500 ms,
 * through replaceInfo and notifyItemChanged. Rows off screen are replaced once that timer
 * finishes. Binding a row whose shouldShowAnim flag is set flips the avatar and swaps in the new
 * picture halfway through the flip. Tapping an avatar opens a profile and passes along every
 * talkId in the list.
 */
package com.melnetro.zenvevel.ui.chat.rongim.exposure;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.databinding.ItemChatExposureBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseFragment;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 聊天界面右侧的曝光列表Adapter
 */
public class ChatExposureAdapter extends RecyclerView.Adapter<ChatExposureAdapter.ViewHolder> {
    private static final long CHAT_ITEM_ROTATION_DELAY = 500;
    private static final long CHAT_ITEM_ROTATION_DURATION = 1000;
    private List<ChatExposureInfo> mDatas = new ArrayList<>();
    /**
     * Pixel size passed to getHeadPortraitWithSize when loading avatars.
     */
    private int mSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_message_item_panel_status_size);
    private Gson mGson;
    private LinearLayoutManager mLinearLayoutManager;

    public ChatExposureAdapter(LinearLayoutManager layoutManager) {
        mGson = MyApp.getInstance().getGson();
        mLinearLayoutManager = layoutManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChatExposureBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatExposureInfo chatExposureInfo = mDatas.get(position);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.params.getLayoutParams();

        if (lp != null) {
            // Only the first item gets a leading margin.
            lp.setMarginStart(position == 0 ? MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_small) : 0);
        }

        // Odd positions get a coloured border; even positions get a fully transparent one.
        if (position % 2 != 0) {
            holder.mImg.setBorderColor(ContextCompat.getColor(holder.mImg.getContext(), R.color.blue_nomal1));
        } else {
            holder.mImg.setBorderColor(Color.parseColor("#00000000"));
        }

        if (chatExposureInfo.shouldShowAnim) {
            // The new VIP value is stored before the flip so the badge matches it at the swap.
            chatExposureInfo.setVip(chatExposureInfo.vipNew);
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(holder.mImg, View.ROTATION_X, 0, 360);
            rotationX.setDuration(CHAT_ITEM_ROTATION_DURATION);
            rotationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (TextUtils.isEmpty(chatExposureInfo.getHeadPortrait())) return;
                    float value = (float) animation.getAnimatedValue();
                    // Past 180 degrees the picture swaps once. After the swap the head portrait
                    // equals iconNew, so later frames skip this block.
                    if (value > 180f && !chatExposureInfo.getHeadPortrait().equals(chatExposureInfo.iconNew)) {
                        Activity currentActivity = ActivityUtils.getActivityFromView(holder.itemView);
                        // The swap is skipped when the row's activity can't be found or has been
                        // destroyed.
                        if (currentActivity != null && !currentActivity.isDestroyed()) {
                            chatExposureInfo.setHeadPortrait(chatExposureInfo.iconNew);
                            holder.mImg.setRotationX(0);
                            if (chatExposureInfo.getVip() > 0) {
                                holder.mImgVIP.setVisibility(View.VISIBLE);
                                holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                                if (chatExposureInfo.getVip() >= 12) {
                                    holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                                }
                            } else {
                                holder.mImgVIP.setVisibility(View.INVISIBLE);
                            }
                            holder.mOnlineImg.setVisibility(chatExposureInfo.getIsLogin() == 0 ? View.VISIBLE : View.GONE);
                            holder.mImgAuth.setVisibility(chatExposureInfo.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);
                            GlideApp.with(holder.itemView).load(chatExposureInfo.getHeadPortraitWithSize(mSize)).into(holder.mImg);
                        }
                    }
                }
            });
            // Cleared before the animation starts so a later rebind doesn't flip this item again.
            chatExposureInfo.shouldShowAnim = false;
            rotationX.start();
        } else {
            if (chatExposureInfo.getVip() > 0) {
                holder.mImgVIP.setVisibility(View.VISIBLE);
                holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                if (chatExposureInfo.getVip() >= 12) {
                    holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                }
            } else {
                holder.mImgVIP.setVisibility(View.INVISIBLE);
            }
            holder.mOnlineImg.setVisibility(chatExposureInfo.getIsLogin() == 0? View.VISIBLE : View.GONE);
            holder.mImgAuth.setVisibility(chatExposureInfo.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);
            // Loads with a placeholder and no crossfade, which keeps recycled rows from flashing.
            GlideApp.with(holder.itemView).load(chatExposureInfo.getHeadPortraitWithSize(mSize)).placeholder(chatExposureInfo.getPlaceHolder()).dontAnimate().into(holder.mImg);
        }

        holder.mImg.setOnClickListener(v -> {
            BaiDuStatUtils.addChatExposureClickUser();//百度统计，点击聊天右侧曝光气泡用户
            UMStatisticsManager.addImpressionClicks();
            Intent intent = PersonalInfoActivity.getIntent(holder.mImg.getContext(), chatExposureInfo.getTalkId(), 4, chatExposureInfo.getHeadPortraitWithSize(mSize), v, chatExposureInfo, 21);
            // getAllID builds an ArrayList, so this cast holds.
            intent.putStringArrayListExtra("bundle_chat_exposure_id", (ArrayList<String>) getAllID());
            intent.putExtra("isChat", false);
            intent.putExtra("isSayNumber", false);
            holder.mImg.getContext().startActivity(intent);
            ActivityUtils.currentActivity().overridePendingTransition(0,0);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * An empty list clears the adapter, and the first load copies the list in whole. Otherwise the
     * list passed in is changed: it is padded to the current size before the merge.
     */
    public void fillData(final List<ChatExposureInfo> datas, BaseFragment baseFragment, boolean isAutoRefresh) {
        if (datas.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
            return;
        }

        if (mDatas.size() == 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
            return;
        }

        if (datas.size() < mDatas.size()) {
            int limit = mDatas.size();
            // Pads with JSON copies of the old tail. For example, 8 old items and 5 new ones add
            // copies of old items 5 to 7, so the new list is never shorter than the current one.
            for (int i = datas.size(); i < limit; i++) {
                datas.add(mGson.fromJson(mGson.toJson(mDatas.get(i)), ChatExposureInfo.class));
            }
        }

        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        // With no visible row, nothing is merged at all.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return;
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();

        // One tick every 500 ms, once per visible row. For example, rows 2 to 5 give 4 ticks that
        // update indices 2, 3, 4 and 5. The stream is tied to the fragment's lifecycle, and errors
        // are dropped.
        baseFragment.addSubscribe(Observable.interval(CHAT_ITEM_ROTATION_DELAY, TimeUnit.MILLISECONDS)
                .take(lastVisibleItemPosition - firstVisibleItemPosition + 1)
                .observeOn(AndroidSchedulers.mainThread()).compose(RxCommon.withLifeCycle(baseFragment))
                .subscribe(aLong -> {
                    int index = aLong.intValue() + firstVisibleItemPosition;
                    mDatas.get(index).replaceInfo(datas.get(index));
                    notifyItemChanged(index);
                }, e -> {

                }, () -> {
                    // Off-screen rows get the new object itself rather than a merge. The loop
                    // stops at the first index past the current list, so extra new items are never
                    // added.
                    for (int i = 0, limit = datas.size(); i < limit; i++) {
                        if (i < firstVisibleItemPosition || i > lastVisibleItemPosition) {
                            if (mDatas.size() <= i) return;
                            mDatas.set(i, datas.get(i));
                            notifyItemChanged(i);
                        }
                    }
                }));
    }

    /**
     * Returns -1 when the talkId isn't found; TextUtils.equals also treats two nulls as equal.
     */
    public int indexOf(String talkId) {
        for (int i = 0, limit = mDatas.size(); i < limit; i++) {
            if (TextUtils.equals(mDatas.get(i).getTalkId(), talkId)) return i;
        }
        return -1;
    }

    /**
     * Returns the smallest non-zero statisticalWeight, or 0 if none is set; weights of 0, 30 and
     * 10 give 10.
     */
    public long getStaticWeight() {
        long staticWeight = 0L;
        if (mDatas != null) {
            for (ChatExposureInfo chatExposureInfo : mDatas) {
                if (chatExposureInfo.statisticalWeight != 0 && (staticWeight == 0 || staticWeight > chatExposureInfo.statisticalWeight)) {
                    staticWeight = chatExposureInfo.statisticalWeight;
                }
            }
        }
        return staticWeight;
    }

    /**
     * 获取所有的ID
     */
    private List<String> getAllID(){
        List<String> list= new ArrayList<>();
        for (ChatExposureInfo chatExposureInfo : mDatas) {
            list.add(chatExposureInfo.getTalkId());
        }
        return list;
    }
    static class ViewHolder extends BaseViewHolder {
        ConstraintLayout params;
        CircleImageView mImg;
        ImageView mImgVIP;
        ImageView mOnlineImg, mImgAuth;

        public ViewHolder(ItemChatExposureBinding binding) {
            super(binding.getRoot());
            params = binding.viewContent;
            mImg = binding.img;
            mImgVIP = binding.imgVip;
            mOnlineImg = binding.imgOnline;
            mImgAuth = binding.imgAuth;
        }
    }
}
