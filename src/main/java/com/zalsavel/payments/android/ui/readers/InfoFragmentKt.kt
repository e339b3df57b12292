/*
 * Declares a file-private logger, created lazily and tagged with InfoFragment's simple class name.
 */
package com.zalsavel.payments.android.ui.readers

import com.zalsavel.android.commons.util.Log

private val logger by lazy { Log.b(InfoFragment::class.java.simpleName) }
