/*
 * Reward video lifecycle: load, cache, show, expose, click, completion, reward, trade id and
 * close, plus a separate error for when the ad fails to show.
 */
package com.torrino.sjmsdk.ad;

public interface SjmRewardVideoAdListener extends SjmAdListener {

    void onSjmAdLoaded(String adId);

    void onSjmAdVideoCached();

    void onSjmAdShow();

    void onSjmAdExpose();

    void onSjmAdClick();

    void onSjmAdVideoComplete();

    void onSjmAdReward(String adId, String rewardInfo);

    void onSjmAdTradeId(String id, String info, boolean complete);

    void onSjmAdClose();

    void onSjmAdShowError(SjmAdError error);
}
