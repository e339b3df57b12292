/*
 * Returns the ReadersManager given at construction on every call, ignoring scope and parameters,
 * so every resolution gets that one object.
 */
package com.zalsavel.android.qrc.venmo

import p4.ReadersManager
import r9.DefinitionParameters
import r9.DefinitionScope

internal class InfoProviderSupplier(
    private val infoProvider: ReadersManager,
) : (DefinitionScope, DefinitionParameters) -> ReadersManager {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): ReadersManager {
        return infoProvider
    }
}
