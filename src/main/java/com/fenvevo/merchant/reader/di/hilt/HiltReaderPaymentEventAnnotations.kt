/*
 * Declares two runtime-retained Dagger qualifiers that tell apart the online and offline
 * PaymentEventsListener bindings.
 */
package com.fenvevo.merchant.reader.di.hilt

import javax.inject.Qualifier

class HiltReaderPaymentEventAnnotations {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OfflinePayment

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnlinePayment
}
