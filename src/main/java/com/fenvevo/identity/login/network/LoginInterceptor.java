/*
 * Slows down failed login calls on the network chain. intercept lets the call run, reads the whole
 * body as a string, and pulls an error code out of any JSON "error" object.
 * shouldDelayErrorResponse then decides whether to block for a fixed time. A fresh response is
 * rebuilt around the saved string, because reading the body used it up.
 */
package com.fenvevo.identity.login.network;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.fenvevo.android.logging.Log;
import com.fenvevo.base.network.serverdriven.cube.json.JsonHelperFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * OkHttp interceptor that delays failed login responses before they reach the client.
 */
public class LoginInterceptor implements Interceptor {

    /**
     * The server-driven API error code that triggers the delay even when the HTTP status is 2xx.
     */
    static final int CUBE_API_ERROR_CODE = -32003;
    /**
     * Ten seconds, in milliseconds, passed to SystemClock.sleep.
     */
    private static final int DELAY_LOGIN_ERROR_TIME_IN_MILLIS = 10_000;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d("Intercepting login call");

        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        ResponseBody originalResponseBody = originalResponse.body();

        // string() reads and closes the body stream, so from here on only this string holds the
        // payload.
        final String originalResponseBodyJson = originalResponseBody != null
                ? originalResponseBody.string()
                : null;

        Integer errorCode;
        // Only 2xx responses with a body are parsed; for other statuses the code is irrelevant
        // because the status alone triggers the delay.
        if (originalResponse.isSuccessful() && originalResponseBodyJson != null) {
            try {
                JSONObject jsonResponse = new JSONObject(originalResponseBodyJson);
                if (jsonResponse.has("error")) {
                    JSONObject errorObject = jsonResponse.getJSONObject("error");
                    com.fenvevo.base.network.serverdriven.cube.model.Error cubeError = JsonHelperFactory.getParser().parse(
                            errorObject, com.fenvevo.base.network.serverdriven.cube.model.Error.class);
                    errorCode = cubeError.getCode();
                } else {
                    errorCode = null;
                }
            } catch (Exception e) {
                // Malformed JSON or an unparsable error object is treated as having no error code,
                // so it never triggers a delay by itself.
                errorCode = null;
            }
        } else {
            errorCode = null;
        }

        if (shouldDelayErrorResponse(originalResponse.isSuccessful(), errorCode)) {
            // Hold back failed login responses before delivering them to the client.
            Log.d("Delaying login response");
            // Blocks the thread running the chain, not the UI, for the whole delay.
            SystemClock.sleep(DELAY_LOGIN_ERROR_TIME_IN_MILLIS);
        }

        // Rebuild the response with the original body string since it was consumed to just read the error code.
        return originalResponse.newBuilder()
                .body(originalResponseBodyJson != null
                        ? ResponseBody.create(originalResponseBody.contentType(), originalResponseBodyJson)
                        : null)
                .build();
    }

    /**
     * Example: a 500 gives true whatever the code; a 200 whose body holds code -32003 gives true;
     * a 200 with code -32000 or no error object gives false.
     */
    public boolean shouldDelayErrorResponse(
            boolean isResponseSuccessful,
            @Nullable Integer errorCode) {
        return !isResponseSuccessful
                || errorCode != null && errorCode == CUBE_API_ERROR_CODE;
    }
}
