/*
 * Returns the Analytics instance given at construction on every call and ignores both arguments.
 */
package com.zalsavel.payments.android.sdk

import analytics.Analytics
import r9.h_2
import r9.j_2

internal class AnalyticsDefinition(private val analytics: Analytics) : Function2<j_2, h_2, Analytics> {
    override fun invoke(p1: j_2, p2: h_2): Analytics = analytics
}
