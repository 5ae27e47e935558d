/*
 * Reward video delegate. The setters fill a reward map, loadAd reports loaded then cached, and
 * showAD plays the ad with this object receiving the network's play callbacks. On completion the
 * map is turned into JSON and sent as the reward info. In online mode the same text is also
 * exchanged with the ad for a trade id.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdDelegate extends AdDelegate {

    private final SjmRewardVideoAdListener listener;
    private final boolean onLineMode;
    /**
     * Holds the keys extra, userId, rewardName and rewardAmount; keys never set are absent from
     * the JSON.
     */
    private final Map<String, Object> reward = new HashMap<>();

    /** onLineMode: the reward is checked with the network's server, which gives it a trade id. */
    public RewardVideoAdDelegate(Activity activity, String adPlaceID, SjmRewardVideoAdListener listener, boolean onLineMode) {
        super(activity, adPlaceID, "reward", listener);
        this.listener = listener;
        this.onLineMode = onLineMode;
    }

    public void setExtra(String extra) {
        reward.put("extra", extra);
    }

    public void setUserId(String userId) {
        reward.put("userId", userId);
    }

    public void setRewardName(String rewardName) {
        reward.put("rewardName", rewardName);
    }

    public void setRewardAmount(int rewardAmount) {
        reward.put("rewardAmount", rewardAmount);
    }

    public void loadAd() {
        request(1, ads -> {
            listener.onSjmAdLoaded(ad.id);
            listener.onSjmAdVideoCached();
        });
    }

    public void showAD() {
        showAD(activity);
    }

    public void showAD(Activity activity) {
        if (ad == null) {
            listener.onSjmAdShowError(new SjmAdError(InterstitialAdDelegate.NOT_LOADED, "广告未加载"));
        } else {
            ad.show(activity, this);
        }
    }

    @Override
    public void onShow() {
        listener.onSjmAdShow();
        listener.onSjmAdExpose();
    }

    @Override
    public void onClick() {
        listener.onSjmAdClick();
    }

    @Override
    public void onComplete() {
        listener.onSjmAdVideoComplete();
        // For example, userId player1, a reward name and rewardAmount 100 give a JSON object with
        // those three keys, in no guaranteed order.
        String rewardInfo = new JSONObject(reward).toString();
        listener.onSjmAdReward(ad.id, rewardInfo);
        if (onLineMode) {
            // Sends the id returned by the ad along with the reward info, with complete set to
            // true.
            listener.onSjmAdTradeId(ad.trade(rewardInfo), rewardInfo, true);
        }
    }

    @Override
    public void onClose() {
        listener.onSjmAdClose();
    }
}
