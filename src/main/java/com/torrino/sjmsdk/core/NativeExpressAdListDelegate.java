/*
 * Native express ads: loadAd asks for adCount ads and hands the listener one view per ad, in the
 * network's order. Each view is built by view with the current size and autoplay settings. The
 * public constructor records the list listener; the package constructor, used by the single-ad
 * subclass, records none.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmSize;

import java.util.ArrayList;
import java.util.List;

import adnetwork.AdNetwork;

public class NativeExpressAdListDelegate extends AdDelegate {

    private SjmNativeExpressAdListListener listener;
    private SjmSize size;
    private boolean autoPlay;

    public NativeExpressAdListDelegate(Activity activity, String adPlaceID, SjmNativeExpressAdListListener listener) {
        // The cast selects the package constructor rather than recursing into this one.
        this(activity, adPlaceID, (SjmAdListener) listener);
        this.listener = listener;
    }

    NativeExpressAdListDelegate(Activity activity, String adPlaceID, SjmAdListener listener) {
        super(activity, adPlaceID, "native", listener);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSize(SjmSize sjmSize) {
        size = sjmSize;
    }

    public void loadAd(int adCount) {
        request(adCount, ads -> {
            List<View> views = new ArrayList<>();
            for (AdNetwork.Ad each : ads) {
                views.add(view(each));
            }
            listener.onSjmAdLoaded(views);
        });
    }

    /** The ad's view at the set size (the container's width when none is set), with autoplay. */
    View view(AdNetwork.Ad ad) {
        // Autoplay is written onto the ad itself before its view is built.
        ad.autoPlay = autoPlay;
        return size == null ? ad.view(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : ad.view(activity, size.getWidth(), size.getHeight());
    }
}
