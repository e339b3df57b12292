/*
 * Returns the AppInfo given at construction and ignores both arguments on each call.
 */
package com.zalsavel.payments.android.sdk

import info.AppInfo
import r9.h_2
import r9.j_2

internal class AppInfoDefinition(private val appInfo: AppInfo) : Function2<j_2, h_2, AppInfo> {
    override fun invoke(p1: j_2, p2: h_2): AppInfo = appInfo
}
