/*
 * Navigates only when the current destination defines the action, silently ignoring others.
 */
package com.fenvevo.base.common.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafe(direction: NavDirections) {
    // A repeated tap after navigation has already happened finds no such action and is dropped.
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) {
        navigate(direction)
    }
}
