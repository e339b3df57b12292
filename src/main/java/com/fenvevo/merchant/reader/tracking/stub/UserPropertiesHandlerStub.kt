/*
 * Satisfies UserPropertiesHandler with methods that return without tracking or setting any user or
 * super properties.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.tracking.UserPropertiesHandler
import javax.inject.Inject

class UserPropertiesHandlerStub @Inject constructor() : UserPropertiesHandler {

    override fun trackUserProperties() {
    }

    fun setSuperProperties() {
    }
}
