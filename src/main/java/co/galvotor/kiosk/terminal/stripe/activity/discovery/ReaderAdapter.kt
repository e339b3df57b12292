/*
 * Supplies discovered readers to the RecyclerView. It starts from a snapshot of viewModel.readers,
 * and updateReaders replaces that list whenever the bindItems binding adapter receives a non-null
 * list. Each created holder gets its own ReaderClickListener over the same view model.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import com.stripe.stripeterminal.external.models.Reader

/**
 * An RecyclerView adapter that represents discovered readers.
 */
class ReaderAdapter internal constructor(
  private val viewModel: DiscoveryViewModel,
  private val inflater: LayoutInflater
) : RecyclerView.Adapter<ReaderHolder>() {
  private var readers: List<Reader>

  init {
    // A null LiveData value becomes an empty list, so the item count starts at 0.
    readers = viewModel.readers.value.orEmpty()
  }

  override fun onBindViewHolder(holder: ReaderHolder, position: Int) {
    holder.bind(readers[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderHolder {
    return ReaderHolder(
      inflater.inflate(R.layout.stripe_fragment_discovery_device, parent, false),
      ReaderClickListener(viewModel)
    )
  }

  override fun getItemCount(): Int {
    return readers.size
  }

  /**
   * Update the datasource for the [RecyclerView].
   */
  fun updateReaders(readers: List<Reader>) {
    this.readers = readers
    // Every row is rebound after a replacement, since no diff between the old and new lists is
    // computed.
    this.notifyDataSetChanged()
  }
}

/**
 * BindingAdapter that updates the [RecyclerView]'s adapter.
 */

@BindingAdapter("bindItems")
fun RecyclerView.bindItems(items: List<Reader>?) {
  // A null list is ignored, and the adapter keeps showing its current readers.
  items?.let {
    (adapter as ReaderAdapter).updateReaders(it)
  }
}
