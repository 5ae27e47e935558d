/*
 * Interstitial callbacks, plus a notice when the full-screen video finishes playing.
 */
package com.torrino.sjmsdk.ad;

public interface SjmFullScreenVideoAdListener extends SjmInterstitialAdListener {

    void onSjmAdVideoComplete();
}
