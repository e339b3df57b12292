/*
 * Implements JsonHelper on one Gson instance configured with a custom field naming strategy and
 * lowercase enum handling. Each method rejects null input with GsonParsingNullException and wraps
 * any failure, including that one, in JsonParsingException carrying the cause's message. Parsing
 * from a JSONObject goes through its string form.
 */
package com.fenvevo.merchant.Network.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvevo.merchant.serverdriven.model.RpcResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GsonHelper implements JsonHelper {
    /**
     * Built once per helper and reused for every call; a Gson instance can be shared across
     * threads.
     */
    public final Gson mGson;

    public GsonHelper() {
        mGson = new GsonBuilder()
                .setFieldNamingStrategy(new SumUpFieldNamingStrategy())
                .registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory())
                .create();
    }

    @Override
    public <T> T parse(JSONObject jsonObject, Class<T> modelClass) throws JsonParsingException {
        try {
            if (jsonObject == null) {
                throw new GsonParsingNullException();
            }

            // The JSONObject is serialized to text and parsed again, so its data is processed
            // twice.
            return mGson.fromJson(jsonObject.toString(), modelClass);
        } catch (Exception e) {
            // Catching Exception also wraps the null-input exception, so callers only ever see
            // JsonParsingException.
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public <T> T parseModel(String jsonString, Class<T> modelClass) throws JsonParsingException {
        try {
            if (jsonString == null) {
                throw new GsonParsingNullException();
            }

            // A jsonString of "null" returns null from Gson rather than raising an exception.
            return mGson.fromJson(jsonString, modelClass);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public <T> List<T> parseModelList(String jsonString, Class<T[]> modelClass) throws JsonParsingException {
        try {
            if (jsonString == null) {
                throw new GsonParsingNullException();
            }

            // Gson fills an array of the element type, and Arrays.asList returns a fixed-size list
            // backed by it, so add or remove throws UnsupportedOperationException. For the input
            // "null", Gson returns a null array, Arrays.asList throws NullPointerException, and
            // that surfaces as JsonParsingException.
            return Arrays.asList(mGson.fromJson(jsonString, modelClass));
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public RpcResult parseResult(String jsonString) throws JsonParsingException {
        try {
            if (jsonString == null) {
                throw new GsonParsingNullException();
            }

            return mGson.fromJson(jsonString, RpcResult.class);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public String toJsonString(Object object) throws JsonParsingException {
        try {
            if (object == null) {
                throw new GsonParsingNullException();
            }

            return mGson.toJson(object);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }
}
