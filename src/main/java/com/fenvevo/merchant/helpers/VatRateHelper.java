/*
 * Formats VAT rates and builds VAT rate pickers. addVatRatesToUI fills a SegmentedButton with one
 * segment per rate, keyed by the rate id, and createTaxSelectionDialog builds a single-choice list
 * of description-plus-rate labels. configChanged builds three NumberFormat instances that getNF
 * hands out by format constant. They stay null until configChanged has run, so it must be called
 * before getNF.
 */
package com.fenvevo.merchant.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Models.VatRate;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Views.SegmentedButton;

import f.b.k.i_2;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VatRateHelper {

    public static final int VAT_FRACTIONS = 3;

    public static NumberFormat sNFVatFormatBackend;
    public static NumberFormat sNFVatFormatEditorDisplay;
    public static NumberFormat sNFVatFormatDisplay;

    public static final int FMT_BACKEND = 1;

    public static final int FMT_CONDENSED_DISPLAY = 2;

    public static final int FMT_EDITOR_DISPLAY = 3;

    public static void addVatRatesToUI(SegmentedButton group, List<VatRate> vatRates) {
        group.removeAllViews();
        // With an empty list the group is only cleared and gets no segment.
        if (vatRates.isEmpty()) {
            return;
        }


        // Each id is checked before its segment is built, so the exception fires before that rate
        // gets a view, while rates earlier in the list have already been added.
        if (vatRates.get(0).getId() == null) {
            throwNullVatIdException(vatRates);
        }

        TextView button0 = (TextView) LayoutInflater.from(group.getContext()).inflate(R.layout.segment_vat_rate_legacy, group, false);
        button0.setText(vatRates.get(0).getAsDisplayString());
        group.addSegment(vatRates.get(0).getId(), button0, true);


        if (vatRates.size() == 1) {
            return;
        }

        for (int i = 1; i < vatRates.size(); i++) {
            if (vatRates.get(i).getId() == null) {
                throwNullVatIdException(vatRates);
            }
            TextView button = (TextView) LayoutInflater.from(group.getContext()).inflate(R.layout.segment_vat_rate_legacy, group, false);
            button.setText(vatRates.get(i).getAsDisplayString());
            group.addSegment(vatRates.get(i).getId(), button, true);
        }

    }

    /**
     * The message lists the whole collection, then one line for each rate with a null id, so a
     * list with two null ids gives two extra lines.
     */
    public static void throwNullVatIdException(List<VatRate> vatRates) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("List of vat rates: " + vatRates);
        for (VatRate vatRate : vatRates) {
            if (vatRate.getId() == null) {
                stringBuilder.append("\nThe following vat rate has null id: " + vatRate.toString());
            }
        }
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void configChanged() {
        sNFVatFormatBackend = NumberFormat.getInstance(Locale.US);
        // Locale.US keeps the dot as the decimal separator regardless of the device locale, and
        // five fixed fraction digits turn 0.19 into "0.19000".
        sNFVatFormatBackend.setMinimumFractionDigits(VAT_FRACTIONS + 2);
        sNFVatFormatBackend.setMaximumFractionDigits(VAT_FRACTIONS + 2);

        // Uses the default locale with one to three fraction digits, so in an English locale 19
        // shows as "19.0" and 7.125 as "7.125".
        sNFVatFormatDisplay = NumberFormat.getInstance();
        sNFVatFormatDisplay.setMinimumFractionDigits(1);
        sNFVatFormatDisplay.setMaximumFractionDigits(VAT_FRACTIONS);

        sNFVatFormatEditorDisplay = NumberFormat.getInstance();
        sNFVatFormatEditorDisplay.setMinimumFractionDigits(VAT_FRACTIONS);
        sNFVatFormatEditorDisplay.setMaximumFractionDigits(VAT_FRACTIONS);
    }

    public static NumberFormat getNF(int fmt) {
        switch (fmt) {
            case FMT_CONDENSED_DISPLAY:
                return sNFVatFormatDisplay;
            case FMT_EDITOR_DISPLAY:
                return sNFVatFormatEditorDisplay;
            // FMT_BACKEND and any unknown value fall through to the backend format.
            default:
                return sNFVatFormatBackend;
        }
    }

    public static String getTaxLabel(VatRate vatRate) {
        return vatRate.getDescription() + " " + vatRate.getAsDisplayString();
    }

    // Returns the vatrate without locale formatting
    public static BigDecimal getVatRate(int vatRateId, UserModel userModel) {

        VatRate vatRate = userModel.getVatRate(vatRateId);
        if (vatRate == null) {
            return BigDecimal.ZERO;
        }
        return vatRate.getRateValue();
    }

    public static boolean isValid(VatRate vatRate) {
        // The description is read only when the rate is non-null, and it must then be non-null
        // itself, since isEmpty is called on it.
        if ((vatRate.getRate() != null) && (!vatRate.getDescription().isEmpty())) {
            return true;
        }
        return false;
    }

    public static i_2 createTaxSelectionDialog(Context context, List<VatRate> taxes, DialogInterface.OnClickListener onSelect) {

        i_2.a builder = new i_2.a(context);
        ArrayAdapter<String> itemlist =
                new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);

        List<String> listDisplayTaxes = new ArrayList<>();
        // Labels keep the order of taxes, so a position in the list matches the same index in
        // taxes.
        for (VatRate vatRate : taxes) {
            listDisplayTaxes.add(getTaxLabel(vatRate));
        }

        itemlist.addAll(listDisplayTaxes);

        builder.setTitle(R.string.sumup_product_editor_section_taxes);
        // adapter and item click listener of the dialog
        builder.P.t = itemlist;
        builder.P.u = onSelect;

        return builder.create();
    }
}
