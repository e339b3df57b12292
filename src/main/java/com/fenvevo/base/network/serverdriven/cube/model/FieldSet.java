/*
 * Groups named fields under a type and a display order; getField looks up a field by its display
 * kind. DisplayType.toString returns the lower-case constant name, and that string is the key used
 * in the field map.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FieldSet extends RefEntity implements Serializable {

    public enum DisplayType {
        NAME, NUMBER, EXPIRATION_MONTH, EXPIRATION_YEAR, CVV;

        @Override
        public String toString() {
            return this.name().toLowerCase();
        }
    }

    private Map<String, Field> mFields;
    private String mType;
    private List<DisplayType> mDisplay;

    public List<DisplayType> getDisplay() {
        return mDisplay;
    }

    /**
     * Map keys must be lower case; for example, EXPIRATION_MONTH looks up "expiration_month". A
     * missing key returns null, and a null map throws NullPointerException.
     */
    public Field getField(DisplayType key) {
        return mFields.get(key.toString());
    }

    public Map<String, Field> getFields() {
        return mFields;
    }

    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "FieldSet{"
                + "fields=" + mFields
                + ", type=" + "'" + mType + "'"
                + ", display=" + mDisplay
                + '}';
    }
}
