/*
 * Handles the response to the current-player request. When both codes are zero, it builds a
 * PlayerBuffer from the body and the account stored at construction, then passes the first row's
 * frozen Player, or null, to taskCompletionSource. Any other response becomes an ApiException.
 */
package com.huawei.hms.jos.games;

import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.y;
import com.huawei.hms.common.internal.z;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public class PlayerTaskApiCall extends z<GameHmsClient, Player> {

    /**
     * The account whose photo URL fills the player's image columns; it may be null, in which case
     * those columns stay empty.
     */
    private SignInHuaweiId signInHuaweiId;

    /**
     * Constructor
     *
     * @param uri Request uri
     * @param body Request body
     * @param signInHuaweiId SignInHuaweiId
     * @param transactionId TransactionId
     */
    PlayerTaskApiCall(String uri, String body, SignInHuaweiId signInHuaweiId, String transactionId) {
        super(uri, body, transactionId);
        this.signInHuaweiId = signInHuaweiId;
    }

    @Override
    protected void doExecute(GameHmsClient client, y chmResponse, String responseBody, n<Player> taskCompletionSource) {
        com.huawei.hms.support.log.a_2.b("PlayerTaskApiCall", "PlayerTaskApiCall onResult " + chmResponse.getStatusCode());
        if ((0 == chmResponse.getStatusCode()) && (0 == chmResponse.getErrorCode())) {
            PlayerBuffer buffer = client.buildPlayerBuffer(signInHuaweiId, responseBody);
            // A null buffer (unparsable body) and an empty buffer both complete with a null Player
            // rather than an exception.
            if (buffer != null && buffer.getCount() > 0) {
                taskCompletionSource.a(buffer.get(0).freeze());
            } else {
                taskCompletionSource.a((Player) null);
            }
        } else {
            // The Status is built from the error code and error reason, not from the status code.
            taskCompletionSource.a(new ApiException(new Status(chmResponse.getErrorCode(), chmResponse.getErrorReason())));
        }
        // Runs on both branches and passes uri, transaction id and both codes to b_2.a.
        com.huawei.hms.support.c.b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(),
                chmResponse.getErrorCode());
    }
}
