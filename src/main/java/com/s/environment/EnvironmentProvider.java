/*
 * Lazily supplies one shared Environment, setting Environment.DEFAULT on first access when none
 * has been assigned.
 */
package com.s.environment;

public abstract class EnvironmentProvider {
    public static Environment instance;

    public static Environment getInstance() {
        if (instance == null) {
            instance = Environment.DEFAULT;
        }
        return instance;
    }
}
