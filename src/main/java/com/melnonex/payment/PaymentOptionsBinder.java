/*
 * Fills a payment-options binding in a fixed order: title, optional subtitle, card list with its
 * selection callback, help action, then an optional help panel. Accessibility focus is moved to
 * the help view only after everything else is set. bind$default only decides whether the help text
 * reaches bind.
 */
package com.melnonex.payment;

import android.view.View;

import com.melnonex.databinding.PaymentOptionsBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentOptionsBinder {

    public static void bind(
            @NotNull PaymentOptionsBinding ks,
            @NotNull com.melnonex.ui.UiText title,
            @Nullable PaymentOptions.Subtitle subtitle,
            @NotNull List<? extends CardItem> items,
            boolean showContact,
            @NotNull Function0<Unit> onHelpClick,
            @NotNull Function1<? super CardItem, Unit> onCardSelected,
            @Nullable com.melnonex.ui.UiText helpText
    ) {
        ks.title.setText(title.resolve(ks.getRoot().getContext()));

        // A missing subtitle or one that resolves to null hides the view as INVISIBLE, which keeps
        // its space so the layout does not shift. The text is also cleared, so an earlier subtitle
        // cannot stay behind.
        String sub = subtitle != null ? subtitle.resolve(ks.getRoot().getContext()) : null;
        if (sub == null) {
            ks.subtitle.setVisibility(View.INVISIBLE);
            ks.subtitle.setText("");
        } else {
            ks.subtitle.setVisibility(View.VISIBLE);
            ks.subtitle.setText(sub);
        }

        ks.cardList.setItems(items);
        ks.cardList.setOnSelectionCallback(onCardSelected);


        com.melnonex.ui.ViewHelpers.bindClickAction(ks.help.option, showContact, onHelpClick);

        String ht = helpText != null ? helpText.resolve(ks.getRoot().getContext()) : null;
        // Unlike the subtitle, a missing help panel uses GONE and gives up its space.
        if (ht != null) {
            ks.helpPanel.getRoot().setVisibility(View.VISIBLE);
            ks.helpPanel.text.setText(ht);
        } else {
            ks.helpPanel.getRoot().setVisibility(View.GONE);
        }

        // Runs last, once all the content is in place.
        com.melnonex.ui.ViewHelpers.focusAccessibility(ks.helpView);
    }

    /** Default-argument bridge: when bit 0x40 of the mask is set, the help text is dropped. */
    public static void bind$default(
            PaymentOptionsBinding ks,
            com.melnonex.ui.UiText title,
            PaymentOptions.Subtitle subtitle,
            List items,
            boolean showContact,
            Function0 onHelpClick,
            Function1 onCardSelected,
            com.melnonex.ui.UiText helpText,
            int mask,
            Object marker
    ) {
        // Any mask with 0x40 set, such as 0x40 or 0xC0, passes null, so the help panel is hidden.
        // The other mask bits and the marker are ignored.
        bind(ks, title, subtitle, items, showContact, onHelpClick, onCardSelected, (mask & 0x40) != 0 ? null : helpText);
    }
}
