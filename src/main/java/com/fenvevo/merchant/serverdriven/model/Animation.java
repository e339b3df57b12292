/*
 * Holds an animation type string and its list of option strings, both read only through getters.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;

public class Animation implements Serializable {

    public List<String> mOptions;

    public String mType;

    @SuppressWarnings("DuplicatedCode")
    public List<String> getOptions() {
        return mOptions;
    }

    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        // Prints type before options, for example Animation{type='fade', options=[a, b]}.
        final StringBuilder sb = new StringBuilder("Animation{");
        sb.append("type='").append(mType).append('\'');
        sb.append(", options=").append(mOptions);
        sb.append('}');
        return sb.toString();
    }
}
