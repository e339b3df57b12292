/*
 * Base JSON-RPC client. callObject turns an rpcAction into a JSON-RPC 2.0 request object and hands
 * it, with the action's target API, method, base URL and formatted token, to the subclass's
 * doJSONRequest. Any JsonRpcException from that call becomes an error response carrying the
 * action's id. Callers therefore receive a JSONObject either way and must check for an error
 * member.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import com.fenvevo.base.common.util.jsonUtil;
import com.fenvevo.merchant.jsonRpcUtilities.JsonRpcException;
import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol;
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction;

import org.json.JSONObject;

public abstract class JsonRpcReaderClient implements rpcProtocol {

    /**
     * Set some attributes for all requests
     * (the ones related to rpc version).
     *
     * @param actionToBeMade The rpcAction to be set for the rpc request.
     * @param request  The JSONObject to use for the request
     */
    private static void setJsonRpcActionAttributes(final rpcAction actionToBeMade,
                                                   final JSONObject request) {
        // The id comes from the action, so the error response built in callObject carries the same
        // id as the request.
        jsonUtil.setValue(request, "id", actionToBeMade.getRpcId());
        jsonUtil.setValue(request, "method", actionToBeMade.getMethod());
        jsonUtil.setValue(request, "jsonrpc", "2.0");
        final JSONObject params = actionToBeMade.jsonObject();
        // A null params object leaves the member out instead of sending null.
        if (params != null) {
            jsonUtil.setValue(request, "params", params);
        }
    }

    public JSONObject callObject(final rpcAction actionToBeMade) {
        final JSONObject request = new JSONObject();
        JSONObject result = null;

        setJsonRpcActionAttributes(actionToBeMade, request);
        try {
            result = doJSONRequest(request, actionToBeMade.getTargetApi(), actionToBeMade.getMethod(), actionToBeMade.getBaseUrl(), actionToBeMade.getFormattedAuthToken());
        } catch (JsonRpcException e) {
            // The message is stored at both error.message and error.data.message; code is the
            // exception's error code, e.g. 401 for a client error or 515 for maintenance, and
            // isIOException marks transport failures.
            final JSONObject error = new JSONObject();
            final JSONObject data = new JSONObject();
            jsonUtil.setValue(data, "message", e.getMessage());
            jsonUtil.setValue(error, "data", data);
            jsonUtil.setValue(error, "message", e.getMessage());
            jsonUtil.setValue(error, "code", e.getErrorCode());
            jsonUtil.setValue(error, "isIOException", e.isIOException());

            result = new JSONObject();
            jsonUtil.setValue(result, "id", actionToBeMade.getRpcId());
            jsonUtil.setValue(result, "error", error);

        }

        return result;
    }

    public abstract JSONObject doJSONRequest(final JSONObject jsonRpcRequest, final String targetApi, final String method, final String baseUrl, final String authToken) throws JsonRpcException;
}
