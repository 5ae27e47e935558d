/*
 * Adapts SjmRewardVideoAd to AdBase and reports listener callbacks through sendEvent, through
 * package-scoped "SjmSDK_Message" broadcasts, or both. The load callback is only broadcast. Click,
 * reward and trade id are both broadcast and sent, and the remaining callbacks are only sent. The
 * six-argument constructor also sets the user id, reward name and reward amount on the ad before
 * any load.
 */
package com.torrino.sjmsdk.js.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAd;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

public class RewardVideoAdWrapper extends AdBase implements SjmRewardVideoAdListener {

    SjmRewardVideoAd rewardVideoAd;

    RewardVideoAdWrapper(Activity activity, String adId, EventCallback eventCallback) {
        super(activity, adId, eventCallback);
        rewardVideoAd = new SjmRewardVideoAd(activity, adId, this);
    }

    /**
     * Reward fields are applied right after creation, so they are in place when load is called.
     */
    RewardVideoAdWrapper(Activity activity, String adId, String userId, String rewardName, int rewardAmount, EventCallback eventCallback) {
        super(activity, adId, eventCallback);
        rewardVideoAd = new SjmRewardVideoAd(activity, adId, this);
        rewardVideoAd.setUserId(userId);
        rewardVideoAd.setRewardName(rewardName);
        rewardVideoAd.setRewardAmount(rewardAmount);
    }

    /**
     * 加载
     */
    @Override
    public void load() {
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAd();
        }
    }

    /**
     * 广播奖励事件
     */
    public void broadcastReward(String adId) {

        // The broadcast carries only adId under event "onSjmAdReward1"; no reward details are
        // included.
        Log.d("test", "onSjmAdRewardback");
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("event", "onSjmAdReward1");
        intent.putExtra("adId", adId);
        activity.sendBroadcast(intent);
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD();
        }
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        sendEvent("onSjmAdError", error.getErrorMsg());
    }

    @Override
    public void onSjmAdLoaded(String adId) {
        // The loaded signal reaches native receivers only by broadcast; nothing is sent to the
        // page.
        broadcastLoaded(adId);
    }

    /**
     * 广播加载完成事件
     */
    public void broadcastLoaded(String adId) {

        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("event", "onSjmAdLoaded1");
        intent.putExtra("adId", adId);
        activity.sendBroadcast(intent);
    }


    @Override
    public void onSjmAdShow() {
        sendEvent("onSjmAdShow", "");
    }

    @Override
    public void onSjmAdVideoCached() {
        sendEvent("onSjmAdVideoCached", "");
    }

    @Override
    public void onSjmAdClick() {
        // The broadcast goes out before the page event.
        broadcastClick();
        sendEvent("onSjmAdClick", "");
    }
    /**
     * 广播点击事件
     */
    public void broadcastClick() {

        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("event", "onSjmAdClick1");
        activity.sendBroadcast(intent);

    }

    @Override
    public void onSjmAdExpose() {
        sendEvent("onSjmAdExpose", "");
    }

    @Override
    public void onSjmAdReward(String adId, String rewardInfo) {
        // The adId becomes the page event's value, and rewardInfo is dropped.
        broadcastReward(adId);
        sendEvent("onSjmAdReward", adId);
    }

    @Override
    public void onSjmAdVideoComplete() {
        sendEvent("onSjmAdVideoComplete", "");
    }

    @Override
    public void onSjmAdClose() {
        sendEvent("onSjmAdClose", "");
    }

    @Override
    public void onSjmAdShowError(SjmAdError error) {
        sendEvent("onSjmAdShowError", error.getErrorMsg());
    }

    @Override
    public void onSjmAdTradeId(String id, String info, boolean complete) {
        // Only id is forwarded, both as the broadcast "adId" extra and as the event value; info
        // and complete are dropped.
        broadcastTradeId(id);
        sendEvent("onSjmAdTradeId", id);
    }
    /**
     * 广播交易ID事件
     */
    public void broadcastTradeId(String id) {

        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(activity.getPackageName());

        // Unlike the loaded, click and reward broadcasts, this event name has no "1" suffix and
        // matches the sendEvent name.
        intent.putExtra("event", "onSjmAdTradeId");
        intent.putExtra("adId", id);
        activity.sendBroadcast(intent);

    }
}
