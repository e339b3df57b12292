/*
 * Narrows a stored requirements state to the requirements the filtered checker tracks. It returns
 * that result whatever current state it is given.
 */
package com.zalsavel.payments.android.readers.core

import o5.FilteredRequirementsCheckerImpl
import o5.RequirementsModel

internal class FilteredRequirementsUpdate(
    private val checker: FilteredRequirementsCheckerImpl,
    private val state: RequirementsModel.RequirementsState,
) : ((RequirementsModel.RequirementsState) -> RequirementsModel.RequirementsState) {
    override fun invoke(current: RequirementsModel.RequirementsState): RequirementsModel.RequirementsState {
        var result = state
        if (result is RequirementsModel.RequirementsState.Unsatisfied) {
            // Only Unsatisfied is filtered. For example, Unsatisfied([A, B]) with a checker
            // tracking only B gives Unsatisfied([B]). If the checker tracks neither, the list is
            // empty and the state becomes Satisfied. Other states pass through unchanged.
            val requirements = result.requirements.filter { it in checker.requirements }
            result =
                if (requirements.isNotEmpty()) {
                    RequirementsModel.RequirementsState.Unsatisfied(requirements)
                } else {
                    RequirementsModel.RequirementsState.Satisfied
                }
        }
        return result
    }
}
