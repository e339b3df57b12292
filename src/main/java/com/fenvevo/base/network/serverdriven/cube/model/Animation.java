/*
 * Holds an animation's type string and its list of option strings, exposes both through getters,
 * and prints both in toString.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;
import java.util.List;

public class Animation implements Serializable {

    String mType;
    List<String> mOptions;

    public List<String> getOptions() {
        return mOptions;
    }

    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "Animation{" +
                "type='" + mType + '\'' +
                ", options=" + mOptions +
                '}';
    }
}
