/*
 * Fetches a URL with a GET request on the calling thread and throws IOException for any status
 * outside 200–299. The nested AsyncTask runs that fetch off the main thread, reads the body as a
 * string and reports the outcome to a caller-supplied callback. When proxy mode is on, the client
 * is built with an HTTP proxy set on its builder.
 */
package com.fenvevo.merchant.Network;

import android.os.AsyncTask;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.util.StringUtils;
import com.fenvevo.merchant.util.Utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import l.c0;
import l.v;
import l.x;
import l.y;

public class NetworkUtils {

    /**
     * Builds a GET request for the URL and delegates to the request overload, so both entry points
     * share the same proxy and status handling.
     */
    public static c0 downloadFile(String url) throws IOException {
        y.a builder = new y.a();
        builder.d("GET", null);
        builder.e(url);
        y request = builder.b();
        return downloadFile(request);
    }

    public static c0 downloadFile(y request) throws IOException {
        String.format("Downloading data from %s", request.a_4.p());
        v.b clientBuilder = new v.b();
        if (CoreState.isProxyMode()) {
            int port = Utils.asInt(StringUtils.getAltString("", "8888"));
            clientBuilder.b_4 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("", port));
        }
        v client = new v(clientBuilder);
        x call = (x) client.b(request);
        l.c0 response = call.b();

        int code = response.h;
        // Only a 2xx status counts as success; for example, 204 passes while 304 or 404 throw with
        // the response's string form in the message.
        boolean success = code >= 200 && code < 300;
        if (!success) {
            throw new IOException("Unexpected code " + response);
        }

        return response;
    }

    public static class DownloadTask extends AsyncTask<String, Void, String> {

        public interface Callback {
            void onSuccess(String value);

            void onError();

            void onCancelled();
        }

        /**
         * Receives one outcome per run: onSuccess or onError from onPostExecute, or onCancelled
         * when the task is cancelled.
         */
        public Callback mCallback;

        public DownloadTask(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onCancelled() {
            mCallback.onCancelled();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                c0 response = downloadFile(params[0]);
                if (response == null) {
                    return null;
                }
                return response.l_3.t();
            } catch (IOException e) {
                Log.e("Error during download: ", e);
            }

            return null;
        }

        @Override
        public void onPostExecute(String value) {
            if (value == null) {
                mCallback.onError();
            } else {
                mCallback.onSuccess(value);
            }
        }
    }
}
