/*
 * Tracks device connectivity as an observable ConnectionState2 by turning ConnectivityManager
 * callbacks into state updates. The state starts Unknown and is seeded from the active network at
 * construction. After that, each callback rebuilds the set of known network entries and derives an
 * overall type from it, preferring Unlimited. registerForNetwork must be called to attach the
 * callback; it also refreshes the seeded state and retries once after a SecurityException.
 */
package com.zalsavel.android.commons.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.AndroidVersion
import com.zalsavel.payments.android.readers.core.network.service.ServiceProviderImpl
import netservice.NetworkEntry
import netservice.NetworkService
import netservice.ServiceProvider
import netservice.ServiceRequest
import observable.ObservableState
import sdkversion.SdkVersionChecker
import servicefactory.NetworkServiceFactory
import java.util.concurrent.TimeUnit

internal class NetworkImpl(
		private val eventsLoop: EventsLoop,
		private val connectivityManager: ConnectivityManager,
		private val versionChecker: SdkVersionChecker,
		serviceFactory: NetworkServiceFactory,
		serviceProvider: ServiceProviderImpl,
) : Network {

	/**
	 * Kept public so Network.CardPaymentFactory can build services from this instance.
	 */
	val serviceFactory: (ServiceRequest, List<Pair<String, String>>, Scope) -> NetworkService = serviceFactory
	val serviceProvider: ServiceProvider = serviceProvider

	private val _state: ObservableState<Network.ConnectionState2> =
			MutableState.create<Network.ConnectionState2>(Network.ConnectionState2.UnknownState)
	/**
	 * Same object as _state; inside the callbacks the lambda parameter _state shadows the field
	 * and holds the current value.
	 */
	private val state: ObservableState<Network.ConnectionState2> = _state

	private val callback = object : ConnectivityManager.NetworkCallback() {

		override fun onAvailable(network: android.net.Network) {
			// A capability lookup that returns null or throws leaves the new entry Unknown rather
			// than failing the update.
			state.update { _state ->
				val entry = NetworkEntry(
						hash = network.hashCode(),
						type = runCatching {
							(connectivityManager.getNetworkCapabilities(network) ?: return@runCatching Network.Type.Unknown)
									.type
						}.getOrDefault(Network.Type.Unknown))

				// A new network joins the existing set; from Unknown or Disconnected it starts a
				// fresh one-entry set.
				val newNetworks = if (_state is Network.ConnectionState2.ConnectedState) _state.networks + entry else setOf(entry)
				Network.ConnectionState2.ConnectedState(newNetworks.resolveType(), newNetworks)
			}
		}

		override fun onCapabilitiesChanged(network: android.net.Network, capabilities: NetworkCapabilities) {
			state.update { _state ->
				val info = NetworkEntry(
						hash = network.hashCode(),
						type = capabilities.type)

				val currentState = _state as? Network.ConnectionState2.ConnectedState

				when {
					// Capability changes for networks not already tracked, or while not connected,
					// leave the state as it is.
					currentState == null || info !in currentState.networks -> _state

					else -> {
						// Replace with updated entry
						val networks = currentState.networks.asSequence().filterNot { it.hash == info.hash }.toSet() + info
						val newType = networks.resolveType()

						when {
							// Prevent state change if nothing is to be changed
							currentState.type == newType && networks.size == currentState.networks.size -> _state

							else -> Network.ConnectionState2.ConnectedState(newType, networks)
						}
					}
				}
			}
		}

		override fun onLost(network: android.net.Network) {
			state.update {
				when (it) {
					is Network.ConnectionState2.ConnectedState -> {
						// Removes the entry built from the lost network's hash; an empty result
						// means disconnected, and an unchanged size means it was not tracked.
						val newNetworks = it.networks - NetworkEntry(network.hashCode(), Network.Type.Unknown)
						when {
							newNetworks.isEmpty() -> Network.ConnectionState2.DisconnectedState
							newNetworks.size != it.networks.size -> Network.ConnectionState2.ConnectedState(newNetworks.resolveType(), newNetworks)
							else -> it
						}
					}
					else -> Network.ConnectionState2.DisconnectedState
				}
			}
		}

		override fun onUnavailable() {
			state.update { Network.ConnectionState2.DisconnectedState }
		}
	}

	/**
	 * Set only after a successful registration, so a failed attempt can be tried again.
	 */
	private var registered = false

	init {
		getInitialNetworkStatus(connectivityManager)
	}

	/**
	 * Unlimited wins over everything; otherwise the first entry that is not Unknown is kept.
	 * Limited then Unlimited gives Unlimited, Unlimited then Limited gives Unlimited, Limited then
	 * Unknown gives Limited, and an empty set gives Unknown.
	 */
	private fun Set<NetworkEntry>.resolveType(): Network.Type {
		var type: Network.Type = Network.Type.Unknown
		for (entry in asSequence()) {
			with(entry.type) {
				if (this == Network.Type.Unlimited || type == Network.Type.Unknown) {
					type = entry.type
				}
			}
		}
		return type
	}

	private val NetworkCapabilities.type: Network.Type
		get() {
			return when {
				// Wi-Fi, Wi-Fi Aware and Ethernet count as Unlimited, cellular and Bluetooth as
				// Limited; Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
				// is Unlimited.
				hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Network.Type.Unlimited
				hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> Network.Type.Limited
				else -> Network.Type.Unknown
			}
		}

	private fun getInitialNetworkStatus(manager: ConnectivityManager) {
		if (versionChecker.isAtLeast(AndroidVersion.Marshmallow)) {
			// With no active network the state is left untouched; the seeded ConnectedState
			// carries an empty entry set that onAvailable later fills.
			val networkEntry = manager.activeNetwork ?: return
			val type = runCatching {
				(manager.getNetworkCapabilities(networkEntry) ?: return@runCatching Network.Type.Unknown)
						.type

			}.getOrDefault(Network.Type.Unknown)
			state.update { Network.ConnectionState2.ConnectedState(type) }
		} else {
			@Suppress("DEPRECATION")
			val networkInfo = manager.activeNetworkInfo ?: return

			@Suppress("DEPRECATION")
			if (networkInfo.isConnected) {
				// Before Marshmallow only the metered flag is available, so metered maps to
				// Limited and unmetered to Unlimited.
				val type = if (manager.isActiveNetworkMetered) Network.Type.Limited else Network.Type.Unlimited
				state.update { Network.ConnectionState2.ConnectedState(type) }
			}
		}
	}

	fun registerForNetwork(manager: ConnectivityManager, throwException: Boolean) {
		if (registered) return
		try {
			manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
			getInitialNetworkStatus(manager)
			registered = true
		} catch (e: SecurityException) {
			if (throwException) {
				throw e
			} else {
				eventsLoop.postDelayed("NETWORK_A11", 300, TimeUnit.MILLISECONDS) {
					registerForNetwork(manager, true)
				}
			}
		}
	}

}
