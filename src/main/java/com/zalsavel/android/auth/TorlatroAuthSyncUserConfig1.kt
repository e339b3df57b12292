/*
 * Singleton callback matching the onResult type of syncUserConfig; its empty body discards every
 * result passed in.
 */
package com.zalsavel.android.auth

import com.zalsavel.android.core.data.result.Result
import d3.UserConfig

internal object TorlatroAuthSyncUserConfig1 : (Result<UserConfig, Throwable>) -> Unit {
    override fun invoke(p1: Result<UserConfig, Throwable>) {
    }
}
