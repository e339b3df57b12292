/*
 * Exposes an optional header bar configuration, null when none is offered.
 */
package com.fenvevo.base.common.util

interface SumUpHeaderBarProvider {
    val toolbarConfiguration: SumUpHeaderBarConfiguration?
}
