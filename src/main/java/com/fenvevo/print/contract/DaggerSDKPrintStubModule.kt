/*
 * An empty Dagger module, exempt from Hilt's InstallIn check.
 */
package com.fenvevo.print.contract

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface DaggerSDKPrintStubModule
