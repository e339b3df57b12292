/*
 * Two modal variants, primary and secondary, with no attached data.
 */
package com.fenvevo.designlib.circuitui.models

enum class SingleActionModal {
    PRIMARY,

    SECONDARY,
}
