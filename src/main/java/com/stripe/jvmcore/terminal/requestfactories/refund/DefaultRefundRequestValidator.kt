/*
 * Default refund request validator, which adds no members of its own.
 */
package com.stripe.jvmcore.terminal.requestfactories.refund

class DefaultRefundRequestValidator : RefundRequestValidator
