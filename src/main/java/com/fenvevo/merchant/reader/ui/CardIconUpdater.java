/*
 * Shows a card-type icon in one ImageView, chosen from a list of accessories. The constructor
 * injects the image loader, maps each accessory that has images to the URL suited to the screen,
 * takes the accessory without a regex as the default, and shows the default. Later,
 * updateDrawableForInput picks an accessory for the typed text and passes it through the same
 * setAccessoryIcon path.
 */
package com.fenvevo.merchant.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenvevo.merchant.reader.di.dagger.DaggerHandler;
import com.fenvevo.merchant.reader.serverdriven.model.Accessory;
import com.fenvevo.merchant.reader.util.BitmapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Helper class associating card icons to different payment method types.
 */
public class CardIconUpdater {

    private final Context mContext;
    /**
     * Holds only accessories that have images, so an accessory that has a regex but no images can
     * never be displayed.
     */
    private Map<Accessory, String> mAccessoryIcons;
    private final List<Accessory> mAccessories;
    private final ImageView mImageView;
    private Accessory mDefaultAccessory;
    @Inject
    public ImageLoader mImageLoader;

    public CardIconUpdater(Context context, ImageView imageView, List<Accessory> accessories) {
        // Injection must run before populateIconView, because setAccessoryIcon uses mImageLoader.
        DaggerHandler.INSTANCE.getReaderComponent().inject(this);
        this.mAccessories = accessories;
        this.mContext = context;
        this.mImageView = imageView;
        populateIconView();
    }

    /**
     * Maps each accessory with an image to its icon URL; the one without a regex becomes the default.
     */
    private void decodeDrawable() {
        mAccessoryIcons = new HashMap<>();
        for (Accessory accessory : mAccessories) {
            if (accessory.getImageMultiRes() != null) {
                mAccessoryIcons.put(accessory, getIconUrl(accessory.getImageMultiRes()));
                // If several imaged accessories lack a regex, the last one in list order becomes
                // the default. If none lacks one, the default stays null and no icon is shown at
                // first.
                if (accessory.getRegex() == null) {
                    mDefaultAccessory = accessory;
                }
            }
        }
    }

    private void populateIconView() {
        decodeDrawable();
        setAccessoryIcon(mDefaultAccessory);
    }

    /**
     * Displays card type icon
     */
    private void setAccessoryIcon(Accessory accessory) {
        // The view is made visible but never hidden again. An accessory without a map entry leaves
        // the icon that was shown before.
        if (accessory != null && mAccessoryIcons.containsKey(accessory)) {
            mImageView.setVisibility(View.VISIBLE);
            String url = mAccessoryIcons.get(accessory);
            // The prefix check accepts both http and https URLs. For any other value the view
            // becomes visible but no image is loaded.
            if (url != null && url.startsWith("http")) {
                mImageLoader.displayImage(url, mImageView);
            }
        }
    }

    public void updateDrawableForInput(String text) {
        Accessory accessory = mDefaultAccessory;
        // Every accessory whose pattern matches overrides the earlier ones, so the last match in
        // list order wins. For example, if two accessories both match "41", the later one is
        // shown; with no match, the default is shown.
        for (Accessory currentAccessory : mAccessories) {
            // find looks for a match anywhere in the text, so a pattern that is not anchored can
            // match in the middle of the number.
            if (currentAccessory.getRegexPattern() != null
                    && currentAccessory.getRegexPattern().matcher(text).find()) {
                accessory = currentAccessory;
            }
        }
        setAccessoryIcon(accessory);
    }

    private String getIconUrl(Map<String, String> imageMultiRes) {
        return BitmapUtils.getImageUrlForScreenConfiguration(mContext, imageMultiRes);
    }
}
