/*
 * Exposes the package logger, created on first access by `ReaderModelPickerLogger`.
 */
@file:JvmName("ReaderModelPickerKt")

package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.util.Log

internal val logger: Log by lazy(ReaderModelPickerLogger)
