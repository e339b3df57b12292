/*
 * Shares one chained handler whose lambda reads the current default uncaught handler.
 */
package com.zalsavel.android.commons.thread

import r3.ChainedExceptionHandler

@JvmField
val chainedHandler = ChainedExceptionHandler { Thread.getDefaultUncaughtExceptionHandler() }
