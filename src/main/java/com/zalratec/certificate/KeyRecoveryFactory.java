/*
 * Builds ICC or issuer key recoveries, whose constructors parse and validate the certificate. Any
 * construction failure becomes a null result, so callers must check for null instead of catching
 * an exception.
 */
package com.zalratec.certificate;

import com.zalratec.config.Configuration;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public class KeyRecoveryFactory {

    static {
        com.s.ho.Token.create("ContactlessReaderSdk::core", KeyRecoveryFactory.class.getName().getClass().getSimpleName(),
                "3.0.6");
    }

    private KeyRecoveryFactory() {
    }

    /**
     * Arguments are passed on in the order the ICC constructor declares them; a failed assessment
     * or a malformed certificate yields null.
     */
    public static RecoveredKey createIccRecovery(byte[] certificate, byte[] remainder, byte[] exponent, byte[] cpk,
                                              int totalLength, byte[] padding, Configuration cfg) {
        try {
            return new IccKeyRecovery(certificate, remainder, exponent, cpk, totalLength, padding, cfg);
        } catch (Exception e) {
            return null;
        }
    }

    public static RecoveredKey createIssuerRecovery(byte[] certificate, byte[] remainder, byte[] exponent, byte[] cpk,
                                           int totalLength, Configuration cfg) {
        try {
            return new IssuerKeyRecovery(certificate, remainder, exponent, cpk, totalLength, cfg);
        } catch (Exception e) {
            return null;
        }
    }
}
