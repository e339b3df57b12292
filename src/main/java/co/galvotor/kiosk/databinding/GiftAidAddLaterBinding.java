/*
 * Abstract data-binding class for the gift_aid_add_later layout that exposes its text views, email
 * input, two buttons and a frame as final fields and holds a GiftAidViewModel. The constructor
 * stores the views the subclass looks up by id. The static inflate and bind overloads resolve the
 * layout through ViewDataBinding with R.layout.gift_aid_add_later, and the subclass supplies
 * setViewModel and the binding logic that reads mViewModel.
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
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class GiftAidAddLaterBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final Button addLaterButton;

  @NonNull
  public final TextView dearDonor;

  @NonNull
  public final TextInputEditText emailAddressInput;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout privacyStatementAnchor;

  /**
   * Typed as MaterialButton, unlike addLaterButton, which is a plain Button, so Material button
   * methods can be called on it directly.
   */
  @NonNull
  public final MaterialButton skipGiftAidButton;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  protected GiftAidViewModel mViewModel;

  public GiftAidAddLaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionMessage, Button addLaterButton, TextView dearDonor,
      TextInputEditText emailAddressInput, TextView heading, TextView message,
      FrameLayout privacyStatementAnchor, MaterialButton skipGiftAidButton) {
    // _localFieldCount tells the base class how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMessage = actionMessage;
    this.addLaterButton = addLaterButton;
    this.dearDonor = dearDonor;
    this.emailAddressInput = emailAddressInput;
    this.heading = heading;
    this.message = message;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.skipGiftAidButton = skipGiftAidButton;
  }

  public abstract void setViewModel(@Nullable GiftAidViewModel viewModel);

  @Nullable
  public GiftAidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiftAidAddLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GiftAidAddLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent, so the view is created detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static GiftAidAddLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the public overloads pass a
    // null component.
    return ViewDataBinding.<GiftAidAddLaterBinding>inflateInternal(inflater, R.layout.gift_aid_add_later, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftAidAddLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftAidAddLaterBinding>inflateInternal(inflater, R.layout.gift_aid_add_later, null, false, component);
  }

  public static GiftAidAddLaterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static GiftAidAddLaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to create or return the binding for a view already inflated from
    // gift_aid_add_later.
    return (GiftAidAddLaterBinding)bind(component, view, R.layout.gift_aid_add_later);
  }
}
