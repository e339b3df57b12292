/*
 * Holds the settings for opening a reader connection: link mode, reader type, address, Bluetooth
 * name and audio options. The constructor is private, so instances come only from
 * Builder.create(). The builder collects values in public fields and then passes them to the
 * constructor by position. The only value the constructor changes is the transmit sample-rate
 * divider. After creation, mConnectionMode can be replaced through setConnectionMode, and
 * mUseOpenSL stays a public non-final field.
 */
package com.fenvevo.readerlib.model;

public class ReaderParameters {
    /**
     * Not final, unlike most fields, because setConnectionMode may swap the mode after
     * construction.
     */
    public ConnectionMode mConnectionMode;
    public final String mBluetoothName;
    public final ReaderType mReaderType;
    public final String mAddress;
    public final boolean mUseVoiceRecognitionMode;
    public final boolean mIsWubleReader;
    public final boolean mIsPinCSR;
    public final boolean mIsPinLite;
    public final int mTxSampleRateDivider;
    public boolean mUseOpenSL;

    private ReaderParameters(ConnectionMode connectionMode, ReaderType readerType, String address,
                             String bluetoothName, boolean useVoiceRecognition, boolean useOpenSL,
                             int txSampleRateDivider, boolean isWubleReader, boolean isPinCSR,
                             boolean isPinLite) {
        this.mConnectionMode = connectionMode;
        this.mBluetoothName = bluetoothName;
        this.mReaderType = readerType;
        this.mAddress = address;
        this.mUseVoiceRecognitionMode = useVoiceRecognition;
        this.mIsWubleReader = isWubleReader;
        this.mIsPinCSR = isPinCSR;
        this.mIsPinLite = isPinLite;
        // Any divider below 4 becomes 20. A builder that never set it passes 0, which becomes 20;
        // 3 also gives 20, while 4 is kept as 4.
        if(txSampleRateDivider < 4) {
            this.mTxSampleRateDivider = 20; //Setting to a default of 20 for unreasonably low divider values
        } else {
            this.mTxSampleRateDivider = txSampleRateDivider;
        }
        this.mUseOpenSL = useOpenSL;
    }

    public ConnectionMode getConnectionMode() {
        return mConnectionMode;
    }

    public String getBluetoothName() {
        return mBluetoothName;
    }

    public ReaderType getReaderType() {
        return mReaderType;
    }

    public String getAddress() {
        return mAddress;
    }

    public boolean isUseVoiceRecognitionMode() {
        return mUseVoiceRecognitionMode;
    }

    public int getTxSampleRateDivider(){
        return mTxSampleRateDivider;
    }

    public boolean isUseOpenSL() {
        return mUseOpenSL;
    }

    /**
     * The only setter on the built object. It mutates shared state, so every holder of this
     * instance sees the new mode.
     */
    public void setConnectionMode(ConnectionMode fixedConnectionMode) {
        mConnectionMode = fixedConnectionMode;
    }

    public boolean isWubleReader() {
        return mIsWubleReader;
    }

    public boolean isPinCSR() {
        return mIsPinCSR;
    }

    public boolean isPinLite() {
        return mIsPinLite;
    }

    @Override
    public String toString() {
        return "ReaderParameters{" +
            "mAddress='" + mAddress + '\'' +
            ", mBluetoothName='" + mBluetoothName + '\'' +
            ", mUseVoiceRecognitionMode=" + mUseVoiceRecognitionMode +
            ", mIsWubleReader=" + mIsWubleReader +
            ", mIsPinCSR=" + mIsPinCSR +
            ", mTxSampleRateDivider=" + mTxSampleRateDivider +
            ", mUseOpenSL=" + mUseOpenSL +
            ", mConnectionMode=" + mConnectionMode +
            ", mReaderType=" + mReaderType +
            '}';
    }

    /**
     * Fields start at Java defaults (null, false, 0) unless set. create() can be called more than
     * once, and each call gives a new instance from the builder's current values.
     */
    public static class Builder {
        public ConnectionMode mConnectionMode;
        public String mBluetoothName;
        public ReaderType mReaderType;
        public String mAddress;
        public boolean mUseVoiceRecognitionMode;
        public boolean mIsWubleReader;
        public boolean mIsPinCSR;
        public boolean mIsPinLite;
        public int mTxSampleRateDivider;
        public boolean mUseOpenSL;

        public Builder setConnectionMode(ConnectionMode connectionMode) {
            this.mConnectionMode = connectionMode;
            return this;
        }

        public Builder setBluetoothName(String bluetoothName) {
            this.mBluetoothName = bluetoothName;
            return this;
        }

        public Builder setReaderType(ReaderType readerType) {
            this.mReaderType = readerType;
            return this;
        }

        public Builder setAddress(String address) {
            this.mAddress = address;
            return this;
        }

        public Builder setUseVoiceRecognitionMode(boolean useVoiceRecognitionMode) {
            this.mUseVoiceRecognitionMode = useVoiceRecognitionMode;
            return this;
        }

        /**
         * Returns void, unlike most setters here, so it cannot be chained and must be called as a
         * separate statement; the same holds for the two setters below.
         */
        public void setIsWubleReader(boolean isWubleReader) {
            this.mIsWubleReader = isWubleReader;
        }

        public void setIsPinCSR(boolean isPinCSR) {
            this.mIsPinCSR = isPinCSR;
        }

        public void setIsPinLite(boolean isPinLite) {
            this.mIsPinLite = isPinLite;
        }

        public Builder setTxSampleRateDivider(int txSampleRateDivider){
            this.mTxSampleRateDivider = txSampleRateDivider;
            return this;
        }

        public Builder setUseOpenSL(boolean useOpenSL) {
            this.mUseOpenSL = useOpenSL;
            return this;
        }

        /**
         * Arguments are positional, and several neighbouring parameters share a type (String,
         * boolean). A mismatched order would still compile, so keep this call in step with the
         * constructor signature.
         */
        public ReaderParameters create() {
            return new ReaderParameters(mConnectionMode, mReaderType, mAddress, mBluetoothName, mUseVoiceRecognitionMode, mUseOpenSL, mTxSampleRateDivider, mIsWubleReader, mIsPinCSR, mIsPinLite);
        }
    }
}
