package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.BannerAdDelegate;

/**
 * Thin wrapper over the banner delegate. Every public call does nothing while the delegate is
 * null.
 */
public class SjmBannerAd {

    private BannerAdDelegate sjmBannerAd;

    //构造函数（Activity adPlaceID adListener）不带容器
    //Contructor, Activity adPlace ID, ad loading lister not include container
    //构造函数（Activity adPlaceID adListener）不带容器
    public SjmBannerAd(Activity activity, String adPlaceID, SjmBannerAdListener adListener) {
        // With no factory the delegate stays null and the listener gets error code 1. The listener
        // must then be non-null, since it is called directly.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            // A null container here means one has to be supplied later through setBannerContainer.
            sjmBannerAd = adFactory.createBannerAd(activity,adPlaceID,adListener,null);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //构造函数（Activity adPlaceID adListener container）带容器
    //Contructor, Activity adPlace ID, ad loading lister container
    //构造函数（Activity adPlaceID adListener container）带容器
    public SjmBannerAd(Activity activity, String adPlaceID, SjmBannerAdListener adListener, ViewGroup container) {
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmBannerAd = adFactory.createBannerAd(activity,adPlaceID,adListener,container);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //设置广告自动刷新间隔
    //Set ad auto refresh interval
    //设置广告自动刷新间隔
    public void setRefresh(int refresh) {
        if (sjmBannerAd != null) {
            sjmBannerAd.setRefresh(refresh);
        }
    }

    //获取eCPM
    //Get ECPM
    //获取eCPM
    public int getECPM(){
        // Returns 0 when no delegate was created.
        if(sjmBannerAd != null){
            return sjmBannerAd.getECPM();
        } else {
            return 0;
        }
    }

    public void loadAD() {
        if (sjmBannerAd != null) {
            sjmBannerAd.loadAD();
        }
    }

    //动态设置容器((Contructor not has container)
    //Dynamically set container(Contructor not has container)
    //动态设置容器(构造函数不带容器时调用)
    public void setBannerContainer(ViewGroup container) {
        if (sjmBannerAd != null) {
            sjmBannerAd.setBannerContainer(container);
        }
    }

}
