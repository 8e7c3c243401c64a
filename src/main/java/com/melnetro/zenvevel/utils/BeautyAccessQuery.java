/*
 * Gates opening a beauty feature on a fresh server lookup of the signed-in user's profile. open
 * claims one pending slot per activity, starts a BeautyAccess ticket, shows a cancellable progress
 * dialog and requests the user detail with a 10-second timeout bound to the activity lifecycle. On
 * success, consume decrypts and parses the user and hands its talk id and the raw
 * beautySettingStatus value to BeautyAccess.complete. The resulting BeautyAccess.state then
 * decides whether openBeauty or the denied path runs. doFinally releases the slot, hides the
 * dialog and completes the ticket again with a null status.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.widget.ProgressView;

import io.reactivex.disposables.SerialDisposable;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public final class BeautyAccessQuery {
    /**
     * Activities are weak keys, so an activity whose request never reaches doFinally is not held
     * here. The value is a per-call marker object, so one call's cleanup cannot remove an entry
     * that a later call put in.
     */
    private static final Map<Activity, Object> pendingClicks = new WeakHashMap<>();

    private BeautyAccessQuery() {
    }

    /**
     * Throws IllegalArgumentException when response is null or empty, or when the decrypted text
     * parses to a null user; the caller catches RuntimeException and turns either case into a
     * failure. The decrypted JSON is parsed twice: once into UserInfo through the app's Gson, and
     * once with fastjson only to read beautySettingStatus, which is passed on as an untyped Object
     * and is null when the key is absent.
     */
    public static UserInfo consume(
            BeautyAccess.Ticket ticket,
            String response
    ) {
        if (TextUtils.isEmpty(response)) {
            throw new IllegalArgumentException(
                    "Missing user response"
            );
        }
        String plain = RSAUtils.decryptAES(response);
        UserInfo user = MyApp.getInstance()
                .getGson()
                .fromJson(plain, UserInfo.class);
        if (user == null) {
            throw new IllegalArgumentException(
                    "Missing user object"
            );
        }
        BeautyAccess.complete(
                ticket,
                user.getTalkId(),
                JSON.parseObject(plain)
                        .get("beautySettingStatus")
        );
        return user;
    }

    public static void open(
            Activity activity,
            int source,
            Runnable openBeauty
    ) {
        // Delegates with no denied action, so on a DENIED state only BeautyAccess.require runs.
        open(activity, source, openBeauty, null);
    }

    public static void open(
            Activity activity,
            int source,
            Runnable openBeauty,
            Runnable deniedAction
    ) {
        // A LifecycleOwner is needed because the request is bound to its lifecycle and currentPage
        // reads its state. Otherwise the call returns silently, with no dialog and no ticket.
        if (!alive(activity)
                || !(activity instanceof LifecycleOwner)
        ) {
            return;
        }
        String uid = MyApp.getInstance()
                .getTalkId();
        // Captured before the request, so currentPage can tell whether the session key changed
        // while the call was in flight.
        String session = FollowAction.sessionKey();
        // Returns before claiming the slot, so an empty user id leaves no entry behind in
        // pendingClicks.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Object marker = new Object();
        // Only one lookup per activity runs at a time; a second tap while the first is pending
        // returns here without showing another dialog.
        synchronized (pendingClicks) {
            if (pendingClicks.containsKey(activity)) {
                return;
            }
            pendingClicks.put(activity, marker);
        }

        BeautyAccess.Ticket ticket = BeautyAccess.begin(
                uid,
                uid
        );
        ProgressView progress =
                new ProgressView();
        SerialDisposable request =
                new SerialDisposable();
        // Cancelling the dialog disposes the request through the SerialDisposable that
        // doOnSubscribe fills in. Disposal still runs doFinally, so the slot and the ticket are
        // released.
        progress.setOnCancelListener(
                dialog -> request.dispose()
        );
        progress.show(activity);

        // The timeout turns a request that stalls for 10 seconds into an error signal instead of
        // leaving the dialog up.
        RetrofitManager.getService()
                .getUserDetailInfo(uid, uid)
                .timeout(10, TimeUnit.SECONDS)
                .compose(
                        RxCommon.rxCommonWithLifeCycle(
                                (LifecycleOwner) activity
                        )
                )
                .doFinally(() -> {
                    // Removes the entry only when it still holds this call's marker, so cleanup
                    // never clears a slot that another call has taken.
                    synchronized (pendingClicks) {
                        if (pendingClicks.get(activity) == marker) {
                            pendingClicks.remove(activity);
                        }
                    }
                    progress.hide();
                    // Runs on every termination path, including dispose, so the ticket is
                    // completed even when neither onSucceed nor onFailed ran.
                    BeautyAccess.complete(
                            ticket,
                            uid,
                            null
                    );
                })
                .doOnSubscribe(request::set)
                .subscribe(
                new RespObserver<UserInfoWrapResultInfo>() {

                    // The response is applied only while the activity is alive and resumed, the
                    // session key is unchanged and the signed-in id still equals uid. A user
                    // switch or backgrounding during the request therefore drops the result.
                    private boolean currentPage() {
                        return alive(activity)
                                && session.equals(
                                FollowAction.sessionKey()
                        )
                                && ((LifecycleOwner) activity)
                                .getLifecycle()
                                .getCurrentState()
                                .isAtLeast(
                                        Lifecycle.State.RESUMED
                                )
                                && uid.equals(
                                MyApp.getInstance()
                                        .getTalkId()
                        );
                    }

                    @Override
                    public void onSucceed(
                            UserInfoWrapResultInfo data
                    ) {
                        if (!currentPage()) {
                            return;
                        }
                        try {
                            // A null wrapper passes a null response, which consume rejects as
                            // empty and which ends in the catch as a -100 failure.
                            consume(
                                    ticket,
                                    data == null
                                            ? null
                                            : data.user
                            );
                        } catch (RuntimeException ignored) {
                            onFailed(-100, null);
                            return;
                        }
                        // If BeautyAccess no longer reports this ticket as current after consume,
                        // the result is treated as a failure rather than acted on.
                        if (!BeautyAccess.isCurrent(ticket)) {
                            onFailed(-100, null);
                        } else if (BeautyAccess.state()
                                == BeautyAccess.State.ALLOWED
                        ) {
                            if (openBeauty != null) {
                                openBeauty.run();
                            }
                        } else if (BeautyAccess.state()
                                == BeautyAccess.State.DENIED
                        ) {
                            if (deniedAction != null) {
                                deniedAction.run();
                            }
                            // deniedAction runs first, then require is called with the caller's
                            // source.
                            BeautyAccess.require(
                                    activity,
                                    source
                            );
                        } else {
                            // Any state other than ALLOWED or DENIED is reported as a failure with
                            // code -100.
                            onFailed(-100, null);
                        }
                    }

                    @Override
                    public void onFailed(
                            int code,
                            String msg
                    ) {
                        // The ticket is completed with a null status before any error handling,
                        // and the base onFailed is called only while the page is still current.
                        BeautyAccess.complete(
                                ticket,
                                uid,
                                null
                        );
                        if (currentPage()) {
                            super.onFailed(code, msg);
                        }
                    }
                });
    }

    /**
     * Null, finishing or destroyed activities count as not alive; both open and currentPage rely
     * on this.
     */
    private static boolean alive(
            Activity activity
    ) {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }
}
