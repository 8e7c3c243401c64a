package com.melnetro.zenvevel.rx;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Transformers shared by the server calls: io scheduler for the work, main thread for the
 * answer, and optionally an end when the screen that asked is destroyed. rxCommon and
 * rxCommonWithLifeCycle take the server answer (BaseResponse of T, T being the data type the
 * callers name); withLifeCycle and throttleFirst take any stream.
 */
public class RxCommon {

    private static final long THROTTLE_MILLIS = 1000;

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> rxCommon() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> rxCommon(Object lifecycle) {
        return rxCommonWithLifeCycle(lifecycle);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> rxCommonWithLifeCycle(Object lifecycle) {
        return upstream -> upstream.compose(RxCommon.<T>rxCommon())
                .compose(RxCommon.<BaseResponse<T>>withLifeCycle(lifecycle));
    }

    /**
     * Ends the stream when the given screen is destroyed: an RxLifecycle provider binds to its own
     * lifecycle, any other LifecycleOwner ends at ON_DESTROY. Other objects leave the stream as
     * it is.
     */
    public static <T> ObservableTransformer<T, T> withLifeCycle(Object lifecycle) {
        if (lifecycle instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) lifecycle).<T>bindToLifecycle();
        }
        if (lifecycle instanceof LifecycleOwner) {
            Observable<Object> destroyed = destroyed((LifecycleOwner) lifecycle);
            return upstream -> upstream.takeUntil(destroyed);
        }
        return upstream -> upstream;
    }

    /**
     * Lets the first event through and drops the ones that follow within a second (double taps).
     */
    public static <T> ObservableTransformer<T, T> throttleFirst() {
        return upstream -> upstream.throttleFirst(THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            onMainThread(() -> {
                if (emitter.isDisposed()) {
                    return;
                }
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                } else {
                    owner.getLifecycle().addObserver(observer);
                }
            });
            emitter.setCancellable(() -> onMainThread(() -> owner.getLifecycle().removeObserver(observer)));
        });
    }

    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
