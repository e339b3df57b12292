/*
 * Combines two parent interfaces into one type, declaring nothing itself.
 */
package com.fenvevo.optimizely;

public interface Optimizely extends OptimizelyRemoteConfig, OptimizelyAnalytics {
}
