/*
 * Renders a grouped record list in which day headers (IncomeDay) and detail rows (IncomeDetails)
 * share one MultiItemEntity list. convert switches on getItemType to a bind method per type, and
 * types 1 and 8 share both the text layout and convertNoDuration. Headers show a today or
 * yesterday label, or else the raw date string. Detail rows load a circular avatar through Glide,
 * show the creation time as HH:mm:ss and register child clicks on the avatar and the delete text
 * for the host to handle. Swipe rows also track a two-step delete control: a delete image that
 * reveals a delete text.
 */
package com.melnetro.zenvevel.adapter.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.IncomeDay;
import com.melnetro.zenvevel.data.IncomeDetails;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

import java.util.List;

/**
 * 消耗记录adapter
 */

public class ConsumeDetailsGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Text row type. Its layout and bind method are shared with TYPE_TODAY_LOVE.
     */
    public static final int TYPE_DETAILS_NO_DURATION = 1;
    //二级类 所有通话均展示
    public static final int TYPE_DETAILS_DURATION = 2;
    /**
     * Blue and pink header types. Both bind only the date label.
     */
    public static final int TYPE_TODAY_BLUE = 3;
    public static final int TYPE_TODAY_PINK = 4;
    //二级类 无视频和语音通话 无钻石
    public static final int TYPE_DETAILS_ONLY_DURATION = 5;
    //日期
    public static final int TYPE_TODAY_BLUE_NO_DURATION = 6;
    //传音
    public static final int TYPE_TODAY_LOVE = 8;
    /**
     * Starts at 1. A value of 2 selects the blue diamond icon in convertNoDuration, and any other
     * value selects the pink one.
     */
    private int mDiamondType;
    /**
     * Hides the base adapter's own context field, so Glide here uses the context passed to the
     * constructor.
     */
    private Context mContext;

    public ConsumeDetailsGroupAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Each type needs a registered layout. Type 8 reuses the text layout, so it binds the same
        // views as type 1.
        addItemType(TYPE_DETAILS_NO_DURATION, R.layout.item_income_details_blue_text);
        addItemType(TYPE_TODAY_LOVE, R.layout.item_income_details_blue_text);
        addItemType(TYPE_DETAILS_ONLY_DURATION, R.layout.item_income_details_blue_audio);
        addItemType(TYPE_DETAILS_DURATION, R.layout.item_income_details_blue_video);
        addItemType(TYPE_TODAY_BLUE, R.layout.item_income_today_blue);
        addItemType(TYPE_TODAY_BLUE_NO_DURATION, R.layout.item_income_today_blue_no_during);
        addItemType(TYPE_TODAY_PINK, R.layout.item_income_today_pink);
        mContext = context;
        mDiamondType = 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item whose type has no case here is left unbound.
        switch (item.getItemType()) {
            case TYPE_DETAILS_NO_DURATION:
                convertNoDuration(item, helper);
                break;
            //音频  无钻石
            case TYPE_DETAILS_ONLY_DURATION:
                convertOnlyDuration(item, helper);
                break;
            //视频  所有通话均展示
            case TYPE_DETAILS_DURATION:
                convertDuration(item, helper);
                break;
            //头部布局  type1
            case TYPE_TODAY_BLUE:
                convertTodayBlue(item, helper);
                break;
            //头部布局  type2
            case TYPE_TODAY_PINK:
                convertTodayPink(item, helper);
                break;
            //头部布局  type3
            case TYPE_TODAY_BLUE_NO_DURATION:
                convertTodayBlueNoDuring(item, helper);
                break;
            //传音
            case TYPE_TODAY_LOVE:
                convertNoDuration(item, helper);
                break;
        }
    }

    private void convertTodayBlueNoDuring(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay incomeDay = (IncomeDay) item;
        // everyday must be non-null because equals is called on it. It is compared with DateUtil's
        // today and yesterday strings, and any other value is shown unchanged.
        if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineToday())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineYesterday())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }
    }

    /**
     * Binds the same date label as convertTodayBlue, with the pink header layout.
     */
    private void convertTodayPink(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay incomeDay = (IncomeDay) item;
        if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineToday())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineYesterday())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }
    }

    /**
     * Shows today or yesterday when everyday matches DateUtil's string for that day, otherwise the
     * stored date text.
     */
    private void convertTodayBlue(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDay incomeDay = (IncomeDay) item;
        if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineToday())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineYesterday())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }
    }

    /**
     * Binds the video row layout. The duration text set here may be overwritten below, depending
     * on the order type.
     */
    private void convertDuration(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails incomeDetails = (IncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_diamond_num, String.valueOf(incomeDetails.giftTotal));
        helper.setText(R.id.text_duration, incomeDetails.time);
        helper.addOnClickListener(R.id.image_avatar);

        // The order type picks the icon and the duration text: 1 video icon, 2 gift icon with an
        // empty duration, 3 audio icon, 8 a fixed "5", and any other value the emotion icon with
        // productNum as the duration.
        if (incomeDetails.getOrderType() == 1) {
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
        } else if (incomeDetails.getOrderType() == 2) {
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_input_gift1);
            // Cleared because the time text was already written above and would otherwise remain
            // beside the gift icon.
            helper.setText(R.id.text_duration, "");
        } else if (incomeDetails.getOrderType() == 3) {
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_audio_call_right);
        } else if (incomeDetails.getOrderType() == 8) {
            helper.setText(R.id.text_duration, "5");
            helper.setImageResource(R.id.image_camera, R.mipmap.incom_details_bd);
        } else {
            helper.setImageResource(R.id.image_camera, R.mipmap.income_emotion_pouring_flag);
            helper.setText(R.id.text_duration, String.valueOf(incomeDetails.productNum));
        }

        // Reset on every bind because a recycled row may still show the delete text from an
        // earlier item.
        helper.setVisible(R.id.txt_delete, false);
        helper.setVisible(R.id.img_delete, true);

        // Clicks on the delete text go to the host through the adapter's child click callback, and
        // the host decides what deleting means.
        helper.addOnClickListener(R.id.txt_delete);

        // setVisible(false) leaves the text INVISIBLE, so the first tap on the frame or image
        // reveals the delete text and hides the image, and later taps do nothing. These listeners
        // replace the ones from the row's previous item.
        helper.setOnClickListener(R.id.fyt_delete, view -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                helper.setVisible(R.id.txt_delete, true);
                helper.setVisible(R.id.img_delete, false);
            }
        });

        helper.setOnClickListener(R.id.img_delete, view -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                helper.setVisible(R.id.txt_delete, true);
                helper.setVisible(R.id.img_delete, false);
            }
        });


        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setOnStateChangeListener(isOpen -> {
            // When the swipe menu closes, the control returns to its first step, so the next swipe
            // shows the image again.
            if (!isOpen) {
                helper.setVisible(R.id.txt_delete, false);
                helper.setVisible(R.id.img_delete, true);
            }
        });
    }

    /**
     * The audio row has no diamond count and no delete handling. It binds only the avatar, name,
     * time and duration.
     */
    private void convertOnlyDuration(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails incomeDetails = (IncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_duration, incomeDetails.time);
        helper.addOnClickListener(R.id.image_avatar);
    }

    /**
     * Binds rows of types 1 and 8. The diamond icon depends on mDiamondType, and the same two-step
     * delete control as the video row is attached.
     */
    private void convertNoDuration(MultiItemEntity item, BaseViewHolder helper) {
        IncomeDetails incomeDetails = (IncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_diamond_num, String.valueOf(incomeDetails.giftTotal));
        // Read at bind time, so rows show the type set before their last bind.
        if (mDiamondType == 2) {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_blue_diamond);
        } else {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_pink_diamond);
        }
        helper.addOnClickListener(R.id.image_avatar);
        helper.addOnClickListener(R.id.txt_delete);
        // Hidden and shown again on every bind so that recycled rows start at the first delete
        // step.
        helper.setVisible(R.id.txt_delete, false);
        helper.setVisible(R.id.img_delete, true);


        helper.setOnClickListener(R.id.fyt_delete, view -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                helper.setVisible(R.id.txt_delete, true);
                helper.setVisible(R.id.img_delete, false);
            }
        });

        helper.setOnClickListener(R.id.img_delete, view -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                helper.setVisible(R.id.txt_delete, true);
                helper.setVisible(R.id.img_delete, false);
            }
        });


        ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setOnStateChangeListener(isOpen -> {
            if (!isOpen) {
                helper.setVisible(R.id.txt_delete, false);
                helper.setVisible(R.id.img_delete, true);
            }
        });
    }

    /**
     * Does not refresh the list. Rows bound earlier keep their icon until they are rebound.
     */
    public void setDiamondType(int diamondType) {
        mDiamondType = diamondType;
    }
}
