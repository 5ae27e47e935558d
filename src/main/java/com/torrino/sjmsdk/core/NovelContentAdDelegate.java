/*
 * Novel content delegate: after an ad loads, appends a JavaScript-enabled WebView of the network's
 * entry page to the given container and keeps the container's earlier views.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;

public class NovelContentAdDelegate extends AdDelegate {

    public NovelContentAdDelegate(Activity activity, SjmNovelContentAdListener listener, String adPlaceID) {
        super(activity, adPlaceID, "novel", listener);
    }

    public void showAd(ViewGroup contaner) {
        request(1, ads -> contaner.addView(SjmWebActivity.webView(activity, ad.url("entry"))));
    }
}
