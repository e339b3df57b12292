/*
 * Satisfies FirebaseWrapper with a setter that discards the identifier, so no user identifier is
 * recorded anywhere.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.observability.FirebaseWrapper
import javax.inject.Inject

class FirebaseWrapperStub @Inject constructor() : FirebaseWrapper {

    override fun setUserIdentifier(userIdentifier: String) {
    }
}
