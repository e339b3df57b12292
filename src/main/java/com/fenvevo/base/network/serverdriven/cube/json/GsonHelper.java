/*
 * Implements JsonHelper with one Gson instance, built in the constructor and reused by every call.
 * Each method rejects null input by throwing GsonParsingNullException inside its try block. The
 * catch then wraps that, along with any Gson or conversion error, into a JsonParsingException that
 * copies the message and keeps the original as its cause. Callers therefore only need to handle
 * JsonParsingException.
 */
package com.fenvevo.base.network.serverdriven.cube.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvevo.merchant.Network.json.LowercaseEnumTypeAdapterFactory;
import com.fenvevo.base.network.serverdriven.cube.model.RpcResult;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

@kotlin.Deprecated(message = "Use proper Construction Injection, from `HiltBaseSerializationModule` and customize with `newBuilder` if needed")
public class GsonHelper implements JsonHelper {

    /**
     * Built once and never reassigned, so the naming strategy, the Pattern adapter and the
     * lower-case enum factory apply to every parse and serialization made through this helper.
     */
    private final Gson mGson;

    public GsonHelper() {
        mGson = new GsonBuilder()
                .setFieldNamingStrategy(new SumUpFieldNamingStrategy())
                .registerTypeAdapter(Pattern.class, new RegexPatternTypeAdapterFactory())
                .registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory())
                .create();
    }

    @Override
    public <T> T parse(JSONObject jsonObject, Class<T> tClass) throws JsonParsingException {
        try {
            if (jsonObject == null) {
                throw new GsonParsingNullException();
            }

            // Converts the org.json object back to text first, because Gson reads strings or
            // readers rather than JSONObject instances.
            return mGson.fromJson(jsonObject.toString(), tClass);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public <T> T parseModel(String json, Class<T> tClass) throws JsonParsingException {
        try {
            if (json == null) {
                throw new GsonParsingNullException();
            }

            return mGson.fromJson(json, tClass);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public <T> List<T> parseModelList(String json, Class<T[]> tClassArray) throws JsonParsingException {
        try {

            if (json == null) {
                throw new GsonParsingNullException();
            }

            T[] models = mGson.fromJson(json, tClassArray);

            // Arrays.asList returns a fixed-size list backed by the parsed array, so callers
            // cannot add or remove elements.
            return Arrays.asList(models);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public RpcResult parseResult(String json) throws JsonParsingException {
        try {
            if (json == null) {
                throw new GsonParsingNullException();
            }

            return mGson.fromJson(json, RpcResult.class);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }

    @Override
    public String toJsonString(Object object) throws JsonParsingException {
        try {
            // Rejecting null here gives the caller an exception instead of the JSON text null that
            // Gson would otherwise produce.
            if (object == null) {
                throw new GsonParsingNullException();
            }

            return mGson.toJson(object);
        } catch (Exception e) {
            throw new JsonParsingException(e.getMessage(), e);
        }
    }
}
