/*
 * Three mobile payment choices, QR code, share link and SMS, each tied to a drawable icon and a
 * string from R.
 */
package com.fenvevo.merchant.Models;

import com.fenvevo.merchant.R;

public enum MobilePaymentOption {
    QR_CODE(R.drawable.sumup_vector_mobile_payments_qr_scan, R.string.sumup_mobile_payments_qr_code),
    SHARE(R.drawable.sumup_vector_mobile_payments_share, R.string.sumup_mobile_payments_share_link_button),
    SMS(R.drawable.sumup_vector_mobile_payments_sms, R.string.sumup_mobile_payments_sms_btn);

    /**
     * Both are Android resource ids, so resolve them through resources rather than showing them as
     * values.
     */
    public int mIcon;
    public int mText;

    MobilePaymentOption(int icon, int text) {
        mIcon = icon;
        mText = text;
    }

    public final int getIcon() {
        return mIcon;
    }

    public final int getText() {
        return mText;
    }
}
