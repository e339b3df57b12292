/*
 * Visual and interaction states a text field can be shown in.
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpTextFieldState {
    DEFAULT,
    FOCUSED,
    READ_ONLY,
    DISABLED,
    ERROR,
    CONFIRM,
    WARNING
}
