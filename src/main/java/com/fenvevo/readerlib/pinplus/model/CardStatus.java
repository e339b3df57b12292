package com.fenvevo.readerlib.pinplus.model;

import com.fenvevo.readerlib.pinplus.util.Utils;

/**
 * the CardStatus class models a card status response from the PIN+
 */
public class CardStatus {

    /**
     * Fixed byte offsets into the raw response: the command status is at 6 and 7 and the card
     * status byte is at 8. The array must be at least 9 bytes long or the constructor throws.
     */
    public static final int COMMAND_STATUS_BYTE_ONE_POSITION = 6;
    public static final int COMMAND_STATUS_BYTE_TWO_POSITION = 7;
    public static final int CARD_STATUS_BYTE_ONE_POSITION = 8;

    public boolean mResponseStatusOk;
    public boolean mChipCardAvailable;
    public boolean mMagneticStripeSource;
    public boolean mChipSource;
    public boolean mTrack1Available;
    public boolean mTrack2Available;
    public boolean mTrack3Available;
    public boolean mCardMute;

    /**
     * Bit masks for the card status byte. The three track masks are defined but never applied, so
     * the track flags are always false.
     */
    public int mCardAvailableMask = 1;
    public int mTrack3AvailableMask = 1 << 2;
    public int mTrack2AvailableMask = 1 << 3;
    public int mTrack1AvailableMask = 1 << 4;
    public int mChipSourceMask = 1<<6;
    public int mMagneticStripeSourceMask = 1<<7;

    public CardStatus(byte[] responseData) {
        // Status contains of 3 bytes, first 2 bytes represent the status
        mResponseStatusOk = (responseData[COMMAND_STATUS_BYTE_ONE_POSITION] == 0 && responseData[COMMAND_STATUS_BYTE_TWO_POSITION] == 0);
        // this statement checks if the card status has card mute turned on
        mCardMute = ((Utils.unsignedByte(responseData[COMMAND_STATUS_BYTE_ONE_POSITION]) == 0xFF)
                && ((Utils.unsignedByte(responseData[COMMAND_STATUS_BYTE_TWO_POSITION]) == 0xD5)));
        // the card status byte holds the chip card and source flags as bits
        mChipCardAvailable = (responseData[CARD_STATUS_BYTE_ONE_POSITION] & mCardAvailableMask) == mCardAvailableMask;
        // The comparison is done on the signed byte promoted to int, which the single-bit masks up
        // to 1<<7 still match correctly.
        mChipSource = (responseData[CARD_STATUS_BYTE_ONE_POSITION] & mChipSourceMask) == mChipSourceMask;
        mMagneticStripeSource = (responseData[CARD_STATUS_BYTE_ONE_POSITION] & mMagneticStripeSourceMask) == mMagneticStripeSourceMask;
    }

    /**
     * Gets card mute
     *
     * @return the card mute
     */
    public boolean isCardMute() {
        return mCardMute;
    }

    /**
     * Gets ICC available
     *
     * @return the ICC available
     */
    public boolean isChipCardAvailable() {
        return mChipCardAvailable;
    }

    /**
     * Gets ICC source
     *
     * @return the ICC source
     */
    public boolean isChipSource() {
        return mChipSource;
    }

    /**
     * Gets Magnetic stripe source
     *
     * @return the Magnetic stripe source
     */
    public boolean isMagneticStripeSource() {
        return mMagneticStripeSource;
    }

    /**
     * Gets response status ok
     *
     * @return the response status ok
     */
    public boolean isResponseStatusOk() {
        return mResponseStatusOk;
    }

    /**
     * Sets card mute
     *
     * @param cardMute the card mute
     */
    public void setCardMute(boolean cardMute) {
        mCardMute = cardMute;
    }

    /**
     * Sets response status ok
     *
     * @param responseStatusOk the response status ok
     */
    public void setResponseStatusOk(boolean responseStatusOk) {
        mResponseStatusOk = responseStatusOk;
    }

    @Override
    public String toString() {
        return "CardStatus{"
                + "mResponseStatusOk=" + mResponseStatusOk
                + ", mChipCardAvailable=" + mChipCardAvailable
                + ", mMagneticStripeSource=" + mMagneticStripeSource
                + ", mChipSource=" + mChipSource
                + ", mTrack1Available=" + mTrack1Available
                + ", mTrack2Available=" + mTrack2Available
                + ", mTrack3Available=" + mTrack3Available
                + ", mCardMute=" + mCardMute
                + ", mCardAvailableMask=" + mCardAvailableMask
                + ", mTrack3AvailableMask=" + mTrack3AvailableMask
                + ", mTrack2AvailableMask=" + mTrack2AvailableMask
                + ", mTrack1AvailableMask=" + mTrack1AvailableMask
                + ", mChipSourceMask=" + mChipSourceMask
                + ", mMagneticStripeSourceMask=" + mMagneticStripeSourceMask
                + '}';
    }
}
