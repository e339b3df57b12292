/*
 * Declares the network contract: a coarse link type, and a connection state that is unknown,
 * disconnected or connected with its set of network entries. It also provides a factory for the
 * card-payment service.
 */
package com.zalsavel.android.commons.network

import androidx.annotation.VisibleForTesting
import com.zalsavel.payments.android.readers.core.network.service.ServiceProviderImpl
import netservice.NetworkEntry
import netservice.NetworkService
import netservice.NetworkServiceArgs

interface Network {

	enum class Type {
		Unknown,
		Limited,
		Unlimited
	}

	sealed class ConnectionState2 {
		object UnknownState : ConnectionState2() {

			override fun toString() = "Unknown"
		}

		object DisconnectedState : ConnectionState2() {

			override fun toString() = "Disconnected"
		}

		class ConnectedState(val type: Type, val networks: Set<NetworkEntry>) : ConnectionState2() {

			@VisibleForTesting
			constructor(type: Type) : this(type, emptySet())

			override fun toString() = "Connected($type, $networks)"
		}
	}

	object CardPaymentFactory {
		/**
		 * Needs a NetworkImpl whose provider is a ServiceProviderImpl, and builds the service from
		 * that provider's config, the shared headers and the Payment scope.
		 */
		fun create(network: Network): NetworkService = (network as NetworkImpl).run {
			serviceFactory(
					ServiceProviderImpl.Request(Services.CardPayment, (serviceProvider as ServiceProviderImpl).config),
					NetworkServiceArgs.headers,
					Scope.Payment
			)
		}
	}
}
