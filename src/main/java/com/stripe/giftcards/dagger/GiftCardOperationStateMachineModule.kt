/*
 * Assembles the gift-card operation state machine for Dagger. Five stage handlers are each built
 * from the graph's GiftCardEventDelegate: empty, configure reader, awaiting card swipe, executing
 * operation and finished. The state machine provider takes all five handlers plus a LoggerFactory
 * and builds a DefaultGiftCardOperationStateMachine from them. Every provider is @Singleton, so
 * the component holding this module hands the state machine the same handler instances that any
 * other injection point receives.
 */
package com.stripe.giftcards.dagger

import com.stripe.giftcards.AwaitingCardSwipeHandler
import com.stripe.giftcards.ConfigureReaderHandler
import com.stripe.giftcards.DefaultGiftCardOperationStateMachine
import com.stripe.giftcards.EmptyHandler
import com.stripe.giftcards.ExecutingOperationHandler
import com.stripe.giftcards.FinishedHandler
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardOperationStateMachine
import com.stripe.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GiftCardOperationStateMachineModule {
    @Singleton
    @Provides
    fun providesAwaitingCardSwipeHandler(eventDelegate: GiftCardEventDelegate): AwaitingCardSwipeHandler {
        return AwaitingCardSwipeHandler(eventDelegate)
    }

    @Singleton
    @Provides
    fun providesConfigureReaderHandler(eventDelegate: GiftCardEventDelegate): ConfigureReaderHandler {
        return ConfigureReaderHandler(eventDelegate)
    }

    @Singleton
    @Provides
    fun providesEmptyHandler(eventDelegate: GiftCardEventDelegate): EmptyHandler {
        return EmptyHandler(eventDelegate)
    }

    @Singleton
    @Provides
    fun providesExecutingOperationHandler(eventDelegate: GiftCardEventDelegate): ExecutingOperationHandler {
        return ExecutingOperationHandler(eventDelegate)
    }

    @Singleton
    @Provides
    fun providesFinishedHandler(eventDelegate: GiftCardEventDelegate): FinishedHandler {
        return FinishedHandler(eventDelegate)
    }

    @Singleton
    @Provides
    fun providesGiftCardOperationStateMachine(
        emptyHandler: EmptyHandler,
        configureReaderHandler: ConfigureReaderHandler,
        awaitingCardSwipeHandler: AwaitingCardSwipeHandler,
        executingOperationHandler: ExecutingOperationHandler,
        finishedHandler: FinishedHandler,
        loggerFactory: LoggerFactory
    ): GiftCardOperationStateMachine {
        // Handlers are passed by position, so this order must match the
        // DefaultGiftCardOperationStateMachine constructor, and the logger is tagged with that
        // implementation class rather than the interface type returned.
        return DefaultGiftCardOperationStateMachine(
            emptyHandler,
            configureReaderHandler,
            awaitingCardSwipeHandler,
            executingOperationHandler,
            finishedHandler,
            loggerFactory.create(DefaultGiftCardOperationStateMachine::class)
        )
    }
}
