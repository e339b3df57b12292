package com.fenvevo.base.network.serverdriven.cube.json;

/**
 * Any failure to read or write JSON through a JsonHelper.
 */
public class JsonParsingException extends Exception {
    public JsonParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
