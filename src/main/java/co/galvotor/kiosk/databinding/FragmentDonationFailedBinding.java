/*
 * Holds typed references to the views of the donation-failed layout: a FrameLayout root, a message
 * TextView, two Buttons and an included timeout indicator. Each inflate overload inflates the
 * layout, attaches it to a parent only if asked, and passes the root to bind. bind looks up every
 * required child by id and throws as soon as one is absent. Instances are only built through bind,
 * so every field of a binding that exists is non-null.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class FragmentDonationFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView donationFailedMessage;

  @NonNull
  public final Button nextDonationButton;

  @NonNull
  public final Button retryButton;

  /**
   * Holds the included layout's own binding rather than its root view, so the indicator's children
   * are reached through it.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  private FragmentDonationFailedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView donationFailedMessage, @NonNull Button nextDonationButton,
      @NonNull Button retryButton, @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.donationFailedMessage = donationFailedMessage;
    this.nextDonationButton = nextDonationButton;
    this.retryButton = retryButton;
    this.timeoutIndicator = timeoutIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root, so no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root is returned, not the parent, and
    // attaches by hand afterwards; if attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_donation_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    missingId: {
      id = R.id.donationFailedMessage;
      TextView donationFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (donationFailedMessage == null) {
        break missingId;
      }

      id = R.id.nextDonationButton;
      Button nextDonationButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDonationButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.timeoutIndicator;
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; a missing child inside it fails there with
      // that layout's message.
      TimeoutIndicatorBinding binding_timeoutIndicator = TimeoutIndicatorBinding.bind(timeoutIndicator);

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentDonationFailedBinding((FrameLayout) rootView, donationFailedMessage,
          nextDonationButton, retryButton, binding_timeoutIndicator);
    }
    // Turns the numeric id left by the break into its full resource name, so a missing retry
    // button reports the name of R.id.retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
