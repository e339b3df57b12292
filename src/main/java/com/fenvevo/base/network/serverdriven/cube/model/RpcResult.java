/*
 * Wraps a server reply naming the screen to show, the list of screens and extra maps for payment
 * types and EMV errors. Screens are looked up by ref through a map that getScreen or getScreenMap
 * builds on first use.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response from the cube rpc method.
 */
public class RpcResult {

    private String mShowScreen;

    private List<Screen> mScreens;

    private Map<String, Screen> mScreenMap;

    private Map<String, Integer> mPaymentTypes;

    private Map<String, String> mEmvErrors;

    private Notification mNotificationUnmatchedReader;

    private Integer mTotal;

    public Map<String, Integer> getPaymentTypes() {
        return mPaymentTypes;
    }

    public Screen getScreen(String screenRef) {
        if (mScreenMap == null) {
            // The map is built once. mScreens must be non-null by then, or initScreenMap throws.
            initScreenMap();
        }
        return mScreenMap.get(screenRef);
    }

    public Map<String, Screen> getScreenMap() {
        if (mScreenMap == null) {
            initScreenMap();
        }
        return mScreenMap;
    }

    public List<Screen> getScreens() {
        return mScreens;
    }

    public String getShowScreen() {
        return mShowScreen;
    }

    public Integer getTotal() { return mTotal; }

    private void initScreenMap() {
        mScreenMap = new HashMap<>();
        for (Screen screen : mScreens) {
            // If two screens share a ref, the later one in the list replaces the earlier, e.g.
            // refs [a, b, a] map "a" to the third screen.
            mScreenMap.put(screen.getRef(), screen);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "RpcResult{" +
                "show_screen=" + mShowScreen +
                '}';
    }
}
