package com.fenvevo.merchant.util;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.helpers.VatRateHelper;

import java.math.BigDecimal;

public class MoneyUtils {

    /**
     * Calculate the net price based on price and VAT type. Essentially just a convenience
     * method.
     */
    public static BigDecimal calculateNetPrice(final BigDecimal price,
                                               final int vat,
                                               final UserModel userModel) {
        // The vat argument is a VAT type id, resolved to a rate through the user's settings.
        return calculateNetPrice(price, VatRateHelper.getVatRate(vat, userModel));
    }

    /**
     * Calculate the display price based on price and VAT type. Essentially just a convenience
     * method.
     */
    public static BigDecimal calculateDisplayPrice(final BigDecimal price,
                                                   final int vat,
                                                   final UserModel userModel) {
        return calculateDisplayPrice(price, VatRateHelper.getVatRate(vat, userModel),
                userModel);
    }

    /**
     * Calculate the net price based on the gross and VAT rate.
     */
    public static BigDecimal calculateNetPrice(final BigDecimal grossPrice,
                                               final BigDecimal vatRate) {
        // The rate is a fraction, so 11.90 at 0.19 gives 11.90 / 1.19 = 10.00.
        return BigDecimalUtils.divide(grossPrice, BigDecimal.ONE.add(vatRate));
    }

    /**
     * Calculate the gross price based on the net and VAT rate.
     */
    public static BigDecimal calculateGrossPrice(final BigDecimal netPrice,
                                                 final BigDecimal vatRate) {
        // 10.00 at 0.19 gives 11.90.
        return BigDecimalUtils.multiply(netPrice, BigDecimal.ONE.add(vatRate));
    }

    /**
     * Calculate the display price based on price and VAT rate. Essentially just a convenience
     * method.
     */
    public static BigDecimal calculateDisplayPrice(final BigDecimal price,
                                                   final BigDecimal vatRate,
                                                   final UserModel userModel) {

        return calculateDisplayPrice(price, vatRate, userModel.getServerSetting_IncludingVat());
    }

    /**
     * Calculate the display price based on price and VAT rate. Essentially just a convenience
     * method.
     */
    public static BigDecimal calculateDisplayPrice(final BigDecimal price,
                                                   final BigDecimal vatRate,
                                                   final boolean priceIncludesVat) {

        // When the setting says prices include VAT, the stored price is treated as net and grossed
        // up. Otherwise it is returned unchanged.
        return priceIncludesVat ? calculateGrossPrice(price, vatRate) : price;
    }

}
