/*
 * Sends one analytics GET request off the main thread. The first argument is opened as a URL, and
 * reading the response code performs the request. A status other than HTTP 200, or an IOException,
 * is only logged. A connection that was opened is disconnected in the finally block, and the task
 * returns an empty string.
 */
package com.telvovel.ms.analytics;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class RequestTask extends AsyncTask<String, String, String> {
    private static final String TAG = RequestTask.class.getSimpleName();
    @Override
    protected String doInBackground(final String... uri) {
        HttpURLConnection con = null;
        try {
            URL url = new URL(uri[0]);
            con = (HttpURLConnection) url.openConnection();
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Timber.e("Failed to send analytics with url:" + uri[0]);
            }
        } catch (IOException e) {
            Timber.e(e, "Failed to send analytics");
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return "";
    }

    @Override
    protected void onPostExecute(final String result) {
        super.onPostExecute(result);
    }
}
