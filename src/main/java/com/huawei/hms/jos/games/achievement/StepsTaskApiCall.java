/*
 * Finishes a non-immediate set-steps request with no value. If both codes are zero, it passes null
 * to taskCompletionSource; otherwise it passes an ApiException built from the error code and
 * reason. The response body is not parsed, so any rspCode it holds is ignored, and the uri,
 * transaction id and both codes go to b_2.a on both paths.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.y;
import com.huawei.hms.common.internal.z;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.c.b_2;

public class StepsTaskApiCall extends z<GameHmsClient, Void> {

    /**
     * Constructor
     *
     * @param uri Request uri
     * @param body Request body
     * @param transactionId TransactionId
     */
    public StepsTaskApiCall(String uri, String body, String transactionId) {
        super(uri, body, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, y chmResponse, String responseBody, n<Void> taskCompletionSource) {
        com.huawei.hms.support.log.a_2.b("StepsTaskApiCall", "AchievementsTaskApiCall onResult " + chmResponse.getErrorCode());
        if ((0 == chmResponse.getStatusCode()) && (0 == chmResponse.getErrorCode())) {
            com.huawei.hms.support.log.a_2.b("StepsTaskApiCall", "StepsTaskApiCall onResult rspCode" + chmResponse.getErrorCode());
            taskCompletionSource.a((Void) null);
        } else {
            // Only the error code and reason reach the Status. A failure signalled by the status
            // code alone therefore carries code 0.
            taskCompletionSource.a(new ApiException(new Status(chmResponse.getErrorCode(), chmResponse.getErrorReason())));
        }
        // Runs after either branch.
        b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(), chmResponse.getErrorCode());
    }
}
