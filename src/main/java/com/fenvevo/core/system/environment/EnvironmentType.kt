package com.fenvevo.core.system.environment

/**
 * The backends an SDK build can point at.
 */
enum class EnvironmentType {
    /**
     * Entry order fixes ordinal(); inserting a constant shifts the ordinals of the ones after it.
     */
    PRODUCTION,
    STAGING,
    THETA,
}
