/*
 * Lists the three targets a reset can apply to: phone, tablet and reader. Each ties a drawable ID
 * to a string resource ID, and phone and tablet share one icon.
 */
package com.fenvevo.merchant.reader.troubleshooting.model;

import androidx.annotation.DrawableRes;

import com.fenvevo.merchant.reader.R;

public enum BtResetOptionLegacy {

    PHONE(R.drawable.sumup_vector_bt_reset_option_mobile_device, R.string.sumup_bt_reset_option_phone),
    TABLET(R.drawable.sumup_vector_bt_reset_option_mobile_device, R.string.sumup_bt_reset_option_tablet),
    READER(R.drawable.sumup_vector_bt_reset_option_reader, R.string.sumup_bt_reset_option_reader);

    @DrawableRes
    private int mIcon;
    /**
     * String resource ID, which the adapter passes to TextView.setText.
     */
    private int mText;


    BtResetOptionLegacy(@DrawableRes int icon, int text) {
        mIcon = icon;
        mText = text;
    }

    @DrawableRes
    public int getIcon() {
        return mIcon;
    }

    public int getText() {
        return mText;
    }
}
