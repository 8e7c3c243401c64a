/*
 * Builds an image strip that appears endless: it reports a huge item count and maps each adapter
 * position back onto the data list by modulo, so the RecyclerView can be smooth-scrolled to any
 * large target index. The owning screen swaps in data with setNewData, tests for data with
 * getDataSize, and reads the entry under a target index with getItem, all against the same list
 * reference.
 */
package com.melnetro.zenvevel.ui.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

import java.util.List;

public class AutoScrollAdapter extends RecyclerView.Adapter<AutoScrollAdapter.AskRequestHolder> {

    /**
     * Backing list shared by binding and getItem; it may be null after setNewData, so every reader
     * checks for null or empty first.
     */
    private List<SpeedDatingInfo.SpeedDatingAnchors> products;
    private Context context;

    public int playAdds = 50;
    public AutoScrollAdapter(List<SpeedDatingInfo.SpeedDatingAnchors> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public AskRequestHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.speed_dating_item, viewGroup, false);
        return new AskRequestHolder(view);
    }

    @Override
    public void onBindViewHolder(AskRequestHolder askRequestHolder, int position) {
        if (products == null||products.isEmpty()){
            return;
        } else {
            // Maps the adapter position onto the list, e.g. position 113 with 10 entries binds
            // entry 3; with no data the method returns early, so a recycled view keeps the image
            // it last showed.
            position = position%products.size();
        }
        final int finalPosition = position;
        // Resolves a thumbnail URL from the entry's portrait and lets Glide load it into the
        // holder's image view.
        String url = ImageUtils.getFitCenterhumbnalUrl((products.get(finalPosition).headPortrait));

        Glide.with(context).load(url).into(askRequestHolder.ico);
    }


    @Override
    public int getItemCount() {
        // Endless list: positions wrap around the data in onBindViewHolder
        return Integer.MAX_VALUE;
    }

    public SpeedDatingInfo.SpeedDatingAnchors  getItem(int position){
        if (getDataSize() == 0) return null;
        // Shifts the index down by one before wrapping: index 113 with 10 entries gives 112 % 10 =
        // 2, while index 0 gives -1, which the lower clamp raises to 0.
        position=(position-1)%products.size();

        if (position >= products.size()) {
            position = products.size() - 1;
        }

        if (position < 0) {
            position = 0;
        }

        return products.get(position);
    }

    /**
     * Treats a null list like an empty one, so callers can test for zero before using the size as
     * a random bound.
     */
    public int getDataSize(){
        if (products == null||products.isEmpty()){
            return 0;
        }
        return products.size();
    }

    public static class AskRequestHolder extends RecyclerView.ViewHolder {
        private ImageView ico;
        private QMUIRadiusImageView countryImg;
        private TextView name,country;

        public AskRequestHolder(View itemView) {
            super(itemView);
            ico = itemView.findViewById(R.id.image);

        }
    }

    /**
     * Stores the given list reference as is and redraws all bound items against it.
     */
    public void setNewData(List<SpeedDatingInfo.SpeedDatingAnchors>anchors){
        this.products=anchors;
        notifyDataSetChanged();
    }

    public void setPlayAdds(int add){
        playAdds=add;
    }
}
