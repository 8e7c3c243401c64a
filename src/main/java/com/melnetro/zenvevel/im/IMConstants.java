package com.melnetro.zenvevel.im;

/**
 * IM SDK 常量
 *
 */
public class IMConstants {

    /** 用户资料自定义字段标签 */
    public static final String TAG_USER_PROFILE = "Tag_Profile_Custom_ext";

}
