/*
 * Superscript title styles numbered 0 and 1, with VALUES caching values().
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpHeaderBarTitleSuperscriptTitleStyle(
    internal val attributeValue: Int
) {
    Normal(0),
    Swapped(1);

    companion object {
        val VALUES = values()
    }
}
