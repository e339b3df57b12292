/*
 * Declares a lazily created Log named Location for the location code.
 */
@file:JvmName("LocationInfoKt")

package com.zalsavel.payments.android.core

import com.zalsavel.android.commons.util.Log

internal val Log.Companion.Location: Log by lazy { Log.create("Location") }
