package com.torrino.sjmsdk.ad;

import android.app.Activity;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.RewardVideoAdDelegate;

/**
 * All setters and getters become no-ops, or return 0, when no delegate was created.
 */
public class SjmRewardVideoAd {

    private RewardVideoAdDelegate sjmRewardVideoAd;

    //构造函数（Activity activity, String adPlaceID, SjmRewardVideoAdListener adListener）
    //Contructor, Activity activity, string adPlaceID, reward video advertisemet listener
    //构造函数（Activity activity, String adPlaceID, SjmRewardVideoAdListener adListener）
    public SjmRewardVideoAd(Activity activity, String adPlaceID,
                            SjmRewardVideoAdListener adListener) {
        // Defaults onLineMode to true.
        this(activity, adPlaceID, adListener, true);
    }

    /**
     * 激励视频广告
     */
    public SjmRewardVideoAd(Activity activity, String adPlaceID,
                            SjmRewardVideoAdListener adListener, boolean onLineMode) {
        // With no factory the delegate stays null and the listener, which must be non-null,
        // receives error code 1.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmRewardVideoAd = adFactory.createRewardVideoAd(activity, adPlaceID, adListener, onLineMode);
        } else {
            adListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //获取eCPM
    //Get eCPM
    //获取eCPM
    public int getECPM() {
        // 0 can mean either no delegate or a real zero eCPM.
        if (sjmRewardVideoAd != null) {
            return sjmRewardVideoAd.getECPM();
        } else {
            return 0;
        }
    }

    //设置激励视频回调的extra字段
    //Set extra field of reward video call back
    //设置激励视频回调的extra字段
    public void setExtra(String extra) {
        // The extra, userId, rewardName and rewardAmount setters all drop their value when there
        // is no delegate.
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.setExtra(extra);
        }
    }

    //设置激励视频回调的userId字段
    //Set userId field of reward video call back
    //设置激励视频回调的userId字段
    public void setUserId(String userId) {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.setUserId(userId);
        }
    }

    //设置激励视频回调的rewardName字段
    //Set rewardName field of reward video call back
    //设置激励视频回调的rewardName字段
    public void setRewardName(String rewardName) {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.setRewardName(rewardName);
        }
    }

    //设置激励视频回调的rewardAmount字段
    //Set rewardAmount field of reward video call back
    //设置激励视频回调的rewardAmount字段
    public void setRewardAmount(int rewardAmount) {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.setRewardAmount(rewardAmount);
        }
    }

    public void loadAd() {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.loadAd();
        }
    }


    public void showAD() {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.showAD();
        }
    }

    public void showAD(Activity activity) {
        if (sjmRewardVideoAd != null) {
            sjmRewardVideoAd.showAD(activity);
        }
    }
}
