/*
 * Carries the card, product list, codes, amounts, currency, status and installments of one
 * transaction, and moves them between Android components as a Parcelable. Each nullable boxed
 * number, and the product list, is written as a presence byte (0x00 for absent, 0x01 for present)
 * followed by the value only when present, because Parcel cannot hold a null primitive. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so adding, removing or
 * reordering a field means changing both. The nested Product and Card classes follow the same
 * pattern and travel inside the parent through writeList and writeValue.
 */
package com.fenvevo.checkout.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * An object that represents a transaction's data sent or received in the API
 */
public class TransactionInfo implements Parcelable {
    /**
     * Written with writeValue and read with readValue, so a null card survives the round trip
     * without a separate flag.
     */
    Card mCard;
    /**
     * Null and empty are kept apart: null writes flag 0x00 and reads back as null, while an empty
     * list writes 0x01 and reads back as an empty ArrayList.
     */
    List<Product> mProducts;
    String mTransactionCode;
    String mForeignTransactionId;
    String mMerchantCode;
    /**
     * Amounts are nullable Doubles, and each one is parcelled as a presence byte before its value.
     */
    Double mAmount;
    Double mTipAmount;
    Double mVatAmount;
    String mCurrency;
    String mStatus;
    String mPaymentType;
    Integer mInstallments;
    String mEntryMode;


    public TransactionInfo(Parcel in) {
        mCard = (Card) in.readValue(Card.class.getClassLoader());
        // Flag 0x01 means a list follows. readList fills the new ArrayList and needs Product's
        // class loader to rebuild each Product entry.
        if (in.readByte() == 0x01) {
            mProducts = new ArrayList<>();
            in.readList(mProducts, Product.class.getClassLoader());
        } else {
            mProducts = null;
        }
        mTransactionCode = in.readString();
        mForeignTransactionId = in.readString();
        mMerchantCode = in.readString();
        // Any byte other than 0x00 counts as present, so for a present amount the next 8 bytes are
        // read as its double.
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
        if(in.readByte() == 0x00) {
            mVatAmount = null;
        }
        else {
            mVatAmount = in.readDouble();
        }
        mCurrency = in.readString();
        mStatus = in.readString();
        mPaymentType = in.readString();
        mEntryMode = in.readString();

        // Installments come last, matching writeToParcel. A nonzero flag means an int follows.
        if (in.readByte() == 0) {
            mInstallments = null;
        } else {
            mInstallments = in.readInt();
        }
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The argument order differs from both the field order and the parcel order: card comes after
     * installments, and vatAmount is last. Because amount, tipAmount and vatAmount are all Double,
     * swapping them compiles without error.
     */
    public TransactionInfo(List<Product> products, String foreignTransactionId, String merchantCode,
                           Double amount, Double tipAmount, String currency, String status, Integer installments,
                           Card card, String transactionCode, String paymentType, String entryMode, Double vatAmount) {
        mProducts = products;
        mForeignTransactionId = foreignTransactionId;
        mMerchantCode = merchantCode;
        mAmount = amount;
        mTipAmount = tipAmount;
        mCurrency = currency;
        mStatus = status;
        mInstallments = installments;
        mCard = card;
        mTransactionCode = transactionCode;
        mPaymentType = paymentType;
        mEntryMode = entryMode;
        mVatAmount = vatAmount;
    }

    /**
     * Class that represents the products details included in a transaction
     */
    public static class Product implements Parcelable {
        /**
         * Name is always written as a string, while price and quantity each carry their own
         * presence byte.
         */
        String mName;
        Double mPrice;
        Integer mQuantity;

        /**
         * Reads the name, then the price and the quantity, each behind a presence byte. For
         * example, a null price with quantity 2 is read as a 0x00 byte, then 0x01 and the int 2.
         */
        public Product(Parcel in) {
            mName = in.readString();
            if (in.readByte() == 0x00) {
                mPrice = null;
            } else {
                mPrice = in.readDouble();
            }

            if (in.readByte() == 0) {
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

        @Override
        public int describeContents() {
            return 0;
        }

        public Product(String name, Double price, Integer quantity) {
            mName = name;
            mPrice = price;
            mQuantity = quantity;
        }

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
            return "Product{" +
                    "name='" + mName + '\'' +
                    ", price=" + mPrice +
                    ", quantity=" + mQuantity +
                    '}';
        }

        /**
         * Must stay in step with the Parcel constructor above. The order is name, price flag and
         * value, then quantity flag and value.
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

    /**
     * Card details
     */
    public static class Card implements Parcelable {
        String mType;

        /**
         * Gson maps the JSON key "last_4_digits" onto this field when a Card is parsed.
         */
        @SerializedName("last_4_digits")
        String mLast4Digits;

        /**
         * last4Digits is taken first, the same order in which the parcel stores the two strings.
         */
        public Card(String last4Digits, String type) {
            mLast4Digits = last4Digits;
            mType = type;
        }

        public Card(Parcel in) {
            mLast4Digits = in.readString();
            mType = in.readString();
        }

        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel in) {
                return new Card(in);
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getLast4Digits() {
            return mLast4Digits;
        }

        public String getType() {
            return mType;
        }

        @Override
        public String toString() {
            return "Card{" +
                    "last4Digits='" + mLast4Digits + '\'' +
                    ", type='" + mType + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The last four digits are written before the type. Card(Parcel) depends on this
            // order, so swapping the lines would exchange the two values on read.
            dest.writeString(mLast4Digits);
            dest.writeString(mType);
        }
    }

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

    /**
     * Null when no list was supplied or when the parcel flag was 0x00. An empty list is returned
     * as empty.
     */
    @Nullable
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

    @Override
    public String toString() {
        return "TransactionInfo{" +
                "card=" + mCard +
                ", products=" + mProducts +
                ", transactionCode='" + mTransactionCode + '\'' +
                ", foreignTransactionId='" + mForeignTransactionId + '\'' +
                ", merchantCode='" + mMerchantCode + '\'' +
                ", amount=" + mAmount +
                ", tipAmount=" + mTipAmount +
                ", vatAmount=" + mVatAmount +
                ", currency='" + mCurrency + '\'' +
                ", status='" + mStatus + '\'' +
                ", paymentType='" + mPaymentType + '\'' +
                ", entryMode='" + mEntryMode + '\'' +
                ", installments=" + mInstallments +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the Card, which is why the constructor passes Card's
        // class loader to readValue.
        dest.writeValue(mCard);

        // The presence byte is needed because writeList alone would not tell a null list from an
        // empty one after the read.
        if (mProducts == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(mProducts);
        }

        dest.writeString(mTransactionCode);
        dest.writeString(mForeignTransactionId);
        dest.writeString(mMerchantCode);

        if (mAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(mAmount);
        }


        if (mTipAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(mTipAmount);
        }

        // The VAT amount is written after the tip and before the currency. The constructor reads
        // it in the same position.
        if (mVatAmount == null) {
            dest.writeByte((byte) 0x00);
        }
        else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(mVatAmount);
        }

        dest.writeString(mCurrency);
        dest.writeString(mStatus);
        dest.writeString(mPaymentType);
        dest.writeString(mEntryMode);

        // Installments go last, so a new field added after this point must also be read after the
        // installments in the constructor.
        if (mInstallments == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(mInstallments);
        }
    }
}
