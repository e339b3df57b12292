package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;
import java.util.List;

/**
 * A section shown only while the referenced field holds one of the values.
 */
public class ToggleCondition implements Serializable {
    /**
     * Names the field whose value is compared against mValues.
     */
    public String mFieldRef;
    public List<String> mValues;
}
