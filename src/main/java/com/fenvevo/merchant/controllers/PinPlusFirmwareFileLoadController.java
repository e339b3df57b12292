/*
 * Streams firmware to a PIN+ reader one file at a time: first the file's signature through
 * prepareFileLoad, then its binary in fixed-size blocks through loadFile. setFirmwareBytes stores
 * the files and sums their sizes, and setPinPlusReaderDevice supplies the target; both must come
 * before any upload. uploadBinary sends a file's first block, and each later onFileBlockLoaded
 * call counts progress and posts it as an update event. It then sends the next block, sends the
 * last block, or reports SUCCESS to the listener once the blocks run out. Read errors go to the
 * listener as FAILURE.
 */
package com.fenvevo.merchant.controllers;

import androidx.annotation.NonNull;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.FirmwareBytes;
import com.fenvevo.merchant.events.FirmwareFileLoadUpdateEvent;
import com.fenvevo.merchant.events.PinPlusResultEvent;
import com.fenvevo.merchant.util.InputStreamUtil;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Loads firmware files onto a PIN+ reader block by block.
 */

public class PinPlusFirmwareFileLoadController {

    public static final int DEFAULT_LOAD_FILE_BLOCK_SIZE_IN_BYTES = 512;

    /**
     * uploadBinary reads this when it computes the block count, so a change applies from the next
     * file onward.
     */
    public int mLoadFileBlockSizeInBytes = DEFAULT_LOAD_FILE_BLOCK_SIZE_IN_BYTES;
    public int mCurrentBlockIndex;
    /**
     * Counted across all files because the total sums every file. uploadBinary never resets it;
     * only resetProgress does.
     */
    public int mNumOfBytesLoaded;
    public int mBlockCount;
    public long mFileLoadStartTimeMs;
    public InputStream mBinaryFileInputStream;
    public FirmwareFileLoadResultListener mFirmwareFileLoadResultListener;
    public PinPlusReaderDevice mPinPlusReaderDevice;
    public List<FirmwareBytes> mFirmwareBytes;
    public int mTotalByteSize;

    public PinPlusFirmwareFileLoadController(FirmwareFileLoadResultListener listener) {
        mFirmwareFileLoadResultListener = listener;
    }

    public void cleanup() {
        closeFirmwareFileInputStream();
    }

    public boolean hasFirmwareBytes() {
        return mFirmwareBytes != null;
    }

    public void onFileBlockLoaded() {
        // The post-increment logs the block just confirmed, then moves the index to the block
        // about to be sent.
        Log.d("Block " + mCurrentBlockIndex++ + " successfully loaded");
        mNumOfBytesLoaded += mLoadFileBlockSizeInBytes;
        float fractionDone = (float) mNumOfBytesLoaded / (float) mTotalByteSize;
        // Example: with 2048 bytes in total and 512 loaded after 1000 ms, fractionDone is 0.25, so
        // the estimate is 0.75 × 4000 = 3000 ms and the event carries 25 percent.
        long elapsed = System.currentTimeMillis() - mFileLoadStartTimeMs;
        // remaining time, extrapolated from the time spent so far
        long screenTimeMs = (long) ((1.0f - fractionDone) * (elapsed / fractionDone));
        FirmwareFileLoadUpdateEvent updateEvent = new FirmwareFileLoadUpdateEvent(screenTimeMs, (int) (fractionDone * 100));
        CoreState.getBus().post(updateEvent);
        boolean isLastBlock;
        byte[] payload;
        try {
            // Example: a 1300-byte file with 512-byte blocks gives mBlockCount 2. uploadBinary
            // sends bytes 0–511, index 1 sends 512–1023, index 2 is the last and sends the
            // remaining 276 bytes, and index 3 reports SUCCESS.
            if (mCurrentBlockIndex <= mBlockCount) {
                isLastBlock = mCurrentBlockIndex == mBlockCount;

                if (isLastBlock) {
                    // The last block reads everything left, which picks up the remainder that
                    // integer division dropped from the block count.
                    payload = InputStreamUtil.getBytesFromInputStream(mBinaryFileInputStream);
                } else {
                    Log.d(String.format("Sending block %s to reader", mCurrentBlockIndex));
                    payload = InputStreamUtil.getBytesFromInputStream(mBinaryFileInputStream, mLoadFileBlockSizeInBytes);
                }
                mPinPlusReaderDevice.loadFile(payload, isLastBlock);
            } else {
                onResult(PinPlusResultEvent.Result.SUCCESS);
            }
        } catch (IOException e) {
            Log.e("IOException during uploading bin file:", e);
            // A read failure goes straight to the listener as FAILURE without passing through
            // onResult.
            mFirmwareFileLoadResultListener.onFileLoadResult(PinPlusResultEvent.Result.FAILURE);
        }
    }

    private void onResult(@NonNull PinPlusResultEvent.Result result) {
        Log.d("onResult() " + result);
        mFirmwareFileLoadResultListener.onFileLoadResult(result);
    }

    public void resetProgress() {
        mNumOfBytesLoaded = 0;
    }

    public void setPinPlusReaderDevice(PinPlusReaderDevice pinPlusReaderDevice) {
        mPinPlusReaderDevice = pinPlusReaderDevice;
    }

    public void setLoadFileBlockSize(int loadFileBlockSize) {
        mLoadFileBlockSizeInBytes = loadFileBlockSize;
    }

    public void setFirmwareBytes(@NonNull List<FirmwareBytes> firmwareBytes) {
        // The total spans all files, so the progress percentage covers the whole set, not a single
        // file.
        mFirmwareBytes = firmwareBytes;

        int totalByteSize = 0;
        for (FirmwareBytes fw : firmwareBytes) {
            totalByteSize += fw.getBinaryBytes().length;
        }
        mTotalByteSize = totalByteSize;
    }

    private void closeFirmwareFileInputStream() {
        if (mBinaryFileInputStream == null) {
            return;
        }

        try {
            mBinaryFileInputStream.close();
        } catch (IOException e) {
            Log.e("IOException during closing stream", e);
        }
    }

    public void uploadBinary(final int i) {
        try {
            byte[] binFileBytes = mFirmwareBytes.get(i).getBinaryBytes();
            // Integer division rounds the count down and at least one block is always used; the
            // last-block read sends the remainder.
            mBlockCount = Math.max(1, binFileBytes.length / mLoadFileBlockSizeInBytes);
            Log.d("    fileSize: " + binFileBytes.length + " mBlockCount: " + mBlockCount);
            mBinaryFileInputStream = new ByteArrayInputStream(binFileBytes);
            byte[] firstBytes = InputStreamUtil.getBytesFromInputStream(mBinaryFileInputStream, mLoadFileBlockSizeInBytes);
            // Index 0 marks the first block as sent, and onFileBlockLoaded advances the index from
            // here.
            mCurrentBlockIndex = 0;
            mFileLoadStartTimeMs = System.currentTimeMillis();
            mPinPlusReaderDevice.loadFile(firstBytes, false);
        } catch (IOException e) {
            Log.e("IOException during reading bin resource");
            mFirmwareFileLoadResultListener.onFileLoadResult(PinPlusResultEvent.Result.FAILURE);
        }
    }

    public void uploadNextFile(int i) {
        // A next file starts the same way as the first, with its signature; its binary follows
        // separately through uploadBinary.
        uploadSignature(i);
    }

    public void uploadSignature(int i) {
        byte[] signatureBytes = mFirmwareBytes.get(i).getSignatureBytes();
        // Only the signature is sent here, so uploadBinary must follow with the same index to send
        // the binary.
        mPinPlusReaderDevice.prepareFileLoad(signatureBytes);
    }

    public interface FirmwareFileLoadResultListener {

        void onFileLoadResult(@NonNull PinPlusResultEvent.Result result);
    }
}
