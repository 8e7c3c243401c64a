/*
 * Fetches the current player. getCurrentPlayer makes a transaction id for "game.getCurrentPlayer"
 * and checks access. It then either returns a task that already holds the access error, or sends a
 * PlayerTaskApiCall whose JSON body comes from attachBaseRequest. LoadTaskApiCall also builds this
 * client from a Context to fetch the player for achievement rows.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.c.b.m;
import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONObject;

public class PlayersClientImpl extends GamesBaseClientImpl implements PlayersClient {

    /**
     * Constructor
     *
     * @param activity Activity
     */
    public PlayersClientImpl(Activity activity, SignInHuaweiId signInHuaweiId) {
        super(activity, signInHuaweiId);
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    public PlayersClientImpl(Context context, SignInHuaweiId signInHuaweiId) {
        super(context, signInHuaweiId);
    }


    @Override
    public m<Player> getCurrentPlayer() {
        String transactionId = com.huawei.hms.support.c.b_2.b(getContext(), "game.getCurrentPlayer");
        // The access check comes before building the request, so no call is sent when checkAccess
        // returns an ApiException.
        ApiException checkAccessResult = checkAccess();
        if (checkAccessResult != null) {
            n<Player> taskCompletionSource = new n<Player>();
            taskCompletionSource.a(checkAccessResult);
            return taskCompletionSource.a();
        }
        JSONObject bodyJson = attachBaseRequest(new JSONObject());
        // The signed-in account goes along with the call so that its photo URL can fill the
        // player's image columns.
        return doWrite(new PlayerTaskApiCall("game.getCurrentPlayer", bodyJson.toString(), getSignInHuaweiId(), transactionId));
    }
}
