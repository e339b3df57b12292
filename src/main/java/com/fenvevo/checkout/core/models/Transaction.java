/*
 * Holds the outcome of one checkout transaction (a code, a result that may be null, optional
 * TransactionInfo, url and gift card id) and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: code,
 * result byte, info, url, gift card id. The Creator builds every unparcelled instance through that
 * constructor.
 */
package com.fenvevo.checkout.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * An object that represents a transaction received by checkout application
 */
public class Transaction implements Parcelable {
    String mTxCode;
    Boolean mTxResult;
    TransactionInfo mInfo;
    String mUrl;
    String mMcc;
    String mSoftDescriptor;
    String mExternalReference;
    @Nullable
    String mGiftCardId;

    /**
     * The primitive boolean is boxed here, so a transaction built through this constructor never
     * has a null result.
     */
    public Transaction(String txCode, boolean txResult) {
        mTxCode = txCode;
        mTxResult = txResult;
    }

    public Transaction(TransactionInfo info, Boolean txResult, String txCode) {
        mInfo = info;
        mTxResult = txResult;
        mTxCode = txCode;
    }

    public Transaction(Parcel in) {
        mTxCode = in.readString();
        byte tmpTxResult = in.readByte();
        // Decodes the byte that writeToParcel produced: 2 becomes null, 0 becomes false and any
        // other value becomes true, so a written 1 reads back as true.
        mTxResult = tmpTxResult == 2 ? null : tmpTxResult != 0;
        // Pairs with writeValue in writeToParcel, which also records null, so a transaction
        // without info reads back with null info.
        mInfo = (TransactionInfo) in.readValue(TransactionInfo.class.getClassLoader());
        mUrl = in.readString();
        // The gift card id is only read when the parcel still has data left
        mGiftCardId = in.dataPosition() < in.dataSize() ? in.readString() : null;
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTxCode);
        // readByte has no null, so a third code, 2, stands for a missing result next to 1 for true
        // and 0 for false.
        if (mTxResult == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (mTxResult ? 1 : 0));
        }
        dest.writeValue(mInfo);
        dest.writeString(mUrl);
        // Kept as the last field written so that the constructor's remaining-data check can treat
        // a parcel that ends after the url as having no gift card.
        dest.writeString(mGiftCardId);
    }

    public String getExternalReference() {
        return mExternalReference;
    }

    @Nullable
    public String getGiftCardId() {
        return mGiftCardId;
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

    public Boolean getTxResult() {
        return mTxResult;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Sets Gift Card ID. */
    public void setGiftCardId(@Nullable String giftCardId) {
        mGiftCardId = giftCardId;
    }

    public void setInfo(TransactionInfo info) {
        mInfo = info;
    }

    @Override
    public String toString() {
        return "Transaction{" +
                "txCode='" + mTxCode + '\'' +
                ", txResult=" + mTxResult +
                ", info=" + mInfo +
                ", url=" + mUrl +
                ", giftCardId='" + mGiftCardId + '\'' +
        '}';
    }
}
