/*
 * Parses a reader's enter-tip reply into base, tip and total amount bytes, plus cancel, timeout
 * and error state. The constructor reads ReaderResponse.mResponse, stops early on protected
 * messages, drops a 5-byte header and decodes a 2-byte status. Only on OK does it walk the TLV
 * objects for tags 0xC0, 0xC6 and 0xC7. toString renders the stored amounts as integers.
 */
package com.fenvevo.reader.core.pinplus.model;

import coil.util.DrawableUtils;
import coil.util._FileSystems;

import com.evnera.MDMService$Log;
import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.reader.core.utils.tlv.AbstractObject;

import java.util.Arrays;
import java.util.Vector;

import javax.inject.Inject;

public class EnterTipResponse {
  /**
   * Each amount stays null unless the status is OK and its tag appears in the payload.
   */
  public byte[] mBaseAmount;
  public byte[] mTipAmount;
  public byte[] mTotalAmount;

  public boolean mIsProcessCanceled;
  public boolean mIsProcessTimeout;
  /**
   * Null on OK, abort and timeout; otherwise the status name or PARSING_PROTECTED_MESSAGE.
   */
  public final String mErrorStatusCode;

  @Inject
  public EnterTipResponse(final ReaderResponse readerResponse) {
    byte[] message = readerResponse.mResponse;
    // Logs the whole raw message at verbose level before any check is made.
    Log.v("parseMessage() called with: message = [" + DrawableUtils.bsToString(message) + "]");
    // A protected message returns here, leaving all amounts null and both flags false.
    if (_FileSystems.isProtected(message, false)) {
      Log.e("Cannot parse protected message");
      mErrorStatusCode = "PARSING_PROTECTED_MESSAGE";
      return;
    }

    // skip the 5-byte message header
    byte[] messageDataWithoutHeader = Arrays.copyOfRange(message,
        5,
        message.length);

    byte[] statusCodeBytes = Arrays.copyOfRange(messageDataWithoutHeader, 0, 2);
    EnterTipCommandStatusCode status;
    // The decoded value is matched against the listed codes, and any other value falls back to
    // GENERIC_ERROR.
    switch (DrawableUtils.binaryBsToInt(statusCodeBytes.length, statusCodeBytes)) {
      case 0:
        status = EnterTipCommandStatusCode.OK;
        break;
      case 65451:
        status = EnterTipCommandStatusCode.BAD_PARAM;
        break;
      case 65526:
        status = EnterTipCommandStatusCode.NO_SPACE_LCD;
        break;
      case 65422:
        status = EnterTipCommandStatusCode.COMMAND_ABORTED;
        break;
      case 65530:
        status = EnterTipCommandStatusCode.BAD_COMMAND;
        break;
      case 65534:
        status = EnterTipCommandStatusCode.TIMEOUT;
        break;
      case 65395:
        status = EnterTipCommandStatusCode.NO_CONFIG;
        break;
      default:
        status = EnterTipCommandStatusCode.GENERIC_ERROR;
        Log.w("Unable to retrieve status code. Falling back to " + status);
        break;
    }

    Log.d("Status code for the command is " + status);
    switch (status) {
      case OK:
        mErrorStatusCode = null;
        // Only the OK path parses the payload; objects are scanned in order, so a repeated tag
        // keeps its last value.
        Vector<AbstractObject> abstractObjectVector = MDMService$Log.parse(
            4,
            messageDataWithoutHeader);
        for (AbstractObject object : abstractObjectVector) {
          // Tags other than 0xC0, 0xC6 and 0xC7 are ignored.
          switch (object.getTagAsInteger()) {
            case 0xC0:
              mBaseAmount = object.getValueBytes();
              break;
            case 0xC6:
              mTipAmount = object.getValueBytes();
              break;
            case 0xC7:
              mTotalAmount = object.getValueBytes();
              break;
          }
        }
        break;
      // GENERIC_ERROR and each other non-OK code except abort and timeout store the status name as
      // the error code.
      case GENERIC_ERROR:
        mErrorStatusCode = status.name();
        break;
      // Abort and timeout do not count as errors: the error code stays null and a flag is set
      // instead.
      case COMMAND_ABORTED:
        mErrorStatusCode = null;
        mIsProcessCanceled = true;
        break;
      case TIMEOUT:
        mErrorStatusCode = null;
        mIsProcessTimeout = true;
        break;
      default:
        mErrorStatusCode = status.name();
        break;
    }
  }

  @Override
  public String toString() {
    // Each amount is shown as an integer decoded with width 4, or as null when absent.
    return "EnterTipResponse{" +
        ", mBaseAmount=" + (mBaseAmount == null ? null
        : DrawableUtils.binaryBsToInt(4, mBaseAmount)) +
        ", mTipAmount=" + (mTipAmount == null ? null
        : DrawableUtils.binaryBsToInt(4, mTipAmount)) +
        ", mTotalAmount=" + (mTotalAmount == null ? null
        : DrawableUtils.binaryBsToInt(4, mTotalAmount)) +
        ", mIsProcessCanceled=" + mIsProcessCanceled +
        ", mIsProcessTimeout=" + mIsProcessTimeout +
        ", mErrorStatusCode=" + mErrorStatusCode +
        '}';
  }
}
