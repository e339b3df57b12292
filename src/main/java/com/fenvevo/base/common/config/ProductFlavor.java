/*
 * Empty marker interface; the shown product flavor singletons implement it.
 */
package com.fenvevo.base.common.config;

public interface ProductFlavor {
}
