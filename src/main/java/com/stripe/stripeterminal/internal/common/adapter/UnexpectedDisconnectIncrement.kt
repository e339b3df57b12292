/*
 * Stateless function object that writes the given counter into a USB scope builder's
 * unexpected-disconnect field, replacing any earlier value.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter

private object UnexpectedDisconnectIncrement : (UsbScope.Builder, Counter) -> Unit {
    override fun invoke(builder: UsbScope.Builder, value: Counter) {
        builder.unexpected_disconnect = value
    }
}
