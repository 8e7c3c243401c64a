/*
 * Shows a fixed two-row option list, save in dark text over cancel in the accent color, and
 * reports taps through a PublishSubject. Subscribers obtained from getIntegerPublishSubject get 0
 * when the first row is tapped and 1 for the second row.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

public class SaveOptionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    private final PublishSubject<Integer> mIntegerPublishSubject = PublishSubject.create();

    public PublishSubject<Integer> getIntegerPublishSubject() {
        return mIntegerPublishSubject;
    }

    public SaveOptionAdapter() {
        // The items 0 and 1 only set the row count; convert picks the text, color and emitted
        // value from the layout position, not from the item value.
        super(R.layout.item_circle_option, Arrays.asList(0, 1));
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView txt = helper.getView(R.id.txt);
        txt.setBackgroundResource(R.drawable.bg_circle_option_single);

        // Any position other than 0 gets the cancel row, which with this two-item list means
        // position 1.
        if (helper.getLayoutPosition() == 0) {
            txt.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.text_dark));
            txt.setOnClickListener(view -> mIntegerPublishSubject.onNext(0));
            txt.setText(mContext.getString(R.string.save));
        } else {
            txt.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.colorAccent));
            txt.setOnClickListener(view -> mIntegerPublishSubject.onNext(1));
            txt.setText(mContext.getString(R.string.cancel));
        }
    }
}
