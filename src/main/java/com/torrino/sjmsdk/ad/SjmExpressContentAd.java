/*
 * Holds an express content ad delegate built by the shared AdFactory and forwards each call to it.
 * If the factory is unavailable when the constructor runs, the listener receives error code 1
 * immediately and the delegate remains null. From then on hideAd and showAd do nothing and
 * getFragment returns null.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.ExpressContentAdDelegate;

public class SjmExpressContentAd {

    private ExpressContentAdDelegate sjmExpressContentAd;

    /**
     *
     * @param activity 容器 Activity
     * @param adListener 用户回调 Ad listener
     * @param adPlaceID 广告位ID Ad place ID
     */
    public SjmExpressContentAd(Activity activity, SjmExpressContentAdListener adListener, String adPlaceID) {
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmExpressContentAd = adFactory.createExpressContentAd(activity, adListener, adPlaceID);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    /**
     * 获取内容联盟Fragment
     * @return Fragment
     */
    public Fragment getFragment(){
        if(sjmExpressContentAd != null){
            return sjmExpressContentAd.getFragment();
        }
        // Returned whenever no delegate exists, so a caller must check for null before attaching
        // the Fragment.
        return null;
    }

    /**
     * 隐藏广告
     */
    public void hideAd(){
        if(sjmExpressContentAd != null){
            sjmExpressContentAd.hideAd();
        }
    }

    public void showAd(int adSize) {
        if(sjmExpressContentAd != null){
            sjmExpressContentAd.showAd(adSize);
        }
    }
}
