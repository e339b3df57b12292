/*
 * Wires gift-card health logging for Dagger. Two generic health loggers are built from the shared
 * builder, one for discrete events and one for stages. They are then combined into the single
 * GiftCardHealthLogger that other code injects. All three are singletons, so the combined logger
 * always wraps the same two instances.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope
import com.stripe.stripeterminal.internal.common.log.DefaultGiftCardHealthLogger
import com.stripe.stripeterminal.internal.common.log.GiftCardHealthLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GiftCardHealthLoggerModule {
    @Singleton
    @Provides
    fun provideGiftCardHealthDiscreteLogger(
        healthLoggerBuilder: HealthLoggerBuilder
    ): HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder> {
        // The domain step stores each gift-card domain message in the gift_card field of the
        // builder it is given. The scope step then picks the field that the scope is written to.
        return healthLoggerBuilder
            .DomainedBuilder(
                GiftCardDomain::class.java,
                GiftCardDomain.Builder::class.java,
                { gift_card = it }
            )
            .ScopedBuilder(
                DiscreteScope::class.java,
                DiscreteScope.Builder::class.java,
                {
                    // Writing to the discrete field is what sets this logger apart from the stage
                    // logger below.
                    discrete = it
                }
            )
            .build()
    }

    @Singleton
    @Provides
    fun provideGiftCardHealthStageLogger(
        healthLoggerBuilder: HealthLoggerBuilder
    ): HealthLogger<GiftCardDomain, GiftCardDomain.Builder, StageScope, StageScope.Builder> {
        return healthLoggerBuilder
            .DomainedBuilder(
                GiftCardDomain::class.java,
                GiftCardDomain.Builder::class.java,
                { gift_card = it }
            )
            .ScopedBuilder(
                StageScope::class.java,
                StageScope.Builder::class.java,
                {
                    // This is the same chain as the discrete logger, differing only in the scope
                    // types and in writing to the stage field.
                    stage = it
                }
            )
            .build()
    }

    @Singleton
    @Provides
    fun provideGiftCardHealthLogger(
        giftCardHealthDiscreteLogger: HealthLogger<GiftCardDomain, GiftCardDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
        giftCardHealthStageLogger: HealthLogger<GiftCardDomain, GiftCardDomain.Builder, StageScope, StageScope.Builder>
    ): GiftCardHealthLogger {
        // Dagger matches these parameters by their full generic types, so they must match the two
        // return types above exactly.
        return DefaultGiftCardHealthLogger(
            giftCardHealthDiscreteLogger,
            giftCardHealthStageLogger
        )
    }
}
