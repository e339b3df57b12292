/*
 * Holds a string-keyed map of values that travel with a server-driven flow, with every key stored
 * in lower case. Names that match a Key constant are routed through put(Key, ...). Any other name
 * is still stored, lower-cased, after a debug log. Reads by Key or PassThroughKey lower-case the
 * constant name in the same way, but get(String) looks up the raw string, so callers must pass the
 * lower-case form.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.Nullable;

import com.fenvevo.android.logging.Log;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Params implements Serializable {

    private Map<String, Object> mParams = new HashMap<>();

    public Params() {

    }

    public Params(Key key, Object value) {
        this();
        put(key, value);
    }

    @Nullable
    public Object get(Key key) {
        return mParams.get(key.name().toLowerCase());
    }

    @Nullable
    public Object get(String key) {
        return mParams.get(key);
    }

    public void put(Key key, Object value) {
        mParams.put(key.name().toLowerCase(), value);
    }

    /**
     * No put overload takes a PassThroughKey, so in this class these values arrive only as unknown
     * field refs, e.g. "INSTALLMENTS" stored as "installments".
     */
    public Object get(PassThroughKey key) {
        return mParams.get(key.name().toLowerCase());
    }

    public void put(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry: params.entrySet()) {
            putPropertyByFieldRef(entry.getKey(), entry.getValue());
        }
    }

    @Nullable
    private Key findMatchingKeyValue(String fieldRefName) {
        try {
            // valueOf needs the exact constant name, so "SWITCH_REF" matches but "switch_ref"
            // fails, logs an error and yields null.
            return Key.valueOf(fieldRefName);
        } catch (IllegalArgumentException e) {
            Log.e("Unknown key from field mapping: " + fieldRefName);
            return null;
        }
    }

    public Collection<String> getKeys() {
        return mParams.keySet();
    }

    public boolean hasKey(Key key) {
        return mParams.containsKey(key.name().toLowerCase());
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public enum Key {
        SWITCH_REF,      // passes value of switch selected
        SWITCH_VALUE,    // passes switch value
        CUSTOMER_MOBILE_PHONE,
        CUSTOMER_EMAIL_ADDRESS,
        PAYMENT_TYPE,    // passes payment type
        SIGNATURE,
        TRANSACTION_CODE,
        SALE_ID,         // passes sale id
        REFUND_ID,      // passes refund id
        REFUND_TRANSACTION_CODE
    }

    public enum PassThroughKey {
        INSTALLMENTS,
        PROCESS_AS,
    }

    /**
     * The name is not upper-cased here, so a lower-case ref counts as unknown even though
     * putPropertyByFieldRef would accept it.
     */
    public boolean isKnownKeyParam(String fieldRefName) {
        return findMatchingKeyValue(fieldRefName) != null;
    }

    public void putPropertyByFieldRef(String fieldRef, Object value) {
        // Example: "Switch_Ref" becomes "SWITCH_REF", matches Key.SWITCH_REF and is stored as
        // "switch_ref"; "tip_amount" matches nothing and is stored as "tip_amount" by the else
        // branch.
        Key fieldKey = findMatchingKeyValue(fieldRef.toUpperCase());
        if (fieldKey != null) {
            put(fieldKey, value);
        } else {
            // add field as a regular param
            Log.d("Additional parameter added (no validation)" + fieldRef);
            mParams.put(fieldRef.toLowerCase(), value);
        }
    }

    @Override
    public String toString() {
        // Yields entries like {switch_ref:true},{sale_id:42}, with a trailing comma and in HashMap
        // order; an empty map gives "".
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry: mParams.entrySet()) {
            builder.append("{");
            builder.append(entry.getKey());
            builder.append(":");
            builder.append(entry.getValue());
            builder.append("},");
        }
        return builder.toString();
    }
}
