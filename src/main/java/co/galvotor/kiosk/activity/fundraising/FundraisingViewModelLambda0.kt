/*
 * Turns one of five FundraisingViewModel callbacks into a single function type. The callback is
 * chosen by classId, and the function passes the MediatorLiveData and the cast input value to it.
 */
package co.galvotor.kiosk.activity.fundraising

import androidx.lifecycle.MediatorLiveData
import co.galvotor.kiosk.UserPreferences
import co.galvotor.kiosk.terminal.TerminalPreferences

class FundraisingViewModelLambda0(
    val data: MediatorLiveData<Any?>,
    val classId: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Ids 0 to 3 expect UserPreferences. Any other id, negative ones included, expects
        // TerminalPreferences, and a value of the wrong type fails the cast with
        // ClassCastException.
        return when (classId) {
            0 -> FundraisingViewModel.onUserPreferencesLoaded(data, obj as UserPreferences)
            1 -> FundraisingViewModel.onUserPreferencesChanged(data, obj as UserPreferences)
            2 -> FundraisingViewModel.onUserPreferencesUpdated(data, obj as UserPreferences)
            3 -> FundraisingViewModel.onUserPreferencesRefreshed(data, obj as UserPreferences)
            else -> FundraisingViewModel.onTerminalPreferencesLoaded(data, obj as TerminalPreferences)
        }
    }
}
