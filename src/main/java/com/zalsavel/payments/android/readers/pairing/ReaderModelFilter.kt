/*
 * Returns the catalog's reader models, in catalog order, that match at least one of the config's
 * identifiers, or an empty list if none match.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.readers.core.ReaderModel
import modelpicker.ReaderModelCatalog
import userconfig.ModelConfig

internal object ReaderModelFilter : (ModelConfig) -> List<ReaderModel> {
    override fun invoke(config: ModelConfig): List<ReaderModel> =
        ReaderModelCatalog.models.filter { model ->
            config.identifiers().any { model.hasIdentifier(it) }
        }
}
