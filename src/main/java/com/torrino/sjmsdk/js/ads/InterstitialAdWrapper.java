/*
 * Adapts SjmInterstitialAd to AdBase. The constructor creates the ad with this wrapper as its
 * listener, and load and show delegate to that ad. Each listener callback except onSjmAdLoaded
 * becomes a sendEvent call with an event name and a message. If showAd throws, the exception is
 * reported as onSjmAdError instead of propagating to the caller.
 */
package com.torrino.sjmsdk.js.ads;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAd;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

public class InterstitialAdWrapper extends AdBase implements SjmInterstitialAdListener {

    SjmInterstitialAd interstitialAd;

    InterstitialAdWrapper(Activity activity, String adId, EventCallback eventCallback) {
        super(activity, adId, eventCallback);
        interstitialAd = new SjmInterstitialAd(activity, adId, this);
    }

    /**
     * 加载
     */
    @Override
    public void load() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        try {
            if (interstitialAd != null) {
                interstitialAd.showAd();
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null" instead of failing.
            Log.i("SjmJSAdInterstitial", String.valueOf(e.getMessage()));
            sendEvent("onSjmAdError", String.valueOf(e.getMessage()));
        }
    }

    /**
     * A successful load produces no event for the page.
     */
    @Override
    public void onSjmAdLoaded() {
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        sendEvent("onSjmAdError", error.getErrorMsg());
    }

    @Override
    public void onSjmAdShow() {
        sendEvent("onSjmAdShow", "");
    }

    @Override
    public void onSjmAdClosed() {
        Log.i("SjmJSAdInterstitial", "onSjmAdClosed");
        sendEvent("onSjmAdClosed", "");
    }

    @Override
    public void onSjmAdClicked() {
        sendEvent("onSjmAdClicked", "");
    }
}
