/*
 * Each invoke asks the DependencyScope for a ReportSender under a Qualifier built from its class
 * and tag, forwarding the parameters lambda.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import injection.DependencyScope
import injection.Qualifier

import reporting.ReportSender

internal class InjectReportSender(private val thisInject: DependencyScope, private val tag: String, private val parameters: () -> Any?) : () -> ReportSender {
    override fun invoke(): ReportSender = thisInject.get(Qualifier(ReportSender::class.java, tag), parameters = parameters)
}
