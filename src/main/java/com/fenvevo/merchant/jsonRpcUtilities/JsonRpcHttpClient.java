/*
 * Sends a JSON-RPC request as an HTTP POST and returns the parsed JSON response. mHttpClient is
 * derived once in the constructor. Each doJSONRequest builds its own client from it, picks a
 * timeout from the base URL, target and method, and adds a ScreenAndReaderCommandsInterceptor.
 * After the call it logs sizes, reports the duration to mTracker and checks the body. Every
 * failure leaves as a JsonRpcException.
 */
package com.fenvevo.merchant.jsonRpcUtilities;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Network.ScreenAndReaderCommandsInterceptor;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.util.StringUtils;
import com.fenvevo.merchant.util.Utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import l.b0;
import l.c0;
import l.e;
import l.t;
import l.v;
import l.x;
import l.y;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRpcHttpClient extends JsonRpcClient {
	
	public static final int TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT = 10000;
	public final v  mHttpClient;
	
    // JSONObject.toString() indent parameter value. Pretty print the JSON.
	public static final int JSON_INDENTATION_SPACES = 3;
	
	public static final String CONTENT_TYPE_JSON = "application/json";
	public static final t MEDIA_TYPE_JSON = t.b(CONTENT_TYPE_JSON + "; charset=utf-8");
	public static final String USER_AGENT_NAME = (CoreState.isSDK() ? "sumupsdk" : "sumup") + "/3.2.2" + " android/" + Build.VERSION.RELEASE;

	@Inject
	public EventTracker	mTracker;

	@Inject
	public JsonRpcHttpClient(v httpClient) {

		if (httpClient == null) {
			throw new NullPointerException();
		}

		v.b builder = new v.b(httpClient);

		// Only in proxy mode does the builder get an HTTP Proxy, with a port parsed by
		// Utils.asInt.
		if (CoreState.isProxyMode()) {
			final int port = Utils.asInt(StringUtils.getAltString("", "8888"));
			builder.b_4 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("", port));
		}

		mHttpClient = new v(builder);
	}

	/*
	* Convert url to key: the first label of the host, if the host is not an IP address
	* */
	public static String getBackendFromUri(URI uri) {
		if (uri == null)
			return null;
		String[] splits = uri.getHost().split("\\.");
		if (splits.length < 2 || TextUtils.isDigitsOnly(splits[0]))
			return null;
		final String subdomain = splits[0].toLowerCase(Locale.ENGLISH);
		return subdomain;
	}

	@Override
	public JSONObject doJSONRequest(JSONObject jsonRequest, String target, String method, String baseUrl) throws JsonRpcException {

		// Each call seeds a fresh builder from mHttpClient, so the timeout and interceptor chosen
		// below go into a new client and mHttpClient is never reassigned.
		final v.b builder = new v.b( mHttpClient);
		final y.a reqBuilder = new y.a();

		reqBuilder.e(baseUrl + target);
		reqBuilder.a("Content-Type", CONTENT_TYPE_JSON);
		reqBuilder.a("Accept", CONTENT_TYPE_JSON);
		reqBuilder.a("User-Agent", USER_AGENT_NAME);
		reqBuilder.a("Accept-Language", Locale.getDefault().toString());

		final String clientId = OrderModel.Instance().getClientUniqueTransactionId();

		// The header is sent only when the current order has a non-empty client transaction id.
		if (!TextUtils.isEmpty(clientId)) {
			reqBuilder.a("X-Transaction-Id", clientId);
		}

		// Longer timeouts for the transaction gateway and for payment and checkout calls
		if (baseUrl.contains(CoreState.getApiTransactionGatewayUrl())) {
			// The branches are checked in order, so a gateway base URL gets 300 s even when the
			// target is payment. Only a non-gateway call with target payment or method checkout
			// gets 160 s.
			builder.a(300L, TimeUnit.SECONDS);
		} else if (target.equals("payment") || method.equals("checkout")) {
			builder.a(160L, TimeUnit.SECONDS);
		} else if(target.equals("auth")) {
			builder.a(20L, TimeUnit.SECONDS);
		} else {
			builder.a(TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT, TimeUnit.MILLISECONDS);
		}

		final ScreenAndReaderCommandsInterceptor commandInterceptor = new ScreenAndReaderCommandsInterceptor(CoreState.getApiTransactionGatewayUrl());
		builder.e.add(commandInterceptor);

		final v  client = new v(builder);

		final String jsonBody = jsonRequest.toString();

		final y request = reqBuilder.d("POST", b0.c( MEDIA_TYPE_JSON, jsonBody)).b();

		final String responseStr;
		final long requestDuration;

		try {
			URI uri = request.a_4.p();

			try {
				// Pretty-printing with a three-space indent can throw JSONException; in that case
				// the compact body built earlier is logged instead.
				Log.v(uri + " >>> " + jsonRequest.toString(JSON_INDENTATION_SPACES));
			} catch (JSONException e) {
				Log.v(uri + " >>> " + jsonBody);
			}

			final long requestStart = SystemClock.elapsedRealtime();
			Log.d(String.format("Sending request of size %d bytes to URL: %s with method: %s",
				request.d.a(), uri, method));

			final e call = client.b(request);
			final c0 response = ((x) call).b();
			requestDuration = SystemClock.elapsedRealtime()-requestStart;
			Log.d(String.format("Received result of size %d bytes in %d ms",
				response.l_3.a(), requestDuration));

			// The timing goes to mTracker only when getBackendFromUri finds a key, so IP-address
			// hosts are not tracked.
			String backend = getBackendFromUri(uri);
			if (backend != null) {
				mTracker.networkTiming(requestDuration, "rpc", backend, method);
			}

			// When response.h is 515, the body is never read. The thrown exception carries code
			// 515 and passes through the catch below unchanged.
			if  (response.h == 515) {
				final JsonRpcException rpcException = new JsonRpcException("Server Maintenance");
				rpcException.setErrorCode(515);
				throw rpcException;
			}

			responseStr = response.l_3.t();

			Log.v(uri + " <<< " + responseStr);

			// A body that is not a JSON object makes this throw JSONException, which the last
			// catch wraps as an unexpected-response error.
			final JSONObject json = new JSONObject(responseStr);

			// Also check if the result is mangled
			if (json.has("result") && !resultIsValidJSON(json)) {
				Log.e("Result is broken: " + json);
				throw new JsonRpcException(Utils.getString(R.string.sumup_error_unexpected_response));
			}

			return json;

		}
		catch (IOException e) {

			// SSLException is itself an IOException, so it is tested first. It maps to code 8 with
			// the outdated-app message, while other I/O errors keep code 0 and set the I/O flag.
			if (e instanceof SSLException) {
				Log.e("Certificate exception!", e);
				JsonRpcException rpcExeption =  new JsonRpcException(Utils.getString(R.string.sumup_app_outdated), e);
				rpcExeption.setErrorCode(8);
				throw rpcExeption;
			} else {
				JsonRpcException rpcExeption =	new JsonRpcException(Utils.getString(R.string.sumup_error_io), e);
				rpcExeption.setIOException(true);
				throw rpcExeption;
			}
		} catch (Exception e) {
			// JsonRpcExceptions raised inside the try, for code 515 or a broken result, land here
			// and are rethrown as they are. Without this they would be wrapped again and lose
			// their code.
			if (e instanceof JsonRpcException) {
				throw (JsonRpcException)e;
			}
			throw new JsonRpcException(Utils.getString(R.string.sumup_error_unexpected_response), e);
		}
	}

	/**
	 * Test, if 'result' in the JSON object is valid.
	 *
	 * If it parses as a JSON object or array, it's valid.
	 * If it's the raw string "ok" or a raw boolean, it's valid.
	 * Anything else is not.
	 *
	 */
    public static boolean resultIsValidJSON(final JSONObject json) {
		// The forms are tried in turn: text like {"a":1} passes as an object, [1] passes as an
		// array, and OK passes in any letter case. Anything else passes only if jsonUtil.getBool
		// returns non-null.
		final String result = jsonUtil.getString(json, "result");
		try {
			new JSONObject(result);
			return true;
		} catch (JSONException e1) {
			try {
				new JSONArray(result);
				return true;
			} catch (JSONException e2) {
				// Raw string
				if (result.equalsIgnoreCase("ok")) {
					return true;
				} else {
					try {
						// Raw boolean
						return (jsonUtil.getBool(json, "result", null) != null);
					} catch (ClassCastException ex) {
						return false;
					}
				}
			}
		}
	}
}
