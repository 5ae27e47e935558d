/*
 * Banner loading: each fill replaces the container's contents with the new ad's full-width view,
 * then reports loaded and shown, in that order.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

public class BannerAdDelegate extends AdDelegate {

    private final SjmBannerAdListener listener;
    private ViewGroup container;
    /**
     * Refresh interval in seconds; zero or less means no reload.
     */
    private int refresh;

    public BannerAdDelegate(Activity activity, String adPlaceID, SjmBannerAdListener listener, ViewGroup container) {
        super(activity, adPlaceID, "banner", listener);
        this.listener = listener;
        this.container = container;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadAD() {
        request(1, ads -> {
            container.removeAllViews();
            container.addView(ad.view(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onSjmAdLoaded();
            listener.onSjmAdShow();
            if (refresh > 0) {
                // Reloads through the main-thread handler after refresh seconds, so 30 gives 30000
                // ms; each fill schedules the next one, and a failed load schedules none.
                handler.postDelayed(this::loadAD, refresh * 1000L);
            }
        });
    }
}
