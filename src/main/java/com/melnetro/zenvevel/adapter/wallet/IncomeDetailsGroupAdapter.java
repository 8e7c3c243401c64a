/*
 * Renders a grouped earnings list in which day headers (NewIncomeDay) and detail rows
 * (NewIncomeDetails) share one MultiItemEntity list. convert switches on getItemType to one bind
 * method per type. Headers show a today or yesterday label and a total whose kind depends on
 * mDiamondType and the header's chatType. The blue header pads two figures so they line up. Detail
 * rows load a circular avatar through Glide, format the time as HH:mm:ss and choose icons and
 * visible amounts from chatType or mDiamondType. Several row types carry the same two-step delete
 * control that swipe closing resets.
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
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.NewIncomeDay;
import com.melnetro.zenvevel.data.NewIncomeDetails;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

import java.util.List;

/**
 * 钻石明细adapter
 */

public class IncomeDetailsGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Text row type, bound by convertNoDuration.
     */
    public static final int TYPE_DETAILS_NO_DURATION = 1;
    //二级类 所有通话均展示
    public static final int TYPE_DETAILS_DURATION = 2;
    /**
     * Header type that shows a message count and a US dollar total.
     */
    public static final int TYPE_TODAY_BLUE = 3;
    //一级类 Pink钻石展示个数
    public static final int TYPE_TODAY_PINK = 4;
    //二级类 无视频和语音通话 无钻石
    public static final int TYPE_DETAILS_ONLY_DURATION = 5;
    //情绪传音
    public static final int TYPE_DETAILS_EMOTION_POURING = 6;

    /**
     * Starts at 1. It selects the pink diamond total in pink headers and the pink diamond count in
     * text rows. Any other value switches headers to chatType-based totals, and 2 switches text
     * rows to dollar amounts.
     */
    private int mDiamondType;
    /**
     * Hides the base adapter's own context field. The string and Glide calls here use the context
     * passed to the constructor.
     */
    private Context mContext;

    public IncomeDetailsGroupAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_DETAILS_NO_DURATION, R.layout.item_income_details_blue_text);
        addItemType(TYPE_DETAILS_ONLY_DURATION, R.layout.item_income_details_blue_audio);
        addItemType(TYPE_DETAILS_DURATION, R.layout.item_income_details_blue_video);
        // Type 6 gets its own layout but is bound by convertDuration, so that layout must hold the
        // views that method sets.
        addItemType(TYPE_DETAILS_EMOTION_POURING, R.layout.item_income_details_emotion_pouring);
        addItemType(TYPE_TODAY_BLUE, R.layout.item_income_today_blue);
        addItemType(TYPE_TODAY_PINK, R.layout.item_income_today_pink);
        mContext = context;
        mDiamondType = 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Types with no case, or items that are not of the class cast in their method, are not
        // handled here. An unmatched type binds nothing.
        switch (item.getItemType()) {
            case TYPE_DETAILS_NO_DURATION:
                convertNoDuration(item, helper);
                break;
            case TYPE_DETAILS_DURATION:
                // Type 2 uses convertTwoLine, the only row binder that branches on chatType.
                convertTwoLine(item, helper);
                break;
            case TYPE_TODAY_BLUE:
                convertTodayBlue(item, helper);
                break;
            case TYPE_TODAY_PINK:
                convertTodayPink(item, helper);
                break;
            case TYPE_DETAILS_ONLY_DURATION:
                convertOnlyDuration(item, helper);
                break;
            case TYPE_DETAILS_EMOTION_POURING:
                convertDuration(item, helper);
                break;
        }
    }


    /**
     * The date label works as in convertTodayBlue, and the total below depends on mDiamondType and
     * chatType.
     */
    private void convertTodayPink(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineToday())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineYesterday())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }

        String totalText;

        // With mDiamondType 1, diaTotal fills the pink format string. Otherwise chatType 1 or 2
        // shows totalUsPrice, 4 shows giftUsPrice, and any other value shows diaTotal in the blue
        // format. For example, a totalUsPrice of 12.5 becomes the all_income text followed by
        // "12.50$". String.format uses the default locale, so the decimal separator follows the
        // device.
        if (mDiamondType == 1) {
            totalText = mContext.getString(R.string.income_details_total_dia_pink, String.valueOf(incomeDay.diaTotal));
        } else {

            if (incomeDay.chatType == 2 || incomeDay.chatType == 1) {
                totalText = String.format("%s%.2f$", mContext.getString(R.string.all_income), incomeDay.totalUsPrice);
            } else if (incomeDay.chatType == 4) {
                totalText = String.format("%s%.2f$", mContext.getString(R.string.all_income), incomeDay.giftUsPrice);
            } else if (incomeDay.chatType == 3) {
                totalText = mContext.getString(R.string.income_details_total_dia_blue, String.valueOf(incomeDay.diaTotal));
            } else {
                totalText = mContext.getString(R.string.income_details_total_dia_blue, String.valueOf(incomeDay.diaTotal));
            }
        }

        helper.setText(R.id.text_diamond_num, totalText);
    }

    private void convertTodayBlue(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDay incomeDay = (NewIncomeDay) item;
        if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineToday())) {
            helper.setText(R.id.text_date, R.string.today);
        } else if (incomeDay.everyday.equals(DateUtil.getYYMMDDHorizontalLineYesterday())) {
            helper.setText(R.id.text_date, R.string.yesterday);
        } else {
            helper.setText(R.id.text_date, incomeDay.everyday);
        }

        // The count and the dollar total are shown on two lines. The shorter one gets trailing
        // spaces so their ends line up more closely.
        String countPrice = String.valueOf(incomeDay.productNum);
        String usPrice = String.format("%.2f$", incomeDay.videoUsPrice);
        // pad the shorter of the two texts so both lines line up
        int length = Math.abs(countPrice.length() - usPrice.length());
        if (countPrice.length() - usPrice.length() < 0) {
            countPrice = addSpace(countPrice, length);
        } else {
            usPrice = addSpace(usPrice, length);
        }
        // Reads the string from the application instance's resources rather than mContext, and
        // appends a full-width colon.
        String string = MyApp.getInstance().getResources().getString(R.string.msg_count) + "：";
        helper.setText(R.id.text_duration, string + countPrice);

        helper.setText(R.id.text_diamond_num, mContext.getString(R.string.all_income) + usPrice);

    }

    /**
     * Appends one space, then two for each further step: 2n - 1 spaces for n above 0, and none for
     * n of 0 or less. For example, n = 3 adds 5 spaces.
     */
    private String addSpace(String string, int length) {
        StringBuilder stringBuilder = new StringBuilder(string);
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                stringBuilder.append(" ");
            } else {
                stringBuilder.append("  ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Binds the video layout. The amount views are hidden first, and each chatType branch reveals
     * what it needs. The row ends with the two-step delete control.
     */
    private void convertTwoLine(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails incomeDetails = (NewIncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        helper.addOnClickListener(R.id.image_avatar);
        // Hidden up front so that a recycled row never keeps the money or diamond views of another
        // chatType.
        helper.setVisible(R.id.tv_money, false);
        helper.setVisible(R.id.image_diamond, false);
        // chatType 1 shows usPrice in tv_money and the video icon. The gift amount appears only
        // when giftUsPrice is above 0, because setGone(id, true) makes a view visible and false
        // makes it GONE.
        if (incomeDetails.chatType == 1) {
            helper.setVisible(R.id.tv_money, true);
            helper.setVisible(R.id.image_diamond, true);
            helper.setText(R.id.tv_money, String.format("+%.2f$", (incomeDetails.usPrice)));
            helper.setText(R.id.text_duration, incomeDetails.time);
            helper.setImageResource(R.id.image_camera, R.mipmap.ic_chat_video_call_left);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", (incomeDetails.giftUsPrice)));
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_chat_input_gift1);
            if (incomeDetails.giftUsPrice > 0) {
                helper.setGone(R.id.text_diamond_num, true);
                helper.setGone(R.id.image_diamond, true);
            } else {
                helper.setGone(R.id.text_diamond_num, false);
                helper.setGone(R.id.image_diamond, false);
            }


        } else if (incomeDetails.chatType == 2) {
            helper.setVisible(R.id.tv_money, false);
            helper.setText(R.id.text_duration, incomeDetails.time);
            helper.setImageResource(R.id.image_camera, R.mipmap.incom_details_audio);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", (incomeDetails.usPrice)));
            helper.setGone(R.id.text_diamond_num, true);
            helper.setVisible(R.id.image_diamond, false);
        } else {
            helper.setVisible(R.id.tv_money, false);
            helper.setText(R.id.text_duration, String.valueOf(incomeDetails.productNum));
            helper.setImageResource(R.id.image_camera, R.mipmap.income_emotion_pouring_flag);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", (incomeDetails.usPrice)));
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_income_emotion_pouring);
            if (incomeDetails.usPrice > 0) {
                helper.setGone(R.id.text_diamond_num, true);
                helper.setGone(R.id.image_diamond, true);
            } else {
                helper.setGone(R.id.text_diamond_num, false);
                helper.setGone(R.id.image_diamond, false);
            }
        }

        // Each bind starts at the first delete step: the image is shown and the text is hidden, or
        // INVISIBLE, which the click checks below rely on.
        helper.setVisible(R.id.txt_delete, false);
        helper.setVisible(R.id.img_delete, true);
        helper.addOnClickListener(R.id.txt_delete);
        // The first tap on the frame or the image reveals the delete text, and later taps do
        // nothing until the menu closes. These listeners replace those of the row's previous item.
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
            // Closing the swipe menu returns the row to the first delete step.
            if (!isOpen) {
                helper.setVisible(R.id.txt_delete, false);
                helper.setVisible(R.id.img_delete, true);
            }
        });
    }

    /**
     * Binds type 6 rows: avatar, name, time, signed gift total and duration. There is no delete
     * control.
     */
    private void convertDuration(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails incomeDetails = (NewIncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));

        // A positive giftTotal gets a leading "+", so 30 shows "+30", while 0 or a negative value
        // such as -5 shows as is.
        helper.setText(R.id.text_diamond_num, String.valueOf(incomeDetails.giftTotal > 0 ? "+" + incomeDetails.giftTotal : incomeDetails.giftTotal));
        helper.setText(R.id.text_duration, incomeDetails.time);
        helper.addOnClickListener(R.id.image_avatar);
    }

    /**
     * Binds the audio layout with only the avatar, name, time and duration, and no amounts or
     * delete control.
     */
    private void convertOnlyDuration(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails incomeDetails = (NewIncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        helper.setText(R.id.text_duration, incomeDetails.time);
        helper.addOnClickListener(R.id.image_avatar);
    }

    /**
     * Text rows show a dollar amount with the gift icon when mDiamondType is 2, and otherwise the
     * gift total with the pink diamond icon.
     */
    private void convertNoDuration(MultiItemEntity item, BaseViewHolder helper) {
        NewIncomeDetails incomeDetails = (NewIncomeDetails) item;
        ImageView imageView = helper.getView(R.id.image_avatar);
        Glide.with(mContext).load(incomeDetails.headPortrait).transform(new CircleCrop()).into(imageView);
        helper.setText(R.id.text_name, incomeDetails.name);
        helper.setText(R.id.text_time, DateUtil.getTimeWithStype(incomeDetails.createTime, "HH:mm:ss"));
        // For example, a usPrice of 1.2 shows "+1.20$".
        if (mDiamondType == 2) {
            helper.setImageResource(R.id.image_diamond, R.mipmap.ic_income_gift);
            helper.setText(R.id.text_diamond_num, String.format("+%.2f$", (incomeDetails.usPrice)));
        } else {
            helper.setImageResource(R.id.image_diamond, R.mipmap.icon_income_details_pink_diamond);
            helper.setText(R.id.text_diamond_num, String.valueOf(incomeDetails.getGiftTotal()));
        }
        helper.addOnClickListener(R.id.image_avatar);
        helper.addOnClickListener(R.id.txt_delete);
        // Reset on every bind so that recycled rows start with the delete text hidden.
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
            // Once the swipe menu reports it has closed, the delete image is restored.
            if (!isOpen) {
                helper.setVisible(R.id.txt_delete, false);
                helper.setVisible(R.id.img_delete, true);
            }
        });
    }

    /**
     * Does not refresh the list. Headers and text rows pick up the new type only when they are
     * next bound.
     */
    public void setDiamondType(int diamondType) {
        mDiamondType = diamondType;
    }


}
