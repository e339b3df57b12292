/*
 * Binds one device card layout: its root CardView, the connect button, the reader image and the
 * serial number text. inflate builds the layout from the resource and passes its root to bind.
 * bind resolves the three child views by ID and returns a new binding, or throws a
 * NullPointerException naming the first ID it could not find. Each inflate call produces a fresh
 * view tree and binding, so separately inflated cards never share views.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class StripeFragmentDiscoveryDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final ImageView readerImageView;

  @NonNull
  public final TextView serialNumberTextView;

  private StripeFragmentDiscoveryDeviceBinding(@NonNull CardView rootView,
      @NonNull MaterialButton connectButton, @NonNull ImageView readerImageView,
      @NonNull TextView serialNumberTextView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.readerImageView = readerImageView;
    this.serialNumberTextView = serialNumberTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeFragmentDiscoveryDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the card's root are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeFragmentDiscoveryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, and attachment, if requested, happens
    // separately. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.stripe_fragment_discovery_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeFragmentDiscoveryDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go connect button, reader image, serial number text. The labelled block lets every
    // failure share the single throw below.
    missingId: {
      id = R.id.connectButton;
      MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.readerImageView;
      ImageView readerImageView = ViewBindings.findChildViewById(rootView, id);
      if (readerImageView == null) {
        break missingId;
      }

      id = R.id.serialNumberTextView;
      TextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      return new StripeFragmentDiscoveryDeviceBinding((CardView) rootView, connectButton,
          readerImageView, serialNumberTextView);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
