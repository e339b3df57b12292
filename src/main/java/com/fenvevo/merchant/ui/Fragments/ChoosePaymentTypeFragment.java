/*
 * Shows a server-described list of payment options and moves checkout forward when one is picked.
 * The Screen passed in through the arguments builder supplies the title, an optional notice,
 * per-button images and the buttons, and Icepick keeps it across recreation. Picking a row records
 * the choice on the shared order, then asks the location manager whether location is on. Only then
 * is the button's directive posted on the event bus, either at once or after the user agrees in a
 * confirmation dialog whose cancel can post a second directive. When location is off, a location
 * dialog may be shown instead.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.PaymentMethod;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.ShowCheckoutScreenEvent;
import com.fenvevo.merchant.helpers.LocationHelper;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.Confirmation;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.ui.Adapters.PaymentTypeAdapter;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import icepick.Icepick;
import icepick.State;

import java.util.Map;

public class ChoosePaymentTypeFragment extends CheckoutFragment
{

  /**
   * Key under which the screen's supplementary info holds the notice shown above the list.
   */
  public static final String SUPP_INFO_KEY = "disabled_text";
  @State
  public Screen mScreenData;
  /**
   * Last row the user picked. It is set before onPaymentOptionSelected runs, and that method's
   * asynchronous location listener reads it.
   */
  public ButtonData mSelectedPaymentOptionButton;

  /**
   * Returns true when the button carries a valid confirmation, and the dialog then takes over
   * posting. OK posts the button's directive, and Cancel posts its cancel directive if one exists
   * or otherwise only closes the dialog. A false return tells the caller to post the directive
   * itself.
   */
  private boolean confirmationRequired(final ButtonData button)
  {
    if (button.hasValidConfirmation())
    {
      showConfirmationDialog(button.getConfirmation(),
                             new Runnable()
                             {
                               @Override
                               public void run()
                               {
                                 postEventToChangeScreen(button.getDirective());
                               }
                             },
                             button.hasCancelDirective() ? new Runnable()
                             {
                               @Override
                               public void run()
                               {
                                 postEventToChangeScreen(button.getCancelDirective());
                               }
                             } : null
      );
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Fills the notice label and binds the recycler view; the "images" supplementary map goes to the
   * adapter unchecked, alongside the buttons.
   */
  private void initAdapter(View v)
  {
    String suppInfo = mScreenData.getSuppInfo(SUPP_INFO_KEY, String.class);
    fillSuppInfo((TextView) v.findViewById(R.id.info_label), suppInfo);

    Map<String, String> buttons = mScreenData.getSuppInfo("images", Map.class);
    RecyclerView.Adapter<PaymentTypeAdapter.ViewHolder> adapter = new PaymentTypeAdapter(mScreenData.getButtons(),
                                                                                   buttons,
                                                                                   new PaymentTypeAdapter.OnPaymentMethodSelectedListener()
                                                                                   {
                                                                                     @Override
                                                                                     public void onPaymentMethodSelected(ButtonData item)
                                                                                     {
                                                                                       // Stored before the calls below so the order update
                                                                                       // and the location callback both see this item.
                                                                                       mSelectedPaymentOptionButton = item;
                                                                                       setOrderPaymentMethod(mSelectedPaymentOptionButton);
                                                                                       onPaymentOptionSelected();
                                                                                     }
                                                                                   }
    );

    RecyclerView rv = (RecyclerView) v.findViewById(R.id.list_payment_types);
    rv.setAdapter(adapter);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter.notifyDataSetChanged();
  }

  public static ChoosePaymentTypeFragment newInstance(Screen screen)
  {
    return ChoosePaymentTypeFragmentBuilder.newChoosePaymentTypeFragment(screen);
  }

  /**
   * Wraps the directive in a ShowCheckoutScreenEvent and posts it on the application bus for its
   * subscribers to act on.
   */
  private void postEventToChangeScreen(Directive directive)
  {
    CoreState.getBus().post(new ShowCheckoutScreenEvent(directive));
  }

  private void setOrderPaymentMethod(final ButtonData button)
  {
    // The button's ref becomes the payment method of the shared OrderModel instance.
    OrderModel.Instance().setPaymentMethod(PaymentMethod.create(button.getRef()));
  }

  private void showConfirmationDialog(Confirmation confirmation, final Runnable runOnAgree, final Runnable runOnCancel)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // A null listener still adds the cancel button, which then only dismisses the dialog.
    DialogInterface.OnClickListener negativeListener = runOnCancel != null ? new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        runOnCancel.run();
      }
    } : null;

    // Not cancelable, so back or an outside tap cannot close it; the user must press one of the
    // buttons.
    builder.setCancelable(false);
    builder.setMessage(confirmation.getNotification().getMessage());
    builder.setTitle(confirmation.getNotification().getTitle());
    builder.setPositiveButton(confirmation.getOkText(),
                              new DialogInterface.OnClickListener()
                              {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                  runOnAgree.run();
                                }
                              }
    );

    builder.setNegativeButton(confirmation.getCancelText(), negativeListener);
    builder.create().show();
  }

  public void fillSuppInfo(TextView infoLabel, String suppInfo)
  {
    // Null or empty text leaves the label as the layout defines it; only non-empty text is shown
    // and made visible.
    if (!TextUtils.isEmpty(suppInfo))
    {
      infoLabel.setText(suppInfo);
      infoLabel.setVisibility(View.VISIBLE);
      // The warning-coloured rounded background is applied only when this feature flag is on.
      if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0"))
      {
        DrawableUtils.setColoredDrawableBackground(infoLabel, R.drawable.generic_corner_rectangle, R.attr.sumupColorWarning);
      }
    }
  }

  @Override
  public String getTitle()
  {
    // Null until arguments are injected in onCreate.
    return mScreenData != null ? mScreenData.getTitle() : null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);
    // Runs after the Icepick restore, so the argument Screen replaces any restored value. Missing
    // arguments throw IllegalStateException.
    ChoosePaymentTypeFragmentBuilder.injectArguments(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The feature flag picks between two layouts. Both must contain info_label and
    // list_payment_types for initAdapter.
    View view = inflater.inflate(FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.fragment_choose_payment_type : R.layout.fragment_choose_payment_type_legacy,
                                 container,
                                 false);

    initAdapter(view);

    return view;
  }

  public void onPaymentOptionSelected()
  {
    LocationManager lm = CoreState.Instance().get(LocationManager.class);
    // The answer arrives through the listener, so nothing further happens until the manager calls
    // it.
    lm.areLocationServicesEnabled(
        new LocationManager.LocationStatusListener()
        {
          @Override
          public void onStatus(boolean isLocationEnabled, boolean shouldShowAlerts)
          {
            // With location on, a button without confirmation goes straight to its directive. With
            // location off, the alert shows only if the manager asks for it, and otherwise nothing
            // happens beyond the order update already made.
            if (isLocationEnabled)
            {
              if (!confirmationRequired(mSelectedPaymentOptionButton))
              {
                postEventToChangeScreen(mSelectedPaymentOptionButton.getDirective());
              }
            }
            else if (shouldShowAlerts)
            {
              showCustomDialogAlert();
            }
          }
        },
        getActivity());
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  public void showCustomDialogAlert()
  {
    LocationHelper.showLocationDialog(getActivity());
  }
}
