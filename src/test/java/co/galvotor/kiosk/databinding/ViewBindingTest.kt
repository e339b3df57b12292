package co.galvotor.kiosk.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import co.galvotor.kiosk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    @Test
    fun donationListBindsItsIncludedList() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflated with no parent, as an activity's content would be.
        val binding = ActivityTransactionListBinding.inflate(LayoutInflater.from(context))

        // The included list keeps the include's id and binds its own views.
        assertEquals(R.id.list, binding.list.root.id)
        // Same instance, so the binding's field is the view in the tree and not a second
        // inflation.
        assertSame(binding.list.transactionList, binding.root.findViewById(R.id.transaction_list))
        // DonationListActivity divides the rows by the orientation of this layout manager.
        assertTrue(binding.list.transactionList.layoutManager is LinearLayoutManager)
        // The toolbar is a direct child of the app bar.
        assertSame(binding.toolbar.parent, binding.appBar)
    }
}
