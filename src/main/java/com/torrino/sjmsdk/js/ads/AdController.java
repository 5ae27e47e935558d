/*
 * Each load builds a fresh wrapper: an interstitial for that type, otherwise a reward video with
 * or without reward details. Every event is forwarded first. A reward, or a show from an
 * interstitial, marks the current ad a success. A close or error ends the current ad, tallies it
 * and reports the running totals before the next load.
 */
package com.torrino.sjmsdk.js.ads;

import android.app.Activity;

/** Plays a game's round of adLength ads, one after another, and counts those that succeeded. */
public class AdController implements EventCallback {

    private final Activity activity;
    private final String adType;
    private final String adId;
    private final int adSum;
    private final String nickname;
    private final String token;
    private final int adtypeid;
    private final EventCallback eventCallback;
    private final JsAdListener jsAdListener;
    private AdBase ad;
    private int done;
    private int successSum;
    private boolean success;

    /** nickname, token and adtypeid become the reward's user, name and amount. */
    public AdController(Activity activity, String adType, String adId, String adLength, String nickname,
                        String token, int adtypeid, EventCallback eventCallback, JsAdListener jsAdListener) {
        this.activity = activity;
        this.adType = adType;
        this.adId = adId;
        // Throws NumberFormatException when adLength is not a decimal integer.
        this.adSum = Integer.parseInt(adLength);
        this.nickname = nickname;
        this.token = token;
        this.adtypeid = adtypeid;
        this.eventCallback = eventCallback;
        this.jsAdListener = jsAdListener;
    }

    public void load() {
        // Reset for each ad, so one success is not carried into the next.
        success = false;
        if ("interstitial".equals(adType)) {
            ad = new InterstitialAdWrapper(activity, adId, this);
        } else if (nickname == null) {
            ad = new RewardVideoAdWrapper(activity, adId, this);
        } else {
            ad = new RewardVideoAdWrapper(activity, adId, nickname, token, adtypeid, this);
        }
        ad.load();
    }

    public void show() {
        if (ad != null) {
            ad.show();
        }
    }

    @Override
    public void eventCallBack(String name, String value) {
        eventCallback.eventCallBack(name, value);
        // && binds tighter than ||, so a reward from any ad counts, but a show counts only from an
        // interstitial.
        if (name.equals("onSjmAdReward") || name.equals("onSjmAdShow") && ad instanceof InterstitialAdWrapper) {
            success = true;
        } else if (name.equals("onSjmAdClose") || name.equals("onSjmAdClosed") || name.startsWith("onSjmAd") && name.endsWith("Error")) {
            if (success) {
                successSum++;
            }
            jsAdListener.eventCallBack(name, value, successSum, adSum, success);
            // For example, adLength 3 loads ads one to three; after the third ends, done is 3 and
            // loading stops.
            if (++done < adSum) {
                load();
            }
        }
    }
}
