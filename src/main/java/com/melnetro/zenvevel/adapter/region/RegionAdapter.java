/*
 * Binds a mixed list of section headings and region rows, with one layout per item type, in a
 * multi-type list adapter. Each RegionItem carries its type and payload. convert switches on the
 * type and casts the payload to String for a heading or to Region for a row. The showCode flag is
 * read on every row bind, so changing it affects only rows bound afterwards.
 */
package com.melnetro.zenvevel.adapter.region;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;

import java.util.List;

public class RegionAdapter extends BaseMultiItemQuickAdapter<RegionItem, BaseViewHolder> {

    /**
     * Starts false, so codes stay hidden until setShowCode(true) is called.
     */
    private boolean showCode;
    public RegionAdapter(List<RegionItem> data) {
        super(data);
        addItemType(RegionItem.HEAD, R.layout.item_region_head);
        addItemType(RegionItem.REGION,R.layout.item_region);
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old code visibility until
     * they are rebound.
     */
    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItem item) {
        // Each cast below relies on the RegionItem constructor that set the type. A type with no
        // case binds nothing.
        switch (item.getItemType()) {
            case RegionItem.HEAD: {
                convertHead(helper, (String) item.getObject());
                break;
            }
            case RegionItem.REGION: {
                convertRegion(helper, (Region) item.getObject());
                break;
            }
        }
    }

    private void convertRegion(BaseViewHolder helper, Region item) {
        helper.setText(R.id.tv_item_region_name, item.getName());
        // Set on every bind, both true and false, because a recycled row may still show a code
        // from an earlier region.
        helper.setVisible(R.id.tv_item_region_code, showCode);
        if (showCode) {
            // For example, a code of 44 becomes "+44".
            String code = "+" + String.valueOf(item.getCode());
            helper.setText(R.id.tv_item_region_code, code);
        }

        ImageView ivFlag = helper.getView(R.id.iv_item_region_flag);
        // Uses the context field inherited from the base adapter.
        GlideApp.with(mContext).load(item.getFlag()).into(ivFlag);
    }

    private void convertHead(BaseViewHolder helper, String item){
        helper.setText(R.id.tv_item_region_head, item);
    }
}
