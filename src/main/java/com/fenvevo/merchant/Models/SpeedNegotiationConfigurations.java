/*
 * Holds negotiation settings in two maps: named Configuration entries with rx/tx start and target
 * values and a voice-recognition flag, and, per device key, a list of Filter entries. Each Filter
 * carries a config name and an optional API-level range. matchesGe and matchesLe test an SDK
 * version against its lower and upper bound, and a filter accepts a version only when both return
 * true. Every field is a plain bean property with a getter and setter, and toString prints both
 * maps.
 */
package com.fenvevo.merchant.Models;

import java.util.List;
import java.util.Map;

public class SpeedNegotiationConfigurations {
    public Map<String, Configuration> mConfigurations;
    public Map<String, List<Filter>> mDevices;

    public Map<String, Configuration> getConfigurations() {
        return mConfigurations;
    }

    public Map<String, List<Filter>> getDevices() {
        return mDevices;
    }

    public void setConfigurations(Map<String, Configuration> configurations) {
        mConfigurations = configurations;
    }

    public void setDevices(Map<String, List<Filter>> devices) {
        mDevices = devices;
    }

    @Override
    public String toString() {
        return "SpeedNegotiationConfigurations{"
                + "devices=" + mDevices
                + ", configurations=" + mConfigurations
                + '}';
    }

    /**
     * Both bounds are inclusive and null means unbounded. Example: ge 21 and le 25 accept 21
     * through 25; with le null, any version from 21 up passes.
     */
    public static class Filter {
        public String mConfig;
        public Integer mApiLevelLe;
        public Integer mApiLevelGe;

        public Integer getApiLevelGe() {
            return mApiLevelGe;
        }

        public Integer getApiLevelLe() {
            return mApiLevelLe;
        }

        public String getConfig() {
            return mConfig;
        }

        public boolean matchesGe(int sdkVersion) {
            // The null test runs first, so the Integer is only unboxed when a bound is set.
            return mApiLevelGe == null || mApiLevelGe <= sdkVersion;
        }

        public boolean matchesLe(int sdkVersion) {
            // Upper-bound counterpart: sdkVersion 26 fails against le 25 but passes when le is
            // null.
            return mApiLevelLe == null || sdkVersion <= mApiLevelLe;
        }

        public void setApiLevelGe(Integer apiLevelGe) {
            mApiLevelGe = apiLevelGe;
        }

        public void setApiLevelLe(Integer apiLevelLe) {
            mApiLevelLe = apiLevelLe;
        }

        public void setConfig(String config) {
            mConfig = config;
        }

        @Override
        public String toString() {
            return "Filter{"
                    + "config='" + mConfig + '\''
                    + ", apiLevelLe=" + mApiLevelLe
                    + ", apiLevelGe=" + mApiLevelGe
                    + '}';
        }
    }

    /**
     * Every field is boxed, so an unset value stays null instead of defaulting to 0 or false.
     */
    public static class Configuration {

        public String mDescription;
        public Integer mRxStart;
        public Integer mTxStart;
        public Integer mRxTarget;
        public Integer mTxTarget;
        public Boolean mUseVoiceRec;

        public String getDescription() {
            return mDescription;
        }

        public Integer getRxStart() {
            return mRxStart;
        }

        public Integer getRxTarget() {
            return mRxTarget;
        }

        public Integer getTxStart() {
            return mTxStart;
        }

        public Integer getTxTarget() {
            return mTxTarget;
        }

        public Boolean getUseVoiceRec() {
            return mUseVoiceRec;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setRxStart(Integer rxStart) {
            mRxStart = rxStart;
        }

        public void setRxTarget(Integer rxTarget) {
            mRxTarget = rxTarget;
        }

        public void setTxStart(Integer txStart) {
            mTxStart = txStart;
        }

        public void setTxTarget(Integer txTarget) {
            mTxTarget = txTarget;
        }

        public void setUseVoiceRec(Boolean useVoiceRec) {
            mUseVoiceRec = useVoiceRec;
        }

        @Override
        public String toString() {
            return "Configuration{"
                    + "description='" + mDescription + '\''
                    + ", rxStart=" + mRxStart
                    + ", txStart=" + mTxStart
                    + ", rxTarget=" + mRxTarget
                    + ", txTarget=" + mTxTarget
                    + ", useVoiceRec=" + mUseVoiceRec
                    + '}';
        }
    }
}
