/*
 * Shows the withdrawal account types as selectable labels, built from the
 * ApolloConfig.withdrawalAccountTypeInfos list. The selection lives in two places: each item's
 * isSelected flag and the withdrawalAccountTypeInfo field. setSelectCode and setSelectIndex update
 * both and then redraw every row. The edit flag only changes which background drawable each label
 * uses.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.WithdrawalAccountTypeInfo;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalAccountTypeInfo, BaseViewHolder> {

    /**
     * Starts as an empty object, so getWithdrawalAccountTypeInfo never returns null before a
     * selection is made; after a selection it points at the chosen list item.
     */
    public WithdrawalAccountTypeInfo withdrawalAccountTypeInfo = new WithdrawalAccountTypeInfo();
    private boolean isCanEdit = false;

    public WithdrawalAdapter() {
        super(R.layout.withdraw_type_item, ApolloConfig.withdrawalAccountTypeInfos);
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
        // Redraws all rows so the new background takes effect at once.
        this.notifyDataSetChanged();
    }

    public WithdrawalAccountTypeInfo getWithdrawalAccountTypeInfo() {
        return withdrawalAccountTypeInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalAccountTypeInfo item) {
        TextView textView = helper.getView(R.id.tv_withdraw_type);
        textView.setBackgroundResource(isCanEdit ? R.drawable.withdraw_type_bg : R.drawable.withdraw_type_bg_cant_edit);
        textView.setText(item.name);
        // The selected state comes from the item flag, so the row look follows whatever
        // setSelectCode or setSelectIndex last set.
        textView.setSelected(item.isSelected);
    }

    /**
     * Marks the items whose code equals the argument and clears every other item. If no code
     * matches, all items end up unselected but this field keeps its previous value, so getSelect
     * returns null while getWithdrawalAccountTypeInfo still returns the earlier pick.
     */
    public void setSelectCode(int code) {
        if (getData().size() <= 0) {
            return;
        }
        for (WithdrawalAccountTypeInfo item : getData()) {
            if (item.code == code) {
                this.withdrawalAccountTypeInfo = item;
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Index must lie between 0 and size minus 1; List.get throws for anything outside that range,
     * after the flags have already been cleared.
     */
    public void setSelectIndex(int index) {
        if (getData().size() <= 0) {
            return;
        }
        for (WithdrawalAccountTypeInfo item : getData()) {
            item.isSelected = false;
        }
        this.withdrawalAccountTypeInfo = getData().get(index);
        this.withdrawalAccountTypeInfo.isSelected = true;
        this.notifyDataSetChanged();
    }

    /**
     * Reads the item flags rather than the field and returns the first flagged item, or null when
     * the list is empty or nothing is flagged.
     */
    public WithdrawalAccountTypeInfo getSelect() {
        for (WithdrawalAccountTypeInfo item : getData()) {
            if (item.isSelected) {
                return item;
            }
        }
        return null;
    }
}
