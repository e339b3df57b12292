/*
 * Binds a layout's items attribute on a RecyclerView by handing the reader list to its adapter,
 * which must be a ReaderAdapter.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.Reader

object ItemsBindingAdapter {
    @BindingAdapter("items")
    @JvmStatic
    fun RecyclerView.bindItems(items: List<Reader>) {
        (adapter as ReaderAdapter).updateReaders(
            items
        )
    }
}
