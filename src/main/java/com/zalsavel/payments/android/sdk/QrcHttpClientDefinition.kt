/*
 * Returns the OkHttpClient passed in at construction, ignoring both arguments, so every caller
 * shares that client.
 */
package com.zalsavel.payments.android.sdk

import okhttp3.OkHttpClient
import r9.h_2
import r9.j_2

internal class QrcHttpClientDefinition(private val qrcHttpClient: OkHttpClient) : Function2<j_2, h_2, OkHttpClient> {
    override fun invoke(p1: j_2, p2: h_2): OkHttpClient = qrcHttpClient
}
