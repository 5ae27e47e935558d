/*
 * Wraps a content ad delegate that the shared AdFactory creates, and passes each call through to
 * it. If the factory is missing when the constructor runs, the listener gets error code 1 at once
 * and the delegate stays null. After that, every later method does nothing and getFragment returns
 * null.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.ContentAdDelegate;

public class SjmContentAd {

    private ContentAdDelegate sjmContentAd;

    /**
     *
     * @param activity 容器 Activity
     * @param adListener 用户回调 Ad listener
     * @param adPlaceID 广告位ID Ad place ID
     */
    public SjmContentAd(Activity activity, SjmContentAdListener adListener, String adPlaceID) {
            AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
                if (adFactory != null) {
                  sjmContentAd = adFactory.createContentAd(activity, adListener, adPlaceID);
                } else {
                 // This runs synchronously inside the constructor, so the listener sees the error
                 // before the caller even holds the instance.
                 adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    /**
     * 获取内容联盟Fragment
     * @return Fragment
     */
    public Fragment getFragment(){
        if(sjmContentAd != null){
            return sjmContentAd.getFragment();
        }
        // Null means no delegate was created, for example because the factory was missing at
        // construction, so check it before attaching the Fragment to a layout.
        return null;
    }

    /**
     * 隐藏广告
     */
    public void hideAd(){
        if(sjmContentAd != null){
            sjmContentAd.hideAd();
        }
    }

    public void showAd(int adSize) {
        if(sjmContentAd != null){
            sjmContentAd.showAd(adSize);
        }
    }

    public void showAd(int adSize, FragmentManager fragmentManager) {
        if(sjmContentAd != null){
            sjmContentAd.showAd(adSize, fragmentManager);
        }
    }
}
