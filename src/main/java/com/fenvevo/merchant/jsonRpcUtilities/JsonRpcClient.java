/*
 * Turns an rpcAction into a JSON-RPC 2.0 request object and passes it to the subclass's
 * doJSONRequest for transport. callObject does not let a JsonRpcException escape. It converts it
 * into a response object with the request id and an error member, so callers read success and
 * failure from the same JSON shape.
 */
package com.fenvevo.merchant.jsonRpcUtilities;

import com.fenvevo.merchant.Network.rpcActions.rpcAction;
import com.fenvevo.merchant.Network.rpcProtocol;

import org.json.JSONObject;

public abstract class JsonRpcClient implements rpcProtocol {
	
	public static void setJsonRpcActionAttributes(rpcAction action, JSONObject jsonObject) {
		 
		jsonUtil.setString(jsonObject, "id", action.getRpcId());
		jsonUtil.setString(jsonObject, "method", action.getMethod());
		jsonUtil.setString(jsonObject, "jsonrpc", "2.0");
		
		JSONObject params = action.jsonObject();
		
		// params is added only when the action supplies one; otherwise the key is left out instead
		// of being set to null.
		if(params != null) {	
			jsonUtil.setObject(jsonObject,"params",params);
		}		
	}

	public JSONObject callObject(rpcAction request) {
		
		JSONObject jsonRequest = new JSONObject();	
		setJsonRpcActionAttributes(request, jsonRequest);	
		
		JSONObject result = null;
		
		try {

			result = doJSONRequest(jsonRequest, request.getTargetApi(), request.getMethod(), request.getBaseUrl());
			
		} catch (JsonRpcException e) {

			// The exception message appears twice, as error.message and error.data.message; code
			// is 0 unless the thrower set one.
			JSONObject error = new JSONObject();		
			JSONObject data = new JSONObject();
			jsonUtil.setString(data, "message", e.getMessage());
			jsonUtil.setObject(error,	"data", data);	
			jsonUtil.setString(error, "message", e.getMessage());
			jsonUtil.setInt(error, "code", e.getErrorCode());
			jsonUtil.setBool(error, "isIOException", e.isIOException());		
			
			result = new JSONObject();
			jsonUtil.setString(result, "id", request.getRpcId());
			jsonUtil.setObject(result, "error", error);
			
		} 

		return result;
	}

	public abstract JSONObject doJSONRequest(JSONObject jsonRequest,	String target, String method, String baseUrl) throws JsonRpcException;
}
