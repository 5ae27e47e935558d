/*
 * Wraps a full-screen video ad delegate from the shared AdFactory and forwards loading, showing
 * and eCPM queries to it. When the factory is unavailable at construction, the listener is told
 * with error code 1 and the delegate stays null, so loadAd and showAd become no-ops.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.FullScreenVideoAdDelegate;

public class SjmFullScreenVideoAd {

    /**
     * Package-private, so other classes in this package can reach it directly; it is null when no
     * delegate was created.
     */
    FullScreenVideoAdDelegate sjmFullScreenVideoAd;

    //构造函数（Activity activity, String adPlaceID, SjmFullScreenVideoAdListener adListener）
    //Contructor, Activity activity, string adPlaceID, advertisemet listener
    //构造函数（Activity activity, String adPlaceID, SjmFullScreenVideoAdListener adListener）
    public SjmFullScreenVideoAd(Activity activity, String adPlaceID,
                                SjmFullScreenVideoAdListener adListener){
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmFullScreenVideoAd = adFactory.createFullScreenVideoAd(activity, adPlaceID, adListener);
        } else{
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //获取eCPM
    //Get eCPM
    //获取eCPM
    public int getECPM(){
        if(sjmFullScreenVideoAd != null){
            return sjmFullScreenVideoAd.getECPM();
        }else{
            // Returns 0 when no delegate exists, which a caller cannot tell apart from a delegate
            // that reports an eCPM of 0.
            return 0;
        }
    }

    public void loadAd(){
        if(sjmFullScreenVideoAd != null){
            sjmFullScreenVideoAd.loadAd();
        }
    }



    public void showAd(){
        if(sjmFullScreenVideoAd != null){
            sjmFullScreenVideoAd.showAd();
        }
    }


}
