package co.galvotor.kiosk.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import co.galvotor.kiosk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Inflated under the app theme, as in an activity, so the layout's theme attributes resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun postDonationOptionBindsLabelValueAndSwitch() {
        // Through DataBindingUtil and the app's mapper: the layout's tags (layout/post_donation_option_0,
        // binding_N) place each view in its slot.
        val binding = PostDonationOptionBinding.inflate(inflater)
        binding.label = "Add Gift Aid"
        // Bindings are otherwise applied later on the main thread; this applies them now so the
        // views can be checked at once.
        binding.executePendingBindings()
        val label = binding.root.findViewsWithText("Add Gift Aid")
        // The label sits in a text view of its own, never in the value's.
        assertTrue(label is TextView && label !== binding.valueTextView)
        assertEquals(View.VISIBLE, binding.toggleView.visibility)

        // The switch writes back into the option (two-way binding).
        binding.toggleView.performClick()
        assertEquals(true, binding.selected)

        // An option with a value shows the value instead of the switch.
        binding.value = "Applied"
        // Without this the value and the switch's visibility would still show the previous state.
        binding.executePendingBindings()
        assertEquals("Applied", binding.valueTextView.text.toString())
        assertEquals(View.GONE, binding.toggleView.visibility)
    }

    /**
     * Returns the one view holding the text; null when none or several do, so a duplicated label
     * also fails.
     */
    private fun View.findViewsWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.singleOrNull()
    }
}
