/*
 * Shared parameter keys for tagging events with a feature and a squad.
 */
package com.fenvevo.base.analytics.common

object CommonParams {
    const val FEATURE = "feature"
    const val SQUAD = "squad"
}
