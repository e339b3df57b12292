/*
 * Returns the QrcStorage given at construction on every call; the scope and parameters are never
 * read.
 */
package com.zalsavel.android.qrc.venmo

import g4.QrcStorage
import r9.DefinitionParameters
import r9.DefinitionScope

internal class StorageSupplier(
    private val storage: QrcStorage,
) : (DefinitionScope, DefinitionParameters) -> QrcStorage {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): QrcStorage {
        return storage
    }
}
