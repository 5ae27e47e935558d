/*
 * Interstitial delegate using the fullscreen format; it also forwards the network's video-complete
 * callback to its listener.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

public class FullScreenVideoAdDelegate extends InterstitialAdDelegate {

    private final SjmFullScreenVideoAdListener listener;

    public FullScreenVideoAdDelegate(Activity activity, String adPlaceID, SjmFullScreenVideoAdListener listener) {
        super(activity, adPlaceID, "fullscreen", listener);
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onSjmAdVideoComplete();
    }
}
