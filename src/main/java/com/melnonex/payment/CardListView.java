/*
 * Frame view that inflates a card-list layout into itself and shows cards in a vertical
 * RecyclerView through a CardListAdapter. New items and the selection callback are passed straight
 * to that adapter.
 */
package com.melnonex.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnonex.databinding.CardListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardListView extends FrameLayout {

    @NotNull
    private final CardListBinding binding;

    @NotNull
    private final CardListAdapter adapter;

    public CardListView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        binding = CardListBinding.inflate(LayoutInflater.from(context), this);

        adapter = new CardListAdapter();

        RecyclerView rv = binding.recyclerView;
        // Tells the RecyclerView that adapter changes do not change its own size, so it does not
        // lay itself out again on each update.
        rv.setHasFixedSize(true);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        // The list fills from the bottom, so a short list rests against the lower edge and the
        // last card is in view at first.
        lm.setStackFromEnd(true);

        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);

        // With no animator, list updates are redrawn at once instead of fading or moving items.
        rv.setItemAnimator(null);
    }

    public final void setItems(@NotNull List<? extends CardItem> items) {
        adapter.submitList(items);
    }

    public final void setOnSelectionCallback(@NotNull Function1<? super CardItem, Unit> onCardSelected) {
        adapter.setOnSelectionCallback(onCardSelected);
    }
}
