/*
 * Returns the LocationInfoController passed to the constructor, so every caller gets that one
 * instance; neither argument affects the result.
 */
package com.zalsavel.payments.android.sdk

import info.LocationInfoController
import r9.h_2
import r9.j_2

internal class LocationInfoControllerDefinition(private val locationInfoController: LocationInfoController) :
    Function2<j_2, h_2, LocationInfoController> {
    override fun invoke(p1: j_2, p2: h_2): LocationInfoController = locationInfoController
}
