/*
 * A RecyclerView adapter that turns a list of MatchUserInfo into match cards. Binding a card fills
 * in the name and badge row, joins region, profession, education and age into one "｜"-separated
 * line, and shows the anchor chat controls only when the user type is 2. It also loads the avatar
 * with Glide. Click listeners are stored through setters and read when a click happens, so they
 * can be set after rows are bound. appendItem recomputes a cached minimum statisticalWeight, which
 * getMinWeight returns.
 */
package com.melnetro.zenvevel.ui.match;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MatchUserInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.BaseViewHolder;
import com.melnetro.zenvevel.widget.OneRowFlagLinearLayout;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {
    /**
     * getDatas returns this same list, so changes made through it skip notifyDataSetChanged and
     * the mMinWeight update.
     */
    private List<MatchUserInfo> mDatas = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    /**
     * Holds the screen width minus two default small margins, set in the constructor.
     */
    private int mSmallSize;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Updated only by appendItem; insert leaves it unchanged.
     */
    private long mMinWeight;


    /**
     * 专播按钮点击
     */

    private View.OnClickListener mAnchorChatOnClickListener;

    public void setOnAnchorChatClickListener(View.OnClickListener onClickListener) {
        mAnchorChatOnClickListener = onClickListener;
    }


    private Map<String, Region> mRegionMap;

    public MatchAdapter() {
        mRegionMap = RegionUtil.getRegionMap(MyApp.getInstance());
        Resources resources = MyApp.getInstance().getResources();
        // Example: a screen 1080 px wide with a 16 px margin gives 1080 − 32 = 1048 px.
        mSmallSize = resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelOffset(R.dimen.margin_default_s) * 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_card_with_rcv, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Because a MatchUserInfo is assigned to a UserInfo here, MatchUserInfo is a subtype of
        // UserInfo.
        UserInfo userInfo = mDatas.get(position);

        viewHolder.mTvItemMatchName.setText(userInfo.getName());

        viewHolder.mUserFlagLinearLayout.fillInfo(userInfo.getSex(),
                userInfo.getVip(),
                userInfo.getTalkId(),
                userInfo.getIdentStatus(),
                false,
                4,
                userInfo.getMedalCode());
        List<String> list = new ArrayList<>();

        // 国家标记
        int identFlagRes = 0;
        // The country code is looked up in the region map. An unknown code adds no region name and
        // leaves identFlagRes at 0 for the flag drawable set below.
        Region region = getRegion(userInfo.getCountry());
        if (region != null) {
            list.add(region.getName());
            identFlagRes = region.getFlag();
        }
        // Profession, education and age may be null or empty; getInfos skips such entries.
        list.add(userInfo.getProfession());


        list.add(userInfo.getEducation());
        list.add(getAge(userInfo.getBirthday()));

        String infos = getInfos(list);

        viewHolder.mTvItemMatchInfo.setText(infos);


        // The anchor chat icon is shown only for users whose type is 2.
        viewHolder.ivMatchAnchorChat.setVisibility(userInfo.getUserType() == 2 ? View.VISIBLE : View.GONE);
        // The text label takes the icon's visibility, so the two always appear or hide together.
        viewHolder.itemView.findViewById(R.id.txt_match_anchor_chat).setVisibility(viewHolder.ivMatchAnchorChat.getVisibility());


        // A new listener is attached on each bind. It reads mAnchorChatOnClickListener when
        // clicked, so a listener set later still takes effect.
        viewHolder.ivMatchAnchorChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnchorChatOnClickListener != null) {
                    mAnchorChatOnClickListener.onClick(v);
                }
            }
        });
        // The button's word, laid under it, starts the call as the button does.
        viewHolder.itemView.findViewById(R.id.txt_match_anchor_chat).setOnClickListener(v -> viewHolder.ivMatchAnchorChat.performClick());

        // identFlagRes is still 0 here when the country has no region entry.
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(viewHolder.mTvItemMatchInfo, identFlagRes, 0, 0, 0);


        // DiskCacheStrategy.RESOURCE makes Glide cache the decoded, center-cropped image rather
        // than the original download.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


        String photoUrl = "";

        // The "read" portrait is preferred, and the thumbnail is used only when it is empty.
        if (TextUtils.isEmpty(userInfo.getHeadPortraitRead())) {
            photoUrl = userInfo.getHeadPortraitThumb();
        } else {
            photoUrl = userInfo.getHeadPortraitRead();
        }

        Glide.with(viewHolder.itemView.getContext())
                .load(photoUrl)
                .apply(requestOptions)
                .placeholder(userInfo.getPlaceHolder())
                .into(viewHolder.mIvItemMatchPic);

        viewHolder.mIvItemMatchPic.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });

        viewHolder.mLytFlag.fillData(userInfo.flagGetMatchShowFlags());

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 追加多行数据
     */
    public void appendItem(List<MatchUserInfo> data) {
        // After appending, the minimum weight is recomputed and every row is redrawn.
        mDatas.addAll(data);
        mMinWeight = getMinWeightInternal();
        notifyDataSetChanged();
    }

    /***
     * 在指定位置插入一行数据
     */
    public void insert(int location, MatchUserInfo data) {
        // Inserting does not recompute mMinWeight and redraws the whole list rather than only the
        // new row.
        mDatas.add(location, data);
        notifyDataSetChanged();
    }

    public long getMinWeight() {
        return mMinWeight;
    }

    /**
     * Finds the smallest nonzero statisticalWeight and skips zeros. Example: weights 0, 50, 30
     * give min 50 and then 30. An empty list, or one with only zeros, returns 0.
     */
    public long getMinWeightInternal() {
        long min = 0;
        if (getDatas() != null) {
            for (MatchUserInfo data : getDatas()) {
                if (data.statisticalWeight != 0 && (min == 0 || min > data.statisticalWeight)) {
                    min = data.statisticalWeight;
                }
            }
        }
        return min;
    }


    private Region getRegion(String regionCode) {
        return mRegionMap.get(regionCode);
    }

    /**
     * A null birthday returns null, which getInfos then leaves out.
     */
    private String getAge(Long birthTime) {
        if (birthTime == null) return null;
        long current = System.currentTimeMillis() - birthTime;
        // The divisor is the number of milliseconds in a 365-day year. 1000*60*60*24 = 86,400,000
        // still fits in an int, and multiplying by 365L makes it the long 31,536,000,000. Whole
        // years are truncated, so 25.9 years becomes "25y".
        long age = current / (1000 * 60 * 60 * 24 * 365L);
        return String.format("%s%s", age + "", "y");
    }

    /**
     * Each non-empty entry is appended with a full-width "｜" after it, and the single trailing
     * separator is then removed. Example: "A", null, "B" gives "A｜B"; all-empty input gives "".
     */
    private String getInfos(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                stringBuilder.append(list.get(i));
                stringBuilder.append("｜");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }


    public java.util.List<MatchUserInfo> getDatas() {
        return mDatas;
    }

    /**
     * Looks up the views of item_match_card_with_rcv once per holder so that binding does not
     * search the view tree again.
     */
    static class ViewHolder extends BaseViewHolder {
        ImageView mIvItemMatchPic, mIvItemMatchUp, mIvItemMatchLeft, mIvItemMatchRight;
        TextView mTvItemMatchName, mTvItemMatchLocation, mTvItemMatchInfo;
        LinearLayout mLayoutItemMatchBottom;
        UserFlagLinearLayout mUserFlagLinearLayout;
        OneRowFlagLinearLayout mLytFlag;
        ImageView ivMatchAnchorChat;

        public ViewHolder(View view) {
            super(view);
            mIvItemMatchPic = view.findViewById(R.id.iv_item_match_pic);
            mIvItemMatchUp = view.findViewById(R.id.iv_item_match_up);
            mIvItemMatchLeft = view.findViewById(R.id.iv_item_match_left);
            mIvItemMatchRight = view.findViewById(R.id.iv_item_match_right);
            mTvItemMatchName = view.findViewById(R.id.tv_item_match_name);

            mUserFlagLinearLayout = view.findViewById(R.id.user_flag_layout);

            mTvItemMatchLocation = view.findViewById(R.id.tv_item_match_location);
            mTvItemMatchInfo = view.findViewById(R.id.tv_item_match_info);
            mLytFlag = view.findViewById(R.id.lyt_flag);
            mLayoutItemMatchBottom = view.findViewById(R.id.layout_item_match_bottom);

            ivMatchAnchorChat = view.findViewById(R.id.iv_match_anchor_chat);


        }
    }
}
