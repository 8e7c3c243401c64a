/*
 * Probes an HTTPS endpoint in the background and records the outcome in the static available flag.
 * check clears the flag and starts a task that requests the URL. A 200 response yields 200, while
 * any other code or an IOException yields 0. onPostExecute runs on the UI thread and sets the flag
 * only for 200, so until it runs the flag reads false, and anything built earlier keeps that
 * value.
 */
package com.melnetro.zenvevel.speech.google;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

import melnetro.basecode.log.Logger;

public class GoogleServiceChecker {
    private static final String TAG = "GoogleServiceChecker";
    public static boolean available = false;

    public static void check() {
        available = false;
        GoogleServiceChecker checker = new GoogleServiceChecker();
        checker.startCheck();
    }

    public void startCheck() {
        CheckTokenTask checkTokenTask = new CheckTokenTask();
        // Each call creates a new cached thread pool for this single task.
        checkTokenTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private class CheckTokenTask extends AsyncTask<Void, Void, Integer> {
        private String URL = "https://www.googleapis.com/auth/cloud-platform";

        @Override
        protected Integer doInBackground(Void... params) {
            Logger.info(TAG, "Google service check start.");
            try {
                java.net.URL url = new URL(URL);
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                try {
                    int responseCode = httpConn.getResponseCode();
                    Logger.info(TAG, "Resp:" + responseCode);
                    String responseMessage = httpConn.getResponseMessage();
                    Logger.info(TAG, "Resp:" + responseMessage);
                    // 当响应值为200时，返回结果判断
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        return 200;
                    }
                } finally {
                    // The connection is closed in finally, so it is released on the 200 return as
                    // well as on other codes.
                    httpConn.disconnect();
                }
            } catch (IOException e) {
                Logger.e(TAG, "Google service is unavailable :" + e.getMessage());
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result != null && result == 200) {
                available = true;
            }
            Logger.info(TAG, "Google service check end.");
        }
    }
}
