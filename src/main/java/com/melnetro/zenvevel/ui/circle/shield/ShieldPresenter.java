/*
 * Performs the writes behind shielding, blacklisting, start reminders, reports and moment
 * deletion, and forwards shield queries to a child QueryShieldPresenter. Each write builds a call
 * on mApi, composes processLoadAndCompleteAndLife, and on success notifies the attached view.
 * Reporting and deletion can also post a DeleteCircleEvent on EventBus for its subscribers. Most
 * calls reuse the talk id and UserInfo that the constructor reads once from MyApp.
 */
package com.melnetro.zenvevel.ui.circle.shield;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShieldPresenter extends WrapMvpBasePresenter<ShieldContract.ShieldView> implements ShieldContract.IShield {

    private static final int TYPE_SHIELD=1;
    private QueryShieldPresenter mQueryShieldPresenter;
    private String mTalkID;
    private UserInfo userInfo;

    public ShieldPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The child presenter is built with the same lifecycle owner and registered through
        // addRequestPresenter; queryShield and queryBackList below only delegate to it.
        mQueryShieldPresenter=new QueryShieldPresenter(lifecycleOwner);
        addRequestPresenter(mQueryShieldPresenter);
        // This value is captured once here, whereas addStartRemind and deleteStartRemind read the
        // talk id from MyApp again on every call.
        mTalkID= MyApp.getInstance().getTalkId();
        userInfo=MyApp.getInstance().getUserInfo();
    }

    @Override
    public void shieldOne(String otherTalkID) {
        // Type 1 is the shield relation, and 2 in backOne is the blacklist relation, matching
        // QueryShieldPresenter's QUERY_TYPE constants; both methods report shieldSuccess.
        mApi.saveBlackList(mTalkID,otherTalkID,1)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ShieldContract.ShieldView::shieldSuccess);
                    }
                });
    }

    @Override
    public void backOne(String otherTalkID) {
        mApi.saveBlackList(mTalkID,otherTalkID,2)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ShieldContract.ShieldView::shieldSuccess);
                    }
                });
    }

    @Override
    public void noBackOne(String otherTalkID) {
        // Removing a relation uses the same type codes, 2 here for blacklist and 1 in noShieldOne,
        // and both methods report through noremindSuccess.
        mApi.deleteBlackList(mTalkID,otherTalkID,2)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ShieldContract.ShieldView::noremindSuccess);
                    }
                });
    }

    @Override
    public void noShieldOne(String otherTalkID) {
        mApi.deleteBlackList(mTalkID,otherTalkID,1)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ShieldContract.ShieldView::noremindSuccess);
                    }
                });

    }

    @Override
    public void commit(MomentInfo item) {
        // The report arguments are positional: the reporter's talk id, the moment author's talk
        // id, the fixed string "1", the moment id, the reporter's name and country, and
        // SiginManager's signature string; the remaining slots are empty strings.
        mApi.report("",userInfo.getTalkId(),item.getTalkId(),"","","1",item.getId(),
                userInfo.getName(),userInfo.getCountry(),
                SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // The view is told the commit finished before the body is inspected, so
                        // the view hears back even when parsing then fails.
                        ifViewAttached(view -> view.commitFinished(false));
                        try {
                            // A status of 2 posts a DeleteCircleEvent for the moment id. A missing
                            // status reads as 0 and posts nothing, and a body that fails to parse
                            // is caught and only printed.
                            if (JSONObject.parseObject(s).getIntValue("status")==2) {
                                EventBus.getDefault().post(new DeleteCircleEvent(item.getId()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }

    @Override
    public void addStartRemind(String otherTalkID) {
        // The map carries the other user as remindTalkId and the current user as talkId; success
        // reports through noShieldSuccess, as deleteStartRemind also does.
        HashMap<String, String> map = new HashMap<>();
        map.put("remindTalkId",otherTalkID);
        map.put("talkId",MyApp.getInstance().getTalkId());
        mApi.addStartRemind(map)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject s) {
                super.onSucceed(s);
                ifViewAttached(ShieldContract.ShieldView::noShieldSuccess );
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
            }
        });
    }

    @Override
    public void deleteStartRemind(String otherTalkID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("remindTalkId",otherTalkID);
        map.put("talkId",MyApp.getInstance().getTalkId());
        mApi.deleteStartRemind(map).compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject s) {
                super.onSucceed(s);
                ifViewAttached(ShieldContract.ShieldView::noShieldSuccess );
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
            }
        });
    }

    @Override
    public void queryShield(String otherTalkID) {
        mQueryShieldPresenter.queryShield(otherTalkID);
    }

    @Override
    public void queryBackList(String otherTalkID) {
        mQueryShieldPresenter.queryBackList(otherTalkID);
    }

    public  void insertImpeachrecord(UserInfo mUserInfo, String mMomentId, int type,String reason,String imageUrl) {
        // Remaps the caller's index to the type code the server receives: 0 becomes 12, 2 becomes
        // 3, 3 becomes 7, 4 becomes 99 and 5 becomes 13, while any other value, such as 1, passes
        // unchanged. The else-if chain stops at the first match, so an input of 2 becomes 3 and is
        // not remapped again to 7.
        if (type == 0) {
            type = 12;
        } else if (type == 2) {
            type = 3;
        } else if (type == 3) {
            type = 7;
        } else if (type == 4) {
            type = 99;
        } else if (type == 5) {
            type = 13;
        }
        // The profile fields come from the mUserInfo argument, not from the userInfo captured in
        // the constructor, and are sent with reason and imageUrl; success calls
        // commitFinished(true).
        mApi.insertImpeachrecord(mUserInfo.getTalkId(),mMomentId,type,mUserInfo.getName(),mUserInfo
                .getCountry(),mUserInfo.getLanguage(),mUserInfo.getSex(),mUserInfo.getHeadPortrait(),
                mUserInfo.getBirthday(),mUserInfo.getVip(),reason,imageUrl)
                .compose(processLoadAndCompleteAndLife())
                .subscribeWith(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        ifViewAttached(view->view.commitFinished(true));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }

    public void  deleteCircleItem(MomentInfo mMomentInfo){
        // On success the DeleteCircleEvent is posted before the view's commitFinished(false)
        // callback runs.
        mApi.deleteDynamicState(mMomentInfo.getId()).compose(processLoadAndCompleteAndLife())
                .subscribeWith(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        EventBus.getDefault().post(new DeleteCircleEvent(mMomentInfo.getId()));
                        ifViewAttached(view->view.commitFinished(false));

                    }
                });
    }
}
