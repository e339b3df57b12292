/*
 * Keyboard action choices for a text field: next, done or send.
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpTextFieldAction {

    NEXT,

    DONE,

    SEND
}
