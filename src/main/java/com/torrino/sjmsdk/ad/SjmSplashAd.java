package com.torrino.sjmsdk.ad;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.SplashAdDelegate;

public class SjmSplashAd {

    private SplashAdDelegate sjmSplashAd;

    //构造函数（Activity activity, SjmSplashAdListener adListener, String adPlaceID, int skipDelay）
    //Contructor, Activity activity, splash advertisemet listener, string adPlaceID, skip delay
    //构造函数（Activity activity, SjmSplashAdListener adListener, String adPlaceID, int skipDelay）
    public SjmSplashAd(Activity activity, SjmSplashAdListener adListener,
                       String adPlaceID, int skipDelay) {
        // The factory takes place ID, skipDelay and then listener, an order that differs from this
        // constructor. Without a factory the listener gets error code 1.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmSplashAd = adFactory.createSplashAd(activity, adPlaceID, skipDelay, adListener);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //查看权限
    //View permissions
    //查看权限
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkAndRequestPermission() {
        // Returns true without a delegate, so callers proceed as if permissions were granted.
        if (sjmSplashAd != null) {
            return sjmSplashAd.checkAndRequestPermission();
        } else {
            return true;
        }
    }

    //获取权限
    //Permission to obtain
    //获取权限
    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        // Also returns true when there is no delegate; the request code and results are only
        // checked by the delegate.
        if (sjmSplashAd != null) {

            return sjmSplashAd.hasAllPermissionsGranted(requestCode, grantResults);
        } else {
            return true;
        }

    }

    //获取eCPM
    //Get eCPM
    //获取eCPM
    public int getECPM() {
        // Returns 0 when no delegate was created.
        if (sjmSplashAd != null) {
            return sjmSplashAd.getECPM();
        } else {
            return 0;
        }
    }

    //仅仅加载广告而不自动显示的调用方法
    //Load ad without auto dialog
    //仅仅加载广告而不自动显示的调用方法
    public void fetchAdOnly() {
        // Does nothing without a delegate, so this call leads to no ad and no callback.
        if (sjmSplashAd != null) {
            sjmSplashAd.fetchAdOnly();
        }
    }

    //自动加载广告并显示
    //Automatically load and display
    //自动加载广告并显示
    public void fetchAndShowIn(ViewGroup viewGroup) {
        if (sjmSplashAd != null) {
            sjmSplashAd.fetchAndShowIn(viewGroup);
        }
    }


    public void showAd(ViewGroup adContaner) {
        if (sjmSplashAd != null) {
            sjmSplashAd.showAd(adContaner);
        }
    }
}
