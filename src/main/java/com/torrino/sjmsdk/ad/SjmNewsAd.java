/*
 * Wraps a video news ad delegate from the shared AdFactory and forwards loading and the user id to
 * it. If the factory is missing at construction, newsListener receives error code 1 immediately
 * and the delegate stays null, so loadAd and setUserId do nothing.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.NewsAdDelegate;

public class SjmNewsAd {

    private NewsAdDelegate sjmNewsAd;

    //视频新闻广告为独立page页的广告联盟
    //Video news advertisement as a separate page advertising alliance
    //视频新闻广告为独立page页的广告联盟
    public SjmNewsAd(Activity activity, String adPlaceID, SjmNewsListener newsListener) {
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmNewsAd = adFactory.createNewsAd(activity, adPlaceID, newsListener);
        } else {
            newsListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    public void loadAd() {
        if (sjmNewsAd != null) {
            sjmNewsAd.loadAd();
        }
    }

    //传入userId
    //Pass in userId
    //传入userId
    public void setUserId(String userId){
        // When no delegate exists, the id is discarded rather than kept for later.
        if (sjmNewsAd != null) {
            sjmNewsAd.setUserId(userId);
        }
    }
}
