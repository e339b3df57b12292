/*
 * Int function that returns its argument unchanged, with no side effects.
 */
package com.fenvevo.designlib.circuitui.compose.component

private object AnimatedToastIdentityB : (Int) -> Int {
    override fun invoke(value: Int) = value
}
