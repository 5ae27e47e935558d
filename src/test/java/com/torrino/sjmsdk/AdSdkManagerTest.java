/*
 * Checks that a banner built while the SDK was initialised with a null app id reports error 1, and
 * that initialising again with an id lets the same kind of banner load and show.
 */
package com.torrino.sjmsdk;

import static org.junit.Assert.*;

import com.torrino.sjmsdk.ad.*;

import org.junit.Test;


public class AdSdkManagerTest extends SdkTest {

    @Test
    public void anAdMadeBeforeSetUpReportsErrorOne() {
        AdSdkManager.INSTANCE.init(null);
        new SjmBannerAd(activity, "1000001", listener(SjmBannerAdListener.class), container).loadAD();
        idle();
        assertEquals("[onSjmAdError 1 SDK初始化异常]", calls.toString());

        calls.clear();
        AdSdkManager.INSTANCE.init("app1");
        new SjmBannerAd(activity, "1000001", listener(SjmBannerAdListener.class), container).loadAD();
        idle();
        assertEquals("[onSjmAdLoaded, onSjmAdShow]", calls.toString());
    }
}
