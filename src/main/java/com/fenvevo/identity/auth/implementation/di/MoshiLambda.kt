/*
 * Builds a Moshi JSON instance that can read and write java.util.Date.
 */
package com.fenvevo.identity.auth.implementation.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiLambda : Lambda<Moshi>(2), Function2<Scope, ParametersHolder, Moshi> {
    /**
     * Rfc3339DateJsonAdapter converts Date to and from RFC 3339 strings, and other types use
     * Moshi's built-in adapters; each call builds a new Moshi.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi =
        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
}
