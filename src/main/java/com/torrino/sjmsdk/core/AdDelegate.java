/*
 * Common base for the ad delegates. Each subclass calls request with a count and a continuation.
 * The first ad the network returns is kept in the ad field, and the continuation reads that field.
 * Load errors go straight to the listener's onSjmAdError. Subclasses also inherit the network's
 * play callbacks and a main-thread handler for delayed work.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmAdListener;

import java.util.List;
import java.util.function.Consumer;

import adnetwork.AdNetwork;

/**
 * What every delegate shares: asking the network for its placement's ads, keeping the last ad and
 * its eCPM, and reporting the network's errors to the listener.
 */
abstract class AdDelegate implements AdNetwork.PlayListener {

    final Handler handler = new Handler(Looper.getMainLooper());
    final Activity activity;
    private final String adPlaceID;
    private final String format;
    private final SjmAdListener listener;
    AdNetwork.Ad ad;

    AdDelegate(Activity activity, String adPlaceID, String format, SjmAdListener listener) {
        this.activity = activity;
        this.adPlaceID = adPlaceID;
        this.format = format;
        this.listener = listener;
    }

    void request(int count, Consumer<List<AdNetwork.Ad>> then) {
        AdNetwork.load(adPlaceID, format, count, new AdNetwork.Listener() {
            @Override
            public void onLoad(List<AdNetwork.Ad> ads) {
                // Stores the first ad before the continuation runs, so code inside the
                // continuation can use the field; each later load replaces it.
                ad = ads.get(0);
                then.accept(ads);
            }

            @Override
            public void onError(int code, String message) {
                listener.onSjmAdError(new SjmAdError(code, message));
            }
        });
    }

    public int getECPM() {
        // Reports zero until an ad has loaded.
        return ad == null ? 0 : ad.ecpm;
    }
}
