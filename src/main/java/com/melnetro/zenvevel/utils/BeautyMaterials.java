/*
 * Publishes the prepared material folder to the rest of the app. prepare runs BeautyMaterialStore
 * and records the path in preferences and a loaded flag on ApolloConfig. ready runs prepare on the
 * io scheduler and delivers the path on the main thread.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;

import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.apollo.ApolloConfig;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public final class BeautyMaterials {
    private BeautyMaterials() {
    }

    public static synchronized String prepare(
            Context context
    ) throws IOException {
        Context appContext = context.getApplicationContext();
        // The flag and stored path are reset before preparation, so if the store throws, readers
        // see "not loaded" with an empty path rather than a stale one.
        ApolloConfig.beautyLoaded = false;
        SpUtils.putString(
                appContext,
                "beauty_materialPath",
                ""
        );
        // Packages go under the app's internal files directory, and the archive is read from the
        // app's assets.
        String path = BeautyMaterialStore.prepare(
                appContext.getFilesDir(),
                appContext.getAssets()::open
        ).getAbsolutePath();
        SpUtils.putString(
                appContext,
                "beauty_materialPath",
                path
        );
        ApolloConfig.beautyLoaded = true;
        return path;
    }

    public static Maybe<String> ready(
            Context context
    ) {
        Context appContext = context.getApplicationContext();
        return BeautyMaterialTask.prepare(
                () -> prepare(appContext)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
