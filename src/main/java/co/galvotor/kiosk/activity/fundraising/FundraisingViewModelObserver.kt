/*
 * Adapts a plain function into a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package co.galvotor.kiosk.activity.fundraising

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FundraisingViewModelObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
