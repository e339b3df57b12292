/*
 * Creates one instance when the class loads and records any constructor failure in initError
 * instead of throwing.
 */
package co.galvotor.xpoint;

public class FixPaymentBackButton {
    public static Throwable initError = null;
    public static FixPaymentBackButton instance;

    static {
        try {
            instance = new FixPaymentBackButton();
        }
        catch (Throwable ts) {
            initError = ts;
        }
    }
}
