package com.melnetro.zenvevel.ui.like;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LikeListModel extends BaseModel<JSONObject> {
    private OnLikeMeListener mLikeMeListener;
    private OnILikeListener mILikeListener;

    /**
     * Tags carry the request kind through the shared parse and error paths and are matched with
     * equals.
     */
    private static final String TAG_LIKE_ME = "like_me";
    private static final String TAG_I_LIKE = "i_like";


    /**
     * Each constructor sets one listener and leaves the other null, so this instance ignores
     * results for the other list.
     */
    public LikeListModel(OnLikeMeListener listener) {
        mLikeMeListener = listener;
    }

    public LikeListModel(OnILikeListener listener) {
        mILikeListener = listener;
    }

    /**
     * Size and page go to the service unchanged; the returned Disposable lets the caller cancel
     * the request before its callbacks run.
     */
    public Disposable getLikeMeList(int size, int page, String talkId) {
        return RetrofitManager.getService()
                .getLikeMeList(size, page, talkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                    @Override
                    public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
                        resultParse(TAG_LIKE_ME, jsonObjectBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultError(TAG_LIKE_ME, throwable);
                    }
                });
    }

    /**
     * Same pipeline as getLikeMeList, but tagged so that results reach OnILikeListener.
     */
    public Disposable getILikeList(int size, int page, String talkId) {
        return RetrofitManager.getService()
                .getILikeList(size, page, talkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                    @Override
                    public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
                        resultParse(TAG_I_LIKE, jsonObjectBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultError(TAG_I_LIKE, throwable);
                    }
                });
    }

    /**
     * A non-zero code becomes "Error Code: n", for example code 401 gives "Error Code: 401", and
     * missing data becomes "Data Null".
     */
    private void resultParse(final String tag, BaseResponse<JSONObject> jsonObjectBaseResponse) {
        if (jsonObjectBaseResponse.getCode() == 0) {
            JSONObject jsonObject = jsonObjectBaseResponse.getData();
            if (jsonObject != null) {
                List<UserInfo> list = new ArrayList<>();
                // total and nextPage are read from the same data object as the array and passed to
                // the listener as they are.
                JSONArray jsonArray = jsonObject.getJSONArray("users");
                int total = jsonObject.getInteger("total");
                int nextPage = jsonObject.getInteger("nextPage");
                // An empty array is reported as the error "Data Null", not as an empty list, so a
                // page with no users reaches the error callback.
                if (jsonArray == null || jsonArray.isEmpty()) {
                    resultError(tag, "Data Null");
                } else {
                    list = jsonArray.toJavaList(UserInfo.class);
                    if (TAG_LIKE_ME.equals(tag) && mLikeMeListener != null) {
                        mLikeMeListener.onLikeMeList(list, total, nextPage);
                    }
                    if (TAG_I_LIKE.equals(tag) && mILikeListener != null) {
                        mILikeListener.onILikeList(list, total, nextPage);
                    }
                }
            } else {
                resultError(tag, "Data Null");
            }
        } else {
            resultErrorCode(tag, jsonObjectBaseResponse.getCode());
        }
    }

    /**
     * A network or parsing Throwable is reduced to its localized message before it reaches the
     * listener.
     */
    private void resultError(final String tag, Throwable throwable) {
        resultError(tag, throwable.getLocalizedMessage());
    }

    private void resultErrorCode(final String tag, int errorCode) {
        resultError(tag, "Error Code: " + errorCode);
    }

    /**
     * The two checks are independent, but each instance has one listener, so at most one error
     * callback fires.
     */
    private void resultError(final String tag, final String msg) {
        if (TAG_I_LIKE.equals(tag) && mILikeListener != null) {
            mILikeListener.onILikeError(msg);
        }
        if (TAG_LIKE_ME.equals(tag) && mLikeMeListener != null) {
            mLikeMeListener.onLikeMeError(msg);
        }
    }

    /**
     * Callbacks receive the users together with total and nextPage from the response, which lets
     * the caller page on.
     */
    public interface OnILikeListener {
        void onILikeList(List<UserInfo> list, int total, int nextPage);

        void onILikeError(String msg);
    }

    public interface OnLikeMeListener {
        void onLikeMeList(List<UserInfo> list, int total, int nextPage);

        void onLikeMeError(String msg);
    }
}
