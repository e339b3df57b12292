/*
 * A checked exception for JSON-RPC failures that carries an integer error code and an I/O flag.
 * The code stays 0 unless setErrorCode is called, and the flag stays false unless
 * setIOException(true) is called; callObject copies both into its error object.
 */
package com.fenvevo.merchant.jsonRpcUtilities;

public class JsonRpcException extends Exception {	
	
	public static final long serialVersionUID = 4657697652848090922L;
	
	public int mErrorCode = 0;
	public boolean mIOException;

	public JsonRpcException(Object s) {
		super(s.toString());

	}

	public JsonRpcException(String string, Throwable cause) {
		super(string, cause);
	}

	public int getErrorCode() {
		return mErrorCode;
	}
	
	public boolean isIOException() {
		return mIOException;
	}
	
	public void setErrorCode(int errorCode) {
		this.mErrorCode = errorCode;
	}
	
	public void setIOException(boolean IOException) {
		this.mIOException = IOException;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
