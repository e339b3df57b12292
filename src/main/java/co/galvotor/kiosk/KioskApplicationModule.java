/*
 * Supplies the application-wide objects: a FirebaseAnalytics for a Context, a Terminal, and the
 * KioskApplication exposed as a Context. The static methods hold no logic of their own and forward
 * to the shared Companion instance.
 */
package co.galvotor.kiosk;

import android.content.Context;

import co.galvotor.kiosk.terminal.Terminal;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class KioskApplicationModule {
    /**
     * This single Companion is what the static forwarding methods call, so both call paths run the
     * same code.
     */
    public static final Companion Companion = new Companion();

    public static final FirebaseAnalytics providesAnalytics$app_payazRelease(Context context) {
        return Companion.providesAnalytics$app_payazRelease(context);
    }

    public static final Terminal providesTerminal$app_payazRelease() {
        return Companion.providesTerminal$app_payazRelease();
    }

    /**
     * Has no body; it declares KioskApplication as the source whenever a Context is needed, which
     * the analytics provider then consumes.
     */
    public abstract Context application(KioskApplication application);

    public static final class Companion {

        public Companion() {
        }

        public final FirebaseAnalytics providesAnalytics$app_payazRelease(Context context) {
            // Firebase hands back its analytics instance for the given context.
            return FirebaseAnalytics.getInstance(context);
        }

        public final Terminal providesTerminal$app_payazRelease() {
            // Delegates entirely to Terminal.Companion, so whatever instance policy Terminal has
            // also applies here.
            return Terminal.Companion.getInstance();
        }
    }
}
