/*
 * Supplies the guide's fixed pages, each showing one drawable from imageResIds. Every page but the
 * last shows the skip group, and the last page shows only the open button. Both buttons find the
 * host activity from the clicked view and call openMainAfterGuide when that host is a
 * FeatureActivity, so the adapter keeps no reference to the activity.
 */
package com.melnetro.zenvevel.ui.feature;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.image.ImageLoader;
import com.melnetro.zenvevel.utils.ActivityNavigator;
import com.melnetro.zenvevel.widget.BaseViewHolder;

public class FeatureAdapter extends RecyclerView.Adapter {
    /**
     * Its length sets getItemCount, and its order decides which image each page shows.
     */
    private int[] imageResIds = {R.drawable.launch_0, R.drawable.launch_1, R.drawable.launch_2};

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder type.
        bindItemView((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(@NonNull ViewHolder holder, int position) {
        ImageLoader.with(holder.mImg)
                .load(imageResIds[position])
                .into(holder.mImg);
        // With three images, positions 0 and 1 show the skip group and hide the open button, while
        // position 2 does the reverse. Both visibilities are set on every bind because holders are
        // reused across positions.
        holder.mGroupGoOver.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.mTxtGoOpen.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // These are references to static methods, so the listeners capture neither the holder nor
        // the position.
        holder.mTxtGoOver.setOnClickListener(FeatureAdapter::onGoOverClick);
        holder.mTxtGoOpen.setOnClickListener(FeatureAdapter::onGoOpenClick);
    }

    private static void onGoOverClick(View view) {
        Activity activity = ActivityNavigator.getActivity(view);
        // instanceof is false for null, so the click does nothing when no activity is found or the
        // host is some other activity.
        if (activity instanceof FeatureActivity) {
            ((FeatureActivity) activity).openMainAfterGuide();
        }
    }

    private static void onGoOpenClick(View view) {
        Activity activity = ActivityNavigator.getActivity(view);
        if (activity instanceof FeatureActivity) {
            ((FeatureActivity) activity).openMainAfterGuide();
        }
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }


    /**
     * The generated binding class writes these fields, so they stay package-private.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt_go_over)
        TextView mTxtGoOver;
        @BindView(R.id.img_go_over)
        ImageView mImgGoOver;
        @BindView(R.id.view_go_over)
        View mViewGoOver;
        @BindView(R.id.group_go_over)
        Group mGroupGoOver;
        @BindView(R.id.txt_go_open)
        TextView mTxtGoOpen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
