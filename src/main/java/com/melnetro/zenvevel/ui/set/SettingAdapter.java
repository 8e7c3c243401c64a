/*
 * Renders the settings screen rows from SettingInfo items and reports switch toggles to
 * subscribers through RxJava subjects. Each bind picks one of four layouts based on which text
 * field is set. It then overlays a switch when the item asks for one, and toggling that switch
 * emits the new state on the subject matching the item's type. Other methods patch a row's
 * right-hand text in place and redraw only that position, relying on the row order the presenter
 * builds.
 */
package com.melnetro.zenvevel.ui.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.SettingInfo;
import com.melnetro.zenvevel.utils.RegionUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import zenvevel.paylib.PayUtils;

public class SettingAdapter extends BaseQuickAdapter<SettingInfo, BaseViewHolder> {

    private final PublishSubject<Integer> mIntegerPublishSubject = PublishSubject.create();
    /**
     * Receives the switch state of the type 6 row; the subjects for types 5 and 7 follow the same
     * pattern. A PublishSubject delivers only to observers already subscribed when the toggle
     * happens, so the screen must subscribe through the getters before the user interacts.
     */
    private final PublishSubject<Boolean> mBooleanPublishSubject = PublishSubject.create();

    private final PublishSubject<Boolean> mChatterPublishSubject = PublishSubject.create();

    private final PublishSubject<Boolean> mMeiYanPublishSubject = PublishSubject.create();


    public PublishSubject<Integer> getIntegerPublishSubject() {
        return mIntegerPublishSubject;
    }

    public PublishSubject<Boolean> getBooleanPublishSubject() {
        return mBooleanPublishSubject;
    }
    public PublishSubject<Boolean> getChatterPublishSubject() {
        return mChatterPublishSubject;
    }

    public PublishSubject<Boolean> getMeiYanPublishSubject() {
        return mMeiYanPublishSubject;
    }


    public SettingAdapter(List<SettingInfo> list) {
        super(R.layout.item_me, list);
    }

    public void changeUserLanguage( Language language) {
        // Index 1 is the row the presenter builds as type 1, the user's language, so this depends
        // on that list order; the code is turned into a display name before being stored.
        getItem(1).mTxtRight = RegionUtil.getLanguageName(MyApp.getInstance(),language.getCode());
        notifyItemChanged(1);
    }

    public void changeUserPhone( String phone) {
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // The cache row is the type 15 item. Outside Google builds a type 16 row follows it, so it
        // sits second to last: with 14 items it is at position 12 instead of 13.
        if (!PayUtils.getInstance(mContext).isGoogle()) {
            getItem(getItemCount() - 2).mTxtRight = "0.0B";
            notifyItemChanged(getItemCount() - 2);
        } else {
            getItem(getItemCount() - 1).mTxtRight = "0.0B";
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void hideChatterItem() {
    }

    public void showChatterItem() {
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingInfo item) {
        ImageView img = helper.getView(R.id.img);
        TextView txt = helper.getView(R.id.txt);
        TextView txtCenter = helper.getView(R.id.txt_center);
        TextView txtUnread = helper.getView(R.id.txt_unread);
        TextView txtRight = helper.getView(R.id.txt_right);
        ImageView imgRight = helper.getView(R.id.img_right);
        SwitchButton switchButton = helper.getView(R.id.switch_button);

        if (!TextUtils.isEmpty(item.mTxtCenter)) {
            img.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
            txtRight.setVisibility(View.GONE);
            imgRight.setVisibility(View.GONE);

            txtCenter.setVisibility(View.VISIBLE);
            txtCenter.setText(item.mTxtCenter);
            txtUnread.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.mTxtRight)) {
            img.setVisibility(item.mImg == 0 ? View.GONE : View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText(item.mTxtRight);
            txtCenter.setVisibility(View.GONE);
            imgRight.setVisibility(item.mImgRightVisible ? View.VISIBLE : View.INVISIBLE);
            txtUnread.setVisibility(View.GONE);

            img.setImageResource(item.mImg);
            txt.setText(item.mTxt);
        } else if (!TextUtils.isEmpty(item.mUnread)) {
            img.setVisibility(item.mImg == 0 ? View.GONE : View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            txtCenter.setVisibility(View.INVISIBLE);
            imgRight.setVisibility(View.VISIBLE);

            img.setImageResource(item.mImg);
            txt.setText(item.mTxt);
            txtUnread.setText(item.mUnread);
            // Only the exact string "0" hides the badge; any other non-empty value is shown as is.
            txtUnread.setVisibility("0".equals(item.mUnread) ? View.GONE : View.VISIBLE);
        } else {
            img.setVisibility(item.mImg == 0 ? View.GONE : View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            txtCenter.setVisibility(View.INVISIBLE);
            txtUnread.setVisibility(View.GONE);

            img.setImageResource(item.mImg);
            txt.setText(item.mTxt);
        }
        // Switch rows override whichever layout was chosen above: icon, right text and arrow are
        // hidden, and the switch state and color come from mIsVoiceEnable.
        if (item.mSwitchBtnVisible) {
            img.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            txtCenter.setVisibility(View.INVISIBLE);
            imgRight.setVisibility(View.GONE);
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setChecked(item.mIsVoiceEnable);
            switchButton.setBackColorRes(item.mIsVoiceEnable ? R.color.blue_nomal1 : R.color.blue_nomal2);
        } else {
            switchButton.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures this item; rows whose type is not
        // 5, 6 or 7 only recolor the switch, and the unchecked color here differs from the one set
        // at bind time.
        switchButton.setOnCheckedChangeListener((buttonView, checked) -> {
            switchButton.setBackColorRes(checked ? R.color.blue_nomal1 : R.color.publish_location_switch_bg_unable);
            if (item.type==5){//私聊
                mChatterPublishSubject.onNext(checked);
            }
            if (item.type==6){
                mBooleanPublishSubject.onNext(checked);
            }
            if (item.type==7){
                mMeiYanPublishSubject.onNext(checked);
            }
        });
    }

    public void updateChatterBtnState() {
    }

    public void updateMeiYanBtnState() {
    }
}
