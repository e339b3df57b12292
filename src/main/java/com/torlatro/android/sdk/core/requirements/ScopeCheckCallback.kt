/*
 * Turns a boolean check into a result code on the fragment. True sends 1 at once. False asks the
 * fragment's verifier to verify the scope against the hosting activity, then sends 1 on Success
 * and 0 on Failure.
 */
package com.torlatro.android.sdk.core.requirements

import com.zalsavel.android.commons.network.Scope
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Success

class ScopeCheckCallback(
    private val fragment: RequirementsFragment,
    private val scope: Scope?
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            fragment.sendResult(1)
        } else {
            // requireActivity throws if the fragment is detached. Any outcome that is neither
            // Success nor Failure sends no result.
            fragment.verifier.verify(
                fragment.requireActivity(),
                scope
            ) {
                if (it is Success) {
                    fragment.sendResult(1)
                }
                if (it is Failure) {
                    fragment.sendResult(0)
                }
            }
        }
    }
}
