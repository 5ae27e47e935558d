package com.torrino.sjmsdk.ad;

import android.app.Activity;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.InterstitialAdDelegate;

/**
 * Setters and getters fall through silently when the factory was missing at construction.
 */
public class SjmInterstitialAd {


    private InterstitialAdDelegate sjmInterstitialAd;

    //构造函数（Activity activity, String adPlaceID, SjmInterstitialAdListener adListener）
    //Contructor, Activity activity, string adPlaceID, interstitial advertisemet listener
    //构造函数（Activity activity, String adPlaceID, SjmInterstitialAdListener adListener）
    public SjmInterstitialAd(Activity activity, String adPlaceID,
                             SjmInterstitialAdListener adListener){
        // The listener is called with error code 1 if there is no factory, so it must not be null.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmInterstitialAd = adFactory.createInterstitialAd(activity, adPlaceID, adListener);
        } else{
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //获取eCPM
    //Get eCPM
    //获取eCPM
    public int getECPM(){
        // 0 can mean either no delegate or a real zero eCPM.
        if(sjmInterstitialAd != null){
            return sjmInterstitialAd.getECPM();
        } else{
            return 0;
        }
    }

    //设置视频自动播放时是否静音播放（true静音，false非静音）
    //Set if video is muting during autoplay (true silent, false non muted)
    //设置视频自动播放时是否静音播放（true静音，false非静音）
    public void setAutoPlayMuted(boolean autoPlayMuted){
        // The flag only reaches an existing delegate; otherwise it is lost.
        if(sjmInterstitialAd != null){
            sjmInterstitialAd.setAutoPlayMuted(autoPlayMuted);
        }
    }


    public void loadAd(){
        if(sjmInterstitialAd != null){
            sjmInterstitialAd.loadAd();
        }
    }


    public void showAd(){
        if(sjmInterstitialAd != null){
            sjmInterstitialAd.showAd();
        }
    }


    public void showAd(Activity activity){
        if(sjmInterstitialAd != null){
            sjmInterstitialAd.showAd(activity);
        }
    }
}
