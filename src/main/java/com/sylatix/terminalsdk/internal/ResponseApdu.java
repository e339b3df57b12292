package com.sylatix.terminalsdk.internal;

import java.lang.reflect.Method;

/**
 * A representation of a  Response APDU according to ISO7816-4.
 */
public final class ResponseApdu {

	/**
	 * Indicates if this  is a success response (0x9000)
	 */
	private boolean success;

	/**
	 * the encoded APDU bytes
	 */
	private byte[] apduBytes;
	/**
	 * the response data (without status word)
	 */
	private byte[] data;

	/**
	 * the last two status bytes of this APDU
	 */
	private byte[] statusWord;

	private static final byte[] decodeTable = {

	};

	private static final int decodeOffset = 246;

	/**
	 * Decodes an obfuscated string from the decode table into decodedStr[0].
	 */
	private static void decodeString(final int idx, final short shift, final short len, final Object[] decodedStr) {
		byte[] src = decodeTable;
		int keyPos = 49 - idx * 45;
		int shiftNum = 98 + shift;
		byte[] dest = new byte[len * 30 + 16];

		int ddIdx = len * 30 + 15;
		int srdIdx = 0;

		if (src == null) {
			shiftNum = ddIdx - keyPos - 2;
			keyPos += 1;
		}

		while (true) {
			dest[srdIdx] = (byte) shiftNum;
			if (srdIdx == ddIdx) {
				break;
			}
			shiftNum = shiftNum - src[keyPos] - 2;
			srdIdx++;
			keyPos++;
		}
		decodedStr[0] = new String(dest, 0);
	}
	/**
	 * constructor taking the encoded APDU bytes
	 *
	 *
	 * @param apduBytes the encoded APDU bytes to construct from
	 */
	public ResponseApdu(final byte[] apduBytes) {
		super();
		
		if (apduBytes == null || apduBytes.length < 2) {
			success = false;
			data = new byte[0];
			statusWord = new byte[2];
			this.apduBytes = new byte[2];
			return;
		}

		this.apduBytes = apduBytes;
		if (apduBytes.length > 2) {
			this.data = new byte[apduBytes.length - 2];
			System.arraycopy(apduBytes, 0, data, 0, apduBytes.length - 2);
		} else {
			this.data = new byte[0];
		}

		this.statusWord = new byte[2];
		this.statusWord[0] = apduBytes[apduBytes.length - 2];
		this.statusWord[1] = apduBytes[apduBytes.length - 1];
		if ((this.statusWord[0] & 0xff) == 0x90 && this.statusWord[1] == (byte) 0x00)   { //0x9000
			this.success = true;
		}
	}

	/**
	 * @return the status word as a short, computed by a reflectively resolved helper
	 */
	public short getStatusWord() {
		try {
			try {
				Object[] objArr = new Object[]{this.statusWord};

				byte i = decodeTable[34];
				Object[] obj = new Object[1];
				decodeString(i, i, i, obj);
				Class<?> cls = Class.forName((String) obj[0]);

				byte i3 = decodeTable[5];
				Object[] obj2 = new Object[1];
				decodeString(i3, i3, i3, obj2);

				Method declaredMethod = cls.getMethod((String) obj2[0], new Class[]{byte[].class});

				return ((Short) declaredMethod.invoke(null, objArr));
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * indicates if this is a success response (0x9000)
	 *
	 * @return flag if this is a success response
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @return the last two status bytes of this APDU
	 */
	public byte[] getStatusWordBytes() {
		return statusWord;
	}

	/**
	 * @return the response data (without status word)
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
