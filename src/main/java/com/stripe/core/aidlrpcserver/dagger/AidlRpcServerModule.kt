/*
 * Wires the AIDL RPC server's message handling into Dagger. Base builds a request router from the
 * service handler mapper, a callback handler factory from the serialization handler mapper, and a
 * logging observer, and it combines all three into the raw message handler. It also pulls in the
 * RPC server observability module. Default adds the no-op serialization mapper on top of Base.
 * Custom adds nothing, so a component that uses Custom must bind that mapper itself.
 */
package com.stripe.core.aidlrpcserver.dagger

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandlerImpl
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler
import com.stripe.core.aidlrpcserver.AidlRpcRequestRouter
import com.stripe.core.aidlrpcserver.AidlServiceLogger
import com.stripe.core.aidlrpcserver.DefaultAidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.NoOpSerializationHandlerMapper
import com.stripe.core.aidlrpcserver.RequestHandlerObserver
import com.stripe.core.aidlrpcserver.SerializationHandlerMapper
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper
import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.core.rpc.server.observability.dagger.RpcServerObservabilityModule
import com.stripe.jvmcore.dagger.ServiceScoped
import com.stripe.jvmcore.logging.terminal.log.Log
import dagger.Module
import dagger.Provides

object AidlRpcServerModule {
    @Module(includes = [Base::class])
    object Default {
        @Provides
        fun provideSerializationHandlerMapper(): SerializationHandlerMapper {
            // Returns the shared NoOpSerializationHandlerMapper object, not a new instance, so
            // every injection gets the same mapper.
            return NoOpSerializationHandlerMapper
        }
    }

    /**
     * Adds no bindings of its own, so any component including it must bind
     * SerializationHandlerMapper elsewhere, because the callback factory in Base requires one.
     */
    @Module(includes = [Base::class])
    object Custom

    @Module(includes = [RpcServerObservabilityModule::class])
    object Base {
        @Provides
        internal fun provideAidlRpcRequestHandler(
            handlerMapper: ServiceHandlerMapper,
            logger: Log,
        ): AidlRpcRequestHandler {
            return AidlRpcRequestRouter(handlerMapper, logger)
        }

        @Provides
        internal fun provideAidlRpcMessageHandlerListenerFactory(
            serializationHandlerMapper: SerializationHandlerMapper,
        ): AidlRpcCallbackHandlerFactory {
            return DefaultAidlRpcCallbackHandlerFactory(serializationHandlerMapper)
        }

        /**
         * This is the only service-scoped binding here. The raw message handler, and the router,
         * factory and observer it captures, are created once per service scope, while each other
         * provider makes a new object per injection.
         */
        @ServiceScoped
        @Provides
        internal fun provideAidlRpcRawMessageHandler(
            requestHandler: AidlRpcRequestHandler,
            callbackHandlerFactory: AidlRpcCallbackHandlerFactory,
            requestHandlerObserver: RequestHandlerObserver,
            logger: Log,
        ): AidlRpcRawMessageHandler {
            return AidlRpcRawMessageHandlerImpl(requestHandler, callbackHandlerFactory, requestHandlerObserver, logger)
        }

        /**
         * The prefix string comes from a binding qualified with ObserverPrefix, which this module
         * does not itself provide.
         */
        @Provides
        internal fun provideRequestHandlerObserver(
            logger: Log,
            rpcRequestObserver: RpcRequestObserver,
            @ObserverPrefix prefix: String
        ): RequestHandlerObserver {
            return AidlServiceLogger(logger, rpcRequestObserver, prefix)
        }
    }
}
