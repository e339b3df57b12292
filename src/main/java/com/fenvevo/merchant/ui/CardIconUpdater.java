/*
 * Shows an accessory icon in an ImageView and changes it as the user types. At construction, each
 * accessory that has multi-resolution images is mapped to the URL picked for this screen, and an
 * accessory without a regex becomes the default and is shown at once. updateDrawableForInput then
 * picks the accessory whose pattern matches the input and loads its icon through the injected
 * ImageLoader. The inject call must run before populateIconView, because populateIconView uses
 * mImageLoader.
 */
package com.fenvevo.merchant.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.serverdriven.model.Accessory;
import com.fenvevo.merchant.util.BitmapUtils;

import g.e.a.b.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CardIconUpdater {

    public final List<Accessory> mAccessories;
    public final Context mContext;
    public final ImageView mImageView;
    @Inject public ImageLoader mImageLoader;
    public Accessory mDefaultAccessory;
    /**
     * Only accessories that have image data are keys here, and setAccessoryIcon ignores any
     * accessory that is not a key.
     */
    public Map<Accessory, String> mAccessoryIcons;

    public CardIconUpdater(Context context, ImageView imageView, List<Accessory> accessories) {
        CoreState.Instance().inject(this);

        mAccessories = accessories;
        mContext = context;
        mImageView = imageView;
        populateIconView();
    }

    private void decodeDrawable() {
        mAccessoryIcons = new HashMap<>();

        for (Accessory accessory : mAccessories) {
            if (accessory.getImageMultiRes() != null) {
                String imageUrl = getIconUrl(accessory.getImageMultiRes());
                mAccessoryIcons.put(accessory, imageUrl);
                // If several accessories lack a regex, the last one in list order becomes the
                // default.
                if (accessory.getRegex() == null) {
                    //yes, we will end up with just one default accessory
                    mDefaultAccessory = accessory;
                }
            }
        }
    }

    private String getIconUrl(Map<String, String> imageMultiRes) {
        return BitmapUtils.getImageUrlForScreenConfiguration(mContext, imageMultiRes);
    }

    private void populateIconView() {
        decodeDrawable();
        setAccessoryIcon(mDefaultAccessory);
    }

    private void setAccessoryIcon(Accessory accessory) {
        if (accessory != null && mAccessoryIcons.containsKey(accessory)) {
            mImageView.setVisibility(View.VISIBLE);
            String imageUrl = mAccessoryIcons.get(accessory);
            // Only URLs starting with "http" are loaded. For any other URL the view is made
            // visible but keeps whatever image it already had.
            if (imageUrl != null && imageUrl.startsWith("http")) {
                mImageLoader.load(imageUrl, mImageView);
            }
        }
    }

    public void updateDrawableForInput(String input) {
        // If no pattern matches, this default is used. If the default is null, setAccessoryIcon
        // does nothing and the current image stays.
        Accessory acc = mDefaultAccessory;
        for (Accessory accessory : mAccessories) {
            // The loop does not break, so when several patterns match, the last match in list
            // order wins. find() searches anywhere in the input, so for example a pattern "4"
            // matches both "41" and "14".
            if (accessory.getRegexPattern() != null && accessory.getRegexPattern().matcher(input).find()) {
                acc = accessory;
            }
        }
        setAccessoryIcon(acc);
    }


}
