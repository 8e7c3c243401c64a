/*
 * Deletes photos and videos on the server and tells the view which items went. Each call splits
 * the DeleteMediaInfo list with fillArrays into a photo-ID array and a video-ID array. getParams
 * joins each array into a comma-separated string, and one request is sent per kind. When both
 * requests run, they are concatenated photos first and reduced to one response, so a single
 * RespObserver sees a single result. Success callbacks hand back the exact list the caller gave,
 * not a server reply.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.rx.RespObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EditMyMediaPresenter extends WrapMvpBasePresenter<EditMyMediaContract.EditMyMediaView> implements EditMyMediaContract.IEditMyMedia {

    private String mTalkID;

    public EditMyMediaPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void deleteMedia(String talkID, List<DeleteMediaInfo> ids) {
        // Same flow as the one-argument overload, but against the given user ID instead of the one
        // read at construction.
        getObservable(talkID, fillArrays(ids))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.deleteMediaSuccess(ids));
                    }
                });
    }

    /**
     * Deletes from the current user's media, using the ID captured when the presenter was built.
     */
    @Override
    public void deleteMedia(List<DeleteMediaInfo> ids) {
        List<Long[]> result = fillArrays(ids);
        getObservable(mTalkID, result)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.deleteMediaSuccess(ids));
                    }
                });
    }

    /**
     * Picks the requests from fillArrays' output, where index 0 holds photos and index 1 videos,
     * and skips a kind whose array is empty. If both arrays are empty, the last branch still sends
     * the video request with an empty ID string.
     */
    private Observable<BaseResponse<Void>> getObservable(String talkID, List<Long[]> result) {
        if (result.get(0).length != 0 && result.get(1).length != 0) {
            // concat subscribes to the video request only after the photo one completes. reduce
            // keeps the photo response when its code is non-zero and otherwise takes the video
            // response, so a photo failure is not masked by a video success. Example: photo code 5
            // and video code 0 yields the photo response.
            return Observable.concat(
                    mApi.deleteUserMedia(talkID, getParams(result.get(0)),MyApp.getInstance().getUserInfo().getCountry()),
                    mApi.deleteUserVideo(talkID, getParams(result.get(1)),MyApp.getInstance().getUserInfo().getCountry())
            ).reduce((photos, videos) -> photos.getCode() != 0 ? photos : videos).toObservable();
        } else if (result.get(0).length != 0) {
            return mApi.deleteUserMedia(talkID, getParams(result.get(0)),MyApp.getInstance().getUserInfo().getCountry());
        } else {
            return mApi.deleteUserVideo(talkID, getParams(result.get(1)),MyApp.getInstance().getUserInfo().getCountry());
        }
    }

    @Override
    public void deleteMediaWithoutID(List<DeleteMediaInfo> ids) {
        List<Long[]> result = fillArrays(ids);
        // Unlike getObservable, both without-ID requests are always sent, even when one ID string
        // is empty.
        Observable.concat(
                mApi.deleteUserMediaWithoutIDs(mTalkID, getParams(result.get(0)),MyApp.getInstance().getUserInfo().getCountry()),
                mApi.deleteUserVideoWithoutIDs(mTalkID, getParams(result.get(1)),MyApp.getInstance().getUserInfo().getCountry())
        ).reduce((photos, videos) -> photos.getCode() != 0 ? photos : videos).toObservable()
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.deleteMediaWithoutIDSuccess(ids));
                    }

                });
    }

    @Override
    public void deleteMediaWithoutID(String talkID, List<DeleteMediaInfo> ids) {
        List<Long[]> result = fillArrays(ids);
        Observable.concat(
                mApi.deleteUserMediaWithoutIDs(talkID, getParams(result.get(0)),MyApp.getInstance().getUserInfo().getCountry()),
                mApi.deleteUserVideoWithoutIDs(talkID, getParams(result.get(1)),MyApp.getInstance().getUserInfo().getCountry())
        ).reduce((photos, videos) -> photos.getCode() != 0 ? photos : videos).toObservable()
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.deleteMediaWithoutIDSuccess(ids));
                    }

                });
    }

    /**
     * Appends each ID followed by a comma, then cuts the trailing comma. For example, [12, 7]
     * builds "12,7," and returns "12,7". An empty array returns the empty builder as is.
     */
    private String getParams(Long[] params) {
        StringBuilder sb = new StringBuilder();
        for (Long l : params) {
            sb.append(l);
            sb.append(",");
        }
        if (params.length > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }

    /**
     * Type 3 items go to the video list and every other type goes to photos. Exactly two arrays
     * are always returned, photos at index 0 and videos at index 1, and callers index them
     * directly. Either array may be empty.
     */
    private List<Long[]> fillArrays(List<DeleteMediaInfo> ids) {
        List<Long> arr_v = new ArrayList<>();
        List<Long> arr_p = new ArrayList<>();
        for (DeleteMediaInfo info : ids) {
            // type 3 is a video
            if (info.type == 3) {
                arr_v.add(info.mediaID);
            } else {
                arr_p.add(info.mediaID);
            }
        }
        List<Long[]> result = new ArrayList<>();
        result.add(arr_p.toArray(new Long[0]));
        result.add(arr_v.toArray(new Long[0]));
        return result;
    }
}
