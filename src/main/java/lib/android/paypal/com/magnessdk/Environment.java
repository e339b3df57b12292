/*
 * The three target environments: live, sandbox and stage.
 */
package lib.android.paypal.com.magnessdk;

public enum Environment {
    LIVE,
    SANDBOX,
    STAGE
}
