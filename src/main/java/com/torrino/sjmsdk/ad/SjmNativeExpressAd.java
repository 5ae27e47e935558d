package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.NativeExpressAdDelegate;

public class SjmNativeExpressAd {

    /**
     * Package-private field, null when construction found no factory.
     */
    NativeExpressAdDelegate sjmNativeExpressAd;

    //模版广告构造函数（Activity activity, String adPlaceID, SjmNativeExpressAdListener adListener, ViewGroup adContaner）
    //Template advertisement contructor, activity, string adPlaceID, native express advertisement listener, container
    //模版广告构造函数（Activity activity, String adPlaceID, SjmNativeExpressAdListener adListener, ViewGroup adContaner）
    public SjmNativeExpressAd(Activity activity, String adPlaceID,
                              SjmNativeExpressAdListener adListener, ViewGroup adContaner){
        // The container is passed to the factory unchanged. A missing factory triggers error code
        // 1 on the listener, which must be non-null.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmNativeExpressAd = adFactory.createNativeExpressAd(activity, adPlaceID, adListener, adContaner);
        } else{
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //获取eCPM
    // Get eCPM
    //获取eCPM
    public int getECPM(){
        // Falls back to 0 without a delegate.
        if(sjmNativeExpressAd != null){
            return sjmNativeExpressAd.getECPM();
        }else{
            return 0;
        }

    }

    //设置自动播放（ture自动播放，false手动播放）
    //Set auto play (true auto play, false manual play)
    //设置自动播放（ture自动播放，false手动播放）
    public void setAutoPlay(boolean autoPlay){
        // Settings made without a delegate are dropped, not stored for later.
        if(sjmNativeExpressAd != null){
            sjmNativeExpressAd.setAutoPlay(autoPlay);
        }
    }

    //设置尺寸（传入宽和高）
    //Set size (inport width and height)
    //设置尺寸（传入宽和高）
    public void setSize(SjmSize sjmSize){
        // The size is likewise lost when there is no delegate.
        if(sjmNativeExpressAd != null){
            sjmNativeExpressAd.setSize(sjmSize);
        }
    }

    public void loadAd(){
        if(sjmNativeExpressAd != null){
            sjmNativeExpressAd.loadAd();
        }
    }

}
