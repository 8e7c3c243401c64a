/*
 * Keeps a per-talkId daily visitor counter and drives the gift pack and task reminder prompts
 * through EventBus. init loads the stored counters and day expiry from SPUtil once, then calls
 * startVisitors. startVisitors resets the daily target after the expiry has passed. While
 * visitorsSwitch is nonzero, it also chains random-delay timers that raise the count and request a
 * visitor push. queryTaskGift fetches the gift pack and task list, posts BiePackEvent codes 0, 1
 * or 2, and may start a second timer through startPackPopupNum. That timer raises showPackDialog,
 * which showPackDialog(MainActivity) consumes by opening the claim dialog from the cached
 * giftBags.
 */
package com.melnetro.zenvevel.utils;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.NewBiePackInfo;
import com.melnetro.zenvevel.data.TaskPopupInfo;
import com.melnetro.zenvevel.dialog.NewbiePackDialog;
import com.melnetro.zenvevel.eventbus.BiePackEvent;
import com.melnetro.zenvevel.eventbus.GiftTaskEvent;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VisitorsManager {
    /**
     * 获取实例
     */
    private static VisitorsManager visitorsManager = null;

    /**
     * 当轮询的时间到的计时器
     */
    private Disposable disposable;

    /**
     * Timer from startPackPopupNum; it is disposed before a new one starts, and when queryTaskGift
     * finds a claimable pack with main set.
     */
    private Disposable packDisposable;
    /**
     * While this is 0, startVisitors still performs the daily reset but then returns before
     * counting or scheduling any timer.
     */
    public int visitorsSwitch = 0;

    /**
     * Minute bounds for the delay between counter ticks; startVisitors converts them to seconds.
     * If intervalMax is not above intervalMin, the delay becomes 0 and the timer chain stops.
     */
    public int intervalMin = 2;
    public int intervalMax = 10;
    /**
     * Bounds for the daily target: nextInt(timesMax - timesMin) + timesMin gives timesMin to
     * timesMax - 1, so 3 to 9 with these values. Equal bounds make that call throw, because it is
     * not inside a try.
     */
    public int timesMin = 3;
    public int timesMax = 10;
    /**
     * Holds the last pack whose claimStatus was 1; while it is null, showPackDialog(MainActivity)
     * returns at once and the popup timer raises no flag.
     */
    public NewBiePackInfo.GiftBagsDTO giftBags;
    private int max_number;
    private Random random;
    /**
     * Day-end timestamp written by putVisitorTime; the SharedPreferences key is not scoped by
     * talkId, unlike the counters.
     */
    private long endDataTime = -1;//失效时间
    private long startDataTime = -1;//记录的开始时间
    /**
     * Captured once in init and not refreshed afterwards, so every later window or expiry check in
     * this class uses the time at init.
     */
    private long data = -1;//现在的时间
    /**
     * -1 marks state not yet loaded; once init has run, the value is 0 or more and further init
     * calls return early.
     */
    private int current_number = -1;//当前记录的粉数
    /**
     * Both show flags are persisted per talkId. userShowView starts at 1 here, but init loads it
     * with a default of 0.
     */
    private int isShowView = 1;//[0:不展示 1:展示]
    private int userShowView = 1;//[0:不展示 1:展示]
    /**
     * Polled through showPackDialog() and showMainPackDialog(); only a queryTaskGift call with
     * main set raises the second flag.
     */
    private boolean showPackDialog = false;
    private boolean showMainPackDialog = false;

    private VisitorsManager() {
    }

    /**
     * Loads state only once per instance. SPUtil defaults of 0 make a first run look expired,
     * which forces startVisitors to draw a fresh target.
     */
    public void init() {
        if (current_number > -1) {
            return;
        }
        endDataTime = (long) SPUtil.get(MyApp.getInstance(), "visitors_data_time", 0L);
        startDataTime = (long) SPUtil.get(MyApp.getInstance(), "data_time", 0L);
        // From here on, data acts as the fixed "now" for startVisitors, queryTaskGift and
        // startPackPopupNum.
        data = new Date().getTime();

        current_number = (int) SPUtil.get(MyApp.getInstance(), "visitors_current_number_" + MyApp.getInstance().getTalkId(), 0);
        max_number = (int) SPUtil.get(MyApp.getInstance(), "visitors_maxnumber_" + MyApp.getInstance().getTalkId(), 0);

        isShowView = (int) SPUtil.get(MyApp.getInstance(), "bie_pack_" + MyApp.getInstance().getTalkId(), 1);
        // The default here is 0, not the field's 1, so a talkId with nothing stored has the user
        // flag off.
        userShowView = (int) SPUtil.get(MyApp.getInstance(), "user_bie_pack_" + MyApp.getInstance().getTalkId(), 0);
        startVisitors();
    }

    /**
     * Lazily creates the single shared instance; callers still need init() before the counters
     * hold stored values.
     */
    public static VisitorsManager getInstance() {
        if (visitorsManager == null) {
            synchronized (VisitorsManager.class) {
                if (visitorsManager == null) {
                    visitorsManager = new VisitorsManager();
                }
            }
        }
        return visitorsManager;
    }

    /**
     * Each call performs one tick: it first resets the target for a new day. Then, inside the time
     * window and below max_number, it increments the count and schedules itself again after a
     * random delay. The chain ends once current_number reaches max_number.
     */
    public void startVisitors() {
        if (visitorsManager == null) {
            return;
        }
        // Resets when no expiry is stored (0), the expiry lies before data, or no target exists.
        // For example, an expiry of yesterday at 23:59:59 gives a new target, a count of 0, and an
        // expiry of today's end.
        if (endDataTime == 0 || endDataTime < data || max_number == 0) {
            if (random == null) {
                random = new Random();
            }
            // With the defaults, nextInt(7) returns 0 to 6, so max_number is 3 to 9.
            max_number = random.nextInt(timesMax - timesMin) + timesMin;
            putVisitorsMaxNumber(max_number);
            current_number = 0;
            putVisitorsNumber(current_number);
            putVisitorTime();
        }
        if (visitorsSwitch == 0) {
            return;
        }
        // startDataTime defaults to 0 when nothing is stored, so only the upper bound then limits
        // the window; after a reset, endDataTime is today's end and this check passes.
        if (data > startDataTime && data < endDataTime) {
            if (current_number < max_number) {
                // The count rises before the timer starts, so the first tick is counted
                // immediately and each later tick when a timer completes.
                current_number++;
                putVisitorsNumber(current_number);

                // Cancels any earlier timer, so only one chain of ticks runs at a time.
                if (disposable != null) {
                    disposable.dispose();
                }
                if (random == null) {
                    random = new Random();
                }

                int randomTime = 0;
                try {
                    // Delay in seconds: with 2 and 10 minutes, nextInt(480) + 120 gives 120 to
                    // 599. A nonpositive range throws inside the try and leaves 0.
                    randomTime = random.nextInt((intervalMax * 60) - (intervalMin * 60)) + (intervalMin * 60);
                } catch (Exception e) {
                }
                int finalRandomTime = randomTime;
                // A zero delay ends the chain and clears the handle, so stop() then has nothing to
                // cancel.
                if (finalRandomTime == 0) {
                    disposable = null;
                    return;
                }

                // timer emits once and completes; only onComplete does work, and errors are
                // dropped.
                Observable.timer(finalRandomTime, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that the next tick or stop() can cancel this wait.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Re-enters before the push request; this either schedules the next wait
                        // or does nothing once the target is reached.
                        startVisitors();
                        getVisitorsList();
                    }
                });
            }
        }
    }


    /**
     * 记录当天记录时间的失效时间
     */
    private void putVisitorTime() {
        // Sets the expiry to 23:59:59 of the current day through ToolDateTime and updates the
        // field as well, so the window check that follows sees the new value.
        String dataStr = ToolDateTime.getNowDateFormat("yyyy-MM-dd");
        endDataTime = ToolDateTime.date2TimeStamp(dataStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        SPUtil.put(MyApp.getInstance(), "visitors_data_time", endDataTime);
    }

    /**
     * 保存当前的粉数
     */
    private void putVisitorsNumber(int number) {
        SPUtil.put(MyApp.getInstance(), "visitors_current_number_" + MyApp.getInstance().getTalkId(), number);
    }

    /**
     * 保存当随机到的粉数
     */
    private void putVisitorsMaxNumber(int number) {
        SPUtil.put(MyApp.getInstance(), "visitors_maxnumber_" + MyApp.getInstance().getTalkId(), number);
    }

    /**
     * Persists the flag for the current talkId and mirrors it in memory; getBiePack reads only the
     * in-memory copy.
     */
    public void biePack(int number) {
        SPUtil.put(MyApp.getInstance(), "bie_pack_" + MyApp.getInstance().getTalkId(), number);
        isShowView = number;
    }

    public void showBiePack(int number) {
        SPUtil.put(MyApp.getInstance(), "user_bie_pack_" + MyApp.getInstance().getTalkId(), number);
        userShowView = number;
    }

    /**
     * Rereads storage on every call, with a default of 0, so a value that showBiePack stored under
     * another talkId is not carried over.
     */
    public boolean getUserBiePack() {
        userShowView = (int) SPUtil.get(MyApp.getInstance(), "user_bie_pack_" + MyApp.getInstance().getTalkId(), 0);
        return userShowView == 1;
    }

    public boolean getBiePack() {
        return isShowView == 1;
    }

    /**
     * Both the response and any error are ignored, so the outcome of this request never changes
     * the counter.
     */
    private void getVisitorsList() {
        RetrofitManager.getService().queryVisitantPush().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<JSONObject>>() {
            @Override
            public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * Cancels only the visitor timer; packDisposable and the stored counts stay as they are, and a
     * later startVisitors call resumes from them.
     */
    public void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Sends talkId and type; both the result and any error are discarded.
     */
    public void insertPayPoint(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", MyApp.getInstance().getTalkId());
        map.put("type", type);
        RetrofitManager.getService().insertPayPoint(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<JSONObject>>() {
            @Override
            public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Starts two independent requests, whose callbacks may arrive in either order on the main
     * thread.
     */
    public void queryTaskGift(boolean main) {
        // On a new day, the task reminder flag is switched back on and persisted. Unlike
        // startVisitors, this check ignores max_number.
        if (endDataTime == 0 || endDataTime < data) {
            isShowView = 1;
            biePack(1);
        }
        RetrofitManager.getService().queryTaskGift(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getSex()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespObserver<NewBiePackInfo>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResponse<NewBiePackInfo> response) {
                super.onNext(response);
                // A claimable pack with main set raises both dialog flags and posts 2, then 0. It
                // also cancels any pending popup timer, since the dialog has already been
                // requested. Without main set, only 0 is posted.
                if (response.getData() != null && response.getData().giftBags != null && response.getData().giftBags.claimStatus == 1) {
                    giftBags = response.getData().giftBags;
                    if (main) {
                        showPackDialog = true;
                        showMainPackDialog = true;
                        EventBus.getDefault().post(new BiePackEvent(2));
                        EventBus.getDefault().post(new BiePackEvent(0));
                        if (packDisposable != null) {
                            packDisposable.dispose();
                        }
                    } else {
                        EventBus.getDefault().post(new BiePackEvent(0));
                    }
                } else {
                    // With no claimable pack, the event carries 1 only when TASK_REMINDER is 1,
                    // both show flags are on and at least one task has status 1; otherwise it
                    // carries 0.
                    if (ApolloConfig.TASK_REMINDER == 1 && isShowView > 0 && userShowView == 1) {
                        boolean isTask = false;
                        if (response.getData() != null && response.getData().tasks != null && response.getData().tasks.size() > 0) {
                            for (NewBiePackInfo.TasksDTO taskInfo : response.getData().tasks) {
                                if (taskInfo.status == 1) {
                                    isTask = true;
                                    break;
                                }
                            }
                        }
                        EventBus.getDefault().post(new BiePackEvent(isTask ? 1 : 0));
                    } else {
                        EventBus.getDefault().post(new BiePackEvent(0));
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }
        });


        // "-1" is sent as the country when no user info is loaded.
        String country_code = "-1";
        if (MyApp.getInstance().getUserInfo() != null) {
            country_code = MyApp.getInstance().getUserInfo().getCountry();
        }
        RetrofitManager.getService().getTaskPopup(MyApp.getInstance().getTalkId(), country_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<TaskPopupInfo>>() {
            @Override
            public void accept(BaseResponse<TaskPopupInfo> jsonObjectBaseResponse) throws Exception {

                if (jsonObjectBaseResponse == null || jsonObjectBaseResponse.getData() == null) {
                    return;
                }
                TaskPopupInfo.Data taskPopup = jsonObjectBaseResponse.getData().taskPopup;
                if (taskPopup != null && taskPopup.status == 1) {
                    // spacingTime is divided by 1000 with integer division before use as seconds;
                    // for example, 30000 gives a 30-second wait.
                    startPackPopupNum(taskPopup.spacingTime / 1000);
                }
                // SHOW_STATUS becomes false when no taskPopup is present, and GiftTaskEvent is
                // posted for every response that has data.
                ApolloConfig.SHOW_STATUS = taskPopup != null && taskPopup.showStatus == 1;
                EventBus.getDefault().post(new GiftTaskEvent());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * Clears the local dialog flag before sending; the server result is ignored.
     */
    public void updateTaskPopupNum() {
        dissPackDialog();
        Map<String, String> map = new HashMap<>();
        map.put("talkId", MyApp.getInstance().getTalkId());
        RetrofitManager.getService().updateTaskPopupNum(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<TaskPopupInfo>>() {
            @Override
            public void accept(BaseResponse<TaskPopupInfo> jsonObjectBaseResponse) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Runs only inside the same window as the visitor ticks and replaces any earlier popup timer.
     * When the timer completes, it raises showPackDialog and posts 2, but only if a pack is
     * cached. showMainPackDialog is left untouched.
     */
    public void startPackPopupNum(long time) {
        if (visitorsManager == null) {
            return;
        }

        if (data > startDataTime && data < endDataTime) {
            // Writes back the unchanged count.
            putVisitorsNumber(current_number);

            if (packDisposable != null) {
                packDisposable.dispose();
            }

            Observable.timer(time, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {
                    packDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    if (giftBags != null) {
                        showPackDialog = true;
                        EventBus.getDefault().post(new BiePackEvent(2));
                    }
                }
            });

        }
    }

    /**
     * Both flags are cleared before the dialog opens, so code polling them does not open it again.
     * On claim, a successful insertTaskGift turns both show flags on and posts the reminder when
     * TASK_REMINDER is 1; otherwise it turns only the user flag off.
     */
    public void showPackDialog(MainActivity mainActivity) {
        if (giftBags == null) {
            return;
        }
        showPackDialog = false;
        showMainPackDialog = false;

        NewbiePackDialog.Builder builder = new NewbiePackDialog.Builder(mainActivity, giftBags, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("talkId", MyApp.getInstance().getTalkId());
                map.put("sex", MyApp.getInstance().getUserInfo().getSex());
                RetrofitManager.getService().insertTaskGift(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onNext(BaseResponse<JSONObject> response) {
                        super.onNext(response);
                        if (ApolloConfig.TASK_REMINDER == 1) {
                            showBiePack(1);
                            biePack(1);
                            sendBiePackEvent();
                        } else {
                            showBiePack(0);
                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
            }
        });
        builder.show();
    }

    /**
     * Applies the same three-part condition as queryTaskGift before posting code 1; otherwise
     * nothing is posted.
     */
    public void sendBiePackEvent() {
        if (ApolloConfig.TASK_REMINDER == 1 && isShowView > 0 && userShowView == 1) {
            EventBus.getDefault().post(new BiePackEvent(1));
        }
    }

    public boolean showPackDialog() {

        return showPackDialog;
    }

    public boolean showMainPackDialog() {
        return showMainPackDialog;
    }

    /**
     * Clears only showPackDialog; showMainPackDialog stays as it was.
     */
    public void dissPackDialog() {
        showPackDialog = false;
    }
}
