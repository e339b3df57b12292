/*
 * Describes an accessory as an image reference, a map of image URLs by resolution, inline image
 * data and an optional regex. The regex is compiled lazily into a cached Pattern. Equality and
 * hashing use only the image, image data and regex strings, so two accessories that differ only in
 * their multi-resolution map count as equal.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Pattern;

public class Accessory implements Serializable {

    public String mImage;

    public Map<String, String> mImageMultiRes;

    public String mImageData;

    public String mRegex;

    public Pattern mRegexPattern;

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals an Accessory.
        if (o == null || Accessory.class != o.getClass()) return false;

        Accessory that = (Accessory) o;

        if (mImage != null ? !mImage.equals(that.mImage) : that.mImage != null) return false;
        if (mImageData != null ? !mImageData.equals(that.mImageData) : that.mImageData != null)
            return false;
        if (mRegex != null ? !mRegex.equals(that.mRegex) : that.mRegex != null) return false;

        return true;
    }

    public String getImage() {
        return mImage;
    }

    public String getImageData() {
        return mImageData;
    }

    public Map<String, String> getImageMultiRes() {
        return mImageMultiRes;
    }

    public String getRegex() {
        return mRegex;
    }

    /**
     * Compiled version of the regex, created on first use.
     */
    public Pattern getRegexPattern() {
        // Compiles at most once while the cache is set. With no regex it returns null, and an
        // invalid regex throws PatternSyntaxException here on first use.
        if (mRegex != null && mRegexPattern == null) {
            mRegexPattern = Pattern.compile(mRegex);
        }
        return mRegexPattern;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike. Null
        // fields count as 0, with the usual 31 multiplier.
        int result = mImage != null ? mImage.hashCode() : 0;
        result = 31 * result + (mImageData != null ? mImageData.hashCode() : 0);
        result = 31 * result + (mRegex != null ? mRegex.hashCode() : 0);
        return result;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setImageMultiRes(Map<String, String> imageMultiRes) {
        mImageMultiRes = imageMultiRes;
    }

    @SuppressWarnings("SameParameterValue")
    public void setRegex(String regex) {
        mRegex = regex;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Accessory{");
        sb.append("image='").append(mImage).append('\'');
        sb.append(", imageData='").append(mImageData).append('\'');
        sb.append(", regex='").append(mRegex).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
