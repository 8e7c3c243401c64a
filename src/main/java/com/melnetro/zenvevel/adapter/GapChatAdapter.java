/*
 * Shows avatars of a fixed user list in a row that seems endless: the item count is
 * Integer.MAX_VALUE and each position wraps to a user by modulo. The constructor copies the list
 * and sizes each item's side padding so that three items fill the screen width.
 */
package com.melnetro.zenvevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.databinding.ItemRvGapChatBinding;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.widget.BaseViewHolder;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class GapChatAdapter  extends RecyclerView.Adapter<GapChatAdapter.ViewHolder>{
   private ArrayList<IMUserInfo> userInfos = new ArrayList<>();
   private int itemWidth = DensityUtil.dp2px(MyApp.getInstance(),106);
   private int margin = DensityUtil.dp2px(MyApp.getInstance(),5);
   private  int screenWidth = 0;
   public GapChatAdapter(List<IMUserInfo> data) {
       userInfos.addAll(data);
       //计算padding
       screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
       // Example: with a 1080px screen and an itemWidth of 318px, (1080 - 954) / 6 = 21, so each
       // item gets 21px left and right and three items span 3 × (318 + 42) = 1080px.
       int pad = (screenWidth-itemWidth*3)/6;
       margin = pad;
   }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public GapChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The binding is inflated without a parent view, so the layout params on the item's root
        // in XML are not applied.
        return new ViewHolder(ItemRvGapChatBinding.inflate(LayoutInflater.from(parent.getContext())));

    }

    @Override
    public void onBindViewHolder(@NonNull GapChatAdapter.ViewHolder holder, int position) {
        // Requires at least one user. The item count is zero for an empty list, so this modulo
        // never runs on an empty list.
        int realPosition = position%userInfos.size();
        // Example: with 4 users, position 9 maps to user 9 % 4 = 1.
        IMUserInfo info =  userInfos.get(realPosition);
        Glide.with(holder.ivHeadPortait.getContext()).load(info.getHeadPortrait()).placeholder(R.mipmap.place_holder_home).into(holder.ivHeadPortait);

        // The padding is set again on every bind because holders are reused.
        holder.contentContainer.setPadding(margin,0,margin,0);
    }



    @Override
    public int getItemCount() {
        return userInfos.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class ViewHolder extends BaseViewHolder {
        QMUIRadiusImageView ivHeadPortait;
        View contentContainer ;
        public ViewHolder(ItemRvGapChatBinding view) {
            super(view.getRoot());
            ivHeadPortait = view.ivHeadPortait;
            contentContainer = view.contentContainer;
        }
    }
}
