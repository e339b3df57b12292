/*
 * Holds one VAT rate as a backend string together with an id and a description. The string is
 * turned into numbers or formatted text through BackendMoneyFormatUtils and the VatRateHelper
 * formats. The display styles multiply the parsed value by 100. saveState and restoreState copy
 * the three fields into a map and back, and rates are ordered by id.
 */
package com.fenvevo.merchant.Models;

import com.fenvevo.merchant.helpers.VatRateHelper;
import com.fenvevo.merchant.util.BackendMoneyFormatUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class VatRate implements Comparable<VatRate> {

    private static final String KEY_ID = "id";

    private static final String KEY_RATE = "rate";

    private static final String KEY_DESCRIPTION = "description";

    public final Map<String, Object> mSavedState = new HashMap<>();

    public String mDescription;

    public Integer mId;

    public String mRate;

    /**
     * Uses style 2 followed by a percent sign; a stored "0.19" is formatted from 19.0.
     */
    public String getAsDisplayString() {
        return getRate(2) + "%";
    }

    public String getDescription() {
        return mDescription;
    }

    public Integer getId() {
        return mId;
    }

    public String getRate() {
        return mRate;
    }

    /**
     * Formats with the backend style first (1 falls to the default branch) and then parses the
     * result. The value therefore follows that format's rounding rather than the raw string.
     */
    public BigDecimal getRateValue() {
        return BackendMoneyFormatUtils.asBigDecimal(getRate(1));
    }

    /**
     * Must follow saveState. The map is cleared afterwards, so a second restore without a new save
     * sets all three fields to null.
     */
    public void restoreState() {
        mId = (Integer) mSavedState.get(KEY_ID);
        mRate = (String) mSavedState.get(KEY_RATE);
        mDescription = (String) mSavedState.get(KEY_DESCRIPTION);
        mSavedState.clear();
    }

    /**
     * Overwrites any earlier snapshot under the same three keys.
     */
    public void saveState() {
        mSavedState.put(KEY_ID, mId);
        mSavedState.put(KEY_RATE, mRate);
        mSavedState.put(KEY_DESCRIPTION, mDescription);
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public void setRate(String rate) {
        mRate = rate;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VatRate{");
        sb.append("id=").append(mId);
        sb.append(", rate='").append(mRate).append('\'');
        sb.append(", description='").append(mDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Compares ids only, so two rates with the same id compare as equal whatever their rate
     * strings.
     */
    @Override
    public int compareTo(VatRate another) {
        return Integer.compare(getId(), another.getId());
    }

    /**
     * Parses mRate to a double and then picks a format. Styles 2 and 3 multiply by 100 for display
     * and editor text; any other style formats the unscaled value for the backend.
     */
    public String getRate(int style) {
        final double rate = BackendMoneyFormatUtils.asDouble(mRate);

        switch (style) {
            case 2:
                return VatRateHelper.sNFVatFormatDisplay.format(rate * 100.0);
            case 3:
                return VatRateHelper.sNFVatFormatEditorDisplay.format(rate * 100.0);

            default:
                return VatRateHelper.sNFVatFormatBackend.format(rate);
        }
    }
}
