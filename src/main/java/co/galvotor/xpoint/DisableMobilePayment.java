/*
 * Singleton whose method, given a join point targeting a ChoosePaymentTypeFragment, reads that
 * fragment's private screen data by reflection. If the screen has a card payment button, the
 * method sets the shared order's payment method to card and posts an event to show the checkout
 * screen with that button's directive. The static block creates the single instance and keeps any
 * failure for getInstance to report.
 */
package co.galvotor.xpoint;

import android.util.Log;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.PaymentMethod;
import com.fenvevo.merchant.events.ShowCheckoutScreenEvent;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.ui.Fragments.CheckoutFragment;
import com.fenvevo.merchant.ui.Fragments.ChoosePaymentTypeFragment;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class DisableMobilePayment {
    public static Throwable initError = null;
    public static DisableMobilePayment instance;

    static {
        try {
            instance = new DisableMobilePayment();
        }
        catch (Throwable ts) {
            // The failure is stored rather than rethrown so class loading still succeeds;
            // getInstance later passes it on as the cause.
            initError = ts;
        }
    }

    public static DisableMobilePayment getInstance() {
        // A null instance means construction failed, so the stored error travels inside the thrown
        // exception.
        if (instance == null)
            throw new NoAspectBoundException("co_galvotor_xpoint_DisableMobilePayment", initError);

        return instance;
    }

    public void selectCardPayment(JoinPoint joinPoint) {
        Log.d("DisableMobilePayment", "Checking for ChoosePaymentTypeFragment");
        // The cast requires the target to be a CheckoutFragment; other targets throw
        // ClassCastException, which nothing here catches.
        CheckoutFragment fragment = (CheckoutFragment) joinPoint.getTarget();
        if (fragment instanceof ChoosePaymentTypeFragment) {
            Log.d("DisableMobilePayment", "ChoosePaymentTypeFragment, setting payment method");
            try {
                // Get the mScreenData member from the ChoosePaymentTypeFragment object instance
                Field field = ChoosePaymentTypeFragment.class.getDeclaredField("mScreenData");
                // The field is private to the fragment class, so access checks are turned off
                // before reading it.
                field.setAccessible(true);
                Screen screenData = (Screen)field.get(fragment);

                // Set the payment type in the order for card only
                ButtonData button = screenData.getButton("card_payment_button");
                // Without that button, the order and navigation are left as they were.
                if (button != null) {
                    OrderModel.Instance().setPaymentMethod(PaymentMethod.CARD);

                    // move to checkout screen
                    CoreState.getBus().f(new ShowCheckoutScreenEvent(button.getDirective()));
                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
                // Reflection failures are only logged, leaving the order's payment method
                // unchanged.
                Log.d("ChoosePaymentTypeFragment", "Error " + e);
            }
        }
    }
}
