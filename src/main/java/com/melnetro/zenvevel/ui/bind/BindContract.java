package com.melnetro.zenvevel.ui.bind;

import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface BindContract {

    interface View extends BaseView {

        /**
         * 发送验证码成功
         * */
        void sendVerifyCodeSuccess();
        /**
         * 发送验证码成功
         * @param captchaCode 图片验证码状态
         * @param time 时间
         * */
        void sendVerifyCodeSuccess(int captchaCode, int time);

        /**
         * 验证码校验成功
         * @param phone 手机号
         * @param code 区域号
         * @param verifyCode 验证码
         * */
        void checkVerifyCodePhoneSuccess(String phone, String code, String verifyCode);

        /**
         * 验证码校验成功
         * @param email 邮箱
         * @param verifyCode 验证码
         * */
        void checkVerifyCodeEmailSuccess(String email, String verifyCode);

        /**
         * 绑定成功
         * @param phone 手机号
         * @param email 邮箱
         * @param code 手机区号
         * */
        void bindSuccess(String phone, String email, String code);

        /**
         * 帐号已存在
         * @param account 帐号
         * */
        void accountExist(String account);
    }


    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取验证码
         * @param phone 手机号
         * @param email 邮箱
         * @param code 手机区号
         * */
        abstract void getVerifyCode(String phone, String email, String code);

        /**
         * 验证手机验证码
         * @param phone 手机号
         * @param code 手机地区code
         * @param verifyCode 验证码
         * */
        abstract void checkVerifyCodePhone(String phone, String code, String verifyCode);

        /**
         * 验证邮箱验证码
         * @param email 邮箱
         * @param verifyCode 验证码
         * */
        abstract void checkVerifyCodeEmail(String email,String verifyCode);

        /**
         * 绑定手机或邮箱
         * @param phone 手机号
         * @param email 邮箱
         * @param code 海外区号
         * @param verifyCode 验证码
         * @param imei 设备号
         * */
        abstract void bind(String phone, String email, String code, String verifyCode, String imei);
    }
}
