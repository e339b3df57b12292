/*
 * Lazily creates the logger tagged "AuthInterceptor" on first access.
 */
package com.zalsavel.payments.android.sdk.network.interceptor

import com.zalsavel.android.commons.util.Log

val logLazy = lazy { Log.forTag("AuthInterceptor") }
