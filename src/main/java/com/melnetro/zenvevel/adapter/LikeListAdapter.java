/*
 * Binds liked-user rows. Each UserInfo fills a flag strip, a name, an info line with a country
 * flag icon, a heart icon chosen by status, and a circular avatar. The avatar is blurred when the
 * signed-in user's VIP value is zero or less. The region map is loaded once in the constructor and
 * read on each bind. Callers change a row's status through refreshItem, which finds the row by
 * talk id via getItemUserPosition and redraws only that position.
 */
package com.melnetro.zenvevel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.image.GlideRequest;
import com.melnetro.zenvevel.utils.AgeUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LikeListAdapter extends MyBaseAdapter<UserInfo> {

    /**
     * Country code to Region lookup, built once from the context so that each bind is only a map
     * read.
     */
    private Map<String, Region> mRegionMap;

    public LikeListAdapter(Context context) {
        super(R.layout.item_like_list);
        mRegionMap = RegionUtil.getRegionMap(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        helper.addOnClickListener(R.id.iv_item_like_list_heart);
        ((UserFlagLinearLayout) helper.getView(R.id.user_flag_layout))
                .fillInfo(item.getSex(), item.getVip(), item.getTalkId(),
                        item.getIdentStatus(), false, 4, item.getMedalCode());
        ((TextView) helper.getView(R.id.tv_item_like_list_name)).setText(item.getName());
        // Info parts in display order: region name (only when a Region is found), profession,
        // education and age text; getInfos drops empty or null entries.
        List<String> list = new ArrayList<>();

        Region region = getRegion(item.getCountry());
        // Zero means no flag. It stays zero when the country has no Region, so the start drawable
        // is set to null rather than kept from a recycled row.
        int res = 0;
        if (region != null) {
            list.add(region.getName());
            res = region.getFlag();
        }
        list.add(item.getProfession());
        list.add(item.getEducation());
        list.add(AgeUtils.getAgeWithY(item.getBirthday()));

        FlagTextView textView = helper.getView(R.id.tv_item_like_list_info);
        textView.setText(getInfos(list));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(res != 0 ? ContextCompat.getDrawable(MyApp.getInstance(), res) : null, null, null, null);

        // Status 3 selects the mutual-like icon; every other status shows the plain like icon.
        int status = item.getStatus() == 3 ? R.mipmap.ic_like_list_each : R.mipmap.ic_like_list_like;
        helper.setImageResource(R.id.iv_item_like_list_heart, status);

        helper.addOnClickListener(R.id.ryt_container);


        ImageView imageView = helper.getView(R.id.iv_item_like_list_head);
        GlideRequest<Drawable> request = GlideApp.with(mContext).load(item.getHeadPortraitWithSize()).circleCrop();

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The blur is added after the circle crop for viewers whose VIP value is 0 or below, so
        // only VIP viewers see sharp avatars.
        if (userInfo.getVip() <= 0) {
            request = request.transform(new BlurTransformation(25, 3));
        }
        request.into(imageView);
    }

    private Region getRegion(String country) {
        return mRegionMap.get(country);
    }

    /**
     * Joins non-empty parts with a full-width bar, then drops the trailing bar, e.g. ["A", "",
     * null, "B"] gives "A｜B"; an all-empty list gives "".
     */
    private String getInfos(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                builder.append(list.get(i));
                builder.append("｜");
            }
        }
        // The guard skips the delete when nothing was appended, since deleteCharAt(-1) would
        // throw.
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Linear search by talk id. It returns 0 when no row matches, which is why refreshItem checks
     * the id again.
     */
    public int getItemUserPosition(UserInfo info) {
        List<UserInfo> datas = getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).getTalkId().equals(info.getTalkId())) {
                return i;
            }
        }
        return 0;
    }

    public void refreshItem(UserInfo info, int status) {
        int pos = getItemUserPosition(info);
        // Rechecks the id at pos because a miss also yields 0; an empty list fails the size test
        // and returns early.
        if (pos >= getData().size() || !getData().get(pos).getTalkId().equals(info.getTalkId())) {
            return;
        }
        getData().get(pos).setStatus(status);
        notifyItemChanged(pos);
    }
}
