/*
 * Specializes the shared certificate parser for a certificate whose body field is 10 bytes long,
 * so the modulus starts at offset 21. It supplies the type check on the type byte, an identifier
 * check that compares body with signedData, the modulus rebuild and the hash input. The base
 * constructor calls all four while it validates, so none of them may rely on state set in this
 * class.
 */
package com.zalratec.certificate;

import com.zalratec.check.IdentifierMatchCheck;
import com.s.checks.ValueFourCheck;
import com.zalratec.config.Configuration;
import com.zalratec.runtime.Dispatcher;
import com.zalratec.support.Filler;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public final class IccKeyRecovery extends PublicKeyRecovery {

    public IccKeyRecovery(byte[] certificate, byte[] remainder, byte[] exponent, byte[] caPublicKeyModulus,
                 int totalLength, byte[] padding, Configuration configuration) {
        // The base constructor stores its third argument as the remainder field and copies its
        // second into the exponent field, so here the exponent argument becomes remainder and the
        // remainder argument supplies the exponent bytes; 10 is the body length.
        super(certificate, remainder, exponent, caPublicKeyModulus, padding, totalLength, 10,
                configuration);
    }

    @Override
    public final com.zalratec.assessment.Assessment<Boolean> createTypeCheck() {
        return new ValueFourCheck(certificateType[0]);
    }

    @Override
    public final com.zalratec.assessment.Assessment<Boolean> createIdentifierCheck() {
        return new IdentifierMatchCheck(body, signedData);
    }

    @Override
    public final void recoverModulus() {
        int n;
        int n2;
        recovered = new byte[modulusLength];
        // 42 is the 21 bytes before the modulus plus the 20-byte hash and the trailer byte at the
        // end, so totalLength - 42 is the room for the modulus. For totalLength 176 and
        // modulusLength 144 the room is 134, which is too small, so n is 0.
        if (modulusLength <= totalLength - 42) {
            n2 = totalLength - 42;
            n = n2 - modulusLength;
        } else {
            n = 0;
        }
        try {
            // When n is 0 and remainder is set, the first modulusLength - remainder.length bytes
            // come from the certificate and remainder fills the tail (134 plus 10 above). A
            // smaller modulus, such as 128 in a room of 134 (n = 6), is copied straight from
            // offset 21.
            if (n == 0 && remainder != null) {
                System.arraycopy(certificate, 21, recovered, 0, modulusLength
                        - remainder.length);
                System.arraycopy(remainder, 0, recovered, modulusLength - remainder.length,
                        remainder.length);
            } else {
                System.arraycopy(certificate, 21, recovered, 0, modulusLength);
            }
            return;
        } catch (Exception ex) {
            throw new com.zalratec.error.ReaderException("Incorrect ICC Public Key Modulus Information");
        }
    }

    @Override
    public final byte[] hashData() {
        // The length drops 22 certificate bytes: the header byte plus the final 21 hash and
        // trailer bytes. For certificate 176, remainder 10 and exponent 3 this gives 167;
        // remainder and exponent must be non-null here.
        byte[] data = new byte[certificate.length + remainder.length + exponent.length - 22];
        // With padding the buffer is reallocated before any copy, so dashboard and every copy
        // below refer to the final array.
        data = padding == null ? data : new byte[data.length + padding.length];
        final Object dashboard[] = new Object[1];
        dashboard[0] = data;
        System.arraycopy(certificate, 1, data, 0, certificate.length - 22);
        System.arraycopy(remainder, 0, data, certificate.length - 22, remainder.length);
        ((Dispatcher) Dispatcher.resolve(Filler.value(), Filler.value(), Filler.value(), new Object[]{remainder},
                -565417756, 565417756, Filler.value())).invoke();
        System.arraycopy(exponent, 0, data, certificate.length + remainder.length - 22, exponent.length);
        ((Dispatcher) Dispatcher.resolve(Filler.value(), Filler.value(), Filler.value(), new Object[]{exponent},
                -565417756, 565417756, Filler.value())).invoke();
        ((Dispatcher) Dispatcher.resolve(Filler.value(), Filler.value(), Filler.value(), dashboard,
                -565417756, 565417756, Filler.value())).invoke();
        // Padding goes last, after the exponent, at offset certificate.length + remainder.length +
        // exponent.length - 22.
        if (padding != null) System.arraycopy(padding, 0, data,
                certificate.length + remainder.length + exponent.length - 22, padding.length);
        ((Dispatcher) Dispatcher.resolve(Filler.value(), Filler.value(), Filler.value(), new Object[]{data},
                -565417756, 565417756, Filler.value())).invoke();
        return data;
    }
}
