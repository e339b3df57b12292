/*
 * Dagger qualifier that separates the default auth SDK TokenProvider binding from other
 * TokenProvider bindings.
 */
package com.fenvevo.identity.login.tokenprovider

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultAuthSdkTokenProvider
