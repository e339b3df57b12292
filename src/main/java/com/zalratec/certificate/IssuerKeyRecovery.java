/*
 * Specializes the shared certificate parser for a 4-byte body field, which places the modulus at
 * offset 15, and passes no padding. It supplies the type check, a prefix match of body against
 * signedData, the modulus rebuild and the hash input, all called from the base constructor.
 */
package com.zalratec.certificate;

import com.s.checks.PrefixMatchCheck;
import com.s.checks.ValueTwoCheck;
import com.zalratec.config.Configuration;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public final class IssuerKeyRecovery extends PublicKeyRecovery {

    public IssuerKeyRecovery(byte[] certificate, byte[] remainder, byte[] exponent, byte[] caPublicKeyModulus, int totalLength, Configuration configuration) {
        // null fills the padding slot and 4 is the body length; the exponent argument becomes the
        // remainder field and the remainder argument supplies the exponent bytes.
        super(certificate, remainder, exponent, caPublicKeyModulus, null, totalLength, 4, configuration);

    }

    @Override
    public final com.zalratec.assessment.Assessment<Boolean> createTypeCheck() {
        return new ValueTwoCheck(certificateType[0]);
    }

    @Override
    public final com.zalratec.assessment.Assessment<Boolean> createIdentifierCheck() {
        return new PrefixMatchCheck(body, signedData);
    }

    @Override
    public final void recoverModulus() {
        int n;
        int n2;
        recovered = new byte[modulusLength];
        // 36 is the 15 leading bytes plus the 21 trailing hash and trailer bytes. For totalLength
        // 128 and modulusLength 112 the room is 92, so n is 0 and the last 20 modulus bytes come
        // from remainder when it is set.
        if (modulusLength <= totalLength - 36) {
            n2 = totalLength - 36;
            n = n2 - modulusLength;
        } else {
            n = 0;
        }
        try {
            if (n == 0 && remainder != null) {
                System.arraycopy(certificate, 15, recovered, 0, modulusLength
                        - remainder.length);
                System.arraycopy(remainder, 0, recovered, modulusLength - remainder.length,
                        remainder.length);
            } else {
                System.arraycopy(certificate, 15, recovered, 0, modulusLength);
            }
            return;
        } catch (Exception ex) {
            throw new com.zalratec.error.ReaderException("Incorrect Issuer Public Key Modulus Information");
        }
    }

    @Override
    public final byte[] hashData() {
        // Concatenates certificate bytes 1 through length - 22, which drops the header, hash and
        // trailer, then remainder, then exponent; both must be non-null.
        final byte[] dashboard = new byte[certificate.length + remainder.length + exponent.length - 22];
        System.arraycopy(certificate, 1, dashboard, 0, certificate.length - 22);
        System.arraycopy(remainder, 0, dashboard, certificate.length - 22, remainder.length);
        System.arraycopy(exponent, 0, dashboard, certificate.length + remainder.length - 22, exponent.length);
        return dashboard;
    }

}
