/*
 * Load and show callbacks; the splash, interstitial and native express listeners build on it.
 */
package com.torrino.sjmsdk.ad;

public interface SjmBannerAdListener extends SjmAdListener {

    void onSjmAdLoaded();

    void onSjmAdShow();
}
