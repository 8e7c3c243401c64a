package com.melnetro.zenvevel.data;

import com.google.gson.Gson;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import okhttp3.RequestBody;

/**
 * Turns a TradeGatewayInfo into an HTTP request body that carries a single tradeOrder string.
 */
public class TradeGatewayWrapInfo {
    public String tradeOrder;

    public TradeGatewayWrapInfo(String tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    /**
     * Serializes data to JSON with the app's Gson, passes that JSON to RSAUtils.encode, and wraps
     * the result as tradeOrder. The wrapper is serialized again, giving
     * {"tradeOrder":"<encoded>"}, and passed to string2RequestBody. Any exception is printed and
     * the method returns null, so callers must check for null before sending.
     */
    public static RequestBody getRequestBody(TradeGatewayInfo data) {
        Gson gson = MyApp.getInstance().getGson();
        try {
            return RequestBodyUtils.string2RequestBody(
                    gson.toJson(new TradeGatewayWrapInfo(
                            RSAUtils.encode(gson.toJson(data)))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
