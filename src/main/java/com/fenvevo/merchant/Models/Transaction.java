/*
 * Carries a transaction's code, result flag, TransactionInfo and URL through Android Parcels.
 * writeToParcel writes a string, a result byte, the info value and the URL string. The Parcel
 * constructor must read them back in exactly that order, or every later field would be read from
 * the wrong bytes.
 */
package com.fenvevo.merchant.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Transaction implements Parcelable {
    public String mTxCode;
    public Boolean mTxResult;
    public TransactionInfo mInfo;
    public String mUrl;

    public String mMcc;
    public String mSoftDescriptor;
    public String mExternalReference;

    /**
     * Android looks up this static CREATOR field to rebuild a Transaction from a Parcel.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel parcel) {
            return new Transaction(parcel);
        }

        @Override
        public Transaction[] newArray(int i) {
            return new Transaction[i];
        }
    };

    public String getExternalReference() {
        return mExternalReference;
    }

    public String getMcc() {
        return mMcc;
    }

    public String getSoftDescriptor() {
        return mSoftDescriptor;
    }

    public String getTxCode() {
        return mTxCode;
    }

    public TransactionInfo getTxInfo() {
        return mInfo;
    }

    public String getUrl() {
        return mUrl;
    }

    public Boolean getTxResult() {
        return mTxResult;
    }

    public Transaction(Parcel parcel) {
        mTxCode = parcel.readString();
        byte boolByte = parcel.readByte();
        // Decodes the three-state byte: 2 means null, 0 false, any other value true.
        mTxResult = (boolByte == 2) ? null : boolByte != 0;
        // readValue needs TransactionInfo's class loader to recreate the object that writeValue
        // stored along with its type.
        mInfo = (TransactionInfo) parcel.readValue(TransactionInfo.class.getClassLoader());
        mUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Transaction{"
                + "txCode='" + mTxCode + '\''
                + ", txResult=" + mTxResult
                + ", info=" + mInfo
                + ", url=" + mUrl
                + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTxCode);
        // Writing 2 for a null result lets the Boolean's three states survive the round trip;
        // example: Boolean.FALSE writes 0 and is read back as false.
        if (mTxResult == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (mTxResult.booleanValue() ? 1 : 0));
        }
        parcel.writeValue(mInfo);
        parcel.writeString(mUrl);
    }
}
