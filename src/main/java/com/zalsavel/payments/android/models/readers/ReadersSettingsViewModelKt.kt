/*
 * Provides the reader-settings log, created lazily and enabled on first use.
 */
package com.zalsavel.payments.android.models.readers

import com.zalsavel.android.commons.util.Log

internal val readersSettingsViewModelLog: Log by lazy {
    Log.create("ReadersSettingsViewModel").apply {
        enable()
    }
}
