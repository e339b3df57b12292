/*
 * Bundles a header bar with a flag for whether it manages navigation.
 */
package com.fenvevo.base.common.util

import com.fenvevo.designlib.circuitui.components.SumUpHeaderBar

data class SumUpHeaderBarConfiguration(
    val headerBar: SumUpHeaderBar,
    val managesOwnNavigation: Boolean,
)
