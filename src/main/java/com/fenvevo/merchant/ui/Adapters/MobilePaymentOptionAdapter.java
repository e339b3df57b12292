/*
 * RecyclerView adapter that shows mobile payment options as icon-and-text rows and reports the
 * option a user taps to a Listener. Each ViewHolder finds its views once; every bind then sets the
 * icon, the text and a click listener tied to that option.
 */
package com.fenvevo.merchant.ui.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevo.merchant.Models.MobilePaymentOption;
import com.fenvevo.merchant.R;

import java.util.List;

public class MobilePaymentOptionAdapter extends RecyclerView.e<MobilePaymentOptionAdapter.ViewHolder> {
    public interface Listener {
        void onMobilePaymentOptionSelected(MobilePaymentOption option);
    }

    public Listener mListener;
    public final List<MobilePaymentOption> mOptions;

    public MobilePaymentOptionAdapter(List<MobilePaymentOption> options, Listener listener) {
        mOptions = options;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and shows no rows.
        return mOptions == null ? 0 : mOptions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MobilePaymentOption option = mOptions.get(position);
        // A null entry skips binding, so the holder keeps whatever its previous bind set.
        if (option != null) {
            holder.bind(option, mListener);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so the view is not attached here, because RecyclerView adds it itself; the
        // parent is still passed so the layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_payment_option, parent, false);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.b0 {
        public ImageView mPaymentOptionImage;
        public TextView mPaymentOptionName;

        public ViewHolder(View itemView) {
            super(itemView);

            mPaymentOptionImage = (ImageView) itemView.findViewById(R.id.mobile_payment_option_image);
            mPaymentOptionName = (TextView) itemView.findViewById(R.id.mobile_payment_option_name);
        }

        public void bind(final MobilePaymentOption option, final Listener listener) {
            mPaymentOptionImage.setImageResource(option.getIcon());
            mPaymentOptionName.setText(option.getText());

            // A new listener is set on every bind, so a recycled row reports the option it shows
            // now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMobilePaymentOptionSelected(option);
                }
            });
        }
    }
}
