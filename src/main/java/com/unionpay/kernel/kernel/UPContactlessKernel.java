/*
 * Keeps one kernel object, built when the class loads, that runs one transaction per
 * performTransaction call. Each call hands the kernel's terminal data to a new TransactionState,
 * which fills a new UPContactlessResult. A null transceiver, a failed prepare step or any thrown
 * Exception ends the call with outcome ABORTED and an error code recorded through finish. Terminal
 * data set through setTerminalData is used by every later transaction.
 */
package com.unionpay.kernel.kernel;

import com.unionpay.kernel.common.KernelErrorCode;
import com.unionpay.kernel.error.KernelException;
import com.unionpay.kernel.transaction.TransactionState;

import java.util.HashMap;

public class UPContactlessKernel {

    public static final UPContactlessKernel upContactlessKernel;
    public HashMap terminalData;

    static {
        UPContactlessKernel kernel = new UPContactlessKernel();
        kernel.terminalData = new HashMap();
        upContactlessKernel = kernel;
    }

    /**
     * The instance is already built during class initialization, so this only returns it.
     */
    public static synchronized UPContactlessKernel getInstance() {
        return upContactlessKernel;
    }

    public String getVersion() {
        return "1.0.1";
    }

    /**
     * Always returns a result, never null; when prepareFirst is true, prepareTransceiver runs
     * before any exchange, and any non-null code it returns aborts the transaction.
     */
    public UPContactlessResult performTransaction(UPNfcTransceiver transceiver, boolean prepareFirst) {
        Outcome finalOutcome;
        // Replaces a null that setTerminalData(null) may have stored with an empty map, so the
        // transaction never receives null terminal data.
        if (this.terminalData == null) {
            this.terminalData = new HashMap();
        }

        HashMap terminalData = this.terminalData;
        TransactionState transaction = new TransactionState();
        // The transaction gets the kernel's own map, not a copy; result data starts in a new map
        // on every call.
        transaction.terminalData = terminalData;
        transaction.resultData = new HashMap();
        UPContactlessResult result = new UPContactlessResult();
        try {
            KernelErrorCode errorCode;
            if (transceiver == null) {
                finalOutcome = Outcome.ABORTED;
                errorCode = KernelErrorCode.NULL_TRANSCEIVER;
                transaction.finish(result, finalOutcome, errorCode);
                return result;
            }

            if (prepareFirst) {
                errorCode = transaction.prepareTransceiver();
                if (errorCode != null) {
                    finalOutcome = Outcome.ABORTED;
                    transaction.finish(result, finalOutcome, errorCode);
                    return result;
                }
            }

            transaction.runWithTransceiver(transceiver, result);
        } catch (Exception e) {
            // A KernelException supplies its own code; any other Exception is reported as UNKNOWN.
            // Throwables that are not Exceptions are not caught here.
            if (e instanceof KernelException) {
                transaction.finish(result, Outcome.ABORTED, ((KernelException) e).errorCode);
            } else {
                transaction.finish(result, Outcome.ABORTED, KernelErrorCode.UNKNOWN);
            }
        }

        return result;
    }

    public void setTerminalData(HashMap<String, byte[]> terminalData) {
        this.terminalData = terminalData;
    }
}
