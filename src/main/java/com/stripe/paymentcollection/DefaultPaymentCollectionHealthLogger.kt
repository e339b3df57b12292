/*
 * Counts payment-collection milestones as health metrics under two separate domains. Two
 * HealthLogger instances are built once, at construction, from the same builder: one nests a
 * payments scope under the bbpos domain, the other under the reader domain. onEvent maps each
 * recognised event to one boolean counter field and increments that field in both loggers, so each
 * such event is recorded once per domain. Events with no branch fall through to the empty else and
 * are not counted.
 */
package com.stripe.paymentcollection

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope as ReaderPaymentsScope

class DefaultPaymentCollectionHealthLogger(healthLoggerBuilder: HealthLoggerBuilder) :
    PaymentCollectionHealthLogger {

    /**
     * The domainFactory lambda attaches the BbposDomain through bbpos(...), and the scopeFactory
     * lambda attaches the PaymentsScope inside it through payments(...).
     */
    private val bbposDomainHealthLogger: HealthLogger<BbposDomain, BbposDomain.Builder, PaymentsScope, PaymentsScope.Builder> =
        healthLoggerBuilder
            .DomainedBuilder(
                domainClass = BbposDomain::class.java,
                domainBuilderClass = BbposDomain.Builder::class.java,
                domainFactory = { builder, domain -> builder.bbpos(domain) }
            )
            .ScopedBuilder(
                scopeClass = PaymentsScope::class.java,
                scopeBuilderClass = PaymentsScope.Builder::class.java,
                scopeFactory = { builder, scope -> builder.payments(scope) }
            )
            .build()

    /**
     * Built the same way as the bbpos logger, but the scope type is the reader package's
     * PaymentsScope, imported under an alias so it does not clash with the bbpos one.
     */
    private val readerDomainHealthLogger: HealthLogger<ReaderDomain, ReaderDomain.Builder, ReaderPaymentsScope, ReaderPaymentsScope.Builder> =
        healthLoggerBuilder
            .DomainedBuilder(
                domainClass = ReaderDomain::class.java,
                domainBuilderClass = ReaderDomain.Builder::class.java,
                domainFactory = { builder, domain -> builder.reader(domain) }
            )
            .ScopedBuilder(
                scopeClass = ReaderPaymentsScope::class.java,
                scopeBuilderClass = ReaderPaymentsScope.Builder::class.java,
                scopeFactory = { builder, scope -> builder.payments(scope) }
            )
            .build()

    override fun onEvent(event: PaymentCollectionHealthLogger.Event) =
        when (event) {
            // In each branch, the counter lambda sets the named flag to true on the scope builder,
            // and the same flag is set for both domains.
            PaymentCollectionHealthLogger.Event.FinalConfirm -> {
                bbposDomainHealthLogger.incrementCounter(counter = { it.final_confirm(true) })
                readerDomainHealthLogger.incrementCounter(counter = { it.final_confirm(true) })
            }
            PaymentCollectionHealthLogger.Event.HandleAuthorisationResponse -> {
                bbposDomainHealthLogger.incrementCounter(counter = { it.handle_authorisation_response(true) })
                readerDomainHealthLogger.incrementCounter(counter = { it.handle_authorisation_response(true) })
            }
            PaymentCollectionHealthLogger.Event.SelectAccountType -> {
                bbposDomainHealthLogger.incrementCounter(counter = { it.select_account_type(true) })
                readerDomainHealthLogger.incrementCounter(counter = { it.select_account_type(true) })
            }
            PaymentCollectionHealthLogger.Event.SelectApplication -> {
                bbposDomainHealthLogger.incrementCounter(counter = { it.select_application(true) })
                readerDomainHealthLogger.incrementCounter(counter = { it.select_application(true) })
            }
            PaymentCollectionHealthLogger.Event.StartReader -> {
                bbposDomainHealthLogger.incrementCounter(counter = { it.start_reader(true) })
                readerDomainHealthLogger.incrementCounter(counter = { it.start_reader(true) })
            }
            else -> {}
        }
}
