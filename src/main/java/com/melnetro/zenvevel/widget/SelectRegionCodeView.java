/*
 * Shows a flag image and a formatted region-code text, and reads the code back from that text.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.Region;

/**
 * 选择地区，拥有地区码
 */

public class SelectRegionCodeView extends LinearLayout {

    private TextView mTxtCode;
    private ImageView mIvNationalFlag;
    private Context mContext;

    public SelectRegionCodeView(Context context) {
        this(context, null);
    }

    public SelectRegionCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectRegionCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.weight_select_region_code, this);
        mTxtCode = findViewById(R.id.tv_register_one_code);
        mIvNationalFlag = findViewById(R.id.iv_national_flag);
    }


    public void setFlg(Region region) {
        // Glide.with(this) ties the load to this view, and the image source is whatever
        // Region.getFlag returns.
        Glide.with(this).load(region.getFlag()).into(mIvNationalFlag);
    }


    public void setTxtCode(String code) {
        // The code is placed into the register_one_code string, so getRegionCode reads back this
        // formatted text, not the raw argument.
        mTxtCode.setText(mContext.getString(R.string.register_one_code, code));
    }

    public void clearCode() {
        mTxtCode.setText("");
    }

    public String getRegionCode(){
        // Removes every '+' from the displayed text: "+44" gives "44", and after clearCode the
        // result is an empty string.
        return mTxtCode.getText().toString().replace("+","");
    }
}
