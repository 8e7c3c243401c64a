/*
 * Binds a report's image grid. Each item is either an image path loaded with Glide or the
 * IMAGE_ADD marker, which draws the add tile with its label and hides the delete icon.
 */
package com.melnetro.zenvevel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.image.GlideApp;

import java.util.List;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * An item equal to this marker shows the add tile; any other string is passed to Glide as an
     * image source.
     */
    private static final String IMAGE_ADD = "image.add";

    public ReportImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_item_report_image);
        ImageView delete = helper.getView(R.id.iv_item_report_delete);
        // The listener goes on every row. INVISIBLE hides the delete icon on the add tile while
        // keeping its space; each control's word shows with it.
        helper.addOnClickListener(R.id.iv_item_report_delete);
        if (IMAGE_ADD.equals(item)) {
            delete.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.txt_item_report_delete, false).setVisible(R.id.txt_item_report_add, true);
            imageView.setImageResource(R.mipmap.ic_publish_add);
        } else {
            delete.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.txt_item_report_delete, true).setVisible(R.id.txt_item_report_add, false);
            // Center-crop fills the tile with the picked image. The add tile above uses a local
            // resource set directly instead.
            GlideApp.with(mContext).load(item).centerCrop().into(imageView);
        }
    }
}
