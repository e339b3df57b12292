/*
 * Adapts an AuthStateStore into a function that replaces the stored auth state with its argument.
 */
package com.zalsavel.android.commons.auth

import authstore.AuthStateStore
import com.zalsavel.android.auth.AuthState

internal class MutableAuthStateUpdater(private val store: AuthStateStore) : (AuthState) -> Unit {

	override fun invoke(newState: AuthState) {
		store.update { newState }
	}

}
