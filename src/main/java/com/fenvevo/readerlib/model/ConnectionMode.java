package com.fenvevo.readerlib.model;

/**
 * Which link a reader uses; NOT_SET stands for no mode given.
 */
public enum ConnectionMode {
    CABLE,
    BLUETOOTH_SMART,
    NOT_SET,
}
