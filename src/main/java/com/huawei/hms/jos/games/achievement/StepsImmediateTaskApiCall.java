/*
 * Reads the result of an immediate set-steps request as a Boolean. If both codes are zero and the
 * JSON body has rspCode 0, the result is true. Any other rspCode, a missing rspCode or an
 * unparsable body gives false, and a nonzero status or error code gives an ApiException. Either
 * way, the uri, transaction id and both codes are then passed to b_2.a.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.y;
import com.huawei.hms.common.internal.z;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.c.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class StepsImmediateTaskApiCall extends z<GameHmsClient, Boolean> {

    /**
     * Constructor
     *
     * @param uri Request uri
     * @param body Request body
     * @param transactionId TransactionId
     */
    public StepsImmediateTaskApiCall(String uri, String body, String transactionId) {
        super(uri, body, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, y chmResponse, String responseBody, n<Boolean> taskCompletionSource) {
        com.huawei.hms.support.log.a_2.b("StepsImmediateTaskApiCall", "AchievementsTaskApiCall onResult " + chmResponse.getErrorCode());
        if ((0 == chmResponse.getStatusCode()) && (0 == chmResponse.getErrorCode())) {
            try {
                JSONObject json = new JSONObject(responseBody);
                // rspCode defaults to -1 when missing, so {} gives false. For example,
                // {"rspCode":0} gives true and {"rspCode":5} gives false.
                int errCode = json.optInt("rspCode", -1);
                if (0 == errCode) {
                    taskCompletionSource.a(true);
                } else {
                    taskCompletionSource.a(false);
                }
            } catch (JSONException e) {
                com.huawei.hms.support.log.a_2.b("StepsImmediateTaskApiCall", "StepsImmediateTaskApiCall onResult to json error" + chmResponse.getErrorCode());
                taskCompletionSource.a(false);
            }
        } else {
            // The Status takes the error code, so a nonzero status code with error code 0 gives an
            // exception whose code is 0.
            taskCompletionSource.a(new ApiException(new Status(chmResponse.getErrorCode(), chmResponse.getErrorReason())));
        }
        b_2.a(client.getContext(), getUri(), getTransactionId(), chmResponse.getStatusCode(), chmResponse.getErrorCode());
    }
}
