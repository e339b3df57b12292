/*
 * Groups related input fields, keyed by name, under a type and a display order. DisplayType names
 * the card-entry parts, and its lower-case toString is the key that getField looks up in mFields.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FieldSet extends RefEntity implements Serializable {

    public enum DisplayType {
        NAME,
        NUMBER,
        EXPIRATION_MONTH,
        EXPIRATION_YEAR,
        CVV;

        public final String toString() {
            // Lower-cases the constant name, so EXPIRATION_MONTH becomes "expiration_month", the
            // form used as a key in mFields.
            return name().toLowerCase();
        }
    }

    public Map<String, Field> mFields;
    public String mType;
    public List<FieldSet.DisplayType> mDisplay;

    public List<FieldSet.DisplayType> getDisplay() {
        return mDisplay;
    }

    public Field getField(final FieldSet.DisplayType type) {
        // Needs mFields to be non-null; a missing key returns null.
        return mFields.get(type.toString());
    }

    public Map<String, Field> getFields() {
        return mFields;
    }

    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("FieldSet{");
        sb.append("fields=").append(mFields);
        sb.append(", type='").append(mType).append('\'');
        sb.append(", display=").append(mDisplay);
        sb.append('}');
        return sb.toString();
    }
}
