/*
 * Sends JSON-RPC requests as HTTP POST through OkHttp and turns HTTP and parsing failures into
 * JsonRpcException. doJSONRequest builds headers through addHeaders, then picks a per-call read
 * timeout and interceptors on a copy of the shared client. It executes the call synchronously and
 * routes the status through the 515, client-error and server-error handlers, each of which logs
 * through JsonRpcLogger and throws. A body that is not a JSON object, or whose result member fails
 * resultIsValidJSON, goes to handleBrokenResult. The base class callObject builds the request
 * object and converts any JsonRpcException thrown here into an error response.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import android.os.Build;
import android.text.TextUtils;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.android.logging.Log;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.base.common.util.jsonUtil;
import com.fenvevo.merchant.jsonRpcUtilities.JsonRpcException;
import com.fenvevo.base.network.helper.GetDefaultUserAgentUseCase;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.core.system.environment.EnvironmentProvider;
import com.fenvevo.identity.login.network.LoginInterceptor;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ResponseExtensionsKt;
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;
import com.fenvevo.merchant.reader.network.ScreenAndReaderCommandsInterceptor;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRpcHttpReaderClient extends JsonRpcReaderClient {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String CONTENT_TYPE_JSON = "application/json";
    private static final String AUTHORIZATION_KEY = "Authorization";
    /**
     * Read timeout for calls that match none of the special cases in doJSONRequest; it is in
     * milliseconds, while the other branches use seconds.
     */
    private static final int TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT = 10000;
    private final Analytics mAnalyticsTracker;
    private final JsonRpcLogger mJsonRpcLogger;
    /**
     * Base client for every call; doJSONRequest derives a per-call client from it, so timeouts and
     * interceptors added there never accumulate on this instance.
     */
    private final OkHttpClient mHttpClient;
    private final ReaderObservabilityAdapterApi mObservabilityAdapter;
    private final ResourceProvider mResourceProvider;
    private final DeviceInformation mDeviceInformation;
    private final OrderModel mOrderModel;
    private final EnvironmentHandler mEnvironmentHandler;
    private final String mUserAgent;

    /**
     * Constructs the {@link JsonRpcHttpReaderClient}.
     *
     * @param httpClient              OkHttp client
     * @param deviceInformation       Device Information
     */
    @Inject
    public JsonRpcHttpReaderClient(Analytics mAnalyticsTracker,
                                   ReaderObservabilityAdapterApi mObservabilityAdapter,
                                   ResourceProvider mResourceProvider,
                                   JsonRpcLogger mJsonRpcLogger,
                                   OkHttpClient httpClient,
                                   DeviceInformation deviceInformation,
                                   GetDefaultUserAgentUseCase getDefaultUserAgentUseCase,
                                   EnvironmentHandler environmentHandler,
                                   OrderModel orderModel) {
        this.mAnalyticsTracker = mAnalyticsTracker;
        this.mObservabilityAdapter = mObservabilityAdapter;
        this.mResourceProvider = mResourceProvider;
        this.mJsonRpcLogger = mJsonRpcLogger;
        this.mDeviceInformation = deviceInformation;
        this.mEnvironmentHandler = environmentHandler;
        this.mOrderModel = orderModel;
        // newBuilder().build() creates a separate client with the same settings; in OkHttp such
        // clients share the connection pool and dispatcher of the injected one.
        this.mHttpClient = httpClient.newBuilder()
                .build();
        // The user agent is chosen once, at construction: SDK mode uses a fixed SDK product token,
        // otherwise the app version name from the injected use case's device information. Both end
        // with the Android release, e.g. android/13, and a later change of SDK mode does not
        // affect this instance.
        if (ReaderModuleCoreState.Instance().isSDK()) {
            this.mUserAgent = "sumupsdk/7.1.0 android/" + Build.VERSION.RELEASE;
        } else {
            this.mUserAgent = "sumup/" + getDefaultUserAgentUseCase.deviceInformation.appVersionName + " android/" + Build.VERSION.RELEASE;
        }
    }

    /**
     * Adds the correct headers and builds the url to the request builder.
     *
     * @param targetApi      the target api, for example "payment"
     * @param baseUrl        the base url
     * @param requestBuilder the OkHttp request builder to add headers to.
     * @return the request builder for further chaining
     */
    private Request.Builder addHeaders(String targetApi, String baseUrl, Request.Builder requestBuilder) {
        // The URL is plain concatenation, so baseUrl must end with the separator: a base ending in
        // /api/ with target payment gives .../api/payment. Accept-Language uses Locale.toString,
        // which yields underscore forms such as en_US. In SDK mode the client id and version name
        // headers carry fixed SDK values instead of the app's own.
        return requestBuilder.url(baseUrl + targetApi)
                .addHeader("Content-Type", CONTENT_TYPE_JSON)
                .addHeader("Accept", CONTENT_TYPE_JSON)
                .addHeader("User-Agent", mUserAgent)
                .addHeader("x-sumup-device-id", mDeviceInformation.deviceId)
                .addHeader("x-sumup-device-model", mDeviceInformation.deviceModel)
                .addHeader("x-sumup-device-manufacturer", mDeviceInformation.deviceManufacturer)
                .addHeader("x-sumup-device-system-name", mDeviceInformation.deviceName)
                .addHeader("x-sumup-device-system-version", mDeviceInformation.systemVersion)
                .addHeader("x-sumup-client-id", ReaderModuleCoreState.Instance().isSDK() ? "com.fenvevo.merchant.reader.sdk" : mDeviceInformation.bundleIdentifier)
                .addHeader("x-sumup-client-version-code", Integer.toString(mDeviceInformation.appVersionCode))
                .addHeader("x-sumup-client-version-name", ReaderModuleCoreState.Instance().isSDK() ? "7.1.0" : mDeviceInformation.appVersionName)
                .addHeader("Accept-Language", Locale.getDefault().toString());
    }

    /**
     * Handle the broken JSON that is returned from the server when an unexpected exception has occurred
     *
     * @param jsonRpcRequest The JSON sent to the SumUp cube
     * @param urlString URL hit by the calling process
     * @param jsonResponse The JSON received from the cube
     * @param response Response from {@link okhttp3.OkHttpClient}
     * @param e The exception that occurs during client-side processing
     */
    private void handleBrokenResult(final JSONObject jsonRpcRequest,
                                    final String urlString,
                                    final JSONObject jsonResponse,
                                    final Response response,
                                    final Exception e) throws JsonRpcException {
        // Reached both when the body could not be parsed (jsonResponse null) and when it parsed
        // but its result member failed resultIsValidJSON.
        String message = "Result is broken: " + jsonResponse;
        Log.d(message);
        // With no exception the failure was an invalid result rather than a parse error, so
        // JSONException is reported as the error class.
        Class httpStatusClass = e == null
                ? JSONException.class
                : e.getClass();
        mJsonRpcLogger.logCubeResultFromJsonResponse(urlString, response.code(), jsonRpcRequest, httpStatusClass, jsonResponse);
        // Always throws, so the caller never continues past this call; the user sees the generic
        // unexpected-response message.
        throw new JsonRpcException(
                mResourceProvider.context.getString(R.string.sumup_error_unexpected_response));
    }

    /**
     * Logs and creates an exception for a 4xx http status error.
     *
     * @throws JsonRpcException
     */
    private void handleClientErrors(final JSONObject jsonRpcRequest, final String cubeUrl, final Response response) throws JsonRpcException {
        Log.e("Received a client error: " + response.code());
        // Every client error uses this message and carries the real status as its error code, e.g.
        // a 401 yields code 401 with the text Forbidden request: 401.
        JsonRpcException exception = new JsonRpcException("Forbidden request: " + response.code());
        exception.setErrorCode(response.code());
        mJsonRpcLogger.logCubeResult(cubeUrl, response.code(), jsonRpcRequest, null, exception.getErrorCode());
        throw exception;

    }

    /**
     * Logs and creates an exception for a 5xx http status error.
     *
     * @throws JsonRpcException
     */
    private void handleServerErrors(final JSONObject jsonRpcRequest, final String cubeUrl, final Response response) throws JsonRpcException {
        Log.e("Received error from server: " + response.code());
        // The status becomes the error code, so callObject can report e.g. 503 to the caller.
        JsonRpcException exception = new JsonRpcException("Server Error: " + response.code());
        exception.setErrorCode(response.code());
        mJsonRpcLogger.logCubeResult(cubeUrl, response.code(), jsonRpcRequest, null, exception.getErrorCode());
        throw exception;
    }

    /**
     * Logs and creates an exception for a 515 http status error.
     *
     * @param jsonRpcRequest The JsonRpcRequest received by the client
     * @param urlString The API called
     * @param response The response from {@link okhttp3.OkHttpClient}
     * @throws JsonRpcException
     */
    private void handleServerMaintenanceError(final JSONObject jsonRpcRequest, final String urlString, final Response response) throws JsonRpcException {
        JsonRpcException exception = new JsonRpcException("Server Maintenance");
        // The code is the literal 515 rather than the response status; doJSONRequest only calls
        // this when the status is 515, so both agree.
        exception.setErrorCode(515);
        mJsonRpcLogger.logCubeResult(urlString, response.code(), jsonRpcRequest, null, exception.getErrorCode());
        throw exception;
    }

    /**
     * Accepts the result member if its string form parses as a JSON object or array, equals ok in
     * any case, or is stored as a Boolean. A result of true fails both parses and the ok test,
     * then passes the Boolean cast; a value of another type fails the cast and returns false. Only
     * the top-level result member is inspected, not its nested contents.
     */
    public static boolean resultIsValidJSON(JSONObject responseJObject) {
        final String valueAsString = jsonUtil.getString(responseJObject, "result", null);

        try {
            new JSONObject(valueAsString);
            //if it passes, fine
        } catch (JSONException e) {
            //could be an array, try.
            try {
                new JSONArray(valueAsString);
            } catch (JSONException e2) {
                //seems to be invalid json, but could be ok since this can be "ok"
                if (valueAsString.equalsIgnoreCase("ok")) {
                    return true;
                } else {
                    //could be a bool
                    try {
                        Boolean valueBool = (Boolean) jsonUtil.getObject(responseJObject, "result", null);
                        if (valueBool == null) {
                            //found nothing
                            return false;
                        }
                    } catch (ClassCastException e3) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public JSONObject doJSONRequest(final JSONObject jsonRpcRequest,
                                    final String targetApi,
                                    final String method,
                                    final String baseUrl,
                                    final String authToken) throws JsonRpcException {
        // Stays null when the body is not a JSON object; that null is what routes the call into
        // handleBrokenResult.
        JSONObject jsonRpcResponse = null;
        final OkHttpClient.Builder mHttpClientBuilder = mHttpClient.newBuilder();
        Request.Builder httpRequestBuilder = addHeaders(targetApi, baseUrl, new Request.Builder());
        // The token is sent exactly as given, so any scheme prefix must already be part of
        // authToken.
        if (authToken != null) {
            httpRequestBuilder.addHeader(AUTHORIZATION_KEY, authToken);
        }
        final String clientUniqueTransactionId = mOrderModel.getClientUniqueTransactionId();
        // TextUtils.isEmpty treats null and empty alike, so the transaction header appears only
        // while the order model holds an id.
        if (!TextUtils.isEmpty(clientUniqueTransactionId)) {
            httpRequestBuilder = httpRequestBuilder.addHeader("X-Transaction-Id", clientUniqueTransactionId);
        }

        // Branch order decides the timeout. Any base URL containing the hardware URL gets 60 s
        // whatever the method. Then payment with getTransactionStatus gets 20 s, and only after
        // that does any other payment call, or a checkout method on any API, get 160 s. auth gets
        // 20 s, and everything else 10 s. Swapping the second and third tests would give status
        // polls 160 s.
        if (baseUrl.contains(((EnvironmentProvider) mEnvironmentHandler).getCurrentEnvironment().getHardwareUrl())) {
            mHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        } else if (targetApi.equals("payment") && method.equals("getTransactionStatus")) {
            mHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        } else if (targetApi.equals("payment") || method.equals("checkout")) {
            mHttpClientBuilder.readTimeout(160, TimeUnit.SECONDS);
        } else if (targetApi.equals("auth")) {
            mHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        } else {
            mHttpClientBuilder.readTimeout(TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT, TimeUnit.MILLISECONDS);
        }
        // Interceptors go on the per-call builder, so each request gets fresh instances and the
        // shared client never carries them.
        mHttpClientBuilder.addInterceptor(new ScreenAndReaderCommandsInterceptor(mObservabilityAdapter, ((EnvironmentProvider) mEnvironmentHandler).getCurrentEnvironment().getHardwareUrl()));

        if (method.equals("login")) {
            mHttpClientBuilder.addInterceptor(new LoginInterceptor());
        }
        final OkHttpClient httpClient = mHttpClientBuilder.build();
        final String json = jsonRpcRequest.toString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        final Request request = httpRequestBuilder.post(body).build();

        Response response;
        try {
            // execute blocks the calling thread until the response arrives or the chosen read
            // timeout expires, so on Android this must not run on the main thread.
            response = httpClient.newCall(request).execute();
            // 515 is tested before the generic status checks so it gets the maintenance message
            // instead of the client or server error text; each handler ends by throwing a
            // JsonRpcException.
            if (response.code() == 515) {
                handleServerMaintenanceError(jsonRpcRequest, baseUrl, response);
                return jsonRpcRequest;
            }
            if (ResponseExtensionsKt.isClientError(response)) {
                handleClientErrors(jsonRpcRequest, baseUrl, response);
                return jsonRpcRequest;
            }
            if (ResponseExtensionsKt.isServerError(response)) {
                handleServerErrors(jsonRpcRequest, baseUrl, response);
                return jsonRpcRequest;
            }
            // The whole body is read as one string; text that is not a JSON object leaves
            // jsonRpcResponse null and keeps the exception for logging.
            String result = response.body().string();
            Exception ex = null;
            try {
                jsonRpcResponse = new JSONObject(result);
            } catch (Exception e) {
                ex = e;
            }
            // A response without a result member, such as one carrying only an error, is accepted
            // and returned to the caller as is.
            if (jsonRpcResponse == null ||
                    (jsonRpcResponse.has("result") &&
                            !resultIsValidJSON(jsonRpcResponse))) {
                // unparseable response or invalid result
                handleBrokenResult(jsonRpcRequest, baseUrl, jsonRpcResponse, response, ex);
            }
            mJsonRpcLogger.logCubeResultFromJsonResponse(baseUrl, response.code(), jsonRpcRequest, null, jsonRpcResponse);
        } catch (IOException e) {
            // A certificate failure may arrive as the cause of an IOException or as an
            // SSLException itself; both map to the certificate error message.
            Throwable cause = e.getCause();
            if ((cause instanceof CertificateException) || (e instanceof SSLException)) {
                Log.e("Certificate exception!", e.getClass().getSimpleName());
                JsonRpcException exception = new JsonRpcException(mResourceProvider.context.getString(R.string.sumup_app_certificate_error), e);
                mJsonRpcLogger.logCubeResult(baseUrl, null, jsonRpcRequest, e.getClass(), exception.getErrorCode());
                throw exception;
            } else {
                JsonRpcException exception = new JsonRpcException(mResourceProvider.context.getString(R.string.sumup_error_io), e);
                // This flag reaches callers as isIOException in the error object built by
                // callObject; no status is logged because no response exists.
                exception.setIOException(true);
                mJsonRpcLogger.logCubeResult(baseUrl, null, jsonRpcRequest, IOException.class, null);
                throw exception;
            }
        } catch (Exception e) {
            // A JsonRpcException arriving here is rethrown unchanged, keeping its error code;
            // anything else is logged with its class and wrapped in the unexpected-response
            // message.
            if (e instanceof JsonRpcException) {
                throw (JsonRpcException) e;
            } else {
                mJsonRpcLogger.logCubeResult(baseUrl, null, jsonRpcRequest, e.getClass(), null);
                throw new JsonRpcException(
                        mResourceProvider.context.getString(R.string.sumup_error_unexpected_response), e);
            }
        }

        return jsonRpcResponse;
    }
}
