package com.melnetro.zenvevel.rx;

import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import melnetro.basecode.utils.ToastUtil;

/**
 * Observer of one server call. A response with code 0 goes to onSucceed with its data; any other
 * code goes to onFailedWithData, which by default hands on to onFailed; a transport or parse
 * error goes to onFailed with CODE_REQUEST_ERROR. The default onFailed shows the server's message.
 */
public class RespObserver<T> extends DisposableObserver<BaseResponse<T>> {

    public static final int CODE_SUCCESS = 0;
    /**
     * The request did not get a readable answer (no network, timeout, bad body).
     */
    public static final int CODE_REQUEST_ERROR = -1;

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response == null) {
            onFailed(CODE_REQUEST_ERROR, null);
            return;
        }
        if (response.getCode() == CODE_SUCCESS) {
            onSucceed(response.getData());
        } else {
            RespCode.put(response.getCode(), response.getMsg());
            onFailedWithData(response.getCode(), response.getMsg(), response.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("RespObserver", "request failed: " + e);
        onFailed(CODE_REQUEST_ERROR, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public void onSucceed(T data) {
    }

    public void onFailedWithData(int code, String msg, T data) {
        onFailed(code, msg);
    }

    public void onFailed(int code, String msg) {
        showFailed(code, msg);
    }

    /**
     * The same message the default onFailed shows, for answers handled without an observer.
     */
    public static void defaultProcessFailed(BaseResponse response) {
        if (response == null) {
            showFailed(CODE_REQUEST_ERROR, null);
            return;
        }
        RespCode.put(response.getCode(), response.getMsg());
        showFailed(response.getCode(), response.getMsg());
    }

    private static void showFailed(int code, String msg) {
        ToastUtil.showShortMessage(RespCode.getErrorMessage(code, msg));
    }
}
