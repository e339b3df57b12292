package com.fenvevo.base.common.config;

/**
 * Holds no members here.
 */
public final class BuildConfiguration {
}
