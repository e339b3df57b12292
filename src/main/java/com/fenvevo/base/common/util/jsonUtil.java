package com.fenvevo.base.common.util;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads and writes JSON-RPC messages by key, or by a dotted path such as "directive.params.progress"
 * for reads; a missing or mistyped value gives the default instead of an exception.
 */
public final class jsonUtil {
    private jsonUtil() {
    }

    private static Object find(JSONObject json, String path) {
        if (json == null || path == null) {
            return null;
        }
        Object current = json;
        for (String key : path.split("\\.")) {
            if (!(current instanceof JSONObject) || ((JSONObject) current).isNull(key)) {
                return null;
            }
            current = ((JSONObject) current).opt(key);
        }
        return current;
    }

    public static Object getObject(JSONObject json, String path, Object defaultValue) {
        Object value = find(json, path);
        return value != null ? value : defaultValue;
    }

    public static String getString(JSONObject json, String path, String defaultValue) {
        Object value = find(json, path);
        return value != null ? value.toString() : defaultValue;
    }

    public static String getString(JSONObject json, String path) {
        return getString(json, path, null);
    }

    public static Double getDouble(JSONObject json, String path, Double defaultValue) {
        Object value = find(json, path);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static Boolean getBool(JSONObject json, String path, Boolean defaultValue) {
        Object value = find(json, path);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static JSONArray getArrayObject(JSONObject json, String path) {
        Object value = find(json, path);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    /** Puts the value under the key; a null value is stored as JSON null. */
    public static void setValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot store " + key, e);
        }
    }

    public static void setString(JSONObject json, String key, String value) {
        setValue(json, key, value);
    }

    public static void setInt(JSONObject json, String key, int value) {
        setValue(json, key, value);
    }

    public static void setBool(JSONObject json, String key, boolean value) {
        setValue(json, key, value);
    }

    public static void setObject(JSONObject json, String key, Object value) {
        setValue(json, key, value);
    }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the message in a dialog; its button runs the action. */
    public static void showMessage(Context context, String message, String title, Runnable onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onOk != null) {
                        onOk.run();
                    }
                })
                .show();
    }
}
