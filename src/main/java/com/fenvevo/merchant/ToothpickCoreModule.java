/*
 * The constructor registers types one at a time by calling the inherited bind and filling fields
 * on each returned object. Each registration pairs the field it fills with an a.a_2 constant: g
 * holds a ready object with INSTANCE, f holds a class with CLASS, and h holds an object whose get
 * builds the value with PROVIDER_INSTANCE. Some registrations also set a_4 and b, or c, to true.
 * Play services support decides both whether Google location clients are registered and which
 * class backs the app's own LocationManager.
 */
package com.fenvevo.merchant;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.SSLOkHttpClientFactory;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.controllers.DatecsFirmwareUpdateController;
import com.fenvevo.merchant.controllers.EmvCardReaderController;
import com.fenvevo.merchant.controllers.PinPlusFirmwareUpdateController;
import com.fenvevo.merchant.controllers.PinPlusSetupController;
import com.fenvevo.merchant.controllers.SpeedNegotiationController;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.LocationHelper;
import com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.location.AndroidLocationManager;
import com.fenvevo.merchant.location.GoogleLocationServicesManager;
import com.fenvevo.merchant.util.TimerHelper;

import g.e.a.b.d_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import l.v;

import p.i.a;
import p.i.b;

public class ToothpickCoreModule extends b {
    /**
     * context is final because the anonymous get methods below capture it.
     */
    public ToothpickCoreModule(final Context context) {
        a contextBinding = this.bind(Context.class);
        contextBinding.g = context;
        contextBinding.e = a.a_2.INSTANCE;
        a httpClientBinding = this.bind(v.class);
        // get builds the value through SSLOkHttpClientFactory.get(context); on
        // GeneralSecurityException or IOException it prints the stack trace and returns null, so
        // whatever receives this value must cope with null.
        httpClientBinding.h = new j.a.a<v>() {
            @Override
            public v get() {
                try {
                    return SSLOkHttpClientFactory.get(context);
                } catch (GeneralSecurityException exc) {
                    exc.printStackTrace();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
                return null;
            }
        };
        httpClientBinding.e = a.a_2.PROVIDER_INSTANCE;
        httpClientBinding.c = true;
        // This is the platform android.location.LocationManager; the app's own
        // com.fenvevo.merchant.location.LocationManager is registered below under its full name
        // because the import takes the short name.
        this.bind(LocationManager.class).a(getLocationManager(context));

        // Google API present with Play services reporting SUCCESS registers the fused location and
        // settings clients plus GoogleLocationServicesManager; any other status, or no Google API,
        // registers AndroidLocationManager and no Google clients.
        if (LocationHelper.hasGoogleLocationServicesAPI()) {
            // Any status other than ConnectionResult.SUCCESS, such as a missing or outdated Play
            // services install, takes the else branch.
            final int playServicesStatus = GoogleApiAvailability.zab_2.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (playServicesStatus == ConnectionResult.SUCCESS) {
                a fusedClientBinding = this.bind(FusedLocationProviderClient.class);
                fusedClientBinding.g = LocationServices.getFusedLocationProviderClient(context);
                fusedClientBinding.e = a.a_2.INSTANCE;
                a settingsClientBinding = this.bind(SettingsClient.class);
                settingsClientBinding.g = new SettingsClient(context);
                settingsClientBinding.e = a.a_2.INSTANCE;
                a locationManagerBinding = this.bind(com.fenvevo.merchant.location.LocationManager.class);
                locationManagerBinding.f = GoogleLocationServicesManager.class;
                locationManagerBinding.e = a.a_2.CLASS;
                locationManagerBinding.a_4 = true;
                locationManagerBinding.b = true;
            } else {
                // This is the same registration as the no-Google-API branch below; keep the two in
                // step when changing the fallback class.
                a locationManagerBinding = this.bind(com.fenvevo.merchant.location.LocationManager.class);
                locationManagerBinding.f = AndroidLocationManager.class;
                locationManagerBinding.e = a.a_2.CLASS;
                locationManagerBinding.a_4 = true;
                locationManagerBinding.b = true;
            }
        } else {
            a locationManagerBinding = this.bind(com.fenvevo.merchant.location.LocationManager.class);
            locationManagerBinding.f = AndroidLocationManager.class;
            locationManagerBinding.e = a.a_2.CLASS;
            locationManagerBinding.a_4 = true;
            locationManagerBinding.b = true;
        }
        a d2Binding = this.bind(d_2.class);
        // get calls the static d_2.d() each time it runs; c is set as for the HTTP client and
        // UserModel registrations.
        d2Binding.h = new j.a.a<d_2>() {
            @Override
            public d_2 get() {
                return d_2.d();
            }
        };
        d2Binding.e = a.a_2.PROVIDER_INSTANCE;
        d2Binding.c = true;
        // Registered with its own class in f, while the trackers and location registrations map
        // one type to a different class.
        a emvControllerBinding = this.bind(EmvCardReaderController.class);
        emvControllerBinding.f = EmvCardReaderController.class;
        emvControllerBinding.e = a.a_2.CLASS;
        emvControllerBinding.a_4 = true;
        emvControllerBinding.b = true;
        a rpcManagerBinding = this.bind(rpcManager.class);
        rpcManagerBinding.h = new j.a.a<rpcManager>() {
            public rpcManager get() {
                return null;
            }
        };
        rpcManagerBinding.e = a.a_2.PROVIDER_INSTANCE;
        a readerLibManagerBinding = this.bind(ReaderLibManager.class);
        readerLibManagerBinding.h = new j.a.a<ReaderLibManager>() {
            public ReaderLibManager get() {
                return ReaderLibManager.getInstance(context);
            }
        };
        readerLibManagerBinding.e = a.a_2.PROVIDER_INSTANCE;
        a userModelBinding = this.bind(UserModel.class);
        // Builds UserModel around rpcManager.Instance() rather than the rpcManager registration
        // above, so changing that registration does not affect UserModel.
        userModelBinding.h = new j.a.a<UserModel>() {
            @Override
            public UserModel get() {
                return new UserModel(rpcManager.Instance());
            }
        };
        userModelBinding.e = a.a_2.PROVIDER_INSTANCE;
        userModelBinding.c = true;
        // These four controller registrations set only f and CLASS, without the a_4 and b flags
        // used for EmvCardReaderController, ReaderQualityIndicatorEventHandler and
        // StoneLibManager.
        a pinPlusSetupBinding = this.bind(PinPlusSetupController.class);
        pinPlusSetupBinding.f = PinPlusSetupController.class;
        pinPlusSetupBinding.e = a.a_2.CLASS;
        a pinPlusFirmwareBinding = this.bind(PinPlusFirmwareUpdateController.class);
        pinPlusFirmwareBinding.f = PinPlusFirmwareUpdateController.class;
        pinPlusFirmwareBinding.e = a.a_2.CLASS;
        a speedNegotiationBinding = this.bind(SpeedNegotiationController.class);
        speedNegotiationBinding.f = SpeedNegotiationController.class;
        speedNegotiationBinding.e = a.a_2.CLASS;
        a datecsFirmwareBinding = this.bind(DatecsFirmwareUpdateController.class);
        datecsFirmwareBinding.f = DatecsFirmwareUpdateController.class;
        datecsFirmwareBinding.e = a.a_2.CLASS;
        a qualityIndicatorBinding = this.bind(ReaderQualityIndicatorEventHandler.class);
        qualityIndicatorBinding.f = ReaderQualityIndicatorEventHandler.class;
        qualityIndicatorBinding.e = a.a_2.CLASS;
        qualityIndicatorBinding.a_4 = true;
        qualityIndicatorBinding.b = true;
        // StoneLibManager and BtSmartScannerFactory have no import, so they resolve to classes in
        // this package.
        a stoneLibManagerBinding = this.bind(StoneLibManager.class);
        stoneLibManagerBinding.f = StoneLibManager.class;
        stoneLibManagerBinding.e = a.a_2.CLASS;
        stoneLibManagerBinding.a_4 = true;
        stoneLibManagerBinding.b = true;
        a bluetoothHelperBinding = this.bind(BluetoothHelper.class);
        bluetoothHelperBinding.f = BluetoothHelper.class;
        bluetoothHelperBinding.e = a.a_2.CLASS;
        // bind is called with no fields set on the returned object, as for BtSmartScannerFactory
        // at the end.
        this.bind(TimerHelper.class);
        a sharedPreferencesBinding = this.bind(SharedPreferences.class);
        sharedPreferencesBinding.h = new j.a.a<SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                // Each get asks the context for the private preferences file named
                // kaching_user_preferences; any code reading these values directly must use the
                // same name.
                return context.getSharedPreferences("kaching_user_preferences", Context.MODE_PRIVATE);
            }
        };
        sharedPreferencesBinding.e = a.a_2.PROVIDER_INSTANCE;
        this.bind(BtSmartScannerFactory.class);
    }

    /**
     * Looks up LOCATION_SERVICE and casts it to the platform LocationManager; it is called once,
     * while the constructor runs.
     */
    private LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
