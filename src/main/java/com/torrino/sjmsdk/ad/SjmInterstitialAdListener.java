/*
 * Splash callbacks plus a click notice; interstitial and full-screen ads use it.
 */
package com.torrino.sjmsdk.ad;

public interface SjmInterstitialAdListener extends SjmSplashAdListener {

    void onSjmAdClicked();
}
