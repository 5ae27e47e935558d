/*
 * Banner callbacks, plus a notice that the splash was closed.
 */
package com.torrino.sjmsdk.ad;

public interface SjmSplashAdListener extends SjmBannerAdListener {

    void onSjmAdClosed();
}
