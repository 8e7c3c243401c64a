package com.melnetro.zenvevel.utils;

import android.content.Intent;
import android.net.Uri;

import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;

import java.util.List;

public class IntentUtils {

    private static final String SCHEME_HOST = "zenvevel://app";
    private static final String CHAR_SCHEME = "://";
    private static final String CHAR_PARAMETER = "?";

    public static String getMatchSuccessActivityIntent(String talkId, String avatar) {
        StringBuilder sb = new StringBuilder();
        sb.append(SCHEME_HOST)
                .append("/MatchSuccess")
                .append(CHAR_PARAMETER)
                .append(MatchSucceedActivity.getIntentParameter(talkId, avatar));
        return sb.toString();
    }

    public static String getMatchLightActivityIntent(String talkId, String avatar) {
        StringBuilder sb = new StringBuilder();
        sb.append(SCHEME_HOST)
                .append("/MatchLight")
                .append(CHAR_PARAMETER)
                .append(MatchSucceedActivity.getIntentParameter(talkId, avatar));
        return sb.toString();
    }

    /**
     * Names and values are paired by index, and mismatched lengths throw. Values are not
     * URL-encoded. For example, {"a","b"} with {"1","2"} gives "a=1&b=2", and empty arrays give
     * "".
     */
    public static String appendParameter(String[] parameterName, String[] parameter) {
        if (parameter.length != parameterName.length) {
            throw new RuntimeException("Parameter Not Allowed");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = parameter.length; i < length; i++) {
            sb.append(parameterName[i])
                    .append("=")
                    .append(parameter[i]);
            if (i != parameter.length - 1) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    /**
     * web must be non-null and include the leading slash, such as "/MatchSuccess", because getPath
     * returns the path with it. The segment check rejects URIs with no path.
     */
    public static boolean checkWeb(Intent intent, String web) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        List<String> pathSegments = uri.getPathSegments();
        return "zenvevel".equals(scheme)
                && "app".equals(host)
                && web.equals(path)
                && (pathSegments != null && pathSegments.size() > 0);
    }

}
