package com.fenvevo.reader.core.Devices;

import com.fenvevo.contract.offline.models.OfflineTransactionInfo;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.reader.core.pinplus.model.CardReaderParseErrorException;
import com.fenvevo.reader.core.pinplus.model.EnterTipResponse;

import java.util.List;

/**
 * Callbacks from a card reader; most receive the reader that fired, so one listener can serve
 * several readers.
 */
public interface CardReaderListener {
  /**
   * Callback when a card reader has been fully setup/started.
   *
   * @param reader for which this notification fired.
   */
  void onStarted(CardReaderDevice reader);

  /**
   * Callback when card reader can enter sleep.
   *
   * @param reader for which this notification fired.
   */
  void onCardReaderSleep(CardReaderDevice reader);

  /**
   * Callback when a card reader encountered an error.
   *
   * @param reader       for which this notification fired.
   * @param messages     any error messages.
   * @param readerError  the error that occured.
   */
  void onError(CardReaderDevice reader, List messages, ReaderError readerError);

  /**
   * Callback when a card reader is stopped.
   *
   * @param reader for which this notification fired.
   */
  void onStopped(CardReaderDevice reader);

  /**
   * Callback when a card reader is ready.
   *
   * @param reader for which this notification fired.
   */
  void onReady(CardReaderDevice reader);

  /**
   * Notify about display text command being received.
   *
   * @param reader for which this notification fired.
   */
  void onDisplayTextPleaseWait(CardReaderDevice reader);

  /**
   * Callback when a card reader card status result is received.
   *
   * @param reader for which this notification fired.
   * @param readerResponse
   */
  void onCardStatusResult(CardReaderDevice reader, ReaderResponse readerResponse);

  /**
   * Callback when a card reader creates a waiting for card result.
   *
   * @param reader for which this notification fired.
   * @param readerResponse
   */
  void onWaitingForCardResultPinPlus(CardReaderDevice reader, ReaderResponse readerResponse);

  /**
   * Callback when a general card reader process message is received.
   *
   * @param reader          for which this notification fired.
   * @param processMessages list of process messages sent
   */
  void onProcessedMessage(CardReaderDevice reader, List processMessages);

  /**
   * Called when a result from a Load File command is received.
   *
   * @param reader for which this notification fired.
   */
  void onLoadFileResult(CardReaderDevice reader);

  /**
   * Called when a result from a Prepare File Load command is received.
   *
   * @param reader for which this notification fired.
   */
  void onPrepareFileLoadResult(CardReaderDevice reader);

  /**
   * Called when a result from a Launch Transaction command is received.
   *
   * @param reader        for which this notification fired.
   * @param messageResult the status of Launch Transaction.
   */
  void onOnlineLaunchTransactionResultReceived(CardReaderDevice reader, List messageResult);

  /**
   * Called when the device enters a protected mode.
   *
   * @param reader for which this notification fired.
   */
  void onEnteredProtectedMode(CardReaderDevice reader, ReaderResponse readerResponse);

  /**
   * Called when offline status info was received from the reader.
   *
   * @param reader for which this notification fired.
   * @param offlineTransactionInfo info about the offline transactions
   */
  void onOfflineTransactionStatusReceived(
      CardReaderDevice reader,
      OfflineTransactionInfo offlineTransactionInfo,
      List errorList);

  /**
   * Called when new device info was received.
   *
   * @param reader for which this notification fired.
   */
  void onDeviceInfoReceived(CardReaderDevice reader);

  /**
   * Called if an error occurred while receiving device info
   *
   * @param error exception with error details
   * @param connectionMode Indicate which connection mode was used
   */
  void onDeviceInfoError(CardReaderParseErrorException error, ConnectionMode connectionMode);

  /**
   * Notify about enter tip response received.
   *
   * @param enterTipResponse enter tip process response
   */
  void onTipResponseReceived(EnterTipResponse enterTipResponse);
}
