/*
 * Holds the current UserConfig, starting as null, and keeps it in step with TorlatroAuth by
 * replacing it with each config the auth listener reports. Updates and observer registration all
 * pass straight through to one private MutableState.
 */
package com.zalsavel.android.commons.auth

import com.zalsavel.android.auth.TorlatroAuth
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import observable.ObservableState
import observable.StateListener
import userconfig.UserConfig

internal class MutableUserConfigState(auth: TorlatroAuth) : ObservableState<UserConfig?> {

	private val state = MutableState.create<UserConfig?>(null)

	init {
		auth.addListener { newUserConfig -> update { newUserConfig } }
	}

	override fun update(function: (UserConfig?) -> UserConfig?) = state.update(function)

	override fun addObserver(observer: StateListener<UserConfig?>) = state.addObserver(observer)

	override fun removeObserver(observer: StateListener<UserConfig?>) = state.removeObserver(observer)

	override fun addObserverOn(observer: StateListener<UserConfig?>, loop: EventsLoop) = state.addObserverOn(observer, loop)

}
