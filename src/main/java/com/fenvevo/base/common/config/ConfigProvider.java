/*
 * Declares no members, so it places no requirement on implementers.
 */
package com.fenvevo.base.common.config;

public interface ConfigProvider {
}
