/*
 * Runs the lucky-gift task requests for a view. Each method asks LuckyModel for JSON, registers
 * the subscription with addSubscribe, and turns the reply into calls on mView. The two queries
 * show the progress view first and hide it on both success and error, while adding a task shows
 * none. Every callback returns early when mView is null, so a reply that arrives after the view is
 * gone is dropped.
 */
package com.melnetro.zenvevel.ui.market.lucky;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.AllTaskInfo;
import com.melnetro.zenvevel.data.ReceiveTaskInfo;
import com.melnetro.zenvevel.rx.RespObserver;

import java.util.ArrayList;

public class LuckyPresenter extends LuckyContract.Presenter {

    /**
     * Created once in the constructor and used for all three requests.
     */
    private LuckyModel luckyModel;

    public LuckyPresenter(LuckyContract.View view) {
        super(view);
        luckyModel = new LuckyModel();
    }

    @Override
    void queryUserGiftTask() {
        mView.showProgressView();
        addSubscribe(luckyModel.queryUserGiftTask(new RespObserver<JSONObject>() {

            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                if (mView == null) return;
                mView.hideProgressView();
                // A null body still hides the progress view but sends no success callback, so the
                // view keeps whatever it showed before.
                if (jsonObject != null) {
                    AllTaskInfo allTaskInfo = jsonObject.toJavaObject(AllTaskInfo.class);
                    mView.queryUserGiftTaskSuccess(allTaskInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) return;
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void queryGiftTaskList() {
        mView.showProgressView();
        addSubscribe(luckyModel.queryGiftTaskList(
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject resp) {
                        super.onSucceed(resp);
                        if (mView == null) return;
                        mView.hideProgressView();
                        // A missing or empty taskList and a null body all fall through to
                        // queryGiftTaskListSuccess(null); for example, a reply with taskList []
                        // gives the view null, not an empty list.
                        if (resp != null) {
                            final JSONArray taskList = resp.getJSONArray("taskList");
                            if (taskList != null && taskList.size() > 0) {
                                ArrayList<ReceiveTaskInfo> mReceiveTaskList = (ArrayList<ReceiveTaskInfo>) taskList.toJavaList(ReceiveTaskInfo.class);
                                mView.queryGiftTaskListSuccess(mReceiveTaskList);
                                return;
                            }
                        }
                        mView.queryGiftTaskListSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideProgressView();
                    }
                }));
    }

    @Override
    void addUserGiftTask(int taskType) {
        addSubscribe(luckyModel.addUserGiftTask(taskType,
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        if (mView == null) return;
                        // Zero marks a plain success; the view gets this same callback with codes
                        // 1 to 4 from onFailed, so it must tell them apart by value.
                        mView.addUserGiftTaskSuccess(0);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Any other failure code goes to RespObserver's own onFailed handling
                        // instead of the view.
                        if (mView == null) return;
                        // codes 1-4 mean the task was already completed and are passed on to the view
                        if (code == 1 || code == 2 || code == 3 || code == 4) {
                            mView.addUserGiftTaskSuccess(code);
                        } else super.onFailed(code, message);
                    }
                })
        );
    }

}
