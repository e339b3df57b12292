/*
 * A function object that moves a KernelAutomator into the AUTH phase by setting its currentPhase.
 */
package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.emv.Phase

internal object AuthPhaseHandler : (KernelAutomator) -> Unit {
    override fun invoke(kernelAutomator: KernelAutomator) {
        kernelAutomator.currentPhase = Phase.AUTH
    }
}
