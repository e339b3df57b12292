package com.fenvevo.merchant.Models;

/**
 * Pairs a firmware binary with its signature bytes; the constructor stores the given arrays as
 * passed, and the getters return those same arrays.
 */
public class FirmwareBytes {
	public byte [] mSignatureBytes;
	public byte [] mBinaryBytes;

	public FirmwareBytes(byte [] signatureBytes, byte [] binaryBytes) {
		mSignatureBytes = signatureBytes;
		mBinaryBytes = binaryBytes;
	}

	public byte[] getBinaryBytes() {
		return mBinaryBytes;
	}

	public byte[] getSignatureBytes() {
		return mSignatureBytes;
	}
}
