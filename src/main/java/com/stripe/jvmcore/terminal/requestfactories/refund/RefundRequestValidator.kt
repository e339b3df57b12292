/*
 * Declares an empty validator type for refund requests, with nothing to implement.
 */
package com.stripe.jvmcore.terminal.requestfactories.refund

interface RefundRequestValidator
