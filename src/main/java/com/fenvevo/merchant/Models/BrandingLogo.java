/*
 * Describes a logo with a type, a usage, maximum width and height, and a list of image variants,
 * and picks the variant URL that matches a requested usage and resolution.
 */
package com.fenvevo.merchant.Models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandingLogo {

    public String mType;
    public String mUsage;

    /**
     * Gson fills this from the JSON key maxwidth, and it stays 0 when the key is absent; maxheight
     * below works the same way.
     */
    @SerializedName("maxwidth")
    public int mMaxWidth = 0;

    @SerializedName("maxheight")
    public int mMaxHeight = 0;

    public List<BrandingImage> mImages = null;

    /**
     * Returns the first image whose resolution matches case-insensitively and whose URL is
     * non-empty and starts with http (so https also passes); returns null when the usage differs
     * or no image qualifies. For example, usage "Receipt" matches a stored "receipt". usage must
     * be non-null, and mImages must be non-null when the usage matches.
     */
    public String getImageUrlForUsageAndResolution(String usage, String resolution) {
        if (usage.equalsIgnoreCase(getUsage())) {
            if (!getImages().isEmpty()) {
                for (BrandingImage image : getImages()) {
                    if (image.getResolution().equalsIgnoreCase(resolution)) {
                        if (!TextUtils.isEmpty(image.getUrl()) && image.getUrl().startsWith("http")) {
                            return image.getUrl();
                        }
                    }
                }
            }
        }
        return null;
    }

    public List<BrandingImage> getImages() {
        return mImages;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public String getType() {
        return mType;
    }

    public String getUsage() {
        return mUsage;
    }
}
