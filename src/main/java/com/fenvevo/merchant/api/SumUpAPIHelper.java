package com.fenvevo.merchant.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Helper methods for creating and starting the intents of the SumUp SDK.
 *
 */
public final class SumUpAPIHelper {

    /**
     * Provides an intent that needs to be passed to one of the two start* methods as the second
     * parameter.
     *
     * @param activity  - The context necessary to create the intent.
     */
    public static Intent getPaymentIntent(final Context activity){
        // The intent only names the target activity; payment or login details are added as extras
        // by the caller before it is passed to a start method.
        return new Intent(activity, LoadSumUpPaymentsActivity.class);
    }

    /**
     * Starts the SumUp SDK supporting the <code>startActivityForResult</code> flow.
     *
     * @param activity  - Calling the activity
     * @param intent    - Intent created by the {@link com.fenvevo.merchant.api.SumUpAPIHelper#getPaymentIntent(android.content.Context)}
     *                  method.
     * @param requestCode  Request code of startActivityForResult defined by the caller.
     */
    public static void startPaymentSettingIntentForResult(final Activity activity, final Intent intent,
                                             final int requestCode){
        // The result comes back through the caller's onActivityResult with this same request code,
        // so the caller must pick a code it can tell apart.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the SumUp SDK supporting the <code>startActivityForResult</code> flow.
     *
     * @param activity  - Calling the activity
     * @param intent    - Intent created by the {@link com.fenvevo.merchant.api.SumUpAPIHelper#getPaymentIntent(android.content.Context)}
     *                  method.
     * @param requestCode  Request code of startActivityForResult defined by the caller.
     */
    public static void startLoginIntentForResult(final Activity activity, final Intent intent,
                                                          final int requestCode){
        // This is the same call as the payment variant; only the intent contents tell the SDK to
        // log in instead of pay.
        activity.startActivityForResult(intent, requestCode);
    }
}
