/*
 * Each getParser call returns the one GsonHelper created when the class loads.
 */
package com.fenvevo.base.network.serverdriven.cube.json;

public class JsonHelperFactory {
    public static final JsonHelper JSON_HELPER = new GsonHelper();

    public static JsonHelper getParser() {
        return JSON_HELPER;
    }
}
