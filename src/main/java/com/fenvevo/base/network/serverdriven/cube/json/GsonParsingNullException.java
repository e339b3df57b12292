package com.fenvevo.base.network.serverdriven.cube.json;

/**
 * Null input given to GsonHelper.
 */
public class GsonParsingNullException extends Exception {
    public GsonParsingNullException() {
        super("Nothing to parse: the input is null");
    }
}
