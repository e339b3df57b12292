/*
 * Holds one payment transaction's details (amount, tip, VAT, currency, status, card and products)
 * and carries them between Android components through a Parcel. The Parcel constructor and
 * writeToParcel share one wire format. writeToParcel emits fields in a fixed order, and the
 * constructor reads them back in exactly that order, so any added, removed or reordered field must
 * change in both. Nullable boxed numbers and the product list travel behind a one-byte presence
 * flag, and the nested Card and Product types follow the same pattern for their own fields.
 */
package com.fenvevo.merchant.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import g.a.b.a.a;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class TransactionInfo implements Parcelable {
    /**
     * These are public mutable fields, and the getters below return them as they are with no
     * defaults, so every getter can return null.
     */
    public String mTransactionCode;
    public String mForeignTransactionId;
    public String mMerchantCode;
    public Double mAmount;
    public Double mTipAmount;
    public Double mVatAmount;
    public String mCurrency;
    public String mStatus;
    public Card mCard;
    public String mPaymentType;
    public List<Product> mProducts;
    public String mEntryMode;
    public Integer mInstallments;

    /**
     * Reads fields in the same order writeToParcel wrote them; a Parcel has no field names, so
     * reading out of order misaligns every later field.
     */
    public TransactionInfo(Parcel in) {
        // The card was written with writeValue, which records its type, so the Card class loader
        // is passed in to resolve it; a null card comes back as null.
        mCard = (Card) in.readValue(Card.class.getClassLoader());
        // Flag byte 0x01 means a list follows. For example, a list of two products is written as
        // 0x01 and then the list, while a null list is written as 0x00 alone and restored as null
        // rather than as an empty list.
        if (in.readByte() == 0x01) {
            mProducts = new ArrayList<Product>();
            in.readList(mProducts, Product.class.getClassLoader());
        } else {
            mProducts = null;
        }
        mTransactionCode = in.readString();
        mForeignTransactionId = in.readString();
        mMerchantCode = in.readString();
        // Each nullable number is preceded by a flag: 0x00 means null with no payload, so the
        // double is read only when the flag is not zero. For example, an amount of 12.5 is written
        // as 0x01 followed by 12.5.
        if (in.readByte() == 0x00) {
            mAmount = null;
        } else {
            mAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            mTipAmount = null;
        } else {
            mTipAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            mVatAmount = null;
        } else {
            mVatAmount = in.readDouble();
        }
        mCurrency = in.readString();
        mStatus = in.readString();
        mPaymentType = in.readString();
        mEntryMode = in.readString();
        if (in.readByte() == 0x00) {
            mInstallments = null;
        } else {
            // Installments use the same flag scheme, with an int payload instead of a double.
            mInstallments = in.readInt();
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example from an Intent extra; Android
     * requires this static field to be named CREATOR.
     */
    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            return new TransactionInfo(in);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };

    public Double getAmount() {
        return mAmount;
    }

    public Card getCard() {
        return mCard;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getEntryMode() {
        return mEntryMode;
    }

    public String getForeignTransactionId() {
        return mForeignTransactionId;
    }

    public Integer getInstallments() {
        return mInstallments;
    }

    public String getMerchantCode() {
        return mMerchantCode;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public List<Product> getProducts() {
        return mProducts;
    }

    public String getStatus() {
        return mStatus;
    }

    public Double getTipAmount() {
        return mTipAmount;
    }

    public String getTransactionCode() {
        return mTransactionCode;
    }

    public Double getVatAmount() {
        return mVatAmount;
    }

    /**
     * Builds a readable dump in which null fields print as "null", while the card and the product
     * list print through their own toString methods.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransactionInfo{");
        sb.append("card=").append(mCard);
        sb.append(", products=").append(mProducts);
        sb.append(", transactionCode='").append(mTransactionCode).append('\'');
        sb.append(", foreignTransactionId='").append(mForeignTransactionId).append('\'');
        sb.append(", merchantCode='").append(mMerchantCode).append('\'');
        sb.append(", amount=").append(mAmount);
        sb.append(", tipAmount=").append(mTipAmount);
        sb.append(", vatAmount=").append(mVatAmount);
        sb.append(", currency='").append(mCurrency).append('\'');
        sb.append(", status='").append(mStatus).append('\'');
        sb.append(", paymentType='").append(mPaymentType).append('\'');
        sb.append(", entryMode='").append(mEntryMode).append('\'');
        sb.append(", installments=").append(mInstallments);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mCard);
        // The list is written only after the 0x01 flag, so the reader can tell a missing list from
        // an empty one.
        if (mProducts == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mProducts);
        }
        dest.writeString(mTransactionCode);
        dest.writeString(mForeignTransactionId);
        dest.writeString(mMerchantCode);
        // Passing a null Double to writeDouble would throw when unboxed, so a flag byte guards
        // each nullable number.
        if (mAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(mAmount);
        }
        if (mTipAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(mTipAmount);
        }
        if (mVatAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(mVatAmount);
        }
        dest.writeString(mCurrency);
        dest.writeString(mStatus);
        dest.writeString(mPaymentType);
        dest.writeString(mEntryMode);
        if (mInstallments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(mInstallments);
        }
    }

    /**
     * Holds masked card data, parceled as two strings in a fixed order; the SerializedName
     * annotation maps the JSON key for Gson.
     */
    public static class Card implements Parcelable {
        @SerializedName("last_4_digits")
        public String mLast4Digits;
        public String mType;

        /**
         * Must read in the order writeToParcel writes: last digits first, then type.
         */
        public Card(Parcel in) {
            mLast4Digits = in.readString();
            mType = in.readString();
        }

        public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel in) {
                return new Card(in);
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };

        public String getLast4Digits() {
            return mLast4Digits;
        }

        public String getType() {
            return mType;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Card{");
            sb.append("last4Digits='").append(mLast4Digits).append('\'');
            sb.append(", type='").append(mType).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLast4Digits);
            dest.writeString(mType);
        }
    }

    /**
     * One line item with a name plus an optional price and quantity, each number behind the same
     * 0x00/0x01 presence flag as the outer class.
     */
    public static class Product implements Parcelable {
        public String mName;
        public Double mPrice;
        public Integer mQuantity;

        /**
         * Read order mirrors writeToParcel below: name, then the price flag and value, then the
         * quantity flag and value.
         */
        public Product(Parcel in) {
            mName = in.readString();
            if (in.readByte() == 0x00) {
                mPrice = null;
            } else {
                mPrice = in.readDouble();
            }
            if (in.readByte() == 0x00) {
                mQuantity = null;
            } else {
                mQuantity = in.readInt();
            }
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        public String getName() {
            return mName;
        }

        public Double getPrice() {
            return mPrice;
        }

        public Integer getQuantity() {
            return mQuantity;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Product{");
            sb.append("name='").append(mName).append('\'');
            sb.append(", price=").append(mPrice);
            sb.append(", quantity=").append(mQuantity);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null quantity writes only 0x00, while a quantity of 3 writes 0x01 followed by 3.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
            if (mPrice == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeDouble(mPrice);
            }
            if (mQuantity == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeInt(mQuantity);
            }
        }
    }
}
