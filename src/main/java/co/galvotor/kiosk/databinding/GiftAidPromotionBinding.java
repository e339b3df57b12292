/*
 * Exposes the views of the gift_aid_promotion layout as typed fields, together with the
 * GiftAidViewModel held for that layout, and offers static factories that either inflate the
 * layout or attach to a view already inflated from it. Every factory ends in a ViewDataBinding
 * helper keyed by R.layout.gift_aid_promotion, which returns the binding object for that layout. A
 * subclass fills these fields through the constructor and implements setViewModel.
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

public abstract class GiftAidPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final Button addLaterButton;

  @NonNull
  public final Button addNowButton;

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

  @NonNull
  public final MaterialButton skipGiftAidButton;

  /**
   * Written by setViewModel in the subclass and stays null until a view model is supplied;
   * getViewModel returns it as is.
   */
  protected GiftAidViewModel mViewModel;

  public GiftAidPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionMessage, Button addLaterButton, Button addNowButton, TextView dearDonor,
      TextInputEditText emailAddressInput, TextView heading, TextView message,
      FrameLayout privacyStatementAnchor, MaterialButton skipGiftAidButton) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
    // for each LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMessage = actionMessage;
    this.addLaterButton = addLaterButton;
    this.addNowButton = addNowButton;
    this.dearDonor = dearDonor;
    this.emailAddressInput = emailAddressInput;
    this.heading = heading;
    this.message = message;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.skipGiftAidButton = skipGiftAidButton;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable GiftAidViewModel viewModel);

  @Nullable
  public GiftAidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiftAidPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GiftAidPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument component overload with a null component, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static GiftAidPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant; the layout id selects which
    // binding the helper creates.
    return ViewDataBinding.<GiftAidPromotionBinding>inflateInternal(inflater, R.layout.gift_aid_promotion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftAidPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftAidPromotionBinding>inflateInternal(inflater, R.layout.gift_aid_promotion, null, false, component);
  }

  public static GiftAidPromotionBinding bind(@NonNull View view) {
    // For a view already inflated from gift_aid_promotion, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static GiftAidPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from gift_aid_promotion, so that the helper returns this
    // layout's binding.
    return (GiftAidPromotionBinding)bind(component, view, R.layout.gift_aid_promotion);
  }
}
