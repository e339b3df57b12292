/*
 * Shows Bluetooth reset choices as cards, each with an icon, a label and a checkmark that follows
 * the Boolean paired with the choice. onCreateViewHolder wraps a new OptionView in a ViewHolder
 * that finds its four views once. onBindViewHolder hands the pair at a position and the shared
 * listener to bind, which fills those views and installs a click handler that reports that choice.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOptionLegacy;
import com.fenvevo.merchant.reader.ui.views.OptionView;

import java.util.List;

public class BtResetOptionAdapterLegacy extends RecyclerView.Adapter<BtResetOptionAdapterLegacy.ViewHolder> {
    /**
     * Stored as given rather than copied, so the caller's later edits show once the adapter is
     * notified; the Boolean in each pair marks that option as checked.
     */
    private final List<Pair<BtResetOptionLegacy, Boolean>> mOptions;
    private Listener mListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pair<BtResetOptionLegacy, Boolean> btResetOptionPair = mOptions.get(position);
        // A null entry skips bind, so a recycled holder keeps the text, icon and click handler of
        // the option it showed before.
        if (btResetOptionPair != null) {
            holder.bind(btResetOptionPair, mListener);
        }
    }

    @NonNull
    @Override
    public BtResetOptionAdapterLegacy.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BtResetOptionAdapterLegacy.ViewHolder(new OptionView(parent.getContext()));
    }

    public BtResetOptionAdapterLegacy(List<Pair<BtResetOptionLegacy, Boolean>> options, Listener listener) {
        mOptions = options;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever bound.
        return mOptions == null ? 0 : mOptions.size();
    }

    public interface Listener {
        void onBtResetOptionSelected(BtResetOptionLegacy option);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        MaterialCardView mBtResetOptionCardView;
        ImageView mBtResetOptionImage;
        TextView mBtResetOptionName;
        ImageView mBtResetOptionCheckmark;

        public ViewHolder(View itemView) {
            super(itemView);
            mBtResetOptionCardView = (MaterialCardView) itemView.findViewById(R.id.option_card_view);
            mBtResetOptionImage = (ImageView) itemView.findViewById(R.id.iv_option_image);
            mBtResetOptionName = (TextView) itemView.findViewById(R.id.tv_option_name);
            mBtResetOptionCheckmark = (ImageView) itemView.findViewById(R.id.iv_option_checkmark);
        }

        public void bind(Pair<BtResetOptionLegacy, Boolean> btResetOption, final Listener listener) {
            final BtResetOptionLegacy btResetOptionItem = btResetOption.first;

            mBtResetOptionName.setText(btResetOptionItem.getText());
            mBtResetOptionImage.setImageResource(btResetOptionItem.getIcon());
            // INVISIBLE rather than GONE keeps the checkmark's space, so rows line up whether or
            // not they are checked.
            mBtResetOptionCheckmark.setVisibility(btResetOption.second ? View.VISIBLE : View.INVISIBLE);

            // Each bind replaces the earlier click listener, so a reused card reports only the
            // option it now shows.
            mBtResetOptionCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBtResetOptionSelected(btResetOptionItem);
                }
            });
        }
    }
}
