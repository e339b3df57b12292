/*
 * Backs a list of checkout preferences in which one entry is marked as selected. The selection
 * arrives as a preference id and is turned into a row index, which drives the text colour, the
 * overlay's visibility and its icon. Reader images come from URLs chosen by BitmapUtils and are
 * loaded by an injected image loader, sized to the overlay once the overlay has a height. Colours
 * and drawables follow the sumup_2_0 feature flag, and update swaps the list and resolves the
 * selection again.
 */
package com.fenvevo.merchant.ui.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.CheckoutPreference;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.BitmapUtils;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.ThemeUtils;

import f.u.a.a.f_2;

import g.e.a.b.d_2;

import java.util.List;

import javax.inject.Inject;

public class PaymentSettingAdapter extends BaseAdapter {

    public final Context mContext;
    public final LayoutInflater mInflater;
    /**
     * Row index of the selected preference, or -1 when no preference has the requested id, in
     * which case no row is highlighted.
     */
    public int mSelectedIndex;
    public List<CheckoutPreference> mPreferences;
    @Inject
    public d_2 mImageLoader;
    /**
     * Both colours are resolved once in the constructor, so a later flag change does not recolour
     * this adapter.
     */
    public final int mDefaultTextColor;
    public final int mSelectedTextColor;

    public PaymentSettingAdapter(Context context, List<CheckoutPreference> data, int selectedItemId) {
        // Injection runs first so the image loader is ready before any row is drawn.
        CoreState.Instance().inject(this);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mPreferences = data;
        // mPreferences must be assigned before this line, since the search reads getCount and
        // getItemId from it.
        mSelectedIndex = findItemIndexById(selectedItemId);
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            mDefaultTextColor = ThemeUtils.getColorFromThemeAttribute(R.attr.sumupTextColor, context);
            mSelectedTextColor = ThemeUtils.getColorFromThemeAttribute(R.attr.colorAccent, context);
        } else {
            mDefaultTextColor = context.getResources().getColor(R.color.sumup_dark_grey);
            mSelectedTextColor = context.getResources().getColor(R.color.sumup_highlight);
        }
    }

    private void displayImage(String imageUrl, final ImageView imageView, final ImageView overlay) {
        // Gives the image the overlay's measured size, so this must run after the overlay has been
        // laid out; the FrameLayout params expect the image's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(overlay.getWidth(), overlay.getHeight());
        imageView.setLayoutParams(params);
        mImageLoader.b(imageUrl, imageView);
    }

    private int findItemIndexById(int id) {
        // Linear scan that returns the first match. For example, ids [3, 7, 9] with id 7 give 1,
        // while id 5 gives -1.
        for (int index = 0; index < getCount(); index++) {
            if (getItemId(index) == id) {
                return index;
            }
        }
        return -1;
    }

    private boolean isSelected(int itemPos) {
        return itemPos == mSelectedIndex;
    }

    private void loadReaderImage(CheckoutPreference pref, final ImageView imageView, final ImageView overlay) {
        if (pref.getImages() != null) {
            final String imageUrl = BitmapUtils.getImageUrlForScreenConfiguration(mContext, pref.getImages());
            // Only URLs that start with http are loaded; otherwise the image view is left as it
            // was.
            if (imageUrl != null && imageUrl.startsWith("http")) {
                // A zero height means the overlay is not laid out yet, so loading waits for the
                // next global layout pass.
                if (overlay.getHeight() == 0) {
                    ViewTreeObserver viewTreeObserver = overlay.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            displayImage(imageUrl, imageView, overlay);
                            // The listener removes itself after its first call, so each wait loads
                            // the image only once.
                            overlay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                } else {
                    displayImage(imageUrl, imageView, overlay);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mPreferences.size();
    }

    @Override
    public CheckoutPreference getItem(int position) {
        return mPreferences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mPreferences.get(position).getId();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CheckoutPreference item = getItem(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.item_payment_preference, parent, false);
        }

        TextView paymentPreferenceName = (TextView) view.findViewById(R.id.payment_type_name);
        paymentPreferenceName.setText(item.getTitle());
        paymentPreferenceName.setTextColor(isSelected(position) ? mSelectedTextColor : mDefaultTextColor);

        ImageView overlay = (ImageView) view.findViewById(R.id.selected_reader_overlay);
        ImageView imageView = (ImageView) view.findViewById(R.id.payment_type_image);
        // The image view is optional in the row layout.
        if (imageView != null) {
            loadReaderImage(item, imageView, overlay);
        }
        overlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

        // True when the preference includes either reader type; such a preference gets a
        // configuration marker when its row is selected.
        boolean readerSettime = item.includesPinPlusGmx() || item.includesPinPlusAir();
        // Handles two row layouts. Without a selected_reader_configurable view, the overlay icon
        // itself becomes a cog for a selected configurable reader. Otherwise that separate view is
        // shown and the overlay keeps a check mark.
        if (view.findViewById(R.id.selected_reader_configurable) == null) {
            Drawable drawable;
            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                drawable = DrawableUtils.getColoredVectorDrawable(mContext, R.drawable.sumup_vector_check_circle_medium,
                        R.attr.colorAccent);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.ic_checkmark_blue);
            }
            // Same view as overlay, found again by the same id.
            ImageView overlayImage = (ImageView) view.findViewById(R.id.selected_reader_overlay);
            // Unselected rows also get the check drawable, but the overlay is invisible for them.
            overlayImage.setImageDrawable(isSelected(position) && readerSettime ? mContext
                    .getResources().getDrawable(R.drawable.settings_cog) : drawable);
        } else {
            view.findViewById(R.id.selected_reader_configurable).setVisibility(isSelected(position) && readerSettime ? View.VISIBLE : View.GONE);

            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                DrawableUtils.setColoredDrawableBackground(overlay, R.drawable.generic_rectangle, R.attr.colorPrimary);
                overlay.setImageDrawable(f_2.b(mContext.getResources(), R.drawable.sumup_vector_check_medium, null));
                overlay.setAlpha(0.5f);
            } else {
                overlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selected_reader));
            }
        }

        return view;
    }

    /**
     * The selected id is resolved against the new list, so an id missing from it clears the
     * highlight; notifyDataSetChanged then redraws the rows.
     */
    public void update(List<CheckoutPreference> preferences, int selectedItemId) {
        mPreferences = preferences;
        mSelectedIndex = findItemIndexById(selectedItemId);
        notifyDataSetChanged();
    }
}
