/*
 * Static helpers over org.json: the set methods all funnel into setValue, and the typed get
 * methods all read through getObject, which walks a dotted path and falls back to null. Each typed
 * getter then checks the runtime type and returns its own default on a mismatch. sha256 is a
 * separate hashing helper.
 */
package com.fenvevo.base.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Null-safe reads and writes of JSON-RPC messages. A read takes a dotted path
 * ("directive.params.progress") and gives the default when any step is missing.
 */
public final class jsonUtil {

    private jsonUtil() {
    }

    public static void setValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // The JSONException from put, thrown for example for a NaN or infinite double, becomes
            // unchecked so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The typed setters only narrow what callers pass; each stores the value through setValue
     * unchanged.
     */
    public static void setString(JSONObject json, String key, Object value) {
        setValue(json, key, value);
    }

    public static void setObject(JSONObject json, String key, Object value) {
        setValue(json, key, value);
    }

    public static void setInt(JSONObject json, String key, int value) {
        setValue(json, key, value);
    }

    public static void setBool(JSONObject json, String key, boolean value) {
        setValue(json, key, value);
    }

    public static Object getObject(JSONObject json, String path, Object defaultValue) {
        if (json == null || path == null) {
            return defaultValue;
        }
        // Keys are split on literal dots, so a key that itself contains a dot can't be reached; a
        // path with no dot gives one key and the loop is skipped.
        String[] keys = path.split("\\.");
        JSONObject current = json;
        for (int i = 0; i < keys.length - 1; i++) {
            // Every step but the last must be an object; optJSONObject gives null for a missing
            // key or a non-object value, which ends in the default.
            current = current.optJSONObject(keys[i]);
            if (current == null) {
                return defaultValue;
            }
        }
        Object value = current.opt(keys[keys.length - 1]);
        // JSON null counts as missing, so {"x":null} read at "x" yields the default.
        return value == null || value == JSONObject.NULL ? defaultValue : value;
    }

    public static String getString(JSONObject json, String path) {
        return getString(json, path, null);
    }

    public static String getString(JSONObject json, String path, String defaultValue) {
        Object value = getObject(json, path, null);
        // Any non-null value becomes text: the number 5 gives "5", and a nested object gives its
        // JSON text.
        return value == null ? defaultValue : value.toString();
    }

    public static Double getDouble(JSONObject json, String path, Double defaultValue) {
        Object value = getObject(json, path, null);
        // Any Number widens to Double; the string "3" is not a Number and gives the default.
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : defaultValue;
    }

    public static Boolean getBool(JSONObject json, String path, Boolean defaultValue) {
        Object value = getObject(json, path, null);
        // Only a real boolean counts; the string "true" gives the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static JSONArray getArrayObject(JSONObject json, String path) {
        Object value = getObject(json, path, null);
        // Null when the path is missing or holds something other than an array.
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    /**
     * The SHA-256 digest of the text, in lower-case hex.
     */
    public static String sha256(String text) {
        try {
            // Encoding as UTF-8 makes the hash independent of the platform's default charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte prints it unsigned, so -1 becomes ff; each byte yields two
                // characters and the result is 64 long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this catch is treated as an impossible
            // state.
            throw new IllegalStateException(e);
        }
    }
}
