/*
 * Interstitial delegate: loadAd fetches one ad and reports it, and showAd plays it with this
 * object as the play listener. That listener maps show, click and close onto the SDK listener. The
 * package constructor lets subclasses choose another format.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

public class InterstitialAdDelegate extends AdDelegate {

    /**
     * Error code sent when show is called before any ad has loaded; the reward delegate reuses it.
     */
    static final int NOT_LOADED = 2;

    private final SjmInterstitialAdListener listener;
    private boolean autoPlayMuted;

    public InterstitialAdDelegate(Activity activity, String adPlaceID, SjmInterstitialAdListener listener) {
        this(activity, adPlaceID, "interstitial", listener);
    }

    InterstitialAdDelegate(Activity activity, String adPlaceID, String format, SjmInterstitialAdListener listener) {
        super(activity, adPlaceID, format, listener);
        this.listener = listener;
    }

    public void setAutoPlayMuted(boolean autoPlayMuted) {
        this.autoPlayMuted = autoPlayMuted;
    }

    public void loadAd() {
        request(1, ads -> listener.onSjmAdLoaded());
    }

    public void showAd() {
        showAd(activity);
    }

    public void showAd(Activity activity) {
        if (ad == null) {
            listener.onSjmAdError(new SjmAdError(NOT_LOADED, "广告未加载"));
        } else {
            // The mute choice is applied at show time, so setting it after loading still takes
            // effect.
            ad.muted = autoPlayMuted;
            ad.show(activity, this);
        }
    }

    @Override
    public void onShow() {
        listener.onSjmAdShow();
    }

    @Override
    public void onClick() {
        listener.onSjmAdClicked();
    }

    @Override
    public void onClose() {
        listener.onSjmAdClosed();
    }
}
