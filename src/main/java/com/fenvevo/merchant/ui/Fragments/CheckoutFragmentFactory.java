/*
 * Maps a server-driven Screen to the checkout fragment for its type, passing the Screen and, for
 * READ_CARD and STONE_PAYMENT, also the FlowState. A null or unhandled type is logged with the
 * screen's ref and yields null, so callers must handle a missing fragment. Signature screens
 * instead get a SignatureData built from the screen's supplementary info and the flow's order
 * total.
 */
package com.fenvevo.merchant.ui.Fragments;

import androidx.fragment.app.Fragment;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.PaymentMethod;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.serverdriven.model.SignatureData;
import com.fenvevo.merchant.util.BeanUtils;
import com.fenvevo.merchant.util.BitmapUtils;

import java.util.Map;

public class CheckoutFragmentFactory {
    public static Fragment createScreenFragment(Screen screen, FlowState state) {
        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (screen.getType() == null) {
            Log.e("!!! Null screen type for screen: " + screen.getRef());
            return null;
        }
        switch (screen.getType()) {
            case INFORMATION:
                return InformationFragment.newInstance(screen);
            case RECEIPT:
                return TxSuccessFragment.newInstance(OrderModel.Instance().getTransaction().getTxCode(), screen);
            case PAYMENT_OPTIONS:
            case INSTALLMENTS:
                return ChoosePaymentTypeFragment.newInstance(screen);
            case READ_CARD:
                // READ_CARD is the only case with a side effect: it records CARD as the order's
                // payment method before the fragment is created.
                OrderModel.Instance().setPaymentMethod(PaymentMethod.CARD);
                return ReadCardFragment.newInstance(screen, state);
            case SMS_ENTRY:
                return MobilePaymentFragment.newInstance(screen);
            case MANUAL_PAYMENT:
                return ManualEntryFragment.newInstance(screen);
            case SIGNATURE:
                return SignatureFragment.newInstance(createSignatureDataFromScreen(screen, state.getOrderTotal()));
            case TX_FAILED:
                return TxFailedFragment.newInstance(screen);
            case APP_SELECT:
                return ApplicationSelectionFragment.newInstance(screen);
            case STONE_PAYMENT:
                return StoneCheckoutFragment.newInstance(screen, state);
            case TIPPING:
                return TippingFragment.newInstance(screen);
            default:
                Log.e("!!! Unknown screen type for screen: " + screen.getRef());
                return null;
        }
    }

    public static SignatureData createSignatureDataFromScreen(final Screen screen, String orderTotal) {
        SignatureData signatureData = new SignatureData();
        // The populate step runs first, so the explicit setters below take precedence for images,
        // type and amount.
        BeanUtils.populate(signatureData, screen.getSuppInfo());
        signatureData.setImages(screen.getSuppInfo("images", Map.class));
        signatureData.setType(screen.getSuppInfo("signature_screen_type", String.class));
        signatureData.setAmount(orderTotal);

        final Map<String, String> schemeLogos = signatureData.getCardSchemeLogos();
        // Without card scheme logos the single logo stays unset; otherwise BitmapUtils picks one
        // URL from the map using the app context.
        if (schemeLogos != null) {
            signatureData.setCardSchemeLogo(
                    BitmapUtils.getImageUrlForScreenConfiguration(CoreState.Instance().getContext(), schemeLogos));
        }

        return signatureData;
    }
}
