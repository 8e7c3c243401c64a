/*
 * Binds each GameInfo to a list row: name and introduction text, an icon loaded through Glide, a
 * click hook on the start button, and one inflated tag view per comma-separated label. Rows are
 * recycled, so every bind rebuilds the tag container before adding the current game's tags.
 */
package com.melnetro.zenvevel.adapter.game;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.GameInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.image.GlideRequest;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {
    public GameAdapter(List<GameInfo> gameInfos) {
        // Every row uses the same item layout, and the list passed in becomes the adapter's
        // backing data.
        super(R.layout.activity_game_item,gameInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        // Registering the start button as a child click view sends its taps to the adapter's
        // item-child click listener with the row position, rather than handling them here.
        helper.addOnClickListener(R.id.startGame)
                .setText(R.id.gameNameView,item.getName())
                .setText(R.id.remarkView,item.getIntroduce());
        ImageView gameIconView=helper.getView(R.id.gameIconImage);
        GlideRequest<Drawable> request=GlideApp.with(mContext).load(item.getImage());
        // Order matters: the crop runs first, so the 10-pixel corner rounding is applied to the
        // already cropped image.
        Transformation[] transformations=new Transformation[]{new CenterCrop(),new RoundedCorners(10)};
        request.apply(new RequestOptions().transforms(transformations))
                .into(gameIconView);
        // 标签以逗号分隔，每个标签一个视图
        LinearLayout tageLayout=helper.getView(R.id.tageLayout);
        // Clear the views a recycled row still holds, otherwise tags from an earlier game would
        // pile up under this one.
        tageLayout.removeAllViews();
        if(!TextUtils.isEmpty(item.getLabel())){
            // For example "puzzle,casual" yields two tag views, while a null or empty label adds
            // none; text around each comma is not trimmed.
            String[]labels=item.getLabel().split(",");
            for(String label: labels){
                View view= LayoutInflater.from(mContext).inflate(R.layout.game_lable_view,null);
                TextView textView=view.findViewById(R.id.lableView);
                textView.setText(label);
                tageLayout.addView(view);
            }
        }
    }
}
