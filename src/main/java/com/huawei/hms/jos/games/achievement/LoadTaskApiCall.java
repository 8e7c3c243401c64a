/*
 * Finishes an achievement load with an AnnotatedData that wraps an AchievementBuffer and the stale
 * flag. On a successful response, it first fetches the current player through a new
 * PlayersClientImpl. It then parses the body with that player, or with null if the fetch fails, so
 * rows carry player columns only when a player was returned. The result and the b_2.a report are
 * produced inside those callbacks, after the nested request finishes. An empty or unparsable
 * achievement list becomes status 7201; a failed load response becomes an ApiException built from
 * its own codes.
 */
package com.huawei.hms.jos.games.achievement;

import android.content.Context;

import com.huawei.c.b.h_2;
import com.huawei.c.b.i;
import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.y;
import com.huawei.hms.common.internal.z;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.c.b_2;

public class LoadTaskApiCall extends z<GameHmsClient, AnnotatedData<AchievementBuffer>> {

    /**
     * Copied unchanged into each AnnotatedData this call produces, whether or not the player fetch
     * succeeded.
     */
    boolean stale;
    /**
     * The context and account are used only to build the PlayersClientImpl for the nested player
     * fetch.
     */
    private Context context;
    private SignInHuaweiId signInHuaweiId;

    /**
     * Constructor
     *
     * @param uri Request uri
     * @param body Request body
     * @param stale Stale
     * @param context Context
     * @param signInHuaweiId SignInHuaweiId
     * @param transactionId TransactionId
     */
    public LoadTaskApiCall(String uri, String body, Context context, SignInHuaweiId signInHuaweiId, boolean stale, String transactionId) {
        super(uri, body, transactionId);
        this.stale = stale;
        this.signInHuaweiId = signInHuaweiId;
        this.context = context;
    }

    @Override
    protected void doExecute(final GameHmsClient client, final y chmResponse, final String responseBody, final n<AnnotatedData<AchievementBuffer>> taskCompletionSource) {
        com.huawei.hms.support.log.a_2.b("AchievementsTaskApiCall", "AchievementsTaskApiCall onResult " + chmResponse.getErrorCode());
        if ((0 == chmResponse.getStatusCode()) && (0 == chmResponse.getErrorCode())) {
            // A new client is made for each successful load response. That client checks access
            // and sends its own request before any achievement is parsed.
            PlayersClientImpl playersClient = new PlayersClientImpl(context, signInHuaweiId);
            playersClient.getCurrentPlayer().a(new i<Player>() {
                @Override
                public void onSuccess(Player player) {
                    // The player can be null when the player request succeeded with no row; rows
                    // then lack player columns, just as in onFailure.
                    AchievementBuffer buffer = client.parseAchievementData(responseBody, player);
                    if (buffer != null) {
                        taskCompletionSource.a(new AnnotatedData<AchievementBuffer>(buffer, stale));
                    } else {
                        // Code 7201 is paired with the error reason from the load response, which
                        // was a success response.
                        Status status = new Status(7201, chmResponse.getErrorReason());
                        taskCompletionSource.a(new ApiException(status));
                    }
                    // Each callback reports the load response's codes (both zero on this path),
                    // not the codes from the player request.
                    b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(), chmResponse.getErrorCode());
                }
            }).a(new h_2() {
                @Override
                public void onFailure(Exception e) {
                    // Without the current player the achievements are parsed without player data
                    AchievementBuffer buffer = client.parseAchievementData(responseBody, null);
                    if (buffer != null) {
                        taskCompletionSource.a(new AnnotatedData<AchievementBuffer>(buffer, stale));
                    } else {
                        Status status = new Status(7201, chmResponse.getErrorReason());
                        taskCompletionSource.a(new ApiException(status));
                    }
                    b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(), chmResponse.getErrorCode());
                }
            });
        } else {
            // A failed load response skips the player fetch and finishes and reports at once.
            taskCompletionSource.a(new ApiException(new Status(chmResponse.getErrorCode(), chmResponse.getErrorReason())));
            b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(), chmResponse.getErrorCode());
        }
    }
}
