/*
 * Places a single native ad in a container: one ad is requested, the container is emptied and
 * refilled with the ad's view at the configured size, then loaded and shown are reported.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;

public class NativeExpressAdDelegate extends NativeExpressAdListDelegate {

    private final SjmNativeExpressAdListener listener;
    private final ViewGroup container;

    public NativeExpressAdDelegate(Activity activity, String adPlaceID, SjmNativeExpressAdListener listener, ViewGroup container) {
        // This call resolves to the parent's package constructor taking a plain SjmAdListener, so
        // only errors go through the parent.
        super(activity, adPlaceID, listener);
        this.listener = listener;
        this.container = container;
    }

    public void loadAd() {
        request(1, ads -> {
            container.removeAllViews();
            container.addView(view(ad));
            listener.onSjmAdLoaded();
            listener.onSjmAdShow();
        });
    }
}
