/*
 * Shows a list of Bluetooth-reset options as RecyclerView rows. Each list entry pairs an option
 * with a Boolean that marks whether it is selected. Rows are OptionView instances, and the
 * ViewHolder finds the card, icon, name and checkmark inside each one. A tap on a row's card
 * reports that row's option to the Listener; the adapter never changes the selection itself.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption;
import com.fenvevo.merchant.reader.ui.views.OptionView;

import java.util.List;

public class BtResetOptionAdapter extends RecyclerView.Adapter<BtResetOptionAdapter.ViewHolder> {

    private Listener mListener;
    /**
     * The list is held by reference, not copied. After changing the selection flags, the owner
     * must update this list and notify the adapter before rows redraw.
     */
    private final List<Pair<BtResetOption, Boolean>> mOptions;

    public BtResetOptionAdapter(final List<Pair<BtResetOption, Boolean>> options, final Listener listener) {
        mOptions = options;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row uses the same view type, so viewType is ignored.
        return new ViewHolder(new OptionView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Pair<BtResetOption, Boolean> option = mOptions.get(position);

        // Null entries are skipped without binding, so the row keeps whatever a recycled holder
        // last showed.
        if (option != null) {
            holder.bind(option, mListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return mOptions == null ? 0 : mOptions.size();
    }

    public interface Listener {

        void onBtResetOptionSelected(BtResetOption option);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public MaterialCardView mBtResetOptionCardView;
        public ImageView mBtResetOptionImage;
        public TextView mBtResetOptionName;
        public ImageView mBtResetOptionCheckmark;

        public ViewHolder(View itemView) {
            super(itemView);

            mBtResetOptionCardView = itemView.findViewById(R.id.option_card_view);
            mBtResetOptionImage = itemView.findViewById(R.id.iv_option_image);
            mBtResetOptionName = itemView.findViewById(R.id.tv_option_name);
            mBtResetOptionCheckmark = itemView.findViewById(R.id.iv_option_checkmark);
        }

        /**
         * Sets the name, icon and checkmark from the pair. It replaces the card's click listener,
         * so a recycled holder reports only its newly bound option.
         */
        public void bind(final Pair<BtResetOption, Boolean> optionItem, final Listener listener) {
            final BtResetOption btResetOption = optionItem.first;

            mBtResetOptionName.setText(btResetOption.getText());
            mBtResetOptionImage.setImageResource(btResetOption.getIcon());

            final boolean isSelected = optionItem.second;
            // INVISIBLE keeps the checkmark's layout space, so rows do not shift width when the
            // selection moves.
            mBtResetOptionCheckmark.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

            mBtResetOptionCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Reports the option captured at bind time.
                    listener.onBtResetOptionSelected(btResetOption);
                }
            });

        }
    }
}
