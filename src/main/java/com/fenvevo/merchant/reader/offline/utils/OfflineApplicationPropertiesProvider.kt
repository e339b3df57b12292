/*
 * Exposes the application's package name, read from the injected application context on each
 * access.
 */
package com.fenvevo.merchant.reader.offline.utils

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class OfflineApplicationPropertiesProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    val packageName: String get() = context.packageName
}
