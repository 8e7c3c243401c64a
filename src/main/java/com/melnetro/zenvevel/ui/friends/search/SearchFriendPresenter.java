/*
 * Searches for users by talk ID by combining three sources in one RxJava chain: users from the
 * supplied conversations matched locally, an online friend query, and a single-user detail lookup.
 * Online results are appended only when their talk ID is not already among the local matches. The
 * detail lookup runs only when no collected user has exactly the searched ID. The chain works on
 * the computation scheduler and delivers the list to the view on the main thread, while adding a
 * friend is delegated to a child AddFriendPresenter.
 */
package com.melnetro.zenvevel.ui.friends.search;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.friends.add.AddFriendPresenter;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class SearchFriendPresenter extends WrapMvpBasePresenter<SearchFriendContract.SearchFriendView> implements SearchFriendContract.ISearchFriend {


    private static final String TAG = "SearchFriendPresenter";

    private AddFriendPresenter mAddFriendPresenter;


    public SearchFriendPresenter(LifecycleOwner provider) {
        super(provider);
        // The child handles the add request that saveFriends forwards to it.
        mAddFriendPresenter = new AddFriendPresenter(provider);
        addRequestPresenter(mAddFriendPresenter);
    }

    @Override
    public void saveFriends(String talkId, String friendTalkId) {

        mAddFriendPresenter.saveFriends(talkId, friendTalkId);
    }

    @Override
    public void searchFriend(String friendTalkID, List<UIConversation> conversations) {

        // The emitted ID only starts the chain: the first map ignores it and converts the
        // conversations to UserInfo, and the second map passes that list with friendTalkID to
        // ImUtils.searchByIM.
        Observable.just(friendTalkID)
                .map(string -> ImUtils.uiConversation2Userinfo(conversations))
                .map(userInfos -> ImUtils.searchByIM(friendTalkID, userInfos))
                .flatMap(userInfos -> {

                    //online
                    return mApi.queryFriendUser(friendTalkID, MyApp.getInstance().getTalkId(),40,1)
                            .map(response -> {

                                // The online users are merged only when the code is 0 and the data
                                // holds a non-empty user list; otherwise the local list passes
                                // through unchanged.
                                if (response.getCode() == 0 && response.getData() != null && response.getData().users != null && !response.getData().users.isEmpty()) {

                                    // Each online user is compared by talk ID against the local
                                    // matches only, because temp is merged after the loop. For
                                    // example, local [A] and online [A, B] give [A, B].
                                    List<UserInfo> temp = new ArrayList<>();
                                    for (UserInfo info : response.getData().users) {

                                        boolean isExist = false;

                                        for (UserInfo item : userInfos) {

                                            if (TextUtils.equals(info.getTalkId(), item.getTalkId())) {
                                                isExist = true;
                                                break;
                                            }
                                        }
                                        if (!isExist) {
                                            temp.add(info);
                                        }
                                    }
                                    userInfos.addAll(temp);
                                }
                                return userInfos;
                            });
                })
                .flatMap(userInfos -> {

                    // Created before the branch so that the detail lookup can put its decoded user
                    // first and then append the earlier results.
                    List<UserInfo> objects = new ArrayList<>();

                    // An exact talk ID match means the target is already in the list, so the
                    // detail request is skipped and the list is emitted as it is.
                    if (userInfos.size() > 0) {
                        for (UserInfo info : userInfos) {
                            if (TextUtils.equals(info.getTalkId(), friendTalkID)) {
                                return Observable.just(userInfos);
                            }
                        }
                    }

                    //single
                    return mApi.getSearchUserDetailInfo(MyApp.getInstance().getTalkId(), friendTalkID)
                            .map(response -> {

                                // The user field holds encrypted JSON that is decrypted with
                                // decryptAES and parsed with Gson. Any exception in this map is
                                // caught by onErrorReturnItem below, which falls back to the
                                // earlier list.
                                if (response.getCode() == 0 && response.getData() != null && response.getData().user != null) {

                                    if (!TextUtils.isEmpty(response.getData().user)) {

                                        String user = RSAUtils.decryptAES(response.getData().user);
                                        UserInfo info = MyApp.getInstance().getGson().fromJson(user, UserInfo.class);
                                        if (info != null) {
                                            objects.add(info);
                                        }
                                    }

                                } else if (response.getCode() == 237) {

                                    // For code 237 a toast is shown, and the earlier results are
                                    // still returned.
                                    ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.Operations_are_frequent_please_try_again_later));
                                }

                                // The looked-up user, if any, comes first and the earlier matches
                                // follow. For example, lookup X with earlier [A, B] gives [X, A,
                                // B].
                                objects.addAll(userInfos);
                                return objects;
                            })
                            .onErrorReturnItem(userInfos);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadProfile, throwable -> {
                    // Errors that onErrorReturnItem does not absorb, such as a failing online
                    // query, end the search with searchFriendByIMFailed.
                    ifViewAttached(SearchFriendContract.SearchFriendView::searchFriendByIMFailed);
                });
    }

    private void loadProfile(List<UserInfo> infos) {

        // The merged list is delivered even when it is empty.
        ifViewAttached(view -> view.searchFriendByIMSuccess(infos));
    }
}
