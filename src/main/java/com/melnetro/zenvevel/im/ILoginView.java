package com.melnetro.zenvevel.im;

/**
 * 登录的View层接口.
 */
public interface ILoginView {
    /**
     * IM 登录成功.
     */
    void onLoginSDKSuccess();

    /**
     * IM 登录失败.
     *
     * @param module    错误模块.
     * @param errCode   错误码.
     * @param errDes    错误描述.
     */
    void onLoginSDKFailed(String module, int errCode, String errDes);

}
