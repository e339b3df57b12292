/*
 * Binds two implementations of TapToPaySupport in the singleton component. Injections qualified
 * with @SumUpTapToPay receive the SumUp support, while unqualified injections receive the Stripe
 * support.
 */
package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.terminal.stripe.StripeTapToPaySupport
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPaySupport
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TerminalModule {

    @Binds
    @SumUpTapToPay
    abstract fun bindSumUpTapToPaySupport(
        sumUpTapToPaySupport: SumUpTapToPaySupport,
    ): TapToPaySupport

    @Binds
    abstract fun bindTapToPaySupport(stripeTapToPaySupport: StripeTapToPaySupport): TapToPaySupport
}
