/*
 * Stateless factory that builds a new delegate on each call, passing its arguments straight to the
 * delegate constructor. Nothing is cached, so each call yields a fresh delegate with its own
 * loaded-ad state. Each delegate fixes its own network format, so the factory only chooses the
 * class. Argument order is not uniform: the content, express content, novel and task-wall creators
 * take the listener before the placement id, while the rest take the placement id first.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmNewsListener;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

/** Makes the delegate behind each public ad class. */
public class AdFactory {

    public BannerAdDelegate createBannerAd(Activity activity, String adPlaceID, SjmBannerAdListener adListener, ViewGroup container) {
        return new BannerAdDelegate(activity, adPlaceID, adListener, container);
    }

    public SplashAdDelegate createSplashAd(Activity activity, String adPlaceID, int skipDelay, SjmSplashAdListener adListener) {
        return new SplashAdDelegate(activity, adPlaceID, skipDelay, adListener);
    }

    public InterstitialAdDelegate createInterstitialAd(Activity activity, String adPlaceID, SjmInterstitialAdListener adListener) {
        return new InterstitialAdDelegate(activity, adPlaceID, adListener);
    }

    /**
     * onLineMode decides whether a completed video also asks the network for a trade id.
     */
    public RewardVideoAdDelegate createRewardVideoAd(Activity activity, String adPlaceID, SjmRewardVideoAdListener adListener, boolean onLineMode) {
        return new RewardVideoAdDelegate(activity, adPlaceID, adListener, onLineMode);
    }

    public FullScreenVideoAdDelegate createFullScreenVideoAd(Activity activity, String adPlaceID, SjmFullScreenVideoAdListener adListener) {
        return new FullScreenVideoAdDelegate(activity, adPlaceID, adListener);
    }

    /**
     * The container receives the native ad's view when it loads; its previous views are removed
     * first.
     */
    public NativeExpressAdDelegate createNativeExpressAd(Activity activity, String adPlaceID, SjmNativeExpressAdListener adListener, ViewGroup adContaner) {
        return new NativeExpressAdDelegate(activity, adPlaceID, adListener, adContaner);
    }

    /**
     * Takes no container: loaded ads are handed to the listener as views for the caller to place.
     */
    public NativeExpressAdListDelegate createNativeExpressAdList(Activity activity, String adPlaceID, SjmNativeExpressAdListListener adListener) {
        return new NativeExpressAdListDelegate(activity, adPlaceID, adListener);
    }

    /**
     * Note the listener-then-placement order; the returned delegate owns a fragment that the
     * caller may attach.
     */
    public ContentAdDelegate createContentAd(Activity activity, SjmContentAdListener adListener, String adPlaceID) {
        return new ContentAdDelegate(activity, adListener, adPlaceID);
    }

    public ExpressContentAdDelegate createExpressContentAd(Activity activity, SjmExpressContentAdListener adListener, String adPlaceID) {
        return new ExpressContentAdDelegate(activity, adListener, adPlaceID);
    }

    public NovelContentAdDelegate createNovelContentAd(Activity activity, SjmNovelContentAdListener adListener, String adPlaceID) {
        return new NovelContentAdDelegate(activity, adListener, adPlaceID);
    }

    /**
     * The returned delegate opens the network's news page in the SDK activity once an ad loads.
     */
    public NewsAdDelegate createNewsAd(Activity activity, String adPlaceID, SjmNewsListener newsListener) {
        return new NewsAdDelegate(activity, adPlaceID, newsListener);
    }

    /**
     * Task-wall delegate; set its title, colour and user id before opening any of its pages.
     */
    public DwAdDelegate createDwAd(Activity activity, SjmDwTaskListener taskListener, String adPlaceID) {
        return new DwAdDelegate(activity, taskListener, adPlaceID);
    }
}
