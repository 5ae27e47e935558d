/*
 * Tests the interstitial, reward-video and full-screen-video ads, which the network shows as
 * dialogs over an activity. Each test loads an ad, runs the main looper for the ad's play length
 * and dismisses the dialog. It then compares the listener calls recorded by SdkTest with the
 * expected sequence and the eCPM.
 */
package com.torrino.sjmsdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.torrino.sjmsdk.ad.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import adnetwork.AdNetwork;

public class FullScreenAdsTest extends SdkTest {

    @Test
    public void interstitialShowsOverTheGivenActivity() {
        SjmInterstitialAd ad = new SjmInterstitialAd(activity, "1000004", listener(SjmInterstitialAdListener.class));
        ad.setAutoPlayMuted(true);
        ad.loadAd();
        idle();
        // The eCPM is the value configured for the placement, which the network's Ad carries.
        assertEquals(200, ad.getECPM());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // showAd(Activity) must own the dialog by the activity passed in; the no-argument showAd
        // below falls back to the activity the ad was built with.
        ad.showAd(other);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(other, dialog.getOwnerActivity());
        // setAutoPlayMuted(true) must reach the network's Ad, which the ad view holds as its tag.
        assertTrue(((AdNetwork.Ad) adView().getTag()).muted);
        adView().performClick();
        dialog.dismiss();
        idle();
        assertEquals("[onSjmAdLoaded, onSjmAdShow, onSjmAdClicked, onSjmAdClosed]", calls.toString());

        ad.showAd();
        assertSame(activity, ShadowDialog.getLatestDialog().getOwnerActivity());
    }

    @Test
    public void rewardVideoRewardsAPlayedVideoWithTheSetValues() throws Exception {
        SjmRewardVideoAd ad = new SjmRewardVideoAd(activity, "1000005", listener(SjmRewardVideoAdListener.class));
        ad.setUserId("u1");
        ad.setRewardName("金币");
        ad.setRewardAmount(10);
        ad.setExtra("x");
        // Showing before loading must report error 2 rather than throw; it is the first recorded
        // call.
        ad.showAD();
        ad.loadAd();
        idle();
        ad.showAD();
        // The network calls onComplete only if the dialog is still showing when the ad's length
        // runs out, here 15 s.
        idle(15_000);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("[onSjmAdShowError 2 广告未加载, onSjmAdLoaded, onSjmAdVideoCached, onSjmAdShow, onSjmAdExpose, "
                + "onSjmAdVideoComplete, onSjmAdReward, onSjmAdTradeId, onSjmAdClose]", calls.toString());
        // The reward must name the same ad id that onSjmAdLoaded reported.
        String adId = (String) args.get("onSjmAdLoaded")[0];
        assertEquals(adId, args.get("onSjmAdReward")[0]);
        // The reward's second argument is a JSON string holding the four values set before
        // loading.
        JSONObject reward = new JSONObject((String) args.get("onSjmAdReward")[1]);
        assertEquals("u1 金币 10 x", reward.get("userId") + " " + reward.get("rewardName") + " "
                + reward.get("rewardAmount") + " " + reward.get("extra"));
        assertEquals(500, ad.getECPM());
    }

    @Test
    public void noRewardForAVideoClosedEarlyAndNoTradeIdOffLine() {
        // With false as the fourth argument, no onSjmAdTradeId is expected even after a reward.
        SjmRewardVideoAd ad = new SjmRewardVideoAd(activity, "1000005", listener(SjmRewardVideoAdListener.class), false);
        ad.loadAd();
        idle();
        ad.showAD();
        // Dismissing at 14,999 ms, one short of the 15 s length, means the completion check finds
        // the dialog closed, so there is no reward.
        idle(14_999);
        ShadowDialog.getLatestDialog().dismiss();
        idle(1);
        assertFalse(calls.contains("onSjmAdReward"));

        // The same loaded ad is shown again; this time the dialog stays open the full 15 s, so the
        // reward arrives.
        ad.showAD();
        idle(15_000);
        assertTrue(calls.contains("onSjmAdReward"));
        assertFalse(calls.contains("onSjmAdTradeId"));
    }

    @Test
    public void fullScreenVideoPlaysAndCloses() {
        SjmFullScreenVideoAd ad = new SjmFullScreenVideoAd(activity, "1000006", listener(SjmFullScreenVideoAdListener.class));
        ad.loadAd();
        idle();
        ad.showAd();
        // 10 s is the full-screen video's length, after which onSjmAdVideoComplete comes before
        // the close.
        idle(10_000);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("[onSjmAdLoaded, onSjmAdShow, onSjmAdVideoComplete, onSjmAdClosed]", calls.toString());
        assertEquals(250, ad.getECPM());
    }
}
