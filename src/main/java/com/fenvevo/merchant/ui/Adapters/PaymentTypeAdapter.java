/*
 * RecyclerView adapter that lists payment methods from server-provided buttons; each row has an
 * image and a name, and a click reports the button to a listener. Images are looked up per button
 * in a shared map keyed by the button's ref. A usable URL is loaded by an injected image loader,
 * and a placeholder is shown otherwise. Mobile payment buttons outside the SDK get fixed texts and
 * a subtitle, disabled buttons do not react to clicks, and the row layout and placeholder follow
 * the sumup_2_0 feature flag.
 */
package com.fenvevo.merchant.ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.util.BitmapUtils;
import com.fenvevo.merchant.util.DirectiveUtil;
import com.fenvevo.merchant.util.FeatureUtils;

import f.u.a.a.f_2;

import g.e.a.b.d_2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PaymentTypeAdapter extends RecyclerView.e<PaymentTypeAdapter.ViewHolder> {

    public interface OnPaymentMethodSelectedListener {
        void onPaymentMethodSelected(ButtonData button);
    }

    public static class ViewHolder extends RecyclerView.b0 {

        @Inject
        public d_2 mImageLoader;

        public ViewGroup mPaymentTypeLayout;
        public ImageView mPaymentTypeImage;
        public TextView mPaymentTypeName;

        public void bind(final ButtonData buttonData, final Map<String, Object> images, final OnPaymentMethodSelectedListener listener) {
            // Set on every bind, so a recycled row reports the button it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPaymentMethodSelected(buttonData);
                }
            });

            Context context = itemView.getContext();
            setImage(context, images, mPaymentTypeImage, buttonData);

            // Inside the SDK, mobile payment buttons show their own name like any other button.
            boolean mobilePaymentDirective = DirectiveUtil.isMobilePaymentDirective(buttonData
                    .getDirective()) && !CoreState.isSDK();
            if (mobilePaymentDirective) {
                mPaymentTypeName.setText(context.getString(R.string.sumup_payment_option_mobile_payments));

                TextView paymentTypeSubname = (TextView) itemView.findViewById(R.id.payment_type_subtitle);
                paymentTypeSubname.setText(R.string.sumup_payment_option_mobile_payments_subtitle);
                paymentTypeSubname.setVisibility(View.VISIBLE);
            } else {
                mPaymentTypeName.setText(buttonData.getName());
            }

            // A disabled view does not react to clicks, so the listener above is not called for
            // disabled buttons.
            itemView.setEnabled(!buttonData.isDisabled());
            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") && buttonData.isDisabled()) {
                mPaymentTypeLayout.setAlpha(0.5f);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Injection fills mImageLoader before bind, and with it setImage, can be called.
            CoreState.Instance().inject(this);

            mPaymentTypeLayout = (ViewGroup) itemView.findViewById(R.id.payment_type_layout);
            mPaymentTypeImage = (ImageView) itemView.findViewById(R.id.payment_type_image);
            mPaymentTypeName = (TextView) itemView.findViewById(R.id.payment_type_name);
        }

        @SuppressWarnings("unchecked")
        private void setImage(Context context, Map<String, Object> allImages, ImageView paymentTypeImage, ButtonData buttonData) {
            if (allImages != null) {
                // Two-level lookup: the outer map is keyed by button ref and each value is that
                // button's own image map; for example, ref "card" picks allImages.get("card"). A
                // value that is not a map throws ClassCastException.
                Map<String, Object> images = (Map<String, Object>) allImages.get(buttonData.getRef());
                if (images != null) {
                    String imageUrl = BitmapUtils.getImageUrlForScreenConfiguration(context, images);
                    if (imageUrl != null && imageUrl.startsWith("http")) {
                        // Returns so that the placeholder below is used only when no loadable URL
                        // was found.
                        mImageLoader.b(imageUrl, paymentTypeImage);
                        return;
                    }
                }
            }

            // Reached when the images map, the button's entry, or a URL starting with http is
            // missing.
            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                paymentTypeImage.setImageDrawable(f_2.b(paymentTypeImage.getResources(), R.drawable.sumup_vector_placeholder_payment, null));
            } else {
                paymentTypeImage.setImageResource(R.drawable.placeholder_payment);
            }
        }
    }

    public final List<ButtonData> mButtons;
    public final Map<String, Object> mImages;
    public OnPaymentMethodSelectedListener mListener;

    public PaymentTypeAdapter(List<ButtonData> buttons, Map<String, Object> images, OnPaymentMethodSelectedListener listener) {
        mButtons = buttons;
        mImages = images;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mButtons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mButtons.get(position), mImages, mListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain the view ids that the ViewHolder looks up, or those lookups
        // return null.
        int itemLayout;
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            itemLayout = R.layout.item_choose_payment_type;
        } else {
            itemLayout = R.layout.item_choose_payment_type_legacy;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }
}
