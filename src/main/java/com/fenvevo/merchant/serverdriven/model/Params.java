/*
 * Collects request parameters in a map keyed by lower-case strings. Enum keys are stored under
 * their lower-cased names, and putPropertyByFieldRef maps a form field reference onto a known Key
 * where one matches, or otherwise stores it under its lower-cased reference. Lookups by Key or
 * PassThroughKey lower-case the name the same way, so both paths land on the same map entry.
 */
package com.fenvevo.merchant.serverdriven.model;

import com.fenvevo.android.logging.Log;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Params implements Serializable {

    public enum Key {
        SWITCH_REF,
        SWITCH_VALUE,
        CUSTOMER_MOBILE_PHONE,
        CUSTOMER_EMAIL_ADDRESS,
        PAYMENT_TYPE,
        SIGNATURE,
        TRANSACTION_CODE
    }

    public enum PassThroughKey {
        INSTALLMENTS
    }

    public Map<String, Object> mParams = new HashMap<>();

    private Key findMatchingKeyValue(String value) {
        // Enum.valueOf matches case exactly and throws on an unknown name; the exception is turned
        // into a log line and a null result.
        try {
            return Key.valueOf(value);
        } catch (IllegalArgumentException exception) {
            Log.e("Unknown key from field mapping: " + value);
            return null;
        }
    }

    public Params() {

    }

    public Params(final Key key, final Object value) {
        this();
        put(key, value);
    }

    public Object get(final Key key) {
        return mParams.get(key.name().toLowerCase());
    }

    public Collection<String> getKeys() {
        return mParams.keySet();
    }

    public boolean hasKey(final Key key) {
        return mParams.containsKey(key.name().toLowerCase());
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public boolean isKnownKeyParam(String key) {
        // Passes the key on unchanged, so "switch_ref" is not found and is logged, while
        // "SWITCH_REF" is found.
        return findMatchingKeyValue(key) != null;
    }

    public void put(final Key key, final Object value) {
        mParams.put(key.name().toLowerCase(), value);
    }

    public void putPropertyByFieldRef(String fieldRef, final Object value) {
        // Upper-cases the reference before matching, so "Customer_Email_Address" resolves to
        // CUSTOMER_EMAIL_ADDRESS and is stored as "customer_email_address". fieldRef must be
        // non-null.
        final Key key = findMatchingKeyValue(fieldRef.toUpperCase());
        if (key != null) {
            put(key, value);
        } else {
            // Unknown references, for example "Zip", are logged and still kept, under "zip".
            mParams.put(fieldRef.toLowerCase(), value);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            // Each entry prints as "{key:value},", so the output ends with a comma and is empty
            // when there are no entries.
            sb.append("{").append(entry.getKey()).append(":").append(entry.getValue()).append("},");
        }
        return sb.toString();
    }

    public Object get(PassThroughKey key) {
        return mParams.get(key.name().toLowerCase());
    }

    public void put(final Map<String, Object> fields) {
        for(Map.Entry<String, Object> entry : fields.entrySet()) {
            this.putPropertyByFieldRef(entry.getKey(), entry.getValue());
        }
    }

    public Object get(String ref) {
        // Uses the string as given, without lower-casing, so it only finds entries whose stored
        // key matches exactly.
        return mParams.get(ref);
    }

}
