/*
 * Hands out the CheckTimer owned by the activation manager as a definition function, ignoring both
 * the scope and the parameters.
 */
package com.zalsavel.android.qrc.venmo

import com.zalsavel.android.qrc.activation.QrcActivationManagerInternalImpl
import r9.DefinitionParameters
import r9.DefinitionScope
import u3.CheckTimer
import u3.QrcActivationManager

internal class CheckTimerProvider(
    private val activationManager: QrcActivationManager,
) : (DefinitionScope, DefinitionParameters) -> CheckTimer {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): CheckTimer {
        // Throws ClassCastException unless the manager is a QrcActivationManagerInternalImpl.
        return (activationManager as QrcActivationManagerInternalImpl).checkTimer
    }
}
