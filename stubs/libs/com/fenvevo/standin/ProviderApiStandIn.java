/*
 * Answers each JSON-RPC call locally. A login checks the provider token with the backend over HTTP
 * and keeps the resulting merchant in an in-memory session map keyed by that token. A logout
 * removes that session, and a checkout needs one. A real payment server settles a charge by
 * processing the card, but a checkout here takes its SUCCESSFUL or FAILED status straight from the
 * request's approved flag and only makes a random transaction code. Sessions also last only as
 * long as this client instance.
 */
package com.fenvevo.standin;

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol;
import com.fenvevo.merchant.jsonRpcUtilities.JsonRpcException;
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the card-reader provider's sign-in and payment servers, which the reader SDK calls over
 * JSON-RPC (auth: login, logout; payment: checkout); they can't be had here, so this client answers in-process.
 * A login takes the provider access token the kiosk's backend issued: the backend stand-in says whether it is
 * live and whose it is (POST {@value #TOKEN_AUTHORITY}), and the token becomes the merchant's session. A
 * password login is refused, as no provider passwords are known here. A checkout needs a live session; it
 * records the reader's outcome and gives the transaction its code.
 */
public class ProviderApiStandIn extends JsonRpcReaderClient {

    static final String TOKEN_AUTHORITY = "https://api.donations.example/integrations/sumup/introspect-token";

    private static final int ERROR_INVALID_PARAMS = -32602;
    private static final int ERROR_METHOD_NOT_FOUND = -32601;
    private static final int ERROR_UNAUTHORIZED = 401;
    private static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final OkHttpClient mHttpClient = new OkHttpClient();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, JSONObject> mSessions = new HashMap<>();

    @Override
    public synchronized JSONObject doJSONRequest(JSONObject jsonRpcRequest, String targetApi, String method,
            String baseUrl, String authToken) throws JsonRpcException {
        try {
            JSONObject params = jsonRpcRequest.optJSONObject(rpcProtocol.PARAMS);
            String session = authToken == null ? null : authToken.substring("Bearer ".length());
            JSONObject result;
            switch (targetApi + "/" + method) {
                case rpcProtocol.TARGET_AUTH + "/" + rpcProtocol.METHOD_LOGIN:
                    result = login(params == null ? new JSONObject() : params);
                    break;
                case rpcProtocol.TARGET_AUTH + "/logout":
                    mSessions.remove(session);
                    result = new JSONObject();
                    break;
                case rpcProtocol.TARGET_PAYMENT + "/" + rpcProtocol.METHOD_CHECKOUT:
                    result = checkout(mSessions.get(session), params == null ? new JSONObject() : params);
                    break;
                default:
                    throw error(ERROR_METHOD_NOT_FOUND, "Unknown method " + targetApi + "/" + method);
            }
            return new JSONObject()
                    .put(rpcProtocol.JSON_RPC, rpcProtocol.JSON_RPC_VERSION)
                    .put(rpcProtocol.ID, jsonRpcRequest.opt(rpcProtocol.ID))
                    .put("result", result);
        } catch (JSONException e) {
            throw new JsonRpcException("Malformed message", e);
        }
    }

    private JSONObject login(JSONObject params) throws JsonRpcException, JSONException {
        String accessToken = params.optString(rpcProtocol.ATTR_ACCESS_TOKEN, null);
        if (accessToken == null) {
            throw error(ERROR_UNAUTHORIZED, "Invalid username or password");
        }
        JSONObject owner = introspect(accessToken);
        if (!owner.optBoolean("active")) {
            throw error(ERROR_UNAUTHORIZED, "Access token invalid or expired");
        }
        JSONObject merchant = new JSONObject()
                .put("merchant_code", owner.getString("accountId"))
                .put("business_name", owner.getString("merchantName"))
                .put("currency", owner.getString("currency"));
        mSessions.put(accessToken, merchant);
        JSONObject settings = new JSONObject()
                .put(rpcProtocol.SETTINGS_READER_PAYMENT, "ON")
                .put(rpcProtocol.SETTING_READER_OFFLINE_PAYMENT, "OFF");
        return new JSONObject()
                .put(rpcProtocol.ATTR_ACCESS_TOKEN, accessToken)
                .put("business", merchant)
                .put(rpcProtocol.SETTINGS, settings);
    }

    private JSONObject checkout(JSONObject merchant, JSONObject params) throws JsonRpcException, JSONException {
        if (merchant == null) {
            throw error(ERROR_UNAUTHORIZED, "Access token invalid, log in again");
        }
        if (!params.has(rpcProtocol.ATTR_TRANSACTION_AMOUNT) || !params.has(rpcProtocol.ATTR_CURRENCY)) {
            throw error(ERROR_INVALID_PARAMS, "A checkout needs an amount and a currency");
        }
        JSONObject transaction = new JSONObject()
                .put(rpcProtocol.ATTR_TRANSACTION_TRANSACTION_CODE, transactionCode())
                .put(rpcProtocol.ATTR_TRANSACTION_STATUS, params.optBoolean("approved") ? "SUCCESSFUL" : "FAILED")
                .put(rpcProtocol.ATTR_TRANSACTION_AMOUNT, params.get(rpcProtocol.ATTR_TRANSACTION_AMOUNT))
                .put(rpcProtocol.ATTR_CURRENCY, params.getString(rpcProtocol.ATTR_CURRENCY))
                .put(rpcProtocol.ATTR_TRANSACTION_MERCHANT_CODE, merchant.getString("merchant_code"))
                .put(rpcProtocol.ATTR_TRANSACTION_CLIENT_TRANSACTION_ID,
                        params.optString(rpcProtocol.ATTR_TRANSACTION_CLIENT_TRANSACTION_ID, null))
                .put("card_type", params.optString("card_type", null))
                .put("card_last_4_digits", params.optString("card_last_4_digits", null));
        return new JSONObject().put(rpcProtocol.ATTR_TRANSACTION, transaction);
    }

    private JSONObject introspect(String accessToken) throws JsonRpcException {
        Request request = new Request.Builder()
                .url(TOKEN_AUTHORITY)
                .post(RequestBody.create("{\"token\":" + JSONObject.quote(accessToken) + "}",
                        MediaType.get("application/json")))
                .build();
        try (Response response = mHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw error(response.code(), "Token check failed: HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            JsonRpcException failure = new JsonRpcException("Sign-in service unreachable: " + e.getMessage(), e);
            failure.setIOException(true);
            throw failure;
        }
    }

    private String transactionCode() {
        StringBuilder code = new StringBuilder("T");
        for (int i = 0; i < 9; i++) {
            code.append(CODE_ALPHABET.charAt(mRandom.nextInt(CODE_ALPHABET.length())));
        }
        return code.toString();
    }

    private static JsonRpcException error(int code, String message) {
        JsonRpcException exception = new JsonRpcException(message);
        exception.setErrorCode(code);
        return exception;
    }
}
