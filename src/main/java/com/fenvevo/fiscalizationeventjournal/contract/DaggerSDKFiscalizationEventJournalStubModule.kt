/*
 * Declares an empty Dagger module, exempt from Hilt's InstallIn check, that contributes no
 * bindings.
 */
package com.fenvevo.fiscalizationeventjournal.contract

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface DaggerSDKFiscalizationEventJournalStubModule {
}
