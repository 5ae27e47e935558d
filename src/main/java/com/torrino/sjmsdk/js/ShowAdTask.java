/*
 * Runnable, posted to the UI thread, that shows the bridge's current ad controller and does
 * nothing while none has been created.
 */
package com.torrino.sjmsdk.js;

class ShowAdTask implements Runnable {

    final SjmJSAdSdk sdk;

    ShowAdTask(SjmJSAdSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        if (sdk.gameAd != null) {
            sdk.gameAd.show();
        }
    }
}
