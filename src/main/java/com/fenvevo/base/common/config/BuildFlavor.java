/*
 * Empty marker interface; the shown build flavor singletons implement it.
 */
package com.fenvevo.base.common.config;

public interface BuildFlavor {
}
