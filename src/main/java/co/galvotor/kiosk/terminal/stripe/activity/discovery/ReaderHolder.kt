/*
 * Fills one discovery row for a reader: a label from the serial number, a device image in portrait
 * only, and a connect button. A button press goes to ReaderClickListener, which hands the reader
 * to the view model's selectReader.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.StripeFragmentDiscoveryDeviceBinding
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader

/**
 * A ViewHolder that represents a discovery result.
 */
class ReaderHolder(
  parent: View,
  private val clickListener: ReaderClickListener
) : RecyclerView.ViewHolder(parent) {
  private val binding: StripeFragmentDiscoveryDeviceBinding =
    StripeFragmentDiscoveryDeviceBinding.bind(parent)
  private val resources: Resources

  init {
    resources = parent.resources
  }

  /**
   * Binds a reader by setting its serial number label, its image and the connect button.
   */
  fun bind(reader: Reader) {
    // The label uses only the last four characters of the serial, so "ABC123456" shows "3456". A
    // null serial uses the unknown-reader string.
    binding.serialNumberTextView.text =
      if (reader.serialNumber != null) resources.getString(
        R.string.stripe_discovery_reader_description,
        reader.serialNumber!!.substring(reader.serialNumber!!.length - 4)
      ) else resources.getString(R.string.discovery_reader_unknown)

    // The image is hidden in landscape and shown again in portrait, so a recycled row never keeps
    // an earlier visibility.
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      binding.readerImageView.visibility = View.GONE
    } else{
      binding.readerImageView.visibility = View.VISIBLE
      binding.readerImageView.setImageResource(
        when (reader.deviceType) {
          DeviceType.STRIPE_M2 -> R.drawable.reader_m2
          DeviceType.WISEPAD_3 -> R.drawable.reader_wisepad_3
          else -> R.drawable.reader_wisepad_3
        }
      )
    }

    // Each bind replaces the previous listener, so a recycled holder always connects the reader it
    // currently shows.
    binding.connectButton.setOnClickListener {
      clickListener.onClick(reader)
    }
  }
}
