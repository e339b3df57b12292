/*
 * Provides one lazily created logger shared by the loader code.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.util.Log

internal val logger by lazy { Log.forTag(ReadersInfoLoader::class.java.simpleName) }
