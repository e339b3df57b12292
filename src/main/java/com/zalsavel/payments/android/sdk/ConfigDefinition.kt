/*
 * Returns the Config held since construction and ignores both arguments on every call.
 */
package com.zalsavel.payments.android.sdk

import config.Config
import r9.h_2
import r9.j_2

internal class ConfigDefinition(private val config: Config) : Function2<j_2, h_2, Config> {
    override fun invoke(p1: j_2, p2: h_2) : Config = config
}
