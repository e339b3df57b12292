/*
 * Declares the JSON operations used for server-driven models: parsing a JSONObject or a string
 * into one object, an array-backed list or an RpcResult, and serializing an object to text. Each
 * operation reports failure as JsonParsingException.
 */
package com.fenvevo.base.network.serverdriven.cube.json;

import com.fenvevo.base.network.serverdriven.cube.model.RpcResult;

import java.util.List;

import org.json.JSONObject;

public interface JsonHelper {

    <T> T parse(JSONObject jsonObject, Class<T> tClass) throws JsonParsingException;

    <T> T parseModel(String json, Class<T> tClass) throws JsonParsingException;

    <T> List<T> parseModelList(String json, Class<T[]> tClassArray) throws JsonParsingException;

    RpcResult parseResult(String json) throws JsonParsingException;

    String toJsonString(Object object) throws JsonParsingException;
}
