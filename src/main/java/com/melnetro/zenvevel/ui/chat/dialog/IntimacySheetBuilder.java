/*
 * Builds a bottom sheet that places a user's level among five grid items, reading the level from
 * the JSON extra of that user's Rong user info. The constructor looks the user up and parses the
 * extra with the app's Gson, closing the sheet early if either result is null. The level becomes
 * selectIndex, which the nested adapter uses to pick the image set for every item up to that
 * position. The sheet also shows the day count and two avatars: the app's own user and the
 * looked-up user.
 */
package com.melnetro.zenvevel.ui.chat.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.dialog.BaseDialogFragment;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.List;

public class IntimacySheetBuilder extends BaseDialogFragment.Builder<IntimacySheetBuilder> {


    private RecyclerView intiacyRecycler;
    /**
     * Zero-based, level minus one. The adapter receives a copy at construction, so calling
     * setSelectIndex afterwards does not change what the grid shows.
     */
    private int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public IntimacySheetBuilder(FragmentActivity activity, String userId) {
        super(activity);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.intimacy_bottom_builder_layout);
         UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // With no user info there is nothing to show, so the sheet is dismissed and the rest of
        // the setup, including the recycler, is skipped.
        if (userInfo==null){
            dismiss();
            return;
        }
        intiacyRecycler = findViewById(R.id.intiacy_recycler);
        intiacyRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns, with 20 dp converted to pixels as the spacing between items.
        intiacyRecycler.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 20), false));

        // Gson returns null for a null extra string, and the next check turns that into an early
        // dismiss.
        RongUserInfoExtraInfo rongUserInfoExtraInfo = MyApp.getInstance().getGson().fromJson(userInfo.getExtra(), RongUserInfoExtraInfo.class);

        if (rongUserInfoExtraInfo==null){
            dismiss();
            return;
        }
        // Example: level 3 gives selectIndex 2, so positions 0, 1 and 2 get the first image of
        // their pair and positions 3 and 4 the other; a level of 0 gives -1 and selects none.
        selectIndex=rongUserInfoExtraInfo.level-1;
        // The five empty strings only set the item count; convert ignores the string and works
        // from the position.
        intiacyRecycler.setAdapter(new IntimacyAdapter(Arrays.asList("","","","","") , selectIndex));
        TextView dayNumberView = findViewById(R.id.day_number_view);
        dayNumberView.setText(String.valueOf(rongUserInfoExtraInfo.dayNumber));
        findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The left avatar is the app's own user, loaded from its head portrait thumbnail.
        ImageView orderUserView = findViewById(R.id.order_user_view);
        GlideApp.with(activity)
                .load(MyApp.getInstance().getUserInfo().getHeadPortraitThumb())
                .placeholder(com.melnetro.zenvevel.data.UserInfo.getPlaceHolder(0))
                .into(orderUserView);
        ImageView tag_user_icon = findViewById(R.id.tag_user_icon);
        // A missing portrait URI passes null to Glide instead of calling toString on it; both
        // avatars use the same placeholder.
        GlideApp.with(activity)
                .load(userInfo.getPortraitUri() == null ? null : ImageUtils.getLoadUrl(userInfo.getPortraitUri().toString()))
                .placeholder(com.melnetro.zenvevel.data.UserInfo.getPlaceHolder(0))
                .into(tag_user_icon);

    }

    /**
     * Renders the five fixed items, where each position has its own title, tip and pair of images.
     */
    public static class IntimacyAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
        private int selectIndex;
        public IntimacyAdapter(List<String> strings, int selectIndex) {
            super(R.layout.intimacy_item, strings);
            this.selectIndex=selectIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each case compares this position to selectIndex: at or below it picks the image
            // without the doubled suffix, and above it the suffixed variant.
            int adapterPosition = helper.getAbsoluteAdapterPosition();
            switch (helper.getAbsoluteAdapterPosition()){
                case 0 :
                    if (adapterPosition<=selectIndex){
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_1);
                    }else{
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_1_1);
                    }
                    helper.setText(R.id.spark_title,mContext.getString(R.string.Sparks))
                            .setText(R.id.spark_tip,mContext.getString(R.string.Continuous_messaging_for_3_days));
                    break;
                case 1 :
                    if (adapterPosition<=selectIndex){
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_2);
                    }else{
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_2_2);
                    }
                    helper.setText(R.id.spark_title,mContext.getString(R.string.Best_partner))
                            .setText(R.id.spark_tip,mContext.getString(R.string.Continuous_messaging_for_30_days));
                    break;
                case 2 :
                    if (adapterPosition<=selectIndex){
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_3);
                    }else{
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_3_3);
                    }
                    helper.setText(R.id.spark_title,mContext.getString(R.string.Talk_about_everything))
                            .setText(R.id.spark_tip,mContext.getString(R.string.Continuous_messaging_for_90_days));
                    break;
                case 3 :
                    if (adapterPosition<=selectIndex){
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_4);
                    }else{
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_4_4);
                    }
                    helper.setText(R.id.spark_title,mContext.getString(R.string.Inseparable))
                            .setText(R.id.spark_tip,mContext.getString(R.string.Continuous_messaging_for_210_days));
                    break;
                case 4 :
                    if (adapterPosition<=selectIndex){
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_5);
                    }else{
                        helper.setImageResource(R.id.spark_view,R.mipmap.spark_5_5);
                    }
                    helper.setText(R.id.spark_title,mContext.getString(R.string.Inseparable_1))
                            .setText(R.id.spark_tip,mContext.getString(R.string.Continuous_messaging_for_360_days));
                    break;
            }


        }
    }


}
