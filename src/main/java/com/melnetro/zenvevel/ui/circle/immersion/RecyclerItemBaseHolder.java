/*
 * Binds the parts shared by the video and image pages of a feed post, all read from a MomentInfo
 * in setMomentInfo: avatar, name, text, like and comment counts, country flag, gender, address and
 * follow icon. Views are looked up once in the constructor, but setMomentInfo runs on every bind.
 * So every view state is set in both branches, and a recycled holder shows nothing left over from
 * its previous post. Taps on the like, comment, more, avatar and follow views all go to the one
 * ViewPagerAdapter listener, which tells them apart by the view it receives.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.utils.RegionUtil;

/**
 * @describe 普通正常用户view的公共部分
 */

public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    Context context;
    ImageView userIconView;
    TextView immerLike;
    TextView immerComment;
    ImageView immerMore;
    TextView itemCircleAddress;
    LinearLayout lytName;
    TextView itemCircleName;
    TextView expandableTextView;
    ImageView ivItemCircleStatus;
    ImageView ivFlag;
    ImageView imgGender;


    /**
     * The context passed in is kept for Glide and drawable lookups.
     */
    public RecyclerItemBaseHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        userIconView = itemView.findViewById(R.id.user_view);
        immerLike = itemView.findViewById(R.id.immer_like);
        immerComment = itemView.findViewById(R.id.immer_comment);
        immerMore = itemView.findViewById(R.id.immer_more);
        itemCircleAddress = itemView.findViewById(R.id.tv_item_circle_address);
        lytName = itemView.findViewById(R.id.lyt_name);
        itemCircleName = itemView.findViewById(R.id.tv_item_circle_name);
        expandableTextView = itemView.findViewById(R.id.expandable_text_view);
        ivItemCircleStatus = itemView.findViewById(R.id.iv_item_circle_status);
        ivFlag = itemView.findViewById(R.id.iv_flag);
        imgGender = itemView.findViewById(R.id.img_gender);

    }

    public void setMomentInfo(final MomentInfo info, final int position, final ViewPagerAdapter.OnItemClickListener listener) {

        Glide.with(context).load(info.getHeadPortrait()).into(userIconView);
        if (TextUtils.isEmpty(info.getContent())) {
            // INVISIBLE rather than GONE keeps the text area's space, so the layout does not shift
            // between posts with and without text.
            expandableTextView.setVisibility(View.INVISIBLE);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
        }

        expandableTextView.setText(info.getContent());
        itemCircleName.setText(info.getName());

        // On the viewer's own post the real like count is shown, on other posts the other count.
        // The app's talk id must not be null here, since equals is called on it.
        if (MyApp.getInstance().getTalkId().equals(info.getTalkId())) {
            immerLike.setText(CircleAdapter.getCircleMatch(info.getLaudRealNum()));
        } else {
            immerLike.setText(CircleAdapter.getCircleMatch(info.getLaudNum()));

        }
        immerComment.setText(CircleAdapter.getCircleMatch1(info.getCommentNum()));


        // An isLaud of 0 means not liked; any other value shows the liked icon.
        if (info.getIsLaud() == 0) {// 0--未点赞
            immerLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.immer_like_1, 0, 0);

        } else {
            immerLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.immer_like, 0, 0);
        }

        Region region = RegionUtil.getRegion(MyApp.getInstance(), info.getCountry());
        // A missing region or a zero flag clears the flag image.
        @DrawableRes int flagRes = region != null ? region.getFlag() : 0;
        if (flagRes != 0) {
            ivFlag.setImageDrawable(ContextCompat.getDrawable(context, flagRes));
        } else {
            ivFlag.setImageDrawable(null);
        }

        // Any non-zero sex shows the male icon; 0 shows the female one.
        imgGender.setImageResource(info.getSex() != 0 ? R.mipmap.ic_common_info_male : R.mipmap.ic_common_info_female);

        String address = "";
        if (!TextUtils.isEmpty(info.getAddress())) {
            address = info.getAddress();
        }
        // A translated address replaces the original only when translation display is on and the
        // translation is non-empty. For example, address "A" and translation "B" give "B" when
        // showTransContent is true and "A" when it is false.
        if (info.isShowTransContent() && !TextUtils.isEmpty(info.getTransAddress())) {
            address = info.getTransAddress();
        }
        itemCircleAddress.setText(address);
        // When neither address is available the row is removed entirely.
        if (TextUtils.isEmpty(address)) {
            itemCircleAddress.setVisibility(View.GONE);
        } else {
            itemCircleAddress.setVisibility(View.VISIBLE);
        }


        boolean isTalkFriend = OfficeConfig.isConcern(info.getTalkId());//关注状态
        // The follow icon shows on the viewer's own post or when the author is not followed; it is
        // hidden only for a followed author who is someone else. TextUtils.equals accepts nulls
        // here, unlike the like-count check above.
        if (TextUtils.equals(MyApp.getInstance().getTalkId(), info.getTalkId()) || !isTalkFriend) {
            ivItemCircleStatus.setVisibility(View.VISIBLE);

        } else {
            ivItemCircleStatus.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so each one carries the position and info of the
        // current post rather than of a post this holder showed earlier.
        immerLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position, info);
                }
            }
        });


        immerComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position, info);
                }
            }
        });


        immerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position, info);
                }
            }
        });

        userIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position, info);
                }
            }
        });

        ivItemCircleStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position, info);
                }
            }
        });


    }


}
