/*
 * Holds a FundraisingViewModel, a MediatorLiveData and a numeric id. When invoked, it sends the
 * value to one of ten FundraisingViewModel callbacks picked by that id.
 */
package co.galvotor.kiosk.activity.fundraising

import androidx.lifecycle.MediatorLiveData
import co.galvotor.kiosk.UserPreferences

class FundraisingViewModelLambda1(
    val model: FundraisingViewModel,
    val data: MediatorLiveData<Any?>,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * Takes the same values with data and model swapped and passes them to the primary constructor
     * in its order.
     */
    constructor(data: MediatorLiveData<Any?>, model: FundraisingViewModel, classId: Int) : this(model, data, classId)

    override fun invoke(obj: Any?): Any? {
        // Ids 0 to 5 cast to Boolean and pass data first. Ids 6 and 8 cast to Int, while 7 and
        // every other id cast to UserPreferences, and these pass model first. For example, id 6
        // with 25 calls onAmountChanged(model, data, 25).
        return when (classId) {
            0 -> FundraisingViewModel.onRecurringToggled(data, model, obj as Boolean)
            1 -> FundraisingViewModel.onBackgroundToggled(data, model, obj as Boolean)
            2 -> FundraisingViewModel.onTaxSchemeToggled(data, model, obj as Boolean)
            3 -> FundraisingViewModel.onLoadingChanged(data, model, obj as Boolean)
            4 -> FundraisingViewModel.onEnabledChanged(data, model, obj as Boolean)
            5 -> FundraisingViewModel.onVisibilityChanged(data, model, obj as Boolean)
            6 -> FundraisingViewModel.onAmountChanged(model, data, obj as Int)
            7 -> FundraisingViewModel.onPreferencesForAmount(model, data, obj as UserPreferences)
            8 -> FundraisingViewModel.onIndexChanged(model, data, obj as Int)
            else -> FundraisingViewModel.onPreferencesForIndex(model, data, obj as UserPreferences)
        }
    }
}
