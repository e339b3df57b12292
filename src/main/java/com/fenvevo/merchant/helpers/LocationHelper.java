/*
 * Location helpers: a runtime check for whether a location services client class is on the
 * classpath, and two ways to tell the user that no recent location is available.
 * showLocationDialog shows a plain message. The affiliate variant builds a non-cancelable dialog
 * whose Cancel and Retry buttons run the caller's optional handlers.
 */
package com.fenvevo.merchant.helpers;

import android.content.Context;
import android.content.DialogInterface;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.Utils;

import f.b.k.i_2;

public class LocationHelper {

    public static boolean hasGoogleLocationServicesAPI() {
        boolean exists;
        try {
            // Loading the class by name avoids a hard link to it; if the class is absent, the
            // stack trace is printed and false is returned.
            Class.forName("com.google.android.gms.location.FusedLocationProviderClient");
            exists = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            exists = false;
        }
        return exists;
    }

    public static void showLocationDialog(Context context) {

        Utils.showMessage(context,
                context.getString(R.string.sumup_err_no_recent_geo_location_received),
                context.getString(R.string.sumup_geolocation_unavailable_title));
    }


    public static void showLocationDialogForAffiliate(final Context context,
                                                      final Runnable cancelHandler,
                                                      final Runnable retryHandler) {
        i_2.a b = new i_2.a(context);
        // title
        b.P.f = Utils.getString(R.string.sumup_geolocation_unavailable_title);
        // message
        b.P.h = Utils.getString(R.string.sumup_err_no_recent_geo_location_received);
        
        // Both handlers are optional; a null handler is simply skipped.
        b.setNegativeButton(R.string.sumup_btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if(cancelHandler != null) {
                    cancelHandler.run();
                }
            }
        });

        b.setPositiveButton(R.string.sumup_button_retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The dialog is dismissed before the retry handler runs, so the handler starts
                // with this dialog gone.
                dialog.dismiss();
                if(retryHandler != null) {
                    retryHandler.run();
                }
            }
        });

        // not cancelable
        b.P.o = false;

        b.show();
    }

}
