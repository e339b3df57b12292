package co.galvotor.kiosk.terminal.stripe.activity.discovery

import com.stripe.stripeterminal.external.models.Reader

/**
 * A click listener that delegates selecting readers to the DiscoveryViewModel.
 */
class ReaderClickListener(private val viewModel: DiscoveryViewModel) {
  /**
   * Passes the selected reader to the ViewModel.
   */
  fun onClick(reader: Reader) {
    // The holder creates one listener per row, but all of them forward to the same shared view
    // model.
    viewModel.selectReader(reader)
  }
}
