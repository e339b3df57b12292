/*
 * Holds one branding image as a resolution label and the URL it is served from; both fields start
 * as empty strings rather than null.
 */
package com.fenvevo.merchant.Models;

public class BrandingImage {

    public String mResolution = "";
    public String mUrl = "";

    public String getResolution() {
        return mResolution;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setResolution(String resolution) {
        this.mResolution = resolution;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
