/*
 * Wraps a novel content ad delegate from the shared AdFactory and forwards showAd with its
 * container. If the factory is missing at construction, error code 1 goes to the listener
 * synchronously and the delegate stays null, so showAd then does nothing.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.NovelContentAdDelegate;

public class SjmNovelContentAd {

    private NovelContentAdDelegate sjmNovelContentAd;

    public SjmNovelContentAd(Activity activity,
                             SjmNovelContentAdListener adListener,
                             String adPlaceID) {
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmNovelContentAd = adFactory.createNovelContentAd(activity, adListener, adPlaceID);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    /**
     * The container is passed on as given; nothing here checks it for null.
     */
    public void showAd(ViewGroup contaner) {
        if (sjmNovelContentAd != null) {
            sjmNovelContentAd.showAd(contaner);
        }
    }
}
