/*
 * Holds a Log from Log.create("PresentCardFragment"), built lazily on first access.
 */
package com.zalsavel.payments.android.ui.payment

import com.zalsavel.android.commons.util.Log

val PresentCardFragment: Log by lazy { Log.create("PresentCardFragment") }
