/*
 * Holds typed references to the fundraising-information layout: a ConstraintLayout root with a
 * back button, a card, a QR image and text, a logo and an included timeout indicator. The inflate
 * overloads inflate fragment_fundraising_information, attach it only when asked, and hand the root
 * to bind. bind resolves each view by id in field order and throws on the first one missing. The
 * private constructor therefore only receives views that were all found.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class FragmentFundraisingInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToDonationButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView qrText;

  /**
   * Nested binding over the included indicator layout, not the raw view.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  @NonNull
  public final ImageView yourLogo;

  private FragmentFundraisingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToDonationButton, @NonNull CardView cardView, @NonNull ImageView qrImage,
      @NonNull TextView qrText, @NonNull TimeoutIndicatorBinding timeoutIndicator,
      @NonNull ImageView yourLogo) {
    this.rootView = rootView;
    this.backToDonationButton = backToDonationButton;
    this.cardView = cardView;
    this.qrImage = qrImage;
    this.qrText = qrText;
    this.timeoutIndicator = timeoutIndicator;
    this.yourLogo = yourLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundraisingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundraisingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root comes back, and attached separately; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_fundraising_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundraisingInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    missingId: {
      // Lookups run in field order and the first miss wins, so a layout lacking both qrText and
      // yourLogo reports qrText.
      id = R.id.backToDonationButton;
      Button backToDonationButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDonationButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qrText;
      TextView qrText = ViewBindings.findChildViewById(rootView, id);
      if (qrText == null) {
        break missingId;
      }

      id = R.id.timeoutIndicator;
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      // The indicator binding is built before yourLogo is checked; if yourLogo is then missing,
      // that binding is dropped and the exception still throws.
      TimeoutIndicatorBinding binding_timeoutIndicator = TimeoutIndicatorBinding.bind(timeoutIndicator);

      id = R.id.yourLogo;
      ImageView yourLogo = ViewBindings.findChildViewById(rootView, id);
      if (yourLogo == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentFundraisingInformationBinding((ConstraintLayout) rootView,
          backToDonationButton, cardView, qrImage, qrText, binding_timeoutIndicator, yourLogo);
    }
    // The id saved before the break becomes a resource name in the message, such as the name for
    // R.id.yourLogo when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
