/*
 * Wraps a delegate for a batch of native express ads created by the shared AdFactory, forwarding
 * autoplay, size and load requests to it. If the factory is missing at construction, the listener
 * receives error code 1 at once and the delegate stays null, which makes every later call a no-op.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.NativeExpressAdListDelegate;

public class SjmNativeExpressAdList {

    NativeExpressAdListDelegate sjmNativeExpressAdList;

    public SjmNativeExpressAdList(Activity activity, String adPlaceID,
                                  SjmNativeExpressAdListListener adListener) {

        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmNativeExpressAdList = adFactory.createNativeExpressAdList(activity, adPlaceID, adListener);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }

    }

    //设置自动播放（ture自动播放，false手动播放）
    //Set auto play (true auto play, false manual play)
    //设置自动播放（ture自动播放，false手动播放）
    public void setAutoPlay(boolean autoPlay) {
        if (sjmNativeExpressAdList != null) {
            sjmNativeExpressAdList.setAutoPlay(autoPlay);
        }
    }

    //设置尺寸（传入宽和高）
    //Setup size
    //设置尺寸（传入宽和高）
    public void setSize(SjmSize sjmSize) {
        if (sjmNativeExpressAdList != null) {
            sjmNativeExpressAdList.setSize(sjmSize);
        }
    }

    /**
     * adCount goes to the delegate unchanged; nothing here checks its range, so zero or negative
     * values reach the delegate as given.
     */
    public void loadAd(int adCount) {
        if (sjmNativeExpressAdList != null) {
            sjmNativeExpressAdList.loadAd(adCount);
        }
    }

}
