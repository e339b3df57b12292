/*
 * Parses a public key certificate into fixed-offset fields, rebuilds the modulus and validates the
 * whole certificate during construction, throwing ReaderException if anything fails. Subclasses
 * fix the body length and provide four hooks: type check, identifier check, modulus rebuild and
 * hash input. The constructor sets every field the hooks read, calls recoverModulus, then calls
 * hashData while it builds the assessment list, so any instance that exists has already passed.
 * The getters return the internal arrays themselves.
 */
package com.zalratec.certificate;

import com.s.gg.AssessmentList;
import com.zalratec.check.HashCheck;
import com.zalratec.check.TrailerCheck;
import com.s.checks.ValueOneSixCheck;
import com.zalratec.config.Configuration;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public abstract class PublicKeyRecovery implements RecoveredKey {

    /**
     * Set from the constructor's third argument, signedData1.
     */
    protected final byte[] remainder;
    protected final int totalLength;
    protected com.s.ho.Token token = com.s.ho.Token.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(), "3.0.6");
    /**
     * Set from the fourth argument; the subclass identifier checks compare it with body.
     */
    protected final byte[] signedData;
    protected final byte[] certificate;
    protected final byte[] certificateType;
    protected final byte[] body;
    protected final byte[] padding;
    private final Configuration configuration;
    /**
     * Unsigned value of the byte at offset 9 + body length, so it ranges from 0 to 255.
     */
    protected final int modulusLength;
    protected byte[] exponent;
    /**
     * Filled by the subclass recoverModulus during construction and returned as is by getModulus.
     */
    protected byte[] recovered;
    private int version = 1;
    private int mode = 1;
    private byte[] header;
    private byte[] keyBytes;
    private byte[] lengthByte;
    private byte[] exponentLengthByte;
    private int exponentLength;
    private byte[] buildByte;
    private byte[] businessByte;
    private byte[] hash;
    private byte[] checksum;

    public PublicKeyRecovery(byte[] certificate, byte[] exponent, byte[] signedData1, byte[] signedData2,
                   byte[] signedData3, int totalLength, int length, Configuration configuration) {
        try {
            this.remainder = signedData1;
            this.totalLength = totalLength;
            this.certificate = certificate;
            this.signedData = signedData2;
            this.padding = signedData3;
            this.configuration = configuration;
            this.header = new byte[1];
            // Layout for body length L: header at 0, type at 1, body at 2, keyBytes at 2+L,
            // checksum at 4+L, single bytes at 7+L and 8+L, modulus length at 9+L, exponent length
            // at 10+L, and the modulus from 11+L. With L = 10 the modulus starts at 21.
            System.arraycopy(certificate, 0, header, 0, 1);
            this.certificateType = new byte[1];
            System.arraycopy(certificate, 1, certificateType, 0, 1);
            this.body = new byte[length];
            System.arraycopy(certificate, 2, body, 0, length);
            this.keyBytes = new byte[2];
            System.arraycopy(certificate, 2 + length, keyBytes, 0, 2);
            this.checksum = new byte[3];
            System.arraycopy(certificate, 2 + 2 + length, checksum, 0, 3);
            this.businessByte = new byte[1];
            System.arraycopy(certificate, 2 + 2 + 3 + length, businessByte, 0, 1);
            this.buildByte = new byte[1];
            System.arraycopy(certificate, 2 + 2 + 3 + 1 + length, buildByte, 0, 1);
            this.lengthByte = new byte[1];
            System.arraycopy(certificate, 2 + 2 + 3 + 1 + 1 + length, lengthByte, 0, 1);
            // The & 0xff keeps the length unsigned, so the byte 0x90 gives 144, not -112.
            this.modulusLength = (int) lengthByte[0] & 0xff;
            this.exponentLengthByte = new byte[1];
            System.arraycopy(certificate, 2 + 2 + 3 + 1 + 1 + 1 + length, exponentLengthByte, 0, 1);
            this.exponentLength = (int) exponentLengthByte[0] & 0xff;
            this.exponent = new byte[exponentLength];
            // Copies exponentLength bytes from the second argument, which must be at least that
            // long or the copy throws.
            System.arraycopy(exponent, 0, this.exponent, 0, exponentLength);
            this.hash = new byte[20];
            // The 20 bytes before the last byte are the expected hash; TrailerCheck checks the
            // last byte separately.
            System.arraycopy(certificate, certificate.length - 21, hash, 0, 20);

            // Called only after every parsed field is set, because the override reads
            // modulusLength, totalLength, remainder and certificate while the subclass constructor
            // body has not yet run.
            recoverModulus();

            // Check for validity
            final Boolean n = false;
            final AssessmentList billing = new AssessmentList();
            // hashData runs here, after recoverModulus, and HashCheck compares its result with the
            // embedded hash using the configuration.
            billing.add(new HashCheck(hashData(), hash, configuration));
            billing.add(createTypeCheck());
            billing.add(new ValueOneSixCheck(header[0]));
            billing.add(new TrailerCheck(certificate[certificate.length - 1]));
            billing.add(createIdentifierCheck());
            // keyBytes feeds both ProcessCheck and DateCheck.
            billing.add(new com.s.checks.ProcessCheck(keyBytes));
            billing.add(new com.zalratec.check.DateCheck(keyBytes));
            billing.add(new com.zalratec.check.HashAlgorithmCheck(businessByte[0]));
            billing.add(new com.zalratec.check.KeyAlgorithmCheck(buildByte[0]));

            // Only an evaluation result equal to false throws here.
            if (n.equals(billing.evaluate()))
                throw new com.zalratec.error.ReaderException("Assessment on Public Key Certificate failed");
        } catch (Exception e) {
            // Every failure, including the assessment failure above and bounds errors from a short
            // certificate, is rewrapped, so callers see only ReaderException.
            throw new com.zalratec.error.ReaderException(e);
        }
    }

    @Override
    public final int getModulusLength() {
        return modulusLength;
    }

    @Override
    public final byte[] getModulus() {
        return recovered;
    }

    @Override
    public final byte[] getExponent() {
        return exponent;
    }

    @Override
    public final byte[] getChecksum() {
        return checksum;
    }

    public abstract com.zalratec.assessment.Assessment<Boolean> createTypeCheck();

    public abstract com.zalratec.assessment.Assessment<Boolean> createIdentifierCheck();

    public abstract void recoverModulus();

    public abstract byte[] hashData();
}
