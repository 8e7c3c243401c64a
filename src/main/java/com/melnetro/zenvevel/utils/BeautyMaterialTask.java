/*
 * Wraps a blocking call that returns a material path in a Maybe that emits that path once or emits
 * an error.
 */
package com.melnetro.zenvevel.utils;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

final class BeautyMaterialTask {
    private BeautyMaterialTask() {
    }

    static Maybe<String> prepare(
            Callable<String> task
    ) {
        // The task runs on the subscribing thread, and a null or empty path becomes an
        // IllegalStateException. After disposal, a success is not emitted, and tryOnError drops an
        // error instead of sending it to the global RxJava handler.
        return Maybe.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            try {
                String path = task.call();
                if (path == null
                        || path.isEmpty()) {
                    throw new IllegalStateException(
                            "Empty beauty material path"
                    );
                }
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(path);
                }
            } catch (Exception error) {
                emitter.tryOnError(error);
            }
        });
    }
}
