package com.fenvevo.readerlib.Devices;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.model.CommandWithTimeout;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.PinPlusReaderError;
import com.fenvevo.readerlib.pinplus.OnReaderResponse;
import com.fenvevo.readerlib.pinplus.PinPlusAdapter;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;
import com.fenvevo.readerlib.pinplus.model.readercommands.BaseReaderCommand;
import com.fenvevo.readerlib.pinplus.model.readercommands.EchoCommand;
import com.fenvevo.readerlib.pinplus.model.readercommands.LoadFileCommand;
import com.fenvevo.readerlib.pinplus.model.readercommands.PayloadCommand;
import com.fenvevo.readerlib.pinplus.model.readercommands.ProcessMessageCommand;
import com.fenvevo.readerlib.pinplus.model.readercommands.SetComParamsCommand;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends commands to the PIN+ reader and reports errors and lifecycle events to the listener.
 * Commands are taken from a blocking queue. This thread blocks until the processing of a command
 * is finished (see barrier field).
 */
public class PinPlusReaderThread extends BaseReaderThread {
  public final PinPlusReaderDevice mDevice;
  public final PinPlusAdapter mPinPlusAdapter;
  /**
   * Replaced with a fresh latch after each command; a countDown that arrives before the
   * replacement is lost on the new latch, so next only releases the command currently awaited.
   */
  public CountDownLatch mBarrier;
  /**
   * Read by the run loop only between commands, so finish takes effect after the current command
   * is released and the next one is taken.
   */
  public boolean mIsFinished;
  /**
   * Unbounded queue: put in queue never blocks for capacity, and take in run blocks until a
   * command arrives.
   */
  public LinkedBlockingQueue<BaseReaderCommand> mMessageQueue = new LinkedBlockingQueue<>();

  /**
   * Instantiates a new Pin plus reader thread.
   *  @param device The reader device for this thread.
   * @param pinPlusAdapter A wrapper around the Pin ++ protocol.
   * @param cardReaderListener the card reader listener
   */
  public PinPlusReaderThread(PinPlusReaderDevice device,
                      final PinPlusAdapter pinPlusAdapter, CardReaderDevice.OnCardReaderListener cardReaderListener) {
    super(cardReaderListener);
    mDevice = device;
    mPinPlusAdapter = pinPlusAdapter;

    // The latch starts at one so that the first command after start blocks in run until next or
    // clearQueue counts it down.
    mBarrier = new CountDownLatch(1);
  }

  private boolean hasFinished() {
    if (mIsFinished) {
      Log.w("this reader thread has finished");
    }
    return mIsFinished;
  }

  private void sendCardStatus(OnReaderResponse callback) {
    mPinPlusAdapter.cardStatus(callback);
  }

  private void sendData(CommandWithTimeout commandAndTimeout, OnReaderResponse callback) {
    mPinPlusAdapter.sendData(commandAndTimeout.getCommandBytes(), callback, commandAndTimeout.getTimeout());
  }

  private void sendDeviceInfo(OnReaderResponse callback) {
    mPinPlusAdapter.getDeviceInfo(callback);
  }

  private void sendDisplayTextPleaseWait(OnReaderResponse callback) {
    mPinPlusAdapter.displayTextPleaseWait(callback);
  }

  private void sendEcho(byte[] message, int expectedResponseLength, OnReaderResponse callback) {
    mPinPlusAdapter.echoCommand(message, expectedResponseLength, callback);
  }

  private void sendEnterProtectedMode(OnReaderResponse callback) {
    mPinPlusAdapter.enterProtectedMode(callback);
  }

  private void sendInitTransaction(OnReaderResponse callback) {
    mPinPlusAdapter.initTransaction(callback);
  }

  private void sendLeaveProtectedModeUnencrypted(OnReaderResponse callback) {
    mPinPlusAdapter.leaveProtectedModeUnencrypted(callback);
  }

  private void sendLoadFile(byte[] message, boolean isLast, OnReaderResponse callback) {
    mPinPlusAdapter.loadFile(message, isLast, callback);
  }

  private void sendPrepareFileLoad(byte[] header, OnReaderResponse callback) {
    mPinPlusAdapter.prepareFileLoad(header, callback);
  }

  private void sendSetComParams(OnReaderResponse callback, int delay, int retries) {
    mPinPlusAdapter.setComParameters(callback, delay, retries);

  }

  private void sendWaitForCard(OnReaderResponse callback) {
    mPinPlusAdapter.waitForCard(callback);
  }

  /**
   * Clears the reader command queue
   */
  public void clearQueue() {
    // Commands already taken by run are not removed; only pending ones are dropped.
    mMessageQueue.clear();

    // release the thread in case it is still waiting for the response of a command
    next();
  }

  /**
   * Marks this thread as finished.
   */
  public void finish() {
    mIsFinished = true;
  }

  /**
   * Releases the barrier so that the next command can be processed.
   */
  public void next() {
    mBarrier.countDown();
  }

  /**
   * Queue a reader command.
   *
   * @param command the command
   * @throws InterruptedException the interrupted exception
   */
  public void queue(BaseReaderCommand command) throws InterruptedException {
    mMessageQueue.put(command);
  }

  @Override public void run() {
    if (mCardReaderListener != null) {
      mCardReaderListener.onStarted(mDevice);
    }

    // If the device is not connected no command is ever processed and the listener gets a
    // transport error followed by onStopped.
    if (mDevice.isConnected()) {
      if (mCardReaderListener != null) {
        mCardReaderListener.onReady(mDevice);
      }
      // run until the thread has been finished
      while (!hasFinished()) {
        try {
          // Blocks indefinitely on an empty queue, so a finished thread only leaves the loop after
          // one more command or an interrupt.
          BaseReaderCommand command = mMessageQueue.take();
          new StringBuilder("Sending command of type ").append(command.getType().toString());
          // Types that carry extra data are cast to their concrete class; a command whose type
          // does not match its class throws ClassCastException, which is reported as a general
          // error.
          switch (command.getType()) {
            case ProcessMessage:
              // special case: this type needs a special command handling
              ProcessMessageCommand sendCommand = (ProcessMessageCommand) command;
              sendData(sendCommand.getCommandWithTimeout(),
                  command.getCallback());
              break;
            case DeviceInfo:
              sendDeviceInfo(command.getCallback());
              break;
            case SetComParams:
              // special case: this type needs a special command handling
              SetComParamsCommand setCommain = (SetComParamsCommand) command;
              sendSetComParams(command.getCallback(), setCommain.getPreCarrierMs(),
                  setCommain.getRxDivider());
              break;
            case CardStatus:
              sendCardStatus(command.getCallback());
              break;
            case LeaveProtectedModeUnencrypted:
              sendLeaveProtectedModeUnencrypted(command.getCallback());
              break;
            case EnterProtectedMode:
              sendEnterProtectedMode(command.getCallback());
              break;
            case WaitForCard:
              sendWaitForCard(command.getCallback());
              break;
            case InitTransaction:
              sendInitTransaction(command.getCallback());
              break;
            case DisplayTextPleaseWait:
              sendDisplayTextPleaseWait(command.getCallback());
              break;
            case PrepareFileLoad:
              // special case: this type needs a special command handling
              PayloadCommand firmwareHeaderCommand = (PayloadCommand) command;
              sendPrepareFileLoad(firmwareHeaderCommand.getMessage(), command.getCallback());
              break;
            case LoadFile:
              // special case: this type needs a special command handling
              LoadFileCommand loadFileCommand = (LoadFileCommand) command;
              sendLoadFile(loadFileCommand.getMessage(), loadFileCommand.isLastBlock(),
                  command.getCallback());
              break;
            case Echo:
              // special case: this type needs a special command handling
              EchoCommand touchCommand = (EchoCommand) command;
              sendEcho(touchCommand.getMessage(), touchCommand.getResponseLength(), touchCommand.getCallback());
              break;
            default:
              Log.e("Unknown reader command received ");
              // Caught by the handler below, so an unknown type becomes a general error rather
              // than ending the thread.
              throw new RuntimeException("Unknown reader command received " + command.getType());
          }
          // wait until the command has been processed, then prepare the barrier for the next command
          mBarrier.await();
          mBarrier = new CountDownLatch(1);
        } catch (Exception e) {
          // Any failure, including an interrupt while waiting, is reported and the loop continues
          // with the next command.
          sendError(mDevice, PinPlusReaderError.GENERAL_ERROR);
        }
      }
    } else {
      sendError(mDevice, PinPlusReaderError.TRANSPORT_ERROR);
    }

    if (mCardReaderListener != null) {
      mCardReaderListener.onStopped(mDevice);
    }
  }

  /**
   * Reports a device info error to the listener.
   *
   * @param e              the exception
   * @param connectionMode the connection mode
   */
  public void sendDeviceInfoError(PinPlusParseErrorException e, ConnectionMode connectionMode) {
    // Unlike the other listener calls this one does not check for a null listener.
    mCardReaderListener.onDeviceInfoError(e, connectionMode);
  }

  /**
   * Sends an error unless this thread has finished.
   *
   * @param cardReader the card reader device
   * @param error      the error
   */
  public void sendError(CardReaderDevice cardReader, PinPlusReaderError error) {
    // Errors after finish are suppressed so the listener hears nothing once the thread is shutting
    // down.
    if (hasFinished()) {
      return;
    }
    sendError(cardReader, error, null);
  }
}
